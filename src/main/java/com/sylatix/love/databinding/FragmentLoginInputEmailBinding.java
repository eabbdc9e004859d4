/*
 * Binds the fragment_login_input_email layout. inflate builds the tree and passes its root to
 * bind. bind resolves six required children, takes the root itself as layoutWindow, and hands them
 * all to the private constructor. Any absent child stops binding with a NullPointerException
 * naming its resource, so a returned instance always has every field set.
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

public final class FragmentLoginInputEmailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final EditText etEmail;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final ImageView ivEye;

    /**
     * Same object as rootView and getRoot(). It is never looked up, so it can never be the ID
     * reported as missing.
     */
    @NonNull
    public final RelativeLayout layoutWindow;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvForget;

    /**
     * Only bind calls this. etEmail and etPassword share a type, so swapping them in the call
     * would compile and silently exchange the two fields.
     */
    private FragmentLoginInputEmailBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnLogin, @NonNull EditText etEmail, @NonNull EditText etPassword,
            @NonNull ImageView ivEye, @NonNull RelativeLayout layoutWindow, @NonNull TextView tvBack,
            @NonNull TextView tvForget) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.ivEye = ivEye;
        this.layoutWindow = layoutWindow;
        this.tvBack = tvBack;
        this.tvForget = tvForget;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginInputEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginInputEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater returns the new root and not parent. parent only informs
        // the root's layout params, and any attaching is done on the next lines.
        View root = inflater.inflate(R.layout.fragment_login_input_email, parent, false);
        // Needs a non-null parent when true. The root is added before bind, so it stays in parent
        // even if bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginInputEmailBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // id tracks the last ID requested, which is what the error path reports after a break.
        missingId: {
            id = R.id.btnLogin;
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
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

            // Not looked up: the root itself is cast and reused. id is left unchanged, so this
            // step can never reach the error path, but the cast throws ClassCastException if the
            // root is not a RelativeLayout.
            RelativeLayout layoutWindow = (RelativeLayout) rootView;

            // If tvBack and tv_forget are both missing, only tvBack is reported, because lookups
            // stop at the first failure.
            id = R.id.tvBack;
            TextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tv_forget;
            TextView tvForget = ViewBindings.findChildViewById(rootView, id);
            if (tvForget == null) {
                break missingId;
            }

            return new FragmentLoginInputEmailBinding((RelativeLayout) rootView, btnLogin, etEmail,
                    etPassword, ivEye, layoutWindow, tvBack, tvForget);
        }
        // Turns the int ID into its full resource name, for example one ending in id/et_password
        // when that field is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
