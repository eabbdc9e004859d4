/*
 * Gives typed access to the fragment_launcher layout, whose only required child is the image view
 * iv_bottom inside a RelativeLayout root. Both inflate overloads end in bind, and bind either
 * returns the holder or throws with the resource name of iv_bottom when that view is absent.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;

public final class FragmentLauncherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBottom;

  /**
   * The constructor is private, so instances come only from bind, which first checks that ivBottom
   * exists.
   */
  private FragmentLauncherBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBottom) {
    this.rootView = rootView;
    this.ivBottom = ivBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the attach flag is handled below.
    View root = inflater.inflate(R.layout.fragment_launcher, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLauncherBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.iv_bottom;
      // If the view under iv_bottom is not an ImageView, this assignment throws ClassCastException
      // rather than taking the missing-view path.
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new FragmentLauncherBinding((RelativeLayout) rootView, ivBottom);
    }
    // With a single lookup, control reaches here only when iv_bottom is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
