/*
 * Gives typed, final access to the views of the fragment_detail layout, so callers need no
 * per-view id lookups. Both inflate overloads create the view tree and pass it to bind, which is
 * the only way to get an instance. bind looks up every required id under the root in a fixed order
 * and, only when all are present, passes them to the private constructor. If any lookup fails, no
 * binding is created and a NullPointerException naming the first missing id is thrown. The root
 * itself must be a RelativeLayout, and getRoot returns that same object for the fragment to use as
 * its view.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;
import com.sylatix.love.common.cardview.ShadowCardView;
import com.sylatix.love.common.extextview.ExpandTextView;
import com.youth.banner.Banner;

public final class FragmentDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot. Its type means the
   * layout's top element must be a RelativeLayout or a subclass, otherwise the cast in bind fails.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and non-null once the object exists, because bind calls the
   * constructor only after every lookup has returned a view. Callers can use these fields without
   * null checks.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivChat;

  @NonNull
  public final ImageView ivEducation;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ImageView ivIdentity;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ShadowCardView layoutEducationState;

  @NonNull
  public final RelativeLayout layoutIdentityInfo;

  @NonNull
  public final ShadowCardView layoutIdentityState;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final FrameLayout layoutScore;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final ShadowCardView layoutVideoState;

  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final RecyclerView rvBasicInfo;

  @NonNull
  public final RecyclerView rvRequireInfo;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardNum;

  @NonNull
  public final TextView tvEducationStatus;

  @NonNull
  public final TextView tvIdentityStatus;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRequireMore;

  @NonNull
  public final TextView tvScore;

  /**
   * Declared as ExpandTextView rather than TextView, so the element with id tvTaSay must be that
   * class or a subclass. Anything else fails with a ClassCastException inside bind.
   */
  @NonNull
  public final ExpandTextView tvTaSay;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final TextView tvVideoStatus;

  @NonNull
  public final ImageView zoomView;

  /**
   * Private so that bind is the only creator. It copies the arguments into fields without checking
   * them and relies on bind to have verified each one.
   */
  private FragmentDetailBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull ImageView ivBack, @NonNull AppCompatImageView ivChat, @NonNull ImageView ivEducation,
      @NonNull ImageView ivHot, @NonNull ImageView ivIdentity, @NonNull AppCompatImageView ivLike,
      @NonNull ImageView ivRight, @NonNull ImageView ivVideo, @NonNull ImageView ivVip,
      @NonNull LinearLayout layoutBottom, @NonNull ShadowCardView layoutEducationState,
      @NonNull RelativeLayout layoutIdentityInfo, @NonNull ShadowCardView layoutIdentityState,
      @NonNull LinearLayout layoutInfo, @NonNull FrameLayout layoutScore,
      @NonNull RelativeLayout layoutTitle, @NonNull ShadowCardView layoutVideoState,
      @NonNull RecyclerView rvAlbum, @NonNull RecyclerView rvBasicInfo,
      @NonNull RecyclerView rvRequireInfo, @NonNull NestedScrollView svContent,
      @NonNull RelativeLayout title, @NonNull TextView tvCardName, @NonNull TextView tvCardNum,
      @NonNull TextView tvEducationStatus, @NonNull TextView tvIdentityStatus,
      @NonNull TextView tvLocation, @NonNull TextView tvMore, @NonNull TextView tvName,
      @NonNull TextView tvRequireMore, @NonNull TextView tvScore, @NonNull ExpandTextView tvTaSay,
      @NonNull TextView tvUid, @NonNull TextView tvVideoStatus, @NonNull ImageView zoomView) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivBack = ivBack;
    this.ivChat = ivChat;
    this.ivEducation = ivEducation;
    this.ivHot = ivHot;
    this.ivIdentity = ivIdentity;
    this.ivLike = ivLike;
    this.ivRight = ivRight;
    this.ivVideo = ivVideo;
    this.ivVip = ivVip;
    this.layoutBottom = layoutBottom;
    this.layoutEducationState = layoutEducationState;
    this.layoutIdentityInfo = layoutIdentityInfo;
    this.layoutIdentityState = layoutIdentityState;
    this.layoutInfo = layoutInfo;
    this.layoutScore = layoutScore;
    this.layoutTitle = layoutTitle;
    this.layoutVideoState = layoutVideoState;
    this.rvAlbum = rvAlbum;
    this.rvBasicInfo = rvBasicInfo;
    this.rvRequireInfo = rvRequireInfo;
    this.svContent = svContent;
    this.title = title;
    this.tvCardName = tvCardName;
    this.tvCardNum = tvCardNum;
    this.tvEducationStatus = tvEducationStatus;
    this.tvIdentityStatus = tvIdentityStatus;
    this.tvLocation = tvLocation;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvRequireMore = tvRequireMore;
    this.tvScore = tvScore;
    this.tvTaSay = tvTaSay;
    this.tvUid = tvUid;
    this.tvVideoStatus = tvVideoStatus;
    this.zoomView = zoomView;
  }

  /**
   * Returns the same root view that was passed to bind, typed as RelativeLayout so callers get the
   * concrete class without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the inflated root gets no layout parameters from a container and is not
   * attached anywhere, so the caller decides where getRoot() ends up.
   */
  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. parent may be null only when attachToParent is false,
   * because attaching calls parent.addView and would throw a NullPointerException on a null
   * parent.
   */
  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters here.
    // Attaching, when requested, happens explicitly below, and the returned root is always the
    // layout's own top view, never the parent.
    View root = inflater.inflate(R.layout.fragment_detail, parent, false);
    if (attachToParent) {
      // Added as the parent's last child before bind runs, so the view is already in the parent
      // when its children are looked up.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated view tree, from either inflate overload or from elsewhere, and
   * checks that every required id is present beneath rootView. Views are matched by id only, and
   * one missing view aborts the whole bind.
   */
  @NonNull
  public static FragmentDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in the order the fields are declared, and the first absent one is the one
      // reported. If both iv_chat and tv_name are missing, the error names iv_chat and tv_name is
      // never looked up.
      id = R.id.banner;
      // findChildViewById is generic, so the result is cast to the variable's type on assignment.
      // A view that has the right id but a different class throws ClassCastException here instead
      // of taking the missing-view path.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      AppCompatImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_education;
      ImageView ivEducation = ViewBindings.findChildViewById(rootView, id);
      if (ivEducation == null) {
        break missingId;
      }

      id = R.id.iv_hot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.iv_identity;
      ImageView ivIdentity = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentity == null) {
        break missingId;
      }

      id = R.id.iv_like;
      AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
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

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_education_state;
      ShadowCardView layoutEducationState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEducationState == null) {
        break missingId;
      }

      id = R.id.layout_identity_info;
      RelativeLayout layoutIdentityInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutIdentityInfo == null) {
        break missingId;
      }

      id = R.id.layout_identity_state;
      ShadowCardView layoutIdentityState = ViewBindings.findChildViewById(rootView, id);
      if (layoutIdentityState == null) {
        break missingId;
      }

      // The id names mix styles: layoutInfo and layoutTitle against layout_score and the rest.
      // Each R.id constant must match the id exactly as spelled in the layout.
      id = R.id.layoutInfo;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_score;
      FrameLayout layoutScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_video_state;
      ShadowCardView layoutVideoState = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoState == null) {
        break missingId;
      }

      id = R.id.rv_album;
      RecyclerView rvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbum == null) {
        break missingId;
      }

      id = R.id.rv_basic_info;
      RecyclerView rvBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvBasicInfo == null) {
        break missingId;
      }

      id = R.id.rv_require_info;
      RecyclerView rvRequireInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvRequireInfo == null) {
        break missingId;
      }

      id = R.id.sv_content;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_card_num;
      TextView tvCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNum == null) {
        break missingId;
      }

      id = R.id.tv_education_status;
      TextView tvEducationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEducationStatus == null) {
        break missingId;
      }

      id = R.id.tv_identity_status;
      TextView tvIdentityStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityStatus == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_require_more;
      TextView tvRequireMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRequireMore == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvTaSay;
      ExpandTextView tvTaSay = ViewBindings.findChildViewById(rootView, id);
      if (tvTaSay == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.tv_video_status;
      TextView tvVideoStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoStatus == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means all thirty-six child views were
      // found.
      id = R.id.zoom_view;
      ImageView zoomView = ViewBindings.findChildViewById(rootView, id);
      if (zoomView == null) {
        break missingId;
      }

      // The root is cast only now, after all lookups, so a root of the wrong class is reported as
      // a ClassCastException and never as a missing view.
      return new FragmentDetailBinding((RelativeLayout) rootView, banner, ivBack, ivChat,
          ivEducation, ivHot, ivIdentity, ivLike, ivRight, ivVideo, ivVip, layoutBottom,
          layoutEducationState, layoutIdentityInfo, layoutIdentityState, layoutInfo, layoutScore,
          layoutTitle, layoutVideoState, rvAlbum, rvBasicInfo, rvRequireInfo, svContent, title,
          tvCardName, tvCardNum, tvEducationStatus, tvIdentityStatus, tvLocation, tvMore, tvName,
          tvRequireMore, tvScore, tvTaSay, tvUid, tvVideoStatus, zoomView);
    }
    // Reached only through a break, so id holds the first missing view's id. getResourceName turns
    // it into the package:type/entry form, ending for example in id/iv_back, and throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, and the exception leaves bind
    // before any binding object is created, so no partly filled instance escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
