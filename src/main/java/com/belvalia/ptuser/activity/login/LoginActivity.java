/*
 * Logs a user in by phone and password or by WeChat. On success it stores the user in DataSource
 * and in the shared preferences that MainActivity's restoreUser reads. Both ways end in
 * loginNetwork: phone login sends tel and pass to login, while WeChat first gets unionid and
 * openid from UMShareAPI and sends them to loginwx. A receiver, registered in onCreate and removed
 * in onDestroy, fills in a newly registered account on refresh_reg and repeats the WeChat login on
 * refresh_binding.
 */
package com.belvalia.ptuser.activity.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.activity.MainActivity;
import com.belvalia.ptuser.base.BaseActivity;
import com.belvalia.ptuser.model.BaseModel;
import com.belvalia.ptuser.model.UserInfoModel;
import com.belvalia.ptuser.networking.ApiConstants;
import com.belvalia.ptuser.networking.DataSource;
import com.belvalia.ptuser.networking.HttpUtil;
import com.belvalia.ptuser.networking.KeyConstants;
import com.belvalia.ptuser.untils.MBProgressHUD;
import com.belvalia.ptuser.routers.ActivityUrlConstant;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Login with phone and password, or with WeChat. A WeChat account with no user goes to RegActivity
 * to bind one.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText tel_editText;
    private EditText password_editText;
    /**
     * Kept from the last WeChat authorisation so wxLoginNetwork can be run again when the binding
     * broadcast arrives.
     */
    private String unionid;
    private String openid;

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the two actions added in onCreate reach this receiver, so the else branch
            // handles refresh_binding.
            if (intent.getAction().equals(KeyConstants.refresh_reg)) {
                // 注册成功，填入新账号
                tel_editText.setText(DataSource.getInstance().account);
                // The fields are only filled; the user still has to press login.
                password_editText.setText(DataSource.getInstance().password);
            } else {
                // 绑定成功，再次微信登录
                wxLoginNetwork();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        tel_editText = findViewById(R.id.tel_editText);
        password_editText = findViewById(R.id.password_editText);
        // All six clickable views share onClick, which switches on the view id.
        for (int id : new int[]{R.id.login_textView, R.id.reg_textView, R.id.forget_textView, R.id.wx_layout,
                R.id.xy_textView, R.id.zc_textView}) {
            findViewById(id).setOnClickListener(this);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(KeyConstants.refresh_reg);
        intentFilter.addAction(KeyConstants.refresh_binding);
        registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_textView:
                // The phone checks match ForgetActivity's: it must be non-empty and exactly 11
                // characters, while the password only has to be non-empty.
                if (tel_editText.getText().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请输入手机号");
                    return;
                }
                if (tel_editText.getText().length() != 11) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "手机号码不正确");
                    return;
                }
                if (password_editText.getText().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请输入密码");
                    return;
                }
                Map<String, String> map = new HashMap<String, String>();
                map.put("tel", tel_editText.getText().toString());
                map.put("pass", password_editText.getText().toString());
                loginNetwork(ApiConstants.login, map);
                break;
            case R.id.reg_textView:
                ARouter.getInstance().build(ActivityUrlConstant.RegActivity).navigation();
                break;
            case R.id.forget_textView:
                // isPerson false leaves the phone field editable on the reset screen.
                ARouter.getInstance().build(ActivityUrlConstant.ForgetActivity).withBoolean("isPerson", false).navigation();
                break;
            case R.id.wx_layout:
                // The loading box stays up until authListener reports complete, error or cancel,
                // each of which dismisses it.
                MBProgressHUD.getInstance().showLoading(this);
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.xy_textView:
                ARouter.getInstance().build(ActivityUrlConstant.WebActivity).withString("title", "用户协议").withString("url", ApiConstants.registeredUrl).navigation();
                break;
            case R.id.zc_textView:
                ARouter.getInstance().build(ActivityUrlConstant.WebActivity).withString("title", "隐私政策").withString("url", ApiConstants.policyUrl).navigation();
                break;
        }
    }

    private void wxLoginNetwork() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("unionid", unionid);
        map.put("openid", openid);
        loginNetwork(ApiConstants.loginwx, map);
    }

    /**
     * login and loginwx answer the user, with its userid. loginwx answers no userid for a WeChat
     * account that has no user yet.
     */
    private void loginNetwork(final String methodName, Map<String, String> map) {
        MBProgressHUD.getInstance().showLoading(this);
        HttpUtil.getInstance().networking(methodName, map, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                MBProgressHUD.getInstance().dismissLoading();
                if (code == HttpUtil.success_code) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel model = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (!model.resultstutas) {
                        MBProgressHUD.getInstance().MBHUDShow(LoginActivity.this, model.resultmessage);
                        return;
                    }
                    // result holds the user JSON; it is parsed here only for userid and kept as a
                    // string, to be saved and then parsed into UserInfoModel.
                    String userJson = jsonObject.getString("result");
                    String userId = JSON.parseObject(userJson).getString("userid");
                    // Only for loginwx: a missing or empty userid means no user is bound, so
                    // RegActivity opens with the unionid and this screen stays; the
                    // refresh_binding broadcast then retries. A phone login never takes this
                    // branch.
                    if (methodName.equals(ApiConstants.loginwx) && (userId == null || userId.length() == 0)) {
                        ARouter.getInstance().build(ActivityUrlConstant.RegActivity).withString("unionid", unionid).navigation();
                        return;
                    }
                    DataSource.getInstance().userId = userId;
                    DataSource.getInstance().userModel = JSON.parseObject(userJson, UserInfoModel.class);
                    // Saved under userId and userInfo, the two keys MainActivity needs both of to
                    // skip login; apply writes them in the background.
                    getSharedPreferences(KeyConstants.MySharedPreference, MODE_PRIVATE).edit()
                            .putString(KeyConstants.userId, userId)
                            .putString(KeyConstants.userInfo, userJson).apply();
                    HttpUtil.getInstance().isLogin = false;
                    // Sent after DataSource is updated, so any admin_login listener already sees
                    // the new user.
                    sendBroadcast(new Intent(KeyConstants.admin_login));
                    // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already below this screen
                    // and delivers onNewIntent to it; if none exists, a new one is created and its
                    // onCreate finds the saved user.
                    startActivity(new Intent(LoginActivity.this, MainActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    finish();
                }
            }
        });
    }

    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            MBProgressHUD.getInstance().dismissLoading();
            // Either value may be absent from the map; they are passed to loginwx as they come.
            unionid = data.get("unionid");
            openid = data.get("openid");
            wxLoginNetwork();
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            MBProgressHUD.getInstance().dismissLoading();
            MBProgressHUD.getInstance().MBHUDShow(LoginActivity.this, "授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            MBProgressHUD.getInstance().dismissLoading();
            MBProgressHUD.getInstance().MBHUDShow(LoginActivity.this, "已取消登录");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate, so the receiver does not outlive the screen.
        unregisterReceiver(mBroadcastReceiver);
    }
}
