/*
 * Holds typed references to every view the fragment_auth_identity_artificial layout needs, so
 * callers read fields instead of searching the tree themselves. Control enters through inflate,
 * which builds the view tree and hands it to bind; bind can also be called directly on a tree that
 * is already inflated. bind looks up each id in a fixed order, stops at the first one that is
 * absent and throws with its resource name, so a returned instance always has every field
 * non-null. The title bar include is wrapped in its own LayoutWhiteTitleBinding rather than kept
 * as a raw View.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;
import com.sylatix.love.common.edittext.ClearEditText;
import com.sylatix.love.common.round.CircleImageView;

/**
 * Instances come only from bind, since the constructor is private; every field is final and set
 * once there.
 */
public final class FragmentAuthIdentityArtificialBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * LinearLayout; bind casts the root it is given to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final ClearEditText etCard;

  @NonNull
  public final ClearEditText etName;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final CircleImageView ivImg;

  @NonNull
  public final RelativeLayout layoutAdd;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * This is a nested binding for the included title bar, so its child views are reached through
   * this object rather than through fields here.
   */
  @NonNull
  public final LayoutWhiteTitleBinding titlebar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvIdentityWechat;

  private FragmentAuthIdentityArtificialBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCommit, @NonNull ClearEditText etCard, @NonNull ClearEditText etName,
      @NonNull ImageView ivAdd, @NonNull CircleImageView ivImg,
      @NonNull RelativeLayout layoutAdd, @NonNull LinearLayout layoutBottom,
      @NonNull LayoutWhiteTitleBinding titlebar, @NonNull TextView tvAdd,
      @NonNull TextView tvBottom, @NonNull TextView tvCopy, @NonNull TextView tvIdentityWechat) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etCard = etCard;
    this.etName = etName;
    this.ivAdd = ivAdd;
    this.ivImg = ivImg;
    this.layoutAdd = layoutAdd;
    this.layoutBottom = layoutBottom;
    this.titlebar = titlebar;
    this.tvAdd = tvAdd;
    this.tvBottom = tvBottom;
    this.tvCopy = tvCopy;
    this.tvIdentityWechat = tvIdentityWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthIdentityArtificialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthIdentityArtificialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root;
    // attaching is always false here and is left to the next step.
    View root = inflater.inflate(R.layout.fragment_auth_identity_artificial, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthIdentityArtificialBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    // Lookups run in field order, so when several ids are missing the error names the first. For
    // example, if et_card and tv_copy are both absent, the message names et_card.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_card;
      ClearEditText etCard = ViewBindings.findChildViewById(rootView, id);
      if (etCard == null) {
        break missingId;
      }

      id = R.id.et_name;
      ClearEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_img;
      CircleImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.layout_add;
      RelativeLayout layoutAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdd == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.titlebar;
      // The include is found as a plain View because only its id is checked here; the next step
      // turns it into a nested binding.
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // If LayoutWhiteTitleBinding.bind throws, the exception leaves this method before tv_add and
      // the lookups after it run.
      LayoutWhiteTitleBinding binding_titlebar = LayoutWhiteTitleBinding.bind(titlebar);

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_identity_wechat;
      TextView tvIdentityWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityWechat == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other root type fails
      // here with a ClassCastException even after every lookup succeeded.
      return new FragmentAuthIdentityArtificialBinding((LinearLayout) rootView, btnCommit, etCard,
          etName, ivAdd, ivImg, layoutAdd, layoutBottom, binding_titlebar, tvAdd, tvBottom, tvCopy,
          tvIdentityWechat);
    }
    // This line is reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
