/*
 * Binds layout_pay_type_item, a RelativeLayout root holding a RadioButton rb_type and a TextView
 * tv_type. inflate inflates unattached, optionally attaches, and hands off to bind. bind looks up
 * both views in that order and builds the binding; the first view not found aborts with a
 * NullPointerException carrying its resource name.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;

public final class LayoutPayTypeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton rbType;

  @NonNull
  public final TextView tvType;

  private LayoutPayTypeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton rbType, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.rbType = rbType;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pay_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayTypeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order matters only for error reporting: if both views are missing, id is still
      // R.id.rb_type at the break, so only rb_type is named.
      id = R.id.rb_type;
      RadioButton rbType = ViewBindings.findChildViewById(rootView, id);
      if (rbType == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new LayoutPayTypeItemBinding((RelativeLayout) rootView, rbType, tvType);
    }
    // id here is whichever lookup just failed; it is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
