/*
 * Drives the app through its first screens under Robolectric and checks where each tap or back
 * press leaves it. The consent dialog's link and the login screen's agreement button open the web
 * page with the matching title. A language pick finishes the activity, and the restarted app shows
 * its login texts in that language. A Chinese income choice in search yields the same users the
 * server returns for the English value. Each test starts with launch, startAtLogin or login, then
 * waits on the top fragment or a dialog before acting on it.
 */
package com.sylatix.love;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.renrivik.jo3.core.util.LocalManageUtil;
import com.renrivik.jo3.core.util.SPUtil;
import com.sylatix.love.adapter.SearchAdapter;
import com.sylatix.love.bean.result.UserInfo;
import com.sylatix.love.common.wheelview.view.WheelView;
import com.sylatix.love.delegates.WebDelegate;
import com.sylatix.love.delegates.launcher.SplashPageDelegate;
import com.sylatix.love.delegates.login.LoginFragment;
import com.sylatix.love.delegates.main.FindFragment;
import com.sylatix.love.delegates.main.MainDelegate;
import com.sylatix.love.delegates.search.SearchFragment;
import com.sylatix.love.delegates.search.SearchResultFragment;
import com.sylatix.love.util.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Reading the agreement and the privacy policy, changing the language, and the navigation rules. */
public class NavigationTest extends AppTestCase {

    @Test
    public void consentLinksOpenTheAgreementAndThePolicy() {
        launch();
        Dialog consent = waitFor("consent", AppTestCase::dialog);
        TextView agreement = consent.findViewById(R.id.tv_agreement);
        // The agreement text carries its links as ClickableSpans, and spanning its whole length
        // collects all of them.
        ClickableSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // The second span is the privacy link, as the page title checked next shows; calling
        // onClick directly has the same effect as a tap on that span.
        links[1].onClick(agreement);
        WebDelegate policy = waitForTop(WebDelegate.class);
        assertEquals(activity.getString(R.string.privacy_licenses), text(root(policy), R.id.tvTitle));
        // Opening the page must also dismiss the consent dialog, or it would stay over the web
        // page.
        assertFalse(consent.isShowing());
        // back from the page: one consent dialog again, and none left once agreed
        activity.onBackPressed();
        waitForTop(SplashPageDelegate.class);
        // ShadowDialog keeps every dialog ever shown, so only those still showing are counted.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
        click(dialog().findViewById(R.id.btn_agree));
        waitForTop(LoginFragment.class);
        assertEquals(0, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
    }

    @Test
    public void loginScreenOpensTheAgreement() {
        LoginFragment login = startAtLogin();
        // correlation_user_licenses is the login screen's agreement entry, and its page title must
        // be the user_licenses string.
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
        chooseLanguage(login, R.id.tv_cn);
        // Picking tv_cn stores 1 as the selected language; the income test saves the same value
        // before login to start in Chinese.
        assertEquals(1, SPUtil.getInstance(activity).getSelectLanguage());
        // The pick finished the activity (chooseLanguage asserts it), so the restart is followed
        // before looking for the new login screen.
        followRestart();
        // the splash ran again (the terms are already agreed) and handed over to the login screen
        login = waitForTop(LoginFragment.class);
        // The restarted activity's configuration carries the zh locale, not only the saved
        // preference.
        assertEquals("zh", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // the login screen's own texts follow the choice
        assertEquals("中文", text(root(login), R.id.tv_language));
        assertEquals("登录", text(root(login), R.id.btn_one_key_login));
        assertEquals("注册", text(root(login), R.id.btn_one_key_sign));
        assertEquals("用户协议", text(root(login), R.id.btnUserLicenses));
        chooseLanguage(login, R.id.tv_en);
        followRestart();
        login = waitForTop(LoginFragment.class);
        assertEquals("English", text(root(login), R.id.tv_language));
        assertEquals("Log in", text(root(login), R.id.btn_one_key_login));
        assertEquals("User Agreement", text(root(login), R.id.btnUserLicenses));
    }

    @Test
    public void aChineseIncomeChoiceSearchesWithTheEnglishValue() {
        LocalManageUtil.saveSelectLanguage(RuntimeEnvironment.getApplication(), 1);
        MainDelegate main = login("noah@seed.example", "abc12345");
        click(main, R.id.rb_search);
        // The search entry sits on the discover tab, so the test waits until MainDelegate's
        // current tab fragment is a FindFragment before clicking its ivRight.
        click(waitFor("discover", () -> main.getTempFragment() instanceof FindFragment ? main.getTempFragment() : null), R.id.ivRight);
        SearchFragment search = waitForTop(SearchFragment.class);
        click(search, R.id.layout_income);
        // The condition yields null until the picker is showing, so the live dialog is what comes
        // back.
        Dialog picker = waitFor("income picker", () -> dialog() != null && dialog().isShowing() ? dialog() : null);
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(3);
        click(picker.findViewById(R.id.btnSubmit));
        // The label shows the Chinese row text, while the request must carry the English row's
        // value.
        assertEquals("10万 – 20万", text(root(search), R.id.tv_income));
        click(search, R.id.tv_commit);
        RecyclerView rv = root(waitForTop(SearchResultFragment.class)).findViewById(R.id.rv_result);
        waitFor("results", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // the same users as the server gives for the English row's value
        Map<?, ?> data = (Map<?, ?>) new Gson().fromJson(send(new SharedPreferencesUtils(activity).getToken(),
                "search/search", "income", "200000"), Map.class).get("data");
        // The userids come from the server's answer for income 200000, sent with the logged-in
        // token, kept in list order.
        List<Long> expected = new ArrayList<>();
        for (Object u : (List<?>) data.get("lists")) expected.add(((Number) ((Map<?, ?>) u).get("userid")).longValue());
        List<Long> shown = new ArrayList<>();
        for (UserInfo u : ((SearchAdapter) rv.getAdapter()).getData()) shown.add(u.userid);
        // The shown list must match the server's list item by item, in the same order.
        assertEquals(expected, shown);
    }

    /**
     * Opens the language popup and taps the entry the caller passes, tv_cn or tv_en.
     */
    private void chooseLanguage(LoginFragment login, int id) throws Exception {
        click(login, R.id.tv_language);
        // The popup is held in LoginFragment's private popupWindow field and read by reflection to
        // reach its content view.
        java.lang.reflect.Field field = LoginFragment.class.getDeclaredField("popupWindow");
        field.setAccessible(true);
        PopupWindow popup = (PopupWindow) field.get(login);
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(id));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void splashSwallowsBackAndIsReplacedByLogin() {
        launch();
        waitFor("consent", AppTestCase::dialog);
        // With the consent dialog up, back must neither finish the activity nor pop the splash.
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
        // Back on the login root finishes the activity, since nothing is under it.
        assertTrue(activity.isFinishing());
    }
}
