/*
 * Binds layout_popularity_user_face_item, whose root view is itself a CircleImageView, so no child
 * is looked up. bind checks rootView for null, casts it, and stores the same object as both the
 * root and ivWithout. As a result, getRoot() and ivWithout always refer to one view.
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

public final class LayoutPopularityUserFaceItemBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  @NonNull
  public final CircleImageView ivWithout;

  private LayoutPopularityUserFaceItemBinding(@NonNull CircleImageView rootView,
      @NonNull CircleImageView ivWithout) {
    this.rootView = rootView;
    this.ivWithout = ivWithout;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopularityUserFaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopularityUserFaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_popularity_user_face_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopularityUserFaceItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search happens here: a root that is not a CircleImageView throws
    // ClassCastException, rather than the missing-view NullPointerException the other bindings
    // use.
    CircleImageView ivWithout = (CircleImageView) rootView;

    return new LayoutPopularityUserFaceItemBinding((CircleImageView) rootView, ivWithout);
  }
}
