/*
 * Holds the views of the dialog_chat_handler layout: a LinearLayout root and three TextViews,
 * tv_block, tv_info and tv_report. bind looks them up in that order beneath the root and builds
 * the binding only if all three exist; otherwise it throws with the resource name of the first one
 * missing. The inflate overloads just create the tree and delegate to bind.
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

public final class DialogChatHandlerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvBlock;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvReport;

    private DialogChatHandlerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBlock,
            @NonNull TextView tvInfo, @NonNull TextView tvReport) {
        this.rootView = rootView;
        this.tvBlock = tvBlock;
        this.tvInfo = tvInfo;
        this.tvReport = tvReport;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChatHandlerBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attaching, so the root has no
        // container-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChatHandlerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_chat_handler, parent, false);
        // The inflater never attaches, since attachToRoot is false above, so this is the only
        // place the root joins parent; a null parent here throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChatHandlerBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the failure path can name the missing view.
        int id;
        missingId: {
            id = R.id.tv_block;
            TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
            if (tvBlock == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_report;
            TextView tvReport = ViewBindings.findChildViewById(rootView, id);
            if (tvReport == null) {
                break missingId;
            }

            return new DialogChatHandlerBinding((LinearLayout) rootView, tvBlock, tvInfo, tvReport);
        }
        // id holds the lookup that failed, for example R.id.tv_info when tv_block exists but
        // tv_info does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
