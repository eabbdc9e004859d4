/*
 * Covers the launch path: the consent dialog on first launch and its chain of decline dialogs, the
 * choice remembered on a second start, a signed-in start going straight to the main screen, and
 * layouts inflating through their generated bindings. Starts go through launch and startAtLogin,
 * and dialogs are read as the latest one shown.
 */
package com.sylatix.love;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.LayoutInflater;

import com.sylatix.love.databinding.FragmentLauncherBinding;
import com.sylatix.love.delegates.launcher.SplashPageDelegate;
import com.sylatix.love.delegates.login.LoginFragment;
import com.sylatix.love.delegates.main.MainDelegate;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Consent on first launch and the build's resources. */
public class StartTest extends AppTestCase {

    @Test
    public void layoutsInflateThroughTheirBindings() {
        FragmentLauncherBinding binding = FragmentLauncherBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        assertNotNull(binding.getRoot());
        // The build's api_host resource is checked on its own; the test app talks to the stub
        // server through TestMyApplication's getApiHost.
        assertEquals("http://127.0.0.1:8089", RuntimeEnvironment.getApplication().getString(R.string.api_host));
    }

    @Test
    public void agreeingOnFirstLaunchLeadsToLoginAndIsRemembered() {
        LoginFragment login = startAtLogin();
        assertNotNull(login);
        // a second start skips the dialog and goes straight on
        Dialog before = dialog();
        launch();
        waitForTop(LoginFragment.class);
        assertSame(before, dialog());
    }

    @Test
    public void signedInStartGoesToTheMainScreen() {
        login("max@seed.example", "abc12345");
        launch();
        waitForTop(MainDelegate.class);
    }

    @Test
    public void decliningGoesThroughBothDisagreeDialogs() {
        launch();
        // dialog returns the latest dialog, so waitFor polls until there is one.
        Dialog consent = waitFor("consent", AppTestCase::dialog);
        click(consent.findViewById(R.id.btn_disagree));
        Dialog disagree = dialog();
        assertFalse(consent.isShowing());
        assertNotNull(disagree.findViewById(R.id.btn_disagree_logout));
        click(disagree.findViewById(R.id.btn_disagree_logout));
        Dialog again = dialog();
        assertNotNull(again.findViewById(R.id.btn_disagree_again_check_licenses));
        // checking the licences again brings the consent back
        click(again.findViewById(R.id.btn_disagree_again_check_licenses));
        // The same consent dialog object is showing again, and the splash screen is still on top.
        assertTrue(consent.isShowing());
        assertTrue(activity.getTopFragment() instanceof SplashPageDelegate);
        // the last dialog's exit closes the app
        click(consent.findViewById(R.id.btn_disagree));
        click(dialog().findViewById(R.id.btn_disagree_logout));
        click(dialog().findViewById(R.id.btn_disagree_again_logout));
        // The app's exit leaves the activity finishing.
        assertTrue(activity.isFinishing());
    }
}
