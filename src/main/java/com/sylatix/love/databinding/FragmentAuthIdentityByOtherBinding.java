/*
 * Gives typed access to the fragment_auth_identity_by_other layout: a commit button, name and
 * number inputs, a back image, three image-and-container pairs named front, back and hand, and a
 * title row. inflate creates the tree and passes it to bind, which resolves all eleven ids in a
 * fixed order and throws on the first one missing. The constructor is private and every field is
 * final, so a returned instance always has all eleven views set and never changes them.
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

public final class FragmentAuthIdentityByOtherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editNum;

  /**
   * Holds the view under iv_back, which is a separate id from iv_back_pic, so the two are checked
   * and stored independently.
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * Image under iv_back_pic; it pairs by name with the layoutBack container, but bind requires
   * each one on its own.
   */
  @NonNull
  public final ImageView ivBackPic;

  @NonNull
  public final ImageView ivFrontPic;

  @NonNull
  public final ImageView ivHandPic;

  /**
   * Container found under layout_back; it is distinct from both iv_back and iv_back_pic.
   */
  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutFront;

  @NonNull
  public final LinearLayout layoutHand;

  @NonNull
  public final LinearLayout layoutTitle;

  private FragmentAuthIdentityByOtherBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCommit, @NonNull EditText editName, @NonNull EditText editNum,
      @NonNull ImageView ivBack, @NonNull ImageView ivBackPic, @NonNull ImageView ivFrontPic,
      @NonNull ImageView ivHandPic, @NonNull LinearLayout layoutBack,
      @NonNull LinearLayout layoutFront, @NonNull LinearLayout layoutHand,
      @NonNull LinearLayout layoutTitle) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.editName = editName;
    this.editNum = editNum;
    this.ivBack = ivBack;
    this.ivBackPic = ivBackPic;
    this.ivFrontPic = ivFrontPic;
    this.ivHandPic = ivHandPic;
    this.layoutBack = layoutBack;
    this.layoutFront = layoutFront;
    this.layoutHand = layoutHand;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthIdentityByOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthIdentityByOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step when it is
    // requested.
    View root = inflater.inflate(R.layout.fragment_auth_identity_by_other, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthIdentityByOtherBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    // All three images are checked before any of their containers. So if iv_hand_pic and
    // layout_front are both absent, the error names iv_hand_pic even though layout_front comes
    // earlier in the front, back, hand order.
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

      id = R.id.iv_back_pic;
      ImageView ivBackPic = ViewBindings.findChildViewById(rootView, id);
      if (ivBackPic == null) {
        break missingId;
      }

      id = R.id.iv_front_pic;
      ImageView ivFrontPic = ViewBindings.findChildViewById(rootView, id);
      if (ivFrontPic == null) {
        break missingId;
      }

      id = R.id.iv_hand_pic;
      ImageView ivHandPic = ViewBindings.findChildViewById(rootView, id);
      if (ivHandPic == null) {
        break missingId;
      }

      id = R.id.layout_back;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_front;
      LinearLayout layoutFront = ViewBindings.findChildViewById(rootView, id);
      if (layoutFront == null) {
        break missingId;
      }

      id = R.id.layout_hand;
      LinearLayout layoutHand = ViewBindings.findChildViewById(rootView, id);
      if (layoutHand == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other type throws a
      // ClassCastException after all eleven lookups succeeded.
      return new FragmentAuthIdentityByOtherBinding((RelativeLayout) rootView, btnCommit, editName,
          editNum, ivBack, ivBackPic, ivFrontPic, ivHandPic, layoutBack, layoutFront, layoutHand,
          layoutTitle);
    }
    // id holds the failed lookup, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
