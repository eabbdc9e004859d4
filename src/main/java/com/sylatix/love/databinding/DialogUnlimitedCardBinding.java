/*
 * Inflates dialog_unlimited_card and binds its RelativeLayout root to an ImageView, a nested
 * RelativeLayout and four TextViews. bind resolves the six ids in declaration order, builds the
 * binding when all are present, and otherwise throws with the resource name of the first absent
 * one. The fields are final, so they keep pointing at the views of the tree passed to bind.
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

public final class DialogUnlimitedCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvHourDecade;

  @NonNull
  public final TextView tvMinDecade;

  @NonNull
  public final TextView tvSecDecade;

  /**
   * Private so that only bind creates instances, after every reference has been found.
   */
  private DialogUnlimitedCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout layoutContent, @NonNull TextView tvGet,
      @NonNull TextView tvHourDecade, @NonNull TextView tvMinDecade,
      @NonNull TextView tvSecDecade) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutContent = layoutContent;
    this.tvGet = tvGet;
    this.tvHourDecade = tvHourDecade;
    this.tvMinDecade = tvMinDecade;
    this.tvSecDecade = tvSecDecade;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlimitedCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlimitedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root even when parent is supplied.
    View root = inflater.inflate(R.layout.dialog_unlimited_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlimitedCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is updated before every lookup. If iv_close, layout_content and tv_get exist but
    // tv_hour_decade does not, the break leaves id at R.id.tv_hour_decade and the remaining two
    // lookups are skipped.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_hour_decade;
      TextView tvHourDecade = ViewBindings.findChildViewById(rootView, id);
      if (tvHourDecade == null) {
        break missingId;
      }

      id = R.id.tv_min_decade;
      TextView tvMinDecade = ViewBindings.findChildViewById(rootView, id);
      if (tvMinDecade == null) {
        break missingId;
      }

      id = R.id.tv_sec_decade;
      TextView tvSecDecade = ViewBindings.findChildViewById(rootView, id);
      if (tvSecDecade == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a RelativeLayout.
      return new DialogUnlimitedCardBinding((RelativeLayout) rootView, ivClose, layoutContent, tvGet,
          tvHourDecade, tvMinDecade, tvSecDecade);
    }
    // Runs only after a break, and names the missing view in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
