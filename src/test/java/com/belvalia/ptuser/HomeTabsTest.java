/*
 * Drives MainActivity under Robolectric to check its four tabs (home, life, message and me)
 * against the server reached through Harness. Each test starts Harness in setUp, then registers
 * and logs in a phone number used by no other test, builds MainActivity, and finds a tab's root
 * view by scanning the support fragment manager for the fragment class. Effects on the server are
 * read back through Harness.call and Harness.server. Work that finishes after a click is awaited
 * with Harness.until before asserting. Dialogs are found by a view id they contain, and loading
 * boxes by their exact text.
 */
package com.belvalia.ptuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.belvalia.ptuser.activity.MainActivity;
import com.belvalia.ptuser.activity.message.MessageListActivity;
import com.belvalia.ptuser.adapter.MessageAdapter;
import com.belvalia.ptuser.fragment.tabbar.HomeFragment;
import com.belvalia.ptuser.fragment.tabbar.LifeFragment;
import com.belvalia.ptuser.fragment.tabbar.MessageFragment;
import com.belvalia.ptuser.fragment.tabbar.PersonFragment;
import com.belvalia.ptuser.networking.KeyConstants;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The main screen's four tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    @Before
    public void setUp() {
        // Runs before every test; each test then registers users and calls Harness.server, so all
        // of them depend on it.
        Harness.start();
    }

    /**
     * Registers, then logs in with the same password before the activity is built, so MainActivity
     * starts with a logged-in user. setup() carries it through create, start and resume. The
     * controller is returned so a test can pause and destroy it later.
     */
    private static ActivityController<MainActivity> openMain(String tel) {
        Harness.register(tel, "abc123");
        Harness.login(tel, "abc123");
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Returns the root view of the first attached fragment that is an instance of kind. If none is
     * attached, it throws an AssertionError carrying the class's simple name, so a missing tab
     * fails the test instead of yielding a null view.
     */
    private static View tab(MainActivity main, Class<? extends Fragment> kind) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(kind.getSimpleName());
    }

    /**
     * The tests count the overlays on the home tab's Baidu map to know how many points the tab has
     * drawn.
     */
    private static BaiduMap map(MainActivity main) {
        return ((MapView) tab(main, HomeFragment.class).findViewById(R.id.mapView)).getMap();
    }

    /**
     * Fetches the server's current record for the user with this phone number, looked up by
     * userid, so a test can check values the app changed there, such as zhenid or vip.
     */
    private static JSONObject userInfo(String tel) {
        return Harness.call("getuserinfo", Map.of("userid", Harness.server.user(tel).getString("userid"))).getJSONObject("result");
    }

    private static boolean giftBoxShowing() {
        // The gift box is whichever dialog holds share_imageView. The result is false when there
        // is no such dialog or it has been dismissed.
        Dialog d = Harness.dialogWith(R.id.share_imageView);
        return d != null && d.isShowing();
    }

    private static boolean isLoadingBox(Dialog d) {
        // Matches only when all text under the decor view is exactly "加载中" followed by one
        // newline, so a dialog with any other text does not count.
        return Harness.texts(d.getWindow().getDecorView()).equals("加载中\n");
    }

    private static long loadingBoxes() {
        // Counts loading boxes among all dialogs Robolectric has recorded as shown, whether or not
        // they are still showing. That is why the reload check below compares counts before and
        // after.
        return ShadowDialog.getShownDialogs().stream().filter(HomeTabsTest::isLoadingBox).count();
    }

    @Test
    public void mainScreenOpensOnHomeWithTheTownAndItsPoints() {
        ActivityController<MainActivity> controller = openMain("13940000001");
        MainActivity main = controller.get();
        // Waiting for two overlays makes sure the first home load has drawn before the reload
        // broadcasts are sent.
        Harness.until(() -> map(main).getOverlays().size() == 2);
        View home = tab(main, HomeFragment.class);
        // two reloads at once leave no loading box behind
        long shown = loadingBoxes();
        // Each admin_login broadcast makes the home tab reload. Two sent back to back must show
        // two new loading boxes (shown + 2), and then none of the loading boxes may still be
        // showing.
        main.sendBroadcast(new Intent(KeyConstants.admin_login));
        main.sendBroadcast(new Intent(KeyConstants.admin_login));
        Harness.until(() -> loadingBoxes() == shown + 2);
        Harness.until(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && isLoadingBox(d)));
        assertTrue(Harness.texts(home).contains("柳泉镇\n"));
        assertTrue(Harness.texts(home).contains("柳泉镇服务点每天8:00-18:00营业"));
        // Index 0 of main_viewPager is the home tab.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.main_viewPager)).getCurrentItem());

        // Clicking person_tab moves the pager to index 3 and recolours the tab labels: the picked
        // tab takes colorTheme and home_tab falls back to black.
        main.findViewById(R.id.person_tab).performClick();
        assertEquals(3, ((ViewPager) main.findViewById(R.id.main_viewPager)).getCurrentItem());
        assertEquals(main.getColor(R.color.colorTheme), ((TextView) main.findViewById(R.id.person_tab)).getCurrentTextColor());
        assertEquals(main.getColor(R.color.black), ((TextView) main.findViewById(R.id.home_tab)).getCurrentTextColor());

        controller.pause().stop().destroy();
        // After destroy, no receiver for admin_login may have a class name that starts with
        // HomeFragment's name. This also covers nested and anonymous classes such as
        // HomeFragment$1.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(KeyConstants.admin_login))
                .stream().anyMatch(r -> r.getClass().getName().startsWith(HomeFragment.class.getName())));
    }

    @Test
    public void pickingATownReloadsHomeForThatTown() {
        MainActivity main = openMain("13940000002").get();
        Harness.until(() -> map(main).getOverlays().size() == 2);
        // Clicking town_textView opens the area dialog, found by its title view, whose first level
        // lists two rows.
        tab(main, HomeFragment.class).findViewById(R.id.town_textView).performClick();
        Dialog box = Harness.dialogWith(R.id.area_title_textView);
        RecyclerView list = box.findViewById(R.id.recyclerView);
        Harness.until(() -> list.getAdapter().getItemCount() == 2);
        // Four row clicks walk down the area levels, taking row 1 at the top and row 0 below. The
        // fourth pick closes the dialog, and the home tab reloads for the chosen town, which has
        // one point on the map.
        Harness.clickRow(list, 1);
        Harness.clickRow(list, 0);
        Harness.clickRow(list, 0);
        Harness.clickRow(list, 0);

        assertFalse(box.isShowing());
        Harness.until(() -> map(main).getOverlays().size() == 1);
        String home = Harness.texts(tab(main, HomeFragment.class));
        assertTrue(home.contains("沙沟镇\n"));
        assertTrue(home.contains("沙沟镇代取快递已开通"));
        // The pick is saved on the server as well: the user's zhenid becomes the chosen town's
        // code.
        assertEquals("370403101", userInfo("13940000002").getString("zhenid"));
    }

    @Test
    public void lifeTabShowsItsPostListsAndPicksAnAreaDownToTheVillage() {
        MainActivity main = openMain("13940000007").get();
        View life = tab(main, LifeFragment.class);
        // The counts 9, 3, 3 and 9 are the sizes of the life tab's four lists as the test server
        // fills them.
        assertEquals(9, ((RecyclerView) life.findViewById(R.id.item_recyclerView)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) life.findViewById(R.id.top_recyclerView)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) life.findViewById(R.id.hot_recyclerView)).getAdapter().getItemCount());
        assertEquals(9, ((RecyclerView) life.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        life.findViewById(R.id.town_textView).performClick();
        Dialog box = Harness.dialogWith(R.id.area_title_textView);
        RecyclerView list = box.findViewById(R.id.recyclerView);
        Harness.until(() -> list.getAdapter().getItemCount() == 2);
        // Four picks of row 0 reach the village level, titled "选择村" with two rows. Only the fifth
        // pick closes the dialog, whereas the home tab's dialog closed after four.
        for (int level = 0; level < 4; level++) {
            Harness.clickRow(list, 0);
        }
        assertEquals("选择村", ((TextView) box.findViewById(R.id.area_title_textView)).getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());
        Harness.clickRow(list, 1);
        assertFalse(box.isShowing());
    }

    @Test
    public void theGiftBoxShowsOnceAndClaimingItIsRecorded() {
        ActivityController<MainActivity> first = openMain("13940000003");
        // The gift box appears on its own after the first login, and its text includes "截止日期：".
        Harness.until(HomeTabsTest::giftBoxShowing);
        Dialog gift = Harness.dialogWith(R.id.share_imageView);
        assertTrue(Harness.texts(gift.getWindow().getDecorView()).contains("截止日期："));

        // Tapping the share image swaps the gift box for a share dialog, found by weChat_layout.
        gift.findViewById(R.id.share_imageView).performClick();
        Dialog share = Harness.dialogWith(R.id.weChat_layout);
        assertFalse(gift.isShowing());
        // content_layout must be laid out with a width before WeChat is tapped. The share then
        // toasts a message starting "分享失败", yet the test still expects the user's vip value to
        // leave "0", so the claim is recorded on the server.
        Harness.until(() -> share.findViewById(R.id.content_layout).getWidth() > 0);
        share.findViewById(R.id.weChat_layout).performClick();
        Harness.until(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("分享失败"));
        Harness.until(() -> !"0".equals(userInfo("13940000003").getString("vip")));

        // A later visit gets no gift box, and the me tab shows the membership.
        first.pause().stop().destroy();
        // The new activity reuses the logged-in user. Waiting for both the map points and "升级" in
        // the me tab ensures both tabs have loaded before the gift box's absence is checked.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        Harness.until(() -> map(again).getOverlays().size() == 2 && Harness.texts(tab(again, PersonFragment.class)).contains("升级"));
        assertFalse(giftBoxShowing());
        assertTrue(Harness.texts(tab(again, PersonFragment.class)).contains("月会员"));
    }

    @Test
    public void messageTabShowsTheUnreadCounts() {
        String tel = "13940000004";
        Harness.register(tel, "abc123");
        // The notice is added before the counts are fetched. messcount is then 2: this notice plus
        // the registration welcome, which the notices test below also finds as its last row.
        Harness.server.notice(Harness.server.user(tel).getString("userid"), "您的订单已送达");
        JSONObject counts = Harness.call("getmesscount", Map.of("userid", Harness.server.user(tel).getString("userid"))).getJSONObject("result");
        Harness.login(tel, "abc123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MessageFragment messages = (MessageFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MessageFragment).findFirst().get();

        // The message tab's badge must equal messzong from the same getmesscount answer.
        // qBadgeView is read straight off the fragment.
        Harness.until(() -> messages.qBadgeView.getBadgeNumber() == counts.getIntValue("messzong"));
        assertEquals(2, counts.getIntValue("messcount"));
        assertEquals(View.VISIBLE, messages.getView().findViewById(R.id.red_st_textView).getVisibility());
        // red_gg_textView is visible only when messcountgg is above zero, so the expectation
        // follows the server's count instead of a fixed value.
        assertEquals(counts.getIntValue("messcountgg") > 0 ? View.VISIBLE : View.GONE,
                messages.getView().findViewById(R.id.red_gg_textView).getVisibility());
    }

    @Test
    public void openingNoticesListsThemPageByPageAndClearsTheirDot() {
        String tel = "13940000005";
        Harness.register(tel, "abc123");
        String userid = Harness.server.user(tel).getString("userid");
        // Eleven notices plus the registration welcome make twelve messages, more than one page of
        // ten, so paging can be checked.
        for (int i = 1; i <= 11; i++) {
            Harness.server.notice(userid, "通知" + i);
        }
        Harness.login(tel, "abc123");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View tab = tab(main.get(), MessageFragment.class);
        Harness.until(() -> tab.findViewById(R.id.red_st_textView).getVisibility() == View.VISIBLE);

        // Tapping st_layout starts the message list with type "0". Robolectric does not launch the
        // activity itself, so the started intent is built into a MessageListActivity here.
        tab.findViewById(R.id.st_layout).performClick();
        Intent next = Harness.started();
        assertEquals("0", next.getStringExtra("type"));
        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class, next).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The first page holds ten rows, including "通知11". autoLoadMore fetches the remaining two,
        // and row 11 is the welcome message starting "欢迎注册".
        Harness.until(() -> rows.getAdapter().getItemCount() == 10);
        assertTrue(Harness.texts(list).contains("系统消息"));
        assertTrue(Harness.texts(list).contains("通知11"));
        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoLoadMore();
        Harness.until(() -> rows.getAdapter().getItemCount() == 12);
        assertTrue(((MessageAdapter) rows.getAdapter()).getData().get(11).getNeirong().startsWith("欢迎注册"));

        // Pause, stop and restart bring MainActivity back to the foreground. After the list has
        // been opened, the dot must hide and the server's messcount must read "0".
        main.pause().stop().restart();
        Harness.until(() -> tab.findViewById(R.id.red_st_textView).getVisibility() == View.GONE);
        assertEquals("0", Harness.call("getmesscount", Map.of("userid", userid)).getJSONObject("result").getString("messcount"));
    }

    @Test
    public void meTabShowsTheUserAndOpensItsEntries() {
        MainActivity main = openMain("13940000006").get();
        View me = tab(main, PersonFragment.class);
        // The name "用户0006" and the masked "139****0006" come from the phone number's last four
        // digits. The balance shows "¥0.00", and the membership entry reads "立即开通" for this user,
        // who claimed no membership.
        Harness.until(() -> Harness.texts(me).contains("用户0006"));
        String texts = Harness.texts(me);
        assertTrue(texts.contains("139****0006"));
        assertTrue(texts.contains("¥0.00"));
        assertTrue(texts.contains("立即开通"));

        // Each entry is checked by the class name of the intent it starts: m_layout opens the
        // wallet, state_textView the membership page, and list row 2 the agent page.
        me.findViewById(R.id.m_layout).performClick();
        assertEquals("com.belvalia.ptuser.activity.person.wallet.WalletActivity",
                Harness.started().getComponent().getClassName());
        me.findViewById(R.id.state_textView).performClick();
        assertEquals("com.belvalia.ptuser.activity.person.other.OpenMemberActivity",
                Harness.started().getComponent().getClassName());
        Harness.clickRow(me.findViewById(R.id.recyclerView), 2);
        assertEquals("com.belvalia.ptuser.activity.person.agent.AgentActivity",
                Harness.started().getComponent().getClassName());
    }
}
