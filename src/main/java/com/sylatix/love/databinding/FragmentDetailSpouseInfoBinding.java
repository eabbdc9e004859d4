/*
 * Wraps the root of the fragment_detail_spouse_info layout, which exposes no child views. Binding
 * therefore only checks the root and casts it to LinearLayout.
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

public final class FragmentDetailSpouseInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentDetailSpouseInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailSpouseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailSpouseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters; attaching is done separately with
    // addView.
    View root = inflater.inflate(R.layout.fragment_detail_spouse_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailSpouseInfoBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because there are no child lookups that would fail
    // otherwise. A non-null root of another class fails at the cast with a ClassCastException
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentDetailSpouseInfoBinding((LinearLayout) rootView);
  }
}
