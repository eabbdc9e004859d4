/*
 * Wraps the fragment_say_hi_setting layout so callers get typed references to its views without
 * looking them up again. inflate builds the tree from R.layout.fragment_say_hi_setting and hands
 * its root to bind. bind finds every required child by id and passes them to the private
 * constructor, which stores them in final fields. The root must be a LinearLayout and every listed
 * id must exist; otherwise bind throws before any instance is created. getRoot returns the same
 * view that bind was given.
 */
package com.sylatix.love.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;

public final class FragmentSayHiSettingBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout; getRoot returns it as is, and the private
   * modifier keeps it from being replaced.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etCustom;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutSayHiOfficial;

  @NonNull
  public final RecyclerView rvSayHiTemp;

  /**
   * Stored as the nested LayoutTransparentTitleBinding rather than a raw View, so the title bar's
   * own children are reached through this object.
   */
  @NonNull
  public final LayoutTransparentTitleBinding titlebar;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvSayHiOfficial;

  private FragmentSayHiSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etCustom, @NonNull RelativeLayout layoutContent,
      @NonNull RelativeLayout layoutSayHiOfficial, @NonNull RecyclerView rvSayHiTemp,
      @NonNull LayoutTransparentTitleBinding titlebar, @NonNull TextView tvNum,
      @NonNull TextView tvRefresh, @NonNull TextView tvSayHiOfficial) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etCustom = etCustom;
    this.layoutContent = layoutContent;
    this.layoutSayHiOfficial = layoutSayHiOfficial;
    this.rvSayHiTemp = rvSayHiTemp;
    this.titlebar = titlebar;
    this.tvNum = tvNum;
    this.tvRefresh = tvRefresh;
    this.tvSayHiOfficial = tvSayHiOfficial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSayHiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the inflated root gets no LayoutParams from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSayHiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asks to attach, because
    // LayoutInflater would otherwise return the parent and bind would search the wrong root. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_say_hi_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static FragmentSayHiSettingBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out of this labeled block while id still holds the id that failed,
    // so the code after the block names exactly that view. Lookups run in a fixed order, so when
    // several are missing only the first one is reported.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_custom;
      EditText etCustom = ViewBindings.findChildViewById(rootView, id);
      if (etCustom == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_say_hi_official;
      RelativeLayout layoutSayHiOfficial = ViewBindings.findChildViewById(rootView, id);
      if (layoutSayHiOfficial == null) {
        break missingId;
      }

      id = R.id.rv_say_hi_temp;
      RecyclerView rvSayHiTemp = ViewBindings.findChildViewById(rootView, id);
      if (rvSayHiTemp == null) {
        break missingId;
      }

      id = R.id.titlebar;
      // Found as a plain View and then wrapped by LayoutTransparentTitleBinding.bind, which
      // handles the title bar's inner views.
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      LayoutTransparentTitleBinding binding_titlebar = LayoutTransparentTitleBinding.bind(titlebar);

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_say_hi_official;
      TextView tvSayHiOfficial = ViewBindings.findChildViewById(rootView, id);
      if (tvSayHiOfficial == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentSayHiSettingBinding((LinearLayout) rootView, btnSave, etCustom,
          layoutContent, layoutSayHiOfficial, rvSayHiTemp, binding_titlebar, tvNum, tvRefresh,
          tvSayHiOfficial);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form, which makes the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
