/*
 * Drives the app's profile, album, settings, blacklist, report, feedback, help and
 * customer-service screens end to end against the stub server. Each test first registers its own
 * account through freshUser and then moves by taps. Most tests reach the my-page screen through
 * openMine, which logs in and taps the home avatar. They go deeper with open, which taps a row
 * again and again until the wanted fragment is on top. Pictures come in through addPictures and
 * pickImage, which answer the system picker with a generated PNG placed in the media store.
 * Results are checked both on screen and in the server's stored users, records and objects.
 */
package com.sylatix.love;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylatix.love.adapter.FeedbackAdapter;
import com.sylatix.love.adapter.HomeAdapter;
import com.sylatix.love.delegates.WebDelegate;
import com.sylatix.love.delegates.auth.AuthPaymentFragment;
import com.sylatix.love.delegates.main.MainDelegate;
import com.sylatix.love.delegates.message.ReportDelegate;
import com.sylatix.love.delegates.mine.AlbumFragment;
import com.sylatix.love.delegates.mine.EditInfoByBasicFragment;
import com.sylatix.love.delegates.mine.EditInfoBySpouseFragment;
import com.sylatix.love.delegates.mine.EditInfoFragment;
import com.sylatix.love.delegates.mine.EditIntroduceFragment;
import com.sylatix.love.delegates.mine.MineFragment;
import com.sylatix.love.delegates.recommend.RecommendDetailsDelegate;
import com.sylatix.love.delegates.setting.BlacklistDelegate;
import com.sylatix.love.delegates.setting.CheatproofFragment;
import com.sylatix.love.delegates.setting.FeedbackDelegate;
import com.sylatix.love.delegates.setting.HelpDelegate;
import com.sylatix.love.delegates.setting.SettingFragment;
import com.sylatix.love.util.SharedPreferencesUtils;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Blacklist, report, feedback, anti-fraud guide, help pages, customer-service ID; my profile, avatar,
 * profile and partner edits, album, settings. Each from the app's start with a freshly registered account.
 */
public class ProfileTest extends AppTestCase {

    /**
     * Password that every account made by freshUser is registered with; openMine and the blacklist
     * test log in with it too.
     */
    static final String PW = "abc12345";

    @Test
    public void viewMyProfile() {
        String mail = freshUser("Tess");
        MineFragment mine = openMine(mail);
        Map<String, Object> u = SERVER.user(mail);
        // The name line is filled only after the profile reply arrives, so the test waits for the
        // name prefix before comparing the full "name,age" text with the age the server stores.
        waitFor("profile", () -> text(root(mine), R.id.tv_name).startsWith("Tess,"));
        assertEquals("Tess," + u.get("age"), text(root(mine), R.id.tv_name));
        assertEquals("ID:" + u.get("userid"), text(root(mine), R.id.tvUserId));
        // A freshly registered account has not been reviewed yet, so its status row reads
        // in_review.
        assertEquals(activity.getString(R.string.in_review), text(root(mine), R.id.tvStatus));
    }

    @Test
    public void changeMyAvatar() throws Exception {
        String mail = freshUser("Ava");
        MineFragment mine = openMine(mail);
        // The face URL set at registration is kept so that the wait below can tell when the upload
        // has replaced it.
        String before = (String) SERVER.user(mail).get("face");
        click(mine, R.id.iv_avatar);
        pickImage();
        // The lambda returns null while the stored face is unchanged, which keeps waitFor polling;
        // once the face differs, it yields the new URL.
        String url = waitFor("face saved", () -> before.equals(SERVER.user(mail).get("face")) ? null : (String) SERVER.user(mail).get("face"));
        // the upload is the picked image cropped to a square
        BufferedImage up = ImageIO.read(new ByteArrayInputStream(SERVER.object(url.substring(SERVER.url().length()))));
        // pickImage supplies a 40x30 image, so a square crop keeps the shorter side and leaves
        // 30x30.
        assertEquals(30, up.getWidth());
        assertEquals(30, up.getHeight());
        // The new URL must also be written to the face value in SharedPreferencesUtils, not only
        // to the server.
        waitFor("face stored", () -> url.equals(new SharedPreferencesUtils(activity).getFace()));
        assertEquals(View.VISIBLE, root(mine).findViewById(R.id.layoutStatus).getVisibility());
        assertEquals(activity.getString(R.string.in_review), text(root(mine), R.id.tvStatus));
        // The server holds is_face at 0 for the new avatar, which matches the in-review status row
        // above.
        assertEquals(0, SERVER.user(mail).get("is_face"));
    }

    @Test
    public void editBasicInfoReachesTheServerAndComesBackOnTheProfile() {
        String mail = freshUser("Bea");
        MineFragment mine = openMine(mail);
        // Each open call taps its row until its screen is on top, so first the edit screen and
        // then its basic-info sub-screen are reached even while the screen before is still
        // loading.
        EditInfoFragment edit = open(root(mine).findViewById(R.id.layout_edit_info), EditInfoFragment.class);
        EditInfoByBasicFragment basic = open(root(edit).findViewById(R.id.layout_edit_basic_info), EditInfoByBasicFragment.class);
        // The name field starts with the name given at registration.
        assertEquals("Bea", text(root(basic), R.id.etBasicName));
        type(basic, R.id.etBasicName, "Bella");
        click(basic, R.id.layoutBasicWeight);
        // The weight picker is confirmed without moving its wheel, so it keeps the value it first
        // shows, and the next line expects that value to be 40kg.
        click(dialog().findViewById(R.id.btnSubmit));
        assertEquals("40kg", text(root(basic), R.id.tvBasicWeight));
        // tvRight is the save action; the server is polled until the new name is stored, and the
        // weight must be stored along with it.
        click(basic, R.id.tvRight);
        waitFor("saved", () -> "Bella".equals(SERVER.user(mail).get("username")));
        assertEquals(40, SERVER.user(mail).get("weight"));
        // Saving closes the sub-screen back to the edit screen, which must show the new weight;
        // back then returns to my page, which must show the new name.
        waitForTop(EditInfoFragment.class);
        waitFor("weight shown", () -> text(root(edit), R.id.tvBasicWeight).equals("40kg"));
        current().onBackPressed();
        waitForTop(MineFragment.class);
        waitFor("new name on my page", () -> text(root(mine), R.id.tv_name).startsWith("Bella,"));
    }

    @Test
    public void editSelfIntroduction() {
        String mail = freshUser("Ian");
        EditInfoFragment edit = open(root(openMine(mail)).findViewById(R.id.layout_edit_info), EditInfoFragment.class);
        EditIntroduceFragment intro = open(root(edit).findViewById(R.id.layout_intro), EditIntroduceFragment.class);
        // blanks alone are no introduction: nothing is sent
        type(intro, R.id.etIntroduce, "   ");
        click(intro, R.id.btn_commit);
        // The blank-only text is refused with the introduce_tip toast.
        assertEquals(activity.getString(R.string.introduce_tip), ShadowToast.getTextOfLatestToast());
        type(intro, R.id.etIntroduce, "  I like hiking.  ");
        // The counter counts the text as typed, spaces at both ends included: 2 + 14 + 2 = 18
        // characters against a limit of 300.
        assertEquals("18/300", text(root(intro), R.id.tvNum));
        click(intro, R.id.btn_commit);
        // The text stored on the server has the surrounding spaces trimmed, and the edit screen
        // shows the same trimmed text.
        waitFor("saved", () -> "I like hiking.".equals(SERVER.user(mail).get("description")));
        waitForTop(EditInfoFragment.class);
        waitFor("shown", () -> text(root(edit), R.id.tvIntroduce).equals("I like hiking."));
    }

    @Test
    public void editPartnerRequirements() {
        String mail = freshUser("Pia");
        EditInfoFragment edit = open(root(openMine(mail)).findViewById(R.id.layout_edit_info), EditInfoFragment.class);
        EditInfoBySpouseFragment spouse = open(root(edit).findViewById(R.id.layout_edit_spouse_info), EditInfoBySpouseFragment.class);
        click(spouse, R.id.layoutSpouseAge);
        click(dialog().findViewById(R.id.btnSubmit));
        // The chosen range is read back from the screen rather than fixed, and only its
        // digits-dash-digits form is checked.
        String age = text(root(spouse), R.id.tvSpouseAge);
        assertTrue(age, age.matches("\\d+-\\d+"));
        click(spouse, R.id.tvRight);
        // The server keeps partner requirements in a nested mate map, whose age entry must equal
        // the range shown.
        waitFor("saved", () -> age.equals(((Map<?, ?>) SERVER.user(mail).get("mate")).get("age")));
        waitForTop(EditInfoFragment.class);
        waitFor("shown", () -> text(root(edit), R.id.tvSpouseAge).equals(age));
    }

    @Test
    public void othersProfilesOpenReadOnly() {
        String mail = freshUser("Ola");
        MainDelegate main = login(mail, PW);
        // The lambda returns null until the recommendation list exists and has at least one row,
        // so waitFor keeps polling until then.
        RecyclerView list = waitFor("recommendations", () -> {
            RecyclerView rv = root(main).findViewById(R.id.rvRecommend);
            return rv != null && rv.getChildCount() > 0 ? rv : null;
        });
        click(list.getChildAt(0));
        RecommendDetailsDelegate detail = waitForTop(RecommendDetailsDelegate.class);
        // Another user's profile opens the same basic-info screen, but read-only: the name is
        // filled, the name field is disabled and the save action is hidden.
        EditInfoByBasicFragment basic = open(root(detail).findViewById(R.id.tv_more), EditInfoByBasicFragment.class);
        String name = text(root(basic), R.id.etBasicName);
        assertTrue(name, name.length() > 0);
        assertFalse(root(basic).findViewById(R.id.etBasicName).isEnabled());
        assertEquals(View.GONE, root(basic).findViewById(R.id.tvRight).getVisibility());
        // The current dialog is remembered, and it must be the same one after the weight row is
        // tapped, which shows that no picker opened.
        Dialog before = dialog();
        click(basic, R.id.layoutBasicWeight);
        assertSame(before, dialog());
    }

    @Test
    public void albumPhotosGoFromNotSavedToInReviewToSavedAndLeaveWhenDeleted() throws Exception {
        String mail = freshUser("Al");
        MineFragment mine = openMine(mail);
        // openAlbum waits until the grid holds the given number of photos plus the add tile; a
        // fresh account has none.
        AlbumFragment album = openAlbum(mine, 0);
        RecyclerView rv = root(album).findViewById(R.id.rv_photo);
        addPictures(rv, 1);
        // A picked but unsaved photo is labelled not_upload, and the server still lists no photos.
        assertEquals(activity.getString(R.string.not_upload), status(rv));
        assertTrue(SERVER.user(mail).get("photos").toString(), ((List<?>) SERVER.user(mail).get("photos")).isEmpty());
        // Saving with tvRight returns to my page, after which the server holds exactly one photo
        // with status 0.
        click(album, R.id.tvRight);
        waitForTop(MineFragment.class);
        List<?> photos = (List<?>) SERVER.user(mail).get("photos");
        assertEquals(1, photos.size());
        assertEquals(0, ((Map<?, ?>) photos.get(0)).get("status"));

        // Reopened with one photo, the album labels it in_review; after back and a positive
        // review, the label of that photo is hidden.
        album = openAlbum(mine, 1);
        assertEquals(activity.getString(R.string.in_review), status(root(album).findViewById(R.id.rv_photo)));
        current().onBackPressed();
        SERVER.review(mail, true);
        album = openAlbum(mine, 1);
        RecyclerView saved = root(album).findViewById(R.id.rv_photo);
        assertEquals(View.GONE, saved.getChildAt(0).findViewById(R.id.tv_status).getVisibility());

        // Tapping a photo opens an action dialog; its tv_view entry shows the photo large in
        // photo_view.
        click(saved.getChildAt(0));
        click(dialog().findViewById(R.id.tv_view));
        assertEquals(View.VISIBLE, root(album).findViewById(R.id.photo_view).getVisibility());
        // a new upload goes in front; deleting the saved photo behind it removes that one, here and on the server
        addPictures(saved, 1);
        // The saved photo is at position 1 because the new upload took position 0.
        click(saved.findViewHolderForAdapterPosition(1).itemView);
        click(dialog().findViewById(R.id.tv_delete));
        waitFor("deleted", () -> ((List<?>) SERVER.user(mail).get("photos")).isEmpty());
        // Two items remain in the grid: the new unsaved photo and the add tile.
        waitFor("gone from the album", () -> saved.getAdapter().getItemCount() == 2);
        assertEquals(activity.getString(R.string.not_upload), text(saved.findViewHolderForAdapterPosition(0).itemView, R.id.tv_status));
    }

    @Test
    public void settingsClearTheCacheAndShowTheVersion() throws Exception {
        String mail = freshUser("Cy");
        MineFragment mine = openMine(mail);
        // A 300 KB file in the cache dir makes the cache size shown when settings open at least
        // 300 KB.
        File junk = new File(activity.getCacheDir(), "junk.bin");
        Files.write(junk.toPath(), new byte[300 * 1024]);
        SettingFragment setting = open(root(mine).findViewById(R.id.layout_setting), SettingFragment.class);
        assertEquals("1.0", text(root(setting), R.id.tv_version));
        String size = text(root(setting), R.id.tv_cache);
        // The size text must end in KB and, with the unit dropped, parse to a number of at least
        // 300.
        assertTrue(size, size.endsWith("KB") && Double.parseDouble(size.replace("KB", "")) >= 300);
        click(setting, R.id.layout_clear_cache);
        assertFalse(junk.exists());
        // After the clear the file is gone and the label reads 0K.
        assertEquals("0K", text(root(setting), R.id.tv_cache));
    }

    @Test
    public void unblockFromTheBlacklistThroughTheSwipeMenu() {
        String mail = freshUser("Bo");
        // The login reply's token is cut out of the raw JSON text with a regex and used for the
        // block calls below.
        String token = post("register/user/login-by-mail", "email", mail, "password", PW).replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
        // Two users are blocked straight through the API, so the list already holds two rows when
        // it is opened.
        post("blocks/blocks-add", "token", token, "im_name", "lv10002");
        post("blocks/blocks-add", "token", token, "im_name", "lv10003");
        SettingFragment setting = open(root(openMine(mail)).findViewById(R.id.layout_setting), SettingFragment.class);
        BlacklistDelegate black = open(root(setting).findViewById(R.id.layout_black_list), BlacklistDelegate.class);
        SwipeRecyclerView rv = root(black).findViewById(R.id.rv_blacklist);
        waitFor("blocked users", () -> rv.getChildCount() == 2);
        // The user blocked later is listed in the first row.
        assertEquals(SERVER.user("lv10003").get("username"), text(rv.getChildAt(0), R.id.tv_name));
        // swipe the first row to the left: its menu holds one white-on-red "Delete" item
        SwipeMenuLayout row = (SwipeMenuLayout) rv.getChildAt(0);
        // The swipe must leave the row's right-hand menu open before the delete item is looked for
        // in it.
        swipeLeft(row);
        waitFor("menu open", row::isRightMenuOpen);
        TextView delete = find(row, TextView.class, activity.getString(R.string.delete));
        assertEquals(Color.WHITE, delete.getCurrentTextColor());
        // The background colour is read from the delete text's parent, the menu item view, and
        // that parent is also what gets tapped.
        assertEquals(Color.parseColor("#F9303F"), ((ColorDrawable) ((View) delete.getParent()).getBackground()).getColor());
        click((View) delete.getParent());
        // The targets of this user's block records on the server must come down to a single
        // remaining one, the block that was not removed.
        Object me = SERVER.user(mail).get("userid");
        waitFor("unblocked", () -> SERVER.records("blocks").stream().filter(b -> b.get("from").equals(me))
                .map(b -> b.get("to")).collect(Collectors.toList()).equals(Collections.singletonList(10002L)));
        // The adapter must also drop the removed row, leaving one item.
        waitFor("row removed", () -> rv.getAdapter().getItemCount() == 1);
        // a pull-down shows the list as the server now holds it
        post("blocks/blocks-add", "token", token, "im_name", "lv10004");
        ((SmartRefreshLayout) root(black).findViewById(R.id.srl_blacklist)).autoRefresh();
        // After the refresh, the block added behind the list's back shows first among two rows.
        waitFor("reloaded", () -> rv.getChildCount() == 2
                && text(rv.getChildAt(0), R.id.tv_name).equals(SERVER.user("lv10004").get("username")));
    }

    @Test
    public void reportAUserWithTypeTextAndScreenshot() throws Exception {
        String mail = freshUser("Rex");
        MainDelegate main = login(mail, PW);
        RecyclerView list = waitFor("recommendations", () -> {
            RecyclerView rv = root(main).findViewById(R.id.rvRecommend);
            return rv != null && rv.getChildCount() > 0 ? rv : null;
        });
        // The target's user id is read from the adapter item behind the first visible row, so it
        // can be compared with the report's touserid later.
        long target = ((HomeAdapter) list.getAdapter()).getData().get(list.getChildAdapterPosition(list.getChildAt(0))).userid;
        click(list.getChildAt(0));
        RecommendDetailsDelegate detail = waitForTop(RecommendDetailsDelegate.class);
        click(detail, R.id.iv_right);
        // iv_right opens a popup menu, which is reached as Robolectric's latest popup window.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(menu.getContentView().findViewById(R.id.tv_report));
        ReportDelegate report = waitForTop(ReportDelegate.class);
        click(report, R.id.layout_sp);
        // The type picker is confirmed unchanged, which must pick the first entry of the reports
        // array.
        click(dialog().findViewById(R.id.btnSubmit));
        String type = text(root(report), R.id.tv_type);
        assertEquals(activity.getResources().getStringArray(R.array.reports)[0], type);
        type(report, R.id.et_info, "Asked me for money");
        RecyclerView pics = root(report).findViewById(R.id.rv_feedback);
        // Two screenshots are added one after another, each uploaded before the next.
        addPictures(pics, 2);
        // the first screenshot, now second, is taken out again
        String kept = ((FeedbackAdapter) pics.getAdapter()).getData().get(0).thumb;
        click(pics.findViewHolderForAdapterPosition(1).itemView);
        click(dialog().findViewById(R.id.tv_delete));
        click(report, R.id.btn_commit);
        Map<String, Object> r = waitFor("report", () -> SERVER.records("reports").stream()
                .filter(x -> x.get("from").equals(SERVER.user(mail).get("userid"))).findFirst().orElse(null));
        // The server stores the target id as a string and the chosen type's text as content.
        assertEquals(String.valueOf(target), r.get("touserid"));
        assertEquals(type, r.get("content"));
        assertEquals("Asked me for money", r.get("suggestion"));
        assertEquals(kept, r.get("img"));
        // The kept image's URL, with the server's base URL cut off, must be the key of a stored
        // object.
        assertNotNull(SERVER.object(kept.substring(SERVER.url().length())));
    }

    @Test
    public void sendFeedbackWithCategoryContactAndImages() throws Exception {
        String mail = freshUser("Fay");
        // The feedback screen is reached through my page, settings and help.
        FeedbackDelegate feedback = open(root(openHelp(mail)).findViewById(R.id.layout_report), FeedbackDelegate.class);
        type(feedback, R.id.et_info, "Payment page froze");
        // a category ticked and unticked again leaves none chosen
        click(feedback, R.id.cb_account);
        click(feedback, R.id.cb_account);
        click(feedback, R.id.btn_commit);
        // With no category ticked, commit shows the feedback_type toast.
        assertEquals(activity.getString(R.string.feedback_type), ShadowToast.getTextOfLatestToast());
        click(feedback, R.id.cb_account);
        click(feedback, R.id.cb_payment);
        // Ticking payment after account leaves account unticked, so at most one category stays
        // chosen.
        assertFalse(((CheckBox) root(feedback).findViewById(R.id.cb_account)).isChecked());
        type(feedback, R.id.et_contact, "fay@mail.example");
        RecyclerView pics = root(feedback).findViewById(R.id.rv_feedback);
        addPictures(pics, 2);
        click(feedback, R.id.btn_commit);
        Map<String, Object> f = waitFor("feedback", () -> SERVER.records("feedback").stream()
                .filter(x -> x.get("from").equals(SERVER.user(mail).get("userid"))).findFirst().orElse(null));
        // The payment category is sent as type 3.
        assertEquals(3, f.get("type"));
        assertEquals("Payment page froze", f.get("content"));
        assertEquals("fay@mail.example", f.get("contact"));
        // The images are sent as one comma-joined string of URLs, and each URL must point to a
        // stored object.
        String[] imgs = ((String) f.get("img")).split(",");
        assertEquals(2, imgs.length);
        for (String img : imgs) assertNotNull(img, SERVER.object(img.substring(SERVER.url().length())));
    }

    @Test
    public void readTheAntiFraudGuideAndTheHelpPages() {
        HelpDelegate help = openHelp(freshUser("Hal"));
        CheatproofFragment guide = open(root(help).findViewById(R.id.layout_cheatproof), CheatproofFragment.class);
        assertEquals(activity.getString(R.string.help_type_cheatproof), text(root(guide), R.id.tvTitle));
        // waitFor polls while the drawable is null, so it returns once the guide image has loaded.
        waitFor("guide image", () -> ((ImageView) root(guide).findViewById(R.id.iv_big)).getDrawable());
        current().onBackPressed();
        WebDelegate page = open(root(help).findViewById(R.id.layout_pay), WebDelegate.class);
        assertEquals(activity.getString(R.string.help_type_payment), text(root(page), R.id.tvTitle));
        // The WebView is searched for in the first child of the wbContent container, once
        // something has been added to it.
        WebView web = waitFor("web view", () -> {
            ViewGroup box = root(page).findViewById(R.id.wbContent);
            return box.getChildCount() > 0 ? find(box.getChildAt(0), WebView.class, null) : null;
        });
        // Polls until the WebView's shadow reports the payment help page as the last URL it
        // loaded.
        waitFor("page", () -> "http://help.example/web/#/h5problem/cn/51".equals(shadowOf(web).getLastLoadedUrl()));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void copyTheCustomerServiceId() {
        String mail = freshUser("Wen");
        MineFragment mine = openMine(mail);
        AuthPaymentFragment pay = open(root(mine).findViewById(R.id.btn_vip), AuthPaymentFragment.class);
        String id = (String) SERVER.user(mail).get("wechat");
        // The payment screen formats the server's stored wechat value into login_service_info;
        // tv_copy puts that value alone on the clipboard.
        assertEquals(activity.getString(R.string.login_service_info, id), text(root(pay), R.id.tv_payment_wechat));
        click(pay, R.id.tv_copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(id, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    // ------------------------------------------------------------------ helpers

    /** Taps "choose from album" in the photo sheet on screen and hands back a small PNG as the system picker would. */
    void pickImage() throws Exception {
        // The media-read permission is granted first, so that choosing from the album goes on to
        // the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Only a showing dialog that contains tvChoose counts as the sheet.
        Dialog sheet = waitFor("photo sheet", () -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.tvChoose) != null ? dialog() : null);
        click(sheet.findViewById(R.id.tvChoose));
        // The app's request for the picker is captured by the activity's shadow instead of
        // starting anything, and its intent is reused for the reply.
        ShadowActivity.IntentForResult pick = waitFor("picker", () -> shadowOf(current()).getNextStartedActivityForResult());
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // a small real image in the media store, as the gallery holds it
        BufferedImage img = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        // Each column gets a slightly different blue, so the image has content beyond a single
        // flat colour.
        for (int x = 0; x < 40; x++) for (int y = 0; y < 30; y++) img.setRGB(x, y, 0x3366CC + x * 3);
        ContentValues values = new ContentValues();
        // nanoTime in the display name gives each insert a distinct name within a run.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "pick" + System.nanoTime() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        ContentResolver resolver = current().getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bytes);
        // The resolver's shadow hands out the PNG bytes for the inserted URI, with a new stream
        // for each open.
        shadowOf(resolver).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes.toByteArray()));
        // Delivering RESULT_OK with the URI as data answers the request as the system picker
        // would.
        shadowOf(current()).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** A new account registered through the server's own endpoints. */
    static String freshUser(String name) {
        // The three posts follow the sign-up order: send the mail code, verify it with the code
        // the server recorded, then register the details; each one must answer with code 200.
        String mail = newMail();
        post("basic/sendemail", "email", mail, "code_type", "register");
        post("verify/user/verify-by-mail", "email", mail, "verify_code", SERVER.lastCode(mail), "password", PW);
        post("register/my/detail-mail-register", "email", mail, "password", PW, "username", name, "sex", "1",
                "birthday", "1990-05-05", "face", SERVER.url() + "/media-bucket/seed/10001.png");
        return mail;
    }

    /**
     * Sends without a token and fails the test unless the reply contains code 200, naming the path
     * in the failure; the raw reply text is returned.
     */
    static String post(String path, String... kv) {
        String reply = send(null, path, kv);
        assertTrue(path + ": " + reply, reply.contains("\"code\":200"));
        return reply;
    }

    /** Taps the row (again while the screen behind is still loading) until the screen it opens is on top. */
    <T> T open(View row, Class<T> cls) {
        // Each poll returns the top fragment if it is already of the wanted class; otherwise it
        // taps the row again and returns null to keep waiting, so a tap that was lost while a
        // screen loaded is repeated.
        return waitFor(cls.getSimpleName(), () -> {
            Object top = current().getTopFragment();
            if (cls.isInstance(top)) return cls.cast(top);
            click(row);
            return null;
        });
    }

    /**
     * Reaches the help screen through my page and then settings.
     */
    HelpDelegate openHelp(String mail) {
        SettingFragment setting = open(root(openMine(mail)).findViewById(R.id.layout_setting), SettingFragment.class);
        return open(root(setting).findViewById(R.id.layout_help_and_report), HelpDelegate.class);
    }

    /** The first view of the class in the tree (with this text, for a TextView), or null. */
    static <T extends View> T find(View view, Class<T> cls, String text) {
        // A null text matches any view of the class; with a text the view is cast to TextView, so
        // a text may only be given for TextView classes.
        if (cls.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) return cls.cast(view);
        // Children are searched depth-first in order, so the first match in that order is
        // returned.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), cls, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A finger dragged from the right edge of the row to its left third. */
    static void swipeLeft(View row) {
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // y is the row's vertical middle, and the drag starts 10 px inside its right edge; for a
        // 300 px row, ten moves of 20 px reach 200 px to the left, and the up lands at the same
        // 200 px, two thirds of the width.
        float y = at[1] + row.getHeight() / 2f, from = at[0] + row.getWidth() - 10f;
        long t = SystemClock.uptimeMillis();
        // The events go to the row's parent list, so the list's own touch handling receives the
        // gesture.
        View target = (View) row.getParent();
        target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int k = 1; k <= 10; k++) {
            target.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 10, MotionEvent.ACTION_MOVE, from - k * row.getWidth() / 15f, y, 0));
        }
        target.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, from - row.getWidth() * 2 / 3f, y, 0));
        // Idling the main looper for one second lets the work posted by the swipe run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Picks n pictures through the add tile (the grid's last item), each uploaded before the next. */
    void addPictures(RecyclerView grid, int n) throws Exception {
        for (int k = 0; k < n; k++) {
            // The add tile is the last item, so its position is count - 1; waiting for count + 1
            // items lets the next tap find the new last tile.
            int count = grid.getAdapter().getItemCount();
            click(grid.findViewHolderForAdapterPosition(count - 1).itemView);
            pickImage();
            waitFor("uploaded", () -> grid.getAdapter().getItemCount() == count + 1);
        }
    }

    AlbumFragment openAlbum(MineFragment mine, int photos) {
        AlbumFragment album = open(root(mine).findViewById(R.id.layout_upload_album), AlbumFragment.class);
        RecyclerView rv = root(album).findViewById(R.id.rv_photo);
        // Both the adapter count and the laid-out children must equal photos plus the add tile, so
        // getChildAt can reach every row afterwards.
        waitFor("album", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == photos + 1 && rv.getChildCount() == photos + 1);
        return album;
    }

    /**
     * Returns the status label of the grid's first child, the photo shown first.
     */
    static String status(RecyclerView rv) {
        return text(rv.getChildAt(0), R.id.tv_status);
    }

    /** Logs in and taps the avatar on the home screen. */
    MineFragment openMine(String mail) {
        // Logs in, waits for the home screen's avatar view, taps it and waits until MineFragment
        // is on top.
        MainDelegate main = login(mail, PW);
        View avatar = waitFor("home avatar", () -> root(main).findViewById(R.id.ivUser));
        click(avatar);
        return waitForTop(MineFragment.class);
    }
}
