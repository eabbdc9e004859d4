/*
 * Binds layout_upload_photo_head and exposes only its LinearLayout root. No children are bound, so
 * bind just checks the root for null and casts it. Both inflate overloads finish in bind.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylatix.love.R;

public final class LayoutUploadPhotoHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root alone, so any child views must be found by callers through getRoot.
   */
  private LayoutUploadPhotoHeadBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUploadPhotoHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUploadPhotoHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached below only when the flag is set.
    View root = inflater.inflate(R.layout.layout_upload_photo_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUploadPhotoHeadBinding bind(@NonNull View rootView) {
    // Guards at runtime, because the NonNull annotation does not reject null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the inflated root is not a LinearLayout.
    return new LayoutUploadPhotoHeadBinding((LinearLayout) rootView);
  }
}
