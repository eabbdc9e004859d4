/*
 * Binds the fragment_heartbeat layout, whose root is a LinearLayout, to five typed child fields:
 * two LinearLayout containers, two TextViews and a ViewPager. Both inflate overloads inflate
 * without attaching and then call bind. bind looks up each id in declaration order and builds the
 * instance only if every view exists; otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.sylatix.love.R;

public final class FragmentHeartbeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LinearLayout tabBottom;

  @NonNull
  public final TextView tvILike;

  @NonNull
  public final TextView tvLikeMe;

  /**
   * Typed as the androidx ViewPager, so the element with id view_pager_heartbeat must be that
   * class or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final ViewPager viewPagerHeartbeat;

  private FragmentHeartbeatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTitle, @NonNull LinearLayout tabBottom, @NonNull TextView tvILike,
      @NonNull TextView tvLikeMe, @NonNull ViewPager viewPagerHeartbeat) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.tabBottom = tabBottom;
    this.tvILike = tvILike;
    this.tvLikeMe = tvLikeMe;
    this.viewPagerHeartbeat = viewPagerHeartbeat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeartbeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartbeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; with attachToParent true, a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_heartbeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeartbeatBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // fragment_find also uses the layout_title id, for a RelativeLayout. Lookups search only
      // under the given root, and here the view must be a LinearLayout.
      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tab_bottom;
      LinearLayout tabBottom = ViewBindings.findChildViewById(rootView, id);
      if (tabBottom == null) {
        break missingId;
      }

      id = R.id.tvILike;
      TextView tvILike = ViewBindings.findChildViewById(rootView, id);
      if (tvILike == null) {
        break missingId;
      }

      id = R.id.tvLikeMe;
      TextView tvLikeMe = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeMe == null) {
        break missingId;
      }

      id = R.id.view_pager_heartbeat;
      ViewPager viewPagerHeartbeat = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerHeartbeat == null) {
        break missingId;
      }

      // Both the root and the containers are LinearLayouts, but only the root is cast here; each
      // child was already cast on assignment during its lookup.
      return new FragmentHeartbeatBinding((LinearLayout) rootView, layoutTitle, tabBottom, tvILike,
          tvLikeMe, viewPagerHeartbeat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
