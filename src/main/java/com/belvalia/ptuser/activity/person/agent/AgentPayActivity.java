/*
 * Shows the agent fee, the deposit and their sum from the stored user, lets the user pick a
 * payment channel, and posts the choice to paydaili. The answer is handled by channel: the balance
 * counts as paid at once, WeChat gets a PayReq built from the returned fields, and Alipay runs
 * PayTask on a worker thread that posts its result to mHandler. WeChat's outcome arrives later as
 * a weChat_s broadcast, which is registered in onCreate and removed in onDestroy. Every path ends
 * in paid(), which finishes the activity only on success.
 */
package com.belvalia.ptuser.activity.person.agent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.belvalia.ptuser.untils.alipay.PayResult;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Pays the agent fee and the deposit of an approved application through paydaili, by WeChat,
 * Alipay or the balance. The screen closes once the payment went through.
 */
public class AgentPayActivity extends BaseActivity {
    ImageView wechat_imageView;
    ImageView alipay_imageView;
    ImageView yue_imageView;

    private String selItem = "1";//1=微信，2=支付宝，3=余额
    private String jine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_pay);
        setStatusBarColor(true);
        wechat_imageView = findViewById(R.id.wechat_imageView);
        alipay_imageView = findViewById(R.id.alipay_imageView);
        yue_imageView = findViewById(R.id.yue_imageView);
        UserInfoModel userModel = DataSource.getInstance().userModel;
        // Summed with BigDecimal, so a fee of 1000.00 and a deposit of 200.50 give exactly
        // 1200.50. The same total is the threshold for the balance check.
        jine = new BigDecimal(userModel.getDailijine()).add(new BigDecimal(userModel.getBaozhengjin())).toString();
        ((TextView) findViewById(R.id.fee_textView)).setText("¥" + userModel.getDailijine());
        ((TextView) findViewById(R.id.deposit_textView)).setText("¥" + userModel.getBaozhengjin());
        ((TextView) findViewById(R.id.money_textView)).setText("¥" + jine);
        ((TextView) findViewById(R.id.yue_textView)).setText("余额支付（¥" + userModel.getYue() + "）");

        // One listener serves the three channel rows and the submit button; onViewClicked
        // dispatches by view id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        for (int id : new int[]{R.id.wechat_layout, R.id.alipay_layout, R.id.yue_layout, R.id.submit_textView}) {
            findViewById(id).setOnClickListener(listener);
        }

        // The receiver is registered for the whole life of the screen, so the WeChat result is
        // still received while the WeChat app is in front.
        IntentFilter filter = new IntentFilter();
        filter.addAction(KeyConstants.weChat_s);
        registerReceiver(mBroadcastReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The Bool extra is compared to "yes"; any other value counts as a failed payment.
            if (intent.getAction().equals(KeyConstants.weChat_s)) {
                paid(intent.getStringExtra("Bool").equals("yes"));
            }
        }
    };

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wechat_layout:
                choose("1");
                break;
            case R.id.alipay_layout:
                choose("2");
                break;
            case R.id.yue_layout:
                // The balance can be chosen only when it covers the total. For example, a balance
                // of 800 against 1200.50 shows the shortfall message and keeps the current choice.
                if (Float.valueOf(DataSource.getInstance().userModel.getYue()) < Float.valueOf(jine)) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "账户余额不足");
                } else {
                    choose("3");
                }
                break;
            case R.id.submit_textView:
                submit();
                break;
        }
    }

    /**
     * Sets the selection and redraws all three ticks, so exactly one row shows as chosen.
     */
    private void choose(String item) {
        selItem = item;
        wechat_imageView.setImageDrawable(getDrawable(item.equals("1") ? R.drawable.choose : R.drawable.unchoose));
        alipay_imageView.setImageDrawable(getDrawable(item.equals("2") ? R.drawable.choose : R.drawable.unchoose));
        yue_imageView.setImageDrawable(getDrawable(item.equals("3") ? R.drawable.choose : R.drawable.unchoose));
    }

    /**
     * Only the channel goes into the request, and selItem defaults to "1", so submitting without a
     * tap pays by WeChat.
     */
    private void submit() {
        Map<String, String> map = new HashMap<>();
        map.put("type", selItem);
        MBProgressHUD.getInstance().showLoading(this);
        HttpUtil.getInstance().networking(ApiConstants.paydaili, map, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String result, int code) {
                MBProgressHUD.getInstance().dismissLoading();
                if (code == HttpUtil.success_code) {
                    JSONObject jsonObject = JSON.parseObject(result);
                    BaseModel model = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (model.resultstutas) {
                        // For the balance channel the successful response is the payment itself;
                        // the other two channels still need the client SDK step.
                        if (selItem.equals("3")) {
                            paid(true);
                        } else if (selItem.equals("1")) {
                            // WeChat's parameters are the result object of the response, mapped
                            // onto WxPayModel.
                            startWechatPay(JSON.toJavaObject(JSON.parseObject(jsonObject.getString("result")), WxPayModel.class));
                        } else if (selItem.equals("2")) {
                            // Alipay gets the signed order string from the newstr field of result.
                            pay((String) model.result.get("newstr"));
                        }
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(AgentPayActivity.this, model.resultmessage);
                    }
                }
            }
        });
    }

    /**
     * On failure the screen stays open, so the user can retry or choose another channel.
     */
    private void paid(boolean success) {
        if (success) {
            MBProgressHUD.getInstance().MBHUDShow(this, "支付成功!");
            finish();
        } else {
            MBProgressHUD.getInstance().MBHUDShow(this, "支付失败!");
        }
    }

    //微信支付
    private void startWechatPay(WxPayModel model) {
        // The app id is registered before sending. The payment result comes back later as the
        // weChat_s broadcast, not from sendReq.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, ApiConstants.WxPayAppId);
        msgApi.registerApp(ApiConstants.WxPayAppId);
        PayReq req = new PayReq();
        req.appId = ApiConstants.WxPayAppId;
        req.partnerId = model.partnerid;
        req.prepayId = model.prepayid;
        // Fixed package value the WeChat SDK expects for app payments.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = model.noncestr;
        req.timeStamp = model.timestamp;
        req.sign = model.sign;
        msgApi.sendReq(req);
    }

    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and paid() can touch the UI.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // resultStatus 9000 means paid
                paid(TextUtils.equals(payResult.getResultStatus(), "9000"));
            }
        }
    };

    //支付宝支付
    protected void pay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why it runs off the main
                // thread; passing true shows the SDK's loading UI.
                PayTask alipay = new PayTask(AgentPayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result map travels back to the main thread through mHandler.
                mHandler.sendMessage(msg);
            }
        };
        new Thread(payRunnable).start();
    }
}
