/*
 * Binds the layout_heartbeat_your_like_item layout, a RelativeLayout root with a circular avatar,
 * a chat icon and two text views. Both inflate overloads pass the new root to bind. bind resolves
 * the four children in order and returns a binding only when all exist, otherwise throwing with
 * the name of the first missing id.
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
import com.sylatix.love.common.round.CircleImageView;

public final class LayoutHeartbeatYourLikeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  private LayoutHeartbeatYourLikeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivChat, @NonNull TextView tvInfo,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivChat = ivChat;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeartbeatYourLikeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeartbeatYourLikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params keeps the root detached until the optional addView, and
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_heartbeat_your_like_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeartbeatYourLikeItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // The avatar must be a CircleImageView in this layout. Another view type under iv_avatar
      // fails this assignment with ClassCastException.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      // iv_chat is bound as a plain ImageView, so the layout may use any ImageView subclass for
      // it.
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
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

      // The cast requires a RelativeLayout root; otherwise it throws after every child lookup has
      // succeeded.
      return new LayoutHeartbeatYourLikeItemBinding((RelativeLayout) rootView, ivAvatar, ivChat,
          tvInfo, tvName);
    }
    // For example, if the first three children resolve and tv_name does not, id holds R.id.tv_name
    // and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
