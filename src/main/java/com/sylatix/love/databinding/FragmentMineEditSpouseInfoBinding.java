/*
 * Gives typed access to the views of the fragment_mine_edit_spouse_info layout. The view can be
 * inflated through either inflate method, or an existing view can be passed to bind. bind finds
 * each required child by id in a fixed order and passes all of them to the private constructor.
 * The child with id titlebar is wrapped in a nested LayoutWhiteTitleBinding. If any child is
 * absent, no binding is created and a NullPointerException names the first missing id. Instances
 * hold no state beyond the final view references set at construction.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;

/**
 * Holds one final reference per required child view, so callers reach each view directly instead
 * of calling findViewById again.
 */
public final class FragmentMineEditSpouseInfoBinding implements ViewBinding {
  /**
   * The inflated layout root, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The twelve RelativeLayout fields from here to layoutSpouseWeight pair by name with the twelve
   * TextView fields below, and bind looks up each one under its own id.
   */
  @NonNull
  public final RelativeLayout layoutSpouseAge;

  @NonNull
  public final RelativeLayout layoutSpouseBelief;

  @NonNull
  public final RelativeLayout layoutSpouseChild;

  @NonNull
  public final RelativeLayout layoutSpouseDrink;

  @NonNull
  public final RelativeLayout layoutSpouseEducation;

  @NonNull
  public final RelativeLayout layoutSpouseHeight;

  @NonNull
  public final RelativeLayout layoutSpouseIncome;

  @NonNull
  public final RelativeLayout layoutSpouseLocation;

  @NonNull
  public final RelativeLayout layoutSpouseMaritalStatus;

  @NonNull
  public final RelativeLayout layoutSpouseMarryTime;

  @NonNull
  public final RelativeLayout layoutSpouseSmoke;

  @NonNull
  public final RelativeLayout layoutSpouseWeight;

  /**
   * The view with id titlebar is not stored as a plain view but as a nested binding, so its own
   * children are reached through this field.
   */
  @NonNull
  public final LayoutWhiteTitleBinding titlebar;

  @NonNull
  public final TextView tvSpouseAge;

  @NonNull
  public final TextView tvSpouseBelief;

  @NonNull
  public final TextView tvSpouseChild;

  @NonNull
  public final TextView tvSpouseDrink;

  @NonNull
  public final TextView tvSpouseEducation;

  @NonNull
  public final TextView tvSpouseHeight;

  @NonNull
  public final TextView tvSpouseIncome;

  @NonNull
  public final TextView tvSpouseLocation;

  @NonNull
  public final TextView tvSpouseMaritalStatus;

  @NonNull
  public final TextView tvSpouseMarryTime;

  @NonNull
  public final TextView tvSpouseSmoke;

  @NonNull
  public final TextView tvSpouseWeight;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind calls it
   * only after every lookup has returned non-null.
   */
  private FragmentMineEditSpouseInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutSpouseAge, @NonNull RelativeLayout layoutSpouseBelief,
      @NonNull RelativeLayout layoutSpouseChild, @NonNull RelativeLayout layoutSpouseDrink,
      @NonNull RelativeLayout layoutSpouseEducation, @NonNull RelativeLayout layoutSpouseHeight,
      @NonNull RelativeLayout layoutSpouseIncome, @NonNull RelativeLayout layoutSpouseLocation,
      @NonNull RelativeLayout layoutSpouseMaritalStatus,
      @NonNull RelativeLayout layoutSpouseMarryTime, @NonNull RelativeLayout layoutSpouseSmoke,
      @NonNull RelativeLayout layoutSpouseWeight, @NonNull LayoutWhiteTitleBinding titlebar,
      @NonNull TextView tvSpouseAge, @NonNull TextView tvSpouseBelief,
      @NonNull TextView tvSpouseChild, @NonNull TextView tvSpouseDrink,
      @NonNull TextView tvSpouseEducation, @NonNull TextView tvSpouseHeight,
      @NonNull TextView tvSpouseIncome, @NonNull TextView tvSpouseLocation,
      @NonNull TextView tvSpouseMaritalStatus, @NonNull TextView tvSpouseMarryTime,
      @NonNull TextView tvSpouseSmoke, @NonNull TextView tvSpouseWeight) {
    // Many parameters share the type RelativeLayout or TextView, so swapping two of them here or
    // in the call in bind would still compile but would attach the wrong view to a field.
    this.rootView = rootView;
    this.layoutSpouseAge = layoutSpouseAge;
    this.layoutSpouseBelief = layoutSpouseBelief;
    this.layoutSpouseChild = layoutSpouseChild;
    this.layoutSpouseDrink = layoutSpouseDrink;
    this.layoutSpouseEducation = layoutSpouseEducation;
    this.layoutSpouseHeight = layoutSpouseHeight;
    this.layoutSpouseIncome = layoutSpouseIncome;
    this.layoutSpouseLocation = layoutSpouseLocation;
    this.layoutSpouseMaritalStatus = layoutSpouseMaritalStatus;
    this.layoutSpouseMarryTime = layoutSpouseMarryTime;
    this.layoutSpouseSmoke = layoutSpouseSmoke;
    this.layoutSpouseWeight = layoutSpouseWeight;
    this.titlebar = titlebar;
    this.tvSpouseAge = tvSpouseAge;
    this.tvSpouseBelief = tvSpouseBelief;
    this.tvSpouseChild = tvSpouseChild;
    this.tvSpouseDrink = tvSpouseDrink;
    this.tvSpouseEducation = tvSpouseEducation;
    this.tvSpouseHeight = tvSpouseHeight;
    this.tvSpouseIncome = tvSpouseIncome;
    this.tvSpouseLocation = tvSpouseLocation;
    this.tvSpouseMaritalStatus = tvSpouseMaritalStatus;
    this.tvSpouseMarryTime = tvSpouseMarryTime;
    this.tvSpouseSmoke = tvSpouseSmoke;
    this.tvSpouseWeight = tvSpouseWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineEditSpouseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineEditSpouseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can use it for the root's layout parameters, but
    // attaching is always false here and is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_mine_edit_spouse_info, parent, false);
    // attachToParent true needs a non-null parent, because parent.addView is called without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown after the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMineEditSpouseInfoBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the view that was
    // not found.
    int id;
    // Every failed lookup breaks out of this labeled block, and the success path returns from
    // inside it, so the code after the block runs only when a view is missing.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss; for example, if layoutSpouseAge
      // is found but layoutSpouseBelief is not, id still equals R.id.layoutSpouseBelief when the
      // break happens.
      id = R.id.layoutSpouseAge;
      // ViewBindings.findChildViewById searches below rootView for the id and returns null if it
      // is absent, which is the only failure signal checked here.
      RelativeLayout layoutSpouseAge = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpouseAge == null) {
        break missingId;
      }

      id = R.id.layoutSpouseBelief;
      RelativeLayout layoutSpouseBelief = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpouseBelief == null) {
        break missingId;
      }

      id = R.id.layoutSpouseChild;
      RelativeLayout layoutSpouseChild = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpouseChild == null) {
        break missingId;
      }

      id = R.id.layoutSpouseDrink;
      RelativeLayout layoutSpouseDrink = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpouseDrink == null) {
        break missingId;
      }

      id = R.id.layoutSpouseEducation;
      RelativeLayout layoutSpouseEducation = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpouseEducation == null) {
        break missingId;
      }

      id = R.id.layoutSpouseHeight;
      RelativeLayout layoutSpouseHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpouseHeight == null) {
        break missingId;
      }

      id = R.id.layoutSpouseIncome;
      RelativeLayout layoutSpouseIncome = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpouseIncome == null) {
        break missingId;
      }

      id = R.id.layoutSpouseLocation;
      RelativeLayout layoutSpouseLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpouseLocation == null) {
        break missingId;
      }

      id = R.id.layoutSpouseMaritalStatus;
      RelativeLayout layoutSpouseMaritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpouseMaritalStatus == null) {
        break missingId;
      }

      id = R.id.layoutSpouseMarryTime;
      RelativeLayout layoutSpouseMarryTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpouseMarryTime == null) {
        break missingId;
      }

      id = R.id.layoutSpouseSmoke;
      RelativeLayout layoutSpouseSmoke = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpouseSmoke == null) {
        break missingId;
      }

      id = R.id.layoutSpouseWeight;
      RelativeLayout layoutSpouseWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpouseWeight == null) {
        break missingId;
      }

      id = R.id.titlebar;
      // The title bar is first found as a plain View, and the nested binding is built only after
      // the null check has passed.
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      LayoutWhiteTitleBinding binding_titlebar = LayoutWhiteTitleBinding.bind(titlebar);

      // The TextView lookups follow the same order as the RelativeLayout ones, so a missing text
      // view is reported only after all twelve rows and the title bar were found.
      id = R.id.tvSpouseAge;
      TextView tvSpouseAge = ViewBindings.findChildViewById(rootView, id);
      if (tvSpouseAge == null) {
        break missingId;
      }

      id = R.id.tvSpouseBelief;
      TextView tvSpouseBelief = ViewBindings.findChildViewById(rootView, id);
      if (tvSpouseBelief == null) {
        break missingId;
      }

      id = R.id.tvSpouseChild;
      TextView tvSpouseChild = ViewBindings.findChildViewById(rootView, id);
      if (tvSpouseChild == null) {
        break missingId;
      }

      id = R.id.tvSpouseDrink;
      TextView tvSpouseDrink = ViewBindings.findChildViewById(rootView, id);
      if (tvSpouseDrink == null) {
        break missingId;
      }

      id = R.id.tvSpouseEducation;
      TextView tvSpouseEducation = ViewBindings.findChildViewById(rootView, id);
      if (tvSpouseEducation == null) {
        break missingId;
      }

      id = R.id.tvSpouseHeight;
      TextView tvSpouseHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvSpouseHeight == null) {
        break missingId;
      }

      id = R.id.tvSpouseIncome;
      TextView tvSpouseIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvSpouseIncome == null) {
        break missingId;
      }

      id = R.id.tvSpouseLocation;
      TextView tvSpouseLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSpouseLocation == null) {
        break missingId;
      }

      id = R.id.tvSpouseMaritalStatus;
      TextView tvSpouseMaritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSpouseMaritalStatus == null) {
        break missingId;
      }

      id = R.id.tvSpouseMarryTime;
      TextView tvSpouseMarryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSpouseMarryTime == null) {
        break missingId;
      }

      id = R.id.tvSpouseSmoke;
      TextView tvSpouseSmoke = ViewBindings.findChildViewById(rootView, id);
      if (tvSpouseSmoke == null) {
        break missingId;
      }

      id = R.id.tvSpouseWeight;
      TextView tvSpouseWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvSpouseWeight == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout; any other root type fails
      // here, after all the lookups have succeeded.
      return new FragmentMineEditSpouseInfoBinding((LinearLayout) rootView, layoutSpouseAge,
          layoutSpouseBelief, layoutSpouseChild, layoutSpouseDrink, layoutSpouseEducation,
          layoutSpouseHeight, layoutSpouseIncome, layoutSpouseLocation, layoutSpouseMaritalStatus,
          layoutSpouseMarryTime, layoutSpouseSmoke, layoutSpouseWeight, binding_titlebar, tvSpouseAge,
          tvSpouseBelief, tvSpouseChild, tvSpouseDrink, tvSpouseEducation, tvSpouseHeight,
          tvSpouseIncome, tvSpouseLocation, tvSpouseMaritalStatus, tvSpouseMarryTime, tvSpouseSmoke,
          tvSpouseWeight);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name, so the
    // message names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
