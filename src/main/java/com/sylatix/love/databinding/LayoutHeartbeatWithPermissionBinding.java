/*
 * Binds layout_heartbeat_with_permission, whose whole layout is a single RecyclerView with no
 * child views to resolve. inflate creates it and bind only wraps the root, so getRoot returns the
 * list itself.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylatix.love.R;

public final class LayoutHeartbeatWithPermissionBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private LayoutHeartbeatWithPermissionBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeartbeatWithPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeartbeatWithPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_heartbeat_with_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeartbeatWithPermissionBinding bind(@NonNull View rootView) {
    // No children are looked up, so the only check is on the argument. A null rootView fails with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout must consist of exactly a RecyclerView at the top; any other root type fails this
    // cast.
    return new LayoutHeartbeatWithPermissionBinding((RecyclerView) rootView);
  }
}
