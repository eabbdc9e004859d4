/*
 * Binds the fragment_cheatproof layout to an object exposing a large ImageView and a nested
 * binding for its white title bar. inflate hands the created root to bind, which finds iv_big and
 * then layout_title. It wraps layout_title in LayoutWhiteTitleBinding and throws
 * NullPointerException naming the first missing id.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;

public final class FragmentCheatproofBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBig;

    /**
     * Not the title view itself but a binding built from the view with id layout_title, giving
     * access to that included layout's children.
     */
    @NonNull
    public final LayoutWhiteTitleBinding layoutTitle;

    private FragmentCheatproofBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBig,
            @NonNull LayoutWhiteTitleBinding layoutTitle) {
        this.rootView = rootView;
        this.ivBig = ivBig;
        this.layoutTitle = layoutTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCheatproofBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCheatproofBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root; attaching happens below
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_cheatproof, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCheatproofBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that was not found.
        int id;
        missingId: {
            id = R.id.iv_big;
            ImageView ivBig = ViewBindings.findChildViewById(rootView, id);
            if (ivBig == null) {
                break missingId;
            }

            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // The nested binding is built from the found subview; its own bind call decides what
            // that subview must contain.
            LayoutWhiteTitleBinding binding_layoutTitle = LayoutWhiteTitleBinding.bind(layoutTitle);

            return new FragmentCheatproofBinding((LinearLayout) rootView, ivBig,
                    binding_layoutTitle);
        }
        // If iv_big is missing, the message names iv_big even when layout_title is missing too,
        // because the second lookup never runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
