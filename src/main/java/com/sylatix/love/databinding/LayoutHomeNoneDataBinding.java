/*
 * Binds the layout_home_none_data layout to typed view references. inflate builds the view tree
 * and hands its root to bind, which looks up the single button and wraps the root and the button
 * in a new instance. If the button is absent, bind throws a NullPointerException naming the
 * resource, so a returned binding always has every field set.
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

public final class LayoutHomeNoneDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPerfectInfo;

  private LayoutHomeNoneDataBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPerfectInfo) {
    this.rootView = rootView;
    this.btnPerfectInfo = btnPerfectInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeNoneDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeNoneDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be resolved against it; false
    // delays attaching, and addView below attaches only when asked, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_home_none_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeNoneDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnPerfectInfo;
      Button btnPerfectInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnPerfectInfo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new LayoutHomeNoneDataBinding((LinearLayout) rootView, btnPerfectInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
