/*
 * Binds the message screen's LinearLayout root to a right-side image, a permission header, a
 * swipeable message list and a title text. Bind resolves these in order. The permission header is
 * found as a plain view and wrapped in its own binding. Any missing child stops binding with a
 * NullPointerException that names its ID.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRight;

  /**
   * A nested binding over the layoutPermission child; the header's inner views are reached through
   * this object.
   */
  @NonNull
  public final LayoutMessageHeadWithPermissionBinding layoutPermission;

  @NonNull
  public final SwipeRecyclerView rvMessage;

  @NonNull
  public final TextView tvTitle;

  private FragmentMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRight,
      @NonNull LayoutMessageHeadWithPermissionBinding layoutPermission,
      @NonNull SwipeRecyclerView rvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.layoutPermission = layoutPermission;
    this.rvMessage = rvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens by hand below, and a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.layoutPermission;
      // Only this view's presence is checked here; its children are resolved by the nested
      // binding.
      View layoutPermission = ViewBindings.findChildViewById(rootView, id);
      if (layoutPermission == null) {
        break missingId;
      }
      // Called before rvMessage and tvTitle are searched, so an exception from the nested bind
      // surfaces first and bypasses the message built below.
      LayoutMessageHeadWithPermissionBinding binding_layoutPermission = LayoutMessageHeadWithPermissionBinding.bind(layoutPermission);

      id = R.id.rvMessage;
      SwipeRecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Cast to LinearLayout; a root of another type throws ClassCastException.
      return new FragmentMessageBinding((LinearLayout) rootView, ivRight, binding_layoutPermission,
          rvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
