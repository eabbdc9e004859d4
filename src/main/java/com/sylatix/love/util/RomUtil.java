/*
 * Detects the EMUI ROM by reading a system property through reflection on the hidden
 * SystemProperties class.
 */
package com.sylatix.love.util;

import android.text.TextUtils;

import java.lang.reflect.Method;

public class RomUtil {

    private static final String KEY_VERSION_EMUI = "ro.build.version.emui";

    /**
     * Huawei's EMUI sets "ro.build.version.emui"; any other ROM leaves it empty.
     */
    public static boolean isEmui() {
        return !TextUtils.isEmpty(getProp(KEY_VERSION_EMUI));
    }

    private static String getProp(String name) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            // Any reflection failure yields an empty string, so isEmui then reports false.
            return (String) get.invoke(null, name, "");
        } catch (Exception e) {
            return "";
        }
    }
}
