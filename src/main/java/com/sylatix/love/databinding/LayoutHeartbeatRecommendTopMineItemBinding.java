/*
 * Binds the layout_heartbeat_recommend_top_mine_item layout, a LinearLayout root with one circular
 * avatar. bind resolves that single child or throws, and both inflate overloads route through it.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;
import com.sylatix.love.common.round.CircleImageView;

public final class LayoutHeartbeatRecommendTopMineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  private LayoutHeartbeatRecommendTopMineItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeartbeatRecommendTopMineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeartbeatRecommendTopMineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets the parent's layout params without being attached. A true attachToParent then
    // adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_heartbeat_recommend_top_mine_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeartbeatRecommendTopMineItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // With only one required child there is one failure case. A missing iv_avatar breaks out and
      // the error names iv_avatar, and any other view type there fails this assignment instead.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The root here is a LinearLayout, unlike the RelativeLayout root of the other top item
      // binding, so the two layouts are not interchangeable.
      return new LayoutHeartbeatRecommendTopMineItemBinding((LinearLayout) rootView, ivAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
