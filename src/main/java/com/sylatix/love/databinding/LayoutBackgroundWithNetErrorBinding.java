/*
 * Binds layout_background_with_net_error: the LinearLayout root plus a refresh button, found by id
 * under that root. bind requires btn_refresh and throws with its resource name when it is absent.
 * layoutNetError is not looked up but is the root view itself, so rootView and layoutNetError name
 * one object.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;

public final class LayoutBackgroundWithNetErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final LinearLayout layoutNetError;

  private LayoutBackgroundWithNetErrorBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRefresh, @NonNull LinearLayout layoutNetError) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.layoutNetError = layoutNetError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBackgroundWithNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBackgroundWithNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is left to the addView step, so the
    // overload without a parent works with attachToParent false.
    View root = inflater.inflate(R.layout.layout_background_with_net_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBackgroundWithNetErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_refresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      // The root is the layout_net_error view, so this reuses rootView instead of doing a lookup;
      // a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout layoutNetError = (LinearLayout) rootView;

      return new LayoutBackgroundWithNetErrorBinding((LinearLayout) rootView, btnRefresh,
          layoutNetError);
    }
    // Reached only when btn_refresh is missing, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
