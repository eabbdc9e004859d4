/*
 * Inflates dialog_tips_disagree_again and binds its LinearLayout root to two Buttons. Both inflate
 * overloads end in bind, which resolves the two ids in order. It returns a binding only when both
 * views exist and otherwise throws with the missing id's resource name.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;

public final class DialogTipsDisagreeAgainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDisagreeAgainCheckLicenses;

  @NonNull
  public final Button btnDisagreeAgainLogout;

  /**
   * Called only from bind, with references that have already passed their null checks.
   */
  private DialogTipsDisagreeAgainBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDisagreeAgainCheckLicenses, @NonNull Button btnDisagreeAgainLogout) {
    this.rootView = rootView;
    this.btnDisagreeAgainCheckLicenses = btnDisagreeAgainCheckLicenses;
    this.btnDisagreeAgainLogout = btnDisagreeAgainLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsDisagreeAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsDisagreeAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout root for bind, while parent, when
    // given, still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_tips_disagree_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsDisagreeAgainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The label lets either failed lookup jump straight to the error path with id set to that
    // lookup. If btn_disagree_again_check_licenses exists but btn_disagree_again_logout does not,
    // the message names btn_disagree_again_logout.
    missingId: {
      id = R.id.btn_disagree_again_check_licenses;
      Button btnDisagreeAgainCheckLicenses = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagreeAgainCheckLicenses == null) {
        break missingId;
      }

      id = R.id.btn_disagree_again_logout;
      Button btnDisagreeAgainLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagreeAgainLogout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogTipsDisagreeAgainBinding((LinearLayout) rootView,
          btnDisagreeAgainCheckLicenses, btnDisagreeAgainLogout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
