/*
 * Binds the dialog_language_choose layout, giving fields for its LinearLayout root and the tv_cn
 * and tv_en TextViews. bind looks up tv_cn then tv_en under the root and returns the binding only
 * if both exist; inflate creates the tree and delegates to it.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;

public final class DialogLanguageChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCn;

  @NonNull
  public final TextView tvEn;

  /**
   * Private, so both TextViews are resolved before any instance exists.
   */
  private DialogLanguageChooseBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCn,
      @NonNull TextView tvEn) {
    this.rootView = rootView;
    this.tvCn = tvCn;
    this.tvEn = tvEn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout root. Attaching is
    // done by hand and then requires parent non-null.
    View root = inflater.inflate(R.layout.dialog_language_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageChooseBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure path can name the missing view.
    int id;
    missingId: {
      id = R.id.tv_cn;
      TextView tvCn = ViewBindings.findChildViewById(rootView, id);
      if (tvCn == null) {
        break missingId;
      }

      id = R.id.tv_en;
      TextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      return new DialogLanguageChooseBinding((LinearLayout) rootView, tvCn, tvEn);
    }
    // If tv_cn is missing, tv_en is never looked up and the message names tv_cn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
