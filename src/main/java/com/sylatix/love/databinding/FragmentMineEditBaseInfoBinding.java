/*
 * Holds typed references to the views of the fragment_mine_edit_base_info layout, whose root is a
 * LinearLayout. Callers get an instance from inflate, which inflates the layout and may attach it
 * to a parent, or from bind, which takes a view tree that is already inflated. bind looks up each
 * required child by ID in a fixed order and wraps the titlebar child in its own
 * LayoutWhiteTitleBinding. It builds the object only after every lookup succeeds, and the first
 * missing view throws a NullPointerException naming that view's resource. All fields are final, so
 * an instance always points at the same views.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;

/**
 * The only constructor is private and only bind calls it, after checking every lookup, so every
 * public field is non-null once an instance exists.
 */
public final class FragmentMineEditBaseInfoBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the view it receives to LinearLayout, so binding a tree
   * whose root is another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only EditText. Every other row has a RelativeLayout and a TextView, except
   * nickname, which has a RelativeLayout here but no TextView field.
   */
  @NonNull
  public final EditText etBasicName;

  @NonNull
  public final RelativeLayout layoutBasicAbroad;

  @NonNull
  public final RelativeLayout layoutBasicBelief;

  @NonNull
  public final RelativeLayout layoutBasicBirthday;

  @NonNull
  public final RelativeLayout layoutBasicChild;

  @NonNull
  public final RelativeLayout layoutBasicConstellation;

  @NonNull
  public final RelativeLayout layoutBasicDrink;

  @NonNull
  public final RelativeLayout layoutBasicHeight;

  @NonNull
  public final RelativeLayout layoutBasicIncome;

  @NonNull
  public final RelativeLayout layoutBasicLocation;

  @NonNull
  public final RelativeLayout layoutBasicMaritalStates;

  @NonNull
  public final RelativeLayout layoutBasicNickname;

  @NonNull
  public final RelativeLayout layoutBasicProfession;

  @NonNull
  public final RelativeLayout layoutBasicSmoke;

  @NonNull
  public final RelativeLayout layoutBasicWeight;

  /**
   * A nested binding, not a raw view, so the title bar's children are reached through its own
   * fields.
   */
  @NonNull
  public final LayoutWhiteTitleBinding titlebar;

  @NonNull
  public final TextView tvBasicAbroad;

  @NonNull
  public final TextView tvBasicBelief;

  @NonNull
  public final TextView tvBasicBirthday;

  @NonNull
  public final TextView tvBasicChild;

  @NonNull
  public final TextView tvBasicConstellation;

  @NonNull
  public final TextView tvBasicDrink;

  @NonNull
  public final TextView tvBasicHeight;

  @NonNull
  public final TextView tvBasicIncome;

  @NonNull
  public final TextView tvBasicLocation;

  @NonNull
  public final TextView tvBasicMaritalStates;

  @NonNull
  public final TextView tvBasicProfession;

  @NonNull
  public final TextView tvBasicSmoke;

  @NonNull
  public final TextView tvBasicWeight;

  /**
   * Only assigns fields and checks nothing, because bind has already verified each argument.
   */
  private FragmentMineEditBaseInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etBasicName, @NonNull RelativeLayout layoutBasicAbroad,
      @NonNull RelativeLayout layoutBasicBelief, @NonNull RelativeLayout layoutBasicBirthday,
      @NonNull RelativeLayout layoutBasicChild, @NonNull RelativeLayout layoutBasicConstellation,
      @NonNull RelativeLayout layoutBasicDrink, @NonNull RelativeLayout layoutBasicHeight,
      @NonNull RelativeLayout layoutBasicIncome, @NonNull RelativeLayout layoutBasicLocation,
      @NonNull RelativeLayout layoutBasicMaritalStates,
      @NonNull RelativeLayout layoutBasicNickname, @NonNull RelativeLayout layoutBasicProfession,
      @NonNull RelativeLayout layoutBasicSmoke, @NonNull RelativeLayout layoutBasicWeight,
      @NonNull LayoutWhiteTitleBinding titlebar, @NonNull TextView tvBasicAbroad,
      @NonNull TextView tvBasicBelief, @NonNull TextView tvBasicBirthday,
      @NonNull TextView tvBasicChild, @NonNull TextView tvBasicConstellation,
      @NonNull TextView tvBasicDrink, @NonNull TextView tvBasicHeight,
      @NonNull TextView tvBasicIncome, @NonNull TextView tvBasicLocation,
      @NonNull TextView tvBasicMaritalStates, @NonNull TextView tvBasicProfession,
      @NonNull TextView tvBasicSmoke, @NonNull TextView tvBasicWeight) {
    this.rootView = rootView;
    this.etBasicName = etBasicName;
    this.layoutBasicAbroad = layoutBasicAbroad;
    this.layoutBasicBelief = layoutBasicBelief;
    this.layoutBasicBirthday = layoutBasicBirthday;
    this.layoutBasicChild = layoutBasicChild;
    this.layoutBasicConstellation = layoutBasicConstellation;
    this.layoutBasicDrink = layoutBasicDrink;
    this.layoutBasicHeight = layoutBasicHeight;
    this.layoutBasicIncome = layoutBasicIncome;
    this.layoutBasicLocation = layoutBasicLocation;
    this.layoutBasicMaritalStates = layoutBasicMaritalStates;
    this.layoutBasicNickname = layoutBasicNickname;
    this.layoutBasicProfession = layoutBasicProfession;
    this.layoutBasicSmoke = layoutBasicSmoke;
    this.layoutBasicWeight = layoutBasicWeight;
    this.titlebar = titlebar;
    this.tvBasicAbroad = tvBasicAbroad;
    this.tvBasicBelief = tvBasicBelief;
    this.tvBasicBirthday = tvBasicBirthday;
    this.tvBasicChild = tvBasicChild;
    this.tvBasicConstellation = tvBasicConstellation;
    this.tvBasicDrink = tvBasicDrink;
    this.tvBasicHeight = tvBasicHeight;
    this.tvBasicIncome = tvBasicIncome;
    this.tvBasicLocation = tvBasicLocation;
    this.tvBasicMaritalStates = tvBasicMaritalStates;
    this.tvBasicProfession = tvBasicProfession;
    this.tvBasicSmoke = tvBasicSmoke;
    this.tvBasicWeight = tvBasicWeight;
  }

  /**
   * Returns the same view that bind received, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so nothing is attached and the caller must add the returned root to a
   * hierarchy.
   */
  @NonNull
  public static FragmentMineEditBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineEditBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the inflater returns the layout's own root
    // rather than the parent. Attaching, if asked for, is done on the next lines with addView. If
    // attachToParent is true while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mine_edit_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so they share the missing-view check in bind.
    return bind(root);
  }

  @NonNull
  public static FragmentMineEditBaseInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID that failed,
    // which the error message below needs.
    int id;
    // The labeled block works as an early exit: a failed lookup breaks out to the throw after the
    // block, and full success returns from inside it. Lookups run in a fixed order, so only the
    // first missing view is reported. For example, if layoutBasicChild and tvBasicSmoke are both
    // absent, the break happens with id set to R.id.layoutBasicChild.
    missingId: {
      id = R.id.etBasicName;
      // findChildViewById searches rootView's descendants for the ID and returns null when it
      // finds none. The view's class comes from the target variable, so a view of the wrong class
      // fails with ClassCastException at this assignment rather than being reported as missing.
      EditText etBasicName = ViewBindings.findChildViewById(rootView, id);
      if (etBasicName == null) {
        break missingId;
      }

      id = R.id.layoutBasicAbroad;
      RelativeLayout layoutBasicAbroad = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasicAbroad == null) {
        break missingId;
      }

      id = R.id.layoutBasicBelief;
      RelativeLayout layoutBasicBelief = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasicBelief == null) {
        break missingId;
      }

      id = R.id.layoutBasicBirthday;
      RelativeLayout layoutBasicBirthday = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasicBirthday == null) {
        break missingId;
      }

      id = R.id.layoutBasicChild;
      RelativeLayout layoutBasicChild = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasicChild == null) {
        break missingId;
      }

      id = R.id.layoutBasicConstellation;
      RelativeLayout layoutBasicConstellation = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasicConstellation == null) {
        break missingId;
      }

      id = R.id.layoutBasicDrink;
      RelativeLayout layoutBasicDrink = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasicDrink == null) {
        break missingId;
      }

      id = R.id.layoutBasicHeight;
      RelativeLayout layoutBasicHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasicHeight == null) {
        break missingId;
      }

      id = R.id.layoutBasicIncome;
      RelativeLayout layoutBasicIncome = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasicIncome == null) {
        break missingId;
      }

      id = R.id.layoutBasicLocation;
      RelativeLayout layoutBasicLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasicLocation == null) {
        break missingId;
      }

      id = R.id.layoutBasicMaritalStates;
      RelativeLayout layoutBasicMaritalStates = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasicMaritalStates == null) {
        break missingId;
      }

      id = R.id.layoutBasicNickname;
      RelativeLayout layoutBasicNickname = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasicNickname == null) {
        break missingId;
      }

      id = R.id.layoutBasicProfession;
      RelativeLayout layoutBasicProfession = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasicProfession == null) {
        break missingId;
      }

      id = R.id.layoutBasicSmoke;
      RelativeLayout layoutBasicSmoke = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasicSmoke == null) {
        break missingId;
      }

      id = R.id.layoutBasicWeight;
      RelativeLayout layoutBasicWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasicWeight == null) {
        break missingId;
      }

      id = R.id.titlebar;
      // Fetched as a plain View because the nested binding does its own typing of this subtree.
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // Nothing here catches a failure inside the nested bind, so any exception it throws leaves
      // this method directly and bypasses the missingId message.
      LayoutWhiteTitleBinding binding_titlebar = LayoutWhiteTitleBinding.bind(titlebar);

      id = R.id.tvBasicAbroad;
      TextView tvBasicAbroad = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicAbroad == null) {
        break missingId;
      }

      id = R.id.tvBasicBelief;
      TextView tvBasicBelief = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicBelief == null) {
        break missingId;
      }

      id = R.id.tvBasicBirthday;
      TextView tvBasicBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicBirthday == null) {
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

      id = R.id.tvBasicDrink;
      TextView tvBasicDrink = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicDrink == null) {
        break missingId;
      }

      id = R.id.tvBasicHeight;
      TextView tvBasicHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicHeight == null) {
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

      id = R.id.tvBasicProfession;
      TextView tvBasicProfession = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicProfession == null) {
        break missingId;
      }

      id = R.id.tvBasicSmoke;
      TextView tvBasicSmoke = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicSmoke == null) {
        break missingId;
      }

      id = R.id.tvBasicWeight;
      TextView tvBasicWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicWeight == null) {
        break missingId;
      }

      // rootView is cast only here, after every child is found, so a wrong root type shows up only
      // when all children are present.
      return new FragmentMineEditBaseInfoBinding((LinearLayout) rootView, etBasicName,
          layoutBasicAbroad, layoutBasicBelief, layoutBasicBirthday, layoutBasicChild,
          layoutBasicConstellation, layoutBasicDrink, layoutBasicHeight, layoutBasicIncome,
          layoutBasicLocation, layoutBasicMaritalStates, layoutBasicNickname, layoutBasicProfession,
          layoutBasicSmoke, layoutBasicWeight, binding_titlebar, tvBasicAbroad, tvBasicBelief,
          tvBasicBirthday, tvBasicChild, tvBasicConstellation, tvBasicDrink, tvBasicHeight,
          tvBasicIncome, tvBasicLocation, tvBasicMaritalStates, tvBasicProfession, tvBasicSmoke,
          tvBasicWeight);
    }
    // Reached only through a break. getResourceName turns the integer ID into its qualified name,
    // which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing tvBasicWeight gives a message that starts with "Missing required view
    // with ID: " and ends with that ID's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
