/*
 * Robolectric UI tests that drive the app's main screen against the in-process test server SERVER
 * and check both what the screens show and what the server recorded. Each test either logs in a
 * seeded account or registers a fresh one through the sign-up endpoints, then moves through tabs,
 * lists, search, profiles and dialogs, waiting until fragments and rows appear before asserting.
 * register() stores the new account's session token in the token field, and later post() calls
 * pass it along, so posts act as whichever account was registered last. Paging is exercised by
 * pull(), which fakes a drag with touch events; pullToTheEnd() repeats it until no more rows
 * arrive. Fragments are found by a depth-first walk through the current activity's fragment
 * managers.
 */
package com.sylatix.love;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylatix.love.adapter.HeartbeatAdapter;
import com.sylatix.love.adapter.HeartbeatYourLikeAdapter;
import com.sylatix.love.adapter.HomeAdapter;
import com.sylatix.love.adapter.PopularityAdapter;
import com.sylatix.love.adapter.SearchAdapter;
import com.sylatix.love.bean.result.UserInfo;
import com.sylatix.love.common.wheelview.view.WheelView;
import com.sylatix.love.delegates.auth.AuthPaymentFragment;
import com.sylatix.love.delegates.heartbeat.HeartbeatFromYouFragment;
import com.sylatix.love.delegates.heartbeat.HeartbeatToYouFragment;
import com.sylatix.love.delegates.main.FindFragment;
import com.sylatix.love.delegates.main.HeartbeatFragment;
import com.sylatix.love.delegates.main.HomeFragment;
import com.sylatix.love.delegates.main.HomeMemberFragment;
import com.sylatix.love.delegates.main.HomeRecommendFragment;
import com.sylatix.love.delegates.main.MainDelegate;
import com.sylatix.love.delegates.main.MessageFragment;
import com.sylatix.love.delegates.main.PopularityFragment;
import com.sylatix.love.delegates.member.VipFragment;
import com.sylatix.love.delegates.message.ChatDelegate;
import com.sylatix.love.delegates.mine.EditInfoByBasicFragment;
import com.sylatix.love.delegates.mine.EditInfoBySpouseFragment;
import com.sylatix.love.delegates.recommend.RecommendDetailsDelegate;
import com.sylatix.love.delegates.search.SearchFragment;
import com.sylatix.love.delegates.search.SearchResultFragment;
import com.sylatix.love.delegates.setting.SayHiSettingFragment;
import com.sylatix.love.widget.dialog.SayHiDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/** The main screen's tabs, the home lists, discover, search, profiles, likes, visitors, conditions, greetings. */
public class DiscoverTest extends AppTestCase {
    /**
     * The password shared by the seeded accounts and by every account register() creates;
     * register() sends it as both password and passwords.
     */
    private static final String PW = "abc12345";
    /** The session token of the account register() made last. */
    private String token;

    // ---------------------------------------------------------------- screens

    @Test
    public void signedInStartShowsTheTabs() {
        // login returns the main screen, whose first page must be the home tab.
        MainDelegate main = login("lucas@seed.example", PW);
        assertTrue(main.getTempFragment() instanceof HomeFragment);
        // Each pair is a tab's radio button and the page class it must show; the list ends on
        // rb_home, so the loop also checks returning to the first tab after visiting the others.
        Object[][] tabs = {{R.id.rb_search, FindFragment.class}, {R.id.rb_recommend, HeartbeatFragment.class},
                {R.id.rb_selection, PopularityFragment.class}, {R.id.rb_message, MessageFragment.class}, {R.id.rb_home, HomeFragment.class}};
        for (Object[] tab : tabs) {
            click(main, (Integer) tab[0]);
            Fragment page = (Fragment) main.getTempFragment();
            assertSame(tab[1], page.getClass());
            assertTrue(page.isVisible());
            // Only fragments hosted in the same home_frameLayout container must be hidden;
            // fragments held in other containers have a different id and are skipped.
            for (Fragment other : main.getChildFragmentManager().getFragments()) {
                if (other != page && other.getId() == R.id.home_frameLayout) assertTrue(other.isHidden());
            }
        }
    }

    @Test
    public void homeRecommendationsRefreshLoadMoreAndOpenAProfile() {
        login("daniel@seed.example", PW);
        HomeRecommendFragment home = waitForFragment(HomeRecommendFragment.class);
        RecyclerView rv = waitForRows(home, R.id.rvRecommend);
        List<UserInfo> rows = ((HomeAdapter) rv.getAdapter()).getData();
        // The first page holds 10 rows, so any size above 10 later means a second page arrived.
        assertEquals(10, rows.size());
        UserInfo first = rows.get(0);
        assertTrue(pullUp(view(home, R.id.srfRecommend)));
        waitFor("second page", () -> rows.size() > 10);
        // ids() collapses repeated users, so a set as large as the list proves the second page
        // repeated none of the first page's rows.
        assertEquals("load-more continues after the last row", rows.size(), ids(rows).size());
        ((SmartRefreshLayout) view(home, R.id.srfRecommend)).autoRefresh();
        // A refresh replaces the rows with the first page again, bringing the size back to 10 with
        // the same first user as before.
        waitFor("refreshed", () -> rows.size() == 10);
        assertEquals(first.userid, rows.get(0).userid);
        clickRow(rv, 0);
        RecommendDetailsDelegate detail = waitForTop(RecommendDetailsDelegate.class);
        // The name line holds the username followed by a comma and the age, so its prefix
        // identifies whose profile loaded.
        waitFor("detail loaded", () -> text(root(detail), R.id.tv_name).startsWith(first.username + ","));
    }

    @Test
    public void memberListShowsMembersAndOpensAProfile() {
        login("jack@seed.example", PW);
        HomeFragment home = waitForFragment(HomeFragment.class);
        click(home, R.id.tv_member);
        HomeMemberFragment members = waitForFragment(HomeMemberFragment.class);
        RecyclerView rv = waitForRows(members, R.id.rvMember);
        List<UserInfo> rows = ((HomeAdapter) rv.getAdapter()).getData();
        for (UserInfo u : rows) {
            // The username is the failure message, so a failing row names the user who is not a
            // member.
            assertTrue(u.username, u.is_member > 0);
            assertEquals(2, u.sex);
        }
        clickRow(rv, 0);
        RecommendDetailsDelegate detail = waitForTop(RecommendDetailsDelegate.class);
        // The opened profile must belong to the first row that was clicked.
        assertEquals(rows.get(0).userid, detail.getUserInfo().userid);
    }

    @Test
    public void discoverFeedOpensThePhotoViewer() {
        MainDelegate main = login("henry@seed.example", PW);
        click(main, R.id.rb_search);
        FindFragment find = waitForFragment(FindFragment.class);
        RecyclerView rv = waitForRows(find, R.id.rv_find);
        View banner = view(find, R.id.banner);
        // The photo viewer banner stays hidden until a photo in the feed is tapped.
        assertEquals(View.GONE, banner.getVisibility());
        // A row's view holder exists only once it is laid out; scrolling to it and idling lets
        // findViewHolderForAdapterPosition return it instead of null.
        rv.scrollToPosition(0);
        idle();
        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_photo1));
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner's pager is reached as the first child of its first child, so this depends on
        // the banner's view layout.
        RecyclerView pages = (RecyclerView) ((ViewGroup) ((ViewGroup) banner).getChildAt(0)).getChildAt(0);
        assertTrue(pages.getAdapter().getItemCount() > 0);
        // The row's container opens the profile; after going back, the chat icon on the same row
        // opens a chat.
        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container));
        waitForTop(RecommendDetailsDelegate.class);
        current().onBackPressed();
        waitForTop(MainDelegate.class);
        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_chat));
        waitForTop(ChatDelegate.class);
    }

    @Test
    public void searchWithAVipFilterShowsMatchingResults() {
        MainDelegate main = login("noah@seed.example", PW);
        click(main, R.id.rb_search);
        // The right icon on the discover page opens the search screen.
        click(waitForFragment(FindFragment.class), R.id.ivRight);
        SearchFragment search = waitForTop(SearchFragment.class);
        // For this account the VIP button stays hidden, unlike for the non-member in
        // vipFeaturesSendANonMemberToPayment.
        assertEquals(View.GONE, view(search, R.id.btn_vip).getVisibility());
        click(search, R.id.layout_income);
        // waitFor hands back the supplier's non-null value, here the dialog once it is showing.
        Dialog picker = waitFor("income picker", () -> dialog() != null && dialog().isShowing() ? dialog() : null);
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(3);
        click(picker.findViewById(R.id.btnSubmit));
        // The field shows the incomes array entry at the index chosen on the wheel.
        assertEquals(activity.getResources().getStringArray(R.array.incomes)[3], text(root(search), R.id.tv_income));
        click(search, R.id.tv_commit);
        SearchResultFragment result = waitForTop(SearchResultFragment.class);
        RecyclerView rv = waitForRows(result, R.id.rv_result);
        for (UserInfo u : ((SearchAdapter) rv.getAdapter()).getData()) {
            // Every result must earn at least 200000; income is a string, so a non-numeric value
            // fails with NumberFormatException.
            assertTrue(u.username + " earns " + u.income, Long.parseLong(u.income) >= 200000);
        }
        // reset: the hint shows again and the next search is unfiltered
        current().onBackPressed();
        waitForTop(SearchFragment.class);
        // Reset empties the income field, so the next search is sent without that filter.
        click(search, R.id.tv_reset);
        assertEquals("", text(root(search), R.id.tv_income));
        click(search, R.id.tv_commit);
        RecyclerView all = waitForRows(waitForTop(SearchResultFragment.class), R.id.rv_result);
        // One result below 200000 proves the income filter no longer applies.
        assertTrue(((SearchAdapter) all.getAdapter()).getData().stream().anyMatch(u -> Long.parseLong(u.income) < 200000));
    }

    @Test
    public void profileShowsAlbumTagsIntroductionAndReadOnlyDetails() {
        // her profile: two approved photos, an introduction and partner conditions
        String her = register(2);
        String photo = SERVER.url() + "/media-bucket/seed/10003_0.png";
        // Two photos are sent as one value, the same URL joined by "|".
        post("photo/photo-add", "token", token, "photo", photo + "|" + photo);
        // The review runs before the viewer exists, so the profile is already reviewed when it is
        // opened.
        SERVER.review(her, true);
        post("my/description", "token", token, "content", "I like long walks.", "type", "2");
        // Three conditions are set: age, hight and income.
        post("my/mate-edit", "token", token, "age", "28-35", "hight", "170-185", "income", "100000");
        Map<String, Object> she = SERVER.user(her);
        // Registering the viewer replaces token; all of her posts are already done by now.
        String mail = register(1);
        login(mail, PW);
        // The search keyword is her numeric userid, and the first result is opened.
        RecommendDetailsDelegate detail = openProfileBySearch(String.valueOf(she.get("userid")));
        View root = root(detail);
        waitFor("album", () -> ((RecyclerView) view(detail, R.id.rv_album)).getAdapter() != null);
        // "Kim" is the username register() gives every new account.
        assertEquals("Kim," + she.get("age"), text(root, R.id.tv_name));
        // The introduction is the first TextView found inside tvTaSay.
        assertEquals("I like long walks.", firstText(root.findViewById(R.id.tvTaSay)).getText().toString());
        assertEquals(activity.getString(R.string.unauthorized), text(root, R.id.tv_identity_status));
        assertTrue(((RecyclerView) view(detail, R.id.rv_basic_info)).getAdapter().getItemCount() > 0);
        // Three condition rows match the three fields posted by mate-edit.
        assertEquals(3, ((RecyclerView) view(detail, R.id.rv_require_info)).getAdapter().getItemCount());
        RecyclerView album = view(detail, R.id.rv_album);
        assertEquals(2, album.getAdapter().getItemCount());
        // Clicking the second of the two album photos must open the photo viewer.
        clickRow(album, 1);
        assertEquals(View.VISIBLE, view(detail, R.id.banner).getVisibility());
        // the server counted the visit
        Object me = SERVER.user(mail).get("userid");
        // A visits record from the viewer to her shows that opening the profile was reported to
        // the server.
        assertTrue(SERVER.records("visits").stream().anyMatch(v -> v.get("from").equals(me) && v.get("to").equals(she.get("userid"))));

        click(detail, R.id.tv_more);
        EditInfoByBasicFragment basic = waitForTop(EditInfoByBasicFragment.class);
        // Someone else's details are read-only: the name field is disabled and the right-hand save
        // button is gone.
        assertFalse(view(basic, R.id.etBasicName).isEnabled());
        assertEquals(View.GONE, view(basic, R.id.tvRight).getVisibility());
        current().onBackPressed();
        waitForTop(RecommendDetailsDelegate.class);
        click(detail, R.id.tv_require_more);
        EditInfoBySpouseFragment spouse = waitForTop(EditInfoBySpouseFragment.class);
        // The condition page shows the age range she posted.
        assertEquals("28-35", text(root(spouse), R.id.tvSpouseAge));
        assertEquals(View.GONE, view(spouse, R.id.tvRight).getVisibility());
    }

    @Test
    public void likeFromTheListAndTheProfileCountsOnce() {
        String mail = register(1);
        login(mail, PW);
        HomeRecommendFragment home = waitForFragment(HomeRecommendFragment.class);
        RecyclerView rv = waitForRows(home, R.id.rvRecommend);
        UserInfo target = ((HomeAdapter) rv.getAdapter()).getData().get(0);
        // The like count is read from the server, not the screen, before liking.
        int before = likesOf(target.userid);
        rv.scrollToPosition(0);
        idle();
        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_like));
        // The toast naming the target user shows the like went through.
        waitFor("like toast", () -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains(target.username));
        assertEquals(before + 1, likesOf(target.userid));
        clickRow(rv, 0);
        RecommendDetailsDelegate detail = waitForTop(RecommendDetailsDelegate.class);
        waitFor("detail loaded", () -> view(detail, R.id.layout_bottom).getVisibility() == View.VISIBLE);
        // The second like does not change the count, so the test waits for its request to reach
        // the server instead.
        int hits = SERVER.hits("user/love");
        click(detail, R.id.iv_like);
        waitFor("second like handled", () -> SERVER.hits("user/love") > hits);
        // Liking the same user again from the profile must leave the count at one more than
        // before.
        assertEquals("a like is counted once", before + 1, likesOf(target.userid));
    }

    @Test
    public void whomILikedPagedToTheEndAndTopPicks() {
        String mail = register(1);
        MainDelegate main = login(mail, PW);
        HomeRecommendFragment home = waitForFragment(HomeRecommendFragment.class);
        RecyclerView rv = waitForRows(home, R.id.rvRecommend);
        // Ten rows are one page; loading a second page makes an eleventh row available.
        assertTrue(pullUp(view(home, R.id.srfRecommend)));
        waitFor("second page", () -> rv.getAdapter().getItemCount() > 10);
        HashSet<Long> liked = new HashSet<>();
        for (int i = 0; i < 11; i++) {
            rv.scrollToPosition(i);
            idle();
            int hits = SERVER.hits("user/love");
            click(rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_like));
            // Each like is confirmed on the server before the next row is clicked.
            waitFor("like " + i, () -> SERVER.hits("user/love") > hits);
            // The liked user's id is read from the adapter at the same position that was clicked.
            liked.add(((HomeAdapter) rv.getAdapter()).getData().get(i).userid);
        }
        click(main, R.id.rb_recommend);
        HeartbeatFromYouFragment likes = waitForFragment(HeartbeatFromYouFragment.class);
        RecyclerView list = waitForRows(likes, R.id.rvWithPermission);
        // The first page of the likes list is a full 10 rows.
        assertEquals(10, list.getAdapter().getItemCount());
        // the last, short page is shown, then the list asks no more
        pullToTheEnd(view(likes, R.id.srfWithPermission), "hi/my-love-list");
        // After paging to the end the list holds exactly the 11 users liked above, no more and no
        // fewer.
        assertEquals(liked, ids(((HeartbeatYourLikeAdapter) list.getAdapter()).getData()));
        // Once the short last page arrived, another pull starts no load.
        assertFalse(pullUp(view(likes, R.id.srfWithPermission)));
        RecyclerView top = waitForRows(likes, R.id.rvTop);
        // clickRow(top, 1) needs a second row, hence more than one pick.
        assertTrue(top.getAdapter().getItemCount() > 1);
        clickRow(top, 1);
        waitForTop(RecommendDetailsDelegate.class);
    }

    @Test
    public void whoLikedMeShowsANonMemberTheTeaser() {
        // This account is not a member, so the page shows the teaser instead of the list.
        HeartbeatToYouFragment likes = openWhoLikedMe("sophia@seed.example");
        View teaser = view(likes, R.id.layoutWithoutPermission);
        waitFor("teaser", () -> teaser.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(likes, R.id.layoutWithPermission).getVisibility());
        Map<String, Object> me = SERVER.user("sophia@seed.example");
        // The count line is the like_you_num_match string filled with the server's likes_received
        // count.
        assertEquals(activity.getString(R.string.like_you_num_match, String.valueOf(me.get("likes_received"))), text(teaser, R.id.tv_num));
        // The teaser names the most recent liker who is not deleted, as latestLikerOf computes it.
        assertEquals(latestLikerOf(me.get("userid")), text(teaser, R.id.tv_name));
        // The VIP button leads to the payment page.
        click(likes, R.id.btnVip);
        waitForTop(AuthPaymentFragment.class);
    }

    @Test
    public void membersPullShowsANewLiker() {
        // This account is a member, so the full list of likers shows.
        HeartbeatToYouFragment likes = openWhoLikedMe("lily@seed.example");
        RecyclerView rv = waitForRows(likes, R.id.rvWithPermission);
        // register(1) makes a new account and points token at it, so the following like comes from
        // that account.
        long liker = ((Number) SERVER.user(register(1)).get("userid")).longValue();
        post("user/love", "token", token, "to_userid", String.valueOf(SERVER.user("lily@seed.example").get("userid")));
        // A pull down at the top refreshes the list and must start a load.
        assertTrue(pull(view(likes, R.id.srfWithPermission), false));
        // The refreshed rows must include the newly registered liker.
        waitFor("the new liker", () -> ids(((HeartbeatAdapter) rv.getAdapter()).getData()).contains(liker));
    }

    @Test
    public void whoVisitedMe() {
        MainDelegate main = login("ethan@seed.example", PW);
        // The rb_selection tab holds the visitors page.
        click(main, R.id.rb_selection);
        PopularityFragment visitors = waitForFragment(PopularityFragment.class);
        RecyclerView rv = waitForRows(visitors, R.id.rvWithPermission);
        List<String> names = names(((PopularityAdapter) rv.getAdapter()).getData());
        // Ethan (13) is visited by 14, 16 and 18 in the seed
        assertTrue(names.toString(), names.containsAll(List.of("Zoe", "Ella", "Ava")));
        clickRow(rv, 0);
        waitForTop(RecommendDetailsDelegate.class);
    }

    @Test
    public void whoVisitedMeShowsANonMemberTheTeaserWithTheOtherFaces() {
        MainDelegate main = login("lucas@seed.example", PW);
        click(main, R.id.rb_selection);
        PopularityFragment visitors = waitForFragment(PopularityFragment.class);
        waitFor("teaser", () -> view(visitors, R.id.layoutWithoutPermission).getVisibility() == View.VISIBLE);
        RecyclerView faces = (RecyclerView) view(visitors, R.id.rvMemberList);
        waitFor("the other visitors' faces", () -> faces.getChildCount() > 1);
        // the faces' row lays out again, as it does whenever a picture arrives
        faces.requestLayout();
        // After the extra layout pass the row must still show more than one face.
        waitFor("laid out again", () -> !faces.isLayoutRequested() && faces.getChildCount() > 1);
    }

    @Test
    public void datingConditionsReachTheServerAndTheListsReload() {
        // A freshly registered account has no visitors, so the empty state shows.
        String mail = register(2);
        MainDelegate main = login(mail, PW);
        click(main, R.id.rb_selection);
        PopularityFragment visitors = waitForFragment(PopularityFragment.class);
        waitFor("no visitors yet", () -> view(visitors, R.id.layoutNoneData).getVisibility() == View.VISIBLE);
        // Snapshot of visitor-list requests, to detect the reload after saving.
        int reloads = SERVER.hits("user/visitor-lists-v2");
        click(visitors, R.id.btnPerfectInfo);
        Dialog picker = waitFor("conditions", () -> dialog() != null && dialog().isShowing() ? dialog() : null);
        // The same dialog steps through location, age and height pages, each confirmed by btn_ok.
        click(picker.findViewById(R.id.btn_ok));                       // location: the first country and city
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(5); // age 25 ...
        ((WheelView) picker.findViewById(R.id.options2)).setCurrentItem(4); // ... to 30
        click(picker.findViewById(R.id.btn_ok));
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(15); // 165cm ...
        ((WheelView) picker.findViewById(R.id.options2)).setCurrentItem(9);  // ... to 175cm
        click(picker.findViewById(R.id.btn_ok));
        // The third confirmation closes the dialog.
        assertFalse(picker.isShowing());
        // waitFor keeps polling until the saved age reads 25-30, then returns the whole conditions
        // map.
        Map<?, ?> mate = waitFor("conditions saved", () -> {
            Map<?, ?> m = (Map<?, ?>) SERVER.user(mail).get("mate");
            return "25-30".equals(m.get("age")) ? m : null;
        });
        assertEquals("165-175", mate.get("hight"));
        // A non-empty household shows the location chosen on the first page was saved.
        assertTrue(String.valueOf(mate.get("household")).length() > 0);
        // Saving must trigger a new visitor-list request, after which the layout_none view shows.
        waitFor("visitors reloaded", () -> SERVER.hits("user/visitor-lists-v2") > reloads
                && view(visitors, R.id.layout_none).getVisibility() == View.VISIBLE);
    }

    @Test
    public void dailyGreetingWithAnEditedTemplate() {
        String mail = register(1);
        login(mail, PW);
        // The greeting dialog appears after a new account logs in; shown dialogs are filtered by
        // type to find it.
        SayHiDialog hi = waitFor("greeting dialog", () -> (SayHiDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof SayHiDialog).findFirst().orElse(null));
        TextView temp = hi.findViewById(R.id.tv_temp);
        // The dialog fills its template text only after loading it, so the test waits for it.
        waitFor("template", () -> temp.length() > 0);
        click(hi.findViewById(R.id.tv_setting));
        SayHiSettingFragment setting = waitForTop(SayHiSettingFragment.class);
        RecyclerView rv = waitForRows(setting, R.id.rv_say_hi_temp);
        // The third template is chosen; its text is read after the click from the same row.
        clickRow(rv, 2);
        String chosen = text(rv.findViewHolderForAdapterPosition(2).itemView, R.id.tv_content);
        click(setting, R.id.btn_save);
        waitForTop(MainDelegate.class);
        // After saving, the dialog is still open and now shows the chosen template.
        assertTrue(hi.isShowing());
        assertEquals(chosen, temp.getText().toString());
        click(hi.findViewById(R.id.tv_send));
        long me = ((Number) SERVER.user(mail).get("userid")).longValue();
        // A greetings record from this account carrying the chosen text proves the send used the
        // edited template.
        waitFor("greetings sent", () -> SERVER.records("greetings").stream().anyMatch(g -> g.get("from").equals(me) && chosen.equals(g.get("content"))));
        waitFor("toast", () -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("greeting"));
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void pagingFollowsTheCursorAndStopsAtNoMoreData() {
        // The conditions are set with the new account's token before logging in, so the first home
        // load already uses them.
        String mail = register(2);
        post("my/mate-edit", "token", token, "age", "30-40");
        login(mail, PW);
        // home: rows meeting the conditions (type 1) come first, then the others (type 2); each load-more
        // sends the last row's sortId and the type of the answer, so the pages join without repeats
        HomeRecommendFragment home = waitForFragment(HomeRecommendFragment.class);
        RecyclerView rv = waitForRows(home, R.id.rvRecommend);
        List<UserInfo> rows = ((HomeAdapter) rv.getAdapter()).getData();
        pullToTheEnd(view(home, R.id.srfRecommend), "indexv2/shouyev2");
        // No user appears twice across all pages.
        assertEquals(rows.size(), ids(rows).size());
        assertTrue(rows.size() > 10);
        // firstOther becomes the index of the first row whose type is not 1; with types 1,1,1,2,2
        // it stops at 3.
        int firstOther = 0;
        while (firstOther < rows.size() && rows.get(firstOther).type == 1) firstOther++;
        // Both groups must be present: at least one row meeting the conditions and at least one
        // other.
        assertTrue(firstOther > 0 && firstOther < rows.size());
        for (int i = 0; i < rows.size(); i++) {
            assertEquals(rows.get(i).username, i < firstOther ? 1 : 2, rows.get(i).type);
            // Rows before firstOther must be aged 30 to 40, the posted range, and rows after it
            // must fall outside it.
            assertEquals(i < firstOther, rows.get(i).age >= 30 && rows.get(i).age <= 40);
        }
        // search: a short last page is shown too, and after it a pull sends nothing
        click(waitForFragment(HomeFragment.class), R.id.ivRight);
        click(waitForTop(SearchFragment.class), R.id.tv_commit);
        SearchResultFragment result = waitForTop(SearchResultFragment.class);
        RecyclerView found = waitForRows(result, R.id.rv_result);
        assertEquals(10, found.getAdapter().getItemCount());
        pullToTheEnd(view(result, R.id.srf_result), "search/search");
        List<UserInfo> results = ((SearchAdapter) found.getAdapter()).getData();
        assertTrue(results.size() > 10);
        assertEquals(results.size(), ids(results).size());
        // Snapshot of search requests to prove the final pull sends none.
        int searches = SERVER.hits("search/search");
        assertFalse(pullUp(view(result, R.id.srf_result)));
        // An unchanged count shows the list made no request after the last page.
        assertEquals(searches, SERVER.hits("search/search"));
    }

    @Test
    public void vipFeaturesSendANonMemberToPayment() {
        login("mia@seed.example", PW);
        click(waitForFragment(HomeFragment.class), R.id.ivRight);
        SearchFragment search = waitForTop(SearchFragment.class);
        // For this non-member the VIP button is visible.
        assertEquals(View.VISIBLE, view(search, R.id.btn_vip).getVisibility());
        // The location filter is a VIP feature, so a non-member is sent to payment.
        click(search, R.id.layout_location);
        waitForTop(AuthPaymentFragment.class);
    }

    @Test
    public void vipFiltersSendACertifiedMemberToTheVipPage() {
        login("emma@seed.example", PW);
        click(waitForFragment(HomeFragment.class), R.id.ivRight);
        // For a certified member the video filter opens the VIP page instead of payment.
        click(waitForTop(SearchFragment.class), R.id.layout_video_status);
        waitForTop(VipFragment.class);
    }

    // ---------------------------------------------------------------- helpers

    /** A new account registered through the server's sign-up endpoints, as the app's sign-up screens do. */
    private String register(int sex) {
        String mail = newMail();
        post("basic/sendemail", "email", mail, "code_type", "register");
        // The verification code is the one the server last recorded for this address.
        post("verify/user/verify-by-mail", "email", mail, "verify_code", SERVER.lastCode(mail), "password", PW, "code_type", "register");
        String reply = post("register/my/detail-mail-register", "email", mail, "password", PW, "passwords", PW, "username", "Kim",
                "face", SERVER.url() + "/media-bucket/seed/10001.png", "sex", String.valueOf(sex), "birthday", "1995-06-15",
                "country", "Canada", "address", "Toronto", "height", "172", "income", "100000", "marry_time", "1");
        // The token is cut out of the JSON reply with a regular expression; if no token matches,
        // replaceAll leaves the whole reply as the token.
        token = reply.replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
        return mail;
    }

    /** Logs in and opens the Likes tab's "who liked me" page. */
    private HeartbeatToYouFragment openWhoLikedMe(String mail) {
        MainDelegate main = login(mail, PW);
        click(main, R.id.rb_recommend);
        // tvLikeMe on the Likes tab switches to the "who liked me" page.
        click(waitForFragment(HeartbeatFragment.class), R.id.tvLikeMe);
        return waitForFragment(HeartbeatToYouFragment.class);
    }

    private static String post(String path, String... kv) {
        // Every call must succeed: the reply must contain "code":200, and a failure reports the
        // path and the reply.
        String reply = send(null, path, kv);
        assertTrue(path + ": " + reply, reply.contains("\"code\":200"));
        return reply;
    }

    private RecommendDetailsDelegate openProfileBySearch(String name) {
        click(waitForFragment(HomeFragment.class), R.id.ivRight);
        SearchFragment search = waitForTop(SearchFragment.class);
        // The keyword is typed before committing; the first result is opened, so the keyword must
        // find the wanted user first.
        type(search, R.id.et_keyword, name);
        click(search, R.id.tv_commit);
        SearchResultFragment result = waitForTop(SearchResultFragment.class);
        clickRow(waitForRows(result, R.id.rv_result), 0);
        return waitForTop(RecommendDetailsDelegate.class);
    }

    private static int likesOf(long userid) {
        // SERVER.user accepts a userid in text form here, as well as a mail address elsewhere.
        return ((Number) SERVER.user(String.valueOf(userid)).get("likes_received")).intValue();
    }

    private static String latestLikerOf(Object userid) {
        List<Map<String, Object>> likes = SERVER.records("likes");
        // Records are walked from the end, so the latest matching like wins.
        for (int i = likes.size() - 1; i >= 0; i--) {
            Map<String, Object> from = SERVER.user(String.valueOf(likes.get(i).get("from")));
            // Likes from deleted accounts are skipped; null is returned when no like to this user
            // remains.
            if (likes.get(i).get("to").equals(userid) && !Boolean.TRUE.equals(from.get("deleted"))) return (String) from.get("username");
        }
        return null;
    }

    private static HashSet<Long> ids(List<UserInfo> rows) {
        // A set drops repeated ids, which is what the size comparisons against the list rely on.
        HashSet<Long> ids = new HashSet<>();
        for (UserInfo u : rows) ids.add(u.userid);
        return ids;
    }

    private static List<String> names(List<?> rows) {
        List<String> names = new ArrayList<>();
        // Each row is cast to UserInfo, so a list of another type fails with ClassCastException.
        for (Object u : rows) names.add(((UserInfo) u).username);
        return names;
    }

    /**
     * Depth-first in child order, including v itself; null when the tree holds no TextView.
     */
    private static TextView firstText(View v) {
        if (v instanceof TextView) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = firstText(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T view(Object fragment, int id) {
        // The cast is unchecked, so asking for the wrong view type fails at the caller's
        // assignment.
        return (T) root(fragment).findViewById(id);
    }

    /** The RecyclerView once it shows rows. */
    private static RecyclerView waitForRows(Object fragment, int id) {
        // The supplier returns null until the view exists, has an adapter with rows and is shown,
        // meaning it and its ancestors are visible.
        return waitFor("rows of " + fragment.getClass().getSimpleName(), () -> {
            RecyclerView rv = view(fragment, id);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0 && rv.isShown() ? rv : null;
        });
    }

    private static void clickRow(RecyclerView rv, int position) {
        // Scrolling and idling first makes the row's view holder exist before it is clicked.
        rv.scrollToPosition(position);
        idle();
        click(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    private static boolean pullUp(SmartRefreshLayout layout) {
        return pull(layout, true);
    }

    /** A user's pull up at the end of the list (or down at its top): scroll there, drag past the threshold; true if it started a load (a refresh). */
    private static boolean pull(SmartRefreshLayout layout, boolean up) {
        // The first RecyclerView inside the refresh layout is the list that gets scrolled and
        // watched.
        RecyclerView rv = findRecycler(layout);
        idle();
        // no looper turn between the scroll and the drag: a picture arriving could resize the rows
        rv.scrollBy(0, up ? 1_000_000 : -1_000_000);
        long t = SystemClock.uptimeMillis();
        // The drag starts 90% down for a pull up and 10% down for a pull down and moves 300dp; at
        // height 1000px and density 2, a pull up goes from 900 to 300.
        float x = layout.getWidth() / 2f, from = layout.getHeight() * (up ? 0.9f : 0.1f),
                to = from + (up ? -300 : 300) * layout.getResources().getDisplayMetrics().density;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        // Five moves 10ms apart step evenly, with the fifth landing on the end point.
        for (int i = 1; i <= 5; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 5, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, to, 0));
        // the answer is handled on the main looper, so the list is still held up here while loading
        boolean loading = rv.getTranslationY() != 0;
        idle();
        return loading;
    }

    /** Pulls up until the list stops the load or a page adds no rows; each load waits for its answer. */
    private static void pullToTheEnd(SmartRefreshLayout layout, String api) {
        RecyclerView rv = findRecycler(layout);
        // n of -1 marks the first pass, whose pull must start a load.
        int n = -1;
        do {
            boolean first = n < 0;
            n = rv.getAdapter().getItemCount();
            int hits = SERVER.hits(api);
            boolean loading = pullUp(layout);
            assertTrue(api + ": the first pull loads", loading || !first);
            // A pull that starts no load means the list has stopped paging.
            if (!loading) return;
            // Each load waits until the server saw the request and the list has settled back to no
            // translation.
            waitFor(api + " answered", () -> SERVER.hits(api) > hits && rv.getTranslationY() == 0);
        } while (rv.getAdapter().getItemCount() > n);
    }

    private static RecyclerView findRecycler(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findRecycler(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    private <T> T waitForFragment(Class<T> cls) {
        return waitFor(cls.getSimpleName(), () -> {
            T f = fragment(cls);
            // A fragment counts only once its view exists, so callers can look up its views right
            // away.
            return f != null && ((Fragment) f).getView() != null ? f : null;
        });
    }

    private <T> T fragment(Class<T> cls) {
        // The search starts at the current activity's support fragment manager.
        return search(current().getSupportFragmentManager(), cls);
    }

    private static <T> T search(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f) && f.isAdded()) return cls.cast(f);
            // Child managers are searched only for added fragments, depth-first, so a match nested
            // in an earlier fragment wins over later siblings.
            T inner = f.isAdded() ? search(f.getChildFragmentManager(), cls) : null;
            if (inner != null) return inner;
        }
        return null;
    }
}
