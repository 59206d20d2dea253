/*
 * Lets the user withdraw from the balance held in DataSource's user model. On opening, the screen
 * shows the withdrawable amount. If the model has no WeChat binding flag, it offers to link a
 * WeChat account through the UMeng social SDK. Submitting checks the binding again, checks the
 * typed amount against the available figure and posts it to the withdrawal endpoint. On success it
 * refetches the user info, stores it in DataSource and shared preferences, and closes the screen.
 * Each request shows the shared loading indicator first, and a later callback hides it.
 */
package com.belvalia.ptuser.activity.person.wallet;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.base.BaseActivity;
import com.belvalia.ptuser.model.BaseModel;
import com.belvalia.ptuser.model.UserInfoModel;
import com.belvalia.ptuser.networking.ApiConstants;
import com.belvalia.ptuser.networking.DataSource;
import com.belvalia.ptuser.networking.HttpUtil;
import com.belvalia.ptuser.networking.KeyConstants;
import com.belvalia.ptuser.untils.MBProgressHUD;
import com.belvalia.ptuser.untils.XQLogger;

import java.util.HashMap;
import java.util.Map;

public class WithdrawalActivity extends BaseActivity {
    @BindView(R.id.sx_textView)
    TextView sx_textView;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.m_textView)
    TextView m_textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        // Built from the cached user model at creation time, so this text is not refreshed while
        // the screen stays open.
        m_textView.setText("可提现金额：" + DataSource.getInstance().userModel.getTixianjine() + "元");
        // Drops any stored WeChat authorization for this app before the binding prompt can start a
        // new one.
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
        bingWX();
    }

    private void bingWX() {
        // TextUtils.isEmpty treats both null and "" as not bound. After a successful bind in this
        // screen, the flag is "1" and the prompt is skipped.
        if (TextUtils.isEmpty(DataSource.getInstance().userModel.getIsbangding())) {
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("温馨提示")
                    .setContentText("提现需要绑定微信，是否前去绑定?")
                    .setCancelText("取消")
                    .setConfirmText("绑定")
                    .showCancelButton(true)
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    })
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            // This loading indicator is hidden by authListener in whichever of
                            // onComplete, onError or onCancel the SDK calls back.
                            MBProgressHUD.getInstance().showLoading(WithdrawalActivity.this);
                            // The WeChat user data comes back asynchronously in authListener, not
                            // as a return value.
                            UMShareAPI.get(WithdrawalActivity.this).getPlatformInfo(WithdrawalActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                        }
                    })
                    .show();
        }
    }

    @OnClick({R.id.all_textView, R.id.submit_textView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_textView:
                // Copies the available amount string unchanged, so submitting it passes the
                // greater-than check exactly at the limit.
                editText.setText(DataSource.getInstance().userModel.getTixianjine());
                break;
            case R.id.submit_textView:
                // The binding is checked again here because the user may have dismissed the prompt
                // shown on opening.
                if (TextUtils.isEmpty(DataSource.getInstance().userModel.getIsbangding())) {
                    bingWX();
                } else {
                    // A lone decimal point is no amount either.
                    if (editText.getText().toString().replace(".", "").length() == 0) {
                        MBProgressHUD.getInstance().MBHUDShow(this, "请输入要提现的金额!");
                    } else if (Float.valueOf(editText.getText().toString()) > Float.valueOf(DataSource.getInstance().userModel.getTixianjine())) {
                        MBProgressHUD.getInstance().MBHUDShow(this, "要提现的金额大于可提现金额!");
                    } else {
                        Map<String, String> params = new HashMap<>();
                        // The typed text is sent as entered, not the parsed number, so "05" goes
                        // out as "05".
                        params.put("jine", editText.getText().toString());
                        MBProgressHUD.getInstance().showLoading(this);
                        HttpUtil.getInstance().networking(ApiConstants.tixian, params, this, new HttpUtil.ValueCallBack() {
                            @Override
                            public void responseObject(String result, int resultStatus) {
                                if (resultStatus == HttpUtil.success_code) {
                                    JSONObject resultData = JSON.parseObject(result);
                                    BaseModel baseModel = JSON.toJavaObject(resultData, BaseModel.class);
                                    if (baseModel.resultstutas) {
                                        // The loading indicator stays up on this path.
                                        // getPersonInfo hides it when the user-info reply arrives.
                                        getPersonInfo();
                                    } else {
                                        MBProgressHUD.getInstance().dismissLoading();
                                        MBProgressHUD.getInstance().MBHUDShow(WithdrawalActivity.this, baseModel.resultmessage);
                                    }
                                } else {
                                    // A non-success status only hides the indicator and shows no
                                    // message.
                                    MBProgressHUD.getInstance().dismissLoading();
                                }
                            }
                        });
                    }
                }
                break;
        }
    }

    //MARK:获取信息
    private void getPersonInfo() {
        // Fetches the current user info with no parameters, right after a successful withdrawal,
        // so the balance the app holds matches the server.
        Map<String, String> params = new HashMap<>();
        HttpUtil.getInstance().networking(ApiConstants.getuserinfo, params, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String result, int resultStatus) {
                MBProgressHUD.getInstance().dismissLoading();
                if (resultStatus == HttpUtil.success_code) {
                    JSONObject resultData = JSON.parseObject(result);
                    BaseModel baseModel = JSON.toJavaObject(resultData, BaseModel.class);
                    if (baseModel.resultstutas) {
                        String resultStr = resultData.getString("result");
                        // The whole user model is replaced, including the binding flag, with the
                        // server's copy.
                        DataSource.getInstance().userModel = JSON.toJavaObject(JSON.parseObject(resultStr), UserInfoModel.class);
                        SharedPreferences sharedPreferences = getSharedPreferences(KeyConstants.MySharedPreference, Context.MODE_PRIVATE);
                        // The raw result string is saved under the same key as the in-memory
                        // model, so both copies agree.
                        sharedPreferences.edit().putString(KeyConstants.userInfo, resultStr).apply();
                        MBProgressHUD.getInstance().MBHUDShow(WithdrawalActivity.this, "提交成功，请耐心等待审核!");
                        // The screen closes only on success. On a server error the message shows
                        // and the user stays here.
                        finish();
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(WithdrawalActivity.this, baseModel.resultmessage);
                    }
                }
            }
        });
    }

    //MARK:友盟登录回调
    private UMAuthListener authListener = new UMAuthListener() {
        // authListener receives the outcome of the WeChat authorization started from the binding
        // prompt, and each of its callbacks except onStart hides the loading indicator.
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            XQLogger.d("XQ_log", "授权中...");
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> data) {
            MBProgressHUD.getInstance().dismissLoading();
            XQLogger.d("XQ_log", "data -- " + data);
            // type stays empty and nothing is sent for any platform other than WeChat.
            String type = "";
            if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
                type = "1";
                // Passes the unionid and openid entries of the returned map to the binding
                // request, with type "1".
                bindingNetwork(data.get("unionid"), type, data.get("openid"));
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            MBProgressHUD.getInstance().dismissLoading();
            MBProgressHUD.getInstance().MBHUDShow(WithdrawalActivity.this, "授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            MBProgressHUD.getInstance().dismissLoading();
            MBProgressHUD.getInstance().MBHUDShow(WithdrawalActivity.this, "已取消绑定");
        }
    };

    private void bindingNetwork(String unionid, String leixing, String openid) {// 此处的leixing 1 微信
        Map<String, String> params = new HashMap<>();
        params.put("leixing", leixing);
        params.put("unionid", unionid);
        params.put("openid", openid);

        // Shown again here because onComplete has just hidden the authorization indicator. The
        // response callback hides this one.
        MBProgressHUD.getInstance().showLoading(this);
        HttpUtil.getInstance().networking(ApiConstants.bangdingwx, params, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String result, int resultStatus) {
                MBProgressHUD.getInstance().dismissLoading();
                if (resultStatus == HttpUtil.success_code) {
                    JSONObject resultData = JSON.parseObject(result);
                    BaseModel baseModel = JSON.toJavaObject(resultData, BaseModel.class);
                    if (baseModel.resultstutas) {
                        // Only the in-memory model's flag is set, which is enough for later
                        // submits in this process to skip the prompt.
                        DataSource.getInstance().userModel.setIsbangding("1");
                        MBProgressHUD.getInstance().MBHUDShow(WithdrawalActivity.this, "绑定成功!");
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(WithdrawalActivity.this, baseModel.resultmessage);
                    }
                }
            }
        });
    }
}
