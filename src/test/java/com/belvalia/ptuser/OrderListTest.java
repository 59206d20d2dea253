/*
 * Tests the order screens reached from the me tab. These are the pickup list (ReceivingActivity)
 * and the sending list (DeliveryActivity), with their detail pages, cancelling, confirming
 * receipt, rating, acknowledging rejections and paying a price difference. Orders are set up
 * directly through OrderTest and Harness helpers; then the screens are driven and the server's
 * order and user records are checked. A receiver registered in setUp counts refresh_badge
 * broadcasts in answers. answered and tab use that count to wait for a list to load, so any step
 * that loads a list goes through answered.
 */
package com.belvalia.ptuser;

import static com.belvalia.ptuser.OrderTest.call;
import static com.belvalia.ptuser.OrderTest.click;
import static com.belvalia.ptuser.OrderTest.home;
import static com.belvalia.ptuser.OrderTest.layOut;
import static com.belvalia.ptuser.OrderTest.open;
import static com.belvalia.ptuser.OrderTest.tap;
import static com.belvalia.ptuser.OrderTest.text;
import static com.belvalia.ptuser.OrderTest.type;
import static com.belvalia.ptuser.OrderTest.untilToast;
import static com.belvalia.ptuser.OrderTest.userid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.belvalia.ptuser.activity.MainActivity;
import com.belvalia.ptuser.activity.home.PayActivity;
import com.belvalia.ptuser.activity.person.delivery.DeliveryActivity;
import com.belvalia.ptuser.activity.person.delivery.DeliveryDetailActivity;
import com.belvalia.ptuser.activity.person.receiving.CancelActivity;
import com.belvalia.ptuser.activity.person.receiving.CommentActivity;
import com.belvalia.ptuser.activity.person.receiving.ReceivingActivity;
import com.belvalia.ptuser.activity.person.receiving.ReceivingDetailActivity;
import com.belvalia.ptuser.base.PhotoActivity;
import com.belvalia.ptuser.fragment.tabbar.PersonFragment;
import com.belvalia.ptuser.networking.ApiConstants;
import com.belvalia.ptuser.networking.KeyConstants;
import com.belvalia.ptuser.untils.MultiImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;
import java.util.function.Supplier;

/** My pickups and my sendings: lists, details, cancel, confirm, rate. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    /** The list answers so far. */
    private final int[] answers = {0};

    @Before
    public void setUp() {
        Harness.start();
        // A new receiver per test increments this instance's answers. A one-element array is used
        // because the anonymous class cannot assign a captured local.
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                answers[0]++;
            }
        }, new IntentFilter(KeyConstants.refresh_badge));
    }

    /** A user with a pickup address in 柳泉镇. */
    private static void user(String tel) {
        // Gives the user a pickup address with contact "陈一". addressId later reads it back as the
        // first entry of the address list.
        Harness.register(tel, "abc123");
        OrderTest.address(tel, "陈一");
    }

    private static String addressId(String tel) {
        // Takes the first address of page 0; user must have been called for the phone number
        // first, or there is none.
        return call(tel, "getdizhilist", "pageindex", "0").getJSONArray("list").getJSONObject(0).getString("id");
    }

    /** A pickup order paid from the balance: fee 2.00 and tip 3.00. */
    private static String pickup(String tel) {
        // Crediting exactly 5 covers the 2.00 fee plus the 3.00 tip, so paying with type "3"
        // leaves the balance at 0.00. The cancel tests then expect the full 5.00 back.
        Harness.server.credit(userid(tel), "5");
        // kid "1" and code "5-1-0099" are what the detail test later sees, with the pickup place
        // shown as "中通快递".
        String ordernum = call(tel, "addqujian", "addid", addressId(tel), "kid", "1", "qucode", "5-1-0099", "leixing", "小件",
                "ganxie", "3", "beizhu", "放门口").getString("ordernum");
        call(tel, "payqujian", "type", "3", "ordernum", ordernum);
        return ordernum;
    }

    /** A mail order paid from the balance: prepaid 10.00 and tip 2.00. */
    private static String mail(String tel) {
        // Adds receiver 林二 and reads back that address's id. Crediting 12 covers 10.00 prepaid
        // plus 2.00 tip, paid from the balance with type "3".
        call(tel, "addshoudizhi", "name", "林二", "tel", "13900004444", "dizhi", "北京市北京市海淀区中关村1号");
        String shouaddid = call(tel, "myaddjijian").getJSONArray("list").getJSONObject(0).getString("id");
        Harness.server.credit(userid(tel), "12");
        String ordernum = call(tel, "addjijian", "addid", addressId(tel), "kid", "1", "shouaddid", shouaddid, "leixing", "小件",
                "ganxie", "2", "beizhu", "").getString("ordernum");
        call(tel, "payjijian", "type", "3", "ordernum", ordernum);
        return ordernum;
    }

    /** My pickups (row 0 of the Me tab) or my sendings (row 1), from the main screen. */
    private static <T extends Activity> T orders(String tel, int row, Class<T> type) {
        // Switches to the me tab and taps the given row in each PersonFragment found. open(type)
        // then yields the screen that the tap started.
        MainActivity main = home(tel);
        click(main.findViewById(R.id.person_tab));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonFragment) {
                tap(f.getView().findViewById(R.id.recyclerView), row, 0);
            }
        }
        return open(type);
    }

    /** Shows the tab, waiting for its list to answer when it was not shown yet; returns its rows. */
    private RecyclerView tab(FragmentActivity activity, int index) {
        // Pager pages are found by the tag FragmentPagerAdapter gives them: "android:switcher:" +
        // pager id + ":" + index. The page must therefore already exist. Switching to another page
        // waits for its list answer, while the current page is returned at once.
        ViewPager pager = activity.findViewById(R.id.view_pager);
        if (pager.getCurrentItem() != index) {
            answered(() -> pager.setCurrentItem(index));
        }
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + index);
        return page.getView().findViewById(R.id.recyclerView);
    }

    /** Takes the step and waits until the list it reloads has answered (each answer sends refresh_badge). */
    private <T> T answered(Supplier<T> step) {
        // The count is taken before the step, so only answers arriving after it satisfy the wait.
        // A step that loads no list never meets the condition.
        int seen = answers[0];
        T result = step.get();
        Harness.until(() -> answers[0] > seen);
        return result;
    }

    private void answered(Runnable step) {
        // Lets steps with no result share the waiting logic by returning null.
        answered(() -> {
            step.run();
            return null;
        });
    }

    /** Taps a button of the row and confirms the dialog it asks. */
    private static void confirm(RecyclerView rows, int id) {
        // Taps button id in row 0, then the positive button (android.R.id.button1) of the latest
        // dialog.
        tap(rows, 0, id);
        click(Harness.latestDialog().findViewById(android.R.id.button1));
    }

    @Test
    public void aNewPickupShowsUnderItsTabAndTheListPages() {
        user("13970000001");
        // lingquvip is called before eleven pickups are added with kid "2", no code and no tip.
        // Page 0 of myqujianlist lists the newest first, and it is read to check the screen's
        // first row.
        call("13970000001", "lingquvip");
        for (int i = 0; i < 11; i++) {
            call("13970000001", "addqujian", "addid", addressId("13970000001"), "kid", "2", "qucode", "", "leixing", "小件",
                    "ganxie", "0", "beizhu", "");
        }
        String newest = call("13970000001", "myqujianlist", "pageindex", "0", "type", "0").getJSONArray("list").getJSONObject(0).getString("ordernum");
        ReceivingActivity receiving = answered(() -> orders("13970000001", 0, ReceivingActivity.class));
        RecyclerView all = tab(receiving, 0);
        // Row 0 lays out as order number, state "待接单", then contact and phone. The first page
        // holds ten of the eleven orders.
        assertTrue(layOut(all).startsWith("订单号：" + newest + "\n待接单\n陈一   13911112222\n"));
        assertEquals(10, all.getAdapter().getItemCount());
        SmartRefreshLayout refresh = (SmartRefreshLayout) all.getParent();
        // a load-more that fails is asked for again by the next one
        String service = ApiConstants.ApiUrl;
        // Pointing ApiUrl at a missing service makes this load-more fail with a toast. The URL is
        // restored before the next load-more, which must bring the eleventh row; after that no
        // further load-more starts.
        ApiConstants.ApiUrl = service.replace("xiaoyueservice", "missing");
        // Clearing toasts makes the wait below see only the toast from the failed load.
        ShadowToast.reset();
        assertTrue(refresh.autoLoadMore());
        Harness.until(() -> ShadowToast.getTextOfLatestToast() != null);
        ApiConstants.ApiUrl = service;
        answered(() -> assertTrue(refresh.autoLoadMore()));
        assertEquals(11, all.getAdapter().getItemCount());
        assertFalse(refresh.autoLoadMore());

        // Tab 1 also lists the newest order, and tab 2 is empty and shows "暂无数据".
        assertTrue(layOut(tab(receiving, 1)).contains(newest));
        assertEquals("暂无数据\n", layOut(tab(receiving, 2)));
    }

    @Test
    public void cancelAPickupWithAReason() {
        user("13970000002");
        String first = pickup("13970000002");
        ReceivingActivity receiving = answered(() -> orders("13970000002", 0, ReceivingActivity.class));
        // For an order no rider has taken, cancel goes straight to CancelActivity with no dialog
        // showing. Submitting without a reason toasts "请输入取消原因".
        tap(tab(receiving, 0), 0, R.id.cancle_textView);
        CancelActivity cancel = open(CancelActivity.class);
        assertFalse(Harness.latestDialog().isShowing());
        click(cancel.findViewById(R.id.submit_textView));
        assertEquals("请输入取消原因", ShadowToast.getTextOfLatestToast());
        type(cancel, R.id.editText, "不需要了");
        click(cancel.findViewById(R.id.submit_textView));
        untilToast("提交成功!");
        assertTrue(cancel.isFinishing());
        // After cancelling, the order's state is "7", yuanyin holds the reason and tuikuan is
        // 5.00, returned to the balance.
        JSONObject order = Harness.server.order(first);
        assertEquals("7", order.getString("state"));
        assertEquals("不需要了", order.getString("yuanyin"));
        assertEquals("5.00", order.getString("tuikuan"));
        assertEquals("5.00", Harness.server.user("13970000002").getString("yue"));

        // a rider has taken the second one: the notice comes first, and the detail screen follows
        String second = pickup("13970000002");
        // Once a rider accepts, the order reads "待取件". The detail screen is built directly from an
        // intent carrying the ordernum.
        Harness.server.accept(second, "张师傅", "13700001111");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceivingDetailActivity.class).putExtra("ordernum", second);
        ReceivingDetailActivity detail = Robolectric.buildActivity(ReceivingDetailActivity.class, intent).setup().get();
        Harness.until(() -> text(detail, R.id.state_textView).equals("待取件"));
        click(detail.findViewById(R.id.cancle_textView));
        CancelActivity notice = open(CancelActivity.class);
        // Here cancelling first shows a warning dialog, which must be confirmed before the reason
        // is entered. After submitting, the open detail screen turns to "已取消" with a 5.00 refund
        // and hides its bottom buttons.
        assertTrue(Harness.texts(Harness.latestDialog().getWindow().getDecorView()).contains("骑手已接单，取消订单会影响骑手的工作，确定要取消吗？"));
        click(Harness.latestDialog().findViewById(android.R.id.button1));
        type(notice, R.id.editText, "地址填错");
        click(notice.findViewById(R.id.submit_textView));
        Harness.until(() -> text(detail, R.id.state_textView).equals("已取消"));
        assertEquals("5.00元", text(detail, R.id.tk_textView));
        assertEquals(View.GONE, detail.findViewById(R.id.bottom_layout).getVisibility());
    }

    @Test
    public void aDeliveredPickupIsConfirmedThenRatedWithAPhoto() throws Exception {
        user("13970000003");
        String ordernum = pickup("13970000003");
        // accept, pickUp and deliver bring the order to tab 4 as "待收货". Confirming it there sets
        // state "5".
        Harness.server.accept(ordernum, "张师傅", "13700001111");
        Harness.server.pickUp(ordernum);
        Harness.server.deliver(ordernum, null, null);
        ReceivingActivity receiving = answered(() -> orders("13970000003", 0, ReceivingActivity.class));
        RecyclerView waiting = tab(receiving, 4);
        assertTrue(layOut(waiting).contains("待收货"));
        answered(() -> confirm(waiting, R.id.sure_textView));
        Harness.until(() -> "5".equals(Harness.server.order(ordernum).getString("state")));

        // The rating button is tapped in tab 6, and the comment screen names the rider.
        tap(tab(receiving, 6), 0, R.id.comment_textView);
        CommentActivity comment = open(CommentActivity.class);
        assertEquals("骑手：张师傅", text(comment, R.id.name_textView));
        ((RatingBar) comment.findViewById(R.id.ratingBar)).setRating(4);
        type(comment, R.id.editText, "很快");
        // With camera and storage granted, tapping the photo cell starts an ACTION_GET_CONTENT
        // picker. It is answered with Harness.photo(), after which the grid has two cells.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(comment.findViewById(R.id.recyclerView), 0, 0);
        Intent picker = shadowOf(comment).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(comment).receiveResult(picker, Activity.RESULT_OK, Harness.photo());
        assertEquals(2, ((RecyclerView) comment.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        click(comment.findViewById(R.id.submit_textView));
        Harness.until(comment::isFinishing);

        // The rating is stored as ispingjia "1", xingji "4", the text and one picture, which
        // pictureSize reads as "60x40".
        JSONObject order = Harness.server.order(ordernum);
        assertEquals("1", order.getString("ispingjia"));
        assertEquals("4", order.getString("xingji"));
        assertEquals("很快", order.getString("pingjiadesc"));
        assertEquals("60x40", Harness.pictureSize(order.getString("pingjiapics")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceivingDetailActivity.class).putExtra("ordernum", ordernum);
        ReceivingDetailActivity detail = Robolectric.buildActivity(ReceivingDetailActivity.class, intent).setup().get();
        Harness.until(() -> detail.findViewById(R.id.comment_layout).getVisibility() == View.VISIBLE);
        assertEquals("很快", text(detail, R.id.comment_textView));
        // The detail screen then shows the rating text and one image in MultiImageView.
        assertEquals(1, ((MultiImageView) detail.findViewById(R.id.multiImageView)).imageViewList.size());
    }

    @Test
    public void rejectedOrdersAreAcknowledged() {
        user("13970000004");
        String pickup = pickup("13970000004");
        // A rejected pickup shows in tab 5 as "已驳回". Acknowledging it sets state "7" and returns
        // the 5.00 to the balance.
        Harness.server.reject(pickup, "超出配送范围");
        ReceivingActivity receiving = answered(() -> orders("13970000004", 0, ReceivingActivity.class));
        RecyclerView rejected = tab(receiving, 5);
        assertTrue(layOut(rejected).contains("已驳回"));
        answered(() -> confirm(rejected, R.id.bcj_sure_textView));
        Harness.until(() -> "7".equals(Harness.server.order(pickup).getString("state")));
        assertEquals("5.00", Harness.server.user("13970000004").getString("yue"));

        String mail = mail("13970000004");
        Harness.server.reject(mail, "地址无法送达");
        // DeliveryActivity is built directly rather than through the me tab, and its first list
        // answer is awaited like the others. A rejected mail order sits in its tab 4 as "确认收货",
        // and confirming with two_textView sets state "6".
        DeliveryActivity delivery = answered(() -> Robolectric.buildActivity(DeliveryActivity.class).setup().get());
        RecyclerView mailRejected = tab(delivery, 4);
        assertTrue(layOut(mailRejected).contains("确认收货"));
        answered(() -> confirm(mailRejected, R.id.two_textView));
        Harness.until(() -> "6".equals(Harness.server.order(mail).getString("state")));
    }

    @Test
    public void theTabBadgesCount() {
        user("13970000005");
        // Sets up one delivered pickup, two rejected pickups, one rejected mail order and one mail
        // order with a difference of 3. These give the badge numbers 1, 2, 1 and 1 checked below.
        String delivered = pickup("13970000005");
        Harness.server.accept(delivered, "张师傅", "13700001111");
        Harness.server.pickUp(delivered);
        Harness.server.deliver(delivered, null, null);
        Harness.server.reject(pickup("13970000005"), "无人");
        Harness.server.reject(pickup("13970000005"), "无人");
        Harness.server.reject(mail("13970000005"), "无人");
        String difference = mail("13970000005");
        Harness.server.accept(difference, "张师傅", "13700001111");
        Harness.server.priceDifference(difference, "3", "");

        ReceivingActivity receiving = answered(() -> orders("13970000005", 0, ReceivingActivity.class));
        // Idling the main looper for a second lets the indicator's counts appear before its text
        // is read. Each count follows its tab title, and tabs with nothing, such as "已完成", show no
        // number.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String titles = Harness.texts(receiving.findViewById(R.id.magic_indicator));
        assertTrue(titles, titles.contains("待收货\n1\n已驳回\n2\n已完成\n"));

        DeliveryActivity delivery = answered(() -> Robolectric.buildActivity(DeliveryActivity.class).setup().get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        titles = Harness.texts(delivery.findViewById(R.id.magic_indicator));
        assertTrue(titles, titles.contains("配送中\n已驳回\n1\n补差价\n1\n已完成\n"));
    }

    @Test
    public void aMailOrdersPriceDifferenceIsPaid() {
        user("13970000006");
        String ordernum = mail("13970000006");
        Harness.server.accept(ordernum, "张师傅", "13700001111");
        // The difference of 3 carries a picture URL on the test server, and crediting 3 lets it be
        // paid from the balance.
        Harness.server.priceDifference(ordernum, "3", Harness.server.url().replace("xiaoyueservice.asmx", "img/share.png"));
        Harness.server.credit(userid("13970000006"), "3");
        DeliveryActivity delivery = answered(() -> orders("13970000006", 1, DeliveryActivity.class));
        // Tab 5 lists orders awaiting a difference, and two_textView opens PayActivity for ¥3.00.
        // Paying from the balance sets state "2" and shifu 15.00 (12.00 paid earlier plus 3.00),
        // and leaves the balance at 0.00.
        RecyclerView difference = tab(delivery, 5);
        assertTrue(layOut(difference).contains("补差价：3.00元"));
        tap(difference, 0, R.id.two_textView);
        PayActivity pay = open(PayActivity.class);
        assertEquals("¥3.00", text(pay, R.id.money_textView));
        click(pay.findViewById(R.id.yue_layout));
        click(pay.findViewById(R.id.submit_textView));
        untilToast("支付成功!");
        JSONObject order = Harness.server.order(ordernum);
        assertEquals("2", order.getString("state"));
        assertEquals("15.00", order.getString("shifu"));
        assertEquals("0.00", Harness.server.user("13970000006").getString("yue"));
    }

    @Test
    public void detailsShowTheRiderAndTheAmounts() {
        user("13970000007");
        String pickup = pickup("13970000007");
        Harness.server.accept(pickup, "张师傅", "13700001111");
        ReceivingActivity receiving = answered(() -> orders("13970000007", 0, ReceivingActivity.class));
        // Clicking the row opens the detail. Its amounts split into a 2.00 fee and a 3.00 tip,
        // 5.00 in all, and the rider's phone is masked as "137****1111".
        Harness.clickRow(tab(receiving, 0), 0);
        ReceivingDetailActivity detail = open(ReceivingDetailActivity.class);
        Harness.until(() -> text(detail, R.id.state_textView).equals("待取件"));
        assertEquals("张师傅", text(detail, R.id.rider_name_textView));
        assertEquals("137****1111", text(detail, R.id.rider_tel_textView));
        assertEquals("5-1-0099", text(detail, R.id.code_textView));
        assertEquals("中通快递", text(detail, R.id.qu_address_textView));
        assertEquals("2.00元", text(detail, R.id.orderMoney_textView));
        assertEquals("3.00元", text(detail, R.id.gxMoney_textView));
        assertEquals("5.00元", text(detail, R.id.sfMoney_textView));
        // The phone icon starts ACTION_DIAL with the rider's full number.
        click(detail.findViewById(R.id.tel_imageView));
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700001111", dial.getDataString());

        String mail = mail("13970000007");
        // The waybill picture's URL is derived from the server URL and passed as both pictures to
        // deliver. kdd_imageView later opens PhotoActivity with it as "url".
        String waybill = Harness.server.url().replace("xiaoyueservice.asmx", "img/share.png");
        Harness.server.accept(mail, "李师傅", "13700002222");
        Harness.server.pickUp(mail);
        Harness.server.deliver(mail, waybill, waybill);
        // The mail order is rated through the service directly with score 5, text "不错" and no
        // pictures, so the detail shows "5.0".
        Harness.call("pingjiajijian", Map.of("ordernum", mail, "xingji", "5", "pingtext", "不错", "pics", "", "userid", userid("13970000007")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeliveryDetailActivity.class).putExtra("ordernum", mail);
        DeliveryDetailActivity mailDetail = Robolectric.buildActivity(DeliveryDetailActivity.class, intent).setup().get();
        Harness.until(() -> text(mailDetail, R.id.state_textView).equals("已完成"));
        assertEquals("李师傅", text(mailDetail, R.id.name_textView));
        assertEquals("5.0", text(mailDetail, R.id.score_textView));
        assertEquals("林二   13900004444", text(mailDetail, R.id.shou_info_textView));
        // The amount paid is 12.00: 10.00 prepaid plus 2.00 tip.
        assertEquals("10.00元", text(mailDetail, R.id.yf_textView));
        assertEquals("12.00元", text(mailDetail, R.id.sfMoney_textView));
        // rated without photos: no photo cell
        assertEquals("不错", text(mailDetail, R.id.comment_textView));
        assertEquals(0, ((MultiImageView) mailDetail.findViewById(R.id.multiImageView)).getChildCount());
        click(mailDetail.findViewById(R.id.kdd_imageView));
        Intent photo = Harness.started();
        assertEquals(waybill, photo.getStringExtra("url"));
        // The photo screen built from that intent is titled "查看图片".
        PhotoActivity photoActivity = Robolectric.buildActivity(PhotoActivity.class, photo).setup().get();
        assertEquals("查看图片", text(photoActivity, R.id.title_nav));
    }
}
