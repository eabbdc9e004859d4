/*
 * Holds the seven views of layout_vip_price_unselected, a background image, a price container and
 * five text views, found once by ID and kept in final fields. Either inflate overload inflates the
 * root without attaching it, optionally adds it to the given parent, and passes it to bind. bind
 * checks the IDs one after another and throws naming the first that is absent. The field names and
 * the IDs searched are the same as in the selected variant, so the same code can fill either
 * binding.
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
 * Built only through bind, which returns only once every view is present, so no public field is
 * ever null.
 */
public final class LayoutVipPriceUnselectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  /**
   * Looked up by ID as a child, not taken from the root, so it is a different view from rootView.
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

  private LayoutVipPriceUnselectedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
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
  public static LayoutVipPriceUnselectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Because the parent is null and attachToParent is false, addView is never reached on this
    // path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipPriceUnselectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the view is never added twice when the flag
    // below is true.
    View root = inflater.inflate(R.layout.layout_vip_price_unselected, parent, false);
    if (attachToParent) {
      // A null parent together with a true attachToParent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipPriceUnselectedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error below.
    int id;
    // Any break skips the return at the end of the block and falls through to the throw, so the
    // block never completes normally.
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

      // Every lookup succeeded here. The cast throws ClassCastException unless the root is a
      // LinearLayout.
      return new LayoutVipPriceUnselectedBinding((LinearLayout) rootView, ivBg, layoutPrice, tvMonth,
          tvPreferential, tvPrice, tvTag, tvTotalPrice);
    }
    // id holds the ID whose lookup returned null. If only tv_month is missing, the message names
    // tv_month and the four text views after it are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
