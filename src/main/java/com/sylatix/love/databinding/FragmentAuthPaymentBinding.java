/*
 * Binds the fragment_auth_payment layout to an object exposing its commit button, a person-count
 * LinearLayout, nine TextViews and a nested binding for a transparent title bar. inflate builds
 * the view tree, optionally adds it to a parent, and hands the root to bind, which checks each
 * required id in order before constructing the instance. A single missing view stops binding with
 * a NullPointerException naming that view, so a caller never receives a partly filled object.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;

public final class FragmentAuthPaymentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCommit;

    @NonNull
    public final LinearLayout layoutPersonCount;

    /**
     * Nested binding built from the view with id titlebar, so the title bar's own children are
     * reached through this field rather than through rootView.
     */
    @NonNull
    public final LayoutTransparentTitleBinding titlebar;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvOriginal;

    @NonNull
    public final TextView tvPaymentWechat;

    @NonNull
    public final TextView tvPeopleNum;

    @NonNull
    public final TextView tvPrivacy;

    @NonNull
    public final TextView tvUser;

    @NonNull
    public final TextView tvWhy;

    /**
     * Only bind calls this, after every argument was found non-null.
     */
    private FragmentAuthPaymentBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
            @NonNull LinearLayout layoutPersonCount,
            @NonNull LayoutTransparentTitleBinding titlebar, @NonNull TextView tvCopy,
            @NonNull TextView tvInfo, @NonNull TextView tvOriginal,
            @NonNull TextView tvPaymentWechat, @NonNull TextView tvPeopleNum,
            @NonNull TextView tvPrivacy, @NonNull TextView tvUser, @NonNull TextView tvWhy) {
        this.rootView = rootView;
        this.btnCommit = btnCommit;
        this.layoutPersonCount = layoutPersonCount;
        this.titlebar = titlebar;
        this.tvCopy = tvCopy;
        this.tvInfo = tvInfo;
        this.tvOriginal = tvOriginal;
        this.tvPaymentWechat = tvPaymentWechat;
        this.tvPeopleNum = tvPeopleNum;
        this.tvPrivacy = tvPrivacy;
        this.tvUser = tvUser;
        this.tvWhy = tvWhy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAuthPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment; the caller adds getRoot to a
        // container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAuthPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout's own root; the parent,
        // if any, only shapes its layout params, and addView below does the attaching, which needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.fragment_auth_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAuthPaymentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that was not found.
        int id;
        missingId: {
            id = R.id.btn_commit;
            // The order of checks decides the report: if tv_info and tv_why are both absent, id
            // still holds R.id.tv_info when the break fires.
            Button btnCommit = ViewBindings.findChildViewById(rootView, id);
            if (btnCommit == null) {
                break missingId;
            }

            id = R.id.layout_person_count;
            LinearLayout layoutPersonCount = ViewBindings.findChildViewById(rootView, id);
            if (layoutPersonCount == null) {
                break missingId;
            }

            id = R.id.titlebar;
            View titlebar = ViewBindings.findChildViewById(rootView, id);
            if (titlebar == null) {
                break missingId;
            }
            // The title bar is bound before the later TextView lookups, so this runs even when one
            // of those lookups then fails.
            LayoutTransparentTitleBinding binding_titlebar = LayoutTransparentTitleBinding.bind(titlebar);

            id = R.id.tv_copy;
            TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_original;
            TextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginal == null) {
                break missingId;
            }

            id = R.id.tv_payment_wechat;
            TextView tvPaymentWechat = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentWechat == null) {
                break missingId;
            }

            id = R.id.tv_people_num;
            TextView tvPeopleNum = ViewBindings.findChildViewById(rootView, id);
            if (tvPeopleNum == null) {
                break missingId;
            }

            id = R.id.tv_privacy;
            TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy == null) {
                break missingId;
            }

            id = R.id.tv_user;
            TextView tvUser = ViewBindings.findChildViewById(rootView, id);
            if (tvUser == null) {
                break missingId;
            }

            id = R.id.tv_why;
            TextView tvWhy = ViewBindings.findChildViewById(rootView, id);
            if (tvWhy == null) {
                break missingId;
            }

            // Reached only when all lookups passed; the cast expects a LinearLayout root.
            return new FragmentAuthPaymentBinding((LinearLayout) rootView, btnCommit,
                    layoutPersonCount, binding_titlebar, tvCopy, tvInfo, tvOriginal, tvPaymentWechat, tvPeopleNum, tvPrivacy, tvUser, tvWhy);
        }
        // Only reachable through a break, so id names the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
