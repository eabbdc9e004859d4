/*
 * Binds the fragment_login_reset_password_email layout. inflate builds the tree, and bind resolves
 * its children in order. Plain widgets are stored directly. The view at R.id.layout_title is
 * wrapped in a nested LayoutWhiteTitleBinding, so the title's own children are reached through
 * that object. A missing child stops binding with a NullPointerException naming its resource.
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

public final class FragmentLoginResetPasswordEmailBinding implements ViewBinding {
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
     * A nested binding rather than a view. It is built from the view found at R.id.layout_title,
     * so the included title's children are reached through it and not through fields here.
     */
    @NonNull
    public final LayoutWhiteTitleBinding layoutTitle;

    @NonNull
    public final TextView tvSendCode;

    /**
     * Only bind calls this. etCode, etEmail and etPassword share a type, so their order here and
     * in the call must match, or fields silently swap.
     */
    private FragmentLoginResetPasswordEmailBinding(@NonNull RelativeLayout rootView,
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
    public static FragmentLoginResetPasswordEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginResetPasswordEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the inflater returns the new root and not parent. bind needs that
        // root, and parent only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_login_reset_password_email, parent, false);
        // parent must be non-null when this is true. The root is added before bind, so it stays
        // attached if bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginResetPasswordEmailBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // id always names the last requested view, so a break leaves it pointing at the missing
        // one.
        missingId: {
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
            // Typed as a plain View because only the nested binding needs it. It is null-checked
            // here before being handed on.
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // The nested bind runs only after the include itself was found. id is overwritten by
            // the next lookup, so a later break never names layout_title.
            LayoutWhiteTitleBinding binding_layoutTitle = LayoutWhiteTitleBinding.bind(layoutTitle);

            id = R.id.tv_send_code;
            TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
            if (tvSendCode == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout here, which throws ClassCastException if the
            // layout's root has another type.
            return new FragmentLoginResetPasswordEmailBinding((RelativeLayout) rootView, btnSignUp,
                    etCode, etEmail, etPassword, ivEye, binding_layoutTitle, tvSendCode);
        }
        // Converts the failing int ID into its full resource name, for example one ending in
        // id/et_code.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
