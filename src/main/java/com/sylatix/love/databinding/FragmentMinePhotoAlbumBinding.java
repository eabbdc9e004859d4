/*
 * Binds the fragment_mine_photo_album layout, whose root is a RelativeLayout, to a PhotoView, a
 * RecyclerView and a nested transparent title binding. Views come from either inflate method or
 * from an existing view passed to bind, which needs all three children and throws with the name of
 * the first missing id.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;
import com.sylatix.love.common.photoview.PhotoView;

public final class FragmentMinePhotoAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final LayoutTransparentTitleBinding titlebar;

  /**
   * Private, so every instance comes from bind with all three views already found.
   */
  private FragmentMinePhotoAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView photoView, @NonNull RecyclerView rvPhoto,
      @NonNull LayoutTransparentTitleBinding titlebar) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.rvPhoto = rvPhoto;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMinePhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMinePhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below; the inflater itself never attaches the view.
    View root = inflater.inflate(R.layout.fragment_mine_photo_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMinePhotoAlbumBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is photo_view, rv_photo, titlebar, and the first id that fails is the one
    // reported.
    missingId: {
      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.titlebar;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // The title bar uses the transparent title binding, unlike the white title binding used by
      // the spouse-info layout.
      LayoutTransparentTitleBinding binding_titlebar = LayoutTransparentTitleBinding.bind(titlebar);

      // Succeeds only when the layout root is a RelativeLayout.
      return new FragmentMinePhotoAlbumBinding((RelativeLayout) rootView, photoView, rvPhoto,
          binding_titlebar);
    }
    // Reached only after a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
