/*
 * Gives typed access to the help settings screen: nine RelativeLayout entries, two LinearLayout
 * containers and a nested title bar binding, all under a RelativeLayout root. Both inflate
 * overloads end in bind, which checks the twelve required children in a fixed order. It builds the
 * object only when all of them exist, so every public field is non-null afterwards. If one is
 * absent, the first missing id is reported in a NullPointerException and nothing is constructed.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;

public final class FragmentSettingHelpBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutAbout;

  @NonNull
  public final RelativeLayout layoutAccidentallyDelete;

  @NonNull
  public final RelativeLayout layoutAccount;

  @NonNull
  public final RelativeLayout layoutCantChat;

  @NonNull
  public final RelativeLayout layoutChangeGender;

  @NonNull
  public final RelativeLayout layoutCheatproof;

  @NonNull
  public final RelativeLayout layoutFunc;

  @NonNull
  public final RelativeLayout layoutPay;

  @NonNull
  public final RelativeLayout layoutProduct;

  /**
   * Declared as LinearLayout, unlike the entry rows. The view that carries layout_report in the
   * layout must therefore be a LinearLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutReport;

  @NonNull
  public final LinearLayout layoutTop;

  /**
   * Wraps the included title bar. bind creates it from the view with id titlebar, and only after
   * confirming that the view exists.
   */
  @NonNull
  public final LayoutWhiteTitleBinding titlebar;

  /**
   * Private and called only from bind after all null checks, so it performs none of its own.
   */
  private FragmentSettingHelpBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutAbout, @NonNull RelativeLayout layoutAccidentallyDelete,
      @NonNull RelativeLayout layoutAccount, @NonNull RelativeLayout layoutCantChat,
      @NonNull RelativeLayout layoutChangeGender, @NonNull RelativeLayout layoutCheatproof,
      @NonNull RelativeLayout layoutFunc, @NonNull RelativeLayout layoutPay,
      @NonNull RelativeLayout layoutProduct, @NonNull LinearLayout layoutReport,
      @NonNull LinearLayout layoutTop, @NonNull LayoutWhiteTitleBinding titlebar) {
    this.rootView = rootView;
    this.layoutAbout = layoutAbout;
    this.layoutAccidentallyDelete = layoutAccidentallyDelete;
    this.layoutAccount = layoutAccount;
    this.layoutCantChat = layoutCantChat;
    this.layoutChangeGender = layoutChangeGender;
    this.layoutCheatproof = layoutCheatproof;
    this.layoutFunc = layoutFunc;
    this.layoutPay = layoutPay;
    this.layoutProduct = layoutProduct;
    this.layoutReport = layoutReport;
    this.layoutTop = layoutTop;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place the root in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params. Attaching is done separately below, so
    // bind always sees the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_setting_help, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingHelpBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block with its id.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, if layout_about and
      // layout_accidentally_delete are found but layout_account is absent, id equals
      // R.id.layout_account when the block exits, and that is the id the message names.
      id = R.id.layout_about;
      RelativeLayout layoutAbout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbout == null) {
        break missingId;
      }

      id = R.id.layout_accidentally_delete;
      RelativeLayout layoutAccidentallyDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccidentallyDelete == null) {
        break missingId;
      }

      id = R.id.layout_account;
      RelativeLayout layoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = R.id.layout_cant_chat;
      RelativeLayout layoutCantChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutCantChat == null) {
        break missingId;
      }

      id = R.id.layout_change_gender;
      RelativeLayout layoutChangeGender = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeGender == null) {
        break missingId;
      }

      id = R.id.layout_cheatproof;
      RelativeLayout layoutCheatproof = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheatproof == null) {
        break missingId;
      }

      id = R.id.layout_func;
      RelativeLayout layoutFunc = ViewBindings.findChildViewById(rootView, id);
      if (layoutFunc == null) {
        break missingId;
      }

      id = R.id.layout_pay;
      RelativeLayout layoutPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPay == null) {
        break missingId;
      }

      id = R.id.layout_product;
      RelativeLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }

      id = R.id.layout_report;
      LinearLayout layoutReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutReport == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.titlebar;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // This is the last required lookup, so reaching the constructor call means all twelve
      // succeeded.
      LayoutWhiteTitleBinding binding_titlebar = LayoutWhiteTitleBinding.bind(titlebar);

      // The cast assumes that the layout's top element is a RelativeLayout.
      return new FragmentSettingHelpBinding((RelativeLayout) rootView, layoutAbout,
          layoutAccidentallyDelete, layoutAccount, layoutCantChat, layoutChangeGender,
          layoutCheatproof, layoutFunc, layoutPay, layoutProduct, layoutReport, layoutTop,
          binding_titlebar);
    }
    // Reached only through a break; the id left in place is turned into its full resource name for
    // the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
