/*
 * Binds the phone sign-in layout: a login button, a license checkbox, three text fields, an eye
 * icon, four text views and the root itself. Both inflate overloads end in bind, which checks each
 * required child in order and builds the object only when all are found. The first missing id ends
 * binding with a NullPointerException. The layoutWindow field holds the same object as the root,
 * not a separate child.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;

public final class FragmentSignInputPhoneBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the same instance is also stored in layoutWindow.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbLicense;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivEye;

  /**
   * Never looked up by id in bind. It is the root cast to RelativeLayout, so it always equals
   * getRoot() and can never cause a missing-view error.
   */
  @NonNull
  public final RelativeLayout layoutWindow;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvLicenses;

  @NonNull
  public final TextView tvLoginWechat;

  @NonNull
  public final TextView tvSendCode;

  /**
   * Private and called only from bind once every child is non-null; rootView and layoutWindow
   * receive the same object.
   */
  private FragmentSignInputPhoneBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox cbLicense, @NonNull EditText etCode, @NonNull EditText etPassword,
      @NonNull EditText etPhone, @NonNull ImageView ivEye,
      @NonNull RelativeLayout layoutWindow, @NonNull TextView tvBack, @NonNull TextView tvCopy,
      @NonNull TextView tvLicenses, @NonNull TextView tvLoginWechat, @NonNull TextView tvSendCode) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbLicense = cbLicense;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivEye = ivEye;
    this.layoutWindow = layoutWindow;
    this.tvBack = tvBack;
    this.tvCopy = tvCopy;
    this.tvLicenses = tvLicenses;
    this.tvLoginWechat = tvLoginWechat;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInputPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInputPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind gets the layout root. The parent only shapes layout params
    // here, and it must be non-null when attachToParent is true, since addView is called on it
    // below.
    View root = inflater.inflate(R.layout.fragment_sign_input_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInputPhoneBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block with its id.
    int id;
    missingId: {
      // Example: if btnLogin and cb_license exist but et_code is absent, id equals R.id.et_code at
      // the break and the exception names it; et_password and the lookups after it are never
      // checked in that call.
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_license;
      CheckBox cbLicense = ViewBindings.findChildViewById(rootView, id);
      if (cbLicense == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, so the root's own view is taken by
      // casting it directly. If the root is not a RelativeLayout, this line throws
      // ClassCastException.
      RelativeLayout layoutWindow = (RelativeLayout) rootView;

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_licenses;
      TextView tvLicenses = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenses == null) {
        break missingId;
      }

      id = R.id.tv_login_wechat;
      TextView tvLoginWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWechat == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      return new FragmentSignInputPhoneBinding((RelativeLayout) rootView, btnLogin, cbLicense,
          etCode, etPassword, etPhone, ivEye, layoutWindow, tvBack, tvCopy, tvLicenses,
          tvLoginWechat, tvSendCode);
    }
    // Reached only through a break; converts the last assigned id into its readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
