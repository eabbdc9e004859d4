/*
 * Wraps the fragment_selection layout and exposes its content and title containers, a
 * RecyclerView, an included none-data layout and six TextViews as typed final fields. inflate
 * creates the tree and passes its root to bind. bind resolves each id in order, converts the
 * included layout into a LayoutSelectionNoneDataBinding, and builds the object only if nothing is
 * missing. The root must be a LinearLayout.
 */
package com.sylatix.love.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;

public final class FragmentSelectionBinding implements ViewBinding {
  /**
   * The root that bind received, cast to LinearLayout and returned as is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * A nested binding built from the view with id layoutNoneData, not the raw view; its children
   * are reached through LayoutSelectionNoneDataBinding.
   */
  @NonNull
  public final LayoutSelectionNoneDataBinding layoutNoneData;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RecyclerView rvUser;

  /**
   * Each of the six tvHour/tvMin/tvSec fields maps to its own id. They are passed to the
   * constructor in the order hour, minute, second, decade before unit, and because they share one
   * type, a swap would not be caught at compile time.
   */
  @NonNull
  public final TextView tvHourDecade;

  @NonNull
  public final TextView tvHourUnit;

  @NonNull
  public final TextView tvMinDecade;

  @NonNull
  public final TextView tvMinUnit;

  @NonNull
  public final TextView tvSecDecade;

  @NonNull
  public final TextView tvSecUnit;

  /**
   * Private; only bind calls it, after every argument has been found, so no field is left null.
   */
  private FragmentSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent,
      @NonNull LayoutSelectionNoneDataBinding layoutNoneData, @NonNull LinearLayout layoutTitle,
      @NonNull RecyclerView rvUser, @NonNull TextView tvHourDecade, @NonNull TextView tvHourUnit,
      @NonNull TextView tvMinDecade, @NonNull TextView tvMinUnit, @NonNull TextView tvSecDecade,
      @NonNull TextView tvSecUnit) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutNoneData = layoutNoneData;
    this.layoutTitle = layoutTitle;
    this.rvUser = rvUser;
    this.tvHourDecade = tvHourDecade;
    this.tvHourUnit = tvHourUnit;
    this.tvMinDecade = tvMinDecade;
    this.tvMinUnit = tvMinUnit;
    this.tvSecDecade = tvSecDecade;
    this.tvSecUnit = tvSecUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root reaches bind; the view is added to parent
    // afterward only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static FragmentSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id holding the failing id, so the exception after the
    // block names the first missing view in this order.
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // This id is camelCase (layoutNoneData), while layout_content and layout_title use
      // snake_case, so the R.id names must be kept exactly as the layout declares them.
      id = R.id.layoutNoneData;
      View layoutNoneData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoneData == null) {
        break missingId;
      }
      LayoutSelectionNoneDataBinding binding_layoutNoneData = LayoutSelectionNoneDataBinding.bind(layoutNoneData);

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // Also a camelCase id, rvUser, unlike the snake_case TextView ids that follow.
      id = R.id.rvUser;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.tv_hour_decade;
      TextView tvHourDecade = ViewBindings.findChildViewById(rootView, id);
      if (tvHourDecade == null) {
        break missingId;
      }

      id = R.id.tv_hour_unit;
      TextView tvHourUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHourUnit == null) {
        break missingId;
      }

      id = R.id.tv_min_decade;
      TextView tvMinDecade = ViewBindings.findChildViewById(rootView, id);
      if (tvMinDecade == null) {
        break missingId;
      }

      id = R.id.tv_min_unit;
      TextView tvMinUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMinUnit == null) {
        break missingId;
      }

      id = R.id.tv_sec_decade;
      TextView tvSecDecade = ViewBindings.findChildViewById(rootView, id);
      if (tvSecDecade == null) {
        break missingId;
      }

      id = R.id.tv_sec_unit;
      TextView tvSecUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSecUnit == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new FragmentSelectionBinding((LinearLayout) rootView, layoutContent,
          binding_layoutNoneData, layoutTitle, rvUser, tvHourDecade, tvHourUnit, tvMinDecade,
          tvMinUnit, tvSecDecade, tvSecUnit);
    }
    // Runs only after a break; the numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
