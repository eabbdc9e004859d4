/*
 * Wraps the fragment_auth_identity_education layout in an object whose public fields hold its
 * child views plus a nested title-bar binding, so callers read views as fields instead of looking
 * them up. Either inflate overload creates the view tree and hands its root to bind. bind looks up
 * every child by id and builds the instance only when all of them are present. The fields are
 * final once constructed, and getRoot returns the LinearLayout the fields were found under.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;
import com.sylatix.love.common.edittext.ClearEditText;
import com.sylatix.love.common.round.CircleImageView;

public final class FragmentAuthIdentityEducationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCommit;

    @NonNull
    public final ClearEditText etShcool;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final CircleImageView ivImg;

    @NonNull
    public final RelativeLayout layoutAdd;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final LinearLayout layoutEducation;

    /**
     * Binding for the included title layout, built from the view with id titlebar rather than
     * holding that view directly.
     */
    @NonNull
    public final LayoutWhiteTitleBinding titlebar;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvEducationResult;

    /**
     * Private, so every instance comes from bind after all lookups succeeded; that is why each
     * field can be marked non-null.
     */
    private FragmentAuthIdentityEducationBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnCommit, @NonNull ClearEditText etShcool, @NonNull ImageView ivAdd,
            @NonNull CircleImageView ivImg, @NonNull RelativeLayout layoutAdd,
            @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutEducation,
            @NonNull LayoutWhiteTitleBinding titlebar, @NonNull TextView tvAdd,
            @NonNull TextView tvCopy, @NonNull TextView tvEducationResult) {
        this.rootView = rootView;
        this.btnCommit = btnCommit;
        this.etShcool = etShcool;
        this.ivAdd = ivAdd;
        this.ivImg = ivImg;
        this.layoutAdd = layoutAdd;
        this.layoutBottom = layoutBottom;
        this.layoutEducation = layoutEducation;
        this.titlebar = titlebar;
        this.tvAdd = tvAdd;
        this.tvCopy = tvCopy;
        this.tvEducationResult = tvEducationResult;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAuthIdentityEducationBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the root gets no parent-derived layout params and stays
        // detached, so the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAuthIdentityEducationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed so the inflater can derive layout params for the root, but attach is
        // always false, so the returned view is the layout root itself rather than the parent;
        // attaching, when asked, is done by addView below.
        View root = inflater.inflate(R.layout.fragment_auth_identity_education, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; with a null parent this
            // call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAuthIdentityEducationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that was not found.
        int id;
        missingId: {
            id = R.id.btn_commit;
            // The lookups run in this fixed order, so when several views are absent the message
            // names the first one: with both btn_commit and tv_copy missing, id still holds
            // R.id.btn_commit when the break fires.
            Button btnCommit = ViewBindings.findChildViewById(rootView, id);
            if (btnCommit == null) {
                break missingId;
            }

            id = R.id.et_shcool;
            ClearEditText etShcool = ViewBindings.findChildViewById(rootView, id);
            if (etShcool == null) {
                break missingId;
            }

            id = R.id.iv_add;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_img;
            CircleImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.layout_add;
            RelativeLayout layoutAdd = ViewBindings.findChildViewById(rootView, id);
            if (layoutAdd == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_education;
            LinearLayout layoutEducation = ViewBindings.findChildViewById(rootView, id);
            if (layoutEducation == null) {
                break missingId;
            }

            id = R.id.titlebar;
            View titlebar = ViewBindings.findChildViewById(rootView, id);
            if (titlebar == null) {
                break missingId;
            }
            // The included title layout gets its own binding from the found subview; its bind call
            // decides what that subview must contain.
            LayoutWhiteTitleBinding binding_titlebar = LayoutWhiteTitleBinding.bind(titlebar);

            id = R.id.tv_add;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_copy;
            TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tv_education_result;
            TextView tvEducationResult = ViewBindings.findChildViewById(rootView, id);
            if (tvEducationResult == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null; the cast assumes the layout root
            // is a LinearLayout and throws ClassCastException otherwise.
            return new FragmentAuthIdentityEducationBinding((LinearLayout) rootView, btnCommit,
                    etShcool, ivAdd, ivImg, layoutAdd, layoutBottom, layoutEducation,
                    binding_titlebar, tvAdd, tvCopy, tvEducationResult);
        }
        // Runs only after a break and turns the numeric id left in id into its package-qualified
        // resource name, so the exception reports which view the layout lacked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
