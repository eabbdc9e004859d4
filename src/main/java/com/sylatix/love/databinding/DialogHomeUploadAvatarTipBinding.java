/*
 * Wraps the dialog_home_upload_avatar_tip layout, whose only bound view is its RelativeLayout
 * root. inflate builds the tree and passes it to bind, which has no children to look up.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylatix.love.R;

public final class DialogHomeUploadAvatarTipBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    private DialogHomeUploadAvatarTipBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHomeUploadAvatarTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHomeUploadAvatarTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the root itself comes back. It is added to parent only on
        // request, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_home_upload_avatar_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHomeUploadAvatarTipBinding bind(@NonNull View rootView) {
        // The only check bind makes: a null root throws with the message rootView, and a non-null
        // root that is not a RelativeLayout fails at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new DialogHomeUploadAvatarTipBinding((RelativeLayout) rootView);
    }
}
