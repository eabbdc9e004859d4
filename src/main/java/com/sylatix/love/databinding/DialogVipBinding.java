/*
 * Keeps references to the eight required views of the dialog_vip layout: two images, three price
 * rows, a FlexboxLayout container and two TextViews. The inflate overloads only create the tree
 * and may attach it; bind does every lookup in declaration order. It builds an instance only when
 * every view is present. Because the constructor is private and each lookup is checked, all public
 * fields are non-null once a binding exists, and the root must be a LinearLayout.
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

import com.google.android.flexbox.FlexboxLayout;
import com.sylatix.love.R;
import com.sylatix.love.common.image.ResizableImageView;

public final class DialogVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  /**
   * The view with id iv_top must be a ResizableImageView; otherwise assigning the lookup result
   * throws ClassCastException.
   */
  @NonNull
  public final ResizableImageView ivTop;

  /**
   * The three price rows are separate children, found by layout_price1, layout_price2 and
   * layout_price3, and each is required.
   */
  @NonNull
  public final LinearLayout layoutPrice1;

  @NonNull
  public final LinearLayout layoutPrice2;

  @NonNull
  public final LinearLayout layoutPrice3;

  /**
   * The FlexboxLayout comes from the flexbox library. Its lookup works like the others, and if it
   * is missing bind breaks out the same way.
   */
  @NonNull
  public final FlexboxLayout layoutPriceChoose;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvWechat;

  private DialogVipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
      @NonNull ResizableImageView ivTop, @NonNull LinearLayout layoutPrice1,
      @NonNull LinearLayout layoutPrice2, @NonNull LinearLayout layoutPrice3,
      @NonNull FlexboxLayout layoutPriceChoose, @NonNull TextView tvCopy,
      @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivTop = ivTop;
    this.layoutPrice1 = layoutPrice1;
    this.layoutPrice2 = layoutPrice2;
    this.layoutPrice3 = layoutPrice3;
    this.layoutPriceChoose = layoutPriceChoose;
    this.tvCopy = tvCopy;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call and is done by addView below, so bind always gets
    // the layout's own root. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.dialog_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipBinding bind(@NonNull View rootView) {
    // Resolves each required child view; the id of the first missing one is reported.
    int id;
    // The order of lookups decides which name is reported. If layout_price2 and tv_copy are both
    // absent, id stops at layout_price2 and the later checks never run.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ResizableImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.layout_price1;
      LinearLayout layoutPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice1 == null) {
        break missingId;
      }

      id = R.id.layout_price2;
      LinearLayout layoutPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice2 == null) {
        break missingId;
      }

      id = R.id.layout_price3;
      LinearLayout layoutPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice3 == null) {
        break missingId;
      }

      id = R.id.layout_price_choose;
      FlexboxLayout layoutPriceChoose = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceChoose == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      return new DialogVipBinding((LinearLayout) rootView, ivBg, ivTop, layoutPrice1, layoutPrice2,
          layoutPrice3, layoutPriceChoose, tvCopy, tvWechat);
    }
    // getResourceName gives the package:type/entry name of the failed id, which is appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
