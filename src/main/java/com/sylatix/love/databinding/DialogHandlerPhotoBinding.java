/*
 * Binds the dialog_handler_photo layout: a LinearLayout root and three TextViews, tv_cancel,
 * tv_delete and tv_view. Both inflate overloads delegate to bind, which looks the TextViews up in
 * that order and builds the binding only when all are present. A missing view ends the lookups at
 * once and raises a NullPointerException naming its resource.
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

public final class DialogHandlerPhotoBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvView;

    /**
     * Private; reached only from bind, with every lookup already non-null.
     */
    private DialogHandlerPhotoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
            @NonNull TextView tvDelete, @NonNull TextView tvView) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
        this.tvView = tvView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHandlerPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHandlerPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching resolves layout params from it but returns
        // the root itself. addView below needs parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_handler_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHandlerPhotoBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the failure path can name the missing view.
        int id;
        // Lookups run tv_cancel, tv_delete, tv_view. For example, if tv_delete is missing, id is
        // R.id.tv_delete at the break and tv_view is never checked.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_view;
            TextView tvView = ViewBindings.findChildViewById(rootView, id);
            if (tvView == null) {
                break missingId;
            }

            return new DialogHandlerPhotoBinding((LinearLayout) rootView, tvCancel, tvDelete,
                    tvView);
        }
        // Runs only after a break, turning the saved numeric id into a readable resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
