package com.sylatix.love.util;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.hjq.toast.ToastUtils;
import com.sylatix.love.R;
import com.sylatix.love.activity.LauncherActivity;

/**
 * Bridge "android" of the Paymentwall page: the page script calls callback(amount, currency) on
 * paymentSuccess. The server learns of the payment from Paymentwall itself, so the app only
 * restarts into "main" to load the new membership state, as after a Google payment.
 */
public class JavaScriptInterface {

    private final Activity mActivity;

    public JavaScriptInterface(Activity activity) {
        mActivity = activity;
    }

    @JavascriptInterface
    public void callback(String amount, String currency) {
        mActivity.runOnUiThread(() -> {
            ToastUtils.show(R.string.payment_success);
            LauncherActivity.reStart(mActivity, "main");
        });
    }
}
