/*
 * Binds the views of the account-deletion screen: a delete button, eight numbered reason rows and
 * an included white title bar. Each row has a CheckBox, a RelativeLayout and a TextView with the
 * same number from 1 to 8, stored side by side in separately named fields. inflate inflates the
 * layout and hands the root to bind, which finds all twenty-six children by id, wraps the title
 * bar in its own binding, and throws naming the first id not found. All fields are final and set
 * once in the private constructor, so one instance keeps pointing at the same view tree.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;

public final class FragmentSettingDeleteAccountBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; typed LinearLayout because bind casts the root view to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  /**
   * cbReason1 to cbReason8 pair by number with layoutReason1 to layoutReason8 and tvReason1 to
   * tvReason8; this class stores them only as separate fields, so anything that ties a checkbox to
   * its row or label lives with the code using the binding.
   */
  @NonNull
  public final CheckBox cbReason1;

  @NonNull
  public final CheckBox cbReason2;

  @NonNull
  public final CheckBox cbReason3;

  @NonNull
  public final CheckBox cbReason4;

  @NonNull
  public final CheckBox cbReason5;

  @NonNull
  public final CheckBox cbReason6;

  @NonNull
  public final CheckBox cbReason7;

  @NonNull
  public final CheckBox cbReason8;

  /**
   * Row containers for the eight reasons, one per number, each found by its own id in bind.
   */
  @NonNull
  public final RelativeLayout layoutReason1;

  @NonNull
  public final RelativeLayout layoutReason2;

  @NonNull
  public final RelativeLayout layoutReason3;

  @NonNull
  public final RelativeLayout layoutReason4;

  @NonNull
  public final RelativeLayout layoutReason5;

  @NonNull
  public final RelativeLayout layoutReason6;

  @NonNull
  public final RelativeLayout layoutReason7;

  @NonNull
  public final RelativeLayout layoutReason8;

  /**
   * Holds a nested binding for the included title bar rather than a plain View.
   */
  @NonNull
  public final LayoutWhiteTitleBinding titlebar;

  /**
   * Text views for the eight reasons, matched to the checkbox and row of the same number.
   */
  @NonNull
  public final TextView tvReason1;

  @NonNull
  public final TextView tvReason2;

  @NonNull
  public final TextView tvReason3;

  @NonNull
  public final TextView tvReason4;

  @NonNull
  public final TextView tvReason5;

  @NonNull
  public final TextView tvReason6;

  @NonNull
  public final TextView tvReason7;

  @NonNull
  public final TextView tvReason8;

  /**
   * Arguments must stay in the same order as the call in bind; many share a type, so swapping two
   * CheckBox or TextView arguments would still compile and silently mix up the fields.
   */
  private FragmentSettingDeleteAccountBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDelete, @NonNull CheckBox cbReason1, @NonNull CheckBox cbReason2,
      @NonNull CheckBox cbReason3, @NonNull CheckBox cbReason4, @NonNull CheckBox cbReason5,
      @NonNull CheckBox cbReason6, @NonNull CheckBox cbReason7, @NonNull CheckBox cbReason8,
      @NonNull RelativeLayout layoutReason1, @NonNull RelativeLayout layoutReason2,
      @NonNull RelativeLayout layoutReason3, @NonNull RelativeLayout layoutReason4,
      @NonNull RelativeLayout layoutReason5, @NonNull RelativeLayout layoutReason6,
      @NonNull RelativeLayout layoutReason7, @NonNull RelativeLayout layoutReason8,
      @NonNull LayoutWhiteTitleBinding titlebar, @NonNull TextView tvReason1,
      @NonNull TextView tvReason2, @NonNull TextView tvReason3, @NonNull TextView tvReason4,
      @NonNull TextView tvReason5, @NonNull TextView tvReason6, @NonNull TextView tvReason7,
      @NonNull TextView tvReason8) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.cbReason1 = cbReason1;
    this.cbReason2 = cbReason2;
    this.cbReason3 = cbReason3;
    this.cbReason4 = cbReason4;
    this.cbReason5 = cbReason5;
    this.cbReason6 = cbReason6;
    this.cbReason7 = cbReason7;
    this.cbReason8 = cbReason8;
    this.layoutReason1 = layoutReason1;
    this.layoutReason2 = layoutReason2;
    this.layoutReason3 = layoutReason3;
    this.layoutReason4 = layoutReason4;
    this.layoutReason5 = layoutReason5;
    this.layoutReason6 = layoutReason6;
    this.layoutReason7 = layoutReason7;
    this.layoutReason8 = layoutReason8;
    this.titlebar = titlebar;
    this.tvReason1 = tvReason1;
    this.tvReason2 = tvReason2;
    this.tvReason3 = tvReason3;
    this.tvReason4 = tvReason4;
    this.tvReason5 = tvReason5;
    this.tvReason6 = tvReason6;
    this.tvReason7 = tvReason7;
    this.tvReason8 = tvReason8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching is done by the explicit addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_setting_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingDeleteAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this labeled block to the throw below, with id still set to
    // the id that failed.
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // Lookups run in the order button, checkboxes 1 to 8, row layouts 1 to 8, title bar, then
      // text views 1 to 8; that order decides which id is reported when more than one is missing.
      id = R.id.cb_reason1;
      CheckBox cbReason1 = ViewBindings.findChildViewById(rootView, id);
      if (cbReason1 == null) {
        break missingId;
      }

      id = R.id.cb_reason2;
      CheckBox cbReason2 = ViewBindings.findChildViewById(rootView, id);
      if (cbReason2 == null) {
        break missingId;
      }

      id = R.id.cb_reason3;
      CheckBox cbReason3 = ViewBindings.findChildViewById(rootView, id);
      if (cbReason3 == null) {
        break missingId;
      }

      id = R.id.cb_reason4;
      CheckBox cbReason4 = ViewBindings.findChildViewById(rootView, id);
      if (cbReason4 == null) {
        break missingId;
      }

      id = R.id.cb_reason5;
      CheckBox cbReason5 = ViewBindings.findChildViewById(rootView, id);
      if (cbReason5 == null) {
        break missingId;
      }

      id = R.id.cb_reason6;
      CheckBox cbReason6 = ViewBindings.findChildViewById(rootView, id);
      if (cbReason6 == null) {
        break missingId;
      }

      id = R.id.cb_reason7;
      CheckBox cbReason7 = ViewBindings.findChildViewById(rootView, id);
      if (cbReason7 == null) {
        break missingId;
      }

      id = R.id.cb_reason8;
      CheckBox cbReason8 = ViewBindings.findChildViewById(rootView, id);
      if (cbReason8 == null) {
        break missingId;
      }

      // The row layouts are required too; a layout file that drops one row's container fails here
      // even when its checkbox and text view are present.
      id = R.id.layout_reason1;
      RelativeLayout layoutReason1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutReason1 == null) {
        break missingId;
      }

      id = R.id.layout_reason2;
      RelativeLayout layoutReason2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutReason2 == null) {
        break missingId;
      }

      id = R.id.layout_reason3;
      RelativeLayout layoutReason3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutReason3 == null) {
        break missingId;
      }

      id = R.id.layout_reason4;
      RelativeLayout layoutReason4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutReason4 == null) {
        break missingId;
      }

      id = R.id.layout_reason5;
      RelativeLayout layoutReason5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutReason5 == null) {
        break missingId;
      }

      id = R.id.layout_reason6;
      RelativeLayout layoutReason6 = ViewBindings.findChildViewById(rootView, id);
      if (layoutReason6 == null) {
        break missingId;
      }

      id = R.id.layout_reason7;
      RelativeLayout layoutReason7 = ViewBindings.findChildViewById(rootView, id);
      if (layoutReason7 == null) {
        break missingId;
      }

      id = R.id.layout_reason8;
      RelativeLayout layoutReason8 = ViewBindings.findChildViewById(rootView, id);
      if (layoutReason8 == null) {
        break missingId;
      }

      id = R.id.titlebar;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // The included title bar becomes its own binding object at this point, between the row
      // layouts and the text views in lookup order.
      LayoutWhiteTitleBinding binding_titlebar = LayoutWhiteTitleBinding.bind(titlebar);

      // The last eight lookups fetch the reason labels; reaching them means the button, all
      // checkboxes, all rows and the title bar were found.
      id = R.id.tv_reason1;
      TextView tvReason1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReason1 == null) {
        break missingId;
      }

      id = R.id.tv_reason2;
      TextView tvReason2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReason2 == null) {
        break missingId;
      }

      id = R.id.tv_reason3;
      TextView tvReason3 = ViewBindings.findChildViewById(rootView, id);
      if (tvReason3 == null) {
        break missingId;
      }

      id = R.id.tv_reason4;
      TextView tvReason4 = ViewBindings.findChildViewById(rootView, id);
      if (tvReason4 == null) {
        break missingId;
      }

      id = R.id.tv_reason5;
      TextView tvReason5 = ViewBindings.findChildViewById(rootView, id);
      if (tvReason5 == null) {
        break missingId;
      }

      id = R.id.tv_reason6;
      TextView tvReason6 = ViewBindings.findChildViewById(rootView, id);
      if (tvReason6 == null) {
        break missingId;
      }

      id = R.id.tv_reason7;
      TextView tvReason7 = ViewBindings.findChildViewById(rootView, id);
      if (tvReason7 == null) {
        break missingId;
      }

      id = R.id.tv_reason8;
      TextView tvReason8 = ViewBindings.findChildViewById(rootView, id);
      if (tvReason8 == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeed; the cast assumes the layout's root
      // element is a LinearLayout.
      return new FragmentSettingDeleteAccountBinding((LinearLayout) rootView, btnDelete, cbReason1,
          cbReason2, cbReason3, cbReason4, cbReason5, cbReason6, cbReason7, cbReason8,
          layoutReason1, layoutReason2, layoutReason3, layoutReason4, layoutReason5, layoutReason6,
          layoutReason7, layoutReason8, binding_titlebar, tvReason1, tvReason2, tvReason3,
          tvReason4, tvReason5, tvReason6, tvReason7, tvReason8);
    }
    // Example: if cb_reason3 and tv_reason3 are both missing, the checks stop at cb_reason3
    // because checkboxes are looked up first, so the message names cb_reason3 in its full
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
