/*
 * Callbacks fired when a web page starts loading and when the WebView finishes it.
 */
package com.renrivik.jo3.core.delegates.web;

import android.webkit.WebView;

public interface IPageLoadListener {

    void onLoadStart();

    void onLoadEnd(WebView view);
}
