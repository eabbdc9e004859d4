/*
 * Binds layout_detail_photo_album_item, whose whole layout is a single CircleImageView. rootView
 * and ivPic are the same object, so the binding is just a typed handle on that one view.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylatix.love.R;
import com.sylatix.love.common.round.CircleImageView;

public final class LayoutDetailPhotoAlbumItemBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  @NonNull
  public final CircleImageView ivPic;

  private LayoutDetailPhotoAlbumItemBinding(@NonNull CircleImageView rootView,
      @NonNull CircleImageView ivPic) {
    this.rootView = rootView;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailPhotoAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailPhotoAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind receives the CircleImageView itself rather than the parent.
    View root = inflater.inflate(R.layout.layout_detail_photo_album_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailPhotoAlbumItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed, because the root is the picture view; the only failure here is
    // ClassCastException when rootView is another type.
    CircleImageView ivPic = (CircleImageView) rootView;

    return new LayoutDetailPhotoAlbumItemBinding((CircleImageView) rootView, ivPic);
  }
}
