/*
 * Binds the fragment_popularity layout to two nested layout bindings, a RecyclerView, a
 * SmartRefreshLayout and a white title binding. bind finds each child by id in declaration order
 * and wraps the three included layouts in their own binding classes. Each nested binding is built
 * right after its view is found. A missing child stops the process, and a NullPointerException
 * reports its resource name.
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

public final class FragmentPopularityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and layoutWithoutPermission are nested bindings built from included views, so their
   * children are reached through them instead of being fields of this class.
   */
  @NonNull
  public final LayoutPopularityNoneDataBinding layoutNoneData;

  @NonNull
  public final LayoutPopularityWithoutPermissionBinding layoutWithoutPermission;

  @NonNull
  public final RecyclerView rvWithPermission;

  @NonNull
  public final SmartRefreshLayout srfWithPermission;

  @NonNull
  public final LayoutWhiteTitleBinding titlebar;

  /**
   * Private; the only call is in bind, which fills every argument with a non-null value.
   */
  private FragmentPopularityBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutPopularityNoneDataBinding layoutNoneData,
      @NonNull LayoutPopularityWithoutPermissionBinding layoutWithoutPermission,
      @NonNull RecyclerView rvWithPermission, @NonNull SmartRefreshLayout srfWithPermission,
      @NonNull LayoutWhiteTitleBinding titlebar) {
    this.rootView = rootView;
    this.layoutNoneData = layoutNoneData;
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
  public static FragmentPopularityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopularityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, and the optional addView below handles attachment, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_popularity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopularityBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block, and the success path returns from inside it,
    // so the code after it runs only on failure.
    missingId: {
      id = R.id.layoutNoneData;
      View layoutNoneData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoneData == null) {
        break missingId;
      }
      // The nested binding is created right after its view is found, before the next lookup, so
      // these nested bindings already exist when a later lookup fails.
      LayoutPopularityNoneDataBinding binding_layoutNoneData = LayoutPopularityNoneDataBinding.bind(layoutNoneData);

      id = R.id.layoutWithoutPermission;
      View layoutWithoutPermission = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithoutPermission == null) {
        break missingId;
      }
      LayoutPopularityWithoutPermissionBinding binding_layoutWithoutPermission = LayoutPopularityWithoutPermissionBinding.bind(layoutWithoutPermission);

      // The list and the refresh layout are found separately by their own ids, and both must be
      // present.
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
      LayoutWhiteTitleBinding binding_titlebar = LayoutWhiteTitleBinding.bind(titlebar);

      // The cast requires the layout root to be a LinearLayout, and the argument order must match
      // the constructor's parameters.
      return new FragmentPopularityBinding((LinearLayout) rootView, binding_layoutNoneData,
          binding_layoutWithoutPermission, rvWithPermission, srfWithPermission, binding_titlebar);
    }
    // id holds the failing lookup's id, so the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
