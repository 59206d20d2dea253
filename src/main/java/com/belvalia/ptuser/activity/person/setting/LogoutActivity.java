/*
 * Deletes the signed-in account in two steps: a submit tap opens a warning dialog, and only its
 * confirm button calls logoutNetwork. That method sends zhuxiaotel with an empty parameter map.
 * When resultstutas is true, DataSource.cleanData clears the stored user, a confirmation shows and
 * the login route opens through ARouter. When it is false, the server's resultmessage is shown and
 * the user stays on this screen. Cancel only closes the dialog.
 */
package com.belvalia.ptuser.activity.person.setting;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.base.BaseActivity;
import com.belvalia.ptuser.model.BaseModel;
import com.belvalia.ptuser.networking.ApiConstants;
import com.belvalia.ptuser.networking.DataSource;
import com.belvalia.ptuser.networking.HttpUtil;
import com.belvalia.ptuser.untils.MBProgressHUD;
import com.belvalia.ptuser.routers.ActivityUrlConstant;
import com.cazaea.sweetalert.SweetAlertDialog;

import java.util.HashMap;

/**
 * Deregisters the account after a confirmation; the stored user is then cleared and login opens,
 * as on logout.
 */
public class LogoutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout);
        findViewById(R.id.submit_textView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap, so repeated taps each show a fresh
                // confirmation.
                new SweetAlertDialog(LogoutActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("温馨提示")
                        .setContentText("注销后账号将无法恢复，是否注销？")
                        .setCancelText("取消")
                        .setConfirmText("注销")
                        .showCancelButton(true)
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                            }
                        })
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                // The dialog is dismissed before the request, so it is gone by the
                                // time the loading indicator appears.
                                sDialog.dismiss();
                                logoutNetwork();
                            }
                        }).show();
            }
        });
    }

    private void logoutNetwork() {
        MBProgressHUD.getInstance().showLoading(this);
        // Nothing on this screen is sent with the request; the parameter map is empty.
        HttpUtil.getInstance().networking(ApiConstants.zhuxiaotel, new HashMap<String, String>(), this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String result, int code) {
                MBProgressHUD.getInstance().dismissLoading();
                if (code == HttpUtil.success_code) {
                    JSONObject jsonObject = JSON.parseObject(result);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (baseModel.resultstutas) {
                        // The stored user is cleared before navigating, so the login screen opens
                        // with no saved user.
                        DataSource.getInstance().cleanData(LogoutActivity.this);
                        MBProgressHUD.getInstance().MBHUDShow(LogoutActivity.this, "注销成功");
                        // This activity does not call finish() here; it only starts the login
                        // route.
                        ARouter.getInstance().build(ActivityUrlConstant.LoginActivity).navigation();
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(LogoutActivity.this, baseModel.resultmessage);
                    }
                }
            }
        });
    }
}
