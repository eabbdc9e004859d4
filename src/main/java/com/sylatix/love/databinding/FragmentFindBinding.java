/*
 * Binds the fragment_find layout to typed fields: a RelativeLayout root, five required child views
 * and one nested binding for an included sub-layout. Both inflate overloads lead to bind, which
 * checks each id in a fixed order. It builds the object only when all ids are found and otherwise
 * throws a NullPointerException naming the first missing id.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentFindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout layoutTitle;

  /**
   * Holds a binding object, not a view, for the sub-layout with id netErr. That sub-layout's views
   * are reached through this object rather than through fields of this class.
   */
  @NonNull
  public final LayoutBackgroundWithNetErrorBinding netErr;

  @NonNull
  public final RecyclerView rvFind;

  @NonNull
  public final SmartRefreshLayout srlFind;

  private FragmentFindBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull ImageView ivRight, @NonNull RelativeLayout layoutTitle,
      @NonNull LayoutBackgroundWithNetErrorBinding netErr, @NonNull RecyclerView rvFind,
      @NonNull SmartRefreshLayout srlFind) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivRight = ivRight;
    this.layoutTitle = layoutTitle;
    this.netErr = netErr;
    this.rvFind = rvFind;
    this.srlFind = srlFind;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // This id is spelled ivRight, while the field of the same name in FragmentDetailBinding maps
      // to iv_right. Each layout's R.id constant must match its own spelling.
      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.netErr;
      // Found first as a plain View, since only its presence matters here. If it is absent, its id
      // is reported before any nested binding runs.
      View netErr = ViewBindings.findChildViewById(rootView, id);
      if (netErr == null) {
        break missingId;
      }
      // The nested bind receives the netErr view as its root and does its own checks. Any
      // exception it throws passes out of this bind unchanged rather than through the labeled
      // block.
      LayoutBackgroundWithNetErrorBinding binding_netErr = LayoutBackgroundWithNetErrorBinding.bind(netErr);

      id = R.id.rv_find;
      RecyclerView rvFind = ViewBindings.findChildViewById(rootView, id);
      if (rvFind == null) {
        break missingId;
      }

      id = R.id.srl_find;
      SmartRefreshLayout srlFind = ViewBindings.findChildViewById(rootView, id);
      if (srlFind == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw netErr view, into the constructor. The root is cast
      // to RelativeLayout only here.
      return new FragmentFindBinding((RelativeLayout) rootView, banner, ivRight, layoutTitle,
          binding_netErr, rvFind, srlFind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
