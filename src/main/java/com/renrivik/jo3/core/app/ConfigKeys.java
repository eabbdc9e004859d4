/*
 * Names the keys under which Configurator stores global settings such as host, handler and
 * interceptors.
 */
package com.renrivik.jo3.core.app;

public enum ConfigKeys {

    API_HOST,
    APPLICATION_CONTEXT,
    CONFIG_READY,
    LOADER_DELAYED,
    ICON,
    HANDLER,
    INTERCEPTOR,
    WE_CHAT_APP_ID,
    WE_CHAT_APP_SECRET,
    ACTIVITY,
    JAVASCRIPT_INTERFACE,
    WEB_HOST,
}
