/*
 * Gives the dialog_face_retry_tip layout a typed wrapper: a LinearLayout root plus btn_artificial
 * and btn_retry Buttons. inflate builds the tree and calls bind, which finds btn_artificial and
 * then btn_retry under the root. If either is missing, it throws and names the first absent one.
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

public final class DialogFaceRetryTipBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnArtificial;

    @NonNull
    public final Button btnRetry;

    /**
     * Only bind calls this, so both Buttons are non-null by the time an instance exists.
     */
    private DialogFaceRetryTipBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnArtificial, @NonNull Button btnRetry) {
        this.rootView = rootView;
        this.btnArtificial = btnArtificial;
        this.btnRetry = btnRetry;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFaceRetryTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFaceRetryTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the root, not parent, is returned. Attaching happens next and
        // only when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_face_retry_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFaceRetryTipBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the failure path can name the missing view.
        int id;
        missingId: {
            id = R.id.btn_artificial;
            Button btnArtificial = ViewBindings.findChildViewById(rootView, id);
            if (btnArtificial == null) {
                break missingId;
            }

            // Checked only after btn_artificial was found; if both are absent, the error names
            // btn_artificial.
            id = R.id.btn_retry;
            Button btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            return new DialogFaceRetryTipBinding((LinearLayout) rootView, btnArtificial, btnRetry);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
