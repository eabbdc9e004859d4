/*
 * Keeps references to the views of the fragment_auth layout: four LinearLayout rows, four
 * TextViews and a nested binding for the titlebar. The inflate overloads create the tree and pass
 * its root to bind. bind resolves each id in order and throws on the first absent one. The
 * titlebar is handled differently: bind finds it as a plain View and wraps it with
 * LayoutTransparentTitleBinding.bind, so this binding holds another binding rather than a view.
 * The root must be a LinearLayout.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;

public final class FragmentAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAuthEducation;

  @NonNull
  public final LinearLayout layoutAuthIdentity;

  @NonNull
  public final LinearLayout layoutAuthPayment;

  @NonNull
  public final LinearLayout layoutAuthVideo;

  /**
   * Holds a binding object, not a View. It is built from the view found under the titlebar id, and
   * its inner views are reached through its own fields.
   */
  @NonNull
  public final LayoutTransparentTitleBinding titlebar;

  @NonNull
  public final TextView tvAuthEducation;

  @NonNull
  public final TextView tvAuthIdentiry;

  @NonNull
  public final TextView tvAuthPayment;

  @NonNull
  public final TextView tvAuthVideo;

  /**
   * Private and called only from bind, so all ten fields are known to be non-null.
   */
  private FragmentAuthBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAuthEducation, @NonNull LinearLayout layoutAuthIdentity,
      @NonNull LinearLayout layoutAuthPayment, @NonNull LinearLayout layoutAuthVideo,
      @NonNull LayoutTransparentTitleBinding titlebar, @NonNull TextView tvAuthEducation,
      @NonNull TextView tvAuthIdentiry, @NonNull TextView tvAuthPayment,
      @NonNull TextView tvAuthVideo) {
    this.rootView = rootView;
    this.layoutAuthEducation = layoutAuthEducation;
    this.layoutAuthIdentity = layoutAuthIdentity;
    this.layoutAuthPayment = layoutAuthPayment;
    this.layoutAuthVideo = layoutAuthVideo;
    this.titlebar = titlebar;
    this.tvAuthEducation = tvAuthEducation;
    this.tvAuthIdentiry = tvAuthIdentiry;
    this.tvAuthPayment = tvAuthPayment;
    this.tvAuthVideo = tvAuthVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind gets the layout root itself. When
    // attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthBinding bind(@NonNull View rootView) {
    // Resolves each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.layout_auth_education;
      LinearLayout layoutAuthEducation = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthEducation == null) {
        break missingId;
      }

      id = R.id.layout_auth_identity;
      LinearLayout layoutAuthIdentity = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthIdentity == null) {
        break missingId;
      }

      id = R.id.layout_auth_payment;
      LinearLayout layoutAuthPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthPayment == null) {
        break missingId;
      }

      id = R.id.layout_auth_video;
      LinearLayout layoutAuthVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthVideo == null) {
        break missingId;
      }

      id = R.id.titlebar;
      // Found as a plain View because the titlebar is wrapped in its own binding instead of being
      // used directly.
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // Runs before the remaining TextView lookups. An exception thrown inside this call goes
      // straight out of bind and skips the missing-id message below.
      LayoutTransparentTitleBinding binding_titlebar = LayoutTransparentTitleBinding.bind(titlebar);

      id = R.id.tv_auth_education;
      TextView tvAuthEducation = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthEducation == null) {
        break missingId;
      }

      id = R.id.tv_auth_identiry;
      TextView tvAuthIdentiry = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthIdentiry == null) {
        break missingId;
      }

      id = R.id.tv_auth_payment;
      TextView tvAuthPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthPayment == null) {
        break missingId;
      }

      id = R.id.tv_auth_video;
      TextView tvAuthVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthVideo == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed and the titlebar binding is built. The cast
      // throws ClassCastException for a root that is not a LinearLayout.
      return new FragmentAuthBinding((LinearLayout) rootView, layoutAuthEducation,
          layoutAuthIdentity, layoutAuthPayment, layoutAuthVideo, binding_titlebar, tvAuthEducation,
          tvAuthIdentiry, tvAuthPayment, tvAuthVideo);
    }
    // If tv_auth_education and tv_auth_video are both absent, id stays on tv_auth_education
    // because lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
