/*
 * Binds the layout_say_hi_user_item layout, a RelativeLayout root holding one CircleImageView.
 * inflate delegates to bind, which returns an instance only when that child exists and otherwise
 * throws a NullPointerException naming its id.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;
import com.sylatix.love.common.round.CircleImageView;

public final class LayoutSayHiUserItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Never null: bind throws before construction if no view with the ivWithout id is found under
   * the root.
   */
  @NonNull
  public final CircleImageView ivWithout;

  private LayoutSayHiUserItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivWithout) {
    this.rootView = rootView;
    this.ivWithout = ivWithout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSayHiUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSayHiUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root view comes back; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.layout_say_hi_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSayHiUserItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivWithout;
      // The lookup result is assigned as a CircleImageView, so a view of another type under this
      // id fails the implicit cast with ClassCastException.
      CircleImageView ivWithout = ViewBindings.findChildViewById(rootView, id);
      if (ivWithout == null) {
        break missingId;
      }

      return new LayoutSayHiUserItemBinding((RelativeLayout) rootView, ivWithout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
