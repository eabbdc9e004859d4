/*
 * Gives typed access to the views of the dialog_auth_payment_reason layout: the root LinearLayout
 * and the tv_clear TextView. Both inflate overloads end in bind, which looks the child up once. It
 * then either builds an instance holding both views or throws, naming the id it could not find.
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

public final class DialogAuthPaymentReasonBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvClear;

    /**
     * Private, so every instance comes from bind and its fields are never null.
     */
    private DialogAuthPaymentReasonBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvClear) {
        this.rootView = rootView;
        this.tvClear = tvClear;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAuthPaymentReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAuthPaymentReasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false, so the layout root itself is returned. A non-null
        // parent only shapes its layout params, and attaching happens below, which needs parent
        // non-null.
        View root = inflater.inflate(R.layout.dialog_auth_payment_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAuthPaymentReasonBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the failure path can name the missing view.
        int id;
        missingId: {
            id = R.id.tv_clear;
            TextView tvClear = ViewBindings.findChildViewById(rootView, id);
            if (tvClear == null) {
                break missingId;
            }

            // The root of the layout must be a LinearLayout, or this cast throws.
            return new DialogAuthPaymentReasonBinding((LinearLayout) rootView, tvClear);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
