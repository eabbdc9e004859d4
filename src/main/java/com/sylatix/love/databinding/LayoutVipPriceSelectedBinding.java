/*
 * Holds the seven views of layout_vip_price_selected as typed fields set once at bind time: a
 * background image, a nested price layout and five text views. bind searches the root for each ID
 * in a fixed order, stops at the first miss and reports it by resource name. On success it builds
 * the holder. The inflate overloads produce the root detached, add it to the parent when asked,
 * and delegate to bind. The field names and looked-up IDs match those of the unselected variant
 * one for one.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;

/**
 * All fields are final and public, so the view each one names cannot change after bind.
 */
public final class LayoutVipPriceSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  /**
   * A child found by ID, so it is distinct from rootView even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvPreferential;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTotalPrice;

  private LayoutVipPriceSelectedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
      @NonNull LinearLayout layoutPrice, @NonNull TextView tvMonth,
      @NonNull TextView tvPreferential, @NonNull TextView tvPrice, @NonNull TextView tvTag,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.layoutPrice = layoutPrice;
    this.tvMonth = tvMonth;
    this.tvPreferential = tvPreferential;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipPriceSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout parameters from any container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipPriceSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here, and attachment happens at most
    // once, in the branch below.
    View root = inflater.inflate(R.layout.layout_vip_price_selected, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipPriceSelectedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error below.
    int id;
    // Lookup order matters only for which ID gets reported: the first absent view in this sequence
    // is the one named, even if later ones are missing too.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.layout_price;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_preferential;
      TextView tvPreferential = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferential == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only after all seven lookups. The cast requires the layout root to be a
      // LinearLayout.
      return new LayoutVipPriceSelectedBinding((LinearLayout) rootView, ivBg, layoutPrice, tvMonth,
          tvPreferential, tvPrice, tvTag, tvTotalPrice);
    }
    // For example, if iv_bg through tv_price are found but tv_tag is not, id equals R.id.tv_tag
    // and tv_total_price is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
