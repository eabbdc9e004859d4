/*
 * Wraps the fragment_search layout and exposes its keyword field, range bars, filter rows, labels
 * and action views as typed final fields. inflate creates the tree from R.layout.fragment_search
 * and passes it to bind. bind resolves nineteen child ids one after another and calls the private
 * constructor only when all of them are found. The root must be a LinearLayout. The title bar is
 * kept as a nested LayoutTransparentTitleBinding rather than a bare view.
 */
package com.sylatix.love.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;
import com.sylatix.love.common.edittext.ClearEditText;
import com.sylatix.love.common.seekbar.RangeSeekBar;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnVip;

  /**
   * Typed as the app's ClearEditText, so the et_keyword view in the layout must be that class or a
   * subclass. Any other type fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final ClearEditText etKeyword;

  @NonNull
  public final RelativeLayout layoutEducationStatus;

  @NonNull
  public final RelativeLayout layoutIdentityStatus;

  @NonNull
  public final RelativeLayout layoutIncome;

  @NonNull
  public final RelativeLayout layoutLocation;

  @NonNull
  public final RelativeLayout layoutVideoStatus;

  /**
   * rsbAge and rsbHeight use the app's RangeSeekBar type, and the same type rule as etKeyword
   * applies to the rsb_age and rsb_height views.
   */
  @NonNull
  public final RangeSeekBar rsbAge;

  @NonNull
  public final RangeSeekBar rsbHeight;

  /**
   * A nested binding built from the view with id titlebar, so the bar's inner views are reached
   * through it.
   */
  @NonNull
  public final LayoutTransparentTitleBinding titlebar;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvEducationStatus;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvIdentityStatus;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvVideoStatus;

  /**
   * Private and reached only from bind, which checks every argument before calling it, so none of
   * the fields can be null. The argument order must match the call in bind exactly, because many
   * parameters share the same type and a swap would compile without error.
   */
  private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull Button btnVip,
      @NonNull ClearEditText etKeyword, @NonNull RelativeLayout layoutEducationStatus,
      @NonNull RelativeLayout layoutIdentityStatus, @NonNull RelativeLayout layoutIncome,
      @NonNull RelativeLayout layoutLocation, @NonNull RelativeLayout layoutVideoStatus,
      @NonNull RangeSeekBar rsbAge, @NonNull RangeSeekBar rsbHeight,
      @NonNull LayoutTransparentTitleBinding titlebar, @NonNull TextView tvAge,
      @NonNull TextView tvCommit, @NonNull TextView tvEducationStatus, @NonNull TextView tvHeight,
      @NonNull TextView tvIdentityStatus, @NonNull TextView tvIncome, @NonNull TextView tvLocation,
      @NonNull TextView tvReset, @NonNull TextView tvVideoStatus) {
    this.rootView = rootView;
    this.btnVip = btnVip;
    this.etKeyword = etKeyword;
    this.layoutEducationStatus = layoutEducationStatus;
    this.layoutIdentityStatus = layoutIdentityStatus;
    this.layoutIncome = layoutIncome;
    this.layoutLocation = layoutLocation;
    this.layoutVideoStatus = layoutVideoStatus;
    this.rsbAge = rsbAge;
    this.rsbHeight = rsbHeight;
    this.titlebar = titlebar;
    this.tvAge = tvAge;
    this.tvCommit = tvCommit;
    this.tvEducationStatus = tvEducationStatus;
    this.tvHeight = tvHeight;
    this.tvIdentityStatus = tvIdentityStatus;
    this.tvIncome = tvIncome;
    this.tvLocation = tvLocation;
    this.tvReset = tvReset;
    this.tvVideoStatus = tvVideoStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent; the root gets no parent LayoutParams and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root that bind
    // expects; attaching is done afterward with addView. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first and breaks out on null, so when control leaves this labeled
    // block, id names the view that was missing. The order of the lookups decides which id is
    // reported when several are absent.
    missingId: {
      id = R.id.btn_vip;
      // The assigned type is checked by a cast at this point, so a view with this id but a
      // different class throws ClassCastException rather than breaking out.
      Button btnVip = ViewBindings.findChildViewById(rootView, id);
      if (btnVip == null) {
        break missingId;
      }

      id = R.id.et_keyword;
      ClearEditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.layout_education_status;
      RelativeLayout layoutEducationStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutEducationStatus == null) {
        break missingId;
      }

      id = R.id.layout_identity_status;
      RelativeLayout layoutIdentityStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutIdentityStatus == null) {
        break missingId;
      }

      id = R.id.layout_income;
      RelativeLayout layoutIncome = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncome == null) {
        break missingId;
      }

      id = R.id.layout_location;
      RelativeLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layout_video_status;
      RelativeLayout layoutVideoStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoStatus == null) {
        break missingId;
      }

      id = R.id.rsb_age;
      RangeSeekBar rsbAge = ViewBindings.findChildViewById(rootView, id);
      if (rsbAge == null) {
        break missingId;
      }

      id = R.id.rsb_height;
      RangeSeekBar rsbHeight = ViewBindings.findChildViewById(rootView, id);
      if (rsbHeight == null) {
        break missingId;
      }

      id = R.id.titlebar;
      // Looked up as a generic View because it is an included layout that is handed to its own
      // binding's bind next.
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      LayoutTransparentTitleBinding binding_titlebar = LayoutTransparentTitleBinding.bind(titlebar);

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_education_status;
      TextView tvEducationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEducationStatus == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_identity_status;
      TextView tvIdentityStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityStatus == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_video_status;
      TextView tvVideoStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoStatus == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new FragmentSearchBinding((LinearLayout) rootView, btnVip, etKeyword,
          layoutEducationStatus, layoutIdentityStatus, layoutIncome, layoutLocation,
          layoutVideoStatus, rsbAge, rsbHeight, binding_titlebar, tvAge, tvCommit,
          tvEducationStatus, tvHeight, tvIdentityStatus, tvIncome, tvLocation, tvReset,
          tvVideoStatus);
    }
    // Runs only after a break; the resource name of the failing id is built into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
