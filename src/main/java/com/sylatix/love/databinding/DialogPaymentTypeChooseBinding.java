/*
 * Wraps the inflated dialog_payment_type_choose layout and keeps only its root RelativeLayout,
 * with no references to child views.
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

public final class DialogPaymentTypeChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private DialogPaymentTypeChooseBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentTypeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no container layout params for the root, and the root is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentTypeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so the inflater returns the layout root rather than parent,
    // since the layout root is the view bind must receive.
    View root = inflater.inflate(R.layout.dialog_payment_type_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentTypeChooseBinding bind(@NonNull View rootView) {
    // There are no child lookups that could fail first, so bind checks for null itself before the
    // cast to RelativeLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogPaymentTypeChooseBinding((RelativeLayout) rootView);
  }
}
