/*
 * Binds layout_message_head_with_permission, a LinearLayout holding two parallel groups of views,
 * one under like ids and one under visitor ids. Each group has three CircleImageViews, a data
 * container, an empty-state container, a RelativeLayout wrapper and two text views. inflate always
 * inflates unattached, optionally adds the root to the parent, then hands off to bind. bind
 * resolves all sixteen views in a fixed order before calling the private constructor. Any missing
 * id aborts the whole bind with a NullPointerException, so callers never get a partly filled
 * binding.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;
import com.sylatix.love.common.round.CircleImageView;

public final class LayoutMessageHeadWithPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivLike1;

  @NonNull
  public final CircleImageView ivLike2;

  @NonNull
  public final CircleImageView ivLike3;

  @NonNull
  public final CircleImageView ivVisitor1;

  @NonNull
  public final CircleImageView ivVisitor2;

  @NonNull
  public final CircleImageView ivVisitor3;

  /**
   * layoutLikeData and layoutNoneLikeData are separate LinearLayouts looked up by their own ids;
   * the binding holds both and never changes their visibility itself.
   */
  @NonNull
  public final LinearLayout layoutLikeData;

  @NonNull
  public final RelativeLayout layoutLikeMe;

  @NonNull
  public final LinearLayout layoutNoneLikeData;

  @NonNull
  public final LinearLayout layoutNoneVisitorData;

  @NonNull
  public final RelativeLayout layoutVisitor;

  @NonNull
  public final LinearLayout layoutVisitorData;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvLikeNumText;

  @NonNull
  public final TextView tvVisitorNum;

  @NonNull
  public final TextView tvVisitorNumText;

  /**
   * The constructor only stores references; it is private, so instances come only from bind, which
   * has already checked every argument for null.
   */
  private LayoutMessageHeadWithPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivLike1, @NonNull CircleImageView ivLike2,
      @NonNull CircleImageView ivLike3, @NonNull CircleImageView ivVisitor1,
      @NonNull CircleImageView ivVisitor2, @NonNull CircleImageView ivVisitor3,
      @NonNull LinearLayout layoutLikeData, @NonNull RelativeLayout layoutLikeMe,
      @NonNull LinearLayout layoutNoneLikeData, @NonNull LinearLayout layoutNoneVisitorData,
      @NonNull RelativeLayout layoutVisitor, @NonNull LinearLayout layoutVisitorData,
      @NonNull TextView tvLikeNum, @NonNull TextView tvLikeNumText, @NonNull TextView tvVisitorNum,
      @NonNull TextView tvVisitorNumText) {
    this.rootView = rootView;
    this.ivLike1 = ivLike1;
    this.ivLike2 = ivLike2;
    this.ivLike3 = ivLike3;
    this.ivVisitor1 = ivVisitor1;
    this.ivVisitor2 = ivVisitor2;
    this.ivVisitor3 = ivVisitor3;
    this.layoutLikeData = layoutLikeData;
    this.layoutLikeMe = layoutLikeMe;
    this.layoutNoneLikeData = layoutNoneLikeData;
    this.layoutNoneVisitorData = layoutNoneVisitorData;
    this.layoutVisitor = layoutVisitor;
    this.layoutVisitorData = layoutVisitorData;
    this.tvLikeNum = tvLikeNum;
    this.tvLikeNumText = tvLikeNumText;
    this.tvVisitorNum = tvVisitorNum;
    this.tvVisitorNumText = tvVisitorNumText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageHeadWithPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageHeadWithPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent still supplies layout params but does not receive the
    // view; addView below attaches it only on request, and passing true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.layout_message_head_with_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageHeadWithPermissionBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, ready to be turned into a readable name.
    int id;
    // Each step below sets id first, then searches under rootView; a null result breaks out of
    // missingId, skipping every later lookup and the return.
    missingId: {
      id = R.id.iv_like1;
      CircleImageView ivLike1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLike1 == null) {
        break missingId;
      }

      id = R.id.iv_like2;
      CircleImageView ivLike2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLike2 == null) {
        break missingId;
      }

      id = R.id.iv_like3;
      CircleImageView ivLike3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLike3 == null) {
        break missingId;
      }

      // Example: if the three iv_like ids resolve but iv_visitor1 does not, id is left as
      // R.id.iv_visitor1 and the message names that entry, even if later views are missing too.
      id = R.id.iv_visitor1;
      CircleImageView ivVisitor1 = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitor1 == null) {
        break missingId;
      }

      id = R.id.iv_visitor2;
      CircleImageView ivVisitor2 = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitor2 == null) {
        break missingId;
      }

      id = R.id.iv_visitor3;
      CircleImageView ivVisitor3 = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitor3 == null) {
        break missingId;
      }

      id = R.id.layout_like_data;
      LinearLayout layoutLikeData = ViewBindings.findChildViewById(rootView, id);
      if (layoutLikeData == null) {
        break missingId;
      }

      id = R.id.layout_like_me;
      RelativeLayout layoutLikeMe = ViewBindings.findChildViewById(rootView, id);
      if (layoutLikeMe == null) {
        break missingId;
      }

      id = R.id.layout_none_like_data;
      LinearLayout layoutNoneLikeData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoneLikeData == null) {
        break missingId;
      }

      id = R.id.layout_none_visitor_data;
      LinearLayout layoutNoneVisitorData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoneVisitorData == null) {
        break missingId;
      }

      id = R.id.layout_visitor;
      RelativeLayout layoutVisitor = ViewBindings.findChildViewById(rootView, id);
      if (layoutVisitor == null) {
        break missingId;
      }

      id = R.id.layout_visitor_data;
      LinearLayout layoutVisitorData = ViewBindings.findChildViewById(rootView, id);
      if (layoutVisitorData == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_like_num_text;
      TextView tvLikeNumText = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNumText == null) {
        break missingId;
      }

      id = R.id.tv_visitor_num;
      TextView tvVisitorNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorNum == null) {
        break missingId;
      }

      id = R.id.tv_visitor_num_text;
      TextView tvVisitorNumText = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorNumText == null) {
        break missingId;
      }

      // Reaching this point means all sixteen lookups succeeded; the cast requires the layout's
      // root to be a LinearLayout.
      return new LayoutMessageHeadWithPermissionBinding((LinearLayout) rootView, ivLike1, ivLike2,
          ivLike3, ivVisitor1, ivVisitor2, ivVisitor3, layoutLikeData, layoutLikeMe,
          layoutNoneLikeData, layoutNoneVisitorData, layoutVisitor, layoutVisitorData, tvLikeNum,
          tvLikeNumText, tvVisitorNum, tvVisitorNumText);
    }
    // getResourceName gives the package, type and entry, such as a name ending in id/iv_visitor1,
    // which is clearer in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
