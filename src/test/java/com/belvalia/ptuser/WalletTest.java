/*
 * Checks the wallet, top-up, withdrawal, record lists, membership purchase and agent application
 * against the Harness service. Each test makes its own account with user(), which can credit a
 * balance and bind an account in the back office before logging in. Screens are reached through
 * the me tab of MainActivity and read off the started queue with open(). Changes made straight in
 * the service, such as credits or review decisions, show up only after refresh() brings the me tab
 * back so it refetches the user. RecyclerView rows and ViewPager pages exist only after layout, so
 * the waits lay views out on every pass.
 */
package com.belvalia.ptuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.belvalia.ptuser.activity.MainActivity;
import com.belvalia.ptuser.activity.home.PayActivity;
import com.belvalia.ptuser.activity.person.agent.AgentActivity;
import com.belvalia.ptuser.activity.person.agent.AgentCerActivity;
import com.belvalia.ptuser.activity.person.agent.AgentPayActivity;
import com.belvalia.ptuser.activity.person.other.OpenMemberActivity;
import com.belvalia.ptuser.activity.person.wallet.TopUpActivity;
import com.belvalia.ptuser.activity.person.wallet.WalletActivity;
import com.belvalia.ptuser.activity.person.wallet.WithdrawalActivity;
import com.belvalia.ptuser.activity.person.wallet.WithdrawalListActivity;
import com.belvalia.ptuser.adapter.MoneyAadpter;
import com.belvalia.ptuser.fragment.tabbar.PersonFragment;
import com.belvalia.ptuser.networking.DataSource;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.function.BooleanSupplier;

/** Wallet, top-up, withdrawal, records, membership and the agent application. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Before
    public void setUp() {
        Harness.start();
    }

    /**
     * Credits 50, then a withdrawal of 10 requested straight through the service, so the wallet
     * shows ¥40.00 (50 - 10 = 40).
     */
    @Test
    public void walletShowsTheBalanceAndOpensEachRecordList() {
        String userid = user("13980000001", "50", true);
        Harness.call("tixian", Map.of("jine", "10", "userid", userid));
        // Logs in again after the direct tixian call, so the login reads the user after the
        // withdrawal.
        Harness.login("13980000001", "abc123");
        WalletActivity wallet = wallet(main());
        assertEquals("¥40.00", text(wallet, R.id.money_textView));

        String[] titles = {"提现记录", "充值记录", "资金明细"};
        String[] rows = {"提现到微信\n10.00\n", "后台充值\n50.00\n", "提现\n-10.00\n"};
        // Wallet rows 0, 1 and 2 open the same list screen under the withdrawal, top-up and funds
        // titles. Their first rows hold the 10.00 withdrawal, the 50.00 credit and the -10.00
        // movement.
        for (int i = 0; i < 3; i++) {
            clickRow(wallet.findViewById(R.id.recyclerView), i);
            WithdrawalListActivity list = open(WithdrawalListActivity.class);
            assertEquals(titles[i], text(list, R.id.title_nav));
            assertTrue(records(list).startsWith(rows[i]));
        }
    }

    @Test
    public void recordListsPageOnLoadMoreAndStopAtTheLastPage() {
        // Twelve credits of 1 make twelve records on the list opened with itemType 2. Pages hold
        // 10 rows, so the first load shows 10 and one load-more brings the other 2.
        String userid = user("13980000002", null, false);
        for (int i = 0; i < 12; i++) {
            Harness.server.credit(userid, "1");
        }
        // Set directly instead of through a login, because only the list screen is built here.
        DataSource.getInstance().userId = userid;
        WithdrawalListActivity list = Robolectric.buildActivity(WithdrawalListActivity.class,
                new Intent().putExtra("itemType", 2)).setup().get();
        MoneyAadpter adapter = (MoneyAadpter) ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter();
        Harness.until(() -> adapter.getData().size() == 10);
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        // autoLoadMore returns true when it starts a load. Once all 12 rows are in, the second
        // call returns false, which is how stopping at the last page is checked.
        assertTrue(refresh.autoLoadMore());
        Harness.until(() -> adapter.getData().size() == 12);
        assertFalse(refresh.autoLoadMore());
    }

    @Test
    public void aTopUpEndsUnpaidWithNoCredit() {
        user("13980000003", null, false);
        WalletActivity wallet = wallet(main());
        tap(wallet.findViewById(R.id.topUp_textView));
        TopUpActivity topUp = open(TopUpActivity.class);
        ((EditText) topUp.findViewById(R.id.editText)).setText("30");
        tap(topUp.findViewById(R.id.alipay_layout));
        tap(topUp.findViewById(R.id.submit_textView));
        // The alipay_layout option ends in the failure toast and leaves the screen open.
        Harness.until(() -> "支付失败!".equals(ShadowToast.getTextOfLatestToast()));

        // WeChat: the order goes to the SDK, and no result comes back without the WeChat app.
        tap(topUp.findViewById(R.id.wechat_layout));
        tap(topUp.findViewById(R.id.submit_textView));
        // With the wechat_layout option the order is only handed on. The wait ends when the latest
        // dialog closes, after which the service balance is still 0.00 and no top-up record
        // exists.
        Harness.until(() -> !Harness.latestDialog().isShowing());
        assertFalse(topUp.isFinishing());
        assertEquals("0.00", Harness.server.user("13980000003").getString("yue"));
        assertEquals(0, Harness.call("chongzhilist", Map.of("pageindex", "0", "kaishi", "", "jieshu", "",
                "userid", DataSource.getInstance().userId)).getJSONObject("result").getJSONArray("list").size());
    }

    @Test
    public void aWithdrawalWithABoundAccountIsRecordedListedAndARefusalGivesTheMoneyBack() {
        String userid = user("13980000004", "50", true);
        WalletActivity wallet = wallet(main());
        tap(wallet.findViewById(R.id.withdrawal_textView));
        WithdrawalActivity withdrawal = open(WithdrawalActivity.class);
        // Balance 50: 60 is refused as more than the available amount, a lone "." as no amount,
        // and 20 goes through.
        assertEquals("可提现金额：50.00元", text(withdrawal, R.id.m_textView));
        ((EditText) withdrawal.findViewById(R.id.editText)).setText("60");
        tap(withdrawal.findViewById(R.id.submit_textView));
        assertEquals("要提现的金额大于可提现金额!", ShadowToast.getTextOfLatestToast());
        ((EditText) withdrawal.findViewById(R.id.editText)).setText(".");
        tap(withdrawal.findViewById(R.id.submit_textView));
        assertEquals("请输入要提现的金额!", ShadowToast.getTextOfLatestToast());
        ((EditText) withdrawal.findViewById(R.id.editText)).setText("20");
        tap(withdrawal.findViewById(R.id.submit_textView));
        Harness.until(withdrawal::isFinishing);
        assertEquals("提交成功，请耐心等待审核!", ShadowToast.getTextOfLatestToast());
        // 50.00 - 20.00 = 30.00, read from the local user model rather than from the service.
        assertEquals("30.00", DataSource.getInstance().userModel.getTixianjine());

        clickRow(wallet.findViewById(R.id.recyclerView), 0);
        assertTrue(records(open(WithdrawalListActivity.class)).startsWith("提现到微信\n20.00\n"));
        // Also read from the service to get the row id that the review decision needs.
        JSONObject row = Harness.call("tixianlist", Map.of("pageindex", "0", "kaishi", "", "jieshu", "", "userid", userid))
                .getJSONObject("result").getJSONArray("list").getJSONObject(0);
        assertEquals("审核中", row.getString("statetext"));

        // Refusing with a reason shows the failure and the reason in the list, and the 20 returns
        // to the service balance, back to 50.00.
        Harness.server.decideWithdrawal(row.getString("id"), false, "账户信息有误");
        clickRow(wallet.findViewById(R.id.recyclerView), 0);
        assertTrue(records(open(WithdrawalListActivity.class)).contains("提现失败\n失败原因：账户信息有误"));
        assertEquals("50.00", Harness.server.user("13980000004").getString("yue"));
    }

    @Test
    public void withdrawingNeedsABalanceAndABoundWechat() {
        // With no credit and no binding, the first tap is refused before any screen starts.
        String userid = user("13980000005", null, false);
        ActivityController<MainActivity> main = main();
        tap(wallet(main).findViewById(R.id.withdrawal_textView));
        assertEquals("您的余额为0，不能进行提现!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        Harness.server.credit(userid, "10");
        // The credit is made in the service, so the me tab is brought back until the refetched
        // user shows 10.00.
        refresh(main, () -> "10.00".equals(DataSource.getInstance().userModel.getYue()));
        tap(wallet(main).findViewById(R.id.withdrawal_textView));
        WithdrawalActivity withdrawal = open(WithdrawalActivity.class);
        // With a balance the screen opens, but a dialog states that a binding is needed.
        // Submitting 5 then neither finishes the screen nor touches the service balance.
        assertTrue(Harness.texts(Harness.latestDialog().getWindow().getDecorView()).contains("提现需要绑定微信"));
        ((EditText) withdrawal.findViewById(R.id.editText)).setText("5");
        tap(withdrawal.findViewById(R.id.submit_textView));
        assertFalse(withdrawal.isFinishing());
        assertEquals("10.00", Harness.server.user("13980000005").getString("yue"));
    }

    /**
     * Balance 20 with an 8.0 discount makes the month price 16.00. Paying it from the balance
     * leaves ¥4.00 on the me tab (20 - 16 = 4).
     */
    @Test
    public void buyingAMonthMembershipFromTheBalanceShowsOnTheMeTab() {
        user("13980000006", "20", false);
        ActivityController<MainActivity> main = main();
        tap(me(main).findViewById(R.id.state_textView));
        OpenMemberActivity member = open(OpenMemberActivity.class);
        // The member screen shows its content only once the prices have loaded.
        Harness.until(() -> member.findViewById(R.id.content_layout).getVisibility() == View.VISIBLE);
        assertEquals("8.0折", text(member, R.id.zk_textView));
        assertEquals("¥ 16.00", text(member, R.id.month_money_textView));
        tap(member.findViewById(R.id.month_layout));
        tap(member.findViewById(R.id.submit_textView));
        Harness.until(() -> !Harness.latestDialog().isShowing());

        PayActivity pay = open(PayActivity.class);
        tap(pay.findViewById(R.id.yue_layout));
        tap(pay.findViewById(R.id.submit_textView));
        Harness.until(() -> "支付成功!".equals(ShadowToast.getTextOfLatestToast()));
        // After payment the app starts a new main screen. It is built from that intent and moved
        // to the me tab, where the membership label appears once the user is refetched.
        Intent home = Harness.started();
        View me = me(main(Robolectric.buildActivity(MainActivity.class, home)));
        Harness.until(() -> me.findViewById(R.id.member_textView).getVisibility() == View.VISIBLE);
        assertEquals("月会员", ((TextView) me.findViewById(R.id.member_textView)).getText().toString());
        assertEquals("月1", ((TextView) me.findViewById(R.id.tag_textView)).getText().toString());
        assertEquals("¥4.00", ((TextView) me.findViewById(R.id.money_textView)).getText().toString());
    }

    @Test
    public void anAgentApplicationGoesUnderReviewThenToPayThenToAgent() throws Exception {
        String userid = user("13980000007", "1500", false);
        ActivityController<MainActivity> main = main();
        clickRow(me(main).findViewById(R.id.recyclerView), 2);
        AgentActivity agent = open(AgentActivity.class);
        ((EditText) agent.findViewById(R.id.name_editText)).setText("张三");
        tap(agent.findViewById(R.id.area_textView));
        RecyclerView towns = Harness.dialogWith(R.id.area_title_textView).findViewById(R.id.recyclerView);
        // Picks by position through the nested levels of the area dialog: entry 0 three times,
        // then entry 1.
        for (int position : new int[]{0, 0, 0, 1}) {
            clickRow(towns, position);
        }
        assertEquals("江苏省徐州市铜山区大许镇", text(agent, R.id.area_textView));
        assertEquals("320312101", DataSource.getInstance().userModel.getZhenid());
        assertEquals("柳泉镇", DataSource.getInstance().userModel.getZhenname());

        tap(agent.findViewById(R.id.next_textView));
        // AgentCerActivity is started for result, and its result is handed back to the agent
        // screen by hand further down.
        Intent cerIntent = shadowOf(agent).getNextStartedActivityForResult().intent;
        AgentCerActivity cer = Robolectric.buildActivity(AgentCerActivity.class, cerIntent).setup().get();
        tap(cer.findViewById(R.id.submit_textView));
        // Submitting with no photo is refused, asking first for the business licence.
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        int[] photos = {R.id.zhizhao_imageView, R.id.zhengmian_imageView, R.id.beimian_imageView, R.id.quanshen_imageView};
        // Each of the four photo views starts a GET_CONTENT picker, which is answered with
        // RESULT_OK and the Harness photo. The service later holds all four pictures at 60x40.
        for (int photo : photos) {
            tap(cer.findViewById(photo));
            ShadowActivity.IntentForResult pick = shadowOf(cer).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
            shadowOf(cer).receiveResult(pick.intent, Activity.RESULT_OK, Harness.photo());
        }
        tap(cer.findViewById(R.id.submit_textView));
        Harness.until(cer::isFinishing);
        // The two screens were built separately, so Robolectric does not pass the certificate
        // screen's result back on its own. Its result code is forwarded here, and the agent screen
        // then finishes.
        shadowOf(agent).receiveResult(cerIntent, shadowOf(cer).getResultCode(), null);
        assertTrue(agent.isFinishing());
        JSONObject applied = Harness.server.user("13980000007");
        assertEquals("1", applied.getString("dstate"));
        assertEquals("320312102", applied.getString("dailizhen"));
        assertEquals("32", applied.getString("dailisheng"));
        for (String picture : new String[]{"zhizhao", "zhengmian", "beimian", "quanshen"}) {
            assertEquals("60x40", Harness.pictureSize(applied.getString(picture)));
        }

        // dstate goes 1, then 2, then 3. At 1 the row gives the review toast, at 2 it opens the
        // fee screen, and at 3 it says the user is already an agent. agentRow waits for each value
        // before tapping.
        agentRow(main, "1");
        assertEquals("正在审核中，请耐心等待!", ShadowToast.getTextOfLatestToast());

        Harness.server.decideAgent(userid, true, "");
        agentRow(main, "2");
        AgentPayActivity pay = open(AgentPayActivity.class);
        assertEquals("¥1500.00", text(pay, R.id.money_textView));
        tap(pay.findViewById(R.id.yue_layout));
        tap(pay.findViewById(R.id.submit_textView));
        Harness.until(pay::isFinishing);
        assertEquals("支付成功!", ShadowToast.getTextOfLatestToast());

        agentRow(main, "3");
        assertEquals("您已经是代理了!", ShadowToast.getTextOfLatestToast());
        // The 1500.00 fee paid from a 1500 balance leaves 0.00.
        assertEquals("0.00", DataSource.getInstance().userModel.getYue());
    }

    @Test
    public void theAgentFeeIsNotPaidFromATooSmallBalanceNorByTheAlipayStandIn() {
        String userid = user("13980000008", "100", false);
        // The application goes straight to the service and is then approved, so the account
        // reaches dstate 2 without the application screens.
        assertTrue(Harness.call("shenqingdaili", Map.of("name", "李四", "tel", "13980000008", "dailizhen", "320312101",
                "userid", userid)).getBooleanValue("resultstutas"));
        Harness.server.decideAgent(userid, true, "");
        Harness.login("13980000008", "abc123");
        ActivityController<MainActivity> main = main();
        // the agent state belongs to the me tab's agent row, not to the wallet's rows
        String walletRows = Harness.texts(wallet(main));
        assertTrue(walletRows, walletRows.contains("资金明细"));
        assertFalse(walletRows, walletRows.contains("审核通过，待缴费"));
        clickRow(me(main).findViewById(R.id.recyclerView), 2);
        AgentPayActivity pay = open(AgentPayActivity.class);
        tap(pay.findViewById(R.id.yue_layout));
        // The balance option is refused at once with a toast, since 100 is below the 1500 fee.
        assertEquals("账户余额不足", ShadowToast.getTextOfLatestToast());
        tap(pay.findViewById(R.id.alipay_layout));
        tap(pay.findViewById(R.id.submit_textView));
        // The alipay_layout option fails too, so the screen stays open and the service keeps
        // dstate 2.
        Harness.until(() -> "支付失败!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        assertEquals("2", Harness.server.user("13980000008").getString("dstate"));
    }

    // ---- helpers

    /** Registers a user, credits the balance and binds WeChat in the back office, and stores the login. */
    private static String user(String tel, String credit, boolean wechat) {
        // Every account uses the same password, so later Harness.login calls in the tests can
        // repeat it. The credit and the binding come before the login, so the stored login is made
        // after them.
        Harness.register(tel, "abc123");
        String userid = Harness.server.user(tel).getString("userid");
        if (credit != null) {
            Harness.server.credit(userid, credit);
        }
        if (wechat) {
            // The binding ids are derived from the phone number, which keeps them distinct between
            // tests.
            Harness.server.bindWechat(userid, "o" + tel, "u" + tel);
        }
        Harness.login(tel, "abc123");
        return userid;
    }

    /** The main screen on the me tab, once the tab has fetched the user. */
    private static ActivityController<MainActivity> main() {
        return main(Robolectric.buildActivity(MainActivity.class));
    }

    /**
     * Sets up the screen, switches to the person tab and waits until its PersonFragment has a
     * view. ViewPager creates its page fragments while it is measured, so each pass lays the whole
     * window out before looking.
     */
    private static ActivityController<MainActivity> main(ActivityController<MainActivity> main) {
        main.setup();
        main.get().findViewById(R.id.person_tab).performClick();
        Harness.until(() -> {
            layout(main.get().getWindow().getDecorView());
            return me(main) != null;
        });
        return main;
    }

    /**
     * The view of the first PersonFragment the fragment manager holds; null while there is none
     * yet or before it has a view.
     */
    private static View me(ActivityController<MainActivity> main) {
        for (Fragment fragment : main.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PersonFragment) {
                return fragment.getView();
            }
        }
        return null;
    }

    /** Back on the me tab, which refetches the user, until the user fetched is as expected. */
    private static void refresh(ActivityController<MainActivity> main, BooleanSupplier fetched) {
        // Pause and stop as when leaving the screen, then restart and resume as on a return, which
        // brings the me tab back.
        main.pause().stop().restart().resume();
        Harness.until(fetched);
    }

    private static void agentRow(ActivityController<MainActivity> main, String dstate) {
        // Waits until the refetched user carries the expected dstate, so the tap on row 2 acts on
        // that state.
        refresh(main, () -> dstate.equals(DataSource.getInstance().userModel.getDstate()));
        clickRow(me(main).findViewById(R.id.recyclerView), 2);
    }

    private static WalletActivity wallet(ActivityController<MainActivity> main) {
        // m_layout on the me tab opens the wallet.
        tap(me(main).findViewById(R.id.m_layout));
        return open(WalletActivity.class);
    }

    /** The screen the last ARouter navigation without a context started. */
    private static <T extends Activity> T open(Class<T> type) {
        // Takes the last started intent; a different screen fails here, naming both classes.
        Intent intent = Harness.started();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The rows of a record list once its first page arrived. */
    private static String records(WithdrawalListActivity list) {
        RecyclerView view = list.findViewById(R.id.recyclerView);
        // Needs at least one row, so a list whose first page is empty would keep this wait from
        // ever being met.
        Harness.until(() -> ((MoneyAadpter) view.getAdapter()).getData().size() > 0);
        // Lays the rows out so their views exist before the texts are read. The expected strings
        // show each row's texts joined with newlines.
        layout(view);
        return Harness.texts(view);
    }

    private static void clickRow(RecyclerView list, int position) {
        Harness.until(() -> {
            layout(list);
            // RecyclerView creates view holders only during layout, so each pass lays the list out
            // before asking for the holder at that position.
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** A tap, then the main loop runs once: ButterKnife takes one click per pass. */
    private static void tap(View view) {
        view.performClick();
        // Idling also runs the toasts and posted work from the click before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

}
