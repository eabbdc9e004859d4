package com.sylatix.love;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renrivik.jo3.core.util.LeftPreference;
import com.sylatix.love.activity.LauncherActivity;
import com.sylatix.love.delegates.login.LoginFragment;
import com.sylatix.love.delegates.main.MainDelegate;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import stubserver.StubServer;

/**
 * Starts the app as a user does (LauncherActivity) against the stub server, and drives its screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public abstract class AppTestCase {

    protected static final StubServer SERVER = TestMyApplication.SERVER;
    private static int counter = 0;

    protected LauncherActivity activity;
    private final List<ActivityController<LauncherActivity>> started = new ArrayList<>();

    /** Takes the test's activities off the event bus, so that none of them reacts to the next test's events. */
    @After
    public void closeActivities() {
        for (ActivityController<LauncherActivity> controller : started) {
            if (EventBus.getDefault().isRegistered(controller.get())) {
                EventBus.getDefault().unregister(controller.get());
            }
        }
    }

    /** A mail address no other test uses. */
    protected static String newMail() {
        return "user" + System.nanoTime() + "_" + (counter++) + "@test.example";
    }

    protected LauncherActivity launch() {
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class);
        started.add(controller);
        activity = controller.setup().get();
        idle();
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (requests run on okhttp's threads). */
    protected static <T> T waitFor(String what, Supplier<T> found) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            T t = found.get();
            if (t != null && !Boolean.FALSE.equals(t)) {
                idle();
                return t;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The top fragment of the current activity once it is of the given class. */
    protected <T> T waitForTop(Class<T> cls) {
        return waitFor(cls.getSimpleName() + " on top", () -> {
            Object top = current().getTopFragment();
            return cls.isInstance(top) ? cls.cast(top) : null;
        });
    }

    /** The activity now in front: LauncherActivity.reStart starts a new one. */
    protected LauncherActivity current() {
        LauncherActivity now = (LauncherActivity) MyApplication.getInstance().getActivity();
        if (now != activity && now != null) {
            activity = now;
        }
        return activity;
    }

    /** Follows a restart of the app (a new LauncherActivity started by reStart). */
    protected LauncherActivity followRestart() {
        android.content.Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no activity was started", next);
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class, next);
        started.add(controller);
        activity = controller.setup().get();
        idle();
        return activity;
    }

    protected static View root(Object fragment) {
        return ((Fragment) fragment).requireView();
    }

    protected static void click(View view) {
        assertNotNull(view);
        view.performClick();
        idle();
    }

    protected static void click(Object fragment, int id) {
        click(root(fragment).findViewById(id));
    }

    protected static void type(Object fragment, int id, String text) {
        ((EditText) root(fragment).findViewById(id)).setText(text);
        idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** A shown DialogFragment of the given class, searched in the activity and in its fragments. */
    protected <T extends DialogFragment> T waitForDialogFragment(Class<T> cls) {
        return waitFor(cls.getSimpleName(), () -> find(current().getSupportFragmentManager(), cls));
    }

    private static <T> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            T inner = find(f.getChildFragmentManager(), cls);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** A first start: agree to the terms, then the login screen. */
    protected LoginFragment startAtLogin() {
        launch();
        Dialog consent = waitFor("consent dialog", AppTestCase::dialog);
        click(consent.findViewById(R.id.btn_agree));
        return waitForTop(LoginFragment.class);
    }

    /** Logs in through the login screens with a seeded or registered account and waits for the main screen. */
    protected MainDelegate login(String mail, String password) {
        LoginFragment login = startAtLogin();
        click(login, R.id.btn_one_key_login);
        DialogFragment byMail = waitForDialogFragment(com.sylatix.love.delegates.login.LoginByEmailFragment.class);
        type(byMail, R.id.et_email, mail);
        type(byMail, R.id.et_password, password);
        click(byMail, R.id.btnLogin);
        MainDelegate main = waitForTop(MainDelegate.class);
        // the home tab's index/notify reply stores the service id, then may show the greeting dialog
        waitFor("index/notify handled", () -> !LeftPreference.getCustomAppProfile("wechat").isEmpty());
        return main;
    }

    /** A form POST straight to the stub server, as another device or a user's own account would send it; the reply's body. */
    protected static String send(String token, String path, String... kv) {
        StringBuilder form = new StringBuilder(token == null ? "" : "token=" + token);
        for (int i = 0; i < kv.length; i += 2) {
            form.append(form.length() > 0 ? "&" : "").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(SERVER.url() + "/" + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    protected static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
