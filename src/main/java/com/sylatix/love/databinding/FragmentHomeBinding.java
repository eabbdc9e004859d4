/*
 * Gives typed access to the title area, the bottom tab row and the ViewPager of the fragment_home
 * layout, whose root is a LinearLayout. Both inflate overloads finish in bind, and bind can also
 * be given a root that is already inflated. bind looks up seven plain views in a fixed order, with
 * no nested bindings. It builds the holder only when all seven are present; otherwise it throws
 * and names the first id that was missing.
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
import androidx.viewpager.widget.ViewPager;

import com.sylatix.love.R;
import com.sylatix.love.common.round.CircleImageView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRight;

  /**
   * The field is typed as the app's CircleImageView, so the view behind R.id.ivUser must be that
   * class, not a plain ImageView.
   */
  @NonNull
  public final CircleImageView ivUser;

  /**
   * The field names differ from the ids in places: layoutTitle, tabBottom, tvMember, tvRecommend
   * and viewPager come from ids with underscores, as bind shows.
   */
  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout tabBottom;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final ViewPager viewPager;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRight,
      @NonNull CircleImageView ivUser, @NonNull RelativeLayout layoutTitle,
      @NonNull LinearLayout tabBottom, @NonNull TextView tvMember, @NonNull TextView tvRecommend,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.ivUser = ivUser;
    this.layoutTitle = layoutTitle;
    this.tabBottom = tabBottom;
    this.tvMember = tvMember;
    this.tvRecommend = tvRecommend;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; the parent only supplies layout params, and
    // attaching is done below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // attachToParent set to true needs a non-null parent, or this line throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.ivRight;
      // The generic result is cast to the type of the local variable, so a view of the wrong class
      // under this id throws ClassCastException instead of returning null.
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivUser;
      // If the view with this id is some other ImageView and not a CircleImageView, this
      // assignment throws ClassCastException.
      CircleImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      // The id resource uses the underscore name layout_title, while the field is named
      // layoutTitle.
      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tab_bottom;
      LinearLayout tabBottom = ViewBindings.findChildViewById(rootView, id);
      if (tabBottom == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after every lookup
      // has passed.
      return new FragmentHomeBinding((LinearLayout) rootView, ivRight, ivUser, layoutTitle,
          tabBottom, tvMember, tvRecommend, viewPager);
    }
    // Control reaches here only through a break, with id set to the first lookup that failed, for
    // example R.id.tab_bottom if both it and view_pager are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
