/*
 * Binds the main container layout: a RelativeLayout root holding a frame for page content, a
 * bottom radio group with five radio buttons, and an unread-message count text. The inflate
 * methods create the view tree and pass its root to bind. Bind resolves each child by ID in order
 * and stops at the first one that is absent, reporting that ID's resource name in a
 * NullPointerException. Unlike the other fields, rl is never looked up: it is the root view
 * itself.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout homeFrameLayout;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioButton rbMessage;

  @NonNull
  public final RadioButton rbRecommend;

  @NonNull
  public final RadioButton rbSearch;

  @NonNull
  public final RadioButton rbSelection;

  @NonNull
  public final RadioGroup rgMainBottom;

  /**
   * Same object as rootView and as getRoot(); both are filled from casts of the one view given to
   * bind.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView unreadMsgNumber;

  private FragmentMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout homeFrameLayout, @NonNull RadioButton rbHome,
      @NonNull RadioButton rbMessage, @NonNull RadioButton rbRecommend,
      @NonNull RadioButton rbSearch, @NonNull RadioButton rbSelection,
      @NonNull RadioGroup rgMainBottom, @NonNull RelativeLayout rl,
      @NonNull TextView unreadMsgNumber) {
    this.rootView = rootView;
    this.homeFrameLayout = homeFrameLayout;
    this.rbHome = rbHome;
    this.rbMessage = rbMessage;
    this.rbRecommend = rbRecommend;
    this.rbSearch = rbSearch;
    this.rbSelection = rbSelection;
    this.rgMainBottom = rgMainBottom;
    this.rl = rl;
    this.unreadMsgNumber = unreadMsgNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take its layout parameters from
    // that parent while the method still receives the root back.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Shared by every lookup; it must be set before each search so the handler after the block
    // names the view that actually failed.
    int id;
    missingId: {
      id = R.id.home_frameLayout;
      FrameLayout homeFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeFrameLayout == null) {
        break missingId;
      }

      id = R.id.rb_home;
      RadioButton rbHome = ViewBindings.findChildViewById(rootView, id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rb_message;
      RadioButton rbMessage = ViewBindings.findChildViewById(rootView, id);
      if (rbMessage == null) {
        break missingId;
      }

      id = R.id.rb_recommend;
      RadioButton rbRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rbRecommend == null) {
        break missingId;
      }

      id = R.id.rb_search;
      RadioButton rbSearch = ViewBindings.findChildViewById(rootView, id);
      if (rbSearch == null) {
        break missingId;
      }

      id = R.id.rb_selection;
      RadioButton rbSelection = ViewBindings.findChildViewById(rootView, id);
      if (rbSelection == null) {
        break missingId;
      }

      id = R.id.rg_main_bottom;
      RadioGroup rgMainBottom = ViewBindings.findChildViewById(rootView, id);
      if (rgMainBottom == null) {
        break missingId;
      }

      // No ID is assigned here because nothing can be missing; if rootView is not a
      // RelativeLayout, this cast throws ClassCastException before unread_msg_number is searched.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.unread_msg_number;
      TextView unreadMsgNumber = ViewBindings.findChildViewById(rootView, id);
      if (unreadMsgNumber == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; casting the root again gives the same
      // reference as rl.
      return new FragmentMainBinding((RelativeLayout) rootView, homeFrameLayout, rbHome, rbMessage,
          rbRecommend, rbSearch, rbSelection, rgMainBottom, rl, unreadMsgNumber);
    }
    // Example: if every child is present except rb_search, id equals R.id.rb_search here and the
    // message ends in its id/rb_search resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
