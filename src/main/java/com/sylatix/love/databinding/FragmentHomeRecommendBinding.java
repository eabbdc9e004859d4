/*
 * Gives typed access to the recommendation list of the fragment_home_recommend layout: an included
 * empty-data layout, a RecyclerView and a SmartRefreshLayout. Both inflate overloads end in bind,
 * and bind can also be called on a root that is already inflated. bind looks up the three ids in a
 * fixed order, wraps the included layout in its own binding, and either returns the holder or
 * throws with the name of the first id that is missing.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHomeRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a nested binding for an included layout, so the child views of the empty-data layout
   * are reached through it.
   */
  @NonNull
  public final LayoutHomeNoneDataBinding layoutNoneData;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final SmartRefreshLayout srfRecommend;

  private FragmentHomeRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutHomeNoneDataBinding layoutNoneData, @NonNull RecyclerView rvRecommend,
      @NonNull SmartRefreshLayout srfRecommend) {
    this.rootView = rootView;
    this.layoutNoneData = layoutNoneData;
    this.rvRecommend = rvRecommend;
    this.srfRecommend = srfRecommend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is left to the check that follows.
    View root = inflater.inflate(R.layout.fragment_home_recommend, parent, false);
    // This throws a NullPointerException when attaching is requested but parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRecommendBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.layoutNoneData;
      // A missing id gives null here rather than an exception, and the check below turns it into a
      // break.
      View layoutNoneData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoneData == null) {
        break missingId;
      }
      // The included layout is bound at once, so its own failure is raised before rvRecommend and
      // srfRecommend are checked.
      LayoutHomeNoneDataBinding binding_layoutNoneData = LayoutHomeNoneDataBinding.bind(layoutNoneData);

      id = R.id.rvRecommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.srfRecommend;
      SmartRefreshLayout srfRecommend = ViewBindings.findChildViewById(rootView, id);
      if (srfRecommend == null) {
        break missingId;
      }

      // Any root type other than RelativeLayout makes this cast throw ClassCastException.
      return new FragmentHomeRecommendBinding((RelativeLayout) rootView, binding_layoutNoneData,
          rvRecommend, srfRecommend);
    }
    // Control reaches here only through a break. For example, with only srfRecommend missing, id
    // holds R.id.srfRecommend and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
