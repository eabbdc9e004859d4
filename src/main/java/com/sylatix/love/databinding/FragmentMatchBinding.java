/*
 * Binds the match screen's LinearLayout root to three children: a right-side image, a title area
 * and a SwipeCardsView. Inflate builds the tree and calls bind, which resolves the children in
 * order and either returns all of them or throws, naming the first missing ID.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrivik.jo3.core.weigt.SwipeCardsView;
import com.sylatix.love.R;

public final class FragmentMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final SwipeCardsView swipeCardViews;

  private FragmentMatchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRight,
      @NonNull RelativeLayout layoutTitle, @NonNull SwipeCardsView swipeCardViews) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.layoutTitle = layoutTitle;
    this.swipeCardViews = swipeCardViews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so attaching is skipped and the root's layout_ attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id keeps the ID just searched, so if ivRight is found but layout_title is not,
    // the handler reports layout_title and swipe_card_views is never searched.
    missingId: {
      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.swipe_card_views;
      SwipeCardsView swipeCardViews = ViewBindings.findChildViewById(rootView, id);
      if (swipeCardViews == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
      return new FragmentMatchBinding((LinearLayout) rootView, ivRight, layoutTitle, swipeCardViews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
