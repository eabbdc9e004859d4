/*
 * Inflates dialog_say_hi and gathers eight descendants into public final fields beside the
 * RelativeLayout root: two ImageViews, a nested RelativeLayout and five TextViews. Both inflate
 * overloads end in bind, which either returns a binding with every field set or throws, so no
 * caller ever sees a partly filled binding.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;

public final class DialogSayHiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTemp;

  /**
   * Private so that instances come only from bind, after every reference has passed its null
   * check.
   */
  private DialogSayHiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivTop, @NonNull RelativeLayout layoutContent,
      @NonNull TextView tvRefresh, @NonNull TextView tvSend, @NonNull TextView tvSetting,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTemp) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.layoutContent = layoutContent;
    this.tvRefresh = tvRefresh;
    this.tvSend = tvSend;
    this.tvSetting = tvSetting;
    this.tvSubtitle = tvSubtitle;
    this.tvTemp = tvTemp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSayHiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSayHiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_say_hi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSayHiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id still holding the lookup that failed, and lookups run in
    // the listed order, so the first absent view is the one named. For example, if iv_close and
    // iv_top resolve but layout_content does not, the message reports layout_content and the later
    // ids are never tried.
    missingId: {
      id = R.id.iv_close;
      // Returns null when no view under rootView carries the id, and that null is the only failure
      // checked here.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new DialogSayHiBinding((RelativeLayout) rootView, ivClose, ivTop, layoutContent,
          tvRefresh, tvSend, tvSetting, tvSubtitle, tvTemp);
    }
    // Converts the failing numeric id into its full resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
