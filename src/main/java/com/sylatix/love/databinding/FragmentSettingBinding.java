/*
 * Binds the views of the settings screen to typed fields so callers can use them without their own
 * findViewById calls. A caller gets an instance from inflate, which inflates the settings layout
 * and hands the root to bind, or from bind directly when it already has an inflated root. bind
 * looks up every required child by id, wraps the included title view in its own binding, and
 * either builds the object or throws naming the first id it could not find. Every field is final
 * and set once in the private constructor, so one instance always points at the same view tree.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed LinearLayout because bind casts the root
   * view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final RelativeLayout layoutAbout;

  @NonNull
  public final RelativeLayout layoutBlackList;

  @NonNull
  public final RelativeLayout layoutClearCache;

  @NonNull
  public final RelativeLayout layoutDeleteAccount;

  @NonNull
  public final RelativeLayout layoutHelpAndReport;

  @NonNull
  public final RelativeLayout layoutPrivateAgreement;

  /**
   * Holds a nested binding object for the included title layout rather than a plain View; bind
   * builds it from the view found under layout_title.
   */
  @NonNull
  public final LayoutTransparentTitleBinding layoutTitle;

  /**
   * Typed LinearLayout while its neighbouring rows are RelativeLayout; the layout file must
   * declare matching classes, or the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutUserAgreement;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvVersion;

  private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogout,
      @NonNull RelativeLayout layoutAbout, @NonNull RelativeLayout layoutBlackList,
      @NonNull RelativeLayout layoutClearCache, @NonNull RelativeLayout layoutDeleteAccount,
      @NonNull RelativeLayout layoutHelpAndReport, @NonNull RelativeLayout layoutPrivateAgreement,
      @NonNull LayoutTransparentTitleBinding layoutTitle, @NonNull LinearLayout layoutUserAgreement,
      @NonNull TextView tvCache, @NonNull TextView tvVersion) {
    // The constructor is private, so an instance exists only after bind has found every required
    // view non-null.
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.layoutAbout = layoutAbout;
    this.layoutBlackList = layoutBlackList;
    this.layoutClearCache = layoutClearCache;
    this.layoutDeleteAccount = layoutDeleteAccount;
    this.layoutHelpAndReport = layoutHelpAndReport;
    this.layoutPrivateAgreement = layoutPrivateAgreement;
    this.layoutTitle = layoutTitle;
    this.layoutUserAgreement = layoutUserAgreement;
    this.tvCache = tvCache;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to take layout params from, and the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attach false lets the inflater build layout params from parent without
    // adding the view; the addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since it is dereferenced here even
      // though it is marked Nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below; id always holds the
    // last id tried, so the message names the first missing view in lookup order.
    missingId: {
      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.layout_about;
      RelativeLayout layoutAbout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbout == null) {
        break missingId;
      }

      id = R.id.layout_black_list;
      RelativeLayout layoutBlackList = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlackList == null) {
        break missingId;
      }

      id = R.id.layout_clear_cache;
      RelativeLayout layoutClearCache = ViewBindings.findChildViewById(rootView, id);
      if (layoutClearCache == null) {
        break missingId;
      }

      id = R.id.layout_delete_account;
      RelativeLayout layoutDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteAccount == null) {
        break missingId;
      }

      id = R.id.layout_help_and_report;
      RelativeLayout layoutHelpAndReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelpAndReport == null) {
        break missingId;
      }

      id = R.id.layout_private_agreement;
      RelativeLayout layoutPrivateAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivateAgreement == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The included title view is wrapped in its own binding here, and that object is what the
      // layoutTitle field stores.
      LayoutTransparentTitleBinding binding_layoutTitle = LayoutTransparentTitleBinding.bind(layoutTitle);

      id = R.id.layout_user_agreement;
      LinearLayout layoutUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast assumes the layout's root element
      // is a LinearLayout.
      return new FragmentSettingBinding((LinearLayout) rootView, btnLogout, layoutAbout,
          layoutBlackList, layoutClearCache, layoutDeleteAccount, layoutHelpAndReport,
          layoutPrivateAgreement, binding_layoutTitle, layoutUserAgreement, tvCache, tvVersion);
    }
    // Example: if tv_cache and tv_version are both absent, the checks stop at tv_cache, and
    // getResourceName turns that id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
