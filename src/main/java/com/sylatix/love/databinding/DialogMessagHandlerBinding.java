/*
 * Provides typed access to the dialog_messag_handler layout: the LinearLayout root and the
 * tv_clear and tv_ignore TextViews. The inflate overloads build the tree and pass it to bind,
 * which resolves tv_clear then tv_ignore. It returns a binding only when both exist, and otherwise
 * throws with the first missing resource name.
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

public final class DialogMessagHandlerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvClear;

    @NonNull
    public final TextView tvIgnore;

    /**
     * Private; bind is the only caller and passes non-null views.
     */
    private DialogMessagHandlerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClear,
            @NonNull TextView tvIgnore) {
        this.rootView = rootView;
        this.tvClear = tvClear;
        this.tvIgnore = tvIgnore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMessagHandlerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMessagHandlerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the root as the return value; the addView below attaches it
        // only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_messag_handler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMessagHandlerBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the failure path can name the missing view.
        int id;
        missingId: {
            id = R.id.tv_clear;
            TextView tvClear = ViewBindings.findChildViewById(rootView, id);
            if (tvClear == null) {
                break missingId;
            }

            id = R.id.tv_ignore;
            TextView tvIgnore = ViewBindings.findChildViewById(rootView, id);
            if (tvIgnore == null) {
                break missingId;
            }

            // Requires the layout root to be a LinearLayout; otherwise the cast throws.
            return new DialogMessagHandlerBinding((LinearLayout) rootView, tvClear, tvIgnore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
