/*
 * Wraps the fragment_search_result layout, which holds a RecyclerView, a SmartRefreshLayout and
 * two included sub-layouts. inflate builds the tree and delegates to bind. bind finds the four
 * required children, turns the two included layouts into their own bindings, and only then
 * constructs the object. The root must be a LinearLayout.
 */
package com.sylatix.love.databinding;

import android.annotation.SuppressLint;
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

public final class FragmentSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the view with id layout_none_data; its inner views are exposed
   * through LayoutSearchResultNoneDataBinding.
   */
  @NonNull
  public final LayoutSearchResultNoneDataBinding layoutNoneData;

  @NonNull
  public final RecyclerView rvResult;

  /**
   * Typed as SmartRefreshLayout, so the srf_result view in the layout must be that class or bind
   * throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout srfResult;

  @NonNull
  public final LayoutTransparentTitleBinding titlebar;

  private FragmentSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSearchResultNoneDataBinding layoutNoneData, @NonNull RecyclerView rvResult,
      @NonNull SmartRefreshLayout srfResult, @NonNull LayoutTransparentTitleBinding titlebar) {
    this.rootView = rootView;
    this.layoutNoneData = layoutNoneData;
    this.rvResult = rvResult;
    this.srfResult = srfResult;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root rather than parent; if
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup returns null, control breaks out with id still set to the failing id, which the
    // error message after the block reports.
    missingId: {
      id = R.id.layout_none_data;
      // Found as a plain View and then passed to LayoutSearchResultNoneDataBinding.bind, so its
      // inner views are resolved by that class.
      View layoutNoneData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoneData == null) {
        break missingId;
      }
      LayoutSearchResultNoneDataBinding binding_layoutNoneData = LayoutSearchResultNoneDataBinding.bind(layoutNoneData);

      id = R.id.rv_result;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.srf_result;
      SmartRefreshLayout srfResult = ViewBindings.findChildViewById(rootView, id);
      if (srfResult == null) {
        break missingId;
      }

      id = R.id.titlebar;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      LayoutTransparentTitleBinding binding_titlebar = LayoutTransparentTitleBinding.bind(titlebar);

      // Built only when all four lookups succeed; the cast fails if the root is not a
      // LinearLayout.
      return new FragmentSearchResultBinding((LinearLayout) rootView, binding_layoutNoneData,
          rvResult, srfResult, binding_titlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
