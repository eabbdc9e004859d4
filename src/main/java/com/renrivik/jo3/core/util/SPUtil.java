/*
 * Thin wrapper over the "sp_util" preferences file, which holds the language choice and the
 * message-notification switch. getInstance builds a new wrapper on each call, but the state lives
 * only in the file, so all instances see the same values. An unset language reads as 0 and an
 * unset switch as true.
 */
package com.renrivik.jo3.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.renrivik.jo3.core.app.ConfigKeys;
import com.renrivik.jo3.core.app.Left;

public class SPUtil {

    private static final String SELECT_LANGUAGE = "select_language";
    private static final String MSG_NOTIFY = "msg_notify";
    private final SharedPreferences mSharedPreferences;

    private SPUtil(Context context) {
        mSharedPreferences = context.getSharedPreferences("sp_util", Context.MODE_PRIVATE);
    }

    /**
     * A null context falls back to the application context.
     */
    public static SPUtil getInstance(Context context) {
        return new SPUtil(context != null ? context : Left.getConfiguration(ConfigKeys.APPLICATION_CONTEXT));
    }

    /**
     * 0 follows the system, 1 Chinese, 2 English.
     */
    public void saveLanguage(int select) {
        mSharedPreferences.edit().putInt(SELECT_LANGUAGE, select).apply();
    }

    public int getSelectLanguage() {
        return mSharedPreferences.getInt(SELECT_LANGUAGE, 0);
    }

    public boolean isMsgNotifyAllowed() {
        return mSharedPreferences.getBoolean(MSG_NOTIFY, true);
    }
}
