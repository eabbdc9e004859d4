/*
 * A LeftDelegate whose subclasses host a web page. On lazy init it builds a WebDelegateImpl from
 * the two URLs the subclass supplies and loads it as the root child fragment in the subclass's
 * container. It then forwards page-load completion to onLoadFinish.
 */
package com.sylatix.love.basedelegates;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.renrivik.jo3.core.delegates.web.IPageLoadListener;
import com.sylatix.love.basedelegates.web.WebDelegateImpl;

/**
 * 进行了扩展，使其专门用于处理web
 */

public abstract class BaseWebDelegate extends LeftDelegate {
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        //在这里做页面的初始化
        try {
            // Setup runs only on lazy init, not in onCreateView. Any exception is printed and
            // skips the remaining steps, including the load listener.
            webDelegate = WebDelegateImpl.create(setWebInterUrl(), setWebLocUrl(), getContext());
            webDelegate.setTopDelegate(getParentDelegate());
            loadRootFragment(setWebViewLayout(), webDelegate);
            // Only load end is forwarded; load start is ignored.
            webDelegate.setPageLoadListener(new IPageLoadListener() {//加载完成
                @Override
                public void onLoadStart() {

                }

                @Override
                public void onLoadEnd(WebView view) {
                    onLoadFinish(view);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public abstract String setWebInterUrl();

    public abstract String setWebLocUrl();

    //设置布局的Id
    public abstract int setWebViewLayout();

    /**
     * Called with the WebView once a page finishes loading.
     */
    public abstract void onLoadFinish(WebView webView);
}
