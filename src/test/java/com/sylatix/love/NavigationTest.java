package com.sylatix.love;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renrivik.jo3.core.util.SPUtil;
import com.sylatix.love.delegates.WebDelegate;
import com.sylatix.love.delegates.launcher.SplashPageDelegate;
import com.sylatix.love.delegates.login.LoginFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 2 (read the agreement and the privacy policy) and 9 (change the language), and the navigation rules. */
public class NavigationTest extends AppTestCase {

    @Test
    public void consentLinksOpenTheAgreementAndThePolicy() {
        launch();
        Dialog consent = waitFor("consent", AppTestCase::dialog);
        TextView agreement = consent.findViewById(R.id.tv_agreement);
        ClickableSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(agreement);
        WebDelegate policy = waitForTop(WebDelegate.class);
        assertEquals(activity.getString(R.string.privacy_licenses), text(root(policy), R.id.tvTitle));
        assertFalse(consent.isShowing());
        // back from the page: one consent dialog again, and none left once agreed
        activity.onBackPressed();
        waitForTop(SplashPageDelegate.class);
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
        click(dialog().findViewById(R.id.btn_agree));
        waitForTop(LoginFragment.class);
        assertEquals(0, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
    }

    @Test
    public void loginScreenOpensTheAgreement() {
        LoginFragment login = startAtLogin();
        click(login, R.id.correlation_user_licenses);
        WebDelegate web = waitForTop(WebDelegate.class);
        assertEquals(activity.getString(R.string.user_licenses), text(root(web), R.id.tvTitle));
        // back returns to the login screen
        activity.onBackPressed();
        waitForTop(LoginFragment.class);
    }

    @Test
    public void choosingALanguageRestartsAtTheSplashInThatLanguage() throws Exception {
        LoginFragment login = startAtLogin();
        pause(600);
        click(login, R.id.tv_language);
        java.lang.reflect.Field field = LoginFragment.class.getDeclaredField("popupWindow");
        field.setAccessible(true);
        PopupWindow popup = (PopupWindow) field.get(login);
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(R.id.tv_cn));
        assertTrue(activity.isFinishing());
        assertEquals(1, SPUtil.getInstance(activity).getSelectLanguage());
        followRestart();
        // the splash ran again (the terms are already agreed) and handed over to the login screen
        waitForTop(LoginFragment.class);
        assertEquals("zh", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void splashSwallowsBackAndIsReplacedByLogin() {
        launch();
        waitFor("consent", AppTestCase::dialog);
        activity.onBackPressed();
        idle();
        assertFalse(activity.isFinishing());
        assertTrue(activity.getTopFragment() instanceof SplashPageDelegate);
        click(dialog().findViewById(R.id.btn_agree));
        waitForTop(LoginFragment.class);
        // startWithPop took the splash off the stack: back at the login root leaves the app
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof SplashPageDelegate));
        activity.onBackPressed();
        idle();
        assertTrue(activity.isFinishing());
    }
}
