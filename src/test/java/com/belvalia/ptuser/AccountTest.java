/*
 * Drives the account screens end to end under Robolectric against the local SOAP service that
 * Harness starts. Each test registers or logs in through direct service calls or the screens, taps
 * views, and waits on the main looper with Harness.until. It then checks both the screens and the
 * user the service stored. Tests share that server and the static DataSource and HttpUtil
 * singletons, so setUp resets them before each one. Each test uses its own phone numbers so that
 * server records never collide.
 */
package com.belvalia.ptuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belvalia.ptuser.activity.MainActivity;
import com.belvalia.ptuser.activity.login.ForgetActivity;
import com.belvalia.ptuser.activity.login.LoginActivity;
import com.belvalia.ptuser.activity.login.RegActivity;
import com.belvalia.ptuser.activity.person.info.ModifyPhoneActivity;
import com.belvalia.ptuser.activity.person.info.PersonInfoActivity;
import com.belvalia.ptuser.activity.person.setting.LogoutActivity;
import com.belvalia.ptuser.activity.person.setting.SettingActivity;
import com.belvalia.ptuser.networking.DataSource;
import com.belvalia.ptuser.networking.HttpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Register, reset the password, change phone and profile, deregister, forced logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        // Runs before every test. The server outlives a test, so this clears the user, the login
        // flag, the ARouter context and the click debounce that the last test left behind.
        Harness.start();
    }

    /** The next screen started (by ARouter or an activity), built. */
    static <T extends Activity> T open(Class<T> type) {
        // ARouter starts a screen a moment after the tap, so this waits until the application has
        // one queued. Peek leaves it in place; the get below removes it, so the next open sees the
        // following one.
        Harness.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built from the started intent so its extras reach the screen; setup runs create, start
        // and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps a view once the main looper has run, as the debounced ButterKnife clicks need. */
    static void tap(Activity activity, int id) {
        Harness.until(() -> true);
        activity.findViewById(id).performClick();
    }

    static void tapRow(RecyclerView list, int position) {
        // RecyclerView only has holders for rows that have been laid out, so it is measured 1080
        // wide and up to 4000 tall. A row outside that area has no holder, and the click below
        // then throws a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static void untilToast(String text) {
        // Only the latest toast is compared, so an earlier toast with the same text satisfies this
        // at once. Call ShadowToast.reset first when the text can repeat, as the avatar test does.
        Harness.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Places a pickup order for the user and pays it from the balance; returns its number. */
    static String paidOrder(String tel) {
        String userid = Harness.server.user(tel).getString("userid");
        Harness.call("adddizhi", Map.of("userid", userid, "addid", "", "zhenid", "320312101", "cunid", "", "name", "王",
                "tel", "13911112222", "dizhi", "柳泉镇", "kdname", "王", "kdtel", "13911112222", "dizhixx", "1号"));
        // The user is new and has no other address, so the first entry on page 0 is the one just
        // added.
        String addid = Harness.call("getdizhilist", Map.of("userid", userid, "pageindex", "0"))
                .getJSONObject("result").getJSONArray("list").getJSONObject(0).getString("id");
        String ordernum = Harness.call("addqujian", Map.of("userid", userid, "addid", addid, "kid", "1", "qucode", "1-2-3",
                "leixing", "小件", "ganxie", "0", "beizhu", "")).getJSONObject("result").getString("ordernum");
        // Credits the balance first so that payqujian has funds to pay from; the paid order then
        // stays open.
        Harness.server.credit(userid, "50");
        Harness.call("payqujian", Map.of("userid", userid, "type", "3", "ordernum", ordernum));
        return ordernum;
    }

    static MainActivity main(String tel) {
        // Registers and logs in through the service only, storing the user in shared preferences,
        // so MainActivity starts already logged in.
        Harness.register(tel, "abc123");
        Harness.login(tel, "abc123");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void registerThenLogInWithTheNewAccount() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.reg_textView);
        RegActivity reg = open(RegActivity.class);
        tap(reg, R.id.area_layout);
        // Other dialogs may have been shown; the area picker is the one that holds
        // area_title_textView.
        Dialog box = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.area_title_textView) != null).findFirst().get();
        while (box.isShowing()) {
            // Each level's rows come from the service, so this waits for them, or for the box to
            // close after the last pick, before tapping the first row. The loop ends when a pick
            // dismisses the box.
            Harness.until(() -> !box.isShowing() || ((RecyclerView) box.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
            tapRow(box.findViewById(R.id.recyclerView), 0);
        }
        type(reg, R.id.tel_editText, "13950000001");
        tap(reg, R.id.code_textView);
        // Type 1 is the registration code; this waits until the service has recorded one for this
        // phone.
        Harness.until(() -> Harness.server.sentCode("13950000001", "1") != null);
        // The code button stays off while its countdown runs.
        Harness.until(() -> !reg.findViewById(R.id.code_textView).isEnabled());
        // within the minute a registration screen opened again keeps counting down
        ActivityController<RegActivity> again = Robolectric.buildActivity(RegActivity.class).setup();
        // One looper pass lets the fresh screen apply the running countdown before its button is
        // checked.
        Harness.until(() -> true);
        assertFalse(again.get().findViewById(R.id.code_textView).isEnabled());
        // Destroys the extra screen so it does not keep running beside reg.
        again.pause().stop().destroy();
        type(reg, R.id.code_editText, Harness.server.sentCode("13950000001", "1"));
        type(reg, R.id.password_editText, "pass123");
        tap(reg, R.id.check_layout);
        tap(reg, R.id.reg_textView);
        Harness.until(reg::isFinishing);

        // refresh_reg filled the login screen with the new account
        Harness.until(() -> ((EditText) login.findViewById(R.id.tel_editText)).getText().toString().equals("13950000001"));
        assertEquals("pass123", ((EditText) login.findViewById(R.id.password_editText)).getText().toString());
        tap(login, R.id.login_textView);
        Harness.until(login::isFinishing);
        // Logging in stored the new user in DataSource.
        assertEquals("13950000001", DataSource.getInstance().userModel.getTel());
        // The saved address comes from the first row of each picker level, as the loop above
        // picked.
        assertEquals("江苏省徐州市铜山区柳泉镇柳泉村", Harness.server.user("13950000001").getString("dizhi"));
    }

    @Test
    public void resetThePasswordRefusingAWrongCodeThenLogInWithTheNewOne() {
        Harness.register("13950000002", "abc123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.forget_textView);
        ForgetActivity forget = open(ForgetActivity.class);
        type(forget, R.id.tel_editText, "13950000002");
        tap(forget, R.id.code_textView);
        Harness.until(() -> Harness.server.sentCode("13950000002", "2") != null);
        type(forget, R.id.password_editText, "new456");

        // Types a code that cannot match. If the sent code is 000000, this types 111111; otherwise
        // it types 000000.
        type(forget, R.id.code_editText, "000000".equals(Harness.server.sentCode("13950000002", "2")) ? "111111" : "000000");
        tap(forget, R.id.submit_textView);
        untilToast("验证码错误");
        // A refused code keeps the screen open for another try.
        assertFalse(forget.isFinishing());

        type(forget, R.id.code_editText, Harness.server.sentCode("13950000002", "2"));
        tap(forget, R.id.submit_textView);
        Harness.until(forget::isFinishing);
        // Checks straight against the service that the new password logs in and the old one no
        // longer does.
        assertTrue(Harness.call("login", Map.of("tel", "13950000002", "pass", "new456")).getBooleanValue("resultstutas"));
        assertFalse(Harness.call("login", Map.of("tel", "13950000002", "pass", "abc123")).getBooleanValue("resultstutas"));
    }

    /** Native graphics, so that a file which is no picture decodes to none. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void changeAvatarAndNicknameFromTheMeTab() throws Exception {
        MainActivity main = main("13950000003");
        tap(main, R.id.head_imageView);
        PersonInfoActivity info = open(PersonInfoActivity.class);
        assertTrue(Harness.texts(info).contains("13950000003"));

        type(info, R.id.name_editText, "小王");
        tap(info, R.id.submit_textView);
        untilToast("修改成功");
        assertEquals("小王", Harness.server.user("13950000003").getString("nicheng"));

        // photo() also grants the camera and storage permissions, so it runs before the tap that
        // opens the picker.
        Intent picked = Harness.photo();
        tap(info, R.id.head_layout);
        Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The nickname step already left the same success toast; without clearing it, untilToast
        // would return at once.
        ShadowToast.reset();
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, picked);
        untilToast("修改成功");
        String userpic = Harness.server.user("13950000003").getString("userpic");
        // The stored picture still measures 60x40, the size photo() wrote.
        assertEquals("60x40", Harness.pictureSize(userpic));
        assertEquals(userpic, DataSource.getInstance().userModel.getUserpic());
        assertEquals("小王", DataSource.getInstance().userModel.getNicheng());

        // a picked file that is no picture leaves the avatar as it was
        Intent broken = Harness.photo();
        // photo() has just written a JPEG to photo.jpg, so the same file is overwritten
        // afterwards. The Uri in broken now leads to bytes that decode to no picture.
        java.nio.file.Files.write(new java.io.File(info.getExternalFilesDir(null), "photo.jpg").toPath(), "no picture".getBytes());
        tap(info, R.id.head_layout);
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK, broken);
        // With no new picture, the screen asks for a change instead of uploading.
        untilToast("请修改头像或昵称");
        assertEquals(userpic, Harness.server.user("13950000003").getString("userpic"));
    }

    @Test
    public void changeThePhoneFromPersonalInfo() {
        main("13950000004");
        ActivityController<PersonInfoActivity> info = Robolectric.buildActivity(PersonInfoActivity.class).setup();
        tap(info.get(), R.id.tel_layout);
        ModifyPhoneActivity modify = open(ModifyPhoneActivity.class);
        tap(modify, R.id.codeButton);
        // Type 3 goes to the old phone and type 4 to the new one; each code is waited for on its
        // own.
        Harness.until(() -> Harness.server.sentCode("13950000004", "3") != null);
        type(modify, R.id.new_tel_editText, "13950000005");
        tap(modify, R.id.codeButton1);
        Harness.until(() -> Harness.server.sentCode("13950000005", "4") != null);
        type(modify, R.id.code_editText, Harness.server.sentCode("13950000004", "3"));
        type(modify, R.id.new_code_editText, Harness.server.sentCode("13950000005", "4"));
        tap(modify, R.id.submit_textView);
        Harness.until(modify::isFinishing);

        // The account moved, so no user is left under the old phone.
        assertNull(Harness.server.user("13950000004"));
        assertEquals("13950000005", Harness.server.user("13950000005").getString("tel"));
        // Pausing and resuming the profile screen, which is still open, makes it show the new
        // phone.
        info.pause().resume();
        assertTrue(Harness.texts(info.get()).contains("13950000005"));
    }

    @Test
    public void deregisterFromSettingsAfterWhichLoginFails() {
        main("13950000006");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Row 8 of the settings list opens the deregister screen.
        tapRow(setting.findViewById(R.id.recyclerView), 8);
        LogoutActivity logout = open(LogoutActivity.class);
        tap(logout, R.id.submit_textView);
        // android.R.id.button1 is the positive button of the confirmation dialog.
        Harness.latestDialog().findViewById(android.R.id.button1).performClick();
        Harness.until(logout::isFinishing);

        // Deregistering opens the login screen and clears the stored user.
        open(LoginActivity.class);
        assertEquals("", DataSource.getInstance().userId);
        assertNull(DataSource.getInstance().userModel);
        assertEquals("该手机号未注册", Harness.call("login", Map.of("tel", "13950000006", "pass", "abc123")).getString("resultmessage"));
    }

    @Test
    public void deregisteringWithAnOpenOrderIsRefused() {
        main("13950000007");
        paidOrder("13950000007");
        LogoutActivity logout = Robolectric.buildActivity(LogoutActivity.class).setup().get();
        tap(logout, R.id.submit_textView);
        Harness.latestDialog().findViewById(android.R.id.button1).performClick();
        // The paid order is still open, so the service refuses to deregister.
        untilToast("您还有未完成的订单，不能注销");
        assertFalse(logout.isFinishing());
        assertEquals(Harness.server.user("13950000007").getString("userid"), DataSource.getInstance().userId);
    }

    @Test
    public void aDisabledAccountIsSentToLoginOnceUntilItLogsInAgain() {
        Harness.register("13950000008", "abc123");
        Harness.login("13950000008", "abc123");
        String userid = Harness.server.user("13950000008").getString("userid");
        // From here on, the service refuses this user's calls.
        Harness.server.disable(userid, true);

        // every tab's call is refused; login opens once
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A refused call clears userId and closes the main screen.
        Harness.until(() -> DataSource.getInstance().userId.isEmpty());
        assertTrue(main.isFinishing());
        open(LoginActivity.class);
        // Runs the looper for one real second, so any later refused call would have had time to
        // start a second login screen.
        long end = System.currentTimeMillis() + 1000;
        Harness.until(() -> System.currentTimeMillis() > end);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // isLogin stays set while the login screen is open, and the successful login below clears
        // it.
        assertTrue(HttpUtil.getInstance().isLogin);

        Harness.server.disable(userid, false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.tel_editText, "13950000008");
        type(login, R.id.password_editText, "abc123");
        tap(login, R.id.login_textView);
        Harness.until(login::isFinishing);
        assertFalse(HttpUtil.getInstance().isLogin);
    }
}
