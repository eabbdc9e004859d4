/*
 * Wraps a layout_album_item view in typed references. inflate creates the view and optionally adds
 * it to a parent, then bind looks up the photo image and the status text under the RelativeLayout
 * root. bind fails fast if either is absent. Fields are final and set once, so a binding always
 * reflects the tree it was built from.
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
import com.sylatix.love.common.round.CircleImageView;

public final class LayoutAlbumItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final TextView tvStatus;

  private LayoutAlbumItemBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView ivPhoto,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fixed false keeps the inflater from attaching; addView below does it instead, so the
    // returned root is the layout's own view, not parent.
    View root = inflater.inflate(R.layout.layout_album_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlbumItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_photo;
      CircleImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new LayoutAlbumItemBinding((RelativeLayout) rootView, ivPhoto, tvStatus);
    }
    // id still holds the last id tried, so a missing tv_status reports the name of tv_status
    // rather than iv_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
