/*
 * Binds the fragment_login_reset_password_phone layout. inflate creates the tree and passes its
 * root to bind. bind checks each required child in turn and wraps the view at R.id.layout_title in
 * a nested LayoutWhiteTitleBinding. The private constructor then stores all of them. Any child
 * that is absent stops binding with a NullPointerException naming its resource, so no partial
 * binding is returned.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;

public final class FragmentLoginResetPasswordPhoneBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnSignUp;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etEmail;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final ImageView ivEye;

    /**
     * Nested binding created from the view at R.id.layout_title. Fields of the included title are
     * reached through this object, not through this class.
     */
    @NonNull
    public final LayoutWhiteTitleBinding layoutTitle;

    @NonNull
    public final TextView tvSendCode;

    /**
     * Private, so bind is the only caller. The three EditText parameters must keep the same order
     * as in the call in bind, since a swap would compile and bind the wrong fields.
     */
    private FragmentLoginResetPasswordPhoneBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnSignUp, @NonNull EditText etCode, @NonNull EditText etEmail,
            @NonNull EditText etPassword, @NonNull ImageView ivEye,
            @NonNull LayoutWhiteTitleBinding layoutTitle, @NonNull TextView tvSendCode) {
        this.rootView = rootView;
        this.btnSignUp = btnSignUp;
        this.etCode = etCode;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.ivEye = ivEye;
        this.layoutTitle = layoutTitle;
        this.tvSendCode = tvSendCode;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginResetPasswordPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginResetPasswordPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so the inflater returns the new root that bind
        // expects rather than parent.
        View root = inflater.inflate(R.layout.fragment_login_reset_password_phone, parent, false);
        // Requires a non-null parent when true. The root joins parent before bind, so it remains
        // there even if bind fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginResetPasswordPhoneBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // The labeled block gives every null check a single exit to the error path. id then holds
        // the ID that failed.
        missingId: {
            // Lookups run in a fixed order and stop at the first miss. If et_code and tv_send_code
            // are both absent, only et_code is reported.
            id = R.id.btn_sign_up;
            Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
            if (btnSignUp == null) {
                break missingId;
            }

            id = R.id.et_code;
            EditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.et_email;
            EditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.et_password;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.iv_eye;
            ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
            if (ivEye == null) {
                break missingId;
            }

            id = R.id.layout_title;
            // Kept as a plain View and null-checked before being wrapped, because the nested
            // binding needs a view to bind against.
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // Runs only after the include was found. The next lookup reassigns id, so any later
            // failure reports its own ID, not layout_title.
            LayoutWhiteTitleBinding binding_layoutTitle = LayoutWhiteTitleBinding.bind(layoutTitle);

            id = R.id.tv_send_code;
            TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
            if (tvSendCode == null) {
                break missingId;
            }

            // The cast of the root to RelativeLayout throws ClassCastException if the layout's
            // root is of another type.
            return new FragmentLoginResetPasswordPhoneBinding((RelativeLayout) rootView, btnSignUp,
                    etCode, etEmail, etPassword, ivEye, binding_layoutTitle, tvSendCode);
        }
        // Resolves the failing int ID to its full resource name, for example one ending in
        // id/tv_send_code.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
