/*
 * Gives typed access to the member list screen of the fragment_home_member layout: an included
 * empty-data layout, a RecyclerView and a SmartRefreshLayout. Both inflate overloads end in bind,
 * and bind can also be used directly on a root that is already inflated. bind checks the three ids
 * in order, wraps the included layout in its own binding, and throws with the name of the first id
 * that is missing.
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

public final class FragmentHomeMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This holds the binding of an included layout rather than a view, and it is built through that
   * layout's own bind method.
   */
  @NonNull
  public final LayoutHomeNoneDataBinding layoutNoneData;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final SmartRefreshLayout srfMember;

  private FragmentHomeMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutHomeNoneDataBinding layoutNoneData, @NonNull RecyclerView rvMember,
      @NonNull SmartRefreshLayout srfMember) {
    this.rootView = rootView;
    this.layoutNoneData = layoutNoneData;
    this.rvMember = rvMember;
    this.srfMember = srfMember;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the view is attached only by the next block, and only
    // when asked.
    View root = inflater.inflate(R.layout.fragment_home_member, parent, false);
    // Asking to attach with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMemberBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.layoutNoneData;
      // findChildViewById returns null for an id that is absent, and the check below turns that
      // into a break to the error path.
      View layoutNoneData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoneData == null) {
        break missingId;
      }
      // The nested binding is made before rvMember is looked up, so an error inside it comes
      // before any check of the list views.
      LayoutHomeNoneDataBinding binding_layoutNoneData = LayoutHomeNoneDataBinding.bind(layoutNoneData);

      id = R.id.rvMember;
      RecyclerView rvMember = ViewBindings.findChildViewById(rootView, id);
      if (rvMember == null) {
        break missingId;
      }

      id = R.id.srfMember;
      SmartRefreshLayout srfMember = ViewBindings.findChildViewById(rootView, id);
      if (srfMember == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentHomeMemberBinding((RelativeLayout) rootView, binding_layoutNoneData,
          rvMember, srfMember);
    }
    // Control reaches here only through a break; if both rvMember and srfMember are missing, the
    // message names rvMember.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
