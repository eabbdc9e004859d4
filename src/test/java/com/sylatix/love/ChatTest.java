/*
 * Tests chat, system messages, the Messages tab, chat notifications and blocking by driving the
 * real screens through AppTestCase, while other users are played by extra EMClient instances and
 * by direct form posts to the stub server. Accounts are made with register, which chains the
 * server's mail code, verify and register endpoints and returns the server record with mail and
 * token added; api then posts as that user. Peers log in with the im name and password the server
 * holds, and say sends from them. Results are read from the UI by walking views, fragments and
 * popup windows, from the chat SDK, and from the server's records.
 */
package com.sylatix.love;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.renrivik.jo3.core.util.LeftPreference;
import com.sylatix.love.activity.LauncherActivity;
import com.sylatix.love.delegates.heartbeat.HeartbeatToYouFragment;
import com.sylatix.love.delegates.main.HomeRecommendFragment;
import com.sylatix.love.delegates.main.MainDelegate;
import com.sylatix.love.delegates.main.MessageFragment;
import com.sylatix.love.delegates.main.PopularityFragment;
import com.sylatix.love.delegates.message.ChatDelegate;
import com.sylatix.love.delegates.message.ReportDelegate;
import com.sylatix.love.delegates.recommend.RecommendDetailsDelegate;
import com.sylatix.love.delegates.setting.CheatproofFragment;
import com.sylatix.love.delegates.setting.HelpDelegate;
import com.sylatix.love.util.ChatHelper;
import com.sylatix.love.util.NetCodeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Chat, system messages, the Messages tab, chat notifications and blocking; the rules they rest on. */
public class ChatTest extends AppTestCase {

    /**
     * Every extra chat client a test logs in: device adds each one, the admin client is added by
     * hand, and peersLeave logs them all out after the test.
     */
    private final List<EMClient> peers = new ArrayList<>();

    /** A fresh device: the chat client is not logged in and no tips dialog is up (statics outlive a test's app). */
    @Before
    public void freshDevice() throws Exception {
        // The default client is a static that outlives the previous test's app, so it is logged
        // out here before this test's own login.
        EMClient.getInstance().logout(true);
        // The field is private, hence reflection; set takes null as its target because the field
        // is static.
        java.lang.reflect.Field shown = NetCodeUtils.class.getDeclaredField("mDialogShowed");
        shown.setAccessible(true);
        shown.set(null, false);
    }

    @After
    public void peersLeave() {
        for (EMClient peer : peers) {
            peer.logout(true);
        }
    }

    @Test
    public void chatFromTheHomeListWithTextEmojiAndPhoto() throws Exception {
        MainDelegate main = login("henry@seed.example", "abc12345");
        // the chat login uses the server's im account: another device of Henry's gets in with the server's im password
        Map<String, Object> henry = SERVER.user("henry@seed.example");
        // waitFor polls getCurrentUser until it is non-null, and that value must equal the im_name
        // the server issued to Henry.
        assertEquals(henry.get("im_name"), waitFor("chat login", () -> EMClient.getInstance().getCurrentUser()));
        // device returns only after the second login has succeeded, and keeps the client in peers
        // for logout.
        device(henry);
        HomeRecommendFragment home = waitFor("home list", () -> {
            // The lambda yields the fragment only when it exists, has a view and its list lays out
            // at least one row; null keeps waitFor polling.
            HomeRecommendFragment f = child(main, HomeRecommendFragment.class);
            return f != null && f.getView() != null && rows(f.requireView().findViewById(R.id.rvRecommend)).size() > 0 ? f : null;
        });
        // The peer is whoever comes first on the home list, so its identity is read back from the
        // chat screen rather than chosen here.
        View row = rows(home.requireView().findViewById(R.id.rvRecommend)).get(0);
        click(row.findViewById(R.id.iv_chat));
        ChatDelegate chat = waitForTop(ChatDelegate.class);
        String peerIm = chat.getImName();
        Map<String, Object> peerUser = SERVER.user(peerIm);
        EMClient peer = device(peerUser);
        // the peer's name and avatar load
        waitFor("peer name", () -> peerUser.get("username").equals(text(root(chat), R.id.tv_name)));
        assertEquals(peerUser.get("face"), LeftPreference.getCustomAppProfile("current_im_receive_face"));
        ImageView avatar = root(chat).findViewById(R.id.iv_avatar);
        waitFor("peer avatar (64 px, the placeholder has 48)", () -> avatar.getDrawable() != null && avatar.getDrawable().getIntrinsicWidth() == 64);

        // Counted before sending, so the later check measures only this test's three sends,
        // whatever the seeded account already had.
        long checks = checks(henry);
        // text: listed words are masked before sending
        type(chat, R.id.ease_et_sendmessage, "you idiot, hello");
        click(chat, R.id.ease_btn_send);
        // The five letters of idiot become five asterisks; the rest of the text goes through
        // unchanged.
        EMMessage text = waitFor("text received", () -> last(peer, (String) henry.get("im_name"), "you *****, hello"));
        assertEquals(EMMessage.Direct.RECEIVE, text.direct());
        // Henry's display name travels as the MessageUserName attribute, the same one say sets for
        // peers.
        assertEquals("Henry", text.getStringAttribute("MessageUserName"));

        // an emoji from the emoji panel
        click(chat, R.id.ease_btn_face);
        GridView emojis = root(chat).findViewById(R.id.ease_emojicon_menu);
        // A null view is enough for performItemClick; position 0 picks the first emoji, and the
        // test reads the inserted text back instead of assuming which emoji that is.
        emojis.performItemClick(null, 0, 0);
        String emoji = ((EditText) root(chat).findViewById(R.id.ease_et_sendmessage)).getText().toString();
        click(chat, R.id.ease_btn_send);
        waitFor("emoji received", () -> last(peer, (String) henry.get("im_name"), emoji));

        // a photo from the gallery
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        click(chat, R.id.ease_btn_more);
        ViewGroup extend = root(chat).findViewById(R.id.ease_extend_menu);
        click(extend.getChildAt(0));
        // getNextStartedActivityForResult is null until the request starts, so waitFor polls it;
        // its intent is needed again to deliver the result.
        Intent pick = waitFor("gallery", () -> shadowOf(activity).getNextStartedActivityForResult()).intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(activity.getCacheDir(), "chat_photo.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            // A 4x4 solid blue PNG is written to the cache dir and handed back to the activity as
            // the picked file's Uri.
            Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.BLUE);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Waits for the peer's conversation with Henry to end in an IMAGE message.
        EMMessage image = waitFor("photo received", () -> {
            EMConversation c = peer.chatManager().getConversation((String) henry.get("im_name"));
            return c != null && c.getLastMessage().getType() == EMMessage.Type.IMAGE ? c.getLastMessage() : null;
        });
        assertNotNull(image);
        // each of the three sends passed index/chat first
        assertEquals(checks + 3, checks(henry));
        // the list shows what was sent
        ListView list = ((EaseChatMessageList) root(chat).findViewById(R.id.message_list)).getListView();
        // At least 3 rows: the text, the emoji and the photo.
        waitFor("list", () -> list.getAdapter().getCount() >= 3);

        // the peer's avatar opens the peer's profile, and a report from this chat names the peer
        say(peer, (String) henry.get("im_name"), "hi Henry", (String) peerUser.get("username"));
        // A received message is needed for a row showing the peer's avatar; with it the adapter
        // holds at least 4 items and the last child on screen is that row.
        click(waitFor("peer's row", () -> list.getAdapter().getCount() >= 4 && list.getChildCount() > 0
                ? list.getChildAt(list.getChildCount() - 1).findViewById(R.id.ease_iv_userhead) : null));
        waitForTop(RecommendDetailsDelegate.class);
        activity.onBackPressed();
        waitForTop(ChatDelegate.class);
        click(chat, R.id.iv_right);
        // The menu opened by iv_right is found among the window roots by popup, not in the chat's
        // own view tree.
        click(popup(R.id.tv_report).findViewById(R.id.tv_report));
        ReportDelegate report = waitForTop(ReportDelegate.class);
        click(report, R.id.layout_sp);
        click(dialog().findViewById(R.id.btnSubmit));
        type(report, R.id.et_info, "Rude");
        click(report, R.id.btn_commit);
        // The report is matched by Henry's userid as sender and by the peer's userid in string
        // form.
        waitFor("report", () -> SERVER.records("reports").stream().anyMatch(r -> r.get("from").equals(henry.get("userid"))
                && String.valueOf(peerUser.get("userid")).equals(r.get("touserid"))));

        // back right after a send: the check's reply comes when the chat is gone, and the text still goes
        ChatDelegate again = waitForTop(ChatDelegate.class);
        type(again, R.id.ease_et_sendmessage, "see you");
        // performClick is called directly instead of click, which would idle the looper; back is
        // thus pressed before the send check's reply is processed, so the chat is gone when it
        // arrives.
        root(again).findViewById(R.id.ease_btn_send).performClick();
        activity.onBackPressed();
        waitFor("sent after leaving", () -> last(peer, (String) henry.get("im_name"), "see you"));
        waitForTop(MainDelegate.class);
    }

    @Test
    public void systemMessagesWithAntiFraudAndHelp() throws Exception {
        Map<String, Object> me = register("Sue", 2);
        EMClient admin = new EMClient();
        // The admin logs in with fixed credentials and NOTHING as callback, and its message is
        // sent before Sue's app logs in, so it must be waiting when her Messages tab loads.
        admin.login("admin", "admin", NOTHING);
        peers.add(admin);
        // null leaves out MessageUserName; the row is still expected under the app's admin_name
        // string.
        say(admin, (String) me.get("im_name"), "Welcome, stay safe", null);
        MainDelegate main = login((String) me.get("mail"), "abc12345");
        MessageFragment messages = messagesTab(main);
        View row = waitFor("system row", () -> row(messages, activity.getString(R.string.admin_name), "Welcome, stay safe"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_admin).getVisibility());
        open(row);
        ChatDelegate chat = waitForTop(ChatDelegate.class);
        waitFor("system title", () -> root(chat).findViewById(R.id.layout_system_title).getVisibility() == View.VISIBLE);
        // Sue cannot type in a system chat: the input menu is INVISIBLE.
        assertEquals(View.INVISIBLE, root(chat).findViewById(R.id.input_menu).getVisibility());
        click(chat, R.id.layout_bottom_cheatproof);
        waitForTop(CheatproofFragment.class);
        activity.onBackPressed();
        waitForTop(ChatDelegate.class);
        click(chat, R.id.layout_bottom_report);
        waitForTop(HelpDelegate.class);
    }

    @Test
    public void messagesTabListsConversationsCardsAndUnreadCounts() throws Exception {
        Map<String, Object> me = register("Amy", 2), bob = register("Bob", 1);
        String myIm = (String) me.get("im_name");
        // Bob likes and visits Amy through the server, which the Messages head later shows as 1
        // like and 1 visitor.
        api(bob, "user/love", "to_userid", String.valueOf(me.get("userid")));
        api(bob, "user/touser_index", "userid", String.valueOf(me.get("userid")));
        EMClient peer = device(bob);
        // Both texts arrive before Amy logs in, so the tab badge and Bob's row start at 2 unread.
        say(peer, myIm, "hello Amy", "Bob");
        say(peer, myIm, "are you there?", "Bob");
        MainDelegate main = login((String) me.get("mail"), "abc12345");
        TextView badge = root(main).findViewById(R.id.unread_msg_number);
        waitFor("badge 2", () -> badge.getVisibility() == View.VISIBLE && "2".equals(badge.getText().toString()));
        MessageFragment messages = messagesTab(main);
        View row = waitFor("Bob's row", () -> row(messages, "Bob", "are you there?"));
        assertEquals("2", text(row, R.id.tv_num));
        View head = root(messages);
        waitFor("liked me card", () -> "1".equals(text(head, R.id.tv_like_num)) && "1".equals(text(head, R.id.tv_visitor_num)));
        // a message while the tab shows
        say(peer, myIm, "third", "Bob");
        // The third message raises the badge to 3 and becomes the row's last line while the tab is
        // showing.
        waitFor("badge 3", () -> "3".equals(badge.getText().toString()) && row(messages, "Bob", "third") != null);

        click(head.findViewById(R.id.layout_like_me));
        waitForTop(HeartbeatToYouFragment.class);
        activity.onBackPressed();
        waitForTop(MainDelegate.class);
        pause(600);
        click(head.findViewById(R.id.layout_visitor));
        waitForTop(PopularityFragment.class);
        activity.onBackPressed();
        waitForTop(MainDelegate.class);

        // reading the chat clears its unread count, on the row and on the badge
        open(row(messages, "Bob", "third"));
        waitForTop(ChatDelegate.class);
        activity.onBackPressed();
        waitForTop(MainDelegate.class);
        // Read means the badge is hidden, not merely 0, and the row's tv_num is GONE.
        waitFor("read", () -> badge.getVisibility() != View.VISIBLE && row(messages, "Bob", "third").findViewById(R.id.tv_num).getVisibility() == View.GONE);

        // mark all read, then clear
        say(peer, myIm, "fourth", "Bob");
        // One new message after reading brings the badge back to exactly 1.
        waitFor("badge 1", () -> badge.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString()));
        click(head.findViewById(R.id.ivRight));
        // tv_ignore in the head's menu marks every conversation read; the SDK's own unread count
        // is then checked as well as the badge.
        click(popup(R.id.tv_ignore).findViewById(R.id.tv_ignore));
        waitFor("all read", () -> badge.getVisibility() != View.VISIBLE);
        assertEquals(0, EMClient.getInstance().chatManager().getUnreadMessageCount());
        pause(600);
        click(head.findViewById(R.id.ivRight));
        click(popup(R.id.tv_clear).findViewById(R.id.tv_clear));
        // Clear must drop Bob's row whatever its last message, hence null, and leave the SDK with
        // no conversations.
        waitFor("cleared", () -> row(messages, "Bob", null) == null);
        assertTrue(EMClient.getInstance().chatManager().getAllConversations().isEmpty());
    }

    @Test
    public void notificationInTheBackgroundOpensThatChat() throws Exception {
        Map<String, Object> me = register("Ivy", 2), tom = register("Tom", 1);
        String myIm = (String) me.get("im_name");
        login((String) me.get("mail"), "abc12345");
        // Waits for the app's chat login so the peer's messages reach a logged-in client.
        waitFor("chat login", () -> myIm.equals(EMClient.getInstance().getCurrentUser()));
        EMClient peer = device(tom);
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // in the foreground nothing is notified
        inForeground(true);
        say(peer, myIm, "hi Ivy", "Tom");
        waitFor("received", () -> last(EMClient.getInstance(), (String) tom.get("im_name"), "hi Ivy"));
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
        // Once the process is reported as cached, the next message must produce a notification.
        inForeground(false);
        say(peer, myIm, "dinner tonight?", "Tom");
        Notification n = waitFor("notification", () -> shadowOf(nm).getAllNotifications().isEmpty() ? null : shadowOf(nm).getAllNotifications().get(0));
        assertEquals(activity.getString(R.string.app_name), shadowOf(n).getContentTitle().toString());
        // The content text joins the sender name and the text, here as Tom: dinner tonight?
        assertEquals("Tom: dinner tonight?", shadowOf(n).getContentText().toString());
        // the tap opens the app on that conversation
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(tom.get("im_name"), tap.getStringExtra(ChatHelper.EXTRA_SERVICE_IM_NUMBER));
        // The tap is replayed by building a new LauncherActivity from that intent, which must open
        // ChatDelegate on Tom's conversation and load his name.
        activity = Robolectric.buildActivity(LauncherActivity.class, tap).setup().get();
        idle();
        ChatDelegate chat = waitForTop(ChatDelegate.class);
        assertEquals(tom.get("im_name"), chat.getImName());
        waitFor("Tom's name", () -> "Tom".equals(text(root(chat), R.id.tv_name)));
    }

    @Test
    public void blockFromTheChatAndFromTheProfile() throws Exception {
        Map<String, Object> me = register("Eve", 2), ben = register("Ben", 1), cal = register("Cal", 1);
        String myIm = (String) me.get("im_name");
        // Ben likes Eve, so Eve's like card counts 1 until Ben is blocked.
        api(ben, "user/love", "to_userid", String.valueOf(me.get("userid")));
        say(device(ben), myIm, "from Ben", "Ben");
        say(device(cal), myIm, "from Cal", "Cal");
        MainDelegate main = login((String) me.get("mail"), "abc12345");
        MessageFragment messages = messagesTab(main);
        View head = root(messages);
        waitFor("liked me", () -> "1".equals(text(head, R.id.tv_like_num)));

        // from the chat
        open(waitFor("Ben's row", () -> row(messages, "Ben", "from Ben")));
        ChatDelegate chat = waitForTop(ChatDelegate.class);
        click(chat, R.id.iv_right);
        // Blocking from the chat closes it back to MainDelegate and deletes Ben's conversation
        // from the SDK.
        click(popup(R.id.tv_block).findViewById(R.id.tv_block));
        waitForTop(MainDelegate.class);
        assertNull(EMClient.getInstance().chatManager().getConversation((String) ben.get("im_name")));
        // With Ben, the only liker, blocked, the like card falls back to its empty layout.
        waitFor("Ben gone", () -> row(messages, "Ben", null) == null && head.findViewById(R.id.layout_none_like_data).getVisibility() == View.VISIBLE);

        // from the profile, opened from the chat
        pause(600);
        open(waitFor("Cal's row", () -> row(messages, "Cal", "from Cal")));
        ChatDelegate calChat = waitForTop(ChatDelegate.class);
        waitFor("Cal's name", () -> "Cal".equals(text(root(calChat), R.id.tv_name)));
        click(calChat, R.id.iv_right);
        click(popup(R.id.tv_person_page).findViewById(R.id.tv_person_page));
        RecommendDetailsDelegate profile = waitForTop(RecommendDetailsDelegate.class);
        // The profile title starts with the name followed by a comma, so startsWith is used.
        waitFor("Cal's profile", () -> text(root(profile), R.id.tv_name).startsWith("Cal,"));
        click(profile, R.id.iv_right);
        click(popup(R.id.tv_block).findViewById(R.id.tv_block));
        waitForTop(MainDelegate.class);
        waitFor("Cal gone", () -> row(messages, "Cal", null) == null);
        // One block record per path, from the chat and from the profile, gives 2.
        long blocks = SERVER.records("blocks").stream().filter(b -> b.get("from").equals(me.get("userid"))).count();
        assertEquals(2, blocks);
    }

    /** A free member's sixth message of the day is refused by index/chat: not sent, and the code's VIP dialog shows. */
    @Test
    public void refusedSendCheckShowsTheVipDialogAndSendsNothing() throws Exception {
        Map<String, Object> me = register("Fay", 2), max = register("Max", 1);
        EMClient peer = device(max);
        say(peer, (String) me.get("im_name"), "hi Fay", "Max");
        MainDelegate main = login((String) me.get("mail"), "abc12345");
        MessageFragment messages = messagesTab(main);
        open(waitFor("Max's row", () -> row(messages, "Max", "hi Fay")));
        ChatDelegate chat = waitForTop(ChatDelegate.class);
        // Each of the first five is awaited on the peer before the next is typed, so they are
        // checked in order and the sixth meets the limit.
        for (int i = 1; i <= 6; i++) {
            type(chat, R.id.ease_et_sendmessage, "message " + i);
            click(chat, R.id.ease_btn_send);
            if (i < 6) {
                // i is not effectively final, so the text is copied into sent for the lambda.
                String sent = "message " + i;
                waitFor(sent, () -> last(peer, (String) me.get("im_name"), sent));
            }
        }
        // Only the latest dialog counts, and only while showing and holding tv_dialog_content, so
        // a dialog of another kind keeps waitFor polling.
        Dialog refused = waitFor("VIP dialog", () -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.tv_dialog_content) != null ? dialog() : null);
        assertTrue(text(refused.getWindow().getDecorView(), R.id.tv_dialog_content).contains("5 messages a day"));
        assertEquals(activity.getString(R.string.unlock), text(refused.getWindow().getDecorView(), R.id.btn_upload_info));
        // message 5 is still the peer's last text, so the sixth never went out.
        assertNotNull(last(peer, (String) me.get("im_name"), "message 5"));
    }

    // ---------------------------------------------------------------- helpers

    private static final EMCallBack NOTHING = new EMCallBack() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(int code, String error) {
        }

        @Override
        public void onProgress(int progress, String status) {
        }
    };

    /** A new account registered through the server's own endpoints (mail code, verify, profile): its record, mail and token. */
    private static Map<String, Object> register(String name, int sex) throws Exception {
        // The chain runs in order: sendemail makes the server issue a code that lastCode reads,
        // verify-by-mail checks it with the password, and detail-mail-register creates the profile
        // and returns a session token.
        String mail = newMail();
        call(null, "basic/sendemail", "email", mail, "code_type", "register");
        call(null, "verify/user/verify-by-mail", "email", mail, "verify_code", SERVER.lastCode(mail), "password", "abc12345");
        // sex 1 borrows james's seeded face, any other value lily's.
        String face = (String) SERVER.user(sex == 1 ? "james@seed.example" : "lily@seed.example").get("face");
        JsonObject session = call(null, "register/my/detail-mail-register", "email", mail, "password", "abc12345", "username", name,
                "sex", String.valueOf(sex), "birthday", "1990-05-05", "face", face).getAsJsonObject("data");
        Map<String, Object> user = SERVER.user(mail);
        // mail and token are added to the map SERVER.user returned; api reads the token back from
        // it.
        user.put("mail", mail);
        user.put("token", session.get("token").getAsString());
        return user;
    }

    /** The sends index/chat has let through for this user. */
    private static long checks(Map<String, Object> user) {
        return SERVER.records("messages").stream().filter(m -> m.get("from").equals(user.get("userid"))).count();
    }

    /** A request of another user's device to the server. */
    private static JsonObject api(Map<String, Object> user, String path, String... kv) throws Exception {
        return call((String) user.get("token"), path, kv);
    }

    private static JsonObject call(String token, String path, String... kv) throws Exception {
        // A null token leaves the form without a token field; any reply whose code is not 200
        // fails the test, with the reply as the message.
        JsonObject reply = JsonParser.parseString(send(token, path, kv)).getAsJsonObject();
        assertEquals(reply.toString(), 200, reply.get("code").getAsInt());
        return reply;
    }

    /** Another device of the chat service, logged in with the user's im account from the server. */
    private EMClient device(Map<String, Object> user) {
        EMClient peer = new EMClient();
        // A one-element array lets the anonymous callback set a flag the waitFor lambda can read.
        boolean[] ok = new boolean[1];
        peer.login((String) user.get("im_name"), (String) user.get("im_pwd"), new EMCallBack() {
            @Override
            public void onSuccess() {
                ok[0] = true;
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        // waitFor treats Boolean.FALSE as not found, so it returns once ok[0] turns true.
        waitFor("peer login", () -> ok[0]);
        peers.add(peer);
        return peer;
    }

    /** A text from another device, with the sender name the app's chat attaches. */
    private static void say(EMClient from, String toIm, String text, String userName) {
        EMMessage m = EMMessage.createTxtSendMessage(text, toIm);
        if (userName != null) {
            m.setAttribute("MessageUserName", userName);
        }
        from.chatManager().sendMessage(m);
        idle();
    }

    /** The last message of a device's conversation when it is the given text, else null. */
    private static EMMessage last(EMClient device, String conversationId, String text) {
        EMConversation c = device.chatManager().getConversation(conversationId);
        // No conversation, no last message, a non-text last message or another text all give null,
        // which waitFor treats as not yet.
        EMMessage m = c == null ? null : c.getLastMessage();
        return m != null && m.getType() == EMMessage.Type.TXT && text.equals(((EMTextMessageBody) m.getBody()).getMessage()) ? m : null;
    }

    private MessageFragment messagesTab(MainDelegate main) {
        click(root(main).findViewById(R.id.rb_message));
        MessageFragment messages = child(main, MessageFragment.class);
        assertTrue(messages.isVisible());
        return messages;
    }

    /** The conversation row with this name (and, unless null, this last message). */
    private static View row(MessageFragment messages, String name, String message) {
        for (View row : rows(root(messages).findViewById(R.id.rvMessage))) {
            if (name.equals(text(row, R.id.tv_name)) && (message == null || message.equals(text(row, R.id.tv_message)))) {
                return row;
            }
        }
        return null;
    }

    /** What the system reports of the app's process: in the foreground or cached in the background. */
    private void inForeground(boolean foreground) {
        // A single process entry for this pid; setProcesses replaces the list the shadow reports.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(activity.getPackageName(), android.os.Process.myPid(), null);
        process.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    /** Taps a conversation row (SwipeRecyclerView wraps the item's own view in its swipe layout). */
    private static void open(View row) {
        View item = row.findViewById(R.id.tv_name);
        // Climbs from tv_name through its parents until one has a click listener, and taps that
        // one.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        click(item);
    }

    /** The content of the shown popup window holding this view id. */
    private static View popup(int id) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        // Scans root names from the end of the list back and returns the first root holding the
        // id; finding none fails the test.
        for (int i = names.length - 1; i >= 0; i--) {
            View view = windows.getRootView(names[i]);
            if (view != null && view.findViewById(id) != null) {
                return view;
            }
        }
        throw new AssertionError("no popup with " + id);
    }

    private static <T> T child(Fragment parent, Class<T> cls) {
        return find(parent.getChildFragmentManager(), cls);
    }

    private static <T> T find(FragmentManager fm, Class<T> cls) {
        // Depth first: a fragment is checked before its child fragments, and the first match in
        // list order is returned.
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

    private static List<View> rows(RecyclerView rv) {
        // Measuring at exactly 1080 px wide and at most 4000 px high, then laying out, makes the
        // RecyclerView create its child views in the test; only rows that fit in those 4000 px are
        // returned.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        List<View> r = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            r.add(rv.getChildAt(i));
        }
        return r;
    }
}
