package com.belvalia.ptuser;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalia.ptuser.networking.ApiConstants;
import com.belvalia.ptuser.networking.DataSource;
import com.belvalia.ptuser.networking.HttpUtil;
import com.belvalia.ptuser.networking.KeyConstants;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.function.BooleanSupplier;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import server.SoapServer;

/**
 * Test support: the web service replacement on this machine, waiting for its answers on the
 * main looper, and reading screens back.
 */
public class Harness {
    public static SoapServer server;

    /** Starts the service once, points the app at it and forgets any user of an earlier test. */
    public static void start() {
        if (server == null) {
            try {
                server = SoapServer.start(0);
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        }
        String base = "http://127.0.0.1:" + server.getPort() + "/";
        ApiConstants.ApiUrl = server.url();
        ApiConstants.aboutUrl = base + "xieyi.aspx?id=1";
        ApiConstants.registeredUrl = base + "xieyi.aspx?id=2";
        ApiConstants.policyUrl = base + "xieyi.aspx?id=3";
        ApiConstants.applyUrl = base + "xieyi.aspx?id=4";
        DataSource.getInstance().userId = "";
        DataSource.getInstance().userModel = null;
        HttpUtil.getInstance().isLogin = false;
    }

    /** Runs the main looper until the condition holds. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Calls the service directly, as the app does, for setting up a test. */
    public static JSONObject call(String method, Map<String, String> params) {
        try {
            SoapObject so = new SoapObject(ApiConstants.NAME_SAPCE, method);
            for (Map.Entry<String, String> e : params.entrySet()) {
                so.addProperty(e.getKey(), e.getValue());
            }
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.bodyOut = so;
            envelope.dotNet = true;
            new HttpTransportSE(ApiConstants.ApiUrl).call(ApiConstants.NAME_SAPCE + method, envelope);
            return JSON.parseObject(((SoapPrimitive) envelope.getResponse()).toString());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Registers a user through the service with the code it sent, and returns its phone. */
    public static String register(String tel, String pass) {
        call(ApiConstants.sendcode, Map.of("tel", tel, "type", "1"));
        JSONObject reg = call(ApiConstants.userreg, Map.of("tel", tel, "pass", pass, "code", server.sentCode(tel, "1"),
                "sheng", "32", "shi", "3203", "qu", "320312", "zhen", "320312101", "cun", "320312101001", "dizhi", "江苏省徐州市铜山区柳泉镇柳泉村"));
        if (!reg.getBooleanValue("resultstutas")) {
            fail(reg.getString("resultmessage"));
        }
        return tel;
    }

    /** Logs the user in through the service and stores it as LoginActivity does. */
    public static void login(String tel, String pass) {
        JSONObject login = call(ApiConstants.login, Map.of("tel", tel, "pass", pass));
        String userJson = login.getString("result");
        RuntimeEnvironment.getApplication().getSharedPreferences(KeyConstants.MySharedPreference, Context.MODE_PRIVATE).edit()
                .putString(KeyConstants.xieyi, "xieyi")
                .putString(KeyConstants.userId, JSON.parseObject(userJson).getString("userid"))
                .putString(KeyConstants.userInfo, userJson).commit();
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** All texts shown under a view, in order. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }
}
