/*
 * Drives the settings screen and the complaint and feedback screens under Robolectric against the
 * service that Harness starts. The tap, type and wait helpers come from AccountTest. Each test
 * logs in its own phone number through settings() and taps screens the way a user would. It then
 * checks what the screens show and what the service stored, reading the service back through
 * list(). Started screens are taken off Robolectric's started-activity queue, so each row tap has
 * to be read off before the next one. Pickers and lists load asynchronously, so they are awaited
 * with Harness.until.
 */
package com.belvalia.ptuser;

import static com.belvalia.ptuser.AccountTest.open;
import static com.belvalia.ptuser.AccountTest.tap;
import static com.belvalia.ptuser.AccountTest.tapRow;
import static com.belvalia.ptuser.AccountTest.type;
import static com.belvalia.ptuser.AccountTest.untilToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.belvalia.ptuser.activity.MainActivity;
import com.belvalia.ptuser.activity.login.ForgetActivity;
import com.belvalia.ptuser.activity.login.LoginActivity;
import com.belvalia.ptuser.activity.person.setting.ComplaintActivity;
import com.belvalia.ptuser.activity.person.setting.ComplaintDetailActivity;
import com.belvalia.ptuser.activity.person.setting.ComplaintListActivity;
import com.belvalia.ptuser.activity.person.setting.FeedbackActivity;
import com.belvalia.ptuser.activity.person.setting.FeedbackDetailActivity;
import com.belvalia.ptuser.activity.person.setting.FeedbackListActivity;
import com.belvalia.ptuser.activity.person.setting.LogoutActivity;
import com.belvalia.ptuser.activity.person.setting.SettingActivity;
import com.belvalia.ptuser.base.WebActivity;
import com.belvalia.ptuser.networking.ApiConstants;
import com.belvalia.ptuser.networking.DataSource;
import com.belvalia.ptuser.networking.KeyConstants;
import com.bigkoo.pickerview.view.OptionsPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Settings, complaints and feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Before
    public void setUp() {
        // Runs before each test. Every test here uses its own phone number, so no test sees an
        // account that another test in this class created.
        Harness.start();
    }

    /**
     * Logs the number in through AccountTest.main, then returns a settings screen that setup() has
     * created, started and resumed. The rows work on that logged-in user: for example, row 2
     * carries its phone number to the password screen.
     */
    static SettingActivity settings(String tel) {
        AccountTest.main(tel);
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Taps one settings row and returns the intent of the screen it started.
     * getNextStartedActivity removes that intent from the application's queue, so consecutive
     * calls each return their own row's intent. A row that starts nothing would leave the wait on
     * the peek unmet, so such a row must be tapped without this helper.
     */
    static Intent row(SettingActivity settings, int position) {
        // The condition is always true, so Harness.until gets exactly one pass before the row is
        // tapped, and whatever that pass runs happens first.
        Harness.until(() -> true);
        tapRow(settings.findViewById(R.id.recyclerView), position);
        // peek leaves the intent on the queue; only the return line takes it off.
        Harness.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Reads page 0 of a list method straight from the service for the user id now in DataSource,
     * and returns result.list. An empty page comes back with size 0, which the refusal test relies
     * on.
     */
    static JSONArray list(String method) {
        return Harness.call(method, Map.of("userid", DataSource.getInstance().userId, "pageindex", "0"))
                .getJSONObject("result").getJSONArray("list");
    }

    /** Picks the first option of a picker once its list has come in. */
    static void pickFirst(Activity activity, int id) {
        // The click is repeated on every pass until the latest dialog is a showing
        // OptionsPickerView. A click made before the options arrive therefore does not end the
        // wait, and the list item is clicked only on the picker itself.
        Harness.until(() -> {
            activity.findViewById(id).performClick();
            return Harness.latestDialog() instanceof OptionsPickerView && Harness.latestDialog().isShowing();
        });
        ((ListView) Harness.latestDialog().findViewById(android.R.id.list)).performItemClick(null, 0, 0);
    }

    /**
     * Walks rows 0 to 8 in order: complaints, feedback, own password, account binding, dialing
     * support, three web pages, then logging out.
     */
    @Test
    public void eachSettingsRowOpensItsScreenOrAction() {
        SettingActivity settings = settings("13990000001");
        assertEquals(ComplaintListActivity.class.getName(), row(settings, 0).getComponent().getClassName());
        assertEquals(FeedbackListActivity.class.getName(), row(settings, 1).getComponent().getClassName());

        // The isPerson extra puts ForgetActivity in the mode where it shows the logged-in phone
        // number and locks the field, which the next lines assert.
        Intent forget = row(settings, 2);
        assertTrue(forget.getBooleanExtra("isPerson", false));
        ForgetActivity own = Robolectric.buildActivity(ForgetActivity.class, forget).setup().get();
        EditText tel = own.findViewById(R.id.tel_editText);
        assertEquals("13990000001", tel.getText().toString());
        assertFalse(tel.isEnabled());

        // For this account row 3 starts no screen and only shows the failure toast. It is
        // therefore tapped directly, because the wait inside row() would never be met.
        tapRow(settings.findViewById(R.id.recyclerView), 3);
        untilToast("授权失败");

        Intent dial = row(settings, 4);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The expected number is whatever support phone the logged-in user model holds, so the
        // test fixes no value of its own.
        assertEquals("tel:" + DataSource.getInstance().userModel.getKefutel(), dial.getDataString());
        String[] urls = {ApiConstants.aboutUrl, ApiConstants.registeredUrl, ApiConstants.policyUrl};
        // Rows 5, 6 and 7 map to urls[0..2]: with i = 0, row 5 must open WebActivity carrying
        // aboutUrl, and so on.
        for (int i = 0; i < 3; i++) {
            Intent web = row(settings, 5 + i);
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(urls[i], web.getStringExtra("url"));
        }
        assertEquals(LogoutActivity.class.getName(), row(settings, 8).getComponent().getClassName());
    }

    /**
     * With a binding made in the service before login, row 3 turns into an unbind action behind a
     * confirmation dialog. Confirming clears the flag both in the service and in the local user
     * model.
     */
    @Test
    public void unbindWechatFromSettings() {
        Harness.register("13990000002", "abc123");
        Harness.server.bindWechat(Harness.server.user("13990000002").getString("userid"), "openid-9-2", "unionid-9-2");
        Harness.login("13990000002", "abc123");
        Robolectric.buildActivity(MainActivity.class).setup();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tapRow(settings.findViewById(R.id.recyclerView), 3);
        // button1 is the dialog's positive button; clicking it sends the unbind request.
        Harness.latestDialog().findViewById(android.R.id.button1).performClick();
        untilToast("解绑成功!");
        // Unbound is an empty isbangding string, not a missing one, on both sides.
        assertEquals("", Harness.server.user("13990000002").getString("isbangding"));
        assertEquals("", DataSource.getInstance().userModel.getIsbangding());
    }

    /**
     * Logging out keeps the userId preference with an empty value rather than removing it: the
     * lookup below defaults to null, yet "" is expected.
     */
    @Test
    public void logOutReturnsToLoginWithNoUser() {
        SettingActivity settings = settings("13990000003");
        tap(settings, R.id.dropOut_textView);
        Harness.latestDialog().findViewById(android.R.id.button1).performClick();
        // Confirming finishes settings right away; the login screen is then taken from the started
        // queue by open().
        assertTrue(settings.isFinishing());
        open(LoginActivity.class);
        assertEquals("", DataSource.getInstance().userId);
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences(KeyConstants.MySharedPreference, Context.MODE_PRIVATE)
                .getString(KeyConstants.userId, null));
    }

    /**
     * Files a complaint on a paid order with one photo. It then checks three things: the list
     * reloads with the complaint, the service stored the picture at 60x40, and a reply written in
     * the service shows on the detail screen.
     */
    @Test
    public void fileAComplaintWithAPhotoSeeItListedThenTheReply() throws Exception {
        SettingActivity settings = settings("13990000004");
        // paidOrder gives the account an order to complain about; its number must later appear in
        // the complaint list.
        String ordernum = AccountTest.paidOrder("13990000004");
        // Built from the intent that row 0 started, so tapping add_textView on it starts
        // ComplaintActivity, which open() takes off the queue.
        ComplaintListActivity complaints = Robolectric.buildActivity(ComplaintListActivity.class, row(settings, 0)).setup().get();
        tap(complaints, R.id.add_textView);
        ComplaintActivity complaint = open(ComplaintActivity.class);
        // Both pickers fill from the service, so pickFirst waits until each has options before
        // choosing entry 0.
        pickFirst(complaint, R.id.order_layout);
        pickFirst(complaint, R.id.type_layout);
        type(complaint, R.id.content_editText, "骑手态度不好");
        // storage allowed and the camera refused: the picker stays closed
        String[] both = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Only storage is granted in the shadow application; the camera stays denied, matching the
        // result array passed below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(both[1]);
        tapRow(complaint.findViewById(R.id.recyclerView), 0);
        // Request code 1, with results matched to `both` by index: camera denied, storage granted.
        complaint.onRequestPermissionsResult(1, both, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        // the last screen asked for is still the permission request
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(complaint).getNextStartedActivityForResult().intent.getAction());
        Intent picked = Harness.photo();
        // A second tap on the photo row. The intent it started for result is answered with
        // RESULT_OK and the Harness photo, and that photo is what the service later holds as pics.
        tapRow(complaint.findViewById(R.id.recyclerView), 0);
        shadowOf(complaint).receiveResult(shadowOf(complaint).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        tap(complaint, R.id.submit_textView);
        // Submitting goes through the service, so the test waits for the screen to finish instead
        // of checking right after the tap.
        Harness.until(complaint::isFinishing);

        // refresh_data reloaded the list
        Harness.until(() -> Harness.texts(complaints).contains("骑手态度不好"));
        // The order number from paidOrder shows in the list next to the complaint text.
        assertTrue(Harness.texts(complaints).contains(ordernum));
        // touid of page 0's first entry identifies the complaint just filed; the reply below is
        // addressed to it.
        String touid = list("gettousulist").getJSONObject(0).getString("touid");
        assertEquals("60x40", Harness.pictureSize(list("gettousulist").getJSONObject(0).getString("pics")));
        // The reply is written straight into the service after the list was loaded, so only the
        // detail screen opened next can show it.
        Harness.server.replyComplaint(touid, "已批评教育该骑手");

        tapRow(complaints.findViewById(R.id.recyclerView), 0);
        ComplaintDetailActivity detail = open(ComplaintDetailActivity.class);
        Harness.until(() -> Harness.texts(detail).contains("已批评教育该骑手"));
        assertTrue(Harness.texts(detail).contains("骑手态度不好"));
    }

    /**
     * Follows the complaint flow without an order, type or photo: title and content are sent, the
     * list reloads, and a reply set in the service by fanid shows on the detail screen beside the
     * content.
     */
    @Test
    public void sendFeedbackSeeItListedThenTheReply() {
        SettingActivity settings = settings("13990000005");
        FeedbackListActivity feedbacks = Robolectric.buildActivity(FeedbackListActivity.class, row(settings, 1)).setup().get();
        tap(feedbacks, R.id.add_textView);
        FeedbackActivity feedback = open(FeedbackActivity.class);
        type(feedback, R.id.title_editText, "希望增加夜间取件");
        type(feedback, R.id.content_editText, "晚上八点后也能取件就好了");
        tap(feedback, R.id.submit_textView);
        Harness.until(feedback::isFinishing);

        Harness.until(() -> Harness.texts(feedbacks).contains("希望增加夜间取件"));
        Harness.server.replyFeedback(list("getfankuilist").getJSONObject(0).getString("fanid"), "已在计划中");
        tapRow(feedbacks.findViewById(R.id.recyclerView), 0);
        FeedbackDetailActivity detail = open(FeedbackDetailActivity.class);
        Harness.until(() -> Harness.texts(detail).contains("已在计划中"));
        assertTrue(Harness.texts(detail).contains("晚上八点后也能取件就好了"));
    }

    /**
     * Both refusals come before any request. The toasts are read right after the taps without a
     * wait, and both service lists stay empty.
     */
    @Test
    public void anEmptyComplaintTextOrFeedbackContentIsRefused() {
        // Only the login part of settings() is needed; the returned screen is not used.
        settings("13990000006");
        AccountTest.paidOrder("13990000006");
        ComplaintActivity complaint = Robolectric.buildActivity(ComplaintActivity.class).setup().get();
        pickFirst(complaint, R.id.order_layout);
        pickFirst(complaint, R.id.type_layout);
        // Order and type are chosen, but no content is typed.
        tap(complaint, R.id.submit_textView);
        assertEquals("请填写投诉内容", ShadowToast.getTextOfLatestToast());

        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // A title alone is refused, because the content is checked.
        type(feedback, R.id.title_editText, "标题");
        tap(feedback, R.id.submit_textView);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // One Harness.until pass, so anything the taps queued gets its turn before the finishing
        // state and the lists are read.
        Harness.until(() -> true);
        assertFalse(complaint.isFinishing() || feedback.isFinishing());
        assertEquals(0, list("gettousulist").size());
        assertEquals(0, list("getfankuilist").size());
    }
}
