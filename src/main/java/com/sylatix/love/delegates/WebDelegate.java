/*
 * Hosts a web page inside a fragment that has a title bar and a back button. newInstance packs the
 * title and URL into the arguments Bundle, and setWebInterUrl and onBindView read them back, so a
 * fragment built without those keys gets null values. The base class is given the page URL, a
 * local fallback page, the web view id and the layout. When a page finishes loading, the base
 * class calls onLoadFinish, which passes the WebView on to the listener if one was set.
 */
package com.sylatix.love.delegates;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.easeui.R;
import com.sylatix.love.basedelegates.BaseWebDelegate;

public class WebDelegate extends BaseWebDelegate {


    /**
     * Optional callback. It stays null when the two-argument newInstance is used, and it is held
     * only by this instance, not stored in the arguments Bundle.
     */
    private IPageLoadFinishListener listener;

    @Override
    public String setWebInterUrl() {
        return getArguments().getString("url") ;
    }

    @Override
    public String setWebLocUrl() {
        return "error.html";
    }

    @Override
    public int setWebViewLayout() {
        return com.sylatix.love.R.id.wbContent;
    }

    @Override
    public void onLoadFinish(WebView view) {
        if (listener!=null){
            listener.onLoadFinish(view);
        }
    }

    @Override
    public Object setLayout() {
        return com.sylatix.love.R.layout.fragment_web;
    }

    @BindView(R.id.tvTitle)
    TextView tvTitle;


    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        tvTitle.setText(getArguments().getString("title"));
        setStatusBarStyle(true);
    }

    public static WebDelegate newInstance(String title,String url,IPageLoadFinishListener listener) {
        Bundle args = new Bundle();
        args.putString("title",title);
        args.putString("url",url);
        WebDelegate fragment = new WebDelegate();
        fragment.setArguments(args);
        fragment.setPageLoadFinishListener(listener);
        return fragment;
    }

    public static WebDelegate newInstance(String title,String url) {
        Bundle args = new Bundle();
        args.putString("title",title);
        args.putString("url",url);
        WebDelegate fragment = new WebDelegate();
        fragment.setArguments(args);
        return fragment;
    }
    @OnClick(com.sylatix.love.R.id.btnBack)
    public void onViewClicked() {
        // When ClickUtil.check() returns true, the click is dropped before any back navigation
        // happens.
        if (ClickUtil.check()){
            return;
        }
        _mActivity.onBackPressed();

    }



    public interface IPageLoadFinishListener {
        void onLoadFinish(WebView view);
    }

    public void setPageLoadFinishListener(IPageLoadFinishListener listener){
        this.listener = listener;
    }
}
