/*
 * Logs JPush broadcast events by action and, when the user taps a notification, opens either the
 * login screen or the main screen depending on whether a user id is stored in DataSource.
 * onReceive compares the intent action with a fixed set of JPush action strings and reads the
 * matching extras. Only the notification-opened branch changes app state. printBundle turns a
 * Bundle's extras into text with one line per key and expands the JSON stored under the EXTRA key.
 */
package com.belvalia.ptuser.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.belvalia.ptuser.activity.MainActivity;
import com.belvalia.ptuser.activity.login.LoginActivity;
import com.belvalia.ptuser.networking.DataSource;
import com.belvalia.ptuser.untils.XQLogger;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageReceiver extends BroadcastReceiver {
    private static final String TAG = "baibaibai-Message";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Extras may be absent for some actions; a null Bundle makes the branches that read it
            // throw, and the catch below logs that exception.
            Bundle bundle = intent.getExtras();
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                XQLogger.d(TAG, "[MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                XQLogger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                XQLogger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                XQLogger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals((intent.getAction()))) {
                XQLogger.d(TAG, "[MyReceiver] 用户点击打开了通知");
                // TextUtils.isEmpty treats both null and an empty string as no logged-in user, so
                // either sends the tap to LoginActivity; both targets receive the notification's
                // extras unchanged.
                if (TextUtils.isEmpty(DataSource.getInstance().userId)) {
                    Intent intentM = new Intent(context, LoginActivity.class);
                    intentM.putExtras(bundle);
                    // NEW_TASK is needed because a receiver's Context is not an Activity;
                    // CLEAR_TOP removes activities above an existing instance of the target so
                    // that instance comes to the front.
                    intentM.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intentM);
                } else {
                    Intent intentM = new Intent(context, MainActivity.class);
                    intentM.putExtras(bundle);
                    intentM.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intentM);
                }
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                XQLogger.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                XQLogger.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                XQLogger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            // The exception is logged and not rethrown, so a malformed broadcast ends here.
            XQLogger.e(TAG, "error"+e);
        }


    }

    /**
     * 打印所有的 intent extra 数据
     */
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // This key and CONNECTION_CHANGE are read with typed getters; every other key except
            // EXTRA goes through the generic get in the last branch.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or missing EXTRA adds nothing to the output, and the loop moves on to
                // the next key.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    XQLogger.i(TAG, "This message has no Extra data");
                    continue;
                }
                try {
                    // Each top-level JSON key becomes its own line; for {"a":1,"b":"x"} this
                    // appends "key:cn.jpush.android.EXTRA, value: [a - 1]" and "... [b - x]". A
                    // parse failure is logged and the loop continues with the remaining keys.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    XQLogger.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        // Each entry begins with a newline, so an empty Bundle gives an empty string.
        return sb.toString();
    }

}
