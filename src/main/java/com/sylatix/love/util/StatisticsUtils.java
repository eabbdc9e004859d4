/*
 * Groups static methods that take a Context plus event details. Only uploadImeiInfo contains code;
 * every other method body is empty, so calls to them return at once.
 */
package com.sylatix.love.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class StatisticsUtils {
    /**
     * Builds a map that holds the mac stored by SharedPreferencesUtils under the __deviceid key;
     * any exception is printed and ignored.
     */
    public static void uploadImeiInfo(Context context) {
        try {
            SharedPreferencesUtils preferencesUtils = new SharedPreferencesUtils(context);
            Map<String, Object> imei = new HashMap<>();
            imei.put("__deviceid", preferencesUtils.getMac());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void uploadLoginInfo(Context context) {
    }

    public static void uploadRegisterInfo(Context context, boolean isNew) {
    }

    /**
     * NetCodeUtils calls this from its tip dialog with the saved page name before opening a
     * payment or VIP screen.
     */
    public static void uploadPaymentFromPage(Context context, String fromPage) {
    }

    public static void uploadPaymentType(Context context, String payType) {
    }

    public static void uploadSubmitPaymentEvent(Context context,
                                                String moneyToPay,
                                                String platform,
                                                double amount,
                                                int items) {
    }

    public static void uploadFinishPaymentEvent(Context context,
                                                String moneyToPay,
                                                String platform,
                                                double amount,
                                                int items,
                                                int businessType) {
    }

    public static void consumePaymentEvent(Context context, String consumeReason, int payIndex, int consumAmount) {
    }
}
