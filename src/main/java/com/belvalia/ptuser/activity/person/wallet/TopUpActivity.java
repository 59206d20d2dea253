/*
 * Lets the user enter an amount, pick WeChat Pay or Alipay, and request a charge order from
 * chongzhi, with the amount sent as jine and the choice as leixing. The server response decides
 * the payment path. For WeChat, its result object becomes a PayReq sent through the WeChat SDK,
 * and the outcome returns later as a KeyConstants.weChat_s broadcast. For Alipay, the newstr
 * string is paid on a worker thread and the result is posted back to mHandler. Both paths end in
 * getPersonInfo, which reloads the user record into DataSource and SharedPreferences and closes
 * the screen.
 */
package com.belvalia.ptuser.activity.person.wallet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.base.BaseActivity;
import com.belvalia.ptuser.model.BaseModel;
import com.belvalia.ptuser.model.UserInfoModel;
import com.belvalia.ptuser.model.WxPayModel;
import com.belvalia.ptuser.networking.ApiConstants;
import com.belvalia.ptuser.networking.DataSource;
import com.belvalia.ptuser.networking.HttpUtil;
import com.belvalia.ptuser.networking.KeyConstants;
import com.belvalia.ptuser.untils.MBProgressHUD;
import com.belvalia.ptuser.untils.XQLogger;
import com.belvalia.ptuser.untils.alipay.PayResult;

import java.util.HashMap;
import java.util.Map;

public class TopUpActivity extends BaseActivity {
    @BindView(R.id.wechat_imageView)
    ImageView wechat_imageView;
    @BindView(R.id.alipay_imageView)
    ImageView alipay_imageView;
    @BindView(R.id.editText)
    EditText editText;
    //选择；1是微信，2是支付宝
    private String selItem = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_up);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(KeyConstants.weChat_s);
        // Registered here and unregistered in onDestroy, so the WeChat result is heard only while
        // this activity exists. The pair must stay balanced, because unregistering a receiver that
        // was never registered throws.
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
    }

    @OnClick({R.id.alipay_layout, R.id.wechat_layout, R.id.submit_textView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.alipay_layout:
                selItem = "2";
                // The current choice is shown only through the two check images. Each branch marks
                // its own image as chosen and the other as not.
                wechat_imageView.setImageDrawable(getDrawable(R.drawable.unchoose));
                alipay_imageView.setImageDrawable(getDrawable(R.drawable.choose));
                break;
            case R.id.wechat_layout:
                selItem = "1";
                wechat_imageView.setImageDrawable(getDrawable(R.drawable.choose));
                alipay_imageView.setImageDrawable(getDrawable(R.drawable.unchoose));
                break;
            case R.id.submit_textView:
                // Only an empty field is rejected here. Any other text is sent unchanged as jine,
                // with no further check on the amount before sending.
                if (editText.getText().toString().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(TopUpActivity.this, "请输入要充值的金额!");
                    return;
                }
                Map<String, String> parameters = new HashMap<>();
                parameters.put("jine", editText.getText().toString());
                parameters.put("leixing", selItem);
                MBProgressHUD.getInstance().showLoading(TopUpActivity.this);
                HttpUtil.getInstance().networking(ApiConstants.chongzhi, parameters, TopUpActivity.this, new HttpUtil.ValueCallBack() {
                    @Override
                    public void responseObject(String result, int code) {
                        MBProgressHUD.getInstance().dismissLoading();
                        if (code == HttpUtil.success_code) {
                            JSONObject jsonObject = JSON.parseObject(result);
                            BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                            if (baseModel.resultstutas) {
                                if (selItem.equals("1")) {
                                    // The WeChat order fields are parsed from the raw result
                                    // object into WxPayModel. The Alipay branch instead reads
                                    // newstr as an entry of BaseModel.result and casts it to
                                    // String.
                                    JSONObject resultObject = JSON.parseObject(jsonObject.getString("result"));
                                    WxPayModel wxPayModel = JSON.toJavaObject(resultObject, WxPayModel.class);
                                    startWechatPay(wxPayModel);
                                } else if (selItem.equals("2")) {
                                    pay((String) baseModel.result.get("newstr"));
                                }
                            } else {
                                MBProgressHUD.getInstance().MBHUDShow(TopUpActivity.this, baseModel.resultmessage);
                            }
                        }
                    }
                });
                break;
        }
    }

    /**
     * Handles the payment outcome broadcast under KeyConstants.weChat_s. A Bool extra equal to
     * "yes" counts as success and triggers the user refresh. Any other value only shows a failure
     * message.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //获取Action
            String action = intent.getAction();
            if (action.equals(KeyConstants.weChat_s)) {
                if (intent.getStringExtra("Bool").equals("yes")) {
                    MBProgressHUD.getInstance().MBHUDShow(TopUpActivity.this, "支付成功!");
                    getPersonInfo();
                } else {
                    MBProgressHUD.getInstance().MBHUDShow(TopUpActivity.this, "支付失败!");
                }
            }
        }
    };

    /**
     * Builds the WeChat Pay request from the WxPayModel fields in the server response, including
     * its sign. The app id comes from ApiConstants, and packageValue is the fixed "Sign=WXPay".
     * The outcome does not return here; it arrives through the broadcast handled by
     * mBroadcastReceiver.
     */
    private void startWechatPay(WxPayModel wxPayModel) {
        IWXAPI api = WXAPIFactory.createWXAPI(TopUpActivity.this, ApiConstants.WxPayAppId);
        api.registerApp(ApiConstants.WxPayAppId);
        PayReq req = new PayReq();
        req.appId = ApiConstants.WxPayAppId;
        req.partnerId = wxPayModel.partnerid;
        req.prepayId = wxPayModel.prepayid;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = wxPayModel.noncestr;
        req.timeStamp = wxPayModel.timestamp;
        req.sign = wxPayModel.sign;
        api.sendReq(req);
    }


    /**
     * Created with the activity on the main thread, so the Alipay result posted from the worker
     * thread in pay is handled on the UI thread. There it can show messages and start
     * getPersonInfo.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MBProgressHUD.getInstance().MBHUDShow(TopUpActivity.this, "支付成功!");
                        getPersonInfo();
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(TopUpActivity.this, "支付失败!");
                    }
                    break;
                }
                default:
                    XQLogger.d("XQ_log", "支付失败");
                    break;
            }
        }
    };
    private static final int SDK_PAY_FLAG = 1;

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map is
     * passed back through mHandler with what set to SDK_PAY_FLAG, which is the only case that
     * handler treats as a payment result.
     */
    protected void pay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(TopUpActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Reloads the user record after a successful payment so the new balance is in
     * DataSource.userModel and in the userInfo preference, then finishes the activity. If the
     * server reports failure, the screen stays open and shows the message.
     */
    private void getPersonInfo() {
        HashMap<String, String> parameters = new HashMap<>();
        MBProgressHUD.getInstance().showLoading(TopUpActivity.this);
        HttpUtil.getInstance().networking(ApiConstants.getuserinfo, parameters, TopUpActivity.this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String result, int code) {
                MBProgressHUD.getInstance().dismissLoading();
                if (code == HttpUtil.success_code) {
                    JSONObject jsonObject = JSON.parseObject(result);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (baseModel.resultstutas) {
                        String myJson = jsonObject.getString("result");
                        DataSource.getInstance().userModel = JSON.toJavaObject(JSON.parseObject(myJson), UserInfoModel.class);
                        SharedPreferences sp = getSharedPreferences(KeyConstants.MySharedPreference, MODE_PRIVATE);
                        // apply writes the preference in the background and does not block the
                        // callback before finish runs.
                        sp.edit().putString(KeyConstants.userInfo, myJson).apply();
                        finish();
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(TopUpActivity.this, baseModel.resultmessage);
                    }
                }
            }
        });
    }
}
