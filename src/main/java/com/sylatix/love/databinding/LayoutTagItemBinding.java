/*
 * Binds layout_tag_item, whose root AppCompatTextView is exposed a second time as tvLabel, so both
 * fields refer to the same view. bind does no child lookups and so cannot fail on a missing ID. It
 * fails only on a null or wrongly typed root.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.sylatix.love.R;

public final class LayoutTagItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * The same object as rootView, so setting its text or style changes the root.
   */
  @NonNull
  public final AppCompatTextView tvLabel;

  private LayoutTagItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTagItemBinding bind(@NonNull View rootView) {
    // Runtime guard, because the NonNull annotation does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup is needed, because the label is the root itself and the cast alone yields it.
    AppCompatTextView tvLabel = (AppCompatTextView) rootView;

    return new LayoutTagItemBinding((AppCompatTextView) rootView, tvLabel);
  }
}
