/*
 * Binds layout_heartbeat_without_permission, a LinearLayout root with nine required descendants: a
 * button, a circular avatar, a RelativeLayout, a nested RecyclerView and five text views. inflate
 * builds the tree, and bind resolves every child in a fixed order, stopping at the first one that
 * is missing. A returned object therefore always has all nine fields set. Unlike the
 * with-permission binding, the list here sits inside the root rather than being the root.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;
import com.sylatix.love.common.round.CircleImageView;

public final class LayoutHeartbeatWithoutPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnVip;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final RelativeLayout layoutTop;

  /**
   * A RecyclerView nested under the root. This binding only exposes it and sets no adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView rvMemberList;

  @NonNull
  public final TextView tvConform;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  private LayoutHeartbeatWithoutPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnVip, @NonNull CircleImageView ivAvatar, @NonNull RelativeLayout layoutTop,
      @NonNull RecyclerView rvMemberList, @NonNull TextView tvConform, @NonNull TextView tvInfo,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnVip = btnVip;
    this.ivAvatar = ivAvatar;
    this.layoutTop = layoutTop;
    this.rvMemberList = rvMemberList;
    this.tvConform = tvConform;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeartbeatWithoutPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeartbeatWithoutPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root gets its layout params, while attaching only on request.
    // A true attachToParent with a null parent cannot be used.
    View root = inflater.inflate(R.layout.layout_heartbeat_without_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeartbeatWithoutPermissionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The button's resource id is btnVip in camel case, and rvMemberList below follows the same
      // form, while the remaining ids use underscores.
      id = R.id.btnVip;
      Button btnVip = ViewBindings.findChildViewById(rootView, id);
      if (btnVip == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The assignment requires a CircleImageView under iv_avatar. A plain ImageView there throws
      // ClassCastException instead of the missing-view error.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.rvMemberList;
      RecyclerView rvMemberList = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberList == null) {
        break missingId;
      }

      id = R.id.tv_conform;
      TextView tvConform = ViewBindings.findChildViewById(rootView, id);
      if (tvConform == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws, even after all nine lookups succeed.
      return new LayoutHeartbeatWithoutPermissionBinding((LinearLayout) rootView, btnVip, ivAvatar,
          layoutTop, rvMemberList, tvConform, tvInfo, tvName, tvNum, tvTime);
    }
    // Lookups run btnVip, iv_avatar, layout_top, rvMemberList, tv_conform, tv_info, tv_name,
    // tv_num, tv_time. If only tv_num is absent, seven succeed and the message names tv_num, while
    // tv_time is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
