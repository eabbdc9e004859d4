/*
 * Account flows driven through the real screens under Robolectric against the test SERVER, checked
 * both on screen and in the server's stored user record. Most tests create a fresh, unique mail
 * through newAccount, which registers directly with server endpoints so only the flow under test
 * goes through the UI. Steps type into fields, click, then wait for an asynchronous outcome: a
 * fragment reaching the top of the stack, a dialog, or the latest toast. Flows that end the
 * session wait for the restart intent, follow it and expect LoginFragment again.
 */
package com.sylatix.love;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.renrivik.jo3.core.app.AccountManager;
import com.sylatix.love.common.wheelview.view.WheelView;
import com.sylatix.love.delegates.login.LoginByEmailFragment;
import com.sylatix.love.delegates.login.LoginEditInfoFragment;
import com.sylatix.love.delegates.login.LoginFragment;
import com.sylatix.love.delegates.login.LoginUploadAvatarFragment;
import com.sylatix.love.delegates.login.ResetPasswordByEmailDelegate;
import com.sylatix.love.delegates.login.SignUpByEmailDelegate;
import com.sylatix.love.delegates.main.MainDelegate;
import com.sylatix.love.delegates.mine.MineFragment;
import com.sylatix.love.delegates.setting.DeleteAccountDelegate;
import com.sylatix.love.delegates.setting.SettingFragment;
import com.sylatix.love.util.SharedPreferencesUtils;
import com.sylatix.love.util.VlueToPram;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** The account: log in, sign up, reset the password, log out, delete, forced re-login. */
public class AccountTest extends AppTestCase {

    // ---------------------------------------------------------------- log in

    @Test
    public void logInByMailSavesTheSessionAndOpensMain() {
        // The same password registers and logs in, so the sign-in must succeed.
        String mail = newAccount("abc12345");
        login(mail, "abc12345");
        SharedPreferencesUtils prefs = new SharedPreferencesUtils(RuntimeEnvironment.getApplication());
        assertTrue(AccountManager.isSignIn());
        // Read through Number so any numeric type the server map holds compares as a long.
        assertEquals(((Number) SERVER.user(mail).get("userid")).longValue(), prefs.getUserid());
        // the saved token is the server's: an authorised request answers 200
        assertEquals(200, ((Number) post("my/user_index", "token", prefs.getToken()).get("code")).intValue());
    }

    @Test
    public void logInChecksMailAndPasswordAndShowsTheServersRefusal() {
        String mail = newAccount("abc12345");
        LoginByEmailFragment byMail = openLoginDialog(startAtLogin());
        // Empty mail and mail without an @ both produce the same hint toast.
        assertEquals(str(R.string.input_email_hint), loginToast(byMail, "", "abc12345"));
        assertEquals(str(R.string.input_email_hint), loginToast(byMail, "no-at-sign.example", "abc12345"));
        // With a valid mail, an empty password switches the toast to the password hint.
        assertEquals(str(R.string.input_password_hint), loginToast(byMail, mail, ""));
        type(byMail, R.id.et_email, mail);
        type(byMail, R.id.et_password, "wrong999");
        click(byMail, R.id.btnLogin);
        // The refusal text is the server's message, so the test polls until the asynchronous login
        // answer arrives.
        waitFor("refusal", () -> "Wrong e-mail or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AccountManager.isSignIn());
        assertTrue(current().getTopFragment() instanceof LoginFragment);
    }

    // ---------------------------------------------------------------- sign up

    @Test
    public void signUpByMailWithCodeProfileAndAvatar() throws IOException {
        String mail = newMail();
        SignUpByEmailDelegate signUp = openSignUp();
        // The code comes from the server's record of what it mailed, not from the screen.
        String code = sendCode(signUp, mail);
        type(signUp, R.id.et_code, code);
        type(signUp, R.id.et_password, "pass1234");
        click(signUp, R.id.btn_sign_up);

        // A successful sign-up moves on to the profile form.
        LoginEditInfoFragment info = waitForTop(LoginEditInfoFragment.class);
        type(info, R.id.edNickname, "Lena");
        click(info, R.id.layoutBasicBirthday);
        Dialog time = dialog();
        ((WheelView) time.findViewById(R.id.year)).setCurrentItem(40);   // 1990
        ((WheelView) time.findViewById(R.id.year)).onItemSelected();
        ((WheelView) time.findViewById(R.id.month)).setCurrentItem(4);   // May
        ((WheelView) time.findViewById(R.id.day)).setCurrentItem(8);     // 9th
        // The birthday is built from the three wheels and shown zero-padded, as checked against
        // 1990-05-09 below.
        click(time.findViewById(R.id.btnSubmit));
        // Location uses two wheels: item 3 of the first, then item 1 of the second.
        pick(info, R.id.layoutBasicLocation, 3, 1);
        pick(info, R.id.layoutBasicIncome, 4, -1);
        click(info, R.id.rbMale);
        // Female ends up stored as sex 2 on the server, as asserted below.
        click(info, R.id.rbFemale);   // one gender at a time: the last tap counts
        pick(info, R.id.layoutSpouseBasicHeight, 20, -1);
        pick(info, R.id.layoutBasicProfession, 2, 1);
        pick(info, R.id.layoutEducation, 3, -1);
        pick(info, R.id.layoutMarryTime, 1, -1);
        View form = root(info);
        // The shown labels are captured so server values are compared with whatever the pickers
        // displayed rather than with fixed strings.
        String location = text(form, R.id.tvBasicLocation), income = text(form, R.id.tvBasicIncome),
                height = text(form, R.id.tvSpouseBasicHeight), job = text(form, R.id.tvBasicProfession),
                education = text(form, R.id.tvEducation);
        assertEquals("1990-05-09", text(form, R.id.tvBasicBirthday));
        click(info, R.id.btnNext);

        LoginUploadAvatarFragment avatar = waitForTop(LoginUploadAvatarFragment.class);
        pickAvatar(avatar);
        pause(600);
        click(avatar, R.id.btnUpload);
        // Reaching MainDelegate marks the end of sign-up; only then is the server record read.
        waitForTop(MainDelegate.class);

        Map<String, Object> user = SERVER.user(mail);
        assertEquals("Lena", user.get("username"));
        assertEquals(2, ((Number) user.get("sex")).intValue());
        assertEquals("1990-05-09", user.get("birthday"));
        // The screen joins country and address with a hyphen, so country X and address Y show as
        // X-Y.
        assertEquals(location, user.get("country") + "-" + user.get("address"));
        // Height is shown with a cm suffix, e.g. "170cm" becomes 170, and stored as a plain
        // number.
        assertEquals(Integer.parseInt(height.replace("cm", "")), ((Number) user.get("height")).intValue());
        assertEquals(job, user.get("job"));
        assertFalse(income.isEmpty());
        // Income and education are stored as codes, so the shown labels are mapped through
        // VlueToPram before comparing.
        assertEquals(VlueToPram.getIncomeKey(activity, income), user.get("income"));
        assertEquals(VlueToPram.setParmXueli(activity, education), ((Number) user.get("education")).intValue());
        assertEquals(1, ((Number) user.get("marry_time")).intValue());
        String face = (String) user.get("face");
        // The face URL's path from /media-bucket/ on is the key the server stored the uploaded
        // object under.
        assertNotNull("avatar stored in the bucket", SERVER.object(face.substring(face.indexOf("/media-bucket/"))));
        assertTrue(AccountManager.isSignIn());
    }

    @Test
    public void signUpRefusesAMalformedMailAndAWrongCode() {
        String mail = newMail();
        SignUpByEmailDelegate signUp = openSignUp();
        type(signUp, R.id.et_email, "not-a-mail");
        click(signUp, R.id.tv_send_code);
        assertEquals(str(R.string.input_email_error_hint), ShadowToast.getTextOfLatestToast());
        String code = sendCode(signUp, mail);
        // Picks a code sure to differ from the real one: 111111 if the real code is 000000, else
        // 000000.
        type(signUp, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        type(signUp, R.id.et_password, "pass1234");
        click(signUp, R.id.btn_sign_up);
        waitFor("code refused", () -> "Wrong or expired verification code".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code keeps the user on the sign-up screen.
        assertTrue(current().getTopFragment() instanceof SignUpByEmailDelegate);
        // the code that was sent is still good
        type(signUp, R.id.et_code, code);
        click(signUp, R.id.btn_sign_up);
        LoginEditInfoFragment info = waitForTop(LoginEditInfoFragment.class);
        // With the nickname left empty, Next is refused with the nickname hint.
        click(info, R.id.btnNext);
        assertEquals(str(R.string.input_nikename_hint), ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- reset the password

    @Test
    public void resetPasswordByMail() {
        String mail = newAccount("abc12345");
        LoginFragment login = startAtLogin();
        LoginByEmailFragment byMail = openLoginDialog(login);
        click(byMail, R.id.tv_forget);
        // The forgot link opens the reset screen, whose fields share ids with the sign-up screen,
        // so sendCode works for both.
        ResetPasswordByEmailDelegate reset = waitForTop(ResetPasswordByEmailDelegate.class);
        String code = sendCode(reset, mail);
        type(reset, R.id.et_code, code);
        type(reset, R.id.et_password, "newpw678");
        click(reset, R.id.btn_sign_up);
        // Success returns to the login screen; the server record must then hold the new password.
        waitForTop(LoginFragment.class);
        assertEquals("newpw678", SERVER.user(mail).get("password"));

        pause(600);
        byMail = openLoginDialog(login);
        type(byMail, R.id.et_email, mail);
        type(byMail, R.id.et_password, "abc12345");
        click(byMail, R.id.btnLogin);
        // The old password must now be refused before the new one is accepted.
        waitFor("old password refused", () -> "Wrong e-mail or password".equals(ShadowToast.getTextOfLatestToast()));
        type(byMail, R.id.et_password, "newpw678");
        click(byMail, R.id.btnLogin);
        waitForTop(MainDelegate.class);
    }

    // ---------------------------------------------------------------- log out, delete the account

    @Test
    public void logOutFromSettingsClearsTheSession() {
        login(newAccount("abc12345"), "abc12345");
        SettingFragment setting = openSettings();
        click(setting, R.id.btn_logout);
        // Logging out restarts the app; followRestart carries the test into the new launch.
        followRestart();
        waitForTop(LoginFragment.class);
        assertFalse(AccountManager.isSignIn());
        // The ended session reads back as an empty token, and the chat client reports no earlier
        // login.
        assertEquals("", new SharedPreferencesUtils(activity).getToken());
        assertFalse(EMClient.getInstance().isLoggedInBefore());
    }

    @Test
    public void deleteAccountWithAReason() {
        String mail = newAccount("abc12345");
        // The user id is taken before deleting, since the record is looked up by id afterwards.
        String userid = String.valueOf(((Number) SERVER.user(mail).get("userid")).longValue());
        login(mail, "abc12345");
        click(openSettings(), R.id.layout_delete_account);
        DeleteAccountDelegate delete = waitForTop(DeleteAccountDelegate.class);
        click(delete, R.id.layout_reason3);
        // The label of the chosen reason row is what the server must store.
        String reason = text(root(delete), R.id.tv_reason3);
        click(delete, R.id.btn_delete);
        // The delete button opens a confirmation dialog that must be accepted.
        click(dialog().findViewById(R.id.btn_sure));
        // The restart is started asynchronously, so the test waits until an activity start is
        // pending before following it.
        waitFor("restart", () -> shadowOf(activity).peekNextStartedActivity());
        followRestart();
        waitForTop(LoginFragment.class);
        assertFalse(AccountManager.isSignIn());
        Map<String, Object> user = SERVER.user(userid);
        assertEquals(true, user.get("deleted"));
        assertEquals(reason, user.get("delete_reason"));
        // The old credentials no longer log in: the server answers 401.
        assertEquals(401, ((Number) post("register/user/login-by-mail", "email", mail, "password", "abc12345").get("code")).intValue());
    }

    // ---------------------------------------------------------------- forced re-login

    @Test
    public void anExpiredSessionSendsTheUserBackToLogin() {
        login(newAccount("abc12345"), "abc12345");
        // the session ends on the server (e.g. logged out elsewhere); the next request answers 10110
        post("user/logout", "token", new SharedPreferencesUtils(activity).getToken());
        MainDelegate main = (MainDelegate) current().getTopFragment();
        // Opening the user screen sends the next authorised request, which meets the ended
        // session.
        click(root(main).findViewById(R.id.ivUser));
        waitFor("restart", () -> shadowOf(activity).peekNextStartedActivity());
        followRestart();
        waitForTop(LoginFragment.class);
        assertFalse(AccountManager.isSignIn());
        // The forced return clears the saved token, as logging out does.
        assertEquals("", new SharedPreferencesUtils(activity).getToken());
    }

    // ---------------------------------------------------------------- helpers

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private LoginByEmailFragment openLoginDialog(LoginFragment login) {
        // The mail login dialog is reached through the one-key-login button on the login screen.
        click(login, R.id.btn_one_key_login);
        return waitForDialogFragment(LoginByEmailFragment.class);
    }

    private static String loginToast(DialogFragment byMail, String mail, String password) {
        // Resetting first means no toast gives null instead of an older toast's text.
        ShadowToast.reset();
        type(byMail, R.id.et_email, mail);
        type(byMail, R.id.et_password, password);
        click(byMail, R.id.btnLogin);
        return ShadowToast.getTextOfLatestToast();
    }

    private SignUpByEmailDelegate openSignUp() {
        // Sign-up is reached from the mail login dialog's sign-up link.
        click(openLoginDialog(startAtLogin()), R.id.tv_sign_up);
        return waitForTop(SignUpByEmailDelegate.class);
    }

    /** Types the mail, taps "send code" and, once the countdown runs, returns the code the server mailed. */
    private static String sendCode(Object screen, String mail) {
        type(screen, R.id.et_email, mail);
        click(screen, R.id.tv_send_code);
        // The send button turns disabled once the countdown starts, taken here as the sign the
        // code was sent, so lastCode is current.
        waitFor("countdown", () -> !root(screen).findViewById(R.id.tv_send_code).isEnabled());
        return SERVER.lastCode(mail);
    }

    /** Opens a picker row, turns the wheels to the given items (second -1: one wheel) and submits. */
    private static void pick(Object form, int row, int first, int second) {
        click(form, row);
        Dialog picker = dialog();
        WheelView one = picker.findViewById(R.id.options1);
        one.setCurrentItem(first);
        // The first wheel's selection is fired by hand before the second wheel is set; with second
        // at -1 only one wheel is used.
        one.onItemSelected();
        if (second >= 0) {
            ((WheelView) picker.findViewById(R.id.options2)).setCurrentItem(second);
        }
        click(picker.findViewById(R.id.btnSubmit));
    }

    /** Chooses "pick from album" and hands a real PNG back as the system picker does. */
    private void pickAvatar(LoginUploadAvatarFragment avatar) throws IOException {
        // The media permission is granted up front so choosing from the album goes straight to the
        // system picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        click(avatar, R.id.layoutChoose);
        click(dialog().findViewById(R.id.tvChoose));
        Intent pick = waitFor("system picker", () -> shadowOf(activity).peekNextStartedActivityForResult()).intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // Writes a real 80 by 60 solid-colour PNG into the cache so the app has a decodable file
        // to receive.
        try (OutputStream out = new FileOutputStream(png)) {
            android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(80, 60, android.graphics.Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xff3366cc);
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // getNextStartedActivityForResult takes the pending request that peek only looked at, and
        // the file URI comes back as the picker's data.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png)));
        // Runs the queued main-thread work so the picked image is handled before the check.
        idle();
        // The choose placeholder is hidden once an image has been accepted.
        assertEquals(View.GONE, root(avatar).findViewById(R.id.ivChoose).getVisibility());
    }

    private SettingFragment openSettings() {
        // Settings are reached from the main screen through the user icon and the mine screen.
        MainDelegate main = waitForTop(MainDelegate.class);
        click(root(main).findViewById(R.id.ivUser));
        MineFragment mine = waitForTop(MineFragment.class);
        click(mine, R.id.layout_setting);
        return waitForTop(SettingFragment.class);
    }

    /** A user registered through the server's own endpoints. */
    private static String newAccount(String password) {
        String mail = newMail();
        // Same order as the app: send a code, verify it with the password, then register the
        // profile with a seed avatar, sex 2 and a birthday.
        post("basic/sendemail", "email", mail, "code_type", "register");
        post("verify/user/verify-by-mail", "email", mail, "verify_code", SERVER.lastCode(mail), "password", password,
                "code_type", "register");
        post("register/my/detail-mail-register", "email", mail, "password", password, "face",
                SERVER.url() + "/media-bucket/seed.png", "sex", "2", "username", "Tess", "birthday", "1992-03-04");
        return mail;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> post(String path, String... kv) {
        // Gson turns the JSON object into a Map whose numbers are Double, which is why callers
        // read them through Number.
        return new Gson().fromJson(send(null, path, kv), Map.class);
    }
}
