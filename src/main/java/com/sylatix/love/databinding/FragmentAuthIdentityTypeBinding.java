/*
 * Binds the fragment_auth_identity_type layout, rooted at a RelativeLayout, to an object exposing
 * its back image, four LinearLayout sections and one TextView. Both inflate overloads end in bind.
 * bind resolves the six ids in turn and either returns a fully populated instance or throws
 * NullPointerException naming the first id it could not find. The private constructor sets the
 * final fields once.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;

public final class FragmentAuthIdentityTypeBinding implements ViewBinding {
    /**
     * Root of the inflated tree; kept private and exposed through getRoot, which narrows the type
     * to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout layoutCard;

    @NonNull
    public final LinearLayout layoutPhone;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final LinearLayout layoutVideo;

    @NonNull
    public final TextView tvTypeWechat;

    private FragmentAuthIdentityTypeBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivBack, @NonNull LinearLayout layoutCard,
            @NonNull LinearLayout layoutPhone, @NonNull LinearLayout layoutTitle,
            @NonNull LinearLayout layoutVideo, @NonNull TextView tvTypeWechat) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.layoutCard = layoutCard;
        this.layoutPhone = layoutPhone;
        this.layoutTitle = layoutTitle;
        this.layoutVideo = layoutVideo;
        this.tvTypeWechat = tvTypeWechat;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAuthIdentityTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAuthIdentityTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; attaching is left to addView below, so the returned
        // root is the layout's own RelativeLayout.
        View root = inflater.inflate(R.layout.fragment_auth_identity_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAuthIdentityTypeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that was not found.
        int id;
        missingId: {
            id = R.id.iv_back;
            // The lookups go in a fixed order, so if both iv_back and tv_type_wechat are missing,
            // the exception names iv_back.
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layout_card;
            LinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
            if (layoutCard == null) {
                break missingId;
            }

            id = R.id.layout_phone;
            LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
            if (layoutPhone == null) {
                break missingId;
            }

            id = R.id.layout_title;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.layout_video;
            LinearLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
            if (layoutVideo == null) {
                break missingId;
            }

            id = R.id.tv_type_wechat;
            TextView tvTypeWechat = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeWechat == null) {
                break missingId;
            }

            // All six lookups succeeded by this point; the cast throws ClassCastException if the
            // view passed to bind is not a RelativeLayout, for example a root from a different
            // layout.
            return new FragmentAuthIdentityTypeBinding((RelativeLayout) rootView, ivBack,
                    layoutCard, layoutPhone, layoutTitle, layoutVideo, tvTypeWechat);
        }
        // getResourceName converts the id left by the break into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
