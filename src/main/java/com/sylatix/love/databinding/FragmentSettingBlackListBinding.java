/*
 * Binds the views of the blacklist settings screen: an empty-state layout, a swipeable list, the
 * refresh layout around it and an included white title bar. inflate inflates the layout and passes
 * the root to bind, which finds each child by id and throws naming the first one missing. The root
 * is a RelativeLayout, and the title bar is held as its own nested binding.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentSettingBlackListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutBlackNoneData;

  @NonNull
  public final SwipeRecyclerView rvBlacklist;

  @NonNull
  public final SmartRefreshLayout srlBlacklist;

  /**
   * A nested binding built from the included title view, not the raw View itself.
   */
  @NonNull
  public final LayoutWhiteTitleBinding titlebar;

  private FragmentSettingBlackListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutBlackNoneData, @NonNull SwipeRecyclerView rvBlacklist,
      @NonNull SmartRefreshLayout srlBlacklist, @NonNull LayoutWhiteTitleBinding titlebar) {
    this.rootView = rootView;
    this.layoutBlackNoneData = layoutBlackNoneData;
    this.rvBlacklist = rvBlacklist;
    this.srlBlacklist = srlBlacklist;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens through the explicit addView, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_setting_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBlackListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block sends any missing view to the throw below, with id left at the first id
    // whose lookup returned null.
    missingId: {
      id = R.id.layout_black_none_data;
      LinearLayout layoutBlackNoneData = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlackNoneData == null) {
        break missingId;
      }

      id = R.id.rv_blacklist;
      SwipeRecyclerView rvBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (rvBlacklist == null) {
        break missingId;
      }

      id = R.id.srl_blacklist;
      SmartRefreshLayout srlBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (srlBlacklist == null) {
        break missingId;
      }

      id = R.id.titlebar;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // Wraps the included title bar in its own binding before the object is assembled.
      LayoutWhiteTitleBinding binding_titlebar = LayoutWhiteTitleBinding.bind(titlebar);

      // All four lookups succeeded; the cast requires the layout's root element to be a
      // RelativeLayout.
      return new FragmentSettingBlackListBinding((RelativeLayout) rootView, layoutBlackNoneData,
          rvBlacklist, srlBlacklist, binding_titlebar);
    }
    // Example: if rv_blacklist is missing, the checks stop there even if later ids are also
    // absent, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
