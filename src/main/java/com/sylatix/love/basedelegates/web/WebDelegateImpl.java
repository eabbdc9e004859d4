/*
 * Builds and hosts one WebView for a LeftDelegate screen. create stores the page URL and an asset
 * error page name in the arguments. setLayout builds the WebView once, onBindView loads the URL
 * into it, and onDestroyView tears it down. Page start and finish events go to an optional
 * IPageLoadListener, while setTopDelegate only stores a delegate reference.
 */
package com.sylatix.love.basedelegates.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renrivik.jo3.core.delegates.web.IPageLoadListener;
import com.sylatix.love.basedelegates.LeftDelegate;

/**
 * The WebView page that a BaseWebDelegate loads as its child. JavaScript is on, links open in the
 * same view, and a failed main page is replaced by the local error page from assets.
 */
public class WebDelegateImpl extends LeftDelegate {

    private static final String ARG_URL = "url";
    private static final String ARG_ERROR_URL = "error_url";

    private WebView mWebView = null;
    private LeftDelegate mTopDelegate = null;
    private IPageLoadListener mIPageLoadListener = null;

    public static WebDelegateImpl create(String url, String localErrorUrl, Context context) {
        final Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putString(ARG_ERROR_URL, localErrorUrl);
        final WebDelegateImpl delegate = new WebDelegateImpl();
        delegate.setArguments(args);
        return delegate;
    }

    public void setTopDelegate(LeftDelegate delegate) {
        mTopDelegate = delegate;
    }

    public void setPageLoadListener(IPageLoadListener listener) {
        mIPageLoadListener = listener;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public Object setLayout() {
        // The view is built once, so repeated setLayout calls return the same WebView until
        // onDestroyView clears the field.
        if (mWebView == null) {
            mWebView = new WebView(getContext());
            final WebSettings settings = mWebView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // Returning false lets this WebView load each link itself instead of handing
                    // it to another app.
                    return false;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // The listener is checked on every event, so it can be set or replaced after
                    // the WebView is built.
                    if (mIPageLoadListener != null) {
                        mIPageLoadListener.onLoadStart();
                    }
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    if (mIPageLoadListener != null) {
                        mIPageLoadListener.onLoadEnd(view);
                    }
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    final String errorUrl = "file:///android_asset/" + getArguments().getString(ARG_ERROR_URL);
                    // Only a failed main frame switches pages, so a failing image or script leaves
                    // the page as it is. The URL comparison stops a reload loop when the error
                    // page itself fails.
                    if (request.isForMainFrame() && !errorUrl.equals(request.getUrl().toString())) {
                        view.loadUrl(errorUrl);
                    }
                }
            });
        }
        return mWebView;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Needs setLayout to have run first, since it uses mWebView directly.
        mWebView.loadUrl(getArguments().getString(ARG_URL));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mWebView != null) {
            // Stops loading and detaches the view from its parent before destroy, so the WebView
            // is not destroyed while still in a view tree.
            mWebView.stopLoading();
            if (mWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            mWebView.destroy();
        }
        // Clearing the field makes the next setLayout build a fresh WebView.
        mWebView = null;
    }
}
