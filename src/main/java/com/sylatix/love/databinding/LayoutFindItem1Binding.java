/*
 * Binds layout_find_item1, a CardView row with images ivChat, ivFace and ivPhoto1, the layoutInfo
 * container and the tvInfo and tvName texts. inflate produces the card and hands it to bind. bind
 * resolves each child by id in field order and builds the binding only when every lookup succeeds.
 * cvInfo is the card root itself rather than a searched child, so rootView and cvInfo always refer
 * to the same CardView.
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

public final class LayoutFindItem1Binding implements ViewBinding {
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
  public final LinearLayout layoutInfo;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  private LayoutFindItem1Binding(@NonNull CardView rootView, @NonNull CardView cvInfo,
      @NonNull ImageView ivChat, @NonNull ImageView ivFace, @NonNull ImageView ivPhoto1,
      @NonNull LinearLayout layoutInfo, @NonNull TextView tvInfo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cvInfo = cvInfo;
    this.ivChat = ivChat;
    this.ivFace = ivFace;
    this.ivPhoto1 = ivPhoto1;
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
  public static LayoutFindItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFindItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the card layout params from parent without attaching it;
    // attachToParent is then handled by addView.
    View root = inflater.inflate(R.layout.layout_find_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFindItem1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // This cast happens before any lookup, so a root that is not a CardView fails with
      // ClassCastException rather than the missing-id error.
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

      id = R.id.layout_info;
      // The result is cast to the declared type on assignment, so a layout_info view that is not a
      // LinearLayout throws ClassCastException instead of breaking out.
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

      return new LayoutFindItem1Binding((CardView) rootView, cvInfo, ivChat, ivFace, ivPhoto1,
          layoutInfo, tvInfo, tvName);
    }
    // id names the first absent child; for example, a card missing only tv_name reaches here with
    // R.id.tv_name after the five earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
