// Stand-in for the EaseUI kit: a title/message dialog with OK (and optionally Cancel) that reports
// the choice and the caller's bundle to an AlertDialogUser.
package com.hyphenate.easeui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.hyphenate.easeui.R;

public class EaseAlertDialog extends Dialog {

    private final int titleRes;
    private final int msgRes;
    private final Bundle bundle;
    private final AlertDialogUser user;
    private final boolean showCancel;

    public EaseAlertDialog(Context context, int titleRes, int msgRes, Bundle bundle, AlertDialogUser user, boolean showCancel) {
        super(context);
        this.titleRes = titleRes;
        this.msgRes = msgRes;
        this.bundle = bundle;
        this.user = user;
        this.showCancel = showCancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ease_alert_dialog);
        ((TextView) findViewById(R.id.ease_alert_title)).setText(titleRes);
        ((TextView) findViewById(R.id.ease_alert_message)).setText(msgRes);
        View cancel = findViewById(R.id.ease_alert_cancel);
        cancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        cancel.setOnClickListener(v -> onResult(false));
        findViewById(R.id.ease_alert_ok).setOnClickListener(v -> onResult(true));
    }

    private void onResult(boolean confirmed) {
        dismiss();
        if (user != null) {
            user.onResult(confirmed, bundle);
        }
    }

    public interface AlertDialogUser {
        void onResult(boolean confirmed, Bundle bundle);
    }
}
