/*
 * Gives typed access to the controls of the fragment_login layout: two Button views and three
 * TextView views under a RelativeLayout root. Both inflate overloads end in bind, and bind can
 * also be used on a root that is already inflated. bind looks up the five ids in a fixed order and
 * builds the holder only when all are found; otherwise it throws with the name of the first one
 * that is missing.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOneKeyLogin;

  @NonNull
  public final Button btnOneKeySign;

  /**
   * Despite the btn prefix, this field and btnUserLicenses are typed as TextView, and bind casts
   * their views to that type.
   */
  @NonNull
  public final TextView btnPrivacyLicenses;

  @NonNull
  public final TextView btnUserLicenses;

  /**
   * The id resource is tv_language, while the field is tvLanguage.
   */
  @NonNull
  public final TextView tvLanguage;

  private FragmentLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOneKeyLogin,
      @NonNull Button btnOneKeySign, @NonNull TextView btnPrivacyLicenses,
      @NonNull TextView btnUserLicenses, @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.btnOneKeyLogin = btnOneKeyLogin;
    this.btnOneKeySign = btnOneKeySign;
    this.btnPrivacyLicenses = btnPrivacyLicenses;
    this.btnUserLicenses = btnUserLicenses;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // Requesting an attach with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.btn_one_key_login;
      // If the view under this id is not a Button, the assignment throws ClassCastException
      // instead of reaching the missing-view path.
      Button btnOneKeyLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnOneKeyLogin == null) {
        break missingId;
      }

      id = R.id.btn_one_key_sign;
      Button btnOneKeySign = ViewBindings.findChildViewById(rootView, id);
      if (btnOneKeySign == null) {
        break missingId;
      }

      id = R.id.btnPrivacyLicenses;
      // Any TextView subclass is accepted here, because this assignment only needs the found view
      // to be a TextView.
      TextView btnPrivacyLicenses = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyLicenses == null) {
        break missingId;
      }

      id = R.id.btnUserLicenses;
      TextView btnUserLicenses = ViewBindings.findChildViewById(rootView, id);
      if (btnUserLicenses == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new FragmentLoginBinding((RelativeLayout) rootView, btnOneKeyLogin, btnOneKeySign,
          btnPrivacyLicenses, btnUserLicenses, tvLanguage);
    }
    // Control reaches here only through a break. If btnUserLicenses and tv_language are both
    // missing, the message names btnUserLicenses, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
