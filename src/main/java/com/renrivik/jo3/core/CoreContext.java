/*
 * Holds one process-wide Android Context in a static field, written by setContext and returned by
 * getContext.
 */
package com.renrivik.jo3.core;

import android.content.Context;

public class CoreContext {


    private static Context mContext = null;

    public static void setContext(Context mContext) {
        CoreContext.mContext = mContext;
    }

    public static Context getContext() {
        return mContext;
    }

}
