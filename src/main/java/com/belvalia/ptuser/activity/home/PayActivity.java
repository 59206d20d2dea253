/*
 * Shows an amount and order number, lets the user pick WeChat Pay, Alipay or account balance, and
 * posts that choice with the order number to one of four endpoints chosen by type. The server
 * reply decides what follows: balance payment is finished at once, WeChat payment hands a signed
 * request to the WeChat SDK and learns the outcome by broadcast, and Alipay runs its SDK on a
 * worker thread and posts the result to a main-thread Handler. Each success path shows a message
 * and opens the main activity. selItem is shared between the clicks that set it and the reply
 * callback that reads it.
 */
package com.belvalia.ptuser.activity.home;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.belvalia.ptuser.model.WxPayModel;
import com.belvalia.ptuser.networking.ApiConstants;
import com.belvalia.ptuser.networking.DataSource;
import com.belvalia.ptuser.networking.HttpUtil;
import com.belvalia.ptuser.networking.KeyConstants;
import com.belvalia.ptuser.untils.MBProgressHUD;
import com.belvalia.ptuser.untils.XQLogger;
import com.belvalia.ptuser.untils.alipay.PayResult;
import com.belvalia.ptuser.routers.ActivityUrlConstant;

import java.util.HashMap;
import java.util.Map;

public class PayActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate; null before that call.
     */
    @BindView(R.id.wechat_imageView)
    ImageView wechat_imageView;
    @BindView(R.id.alipay_imageView)
    ImageView alipay_imageView;
    @BindView(R.id.yue_imageView)
    ImageView yue_imageView;
    @BindView(R.id.money_textView)
    TextView money_textView;
    @BindView(R.id.orderNumber_textView)
    TextView orderNumber_textView;
    @BindView(R.id.yue_textView)
    TextView yue_textView;
    @BindView(R.id.mem_layout)
    RelativeLayout mem_layout;

    /**
     * Also sent as the "type" request parameter on submit; starts as WeChat, matching its
     * initially chosen image.
     */
    private String selItem = "1";//1=微信，2=支付宝，3=余额
    /**
     * Payment amount as a string, set by ARouter injection; shown with a ¥ prefix and parsed as a
     * float when balance is picked.
     */
    String jine;
    /**
     * Order number from injection; displayed and sent with the submit request.
     */
    String ordernum;
    /**
     * Injection keeps 0 when the intent has no type extra, so a missing extra is treated as a
     * membership payment.
     */
    int type;//0-会员，1-取件，2-寄件，3-补差价


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Must run before the setText calls below, since jine and ordernum are only set by
        // injection; ButterKnife.bind must also precede them.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        money_textView.setText("¥" + jine);
        orderNumber_textView.setText(ordernum);
        // The balance is read from the shared user model once, at creation.
        yue_textView.setText("余额支付（¥" + DataSource.getInstance().userModel.getYue() + "）");

        //接收微信的广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(KeyConstants.weChat_s);
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerReceiver(mBroadcastReceiver, filter);

        // Membership payments hide mem_layout, the row that leads to the open-membership page.
        if (type == 0) {
            mem_layout.setVisibility(View.GONE);
        }
    }

    //创建broadcastReceiver
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the weChat_s action is handled; the "Bool" extra "yes" means success and any
            // other value is treated as failure.
            if (intent.getAction().equals(KeyConstants.weChat_s)) {
                String state = intent.getStringExtra("Bool");
                if (state.equals("yes")) {
                    MBProgressHUD.getInstance().MBHUDShow(PayActivity.this, "支付成功!");
                    ARouter.getInstance().build(ActivityUrlConstant.MainActivity).navigation();
                } else {
                    MBProgressHUD.getInstance().MBHUDShow(PayActivity.this, "支付失败!");
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消广播的注册
        unregisterReceiver(mBroadcastReceiver);
    }

    @OnClick({R.id.wechat_layout, R.id.alipay_layout, R.id.yue_layout, R.id.submit_textView, R.id.mem_layout})
    public void onViewClicked(View view) {
        // Every click bound by ButterKnife arrives here and is told apart by view id.
        switch (view.getId()) {
            case R.id.wechat_layout:
                selItem = "1";
                // Exactly one of the three check images shows the chosen drawable, mirroring
                // selItem.
                wechat_imageView.setImageDrawable(getDrawable(R.drawable.choose));
                alipay_imageView.setImageDrawable(getDrawable(R.drawable.unchoose));
                yue_imageView.setImageDrawable(getDrawable(R.drawable.unchoose));
                break;
            case R.id.alipay_layout:
                selItem = "2";
                wechat_imageView.setImageDrawable(getDrawable(R.drawable.unchoose));
                alipay_imageView.setImageDrawable(getDrawable(R.drawable.choose));
                yue_imageView.setImageDrawable(getDrawable(R.drawable.unchoose));
                break;
            case R.id.yue_layout:
                // Compares balance and amount as floats; with balance "12.5" and jine "20", 12.5 <
                // 20, so a message is shown and selItem keeps its previous value.
                if (Float.valueOf(DataSource.getInstance().userModel.getYue()) <
                        Float.valueOf(jine)) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "账户余额不足");
                } else {
                    selItem = "3";
                    wechat_imageView.setImageDrawable(getDrawable(R.drawable.unchoose));
                    alipay_imageView.setImageDrawable(getDrawable(R.drawable.unchoose));
                    yue_imageView.setImageDrawable(getDrawable(R.drawable.choose));
                }
                break;
            case R.id.mem_layout:
                // Closes this page before opening the membership page.
                finish();
                ARouter.getInstance().build(ActivityUrlConstant.OpenMemberActivity).navigation();
                break;
            case R.id.submit_textView:
                // The endpoint follows type; the request body is the same for all four.
                String url = "";
                if (type == 0) {
                    url = ApiConstants.payhuiyuan;
                } else if (type == 1) {
                    url = ApiConstants.payqujian;
                } else if (type == 2) {
                    url = ApiConstants.payjijian;
                } else if (type == 3) {
                    url = ApiConstants.paychajia;
                }
                // Only the chosen method and the order number are sent.
                Map map = new HashMap();
                map.put("type", selItem);
                map.put("ordernum", ordernum);
                // The loading indicator is dismissed first in the callback, whatever the response
                // code.
                MBProgressHUD.getInstance().showLoading(PayActivity.this);
                HttpUtil.getInstance().networking(url, map, this, new HttpUtil.ValueCallBack() {
                    @Override
                    public void responseObject(String responseBody, int responseCode) {
                        MBProgressHUD.getInstance().dismissLoading();
                        if (responseCode == HttpUtil.success_code) {
                            JSONObject jsonObject = JSON.parseObject(responseBody);
                            BaseModel model = JSON.toJavaObject(jsonObject, BaseModel.class);
                            // When resultstutas is false, the server's resultmessage is shown
                            // instead.
                            if (model.resultstutas) {
                                // Branches on selItem as it stands when the reply arrives.
                                if (selItem.equals("3")) {
                                    MBProgressHUD.getInstance().MBHUDShow(PayActivity.this, "支付成功!");
                                    ARouter.getInstance().build(ActivityUrlConstant.MainActivity).navigation();
                                } else if (selItem.equals("1")) {
                                    // For WeChat, the "result" field is read as a string, parsed
                                    // again as JSON and mapped onto WxPayModel.
                                    String resultString = jsonObject.getString("result");
                                    JSONObject resultObject = JSON.parseObject(resultString);
                                    WxPayModel wxPayModel = JSON.toJavaObject(resultObject, WxPayModel.class);
                                    startWechatPay(wxPayModel);
                                } else if (selItem.equals("2")) {
                                    // For Alipay, the order string comes from the "newstr" key of
                                    // the result map.
                                    String newstr = (String) model.result.get("newstr");
                                    pay(newstr);
                                }
                            } else {
                                MBProgressHUD.getInstance().MBHUDShow(PayActivity.this, model.resultmessage);
                            }
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    //微信支付
    private void startWechatPay(WxPayModel model) {
        // Creates the API with the app id and registers it before sending; this method returns
        // nothing, and the outcome reaches this activity only through the weChat_s receiver.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, ApiConstants.WxPayAppId);
        msgApi.registerApp(ApiConstants.WxPayAppId);
        PayReq req = new PayReq();
        req.appId = ApiConstants.WxPayAppId;
        req.partnerId = model.partnerid;
        req.prepayId = model.prepayid;
        // The fixed package value used by WeChat's app payment request; the other fields come from
        // the server reply.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = model.noncestr;
        req.timeStamp = model.timestamp;
        req.sign = model.sign;
        msgApi.sendReq(req);
    }

    //支付宝支付
    protected void pay(final String orderInfo) {
        // payV2 blocks until the user finishes paying, so it runs on a new thread, and its result
        // map is passed to mHandler for handling on the main thread; the true argument lets the
        // SDK show its own loading view.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                // Tags the message so handleMessage can tell the Alipay result from other
                // messages.
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付宝支付结果的消息标识
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created during field initialisation on the main thread, so it uses the main looper and
     * handleMessage can update the UI.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MBProgressHUD.getInstance().MBHUDShow(PayActivity.this, "支付成功!");
                        ARouter.getInstance().build(ActivityUrlConstant.MainActivity).navigation();
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(PayActivity.this, "支付失败!");
                    }
                    break;
                }
                default:
                    // Any other message is only logged.
                    XQLogger.d("XQ_log", "支付失败");
                    break;
            }
        }
    };
}
