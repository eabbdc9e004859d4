/*
 * Wraps the dialog_video_upload_choose layout, whose RelativeLayout root holds two required
 * TextViews, tv_shenhe and tv_show. Inflate builds the tree detached, may attach it, and then
 * passes it to bind. bind checks each id in turn and throws on the first missing one.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;

public final class DialogVideoUploadChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvShenhe;

  @NonNull
  public final TextView tvShow;

  /**
   * Private; an instance exists only after bind has found both views, so neither field is ever
   * null.
   */
  private DialogVideoUploadChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvShenhe, @NonNull TextView tvShow) {
    this.rootView = rootView;
    this.tvShenhe = tvShenhe;
    this.tvShow = tvShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoUploadChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoUploadChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater build the root's layout
    // params from the parent without adding it. The parent must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_video_upload_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoUploadChooseBinding bind(@NonNull View rootView) {
    // Resolves each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.tv_shenhe;
      TextView tvShenhe = ViewBindings.findChildViewById(rootView, id);
      if (tvShenhe == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      return new DialogVideoUploadChooseBinding((RelativeLayout) rootView, tvShenhe, tvShow);
    }
    // If tv_shenhe is missing, tv_show is never looked up, so the message names tv_shenhe even
    // when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
