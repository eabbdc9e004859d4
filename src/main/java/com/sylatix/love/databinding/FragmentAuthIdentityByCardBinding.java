/*
 * Maps the fragment_auth_identity_by_card layout, rooted in a RelativeLayout, onto fields for a
 * commit button, two plain EditText inputs, a back image and a title row. Callers get an instance
 * only from inflate or bind. bind checks the five ids in order and throws on the first missing
 * one, so every field of a returned object is set.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;

public final class FragmentAuthIdentityByCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCommit;

  /**
   * Typed as plain EditText, so the view under edit_name must be assignable to EditText, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editNum;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutTitle;

  private FragmentAuthIdentityByCardBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCommit, @NonNull EditText editName, @NonNull EditText editNum,
      @NonNull ImageView ivBack, @NonNull LinearLayout layoutTitle) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.editName = editName;
    this.editNum = editNum;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthIdentityByCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthIdentityByCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params for that
    // container without adding the root; the optional add follows.
    View root = inflater.inflate(R.layout.fragment_auth_identity_by_card, parent, false);
    // When this flag is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthIdentityByCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    // Checks run in the order btn_commit, edit_name, edit_num, iv_back, layout_title. If only
    // iv_back and layout_title are absent, the error names iv_back.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_num;
      EditText editNum = ViewBindings.findChildViewById(rootView, id);
      if (editNum == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout and throws a ClassCastException otherwise.
      return new FragmentAuthIdentityByCardBinding((RelativeLayout) rootView, btnCommit, editName,
          editNum, ivBack, layoutTitle);
    }
    // id still holds the failed lookup, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
