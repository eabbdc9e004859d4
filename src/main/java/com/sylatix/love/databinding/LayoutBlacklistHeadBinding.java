/*
 * Wraps the RelativeLayout root of layout_blacklist_head, which exposes no child views; inflate
 * builds the layout and passes its root to bind.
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

public final class LayoutBlacklistHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutBlacklistHeadBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlacklistHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlacklistHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the result the layout's own root; attachToParent is honored by
    // the addView step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_blacklist_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlacklistHeadBinding bind(@NonNull View rootView) {
    // This check runs despite @NonNull, since the annotation alone does not stop a null at
    // runtime; a root that is not a RelativeLayout instead fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutBlacklistHeadBinding((RelativeLayout) rootView);
  }
}
