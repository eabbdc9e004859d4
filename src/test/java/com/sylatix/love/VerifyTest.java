/*
 * Drives the verification centre end to end: identity by phone code, by ID card, by recorded video
 * and by manual review, the video and education checks, and the live face check on login. It also
 * covers how server flags change what each row shows and opens. Each test makes an approved
 * account with newAccount and reaches the verification screen with openAuth; some tests set server
 * state straight through the API with post and a login token. The two shadows at the end replace
 * the camera and the recorder, so a capture yields a real JPEG and a recording leaves a file the
 * app can upload; assertStored then checks the server holds the object.
 */
package com.sylatix.love;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.sylatix.love.common.camera.CaptureButton;
import com.sylatix.love.common.camera.JCameraView;
import com.sylatix.love.common.camera.TypeButton;
import com.sylatix.love.common.wheelview.view.WheelView;
import com.sylatix.love.delegates.auth.AuthEducationFragment;
import com.sylatix.love.delegates.auth.AuthFragment;
import com.sylatix.love.delegates.auth.AuthIdentityByArtificialFragment;
import com.sylatix.love.delegates.auth.AuthIdentityFragment;
import com.sylatix.love.delegates.auth.AuthPaymentFragment;
import com.sylatix.love.delegates.auth.AuthVideoFragment;
import com.sylatix.love.delegates.auth.identity.CertificationByCardDelegate;
import com.sylatix.love.delegates.auth.identity.CertificationByPhoneDelegate;
import com.sylatix.love.delegates.auth.identity.CertificationByVideoDelegate;
import com.sylatix.love.delegates.auth.identity.CertificationTypeDelegate;
import com.sylatix.love.delegates.auth.identity.LiveCameraFragment;
import com.sylatix.love.delegates.login.LoginByEmailFragment;
import com.sylatix.love.delegates.login.LoginFragment;
import com.sylatix.love.delegates.login.VideoRecordFragment;
import com.sylatix.love.delegates.main.HomeFragment;
import com.sylatix.love.delegates.main.MainDelegate;
import com.sylatix.love.delegates.mine.MineFragment;
import com.sylatix.love.util.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;

import javax.imageio.ImageIO;

/** Verification status, identity (phone, ID card, video, manual review), video, education, live face check. */
@Config(shadows = {VerifyTest.CameraWithPicture.class, VerifyTest.RecorderWithFile.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VerifyTest extends AppTestCase {

    // Password every account made by newAccount is registered and logged in with.
    private static final String PASSWORD = "abc12345";
    // a valid resident ID number (check character X) of an adult, and the same with a wrong check character
    private static final String ID_NUMBER = "11010519491231002X";
    private static final String BAD_ID_NUMBER = "110105194912310021";
    // Counter added to the time in newPhone, so numbers made in quick succession still differ.
    private static int phones = 0;

    // Camera, audio and media-read permissions are granted before every test, so capture and
    // picking go ahead without a prompt.
    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_IMAGES);
    }

    // ------------------------------------------------------------------ checks

    @Test
    public void freshAccountIsOfferedEveryCheck() {
        AuthFragment auth = openAuth(newAccount());
        // The three arrays run in parallel: the row to tap, its status text, and the screen the
        // tap opens.
        int[] rows = {R.id.layout_auth_identity, R.id.layout_auth_video, R.id.layout_auth_education, R.id.layout_auth_payment};
        int[] states = {R.id.tv_auth_identiry, R.id.tv_auth_video, R.id.tv_auth_education, R.id.tv_auth_payment};
        Class<?>[] screens = {CertificationTypeDelegate.class, AuthVideoFragment.class, AuthEducationFragment.class, AuthPaymentFragment.class};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(str(R.string.auth_now), text(root(auth), states[i]));
            click(auth, rows[i]);
            waitForTop(screens[i]);
            // Back is pressed after every row but the last, so the loop ends on the payment
            // screen.
            if (i < rows.length - 1) {
                current().onBackPressed();
                waitForTop(AuthFragment.class);
            }
        }
    }

    @Test
    public void identityByPhoneCodeThenBind() {
        String mail = newAccount();
        CertificationTypeDelegate type = openIdentityTypes(mail);
        click(type, R.id.layout_phone);
        CertificationByPhoneDelegate byPhone = waitForTop(CertificationByPhoneDelegate.class);
        String phone = newPhone();
        type(byPhone, R.id.et_phone, phone);
        click(byPhone, R.id.tv_send_code);
        // Polls until the server has recorded a code for this phone.
        String code = waitFor("sms code", () -> SERVER.lastCode(phone));
        // a wrong code is refused and binds nothing
        type(byPhone, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(byPhone, R.id.btn_commit);
        waitFor("refusal", () -> "Wrong or expired verification code".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // After the refusal the server still stores no mobile number for the user.
        assertNull(SERVER.user(mail).get("mobile"));
        type(byPhone, R.id.et_code, code);
        click(byPhone, R.id.btn_commit);
        // Confirming the success dialog returns to the verification screen, and the phone is then
        // stored on the server.
        finishWithSuccessDialog();
        assertEquals(phone, SERVER.user(mail).get("mobile"));
        // the bound phone verifies the identity
        AuthFragment auth = waitForTop(AuthFragment.class);
        waitFor("identity verified", () -> str(R.string.authenticated).equals(text(root(auth), R.id.tv_auth_identiry)));
    }

    @Test
    public void identityByIdCard() {
        String mail = newAccount();
        CertificationTypeDelegate type = openIdentityTypes(mail);
        click(type, R.id.layout_card);
        CertificationByCardDelegate byCard = waitForTop(CertificationByCardDelegate.class);
        type(byCard, R.id.edit_name, "Li Hua");
        type(byCard, R.id.edit_num, ID_NUMBER);
        click(byCard, R.id.btn_commit);
        finishWithSuccessDialog();
        Map<String, Object> user = SERVER.user(mail);
        // The card route stores is_auth 2 together with the number.
        assertEquals(2, user.get("is_auth"));
        assertEquals(ID_NUMBER, user.get("auth_num"));
    }

    @Test
    public void identityByVideo() {
        String mail = newAccount();
        CertificationTypeDelegate type = openIdentityTypes(mail);
        click(type, R.id.layout_video);
        CertificationByVideoDelegate byVideo = waitForTop(CertificationByVideoDelegate.class);
        // Commit opens the recorder; record then holds the shutter and keeps the clip.
        click(byVideo, R.id.btn_commit);
        record(waitForTop(VideoRecordFragment.class));
        waitForTop(CertificationByVideoDelegate.class);
        finishWithSuccessDialog();
        Map<String, Object> user = SERVER.user(mail);
        // The recorded clip is uploaded and stored, and is_video is set to 1.
        assertEquals(1, user.get("is_video"));
        assertStored((String) user.get("video_url"));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void identityByManualReview() {
        String mail = newAccount();
        // a denied identity (phone set to Chinese) is sent again through the ID-number screen
        identityManual(mail, "Wang Fang", ID_NUMBER, SERVER.url() + "/media-bucket/seed/10001.png");
        SERVER.review(mail, false);
        AuthFragment auth = openAuth(mail, R.string.denied);
        click(auth, R.id.layout_auth_identity);
        AuthIdentityFragment identity = waitForTop(AuthIdentityFragment.class);
        type(identity, R.id.et_name, "Li Hua");
        type(identity, R.id.et_card, BAD_ID_NUMBER);
        click(identity, R.id.btn_auth);
        // A wrong check character is refused with a toast, and the ID-number screen stays on top.
        assertEquals(str(R.string.identity_format_error), String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertTrue(current().getTopFragment() instanceof AuthIdentityFragment);
        type(identity, R.id.et_card, ID_NUMBER);
        click(identity, R.id.btn_auth);
        // A valid number moves on to the manual review screen, which carries the number over.
        AuthIdentityByArtificialFragment manual = waitForTop(AuthIdentityByArtificialFragment.class);
        assertEquals(ID_NUMBER, text(root(manual), R.id.et_card));
        pickPhoto(manual);
        click(manual, R.id.btn_commit);
        waitForTop(AuthFragment.class);
        Map<String, Object> user = SERVER.user(mail);
        // The manual route stores is_auth 1, unlike the card route's 2, and its row then shows in
        // review.
        assertEquals(1, user.get("is_auth"));
        assertEquals("Li Hua", user.get("auth_name"));
        assertStored((String) user.get("auth_face"));
        waitFor("identity row in review", () -> str(R.string.in_review).equals(text(root(auth), R.id.tv_auth_identiry)));
    }

    @Test
    public void videoAuthentication() {
        String mail = newAccount();
        AuthFragment auth = openAuth(mail);
        click(auth, R.id.layout_auth_video);
        // The video row opens AuthVideoFragment, whose btnCertification starts the recorder.
        AuthVideoFragment video = waitForTop(AuthVideoFragment.class);
        click(video, R.id.btnCertification);
        record(waitForTop(VideoRecordFragment.class));
        waitForTop(AuthVideoFragment.class);
        // shown on the profile (1) rather than for review only (2)
        click(shown(R.id.tv_show));
        waitForTop(AuthFragment.class);
        Map<String, Object> user = SERVER.user(mail);
        assertEquals(1, user.get("is_video"));
        assertStored((String) user.get("video_url"));
        waitFor("video row in review", () -> str(R.string.in_review).equals(text(root(auth), R.id.tv_auth_video)));
    }

    @Test
    public void educationAuthentication() {
        String mail = newAccount();
        AuthFragment auth = openAuth(mail);
        click(auth, R.id.layout_auth_education);
        AuthEducationFragment edu = waitForTop(AuthEducationFragment.class);
        type(edu, R.id.et_shcool, "Peking University");
        click(edu, R.id.layout_education);
        Dialog picker = dialog();
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(3);
        click(picker.findViewById(R.id.btnSubmit));
        assertEquals("Master", text(root(edu), R.id.tv_education_result));
        pickPhoto(edu);
        click(edu, R.id.btn_commit);
        waitForTop(AuthFragment.class);
        Map<String, Object> user = SERVER.user(mail);
        assertEquals("Peking University", user.get("school"));
        assertEquals("4", user.get("academic_education"));
        // The picked diploma photo must be stored on the server under academic_face.
        assertStored((String) user.get("academic_face"));
        waitFor("education row in review", () -> str(R.string.in_review).equals(text(root(auth), R.id.tv_auth_education)));
    }

    @Test
    public void liveFaceCheckOnLoginThenMain() {
        String mail = newAccount();
        // The server is told to require a face check for this account at login.
        SERVER.requireFaceCheck(mail);
        LoginFragment login = startAtLogin();
        click(login, R.id.btn_one_key_login);
        LoginByEmailFragment byMail = waitForDialogFragment(LoginByEmailFragment.class);
        type(byMail, R.id.et_email, mail);
        type(byMail, R.id.et_password, PASSWORD);
        click(byMail, R.id.btnLogin);
        // The login reply leads to a dialog whose upload button opens the live camera; by then the
        // mail login dialog has been removed.
        click(shown(R.id.btn_upload_info));
        LiveCameraFragment camera = waitForTop(LiveCameraFragment.class);
        assertFalse(byMail.isAdded());
        JCameraView view = root(camera).findViewById(R.id.jcameraview);
        surfaceReady(view);
        // The shutter is the first CaptureButton among the camera view's children; a quick down
        // and up takes a picture, whose JPEG comes from CameraWithPicture.
        CaptureButton shutter = child(view, CaptureButton.class, 0);
        touch(shutter, MotionEvent.ACTION_DOWN);
        touch(shutter, MotionEvent.ACTION_UP);
        // The TypeButton at index 2 keeps the capture, as in record.
        click(child(view, TypeButton.class, 2));
        // A non-empty stored token marks the new session; followRestart then follows the restart
        // to the main screen.
        waitFor("session", () -> !new SharedPreferencesUtils(RuntimeEnvironment.getApplication()).getToken().isEmpty());
        followRestart();
        waitForTop(MainDelegate.class);
        Map<String, Object> user = SERVER.user(mail);
        // The check clears face_recheck and stores the uploaded picture under face_check.
        assertEquals(false, user.get("face_recheck"));
        assertStored((String) user.get("face_check"));
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void idNumberCheckRefusesAWrongCheckCharacterBeforeAnyRequest() {
        String mail = newAccount();
        CertificationTypeDelegate type = openIdentityTypes(mail);
        click(type, R.id.layout_card);
        CertificationByCardDelegate byCard = waitForTop(CertificationByCardDelegate.class);
        type(byCard, R.id.edit_name, "Li Hua");
        type(byCard, R.id.edit_num, BAD_ID_NUMBER);
        click(byCard, R.id.btn_commit);
        // The wrong check character is caught by the app with a toast, and is_auth stays 0.
        assertEquals(str(R.string.cer_card_input_error_hint), String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, SERVER.user(mail).get("is_auth"));
        // a number the app lets through (the old 15-digit form) but the server's check refuses: nothing changes
        type(byCard, R.id.edit_num, "110105491231002");
        click(byCard, R.id.btn_commit);
        waitFor("server refusal", () -> "The name and ID number do not match".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The card screen stays on top after the server's refusal.
        assertTrue(current().getTopFragment() instanceof CertificationByCardDelegate);
        assertEquals(0, SERVER.user(mail).get("is_auth"));
    }

    @Test
    public void flagsChangeWhatTheRowsOffer() {
        String mail = newAccount();
        AuthFragment auth = openAuth(mail);
        // submitAll puts identity, video and education in review on the server while the screen is
        // open.
        submitAll(mail);
        // the screen refreshes on every return: submitted rows are in review and start nothing
        click(auth, R.id.layout_auth_identity);
        waitForTop(CertificationTypeDelegate.class);
        current().onBackPressed();
        // Tapping a row and coming back reloads the status, so all three rows then read in_review.
        waitFor("rows in review", () -> str(R.string.in_review).equals(text(root(auth), R.id.tv_auth_identiry)));
        assertEquals(str(R.string.in_review), text(root(auth), R.id.tv_auth_video));
        assertEquals(str(R.string.in_review), text(root(auth), R.id.tv_auth_education));
        // In review, tapping any of the three rows must leave the verification screen on top.
        assertRowsStartNothing(auth);
        // denied: identity goes to manual review (English phone), video and education can be sent again
        SERVER.review(mail, false);
        // Going back to my page and in again makes the screen load the denied state.
        current().onBackPressed();
        click(waitForTop(MineFragment.class), R.id.layout_auth_center);
        AuthFragment denied = waitForTop(AuthFragment.class);
        waitFor("denied rows", () -> str(R.string.denied).equals(text(root(denied), R.id.tv_auth_identiry)));
        assertEquals(str(R.string.denied), text(root(denied), R.id.tv_auth_video));
        assertEquals(str(R.string.denied), text(root(denied), R.id.tv_auth_education));
        int[] rows = {R.id.layout_auth_identity, R.id.layout_auth_video, R.id.layout_auth_education};
        Class<?>[] screens = {AuthIdentityByArtificialFragment.class, AuthVideoFragment.class, AuthEducationFragment.class};
        for (int i = 0; i < rows.length; i++) {
            click(denied, rows[i]);
            waitForTop(screens[i]);
            // On the last row, the flags are submitted again and approved while a sub-screen is
            // open, so the return refreshes into the verified state.
            if (i == rows.length - 1) {
                submitAll(mail);
                SERVER.review(mail, true);
            }
            current().onBackPressed();
            waitForTop(AuthFragment.class);
        }
        waitFor("verified rows", () -> str(R.string.authenticated).equals(text(root(denied), R.id.tv_auth_identiry)));
        assertEquals(str(R.string.authenticated), text(root(denied), R.id.tv_auth_video));
        assertEquals(str(R.string.authenticated), text(root(denied), R.id.tv_auth_education));
        // Verified rows start nothing either.
        assertRowsStartNothing(denied);
    }

    // ------------------------------------------------------------------ helpers

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static String newPhone() {
        // A 139 prefix plus eight digits from the microsecond time plus the counter, taken modulo
        // 100000000; for example 123456789 % 100000000 = 23456789 gives 13923456789.
        return String.format("139%08d", (System.nanoTime() / 1000 + phones++) % 100_000_000L);
    }

    /** A user registered through the server's sign-up endpoints, avatar approved. */
    private static String newAccount() {
        String mail = newMail();
        // A null token sends the sign-up calls without one.
        post("basic/sendemail", null, "email", mail, "code_type", "register");
        post("verify/user/verify-by-mail", null, "email", mail, "verify_code", SERVER.lastCode(mail), "password", PASSWORD);
        post("register/my/detail-mail-register", null, "email", mail, "password", PASSWORD, "username", "Tester",
                "face", SERVER.url() + "/media-bucket/seed/10001.png", "sex", "1", "birthday", "1990-05-05");
        SERVER.review(mail, true);
        return mail;
    }

    private static String token(String mail) {
        String body = post("register/user/login-by-mail", null, "email", mail, "password", PASSWORD);
        // Logs in again on each call and reads data.token from the JSON reply with fastjson.
        return com.alibaba.fastjson.JSON.parseObject(body).getJSONObject("data").getString("token");
    }

    private static void identityManual(String mail, String name, String id, String photo) {
        // Posts the manual identity submission with a fresh token for the user.
        post("my/shiming", token(mail), "name", name, "id_number", id, "auth_face", photo);
    }

    /** Identity, video and education sent for review straight to the server. */
    private static void submitAll(String mail) {
        String photo = SERVER.url() + "/media-bucket/seed/10001.png";
        identityManual(mail, "Zhao Lei", ID_NUMBER, photo);
        // Video type 2 is the review-only form; the photo URL is reused as the video.
        post("my/video", token(mail), "video", photo, "type", "2");
        post("my/xueli", token(mail), "school", "Fudan", "education", "3", "face", photo);
    }

    private void assertRowsStartNothing(AuthFragment auth) {
        for (int row : new int[]{R.id.layout_auth_identity, R.id.layout_auth_video, R.id.layout_auth_education}) {
            // Each tap must leave the verification screen on top, meaning no sub-screen opened.
            click(auth, row);
            assertTrue(current().getTopFragment() instanceof AuthFragment);
        }
    }

    // Fails unless the reply contains code 200; the body is returned so token can parse it.
    private static String post(String path, String token, String... kv) {
        String body = send(token, path, kv);
        assertTrue(body, body.contains("\"code\":200"));
        return body;
    }

    /** Logs in and goes home -> avatar -> my page -> verification, until the identity row shows the given state. */
    private AuthFragment openAuth(String mail, int identityState) {
        MainDelegate main = login(mail, PASSWORD);
        // Polls findChildFragment until the home tab exists.
        HomeFragment home = waitFor("home tab", () -> main.findChildFragment(HomeFragment.class));
        click(home, R.id.ivUser);
        MineFragment mine = waitForTop(MineFragment.class);
        click(mine, R.id.layout_auth_center);
        AuthFragment auth = waitForTop(AuthFragment.class);
        // the rows show "verify now" until the reply sets them; the unpaid fee row then opens the payment
        waitFor("status rows", () -> root(auth).findViewById(R.id.layout_auth_payment).hasOnClickListeners()
                && str(identityState).equals(text(root(auth), R.id.tv_auth_identiry)));
        return auth;
    }

    // Waits for the auth_now state that a fresh account shows.
    private AuthFragment openAuth(String mail) {
        return openAuth(mail, R.string.auth_now);
    }

    private CertificationTypeDelegate openIdentityTypes(String mail) {
        click(openAuth(mail), R.id.layout_auth_identity);
        return waitForTop(CertificationTypeDelegate.class);
    }

    /** The button of the dialog now showing that has it. */
    private static View shown(int id) {
        // The wait is labelled with the id's resource name; the lambda returns null while no
        // dialog is showing or the showing one lacks the view.
        return waitFor("dialog with " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id), () -> {
            Dialog d = dialog();
            return d != null && d.isShowing() ? d.findViewById(id) : null;
        });
    }

    /** The success dialog's button posts AuthFinishEvent: the sub-screen and the type chooser close. */
    private void finishWithSuccessDialog() {
        click(shown(R.id.btn_ok));
        waitForTop(AuthFragment.class);
    }

    /** Holds the shutter for two seconds, then keeps the video. */
    private void record(VideoRecordFragment recorder) {
        JCameraView view = root(recorder).findViewById(R.id.jv_video);
        surfaceReady(view);
        CaptureButton shutter = child(view, CaptureButton.class, 0);
        touch(shutter, MotionEvent.ACTION_DOWN);
        // The main looper is idled for 2000 ms while the shutter stays pressed, so the hold lasts
        // two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        touch(shutter, MotionEvent.ACTION_UP);
        click(child(view, TypeButton.class, 2));
    }

    /** The preview surface appears, as the window would create it. */
    private static void surfaceReady(JCameraView view) {
        // The first VideoView child holds the preview surface; its fake holder's callbacks are
        // walked, and only those that are JCameraView get surfaceCreated.
        VideoView video = child(view, VideoView.class, 0);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(video).getFakeSurfaceHolder();
        // The callbacks are copied to an array first, so the loop does not walk the live
        // collection while callbacks run.
        for (SurfaceHolder.Callback callback : holder.getCallbacks().toArray(new SurfaceHolder.Callback[0])) {
            if (callback instanceof JCameraView) {
                callback.surfaceCreated(holder);
            }
        }
        idle();
    }

    // Counts only direct children of the given class; index 0 is the first such child, and a
    // missing one fails with an AssertionError.
    private static <T extends View> T child(ViewGroup group, Class<T> cls, int index) {
        int n = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            // n is advanced only for matching children, so index counts within that class alone.
            if (cls.isInstance(group.getChildAt(i)) && n++ == index) {
                return cls.cast(group.getChildAt(i));
            }
        }
        throw new AssertionError("no " + cls.getSimpleName() + " #" + index);
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // A single event at (10, 10) in the view's own coordinates, recycled after dispatch; the
        // looper is idled afterwards.
        MotionEvent event = MotionEvent.obtain(now, now, action, 10, 10, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        idle();
    }

    /** The add-photo row, "choose from album", and the system picker answers with a JPEG file. */
    private void pickPhoto(Object fragment) {
        // The fragment is passed as an Object, so this one helper serves both the manual review
        // and the education screens.
        click(fragment, R.id.layout_add);
        click(dialog().findViewById(R.id.tvChoose));
        ShadowActivity shadow = shadowOf(current());
        // the permission check answers from a background task
        Intent pick = waitFor("system picker", shadow::getNextStartedActivityForResult).intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A JPEG file in the cache dir, named with nanoTime to keep it distinct, answers the pick
        // as a file URI.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "diploma_" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    private static void assertStored(String url) {
        assertNotNull(url);
        // The key runs from media-bucket on, without the leading slash and any query string: for
        // ".../media-bucket/a/b.mp4?x=1" it is "media-bucket/a/b.mp4".
        int at = url.indexOf("/media-bucket/");
        // at must be above 0, so something has to come before media-bucket in the URL.
        assertTrue(url, at > 0);
        String key = url.substring(at + 1).replaceFirst("\\?.*$", "");
        assertNotNull("nothing stored at " + key, SERVER.object(key));
    }

    static byte[] jpeg() {
        // A 48x64 gradient image, encoded as JPEG again on every call.
        BufferedImage image = new BufferedImage(48, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 48; x++) {
                image.setRGB(x, y, 0xC08060 + x + y);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ the device

    /** The camera hands a real JPEG to the picture callback (Robolectric's own gives an empty one). */
    @Implements(Camera.class)
    public static class CameraWithPicture extends ShadowCamera {
        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // The shutter callback fires first, then the JPEG callback receives the generated
            // image; this method never calls the raw callback.
            if (shutter != null) {
                shutter.onShutter();
            }
            if (jpeg != null) {
                jpeg.onPictureTaken(VerifyTest.jpeg(), null);
            }
        }
    }

    /** The recorder leaves its file behind when it stops, as a device's does. */
    @Implements(MediaRecorder.class)
    public static class RecorderWithFile extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void stop() {
            // After the shadow's own stop, a short fixed byte header is written to the output
            // path, so the app finds a non-empty file there.
            super.stop();
            try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 0, 0, 0, 0, 'm', 'p', '4', '2', 'i', 's', 'o', 'm'});
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
