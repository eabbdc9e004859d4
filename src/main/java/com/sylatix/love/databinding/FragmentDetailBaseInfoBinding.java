/*
 * Binds the fragment_detail_base_info layout to an object that exposes no child views, only its
 * root LinearLayout. inflate creates the tree, attaches it when asked, and passes the root to
 * bind.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylatix.love.R;

public final class FragmentDetailBaseInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private FragmentDetailBaseInfoBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDetailBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDetailBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_detail_base_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDetailBaseInfoBinding bind(@NonNull View rootView) {
        // With no child lookups that can fail, the only checks are this null test, which throws
        // with the message rootView, and the cast below, which throws ClassCastException for a
        // root that is not a LinearLayout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentDetailBaseInfoBinding((LinearLayout) rootView);
    }
}
