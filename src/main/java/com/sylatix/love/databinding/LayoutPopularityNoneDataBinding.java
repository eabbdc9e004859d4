/*
 * Binds layout_popularity_none_data, a LinearLayout holding a Button btnPerfectInfo, a
 * LinearLayout layout_none and a TextView tv_tips. inflate inflates unattached, optionally adds
 * the root to a parent, then calls bind. bind resolves the three views in that order and returns a
 * binding only when all of them are found.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;

public final class LayoutPopularityNoneDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPerfectInfo;

  @NonNull
  public final LinearLayout layoutNone;

  @NonNull
  public final TextView tvTips;

  private LayoutPopularityNoneDataBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPerfectInfo, @NonNull LinearLayout layoutNone, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnPerfectInfo = btnPerfectInfo;
    this.layoutNone = layoutNone;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopularityNoneDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopularityNoneDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_popularity_none_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopularityNoneDataBinding bind(@NonNull View rootView) {
    // id sits outside the labeled block so it keeps the id of the failed lookup once control
    // breaks out.
    int id;
    missingId: {
      // The first failed lookup ends the block. For example, if btnPerfectInfo is found but
      // layout_none is not, id is R.id.layout_none at the break and tv_tips is never searched.
      id = R.id.btnPerfectInfo;
      Button btnPerfectInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnPerfectInfo == null) {
        break missingId;
      }

      id = R.id.layout_none;
      LinearLayout layoutNone = ViewBindings.findChildViewById(rootView, id);
      if (layoutNone == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // All three views are non-null here; the cast requires a LinearLayout root, or a
      // ClassCastException is thrown.
      return new LayoutPopularityNoneDataBinding((LinearLayout) rootView, btnPerfectInfo,
          layoutNone, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
