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
        // ARouter is set up once per JVM and keeps the application of that test; navigation()
        // without a context must start from this test's application.
        try {
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
            // A ButterKnife click turns clicks off until the main looper runs again; a test that
            // ends right after one must not leave them off for the next.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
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

    /** The last dialog shown that holds the view id (a loading box may have come after it), or null. */
    public static Dialog dialogWith(int id) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The next activity started from the application (ARouter's navigation() starts it a moment later). */
    public static android.content.Intent started() {
        android.content.Intent[] next = new android.content.Intent[1];
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Lays the list out and taps the row at position. */
    public static void clickRow(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Grants the picker's permissions; a JPEG as the picker hands it back: a content Uri of the androidx.core.content.FileProvider. */
    public static android.content.Intent photo() throws Exception {
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "photo.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(60, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // FileProvider keeps the roots of the first test's files directory for the whole run
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        android.net.Uri uri = androidx.core.content.FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), KeyConstants.providerTag, file);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return new android.content.Intent().setData(uri);
    }

    /** Width x height of the picture the service serves at url; Harness.photo() hands over 60x40. */
    public static String pictureSize(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(in);
            return image.getWidth() + "x" + image.getHeight();
        }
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
