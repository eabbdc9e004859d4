/*
 * Sets up the process and keeps a handle on the current screen. onCreate stores the singleton and
 * configures Left with the API host before anything else. It then starts toasts, logging and chat,
 * and registers lifecycle callbacks that keep mActivity pointing at the latest created or resumed
 * ProxyActivity. isEnglish turns the saved language choice into a yes or no, reading the system
 * country only when the choice is 0.
 */
package com.sylatix.love;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.renrivik.jo3.core.CoreContext;
import com.renrivik.jo3.core.app.Left;
import com.renrivik.jo3.core.util.LocalManageUtil;
import com.renrivik.jo3.core.util.SPUtil;
import com.sylatix.love.activity.ProxyActivity;
import com.sylatix.love.util.ChatHelper;

public class MyApplication extends Application {

    /**
     * Set in onCreate, which Android runs before any activity is created.
     */
    private static MyApplication instance = null;
    private ProxyActivity mActivity = null;

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * The ProxyActivity most recently created or resumed; null once it is destroyed.
     */
    public ProxyActivity getActivity() {
        return mActivity;
    }

    /**
     * Same rule as BaseDelegate.isEnglish: 2 is English, 1 Chinese, 0 follows the system country.
     */
    public boolean isEnglish() {
        switch (SPUtil.getInstance(this).getSelectLanguage()) {
            case 2:
                return true;
            case 0:
                // For example, a system locale of zh_CN gives false, while en_US or zh_TW gives
                // true.
                return !LocalManageUtil.getSystemLocale(this).getCountry().equals("CN");
            default:
                return false;
        }
    }

    /**
     * The API host (and OSS endpoint). Tests override this to point the app at their server.
     */
    protected String getApiHost() {
        return getString(R.string.api_host);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Runs before the rest of the setup, since LeftPreference and RestClient read the context
        // and host stored by Left.
        Left.init(this)
                .withApiHost(getApiHost())
                .configure();
        CoreContext.setContext(this);
        ToastUtils.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        ChatHelper.getInstance(this).init();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (activity instanceof ProxyActivity) {
                    mActivity = (ProxyActivity) activity;
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (activity instanceof ProxyActivity) {
                    mActivity = (ProxyActivity) activity;
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clears only when the destroyed activity is the one held, so a newer
                // ProxyActivity stays referenced.
                if (activity == mActivity) {
                    mActivity = null;
                }
            }
        });
    }
}
