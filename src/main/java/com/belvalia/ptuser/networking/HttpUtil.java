/*
 * Sends each networking request as a SOAP 1.1 call on a new background thread and hands the reply
 * text to a ValueCallBack on the activity's UI thread. The caller's params become request
 * properties, followed by userid and, for getuserinfo with a logged-in user, a registrationId.
 * State 200 means a reply arrived, even if its JSON reports failure; exceptions from the call or
 * from reading the reply give state 500 with the error text. A disabled-account or
 * logged-in-elsewhere reply also clears the session and opens the login screen.
 */
package com.belvalia.ptuser.networking;

import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.belvalia.ptuser.activity.MyApplication;
import com.belvalia.ptuser.model.BaseModel;
import com.belvalia.ptuser.untils.MBProgressHUD;
import com.belvalia.ptuser.untils.XQLogger;
import com.belvalia.ptuser.routers.ActivityUrlConstant;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class HttpUtil {
    public static final int success_code = 200;
    public static final int failed_code = 500;
    private static HttpUtil instance;
    /**
     * Set to true once a disabled-account or other-device reply has opened the login screen, so
     * later such replies do not open it again until other code resets the flag.
     */
    public Boolean isLogin = false;

    private HttpUtil() {
    }

    public static HttpUtil getInstance() {
        if (instance == null) {
            instance = new HttpUtil();
        }
        return instance;
    }

    /**
     * params must not be null, since its keys are read for the log line before anything else; its
     * values go into the request unconverted.
     */
    public void networking(final String methodName, Map params, final Activity activity, final ValueCallBack valueCallBack) {
        XQLogger.d("XQ_log", "接口名：" + methodName + " -- 传参：" + params.keySet() + " 用户id " + DataSource.getInstance().userId);
        final HttpTransportSE httpSE = new HttpTransportSE(ApiConstants.ApiUrl);
        SoapObject so = new SoapObject(ApiConstants.NAME_SAPCE, methodName);

        // 设置请求参数
        Iterator<String> iterator = params.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // Properties keep the map's iteration order, and a userid key in params is not
            // replaced by the one added below, so both are sent.
            so.addProperty(key, params.get(key));
        }

        // 判断用户是否登录，添加用户id
        String userId = DataSource.getInstance().userId;
        // An empty userId counts as logged out, but the userid property is still sent with an
        // empty value, so every request carries it.
        if (userId.length() > 0) {
            so.addProperty("userid", DataSource.getInstance().userId);

            if (methodName.equals(ApiConstants.getuserinfo)) {
                // 设备推送标识
                String clientid = TextUtils.isEmpty(MyApplication.registrationId) ? "" : MyApplication.registrationId;
                so.addProperty("registrationId", clientid);
            }
        } else {
            so.addProperty("userid", "");
        }

        // msg only holds the result code and text for the callbacks; it is not sent to a Handler
        // here.
        final Message msg = Message.obtain();
        SoapSerializationEnvelope soapserial = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapserial.bodyOut = so;
        soapserial.dotNet = true;

        // 执行接口请求
        new Thread() {
            @Override
            public void run() {
                try {
                    // 调用web服务
                    httpSE.call(ApiConstants.NAME_SAPCE + methodName, soapserial);

                    // 获取返回的数据
                    final SoapPrimitive response = (SoapPrimitive) soapserial.getResponse();

                    // 给Message对象赋值
                    msg.what = success_code;
                    // A reply that is missing or is not a single primitive fails the cast above
                    // and goes to the catch branch with state 500 instead.
                    msg.obj = response.toString();

                    // 更新UI组件的操作放到runOnUiThread()这个方法里
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The indented copy is for the log only; a reply that is not a
                                // JSON object just skips this log line.
                                XQLogger.d("XQ_log", "请求结果：" + new JSONObject(response.toString()).toString(1));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            BaseModel model = JSON.toJavaObject(JSON.parseObject((String) msg.obj), BaseModel.class);
                            if (!model.resultstutas) {
                                // Only these two messages end the session; other failure messages
                                // are passed to the callback with nothing cleared.
                                if (!TextUtils.isEmpty(model.resultmessage) && (model.resultmessage.contains("账号已被禁用") || model.resultmessage.contains("账号已在其他设备登录"))) {
                                     DataSource.getInstance().cleanData(activity);
                                        if (!isLogin) {
                                            isLogin = true;
                                            ARouter.getInstance().build(ActivityUrlConstant.LoginActivity).navigation();
                                        }
                                    }
                            }
                            // Runs for every reply, including the two session-ending ones, so
                            // callers must check the status inside the reply rather than rely on
                            // the state code.
                            valueCallBack.responseObject((String) msg.obj, msg.what);
                        }
                    });
                } catch (final Exception e) {
                    // Reached for transport errors and unexpected reply types; the error text is
                    // shown to the user and also passed to the callback as the response.
                    MBProgressHUD.getInstance().dismissLoading();
                    // 给Message对象赋值
                    msg.what = failed_code;
                    msg.obj = e.toString();
                    XQLogger.d("XQ_log", "请求失败：" + msg.obj);

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MBProgressHUD.getInstance().MBHUDShow(activity, e.toString());
                            valueCallBack.responseObject (e.toString(), msg.what);
                        }
                    });

                    e.printStackTrace();
                }
            }
        }.start();
    }


    public interface ValueCallBack {
        void responseObject(String response, int state);
    }

}
