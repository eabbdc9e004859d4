/*
 * Gives typed access to the views of the fragment_heartbeat_from_you layout, so callers need no
 * lookups of their own. A caller can inflate the layout through inflate, which always ends in
 * bind, or can pass a root that is already inflated straight to bind. bind looks up each required
 * child in a fixed order and wraps the included empty-data view in its own binding. It then either
 * builds an immutable holder or throws an exception that names the first id it could not find.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHeartbeatFromYouBinding implements ViewBinding {
  /**
   * This field is private and is reached only through getRoot, so it keeps the RelativeLayout type
   * that bind casts the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This holds a nested binding rather than a raw view, because the id points at an included
   * layout whose own children are bound separately.
   */
  @NonNull
  public final LayoutHeartbeatNoneDataBinding layoutNoneData;

  @NonNull
  public final LinearLayout layoutWithPermission;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final RecyclerView rvWithPermission;

  @NonNull
  public final SmartRefreshLayout srfWithPermission;

  private FragmentHeartbeatFromYouBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutHeartbeatNoneDataBinding layoutNoneData,
      @NonNull LinearLayout layoutWithPermission, @NonNull RecyclerView rvTop,
      @NonNull RecyclerView rvWithPermission, @NonNull SmartRefreshLayout srfWithPermission) {
    this.rootView = rootView;
    this.layoutNoneData = layoutNoneData;
    this.layoutWithPermission = layoutWithPermission;
    this.rvTop = rvTop;
    this.rvWithPermission = rvWithPermission;
    this.srfWithPermission = srfWithPermission;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeartbeatFromYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartbeatFromYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attach is false, so the inflater can build layout params
    // from it; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_heartbeat_from_you, parent, false);
    // When attachToParent is true, parent must not be null, or this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeartbeatFromYouBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.layoutNoneData;
      // findChildViewById searches below the root and returns null instead of throwing, and each
      // null check turns that into a break to the error path.
      View layoutNoneData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoneData == null) {
        break missingId;
      }
      // The root of the included layout is handed to its own binding class before the next lookup
      // runs.
      LayoutHeartbeatNoneDataBinding binding_layoutNoneData = LayoutHeartbeatNoneDataBinding.bind(layoutNoneData);

      id = R.id.layoutWithPermission;
      LinearLayout layoutWithPermission = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithPermission == null) {
        break missingId;
      }

      id = R.id.rvTop;
      RecyclerView rvTop = ViewBindings.findChildViewById(rootView, id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.rvWithPermission;
      RecyclerView rvWithPermission = ViewBindings.findChildViewById(rootView, id);
      if (rvWithPermission == null) {
        break missingId;
      }

      id = R.id.srfWithPermission;
      SmartRefreshLayout srfWithPermission = ViewBindings.findChildViewById(rootView, id);
      if (srfWithPermission == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException, even after every lookup has succeeded.
      return new FragmentHeartbeatFromYouBinding((RelativeLayout) rootView,
          binding_layoutNoneData, layoutWithPermission, rvTop, rvWithPermission, srfWithPermission);
    }
    // Control reaches here only through a break. Because lookups run in a fixed order, if both
    // rvTop and srfWithPermission are missing, the message names rvTop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
