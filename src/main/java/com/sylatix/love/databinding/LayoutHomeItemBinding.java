/*
 * Binds the layout_home_item layout, a CardView root holding four image views, an inner
 * LinearLayout and three text views. inflate builds the view tree and bind resolves the eight
 * children by id in a fixed order. It constructs the binding only when all are present and
 * otherwise throws with the first missing id's name. The constructor is private, so callers obtain
 * instances only through inflate or bind.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;

public final class LayoutHomeItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivChat;

  /**
   * Looked up under iv_home_avatar, not the iv_avatar id that the heartbeat item bindings use.
   */
  @NonNull
  public final ImageView ivHomeAvatar;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  private LayoutHomeItemBinding(@NonNull CardView rootView, @NonNull ImageView ivChat,
      @NonNull ImageView ivHomeAvatar, @NonNull ImageView ivHot, @NonNull ImageView ivLike,
      @NonNull LinearLayout layoutInfo, @NonNull TextView tvInfo, @NonNull TextView tvLocation,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivChat = ivChat;
    this.ivHomeAvatar = ivHomeAvatar;
    this.ivHot = ivHot;
    this.ivLike = ivLike;
    this.layoutInfo = layoutInfo;
    this.tvInfo = tvInfo;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes parent's layout params without being attached. A true attachToParent adds it
    // afterwards and requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_home_avatar;
      ImageView ivHomeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeAvatar == null) {
        break missingId;
      }

      id = R.id.iv_hot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      // iv_like is required here, together with tv_location further down, and neither has a
      // counterpart in the heartbeat item layout.
      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast needs a CardView as the layout's top element. Any other root fails here even with
      // all eight children found.
      return new LayoutHomeItemBinding((CardView) rootView, ivChat, ivHomeAvatar, ivHot, ivLike,
          layoutInfo, tvInfo, tvLocation, tvName);
    }
    // Order is iv_chat, iv_home_avatar, iv_hot, iv_like, layout_info, tv_info, tv_location,
    // tv_name. With only tv_location missing, six lookups pass and the message ends in
    // id/tv_location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
