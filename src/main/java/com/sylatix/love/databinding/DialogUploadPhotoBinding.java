/*
 * Keeps direct references to the five required children of the dialog_upload_photo layout, whose
 * root is a LinearLayout. All inflation goes through bind, which resolves layout_upload_info,
 * tvCancel, tvChoose, tvTake and tvTips in that order. It builds an instance only if every one is
 * found.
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

public final class DialogUploadPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested LinearLayout child, separate from the private root even though both have the same
   * type.
   */
  @NonNull
  public final LinearLayout layoutUploadInfo;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvTake;

  @NonNull
  public final TextView tvTips;

  private DialogUploadPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutUploadInfo, @NonNull TextView tvCancel,
      @NonNull TextView tvChoose, @NonNull TextView tvTake, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.layoutUploadInfo = layoutUploadInfo;
    this.tvCancel = tvCancel;
    this.tvChoose = tvChoose;
    this.tvTake = tvTake;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_upload_photo, parent, false);
    // Attaching is done here rather than by the inflater, so the detached root can still be passed
    // to bind. The parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadPhotoBinding bind(@NonNull View rootView) {
    // Resolves each required child view; the id of the first missing one is reported.
    int id;
    // Lookups stop at the first absent view. With tvChoose and tvTips both missing, id is left on
    // tvChoose and only that name is reported.
    missingId: {
      id = R.id.layout_upload_info;
      LinearLayout layoutUploadInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadInfo == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tvTake;
      TextView tvTake = ViewBindings.findChildViewById(rootView, id);
      if (tvTake == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast needs the bound root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new DialogUploadPhotoBinding((LinearLayout) rootView, layoutUploadInfo, tvCancel,
          tvChoose, tvTake, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
