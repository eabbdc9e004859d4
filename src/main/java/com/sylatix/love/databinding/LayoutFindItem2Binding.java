/*
 * Binds layout_find_item2, the two-photo form of the CardView row: images ivChat, ivFace, ivPhoto1
 * and ivPhoto2, the layoutInfo container and the tvInfo and tvName texts. inflate creates the card
 * and passes it to bind. bind searches for each child by id and constructs the binding only after
 * all seven are found. cvInfo is the root card itself, so it and rootView share one object.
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

public final class LayoutFindItem2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvInfo;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final ImageView ivPhoto1;

  @NonNull
  public final ImageView ivPhoto2;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  private LayoutFindItem2Binding(@NonNull CardView rootView, @NonNull CardView cvInfo,
      @NonNull ImageView ivChat, @NonNull ImageView ivFace, @NonNull ImageView ivPhoto1,
      @NonNull ImageView ivPhoto2, @NonNull LinearLayout layoutInfo, @NonNull TextView tvInfo,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cvInfo = cvInfo;
    this.ivChat = ivChat;
    this.ivFace = ivFace;
    this.ivPhoto1 = ivPhoto1;
    this.ivPhoto2 = ivPhoto2;
    this.layoutInfo = layoutInfo;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFindItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFindItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fixed false means the inflater never attaches; when attachToParent is true the addView below
    // does, and it throws NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.layout_find_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFindItem2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root doubles as cvInfo, so it is cast rather than searched; a root that is not a
      // CardView throws ClassCastException before any id check.
      CardView cvInfo = (CardView) rootView;

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_face;
      ImageView ivFace = ViewBindings.findChildViewById(rootView, id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.iv_photo1;
      ImageView ivPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto1 == null) {
        break missingId;
      }

      // This is the only lookup beyond those of LayoutFindItem1Binding; a layout lacking iv_photo2
      // fails here even if the rest match.
      id = R.id.iv_photo2;
      ImageView ivPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto2 == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters, since ivPhoto1 and ivPhoto2 share
      // a type and swapping them would still compile.
      return new LayoutFindItem2Binding((CardView) rootView, cvInfo, ivChat, ivFace, ivPhoto1,
          ivPhoto2, layoutInfo, tvInfo, tvName);
    }
    // Reached with id set to the first missing child in search order. For example, with iv_photo1
    // present and iv_photo2 absent, the message names iv_photo2 and later ids are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
