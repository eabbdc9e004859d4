/*
 * Picks the locale for the app's screens from the language saved in SPUtil: 1 is Simplified
 * Chinese, 2 is English, and anything else is the system's first locale. setLocal copies the
 * current configuration, swaps in that locale and returns a new context instead of changing
 * resources in place.
 */
package com.renrivik.jo3.core.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LocalManageUtil {

    public static Locale getSystemLocale(Context context) {
        // Resources.getSystem gives the device-wide locale, not any locale already applied to the
        // app.
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    private static Locale getSetLanguageLocale(Context context) {
        switch (SPUtil.getInstance(context).getSelectLanguage()) {
            case 1:
                return Locale.SIMPLIFIED_CHINESE;
            case 2:
                return Locale.ENGLISH;
            default:
                return getSystemLocale(context);
        }
    }

    public static void saveSelectLanguage(Context context, int select) {
        SPUtil.getInstance(context).saveLanguage(select);
    }

    /**
     * Wraps a base context in the chosen language (used from attachBaseContext).
     */
    public static Context setLocal(Context context) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(getSetLanguageLocale(context));
        return context.createConfigurationContext(configuration);
    }
}
