/*
 * Wraps the fragment_setting_about layout, whose root must be a RelativeLayout and which exposes
 * only the layout_top LinearLayout. inflate builds the tree and passes it to bind. bind checks
 * that single child and then constructs the object.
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

public final class FragmentSettingAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutTop;

  private FragmentSettingAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutTop) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setting_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingAboutBinding bind(@NonNull View rootView) {
    // With only one required child, a direct null check replaces the labeled block used for
    // multi-view layouts. The thrown message still carries the resource name.
    int id = R.id.layout_top;
    LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
    if (layoutTop == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only if layout_top was found; the cast throws ClassCastException if the root is not
    // a RelativeLayout.
    return new FragmentSettingAboutBinding((RelativeLayout) rootView, layoutTop);
  }
}
