/*
 * Gives typed access to the views of the layout_popularity_without_permission layout: a
 * LinearLayout root holding a Button, five ImageViews, an inner LinearLayout, a RecyclerView and
 * five TextViews. The inflate overloads inflate the layout and delegate to bind, which resolves
 * all thirteen children by id before calling the private constructor. If any child is missing, no
 * instance is created and a NullPointerException naming the first missing id is thrown. The
 * avatar, badge, info and time views use the same id constants as the user-info item layout, but
 * the name view here uses R.id.tvName.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;

public final class LayoutPopularityWithoutPermissionBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; every public field is a final descendant found by bind, so one
   * binding always points at one inflated tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnVip;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivEducation;

  @NonNull
  public final ImageView ivIdentity;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout layoutTop;

  /**
   * Only a reference to the RecyclerView; this class sets no adapter or layout manager, so callers
   * must do that before it can show items.
   */
  @NonNull
  public final RecyclerView rvMemberList;

  @NonNull
  public final TextView tvConform;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  private LayoutPopularityWithoutPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnVip, @NonNull ImageView ivAvatar, @NonNull ImageView ivEducation,
      @NonNull ImageView ivIdentity, @NonNull ImageView ivVideo, @NonNull ImageView ivVip,
      @NonNull LinearLayout layoutTop, @NonNull RecyclerView rvMemberList,
      @NonNull TextView tvConform, @NonNull TextView tvInfo, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnVip = btnVip;
    this.ivAvatar = ivAvatar;
    this.ivEducation = ivEducation;
    this.ivIdentity = ivIdentity;
    this.ivVideo = ivVideo;
    this.ivVip = ivVip;
    this.layoutTop = layoutTop;
    this.rvMemberList = rvMemberList;
    this.tvConform = tvConform;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopularityWithoutPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes produce no LayoutParams until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopularityWithoutPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root rather than
    // the parent; attaching, when asked, is done separately with addView.
    View root = inflater.inflate(R.layout.layout_popularity_without_permission, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopularityWithoutPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order of the fields, and id is assigned before each one, so breaking out
    // of this block leaves id set to the first view that was not found.
    missingId: {
      id = R.id.btnVip;
      Button btnVip = ViewBindings.findChildViewById(rootView, id);
      if (btnVip == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_education;
      ImageView ivEducation = ViewBindings.findChildViewById(rootView, id);
      if (ivEducation == null) {
        break missingId;
      }

      id = R.id.iv_identity;
      ImageView ivIdentity = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentity == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.rvMemberList;
      RecyclerView rvMemberList = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberList == null) {
        break missingId;
      }

      id = R.id.tv_conform;
      TextView tvConform = ViewBindings.findChildViewById(rootView, id);
      if (tvConform == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // This layout names the title view tvName, not tv_name as the user-info item layout does.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a LinearLayout.
      return new LayoutPopularityWithoutPermissionBinding((LinearLayout) rootView, btnVip, ivAvatar,
          ivEducation, ivIdentity, ivVideo, ivVip, layoutTop, rvMemberList, tvConform, tvInfo,
          tvName, tvNum, tvTime);
    }
    // Reached only via break; the resource name of the missing id, not the raw integer, goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
