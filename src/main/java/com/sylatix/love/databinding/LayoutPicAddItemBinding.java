/*
 * Wraps the root of layout_pic_add_item, a RelativeLayout, without looking up any child view, so
 * the binding exposes only getRoot. inflate inflates unattached, adds the root to the parent when
 * attachToParent is true, and passes the root to bind.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylatix.love.R;

public final class LayoutPicAddItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutPicAddItemBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPicAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPicAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pic_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPicAddItemBinding bind(@NonNull View rootView) {
    // Since there are no child lookups, this null check is the only validation; a root that is not
    // a RelativeLayout fails on the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutPicAddItemBinding((RelativeLayout) rootView);
  }
}
