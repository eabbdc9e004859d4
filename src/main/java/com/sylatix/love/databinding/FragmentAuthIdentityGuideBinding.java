/*
 * Binds the fragment_auth_identity_guide layout, whose only required child is the button
 * btnCertification, to a small object with final fields. inflate creates the tree and passes the
 * root to bind, which finds the button and throws NullPointerException naming the id if it is
 * absent.
 */
package com.sylatix.love.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylatix.love.R;

public final class FragmentAuthIdentityGuideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCertification;

    private FragmentAuthIdentityGuideBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnCertification) {
        this.rootView = rootView;
        this.btnCertification = btnCertification;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAuthIdentityGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAuthIdentityGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; addView below attaches the root when
        // attachToParent is true, and in that case parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_auth_identity_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAuthIdentityGuideBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that was not found.
        int id;
        missingId: {
            id = R.id.btnCertification;
            Button btnCertification = ViewBindings.findChildViewById(rootView, id);
            if (btnCertification == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new FragmentAuthIdentityGuideBinding((LinearLayout) rootView, btnCertification);
        }
        // Reached only if the button lookup failed, so id always holds R.id.btnCertification at
        // this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
