/*
 * Holds app-wide settings in one static map, filled through chained with* calls on a singleton.
 * Callers get the instance, chain setters, then call configure(); getConfiguration throws until
 * that has happened. Interceptors build up in one shared list, which is stored under INTERCEPTOR.
 */
package com.renrivik.jo3.core.app;

import android.app.Activity;
import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Interceptor;

public class Configurator {

    private static final HashMap<Object, Object> LEFT_CONFIGS = new HashMap<>();
    /**
     * A Handler built with no arguments binds to the Looper of the thread that loads this class,
     * so that thread must have a Looper, or construction throws.
     */
    private static final Handler HANDLER = new Handler();
    private static final ArrayList<Interceptor> INTERCEPTORS = new ArrayList<>();

    private Configurator() {
        // The ready flag is keyed by the enum's name string rather than the enum, so
        // getConfiguration(ConfigKeys.CONFIG_READY) would return null.
        LEFT_CONFIGS.put(ConfigKeys.CONFIG_READY.name(), false);
        LEFT_CONFIGS.put(ConfigKeys.HANDLER, HANDLER);
    }

    public static Configurator getInstace() {
        return Hodel.INSTACE;

    }

    final HashMap<Object, Object> getLeftConfigs() {

        return LEFT_CONFIGS;
    }


    public final void configure() {
        LEFT_CONFIGS.put(ConfigKeys.CONFIG_READY.name(), true);
    }


    public final Configurator withApiHost(String host) {
        LEFT_CONFIGS.put(ConfigKeys.API_HOST, host);
        return this;
    }

    public final Configurator withInterceptor(Interceptor interceptor) {
        INTERCEPTORS.add(interceptor);
        // Each call appends, so duplicates are kept.
        LEFT_CONFIGS.put(ConfigKeys.INTERCEPTOR, INTERCEPTORS);
        return this;
    }

    public final Configurator withInterceptor(ArrayList<Interceptor> interceptor) {
        INTERCEPTORS.addAll(interceptor);
        LEFT_CONFIGS.put(ConfigKeys.INTERCEPTOR, INTERCEPTORS);
        return this;
    }


    public final Configurator withweChatAppId(String weChatAppId) {
        LEFT_CONFIGS.put(ConfigKeys.WE_CHAT_APP_ID, weChatAppId);
        return this;
    }

    public final Configurator withweChatSecret(String secret) {
        LEFT_CONFIGS.put(ConfigKeys.WE_CHAT_APP_SECRET, secret);
        return this;
    }

    public final Configurator withActivity(Activity activity) {
        LEFT_CONFIGS.put(ConfigKeys.ACTIVITY, activity);
        return this;
    }

    private void chekConfiguration() {

        final boolean isReady = (boolean) LEFT_CONFIGS.get(ConfigKeys.CONFIG_READY.name());
        if (!isReady) {
            throw new RuntimeException("Configuration is not ready,call configura 配置未完成");
        }
    }

    @SuppressWarnings("unchecked")
    final <T> T getConfiguration(Object key) {
        chekConfiguration();
        return (T) LEFT_CONFIGS.get(key);
    }

    /**
     * The instance is created once, on the first getInstace call, with class loading making that
     * thread-safe.
     */
    private static class Hodel {

        private static final Configurator INSTACE = new Configurator();
    }
}
