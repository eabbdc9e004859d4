/*
 * Stores string values in the "left_profile" preferences file and booleans in "left_flag". Both
 * are opened through the application context that Left.init stored. A missing profile key reads as
 * an empty string and a missing flag as false.
 */
package com.renrivik.jo3.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.renrivik.jo3.core.app.ConfigKeys;
import com.renrivik.jo3.core.app.Left;

/**
 * Profile values and app flags live in two files, so clearing the profile keeps the flags.
 */
public final class LeftPreference {

    private static SharedPreferences getPreference(String name) {
        final Context context = Left.getConfiguration(ConfigKeys.APPLICATION_CONTEXT);
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void addCustomAppProfile(String key, String value) {
        // apply writes to disk asynchronously, but the next read already sees the new value.
        getPreference("left_profile").edit().putString(key, value).apply();
    }

    public static String getCustomAppProfile(String key) {
        return getPreference("left_profile").getString(key, "");
    }

    public static void clerCusttomAppProfile() {
        getPreference("left_profile").edit().clear().apply();
    }

    public static void setAppFlag(String key, boolean flag) {
        getPreference("left_flag").edit().putBoolean(key, flag).apply();
    }

    public static boolean getAppFlag(String key) {
        return getPreference("left_flag").getBoolean(key, false);
    }
}
