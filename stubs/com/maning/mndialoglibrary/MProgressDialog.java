// Stand-in for MNDialog (com.maning.mndialoglibrary.MProgressDialog): a single modal android Dialog with a spinner and a message.
package com.maning.mndialoglibrary;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.maning.mndialoglibrary.config.MDialogConfig;

public class MProgressDialog {
    private static volatile Dialog sDialog;

    /**
     * Replaces a dialog that is still showing. Call on the main thread.
     */
    public static void showProgress(Context context, String msg, MDialogConfig config) {
        Dialog old = sDialog;
        if (old != null && old.isShowing()) {
            old.dismiss();
        }
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        box.addView(new ProgressBar(context));
        if (!TextUtils.isEmpty(msg)) {
            TextView message = new TextView(context);
            message.setText(msg);
            message.setGravity(Gravity.CENTER);
            message.setPadding(0, padding / 2, 0, 0);
            box.addView(message);
        }
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        dialog.setCanceledOnTouchOutside(config.canceledOnTouchOutside);
        sDialog = dialog;
        dialog.show();
    }

    /**
     * May be called from any thread; the dialog showing at the time of the call is dismissed on the
     * main thread.
     */
    public static void dismissProgress() {
        Dialog dialog = sDialog;
        if (dialog == null) {
            return;
        }
        Runnable dismiss = () -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            if (sDialog == dialog) {
                sDialog = null;
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dismiss.run();
        } else {
            new Handler(Looper.getMainLooper()).post(dismiss);
        }
    }

    public static boolean isShowing() {
        Dialog dialog = sDialog;
        return dialog != null && dialog.isShowing();
    }
}
