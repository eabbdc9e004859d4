package com.sylatix.love.util;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.renrivik.jo3.core.net.RestClient;
import com.sylatix.love.R;
import com.sylatix.love.activity.LauncherActivity;

/**
 * Bridge "android" of the Paymentwall page: the page script calls callback(amount, currency) on
 * paymentSuccess. The server checks the order (Paymentwall tells it of the payment); only its 200
 * counts as paid, then the app restarts into "main" to load the new membership, as after a Google
 * payment. Any other answer is shown through NetCodeUtils.
 */
public class JavaScriptInterface {

    private final Activity mActivity;

    public JavaScriptInterface(Activity activity) {
        mActivity = activity;
    }

    @JavascriptInterface
    public void callback(String amount, String currency) {
        mActivity.runOnUiThread(() -> RestClient.builder()
                .url("order/check-paymentwall")
                .params("amount", amount)
                .params("currency", currency)
                .success(response -> {
                    if ("200".equals(JSONObject.parseObject(response).getString("code"))) {
                        ToastUtils.show(R.string.payment_success);
                        LauncherActivity.reStart(mActivity, "main");
                    }
                })
                .buildWithSig()
                .post());
    }
}
