/*
 * Binds the dialog_pay layout: a RelativeLayout root holding the commit_pay Button, the
 * rv_pay_type RecyclerView and the tv_amount TextView. bind finds the three children in that order
 * and builds the binding only when all exist, otherwise throwing with the first missing id's
 * resource name. The RecyclerView is exposed as it is, and this class sets no adapter or layout
 * manager on it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;

public final class DialogPayBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button commitPay;

    @NonNull
    public final RecyclerView rvPayType;

    @NonNull
    public final TextView tvAmount;

    /**
     * Private, so only a fully resolved set of views from bind reaches these fields.
     */
    private DialogPayBinding(@NonNull RelativeLayout rootView, @NonNull Button commitPay,
            @NonNull RecyclerView rvPayType, @NonNull TextView tvAmount) {
        this.rootView = rootView;
        this.commitPay = commitPay;
        this.rvPayType = rvPayType;
        this.tvAmount = tvAmount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the root itself because attachToRoot is false. parent, when given, only provides
        // layout params, and the manual attach below needs it non-null.
        View root = inflater.inflate(R.layout.dialog_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPayBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the failure path can name the missing view.
        int id;
        missingId: {
            id = R.id.commit_pay;
            Button commitPay = ViewBindings.findChildViewById(rootView, id);
            if (commitPay == null) {
                break missingId;
            }

            id = R.id.rv_pay_type;
            RecyclerView rvPayType = ViewBindings.findChildViewById(rootView, id);
            if (rvPayType == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            // The inflated root must be a RelativeLayout, or this cast throws a
            // ClassCastException.
            return new DialogPayBinding((RelativeLayout) rootView, commitPay, rvPayType, tvAmount);
        }
        // id still names the lookup that broke out, for example R.id.rv_pay_type when the Button
        // exists but the RecyclerView does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
