package com.sylatix.love.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.renrivik.jo3.core.app.AccountManager;
import com.renrivik.jo3.core.ui.launcher.ILauncherListener;
import com.renrivik.jo3.core.ui.launcher.OnLauncherFinshTag;
import com.renrivik.jo3.core.util.LeftPreference;
import com.sylatix.love.delegates.launcher.SplashPageDelegate;
import com.sylatix.love.delegates.login.LoginFragment;
import com.sylatix.love.delegates.main.MainDelegate;
import com.sylatix.love.delegates.message.ChatDelegate;
import com.sylatix.love.util.ChatHelper;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * Starts at "splash" (consent, then the sign-in check), "login" or "main". The mode comes from
 * reStart's extra, else from the stored "restart" profile value, else "splash". A chat
 * notification (ChatHelper.EXTRA_SERVICE_IM_NUMBER) opens that chat over the main screen when
 * signed in.
 */
public class LauncherActivity extends ProxyActivity implements ILauncherListener {

    private static final String RESTART = "restart";

    /**
     * Restarts the app in a new task at "splash", "login" or "main"; the old screens are closed.
     */
    public static void reStart(Context context, String restart) {
        final Intent intent = new Intent(context, LauncherActivity.class);
        intent.putExtra(RESTART, restart);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // First launch ever: the consent dialog shows until the user agrees (SplashPageDelegate).
        if (!LeftPreference.getAppFlag("LAUNCHED")) {
            LeftPreference.setAppFlag("LAUNCHED", true);
            LeftPreference.setAppFlag("SHOW_PRIVACY_KEY", true);
        }
        if (savedInstanceState != null) {
            return;
        }
        final String imNumber = getIntent().getStringExtra(ChatHelper.EXTRA_SERVICE_IM_NUMBER);
        if (!TextUtils.isEmpty(imNumber) && AccountManager.isSignIn()) {
            loadRootFragment(CONTAINER_ID, new MainDelegate());
            start(ChatDelegate.newInstance(imNumber));
            return;
        }
        String restart = getIntent().getStringExtra(RESTART);
        if (TextUtils.isEmpty(restart)) {
            restart = LeftPreference.getCustomAppProfile(RESTART);
        }
        switch (restart) {
            case "main":
                loadRootFragment(CONTAINER_ID, new MainDelegate());
                break;
            case "login":
                loadRootFragment(CONTAINER_ID, new LoginFragment());
                break;
            default:
                loadRootFragment(CONTAINER_ID, new SplashPageDelegate());
                break;
        }
    }

    /**
     * The splash hands over here and is replaced by the main screen or the login screen.
     */
    @Override
    public void onLauncherFinish(OnLauncherFinshTag tag) {
        final ISupportFragment next = tag == OnLauncherFinshTag.SIGNED ? new MainDelegate() : new LoginFragment();
        getSupportDelegate().startWithPop(next);
    }
}
