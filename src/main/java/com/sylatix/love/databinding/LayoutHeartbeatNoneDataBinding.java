/*
 * Wraps the layout_heartbeat_none_data layout as typed fields: a LinearLayout root holding a
 * button, an inner LinearLayout and a text view. Either inflate overload builds the view tree and
 * hands the root to bind. bind resolves the three children by id and throws if any is absent, so a
 * returned binding never has a null field.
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

public final class LayoutHeartbeatNoneDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPerfectInfo;

  @NonNull
  public final LinearLayout layoutNone;

  @NonNull
  public final TextView tvTips;

  private LayoutHeartbeatNoneDataBinding(@NonNull LinearLayout rootView,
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
  public static LayoutHeartbeatNoneDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeartbeatNoneDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach forced off gives the root the parent's layout params.
    // The optional addView then attaches it, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_heartbeat_none_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeartbeatNoneDataBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The resource id is btnPerfectInfo as written, in camel case, unlike the underscore ids of
      // the other two children here.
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

      // The root must be a LinearLayout for this cast to succeed. It is exposed both through
      // getRoot and separately from the inner layoutNone.
      return new LayoutHeartbeatNoneDataBinding((LinearLayout) rootView, btnPerfectInfo, layoutNone,
          tvTips);
    }
    // For example, when btnPerfectInfo and layout_none resolve but tv_tips does not, id was last
    // set to R.id.tv_tips, so the message names tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
