/*
 * Holds direct references to the views of the feedback settings layout, so callers reach them
 * without repeated lookups. Both inflate overloads end in bind, which finds every required child
 * by id, wraps the title bar in its own nested binding, and calls the private constructor only
 * when every view is present. Every public field is therefore non-null once an instance exists. A
 * missing view stops binding with a NullPointerException naming the first absent id.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;
import com.sylatix.love.common.photoview.PhotoView;

public final class FragmentSettingFeedbackBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the incoming view to RelativeLayout, so a layout with
   * a different root type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final CheckBox cbAccount;

  @NonNull
  public final CheckBox cbCheatproof;

  @NonNull
  public final CheckBox cbFunction;

  @NonNull
  public final CheckBox cbOther;

  @NonNull
  public final CheckBox cbPayment;

  @NonNull
  public final CheckBox cbProduct;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etInfo;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final RecyclerView rvFeedback;

  /**
   * A nested binding rather than a raw view, built in bind from the view found under
   * R.id.titlebar; the title bar's inner views are reached through it.
   */
  @NonNull
  public final LayoutWhiteTitleBinding titlebar;

  @NonNull
  public final TextView tvNum;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor just stores the references.
   */
  private FragmentSettingFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCommit,
      @NonNull CheckBox cbAccount, @NonNull CheckBox cbCheatproof, @NonNull CheckBox cbFunction,
      @NonNull CheckBox cbOther, @NonNull CheckBox cbPayment, @NonNull CheckBox cbProduct,
      @NonNull EditText etContact, @NonNull EditText etInfo, @NonNull PhotoView photoView,
      @NonNull RecyclerView rvFeedback, @NonNull LayoutWhiteTitleBinding titlebar,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.cbAccount = cbAccount;
    this.cbCheatproof = cbCheatproof;
    this.cbFunction = cbFunction;
    this.cbOther = cbOther;
    this.cbPayment = cbPayment;
    this.cbProduct = cbProduct;
    this.etContact = etContact;
    this.etInfo = etInfo;
    this.photoView = photoView;
    this.rvFeedback = rvFeedback;
    this.titlebar = titlebar;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add the root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that bind receives the layout's own root, not the
    // parent; the parent is still passed so the root's layout params are generated for it.
    View root = inflater.inflate(R.layout.fragment_setting_feedback, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingFeedbackBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block with its id.
    int id;
    missingId: {
      // Example: if btn_commit exists but cb_account does not, id still equals R.id.cb_account at
      // the break, so the message names it; views after it are not checked in that call.
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.cb_account;
      CheckBox cbAccount = ViewBindings.findChildViewById(rootView, id);
      if (cbAccount == null) {
        break missingId;
      }

      id = R.id.cb_cheatproof;
      CheckBox cbCheatproof = ViewBindings.findChildViewById(rootView, id);
      if (cbCheatproof == null) {
        break missingId;
      }

      id = R.id.cb_function;
      CheckBox cbFunction = ViewBindings.findChildViewById(rootView, id);
      if (cbFunction == null) {
        break missingId;
      }

      id = R.id.cb_other;
      CheckBox cbOther = ViewBindings.findChildViewById(rootView, id);
      if (cbOther == null) {
        break missingId;
      }

      id = R.id.cb_payment;
      CheckBox cbPayment = ViewBindings.findChildViewById(rootView, id);
      if (cbPayment == null) {
        break missingId;
      }

      id = R.id.cb_product;
      CheckBox cbProduct = ViewBindings.findChildViewById(rootView, id);
      if (cbProduct == null) {
        break missingId;
      }

      id = R.id.et_contact;
      EditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_info;
      EditText etInfo = ViewBindings.findChildViewById(rootView, id);
      if (etInfo == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.rv_feedback;
      RecyclerView rvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedback == null) {
        break missingId;
      }

      id = R.id.titlebar;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null.
      LayoutWhiteTitleBinding binding_titlebar = LayoutWhiteTitleBinding.bind(titlebar);

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new FragmentSettingFeedbackBinding((RelativeLayout) rootView, btnCommit, cbAccount,
          cbCheatproof, cbFunction, cbOther, cbPayment, cbProduct, etContact, etInfo, photoView,
          rvFeedback, binding_titlebar, tvNum);
    }
    // Reached only through a break; getResourceName turns the last assigned id into a readable
    // name, such as one ending in id/et_info, for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
