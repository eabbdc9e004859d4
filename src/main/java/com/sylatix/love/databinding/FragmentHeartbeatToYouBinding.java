/*
 * Gives typed access to the views of the fragment_heartbeat_to_you layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, and bind can also be called on a root that is
 * already inflated. bind checks six required ids in a fixed order. Three of them are included
 * layouts: the empty-data view, the no-permission view and the title bar, and each is wrapped in
 * its own binding class. The holder is built only when every id is found; otherwise an exception
 * names the first id that was missing.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHeartbeatToYouBinding implements ViewBinding {
  /**
   * The root is exposed through getRoot as a LinearLayout, which matches the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutHeartbeatNoneDataBinding layoutNoneData;

  @NonNull
  public final LinearLayout layoutWithPermission;

  /**
   * This holds a nested binding of an included layout, not a raw view, so its children are reached
   * through this object.
   */
  @NonNull
  public final LayoutHeartbeatWithoutPermissionBinding layoutWithoutPermission;

  @NonNull
  public final RecyclerView rvWithPermission;

  @NonNull
  public final SmartRefreshLayout srfWithPermission;

  /**
   * The title bar is also an included layout with its own binding, so its child views hang off
   * this field.
   */
  @NonNull
  public final LayoutWhiteTitleBinding titlebar;

  private FragmentHeartbeatToYouBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHeartbeatNoneDataBinding layoutNoneData,
      @NonNull LinearLayout layoutWithPermission,
      @NonNull LayoutHeartbeatWithoutPermissionBinding layoutWithoutPermission,
      @NonNull RecyclerView rvWithPermission, @NonNull SmartRefreshLayout srfWithPermission,
      @NonNull LayoutWhiteTitleBinding titlebar) {
    this.rootView = rootView;
    this.layoutNoneData = layoutNoneData;
    this.layoutWithPermission = layoutWithPermission;
    this.layoutWithoutPermission = layoutWithoutPermission;
    this.rvWithPermission = rvWithPermission;
    this.srfWithPermission = srfWithPermission;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeartbeatToYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartbeatToYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, because attach is forced to false and
    // attaching happens on the next line.
    View root = inflater.inflate(R.layout.fragment_heartbeat_to_you, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeartbeatToYouBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.layoutNoneData;
      // A lookup that finds nothing returns null rather than throwing, so every step checks for
      // null before it uses the view.
      View layoutNoneData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoneData == null) {
        break missingId;
      }
      LayoutHeartbeatNoneDataBinding binding_layoutNoneData = LayoutHeartbeatNoneDataBinding.bind(layoutNoneData);

      id = R.id.layoutWithPermission;
      LinearLayout layoutWithPermission = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithPermission == null) {
        break missingId;
      }

      id = R.id.layoutWithoutPermission;
      View layoutWithoutPermission = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithoutPermission == null) {
        break missingId;
      }
      // The nested bind runs as soon as this view is found, so any failure inside it comes before
      // the later lookups for rvWithPermission, srfWithPermission and titlebar.
      LayoutHeartbeatWithoutPermissionBinding binding_layoutWithoutPermission = LayoutHeartbeatWithoutPermissionBinding.bind(layoutWithoutPermission);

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

      id = R.id.titlebar;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // The title bar is bound last, so a layout that lacks only titlebar still goes through every
      // earlier lookup and nested bind first.
      LayoutWhiteTitleBinding binding_titlebar = LayoutWhiteTitleBinding.bind(titlebar);

      // The cast to LinearLayout fails with ClassCastException if the root passed to bind is of
      // another type.
      return new FragmentHeartbeatToYouBinding((LinearLayout) rootView, binding_layoutNoneData,
          layoutWithPermission, binding_layoutWithoutPermission, rvWithPermission,
          srfWithPermission, binding_titlebar);
    }
    // Control reaches here only by a break. For example, if layoutWithPermission and titlebar are
    // both missing, the message names layoutWithPermission, because it is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
