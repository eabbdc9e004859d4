/*
 * Binds the fragment_mine layout. inflate builds the view tree and passes its root to bind. bind
 * resolves twenty children by ID in a fixed order and stops at the first missing one, throwing
 * NullPointerException with that ID's resource name. If all are found, it casts the root to
 * RelativeLayout and hands everything to the private constructor. Instances hold only these final
 * references and never change after construction.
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
import com.sylatix.love.common.round.CircleImageView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to RelativeLayout. getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnVip;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivSemicircle;

  @NonNull
  public final ImageView ivVipBg;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final RelativeLayout layoutAuthCenter;

  @NonNull
  public final RelativeLayout layoutEditInfo;

  @NonNull
  public final RelativeLayout layoutHead;

  @NonNull
  public final RelativeLayout layoutSetting;

  @NonNull
  public final RelativeLayout layoutStatus;

  @NonNull
  public final RelativeLayout layoutTitleBg;

  @NonNull
  public final RelativeLayout layoutUploadAlbum;

  @NonNull
  public final LinearLayout layoutUserInfo;

  @NonNull
  public final RelativeLayout layoutVip;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvVipInfo;

  /**
   * The parameters are positional, and eleven of them are RelativeLayout or TextView. A reordered
   * argument in bind would compile and silently put the wrong view in a field, so the order here
   * and at the call must stay the same.
   */
  private FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull Button btnVip,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBg,
      @NonNull ImageView ivSemicircle, @NonNull ImageView ivVipBg, @NonNull ImageView ivVipIcon,
      @NonNull RelativeLayout layoutAuthCenter, @NonNull RelativeLayout layoutEditInfo,
      @NonNull RelativeLayout layoutHead, @NonNull RelativeLayout layoutSetting,
      @NonNull RelativeLayout layoutStatus, @NonNull RelativeLayout layoutTitleBg,
      @NonNull RelativeLayout layoutUploadAlbum, @NonNull LinearLayout layoutUserInfo,
      @NonNull RelativeLayout layoutVip, @NonNull TextView tvBack, @NonNull TextView tvName,
      @NonNull TextView tvStatus, @NonNull TextView tvUserId, @NonNull TextView tvVipInfo) {
    this.rootView = rootView;
    this.btnVip = btnVip;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivSemicircle = ivSemicircle;
    this.ivVipBg = ivVipBg;
    this.ivVipIcon = ivVipIcon;
    this.layoutAuthCenter = layoutAuthCenter;
    this.layoutEditInfo = layoutEditInfo;
    this.layoutHead = layoutHead;
    this.layoutSetting = layoutSetting;
    this.layoutStatus = layoutStatus;
    this.layoutTitleBg = layoutTitleBg;
    this.layoutUploadAlbum = layoutUploadAlbum;
    this.layoutUserInfo = layoutUserInfo;
    this.layoutVip = layoutVip;
    this.tvBack = tvBack;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvUserId = tvUserId;
    this.tvVipInfo = tvVipInfo;
  }

  /**
   * Returns the root as RelativeLayout rather than plain View, narrowing the ViewBinding
   * signature.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no layout params from a parent until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false so that LayoutInflater returns the layout's own root
    // and not parent. The root still takes layout params from parent when one is given.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Passing true with a null parent calls addView on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error below.
    int id;
    // Each lookup below stores its ID in id first. A null breaks out of the block, skips every
    // later lookup and goes to the error at the end. Example: if layout_setting is missing,
    // layout_head and earlier were found, id equals R.id.layout_setting, and the layoutStatus
    // lookup never runs.
    missingId: {
      id = R.id.btn_vip;
      // The type argument is inferred from the declared type, so a view with this ID but another
      // class throws ClassCastException here instead of the missing-view error.
      Button btnVip = ViewBindings.findChildViewById(rootView, id);
      if (btnVip == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_semicircle;
      ImageView ivSemicircle = ViewBindings.findChildViewById(rootView, id);
      if (ivSemicircle == null) {
        break missingId;
      }

      id = R.id.iv_vip_bg;
      ImageView ivVipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBg == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      ImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.layout_auth_center;
      RelativeLayout layoutAuthCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthCenter == null) {
        break missingId;
      }

      id = R.id.layout_edit_info;
      RelativeLayout layoutEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditInfo == null) {
        break missingId;
      }

      id = R.id.layout_head;
      RelativeLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.layout_setting;
      RelativeLayout layoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetting == null) {
        break missingId;
      }

      // This ID is spelled layoutStatus in camel case, unlike the snake_case IDs around it. It
      // must match the layout exactly. The field name would be layoutStatus with either spelling,
      // so renaming the ID in the layout means changing this reference too.
      id = R.id.layoutStatus;
      RelativeLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_title_bg;
      RelativeLayout layoutTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBg == null) {
        break missingId;
      }

      id = R.id.layout_upload_album;
      RelativeLayout layoutUploadAlbum = ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadAlbum == null) {
        break missingId;
      }

      id = R.id.layout_user_info;
      LinearLayout layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.layout_vip;
      RelativeLayout layoutVip = ViewBindings.findChildViewById(rootView, id);
      if (layoutVip == null) {
        break missingId;
      }

      // tvBack, tvStatus and tvUserId are also camel-case IDs and follow the same rule as
      // layoutStatus.
      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_vip_info;
      TextView tvVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVipInfo == null) {
        break missingId;
      }

      // The cast to RelativeLayout is reached only after all twenty children were found. A root of
      // another type throws ClassCastException here, not the missing-view error.
      return new FragmentMineBinding((RelativeLayout) rootView, btnVip, ivAvatar, ivBg, ivSemicircle,
          ivVipBg, ivVipIcon, layoutAuthCenter, layoutEditInfo, layoutHead, layoutSetting,
          layoutStatus, layoutTitleBg, layoutUploadAlbum, layoutUserInfo, layoutVip, tvBack, tvName,
          tvStatus, tvUserId, tvVipInfo);
    }
    // Only a break reaches this line, so id is the ID whose lookup just returned null, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
