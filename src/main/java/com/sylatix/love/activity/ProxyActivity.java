/*
 * Base activity that forwards the Fragmentation ISupportActivity contract to one
 * SupportActivityDelegate. It applies the saved language locale to its base context and, while
 * alive, listens on EventBus for CodeEvent. The delegate is called after super in onCreate and
 * onPostCreate and before super in onDestroy; the stack and animator methods only forward.
 */
package com.sylatix.love.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.renrivik.jo3.core.util.LocalManageUtil;
import com.sylatix.love.bean.CodeEvent;
import com.sylatix.love.util.NetCodeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportActivity;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivityDelegate;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Host of the fragment stack. Fragments live in the content FrameLayout (android.R.id.content);
 * Back goes to the top fragment first. Server result codes (CodeEvent) are routed to NetCodeUtils.
 */
public class ProxyActivity extends AppCompatActivity implements ISupportActivity {

    /**
     * The window's own content frame, which exists without any setContentView call.
     */
    public static final int CONTAINER_ID = android.R.id.content;
    /**
     * Created with the field, before onCreate; it must receive each lifecycle call below.
     */
    private final SupportActivityDelegate DELEGATE = new SupportActivityDelegate(this);

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping here means every resource lookup of this activity uses the saved language.
        super.attachBaseContext(LocalManageUtil.setLocal(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DELEGATE.onCreate(savedInstanceState);
        // EventBus rejects a subscriber class with no @Subscribe method, and onCodeEvent satisfies
        // that for every subclass. The unregister in onDestroy is needed because the bus keeps a
        // strong reference to each registered activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        DELEGATE.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        DELEGATE.onDestroy();
        super.onDestroy();
    }

    /**
     * MAIN mode delivers on the UI thread. RestClient already posts from there, so delivery is
     * immediate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCodeEvent(CodeEvent event) {
        NetCodeUtils.getInstance().handlerNetCodeEvent(event, this);
    }

    /**
     * Dark status bar text when showDark is true.
     */
    public void setStatusBarStyle(boolean showDark) {
        ImmersionBar.with(this).statusBarDarkFont(showDark).init();
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        DELEGATE.loadRootFragment(containerId, toFragment);
    }

    public void start(ISupportFragment toFragment) {
        DELEGATE.start(toFragment);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        DELEGATE.start(toFragment, launchMode);
    }

    public ISupportFragment getTopFragment() {
        return DELEGATE.getTopFragment();
    }

    @Override
    public SupportActivityDelegate getSupportDelegate() {
        return DELEGATE;
    }

    @Override
    public ExtraTransaction extraTransaction() {
        return DELEGATE.extraTransaction();
    }

    @Override
    public FragmentAnimator getFragmentAnimator() {
        return DELEGATE.getFragmentAnimator();
    }

    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        DELEGATE.setFragmentAnimator(fragmentAnimator);
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return DELEGATE.onCreateFragmentAnimator();
    }

    @Override
    public void post(Runnable runnable) {
        DELEGATE.post(runnable);
    }

    @Override
    public void onBackPressed() {
        DELEGATE.onBackPressed();
    }

    @Override
    public void onBackPressedSupport() {
        DELEGATE.onBackPressedSupport();
    }
}
