/*
 * Binds the layout_heartbeat_recommend_item layout, a RelativeLayout root with two text views
 * exposed as tvInfo and tvName. inflate builds the tree, and bind checks that both children exist
 * before constructing the object, throwing otherwise.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;

public final class LayoutHeartbeatRecommendItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  private LayoutHeartbeatRecommendItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvInfo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeartbeatRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeartbeatRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root picks up parent's layout params but is attached only when attachToParent is true,
    // and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_heartbeat_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeartbeatRecommendItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // This looks up R.id.tvInfo, which is a different resource from the tv_info id used by other
      // item bindings, even though the field name is the same.
      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The top element must be a RelativeLayout or this cast throws.
      return new LayoutHeartbeatRecommendItemBinding((RelativeLayout) rootView, tvInfo, tvName);
    }
    // If tvInfo resolves and tvName does not, id still holds R.id.tvName and that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
