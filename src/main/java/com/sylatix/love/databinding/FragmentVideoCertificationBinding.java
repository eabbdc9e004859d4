/*
 * Binds the video certification layout, whose LinearLayout root holds a button, a background
 * image, a tip text view and a nested transparent title bar binding. Both inflate overloads finish
 * in bind, which checks the four required children in order. It builds the object only if all of
 * them exist; otherwise it throws a NullPointerException that names the first missing id.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;

public final class FragmentVideoCertificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCertification;

  @NonNull
  public final ImageView ivBg;

  /**
   * A nested binding created in bind from the view found under R.id.titlebar, rather than the raw
   * view.
   */
  @NonNull
  public final LayoutTransparentTitleBinding titlebar;

  @NonNull
  public final TextView tvUploadTip;

  private FragmentVideoCertificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCertification, @NonNull ImageView ivBg,
      @NonNull LayoutTransparentTitleBinding titlebar, @NonNull TextView tvUploadTip) {
    this.rootView = rootView;
    this.btnCertification = btnCertification;
    this.ivBg = ivBg;
    this.titlebar = titlebar;
    this.tvUploadTip = tvUploadTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only if asked, so bind always receives the layout
    // root; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_video_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoCertificationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block with its id.
    int id;
    missingId: {
      id = R.id.btnCertification;
      Button btnCertification = ViewBindings.findChildViewById(rootView, id);
      if (btnCertification == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.titlebar;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // Made only once titlebar is confirmed non-null. tv_upload_tip is still checked after it, so
      // a missing tip view is reported even though the title bar was already bound.
      LayoutTransparentTitleBinding binding_titlebar = LayoutTransparentTitleBinding.bind(titlebar);

      id = R.id.tv_upload_tip;
      TextView tvUploadTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTip == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException here.
      return new FragmentVideoCertificationBinding((LinearLayout) rootView, btnCertification, ivBg,
          binding_titlebar, tvUploadTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
