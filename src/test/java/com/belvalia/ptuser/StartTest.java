/*
 * Checks the first-start agreement box, login and a stored login on MainActivity and LoginActivity
 * under Robolectric, with Harness started before each test. Lifecycles are driven by hand through
 * ActivityController. MainActivity is paused and stopped while another screen is in front, then
 * restarted when that screen closes, and its finishing state is checked after the restart. Started
 * screens are read from Robolectric's queue and built from those intents.
 */
package com.belvalia.ptuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belvalia.ptuser.activity.MainActivity;
import com.belvalia.ptuser.activity.login.LoginActivity;
import com.belvalia.ptuser.networking.DataSource;
import com.belvalia.ptuser.networking.KeyConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The app's start and login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        Harness.start();
    }

    @Test
    public void firstStartShowsAgreementAndAgreeingOpensLogin() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Dialog dialog = Harness.latestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(Harness.texts(dialog.getWindow().getDecorView()).contains("《用户协议》"));

        // Reading the agreement and coming back leaves the box up and the app open.
        TextView content = dialog.findViewById(R.id.content_textView);
        Spanned text = (Spanned) content.getText();
        // The first clickable span in the agreement text is the user agreement link. Its click
        // starts a screen whose title extra names that agreement, which is read back through
        // Harness.started.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(content);
        assertEquals("用户协议", Harness.started().getStringExtra("title"));
        // Leaving for the agreement page and returning is pause and stop, then restart, start and
        // resume; the box must survive that.
        controller.pause().stop();
        controller.restart().start().resume();
        assertFalse(main.isFinishing());
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.yes_textView).performClick();
        // Agreeing starts LoginActivity and stores the xieyi flag in the app's preferences.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("xieyi", RuntimeEnvironment.getApplication()
                .getSharedPreferences(KeyConstants.MySharedPreference, Context.MODE_PRIVATE).getString(KeyConstants.xieyi, ""));

        // Back from login without logging in closes the blank main screen under it.
        controller.pause().stop();
        // Main stays stopped while login is in front. Backing out of login finishes login, and
        // main, restarted with nobody logged in, finishes as well.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        login.onBackPressed();
        assertTrue(login.isFinishing());
        controller.restart().start().resume();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theBackKeyOnTheAgreementClosesTheApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Harness.latestDialog().onBackPressed();
        // After the dialog's back press, finishing happens only once the main looper runs its
        // posted work, hence the idle. Declining below needs no such step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void decliningTheAgreementClosesTheApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Harness.latestDialog().findViewById(R.id.no_textView).performClick();
        assertTrue(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void loginReachesTheMainScreenWithThatUser() {
        // The account exists in the service first; main is stopped behind login, as happens on a
        // device.
        Harness.register("13800000001", "abc123");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Harness.latestDialog().findViewById(R.id.yes_textView).performClick();
        main.pause().stop();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.tel_editText)).setText("13800000001");
        ((EditText) login.findViewById(R.id.password_editText)).setText("abc123");
        login.findViewById(R.id.login_textView).performClick();
        // Login is a service call, so the test waits for the login screen to finish instead of
        // checking right after the click.
        Harness.until(() -> login.isFinishing());

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The intent from login is delivered to the existing main instance, which then restarts
        // with the user set.
        main.newIntent(next).restart().start().resume();
        assertFalse(main.get().isFinishing());
        assertEquals("13800000001", DataSource.getInstance().userModel.getTel());
        assertFalse(DataSource.getInstance().userId.isEmpty());
        assertEquals(4, ((ViewPager) main.get().findViewById(R.id.main_viewPager)).getAdapter().getCount());
    }

    @Test
    public void wrongPasswordShowsTheServiceMessage() {
        Harness.register("13800000002", "abc123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.tel_editText)).setText("13800000002");
        ((EditText) login.findViewById(R.id.password_editText)).setText("wrong1");
        login.findViewById(R.id.login_textView).performClick();
        Harness.until(() -> ShadowToast.getTextOfLatestToast() != null);
        // The expected text is whatever the service answers to the same wrong login, so the test
        // does not depend on the wording.
        assertEquals(Harness.call("login", java.util.Map.of("tel", "13800000002", "pass", "wrong1")).getString("resultmessage"),
                ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyPhoneIsRefusedBeforeAnyCall() {
        // No Harness.until here: the toast is read right after the click, which only works because
        // an empty phone is refused before any request.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_textView).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStoredUserOpensTheMainScreenDirectly() {
        Harness.register("13800000003", "abc123");
        // With a login stored beforehand, MainActivity goes straight to its pages without the
        // agreement box.
        Harness.login("13800000003", "abc123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Passes on either no dialog at all or a dialog without the agreement's yes button.
        assertTrue(Harness.latestDialog() == null || Harness.latestDialog().findViewById(R.id.yes_textView) == null);
        assertEquals("13800000003", DataSource.getInstance().userModel.getTel());
        assertEquals(4, ((ViewPager) main.findViewById(R.id.main_viewPager)).getAdapter().getCount());
    }
}
