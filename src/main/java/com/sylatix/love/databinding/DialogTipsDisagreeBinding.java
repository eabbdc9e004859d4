/*
 * Inflates dialog_tips_disagree and binds its LinearLayout root to two Buttons and two TextViews
 * through public final fields. Callers use inflate to create the view tree or bind to wrap an
 * existing one. bind checks the four ids in turn and throws on the first missing one, so a
 * returned binding never holds null.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;

public final class DialogTipsDisagreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDisagreeCheckLicenses;

  @NonNull
  public final Button btnDisagreeLogout;

  @NonNull
  public final TextView tvDisagreeTipContent;

  @NonNull
  public final TextView tvDisagreeTipTitle;

  /**
   * Stores the four references resolved by bind, with the argument order following the lookup
   * order there.
   */
  private DialogTipsDisagreeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDisagreeCheckLicenses, @NonNull Button btnDisagreeLogout,
      @NonNull TextView tvDisagreeTipContent, @NonNull TextView tvDisagreeTipTitle) {
    this.rootView = rootView;
    this.btnDisagreeCheckLicenses = btnDisagreeCheckLicenses;
    this.btnDisagreeLogout = btnDisagreeLogout;
    this.tvDisagreeTipContent = tvDisagreeTipContent;
    this.tvDisagreeTipTitle = tvDisagreeTipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsDisagreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached and the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsDisagreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tips_disagree, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsDisagreeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run buttons first, then texts. With both buttons present but tv_disagree_tip_content
    // absent, id ends as that id and tv_disagree_tip_title is never looked up.
    missingId: {
      id = R.id.btn_disagree_check_licenses;
      Button btnDisagreeCheckLicenses = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagreeCheckLicenses == null) {
        break missingId;
      }

      id = R.id.btn_disagree_logout;
      Button btnDisagreeLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagreeLogout == null) {
        break missingId;
      }

      id = R.id.tv_disagree_tip_content;
      // A view found under this id that is not a TextView fails with ClassCastException at this
      // assignment.
      TextView tvDisagreeTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDisagreeTipContent == null) {
        break missingId;
      }

      id = R.id.tv_disagree_tip_title;
      TextView tvDisagreeTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisagreeTipTitle == null) {
        break missingId;
      }

      return new DialogTipsDisagreeBinding((LinearLayout) rootView, btnDisagreeCheckLicenses,
          btnDisagreeLogout, tvDisagreeTipContent, tvDisagreeTipTitle);
    }
    // Translates the failed id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
