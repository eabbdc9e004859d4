/*
 * Runs the payment flows and the server's prompt codes against the test server: a VIP plan order
 * through Google Play, the certification fee through Paymentwall with the server's pingback
 * deciding membership, the offers behind the member list, and the screen each prompt code opens.
 * Tests set up server state first (new accounts, demands, reviews, pingbacks), drive the UI, then
 * read orders and user fields back from SERVER. newProcess resets two statics before each test,
 * and TOKENS keeps each new account's token for direct server calls. Helpers wait for a showing
 * dialog of a given type and force a list's layout so its rows can be clicked.
 */
package com.sylatix.love;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hyphenate.easeui.widget.EaseChatExtendMenu;
import com.maning.mndialoglibrary.MProgressDialog;
import com.sylatix.love.basedelegates.web.WebDelegateImpl;
import com.sylatix.love.bean.CodeEvent;
import com.sylatix.love.delegates.WebDelegate;
import com.sylatix.love.delegates.auth.AuthIdentityByArtificialFragment;
import com.sylatix.love.delegates.auth.AuthPaymentFragment;
import com.sylatix.love.delegates.auth.AuthVideoFragment;
import com.sylatix.love.delegates.auth.identity.CertificationTypeDelegate;
import com.sylatix.love.delegates.auth.identity.LiveCameraFragment;
import com.sylatix.love.delegates.main.MainDelegate;
import com.sylatix.love.delegates.member.VipFragment;
import com.sylatix.love.delegates.message.ChatDelegate;
import com.sylatix.love.delegates.mine.EditInfoFragment;
import com.sylatix.love.delegates.mine.MineFragment;
import com.sylatix.love.util.JavaScriptInterface;
import com.sylatix.love.util.NetCodeUtils;
import com.sylatix.love.widget.BaseDialogUtils;
import com.sylatix.love.widget.dialog.AuthPaymentTipsDialog;
import com.sylatix.love.widget.dialog.MessageDialog;
import com.sylatix.love.widget.dialog.UnlimitedCardsDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Payments and the server's prompts. */
public class PayTest extends AppTestCase {

    /**
     * The password of the seeded accounts used here and of every account newAccount registers.
     */
    private static final String PW = "abc12345";

    /** Statics outlive a test under Robolectric: start each like a new process, with an empty event bus and no prompt open. */
    @Before
    public void newProcess() throws ReflectiveOperationException {
        // Clearing EventBus's static default instance makes the next getDefault() build a new bus,
        // so no subscriber from an earlier test still receives events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // The flag is static, so a true left by an earlier test would otherwise carry into this
        // one.
        Field prompt = NetCodeUtils.class.getDeclaredField("mDialogShowed");
        prompt.setAccessible(true);
        prompt.set(null, false);
    }

    // ---------------------------------------------------------------- VIP plans

    @Test
    public void vipPlanOrderReachesTheServerAndUnavailableBillingEndsInTheCodesMessage() {
        String mail = "daniel@seed.example";   // certified, not VIP: Mine opens the VIP page
        // Kept to prove below that an unpaid order leaves the membership end time unchanged.
        Object endBefore = SERVER.user(mail).get("end_time");
        VipFragment vip = (VipFragment) openPayment(login(mail, PW));
        click(row(root(vip).findViewById(R.id.rv_price), 2));   // half a year
        click(vip, R.id.btn_open);
        Dialog pay = payDialog();
        assertEquals("$119.99", text(pay.findViewById(android.R.id.content), R.id.tv_amount));
        click(pay.findViewById(R.id.commit_pay));   // Google Play, preselected
        // Billing can't connect here, so the flow ends in the connection_failed toast; the checks
        // below show the order was still created on the server first.
        waitForToast(str(R.string.connection_failed));

        // The half-year row maps to product 3, and order_type 1 marks a VIP order, against 0 for
        // the certification fee in the next test.
        Map<String, Object> order = lastOrder(mail);
        assertEquals("3", order.get("product_id"));
        assertEquals(1, ((Number) order.get("order_type")).intValue());
        assertEquals("google", order.get("pay_type"));
        assertEquals("unpaid", order.get("status"));
        assertEquals(endBefore, SERVER.user(mail).get("end_time"));
    }

    // ---------------------------------------------------------------- certification fee

    @Test
    public void certificationFeeLeavesThroughTheTipsAndPaymentwallCountsOnlyWhatTheServerRecorded() {
        String mail = newAccount();
        MainDelegate main = login(mail, PW);
        openPayment(main);
        // leaving asks: OK stays, Cancel leaves
        current().onBackPressed();
        click(tipsDialog().findViewById(R.id.btn_confirm));
        assertTrue(current().getTopFragment() instanceof AuthPaymentFragment);
        current().onBackPressed();
        click(tipsDialog().findViewById(R.id.btn_cancel));
        // After Cancel the user is on Mine, whose btn_vip leads to the fee page again since the
        // fee is still unpaid.
        MineFragment mine = waitForTop(MineFragment.class);
        pause(600);
        click(mine, R.id.btn_vip);
        AuthPaymentFragment fee = waitForTop(AuthPaymentFragment.class);

        click(fee, R.id.btn_commit);
        Dialog pay = payDialog();
        assertEquals("$25", text(pay.findViewById(android.R.id.content), R.id.tv_amount));
        // Row 1 of the pay types is Paymentwall.
        click(row(pay.findViewById(R.id.rv_pay_type), 1));   // Paymentwall
        click(pay.findViewById(R.id.commit_pay));
        WebDelegate page = waitForTop(WebDelegate.class);
        // The order is recorded on the server before the Paymentwall page loads.
        Map<String, Object> order = lastOrder(mail);
        assertEquals("1", order.get("product_id"));
        assertEquals(0, ((Number) order.get("order_type")).intValue());
        assertEquals("paymentwall", order.get("pay_type"));

        // The WebView lives inside WebDelegateImpl, a child fragment of the page; the condition
        // returns null until that child exists and its WebView has loaded a URL.
        WebView web = waitFor("page load", () -> {
            WebDelegateImpl impl = page.findChildFragment(WebDelegateImpl.class);
            WebView w = impl == null ? null : find(root(impl), WebView.class);
            return w != null && shadowOf(w).getLastLoadedUrl() != null ? w : null;
        });
        // The widget comes from the server with the order number as its only query parameter.
        String url = SERVER.url() + "/paymentwall/widget?order_num=" + order.get("order_num");
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Robolectric runs no page events, so onPageFinished is called by hand; the client then
        // loads the script that passes amount and currency to the android bridge, which the next
        // check finds in the last loaded URL.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("android.callback(eventData.data.amount, eventData.data.currency)"));
        // The bridge registered under the name android, called directly below as the page's script
        // would.
        JavaScriptInterface bridge = (JavaScriptInterface) shadowOf(web).getJavascriptInterface("android");

        // the page reports success before Paymentwall told the server: the server's answer is shown, nothing granted
        bridge.callback("25.00", "USD");
        waitForToast("Your payment has not been confirmed yet, it will be applied once Paymentwall confirms it");
        assertEquals(0, member(mail));
        assertTrue(current().getTopFragment() instanceof WebDelegate);

        // The pingback marks the order paid on the server; the same callback then succeeds, the
        // app restarts into MainDelegate and is_member becomes 1.
        SERVER.paymentwallPingback((String) order.get("order_num"));
        bridge.callback("25.00", "USD");
        waitForToast(str(R.string.payment_success));
        followRestart();
        waitForTop(MainDelegate.class);
        assertEquals(1, member(mail));
    }

    // ---------------------------------------------------------------- more member cards

    @Test
    public void moreMemberCardsOfferTheFeeThenVip() {
        String mail = newAccount();
        MainDelegate main = login(mail, PW);
        click(main, R.id.tv_member);
        RecyclerView cards = waitFor("member cards", () -> {
            RecyclerView rv = root(main).findViewById(R.id.rvMember);
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0 ? rv : null;
        });
        // 20203 (fee not paid): the offer leads to the certification fee
        pullUp(cards);
        // Pulling up past the list's end shows UnlimitedCardsDialog, and its tv_get is the offer.
        click(unlimitedCards().findViewById(R.id.tv_get));
        waitForTop(AuthPaymentFragment.class);
        backToMain();

        // 20204 once certified: the offer leads to VIP
        Map<String, Object> order = post("order/add-order", "token", TOKENS.get(mail), "product_id", "1", "order_type", "0",
                "pay_type", "paymentwall");
        SERVER.paymentwallPingback((String) ((Map<?, ?>) order.get("data")).get("order_num"));
        pullUp(cards);
        click(unlimitedCards().findViewById(R.id.tv_get));
        waitForTop(VipFragment.class);
    }

    // ---------------------------------------------------------------- prompt codes

    @Test
    public void eachPromptCodeOpensItsScreen() {
        // The camera permission is granted before the loop; the face case ends on
        // LiveCameraFragment.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        String mail = newAccount();
        MainDelegate main = login(mail, PW);
        View chat = firstCard(main).findViewById(R.id.iv_chat);
        // Each pair is a demand key set on the server and the screen its prompt's btn_upload_info
        // must open.
        Object[][] cases = {
                {"fee", AuthPaymentFragment.class}, {"vip", VipFragment.class},
                {"identity", CertificationTypeDelegate.class}, {"manual", AuthIdentityByArtificialFragment.class},
                {"video", AuthVideoFragment.class}, {"face", LiveCameraFragment.class}};
        for (Object[] c : cases) {
            SERVER.demand(mail, (String) c[0]);
            click(chat);
            click(prompt().findViewById(R.id.btn_upload_info));
            waitForTop((Class<?>) c[1]);
            // Each case ends back on the main screen, where the same card's chat view is tapped
            // again.
            backToMain();
        }
        // 20201: pictures in a chat are for VIPs
        SERVER.demand(mail);
        click(chat);
        ChatDelegate chatPage = waitForTop(ChatDelegate.class);
        // Child 0 of the chat's extend menu is the entry that draws the 20201 prompt.
        click(((ViewGroup) find(root(chatPage), EaseChatExtendMenu.class)).getChildAt(0));
        click(prompt().findViewById(R.id.btn_upload_info));
        waitForTop(VipFragment.class);
        backToMain();
        // 20200 opens the fee page without asking
        SERVER.demand(mail, "fee");
        click(firstCard(main).findViewById(R.id.iv_like));
        waitForTop(AuthPaymentFragment.class);
        backToMain();
        // 10112 (avatar refused) asks for the profile
        SERVER.review(mail, false);
        click(chat);
        click(prompt().findViewById(R.id.btn_upload_info));
        waitForTop(EditInfoFragment.class);
    }

    @Test
    public void noPromptWhileTheMessagesTabIsOnTop() {
        String mail = newAccount();
        MainDelegate main = login(mail, PW);
        SERVER.demand(mail, "vip");
        View chat = firstCard(main).findViewById(R.id.iv_chat);
        // Codes records each posted CodeEvent, proving the server's code arrived even though no
        // prompt opens.
        Codes codes = new Codes();
        EventBus.getDefault().register(codes);
        try {
            click(main, R.id.rb_message);
            // Kept to show that no new prompt replaced the current dialog after the tap.
            Dialog before = dialog();
            click(chat);
            waitFor("10220", () -> codes.seen.contains(10220));
            assertSame(before, dialog());
            click(main, R.id.rb_home);
            click(chat);
            Dialog hot = prompt();
            assertEquals(str(R.string.hot_msg_title), text(hot.findViewById(android.R.id.content), R.id.tv_title));
            click(hot.findViewById(R.id.btn_cancel));
            assertFalse(hot.isShowing());
        } finally {
            // Unregistering in finally keeps the subscriber off the bus even when an assertion
            // fails.
            EventBus.getDefault().unregister(codes);
        }
    }

    /**
     * Bus subscriber that records every code it receives on the main thread, in arrival order,
     * duplicates kept.
     */
    public static class Codes {
        final List<Integer> seen = new CopyOnWriteArrayList<>();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onCode(CodeEvent event) {
            seen.add(event.getCode());
        }
    }

    // ---------------------------------------------------------------- helpers

    private static final Map<String, String> TOKENS = new java.util.HashMap<>();

    /** Mine -> its payment entry: the fee page for members without it, else the VIP page. */
    private Object openPayment(MainDelegate main) {
        click(main, R.id.ivUser);
        MineFragment mine = waitForTop(MineFragment.class);
        // Waits for the user id text so the profile has loaded before btn_vip is tapped.
        waitFor("profile", () -> !text(root(mine), R.id.tvUserId).isEmpty());
        click(mine, R.id.btn_vip);
        // Returns whichever of the two pages ends on top; callers cast it.
        return waitFor("payment page", () -> {
            Object top = current().getTopFragment();
            return top instanceof VipFragment || top instanceof AuthPaymentFragment ? top : null;
        });
    }

    private static Dialog payDialog() {
        return waitFor("pay dialog", () -> dialog() instanceof BaseDialogUtils && dialog().isShowing() ? dialog() : null);
    }

    private static Dialog tipsDialog() {
        return waitFor("tips", () -> dialog() instanceof AuthPaymentTipsDialog && dialog().isShowing() ? dialog() : null);
    }

    private static Dialog prompt() {
        return waitFor("prompt", () -> dialog() instanceof MessageDialog && dialog().isShowing() ? dialog() : null);
    }

    /**
     * Searches every dialog ShadowDialog has recorded, not only the one dialog() returns, and
     * takes the first UnlimitedCardsDialog still showing.
     */
    private static Dialog unlimitedCards() {
        return waitFor("unlimited cards", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof UnlimitedCardsDialog && d.isShowing()) {
                    return d;
                }
            }
            return null;
        });
    }

    private static View firstCard(MainDelegate main) {
        RecyclerView rv = waitFor("cards", () -> {
            RecyclerView r = root(main).findViewById(R.id.rvRecommend);
            return r.getAdapter() != null && r.getAdapter().getItemCount() > 0 ? r : null;
        });
        return row(rv, 0);
    }

    /**
     * An exact 1080 by 1920 measure and layout makes the RecyclerView bind the rows that fit;
     * findViewHolderForAdapterPosition returns null for a row not laid out, so position must fall
     * within that area.
     */
    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Drags the list's refresh layout up past its end, as a user asks for more. */
    private static void pullUp(RecyclerView list) {
        // Scrolls 1000 pixels at a time until the list can go no further down, so the drag starts
        // at the end.
        while (list.canScrollVertically(1)) {
            list.scrollBy(0, 1000);
        }
        idle();
        // The list's parent is taken to be the refresh layout that handles the drag.
        View layout = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        float x = 100;
        // Down at y 1500, fourteen moves from 1400 to 100 in steps of 100, then up at 100: a 1400
        // pixel upward drag at x 100.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 1500, 0));
        for (int y = 1400; y >= 100; y -= 100) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, 100, 0));
        idle();
    }

    /**
     * Depth-first search that checks the view itself before its children in order, returning the
     * first match or null.
     */
    private static <T> T find(View view, Class<T> cls) {
        if (cls.isInstance(view)) {
            return cls.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void waitForToast(String text) {
        // Only the latest toast counts, so an earlier one with the same text is missed once
        // another has followed.
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static int member(String mail) {
        return ((Number) SERVER.user(mail).get("is_member")).intValue();
    }

    /**
     * Takes the user's last order in the server's list order and fails if the user has none.
     */
    private static Map<String, Object> lastOrder(String mail) {
        long userid = ((Number) SERVER.user(mail).get("userid")).longValue();
        Map<String, Object> last = null;
        for (Map<String, Object> o : SERVER.orders()) {
            if (((Number) o.get("userid")).longValue() == userid) {
                last = o;
            }
        }
        assertNotNull("no order", last);
        return last;
    }

    /** A new account (a woman with an avatar), registered through the server's own endpoints. */
    private static String newAccount() {
        String mail = newMail();
        // Sends the register code, verifies it with the code the server recorded, then registers
        // with a face URL on the server's media bucket; the returned token goes into TOKENS.
        post("basic/sendemail", "email", mail, "code_type", "register");
        post("verify/user/verify-by-mail", "email", mail, "verify_code", SERVER.lastCode(mail), "password", PW,
                "code_type", "register");
        Map<String, Object> r = post("register/my/detail-mail-register", "email", mail, "password", PW, "face",
                SERVER.url() + "/media-bucket/seed.png", "sex", "2", "username", "Pia", "birthday", "1993-06-07");
        TOKENS.put(mail, (String) ((Map<?, ?>) r.get("data")).get("token"));
        return mail;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> post(String path, String... kv) {
        // Posts without a session token and parses the reply as a generic map.
        return new Gson().fromJson(send(null, path, kv), Map.class);
    }

    /** Back to the main screen once the page has its reply (its loader is modal: a user can't leave before). */
    private void backToMain() {
        waitFor("the page's reply", () -> !MProgressDialog.isShowing());
        // Passing false keeps MainDelegate itself on the stack while everything above it is
        // popped.
        current().getSupportDelegate().popTo(MainDelegate.class, false);
        idle();
    }
}
