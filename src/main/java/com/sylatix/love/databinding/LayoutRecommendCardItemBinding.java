/*
 * Gives typed access to the views of the layout_recommend_card_item layout, whose root is a
 * CardView holding six ImageViews, a LinearLayout and four TextViews. The inflate overloads
 * inflate the layout and hand the root to bind. bind resolves each child by id in field order and
 * constructs the instance only when all are found; otherwise it throws a NullPointerException with
 * the first missing id's name. Unlike the other children, cvInfo is not looked up: it is the root
 * itself.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;

public final class LayoutRecommendCardItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView and getRoot(), because bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final CardView cvInfo;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivNope;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout layoutScore;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  private LayoutRecommendCardItemBinding(@NonNull CardView rootView, @NonNull CardView cvInfo,
      @NonNull ImageView ivChat, @NonNull ImageView ivHot, @NonNull ImageView ivLike,
      @NonNull ImageView ivNope, @NonNull ImageView ivPhoto, @NonNull ImageView ivVip,
      @NonNull LinearLayout layoutScore, @NonNull TextView tvInfo, @NonNull TextView tvLocation,
      @NonNull TextView tvName, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.cvInfo = cvInfo;
    this.ivChat = ivChat;
    this.ivHot = ivHot;
    this.ivLike = ivLike;
    this.ivNope = ivNope;
    this.ivPhoto = ivPhoto;
    this.ivVip = ivVip;
    this.layoutScore = layoutScore;
    this.tvInfo = tvInfo;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card root receives no LayoutParams from its layout_ attributes
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the card itself rather than the parent; when
    // attachToParent is true the card is attached just below, which then needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_recommend_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendCardItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first records its id, so a failed lookup breaks out with id naming that view;
    // the first absent view in field order is the one reported.
    missingId: {
      // A plain cast with no lookup and no null check, so cvInfo can never be the reported missing
      // view; a root that is not a CardView throws ClassCastException here.
      CardView cvInfo = (CardView) rootView;

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_hot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_nope;
      ImageView ivNope = ViewBindings.findChildViewById(rootView, id);
      if (ivNope == null) {
        break missingId;
      }

      // The photo view uses R.id.ivPhoto, while the other ids in this layout use underscores.
      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layout_score;
      LinearLayout layoutScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      return new LayoutRecommendCardItemBinding((CardView) rootView, cvInfo, ivChat, ivHot, ivLike,
          ivNope, ivPhoto, ivVip, layoutScore, tvInfo, tvLocation, tvName, tvScore);
    }
    // Only reached after a break; getResourceName turns the stored id into a readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
