/*
 * Drives the app under Robolectric against the Harness server to check addresses, pickup and mail
 * orders, and payment from screen to screen. Static helpers log in and open home, call the service
 * directly, follow each started intent into a built activity, and tap views, list rows and picker
 * options. Each test registers its own phone number, then checks both what the screens show and
 * what the server recorded (balance, order fields, state). Screens report back by finishing while
 * an earlier screen reloads, so tests keep the earlier activity and wait for its texts to change.
 */
package com.belvalia.ptuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.belvalia.ptuser.activity.MainActivity;
import com.belvalia.ptuser.activity.home.AddAddressActivity;
import com.belvalia.ptuser.activity.home.MailActivity;
import com.belvalia.ptuser.activity.home.PayActivity;
import com.belvalia.ptuser.activity.home.PickUpActivity;
import com.belvalia.ptuser.activity.home.SJAddAddressActivity;
import com.belvalia.ptuser.activity.home.SJShippingAddressActivity;
import com.belvalia.ptuser.activity.home.ShippingAddressActivity;
import com.belvalia.ptuser.wxapi.WXPayEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Addresses, pickup and mail orders, and payment. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /**
     * Runs before every test, so each one starts from Harness.start() with the same
     * PayTask.resultStatus; the Alipay payment at the end of this file ends in 支付失败! with it.
     */
    @Before
    public void setUp() {
        Harness.start();
        PayTask.resultStatus = "6001";
    }

    // ---- helpers, also used by OrderListTest

    /** The main screen of a registered user once its home data is in (the gift box, if offered, closed). */
    static MainActivity home(String tel) {
        // Logs in with the same password that every test registers with, so a number must already
        // be registered through Harness.register.
        Harness.login(tel, "abc123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Either the dialog holding time_textView is up, or the latest dialog has closed; the wait
        // covers both ways home can settle.
        Harness.until(() -> Harness.latestDialog().findViewById(R.id.time_textView) != null || !Harness.latestDialog().isShowing());
        // Dismissing covers both cases: it closes that dialog, or touches one that is already
        // shut.
        Harness.latestDialog().dismiss();
        return main;
    }

    static String userid(String tel) {
        return Harness.server.user(tel).getString("userid");
    }

    /** Calls the service as the user. */
    static JSONObject call(String tel, String method, String... keyValues) {
        // Always carries the user's own userid; a later pair with key userid would overwrite it.
        Map<String, String> params = new HashMap<>();
        params.put("userid", userid(tel));
        // keyValues holds key, value pairs, so an odd count makes keyValues[i + 1] run past the
        // end and throw.
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        JSONObject reply = Harness.call(method, params);
        // Fails the test with the server's resultmessage unless resultstutas is true, so callers
        // only ever see a successful result.
        assertTrue(reply.getString("resultmessage"), reply.getBooleanValue("resultstutas"));
        return reply.getJSONObject("result");
    }

    /** Adds a pickup address in 柳泉镇 (couriers 中通快递, 圆通速递, 韵达快递). */
    static void address(String tel, String name) {
        // The name given is sent both as the contact name and as kdname; the tests use it to spot
        // the address on screen, for example 赵六  13911112222 on the pickup.
        call(tel, "adddizhi", "addid", "", "zhenid", "320312101", "cunid", "", "name", name, "tel", "13911112222",
                "dizhi", "江苏省徐州市铜山区柳泉镇", "kdname", name, "kdtel", "13911112222", "dizhixx", "新街1号");
    }

    /** Waits for the next screen started (by ARouter or an activity) and builds it. */
    static <T extends Activity> T open(Class<T> type) {
        // Harness.started() hands back the next intent started; this asserts that it targets the
        // expected class before building that activity with the intent's extras.
        Intent intent = Harness.started();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the view once the main looper has run (a ButterKnife click turns clicks off until then). */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Lays the list out and taps the row at position, or the view id inside it when id is not 0. */
    static void tap(RecyclerView list, int position, int id) {
        layOut(list);
        // findViewHolderForAdapterPosition gives null for a row not laid out, which is why layOut
        // runs first.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        click(id == 0 ? row : row.findViewById(id));
    }

    /** Lays the list out tall enough to hold every row, and returns its texts. */
    static String layOut(RecyclerView list) {
        // A fixed width of 1080 and an AT_MOST height of 20000 let every row be laid out at once,
        // so row 20 of 21 in the paging test can be tapped without scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return Harness.texts(list);
    }

    /** Picks the option at position in the latest option picker. */
    static void pick(int position) {
        ListView options = Harness.latestDialog().findViewById(android.R.id.list);
        // A null view is passed; the position also serves as the row id.
        options.performItemClick(null, position, position);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void untilToast(String text) {
        // Compares with the latest toast only, so an older toast with the same text satisfies it
        // at once unless ShadowToast is reset first.
        Harness.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The pickup screen from home, once its default address and couriers are loaded. */
    static PickUpActivity pickUp(MainActivity main) {
        click(main.findViewById(R.id.qj_layout));
        PickUpActivity pickUp = open(PickUpActivity.class);
        // Waits for a filled address and a closed dialog, since the couriers load behind a dialog
        // and pick() would otherwise find the wrong list.
        Harness.until(() -> !text(pickUp, R.id.address_textView).isEmpty() && !Harness.latestDialog().isShowing());
        return pickUp;
    }

    static JSONArray orders(String tel, String method) {
        // Reads only the first page (pageindex 0) with type 0, which is enough for the one or two
        // orders these tests place.
        return call(tel, method, "pageindex", "0", "type", "0").getJSONArray("list");
    }

    // ---- addresses

    @Test
    public void addEditAndDeleteAPickupAddress() {
        // The user has no address yet, so the pickup screen must start empty.
        Harness.register("13960000001", "abc123");
        PickUpActivity pickUp = pickUpWithoutAddress("13960000001");
        click(pickUp.findViewById(R.id.shou_layout));
        ShippingAddressActivity list = open(ShippingAddressActivity.class);
        click(list.findViewById(R.id.add_textView));
        AddAddressActivity add = open(AddAddressActivity.class);
        assertEquals("新增地址", text(add, R.id.title_nav));
        type(add, R.id.name_editText, "张三");
        type(add, R.id.tel_editText, "13900001111");
        type(add, R.id.kd_name_editText, "张三");
        type(add, R.id.kd_tel_editText, "13900001111");
        type(add, R.id.detail_editText, "新街1号");
        click(add.findViewById(R.id.qu_layout));
        // The area picker is a dialog with its own list that fills level by level.
        RecyclerView areas = Harness.dialogWith(R.id.recyclerView).findViewById(R.id.recyclerView);
        Harness.until(() -> areas.getAdapter().getItemCount() > 0);
        // Five taps, one per level: the first row four times, then the second row at the last
        // level, giving 江苏省徐州市铜山区柳泉镇北村.
        for (int row : new int[]{0, 0, 0, 0, 1}) {
            tap(areas, row, 0);
        }
        assertEquals("江苏省徐州市铜山区柳泉镇北村", text(add, R.id.qu_textView));
        click(add.findViewById(R.id.save_textView));
        // Saving succeeds only once the screen finishes; the list screen and pickup screen below
        // are then checked for the new address.
        Harness.until(add::isFinishing);

        // refresh_data reloads the list and gives the pickup screen its default address
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        Harness.until(() -> rows.getAdapter().getItemCount() == 1 && Harness.texts(list).contains("张三    13900001111"));
        Harness.until(() -> text(pickUp, R.id.address_textView).equals("江苏省徐州市铜山区柳泉镇北村新街1号"));

        // Editing opens the same AddAddressActivity, told apart by its title 修改地址 and by fields
        // filled from the row.
        tap(rows, 0, R.id.modify_textView);
        AddAddressActivity edit = open(AddAddressActivity.class);
        assertEquals("修改地址", text(edit, R.id.title_nav));
        Harness.until(() -> text(edit, R.id.name_editText).equals("张三"));
        type(edit, R.id.name_editText, "李四");
        click(edit.findViewById(R.id.save_textView));
        Harness.until(() -> Harness.texts(list).contains("李四    13900001111"));
        // The server copy is checked as well, so the rename and the chosen village id both reached
        // the service, not only the list.
        JSONObject saved = call("13960000001", "getdizhilist", "pageindex", "0").getJSONArray("list").getJSONObject(0);
        assertEquals("李四", saved.getString("name"));
        assertEquals("320312101002", saved.getString("cunid"));

        // Deleting asks first; button1 confirms, and the wait then checks both the server and the
        // list text.
        tap(rows, 0, R.id.delete_textView);
        click(Harness.latestDialog().findViewById(android.R.id.button1));
        Harness.until(() -> call("13960000001", "getdizhilist", "pageindex", "0").getJSONArray("list").isEmpty());
        Harness.until(() -> !Harness.texts(list).contains("李四"));
    }

    @Test
    public void theAddressListLoadsPageAfterPageAndTheChoiceReachesThePickup() {
        Harness.register("13960000008", "abc123");
        // Twenty-one addresses make three pages of ten: 10, 20, then 21 rows.
        for (int i = 0; i < 21; i++) {
            address("13960000008", "地址" + i);
        }
        PickUpActivity pickUp = pickUp(home("13960000008"));
        // The pickup shows 地址20, the last one added, as its default.
        assertEquals("地址20  13911112222", text(pickUp, R.id.xd_textView));
        click(pickUp.findViewById(R.id.shou_layout));
        ShippingAddressActivity list = open(ShippingAddressActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        Harness.until(() -> rows.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        // Each autoLoadMore asks for the next page; the wait on the count shows that page arrived.
        assertTrue(refresh.autoLoadMore());
        Harness.until(() -> rows.getAdapter().getItemCount() == 20);
        assertTrue(refresh.autoLoadMore());
        Harness.until(() -> rows.getAdapter().getItemCount() == 21);
        // Row 20, the last of 21, is 地址0, the first one added; tapping a row finishes the list at
        // once and the pickup then shows that choice.
        tap(rows, 20, 0);
        assertTrue(list.isFinishing());
        Harness.until(() -> text(pickUp, R.id.xd_textView).equals("地址0  13911112222"));
    }

    private static PickUpActivity pickUpWithoutAddress(String tel) {
        MainActivity main = home(tel);
        click(main.findViewById(R.id.qj_layout));
        PickUpActivity pickUp = open(PickUpActivity.class);
        Harness.until(() -> !Harness.latestDialog().isShowing());
        // With no address the pickup shows empty_layout; the helper asserts that before a test
        // adds one.
        assertEquals(View.VISIBLE, pickUp.findViewById(R.id.empty_layout).getVisibility());
        return pickUp;
    }

    @Test
    public void addARecipientAddressAndChooseIt() {
        Harness.register("13960000002", "abc123");
        MainActivity main = home("13960000002");
        click(main.findViewById(R.id.jj_layout));
        MailActivity mail = open(MailActivity.class);
        click(mail.findViewById(R.id.shou_layout));
        SJShippingAddressActivity list = open(SJShippingAddressActivity.class);
        click(list.findViewById(R.id.add_textView));
        SJAddAddressActivity add = open(SJAddAddressActivity.class);
        type(add, R.id.name_editText, "王五");
        type(add, R.id.tel_editText, "13900002222");
        type(add, R.id.detail_editText, "长安街2号");
        click(add.findViewById(R.id.save_textView));
        // Saving without an area is refused at once with a toast, before any call to the server.
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.qu_layout));
        // Confirming the recipient area picker without moving it gives 北京市北京市东城区.
        click(Harness.latestDialog().findViewById(android.R.id.button1));
        assertEquals("北京市北京市东城区", text(add, R.id.qu_textView));
        click(add.findViewById(R.id.save_textView));
        Harness.until(add::isFinishing);

        RecyclerView rows = list.findViewById(R.id.recyclerview);
        Harness.until(() -> Harness.texts(list).contains("北京市北京市东城区长安街2号"));
        // Tapping a recipient row picks it: the list finishes and the mail screen shows address
        // then name and phone on two lines.
        tap(rows, 0, 0);
        assertTrue(list.isFinishing());
        Harness.until(() -> text(mail, R.id.shou_info_textView).equals("北京市北京市东城区长安街2号\n王五  13900002222"));
    }

    // ---- orders and payment

    @Test
    public void orderAPickupAndPayFromTheBalance() {
        Harness.register("13960000003", "abc123");
        address("13960000003", "赵六");
        // A balance of 50 is credited so the balance payment below can succeed.
        Harness.server.credit(userid("13960000003"), "50");
        PickUpActivity pickUp = pickUp(home("13960000003"));
        assertEquals("赵六  13911112222", text(pickUp, R.id.xd_textView));
        // Option 1 in the courier picker is 圆通速递; option 5 in the amount picker is 5元.
        click(pickUp.findViewById(R.id.qu_layout));
        pick(1);
        assertEquals("圆通速递", text(pickUp, R.id.company_textView));
        click(pickUp.findViewById(R.id.money_layout));
        pick(5);
        assertEquals("5元", text(pickUp, R.id.money_textView));
        type(pickUp, R.id.code_editText, "8-2-1234");
        click(pickUp.findViewById(R.id.submit_textView));

        PayActivity pay = open(PayActivity.class);
        // The pay screen asks ¥7.00 with the 5元 option chosen, and shows the balance of ¥50.00
        // beside the balance option.
        assertEquals("¥7.00", text(pay, R.id.money_textView));
        assertEquals("余额支付（¥50.00）", text(pay, R.id.yue_textView));
        click(pay.findViewById(R.id.yue_layout));
        click(pay.findViewById(R.id.submit_textView));
        untilToast("支付成功!");
        // After a successful payment the app starts MainActivity.
        assertEquals(MainActivity.class.getName(), Harness.started().getComponent().getClassName());

        // 50 − 7.00 leaves 43.00, and the order's shifu is that 7.00.
        assertEquals("43.00", Harness.server.user("13960000003").getString("yue"));
        JSONObject order = orders("13960000003", "myqujianlist").getJSONObject(0);
        assertEquals(text(pay, R.id.orderNumber_textView), order.getString("ordernum"));
        // The paid order is listed in myqujianlist with 待接单, and the server order keeps the
        // courier and pickup code typed in.
        assertEquals("待接单", order.getString("statetext"));
        JSONObject detail = Harness.server.order(order.getString("ordernum"));
        assertEquals("圆通速递", detail.getString("kdgongsi"));
        assertEquals("8-2-1234", detail.getString("qucode"));
        assertEquals("7.00", detail.getString("shifu"));
    }

    @Test
    public void aFreePickupIsConfirmedOrWithdrawn() {
        Harness.register("13960000004", "abc123");
        address("13960000004", "孙七");
        // After the lingquvip call, the pickups in this test come up as free and ask for
        // confirmation instead of opening the pay screen.
        call("13960000004", "lingquvip");
        MainActivity main = home("13960000004");

        PickUpActivity first = pickUp(main);
        click(first.findViewById(R.id.qu_layout));
        pick(0);
        click(first.findViewById(R.id.submit_textView));
        Harness.until(() -> Harness.texts(Harness.latestDialog().getWindow().getDecorView()).contains("本单免费，请点击确认是否下单!"));
        // button1 confirms the free order: it is submitted without payment, the pickup finishes
        // and one order is listed.
        click(Harness.latestDialog().findViewById(android.R.id.button1));
        assertEquals("提交成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(first.isFinishing());
        assertEquals(1, orders("13960000004", "myqujianlist").size());

        PickUpActivity second = pickUp(main);
        click(second.findViewById(R.id.qu_layout));
        pick(0);
        click(second.findViewById(R.id.submit_textView));
        Harness.until(() -> Harness.texts(Harness.latestDialog().getWindow().getDecorView()).contains("本单免费，请点击确认是否下单!"));
        Dialog free = Harness.latestDialog();
        // button2 withdraws the second free order; the wait lets the next dialog come and close
        // before counting orders.
        click(free.findViewById(android.R.id.button2));
        Harness.until(() -> Harness.latestDialog() != free && !Harness.latestDialog().isShowing());
        assertEquals(1, orders("13960000004", "myqujianlist").size());
        // Only the confirmed order exists, and the user's qujiancount reads 1.
        assertEquals(1, Harness.server.user("13960000004").getIntValue("qujiancount"));
    }

    @Test
    public void sendAParcelAndPay() {
        Harness.register("13960000005", "abc123");
        address("13960000005", "周八");
        // The recipient address is added through the service, so it appears in the recipient list
        // without the add screen.
        call("13960000005", "addshoudizhi", "name", "吴九", "tel", "13900003333", "dizhi", "上海市上海市黄浦区南京路3号");
        Harness.server.credit(userid("13960000005"), "20");
        MainActivity main = home("13960000005");
        click(main.findViewById(R.id.jj_layout));
        MailActivity mail = open(MailActivity.class);
        // The mail screen shows 10.00元 before any choice is made.
        assertEquals("10.00元", text(mail, R.id.yufu_textView));
        Harness.until(() -> text(mail, R.id.qu_info_textView).startsWith("江苏省徐州市铜山区柳泉镇新街1号") && !Harness.latestDialog().isShowing());
        click(mail.findViewById(R.id.submit_textView));
        // Submitting before a courier is chosen is refused with a toast, and no pay screen starts.
        assertEquals("请选择快递公司", ShadowToast.getTextOfLatestToast());
        click(mail.findViewById(R.id.you_layout));
        pick(0);
        click(mail.findViewById(R.id.shou_layout));
        SJShippingAddressActivity recipients = open(SJShippingAddressActivity.class);
        Harness.until(() -> Harness.texts(recipients).contains("吴九"));
        tap(recipients.findViewById(R.id.recyclerview), 0, 0);
        Harness.until(() -> text(mail, R.id.shou_info_textView).startsWith("上海市上海市黄浦区南京路3号"));
        click(mail.findViewById(R.id.money_layout));
        // With option 2 of the amount picker, the pay screen asks ¥12.00.
        pick(2);
        click(mail.findViewById(R.id.submit_textView));

        PayActivity pay = open(PayActivity.class);
        assertEquals("¥12.00", text(pay, R.id.money_textView));
        click(pay.findViewById(R.id.yue_layout));
        click(pay.findViewById(R.id.submit_textView));
        untilToast("支付成功!");
        // A balance of 20 minus 12.00 leaves 8.00, and the paid order moves to state 1 with the
        // chosen recipient and courier.
        assertEquals("8.00", Harness.server.user("13960000005").getString("yue"));
        JSONObject order = Harness.server.order(text(pay, R.id.orderNumber_textView));
        assertEquals("1", order.getString("state"));
        assertEquals("吴九", order.getString("shouname"));
        assertEquals("中通快递", order.getString("kdgongsi"));
        assertEquals("12.00", order.getString("shifu"));
    }

    @Test
    public void tooLittleBalanceIsRefused() {
        Harness.register("13960000006", "abc123");
        address("13960000006", "郑十");
        // The order is placed through addqujian directly; its jine and ordernum become the
        // PayActivity extras, as the pay screen would get them from a submit.
        JSONObject order = call("13960000006", "addqujian", "addid", call("13960000006", "getdizhilist", "pageindex", "0")
                .getJSONArray("list").getJSONObject(0).getString("id"), "kid", "1", "qucode", "", "leixing", "大件", "ganxie", "0", "beizhu", "");
        home("13960000006");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("type", 1).putExtra("jine", order.getString("jine")).putExtra("ordernum", order.getString("ordernum"));
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        click(pay.findViewById(R.id.yue_layout));
        // Choosing the balance is refused on the screen with a toast, before any payment call.
        assertEquals("账户余额不足", ShadowToast.getTextOfLatestToast());

        // the service refuses it as well
        Map<String, String> params = new HashMap<>();
        params.put("userid", userid("13960000006"));
        // The same order paid through payqujian with type 3 is refused by the server with 余额不足.
        params.put("type", "3");
        params.put("ordernum", order.getString("ordernum"));
        assertEquals("余额不足", Harness.call("payqujian", params).getString("resultmessage"));
        // The order stays at state 0, and myqujianlist leaves the unpaid order out.
        assertEquals("0", Harness.server.order(order.getString("ordernum")).getString("state"));
        assertTrue(orders("13960000006", "myqujianlist").isEmpty());
    }

    @Test
    public void alipayAnswersUnpaidAndWechatReportsItsResult() {
        Harness.register("13960000007", "abc123");
        address("13960000007", "钱一");
        JSONObject order = call("13960000007", "addqujian", "addid", call("13960000007", "getdizhilist", "pageindex", "0")
                .getJSONArray("list").getJSONObject(0).getString("id"), "kid", "2", "qucode", "", "leixing", "小件", "ganxie", "1", "beizhu", "");
        home("13960000007");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("type", 1).putExtra("jine", order.getString("jine")).putExtra("ordernum", order.getString("ordernum"));
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        // With Alipay chosen, the PayTask.resultStatus set in setUp leads to the 支付失败! toast.
        click(pay.findViewById(R.id.alipay_layout));
        click(pay.findViewById(R.id.submit_textView));
        untilToast("支付失败!");
        click(pay.findViewById(R.id.wechat_layout));
        click(pay.findViewById(R.id.submit_textView));
        // The WeChat path shows a dialog while it prepares; once it closes the order is still at
        // state 0, as nothing is paid until WeChat answers.
        Dialog loading = Harness.latestDialog();
        Harness.until(() -> !loading.isShowing());
        assertEquals("0", Harness.server.order(order.getString("ordernum")).getString("state"));

        // WeChat answers through WXPayEntryActivity and the weChat_s broadcast
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // WXPayEntryActivity finishes during setup, yet its onResp still reports results.
        assertTrue(entry.isFinishing());
        PayResp cancelled = new PayResp();
        cancelled.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        // The 支付失败! toast from Alipay is cleared first, or untilToast would pass on the stale
        // toast.
        ShadowToast.reset();
        entry.onResp(cancelled);
        untilToast("支付失败!");
        PayResp paid = new PayResp();
        paid.errCode = PayResp.ErrCode.ERR_OK;
        // ERR_OK reports success with 支付成功! and starts MainActivity, as a balance payment does.
        entry.onResp(paid);
        untilToast("支付成功!");
        assertEquals(MainActivity.class.getName(), Harness.started().getComponent().getClassName());
    }
}
