/*
 * Binds the fragment_login_input_phone layout. inflate creates the view tree and passes its root
 * to bind. bind finds ten required children in a fixed order and passes them to the private
 * constructor. If any child is missing, bind throws a NullPointerException that names the first
 * absent resource, so every field of a returned binding is non-null. The root view itself is kept
 * as getRoot().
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

public final class FragmentLoginInputPhoneBinding implements ViewBinding {
    /**
     * The root, cast to RelativeLayout in bind. A layout whose root has another type fails there
     * with ClassCastException, not the missing-ID error.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final CheckBox cbLicense;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView ivEye;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvForget;

    @NonNull
    public final TextView tvLicenses;

    @NonNull
    public final TextView tvLoginWechat;

    /**
     * Private, so instances come only from bind. Parameters of the same type (two EditTexts, five
     * TextViews) must stay in the same order as the call in bind, or fields would silently point
     * at the wrong widgets.
     */
    private FragmentLoginInputPhoneBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnLogin, @NonNull CheckBox cbLicense, @NonNull EditText etPassword,
            @NonNull EditText etPhone, @NonNull ImageView ivEye, @NonNull TextView tvBack,
            @NonNull TextView tvCopy, @NonNull TextView tvForget, @NonNull TextView tvLicenses,
            @NonNull TextView tvLoginWechat) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.cbLicense = cbLicense;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.ivEye = ivEye;
        this.tvBack = tvBack;
        this.tvCopy = tvCopy;
        this.tvForget = tvForget;
        this.tvLicenses = tvLicenses;
        this.tvLoginWechat = tvLoginWechat;
    }

    /**
     * Returns the RelativeLayout type rather than View, so callers need no cast to use the root.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginInputPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and is not attached. The caller
        // adds getRoot() where it belongs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginInputPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached, because attaching here would make the inflater return parent
        // and bind would then search the wrong tree.
        View root = inflater.inflate(R.layout.fragment_login_input_phone, parent, false);
        // parent must be non-null when attachToParent is true. Attaching happens before bind, so a
        // failed bind leaves the root already inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginInputPhoneBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // A break from any check exits this block with id still set to the ID that was just
        // requested, which the code after the block reports.
        missingId: {
            // Lookups stop at the first failure. If cb_license and tv_login_wechat are both
            // absent, btnLogin passes, cb_license fails, and only cb_license is named.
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

            id = R.id.tv_forget;
            TextView tvForget = ViewBindings.findChildViewById(rootView, id);
            if (tvForget == null) {
                break missingId;
            }

            id = R.id.tv_licenses;
            TextView tvLicenses = ViewBindings.findChildViewById(rootView, id);
            if (tvLicenses == null) {
                break missingId;
            }

            // The last required lookup; once it passes, every argument for the constructor is
            // known to be non-null.
            id = R.id.tv_login_wechat;
            TextView tvLoginWechat = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginWechat == null) {
                break missingId;
            }

            return new FragmentLoginInputPhoneBinding((RelativeLayout) rootView, btnLogin, cbLicense,
                    etPassword, etPhone, ivEye, tvBack, tvCopy, tvForget, tvLicenses,
                    tvLoginWechat);
        }
        // Converts the failing int ID to its resource name, for example one ending in id/tv_copy.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps bind's @NonNull return contract; no path returns a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
