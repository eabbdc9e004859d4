/*
 * Holds typed references to the views of the fragment_mine_edit_info layout, whose root is a
 * RelativeLayout. It follows the same pattern as the other binding: inflate inflates the layout
 * and passes the root to bind. bind resolves every required child in a fixed order and constructs
 * the object only when all of them exist. Unlike the base-info binding, it has no nested binding,
 * and the avatar is looked up as the app's CircleImageView. Resource IDs mix snake_case and
 * camelCase, but the field names are always camelCase.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;
import com.sylatix.love.common.round.CircleImageView;

/**
 * Every public field is final and non-null, because the private constructor is reached only from
 * bind after all lookups succeed.
 */
public final class FragmentMineEditInfoBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout, so a layout with any other root type throws
   * ClassCastException when it is bound.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CircleImageView, so the layout element with iv_avatar must be that class or a
   * subclass, or the lookup assignment fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivSemicircle;

  @NonNull
  public final LinearLayout layoutEditBasicInfo;

  @NonNull
  public final LinearLayout layoutEditSpouseInfo;

  @NonNull
  public final RelativeLayout layoutHead;

  @NonNull
  public final RelativeLayout layoutIntro;

  @NonNull
  public final RelativeLayout layoutStatus;

  @NonNull
  public final RelativeLayout layoutTitleBg;

  /**
   * Typed as TextView even though its name starts with "layout", so the layout element must be a
   * TextView.
   */
  @NonNull
  public final TextView layoutUploadAlbum;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBasicAbroad;

  @NonNull
  public final TextView tvBasicChild;

  @NonNull
  public final TextView tvBasicConstellation;

  @NonNull
  public final TextView tvBasicIncome;

  @NonNull
  public final TextView tvBasicLocation;

  @NonNull
  public final TextView tvBasicMaritalStates;

  @NonNull
  public final TextView tvBasicWeight;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvSpouseAge;

  @NonNull
  public final TextView tvSpouseBasicHeight;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only assigns fields. Checking arguments is left to bind.
   */
  private FragmentMineEditInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivSemicircle,
      @NonNull LinearLayout layoutEditBasicInfo, @NonNull LinearLayout layoutEditSpouseInfo,
      @NonNull RelativeLayout layoutHead, @NonNull RelativeLayout layoutIntro,
      @NonNull RelativeLayout layoutStatus, @NonNull RelativeLayout layoutTitleBg,
      @NonNull TextView layoutUploadAlbum, @NonNull TextView tvBack, @NonNull TextView tvBasicAbroad,
      @NonNull TextView tvBasicChild, @NonNull TextView tvBasicConstellation,
      @NonNull TextView tvBasicIncome, @NonNull TextView tvBasicLocation,
      @NonNull TextView tvBasicMaritalStates, @NonNull TextView tvBasicWeight,
      @NonNull TextView tvEducation, @NonNull TextView tvIntroduce, @NonNull TextView tvSpouseAge,
      @NonNull TextView tvSpouseBasicHeight, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivSemicircle = ivSemicircle;
    this.layoutEditBasicInfo = layoutEditBasicInfo;
    this.layoutEditSpouseInfo = layoutEditSpouseInfo;
    this.layoutHead = layoutHead;
    this.layoutIntro = layoutIntro;
    this.layoutStatus = layoutStatus;
    this.layoutTitleBg = layoutTitleBg;
    this.layoutUploadAlbum = layoutUploadAlbum;
    this.tvBack = tvBack;
    this.tvBasicAbroad = tvBasicAbroad;
    this.tvBasicChild = tvBasicChild;
    this.tvBasicConstellation = tvBasicConstellation;
    this.tvBasicIncome = tvBasicIncome;
    this.tvBasicLocation = tvBasicLocation;
    this.tvBasicMaritalStates = tvBasicMaritalStates;
    this.tvBasicWeight = tvBasicWeight;
    this.tvEducation = tvEducation;
    this.tvIntroduce = tvIntroduce;
    this.tvSpouseAge = tvSpouseAge;
    this.tvSpouseBasicHeight = tvSpouseBasicHeight;
    this.tvStatus = tvStatus;
  }

  /**
   * Returns the exact view handed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the caller is responsible for attaching the returned root.
   */
  @NonNull
  public static FragmentMineEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, then attaches it by hand
    // when asked. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_mine_edit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineEditInfoBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing ID survives the break for the error message.
    int id;
    // A failed lookup jumps past the return to the throw. Because the checks run in order, when
    // several views are missing only the first is named: if both iv_semicircle and tvStatus are
    // absent, the error names iv_semicircle.
    missingId: {
      // The XML ID iv_avatar is snake_case while the field is ivAvatar. Renaming the ID in the
      // layout changes the R.id constant this line refers to.
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_semicircle;
      ImageView ivSemicircle = ViewBindings.findChildViewById(rootView, id);
      if (ivSemicircle == null) {
        break missingId;
      }

      id = R.id.layout_edit_basic_info;
      LinearLayout layoutEditBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditBasicInfo == null) {
        break missingId;
      }

      id = R.id.layout_edit_spouse_info;
      LinearLayout layoutEditSpouseInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditSpouseInfo == null) {
        break missingId;
      }

      id = R.id.layout_head;
      RelativeLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.layout_intro;
      RelativeLayout layoutIntro = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntro == null) {
        break missingId;
      }

      // This ID is camelCase while the IDs on either side are snake_case, so both spellings must
      // stay in step with the layout.
      id = R.id.layoutStatus;
      RelativeLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_title_bg;
      RelativeLayout layoutTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBg == null) {
        break missingId;
      }

      id = R.id.layout_upload_album;
      TextView layoutUploadAlbum = ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadAlbum == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvBasicAbroad;
      TextView tvBasicAbroad = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicAbroad == null) {
        break missingId;
      }

      id = R.id.tvBasicChild;
      TextView tvBasicChild = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicChild == null) {
        break missingId;
      }

      id = R.id.tvBasicConstellation;
      TextView tvBasicConstellation = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicConstellation == null) {
        break missingId;
      }

      id = R.id.tvBasicIncome;
      TextView tvBasicIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicIncome == null) {
        break missingId;
      }

      id = R.id.tvBasicLocation;
      TextView tvBasicLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicLocation == null) {
        break missingId;
      }

      id = R.id.tvBasicMaritalStates;
      TextView tvBasicMaritalStates = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicMaritalStates == null) {
        break missingId;
      }

      id = R.id.tvBasicWeight;
      TextView tvBasicWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicWeight == null) {
        break missingId;
      }

      id = R.id.tvEducation;
      TextView tvEducation = ViewBindings.findChildViewById(rootView, id);
      if (tvEducation == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tvSpouseAge;
      TextView tvSpouseAge = ViewBindings.findChildViewById(rootView, id);
      if (tvSpouseAge == null) {
        break missingId;
      }

      id = R.id.tvSpouseBasicHeight;
      TextView tvSpouseBasicHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvSpouseBasicHeight == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // rootView is cast only after every child is found, so a root of the wrong type fails here
      // and not earlier.
      return new FragmentMineEditInfoBinding((RelativeLayout) rootView, ivAvatar, ivSemicircle,
          layoutEditBasicInfo, layoutEditSpouseInfo, layoutHead, layoutIntro, layoutStatus,
          layoutTitleBg, layoutUploadAlbum, tvBack, tvBasicAbroad, tvBasicChild,
          tvBasicConstellation, tvBasicIncome, tvBasicLocation, tvBasicMaritalStates,
          tvBasicWeight, tvEducation, tvIntroduce, tvSpouseAge, tvSpouseBasicHeight, tvStatus);
    }
    // Reached only after a break. It converts the remembered integer ID into its resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by that resource name, so a
    // missing tvEducation is reported by name rather than as a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
