/*
 * Holds the views of layout_selection_none_data, which are a button, a nested linear layout and a
 * tips text, each found once by ID. Callers get a holder from either inflate overload or from bind
 * on a view they already inflated, and both inflate paths end in bind. The lookups run in a fixed
 * order and stop at the first missing view, whose resource name goes into the thrown exception.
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

public final class LayoutSelectionNoneDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPerfectInfo;

  /**
   * Found as a child by its own ID, so it is a separate view from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout layoutNone;

  @NonNull
  public final TextView tvTips;

  private LayoutSelectionNoneDataBinding(@NonNull LinearLayout rootView,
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
  public static LayoutSelectionNoneDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectionNoneDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent supplies only layout parameters and the addView below does
    // the attaching when requested.
    View root = inflater.inflate(R.layout.layout_selection_none_data, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent cannot succeed, so callers must pass a parent in
      // that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectionNoneDataBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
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

      // Reached only when all three lookups succeeded. The cast requires the inflated root to be a
      // LinearLayout.
      return new LayoutSelectionNoneDataBinding((LinearLayout) rootView, btnPerfectInfo, layoutNone,
          tvTips);
    }
    // If btnPerfectInfo was found but layout_none was not, id holds R.id.layout_none and tv_tips
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
