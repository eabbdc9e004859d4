/*
 * Binds the membership screen's layout, a RelativeLayout root, to thirteen typed children: the
 * open button, two license links, a back arrow, a round avatar, content and info sections, a title
 * area, a price list and four text views. The inflate methods build the tree and call bind, which
 * checks the children one after another in a fixed order. It returns an instance only if all of
 * them are found. The first missing child ends the search and its ID's resource name goes into a
 * NullPointerException, so later children are never looked up.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;
import com.sylatix.love.common.round.CircleImageView;

public final class FragmentMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final TextView btnPrivacyLicenses;

  @NonNull
  public final TextView btnUserLicenses;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as CircleImageView, so the view carrying iv_face must be that class or a subclass.
   */
  @NonNull
  public final CircleImageView ivFace;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final RelativeLayout layoutTitle;

  /**
   * Only the view reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipInfo;

  private FragmentMemberBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOpen,
      @NonNull TextView btnPrivacyLicenses, @NonNull TextView btnUserLicenses,
      @NonNull ImageView ivBack, @NonNull CircleImageView ivFace,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutInfo,
      @NonNull RelativeLayout layoutTitle, @NonNull RecyclerView rvPrice, @NonNull TextView tvCopy,
      @NonNull TextView tvName, @NonNull TextView tvTitle, @NonNull TextView tvVipInfo) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.btnPrivacyLicenses = btnPrivacyLicenses;
    this.btnUserLicenses = btnUserLicenses;
    this.ivBack = ivBack;
    this.ivFace = ivFace;
    this.layoutContent = layoutContent;
    this.layoutInfo = layoutInfo;
    this.layoutTitle = layoutTitle;
    this.rvPrice = rvPrice;
    this.tvCopy = tvCopy;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvVipInfo = tvVipInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the returned root is
    // not yet in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the root view, not the parent, is returned for bind;
    // attaching is done by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups share id, and each assignment comes before its search, so at a break id is
    // exactly the ID that returned null. Example: if tv_copy is absent, nine lookups succeed, the
    // tenth breaks, and tv_name, tvTitle and tv_vip_info are never searched.
    missingId: {
      id = R.id.btn_open;
      Button btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btnPrivacyLicenses;
      TextView btnPrivacyLicenses = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyLicenses == null) {
        break missingId;
      }

      id = R.id.btnUserLicenses;
      TextView btnUserLicenses = ViewBindings.findChildViewById(rootView, id);
      if (btnUserLicenses == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_face;
      // The found view is cast to CircleImageView on assignment, so a plain ImageView with this ID
      // throws ClassCastException rather than taking the missingId path.
      CircleImageView ivFace = ViewBindings.findChildViewById(rootView, id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rv_price;
      RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_info;
      TextView tvVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVipInfo == null) {
        break missingId;
      }

      // All thirteen children were found when control gets here; the root is cast to
      // RelativeLayout, which throws ClassCastException for any other root type.
      return new FragmentMemberBinding((RelativeLayout) rootView, btnOpen, btnPrivacyLicenses,
          btnUserLicenses, ivBack, ivFace, layoutContent, layoutInfo, layoutTitle, rvPrice, tvCopy,
          tvName, tvTitle, tvVipInfo);
    }
    // Only reachable by a break, with id still holding the ID whose lookup returned null;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
