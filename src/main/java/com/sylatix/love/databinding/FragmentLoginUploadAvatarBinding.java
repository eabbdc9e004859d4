/*
 * Binds the avatar-upload screen's layout, rooted in a LinearLayout, to typed fields for its
 * upload button, two images, the choose area, two tip texts and a nested title-bar binding. Both
 * inflate methods end in bind, which resolves each child in a fixed order and returns an instance
 * only when all of them are present. Otherwise it throws, naming the missing ID. The title bar is
 * the one child that becomes its own binding object instead of a plain view.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;

public final class FragmentLoginUploadAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final RelativeLayout layoutChoose;

  /**
   * Holds a second binding built from the titlebar child, so the title bar's inner views are
   * reached through it rather than through fields here.
   */
  @NonNull
  public final LayoutTransparentTitleBinding titlebar;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUploadTip;

  private FragmentLoginUploadAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnUpload, @NonNull ImageView ivAvatar, @NonNull ImageView ivChoose,
      @NonNull RelativeLayout layoutChoose, @NonNull LayoutTransparentTitleBinding titlebar,
      @NonNull TextView tvTips, @NonNull TextView tvUploadTip) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.ivAvatar = ivAvatar;
    this.ivChoose = ivChoose;
    this.layoutChoose = layoutChoose;
    this.titlebar = titlebar;
    this.tvTips = tvTips;
    this.tvUploadTip = tvUploadTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginUploadAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginUploadAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; attaching is done by hand below, and a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_login_upload_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginUploadAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnUpload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivChoose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.layoutChoose;
      RelativeLayout layoutChoose = ViewBindings.findChildViewById(rootView, id);
      if (layoutChoose == null) {
        break missingId;
      }

      id = R.id.titlebar;
      // Fetched as a plain View because only its presence is checked here; its inner views are
      // bound by the nested binding's own bind.
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // Runs before tv_tips and tv_upload_tip are checked, so anything this call throws leaves the
      // method directly and never reaches the missingId message below.
      LayoutTransparentTitleBinding binding_titlebar = LayoutTransparentTitleBinding.bind(titlebar);

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_upload_tip;
      TextView tvUploadTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTip == null) {
        break missingId;
      }

      return new FragmentLoginUploadAvatarBinding((LinearLayout) rootView, btnUpload, ivAvatar,
          ivChoose, layoutChoose, binding_titlebar, tvTips, tvUploadTip);
    }
    // id still holds the last ID assigned before the break. For example, it is R.id.layoutChoose
    // when btnUpload, iv_avatar and ivChoose exist but layoutChoose does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
