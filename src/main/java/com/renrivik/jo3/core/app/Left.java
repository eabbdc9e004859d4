/*
 * Static front to the shared Configurator. init stores the application context under
 * APPLICATION_CONTEXT and returns the configurator for chaining, and getConfiguration reads values
 * back.
 */
package com.renrivik.jo3.core.app;

import android.content.Context;

public final class Left {

    public static Configurator init(Context context) {
        Configurator.getInstace().getLeftConfigs().put(ConfigKeys.APPLICATION_CONTEXT, context.getApplicationContext());
        return Configurator.getInstace();
    }

    public static <T> T getConfiguration(Object key) {
        return Configurator.getInstace().getConfiguration(key);
    }
}
