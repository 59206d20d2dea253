/*
 * Builds the settings list from LocalData and maps each tapped row position to a fixed action:
 * opening other screens through ARouter, dialing the support number, or linking and unlinking
 * WeChat. Binding runs as a chain. selItem starts a UMeng WeChat platform-info request,
 * authListener receives the openid and unionid, and bindingNetwork posts them to the server.
 * Binding and unbinding both write the isbangding flag on the shared
 * DataSource.getInstance().userModel and then refresh the adapter. A separate logout button clears
 * the stored data and routes to the login screen.
 */
package com.belvalia.ptuser.activity.person.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.adapter.SettingAdapter;
import com.belvalia.ptuser.base.BaseActivity;
import com.belvalia.ptuser.model.BaseModel;
import com.belvalia.ptuser.networking.ApiConstants;
import com.belvalia.ptuser.networking.DataSource;
import com.belvalia.ptuser.networking.HttpUtil;
import com.belvalia.ptuser.networking.LocalData;
import com.belvalia.ptuser.untils.MBProgressHUD;
import com.belvalia.ptuser.untils.NoScrLinearLayoutManager;
import com.belvalia.ptuser.untils.XQLogger;
import com.belvalia.ptuser.routers.ActivityUrlConstant;

import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseActivity {

    /**
     * Set in onCreate. The bind and unbind callbacks call notifyDataSetChanged on it, so it must
     * exist before any of those requests start.
     */
    SettingAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Injection and binding run right after setContentView because ButterKnife looks up
        // recyclerView in the inflated layout, and a required view that is not found makes the
        // binding fail.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        NoScrLinearLayoutManager layoutManager = new NoScrLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SettingAdapter();
        recyclerView.setAdapter(adapter);
        // Row order in this data must match the position numbers tested in selItem. Inserting a
        // row into getSettingData shifts every branch after it.
        adapter.setNewData(LocalData.getInstance().getSettingData());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selItem(position);
            }
        });
        // Clears any WeChat authorization held by UMeng each time this screen is created, so a
        // later bind tap through getPlatformInfo starts a new authorization.
        UMShareAPI.get(this).deleteOauth(SettingActivity.this, SHARE_MEDIA.WEIXIN, null);
    }

    /**
     * Dispatches by list position, not by row content. Positions 0 to 8 each map to one action,
     * and any other position does nothing. For example, tapping the fourth row (position 3) runs
     * the WeChat bind or unbind flow.
     */
    private void selItem(int item) {
        if (item == 0) {
            ARouter.getInstance().build(ActivityUrlConstant.ComplaintListActivity).navigation();
        } else if (item == 1) {
            ARouter.getInstance().build(ActivityUrlConstant.FeedbackListActivity).navigation();
        } else if (item == 2) {
            ARouter.getInstance().build(ActivityUrlConstant.ForgetActivity).withBoolean("isPerson", true).navigation();
        } else if (item == 3) {
            // TextUtils.isEmpty treats both null and "" as empty, and either means no WeChat
            // account is linked, so the tap starts binding. Any non-empty value leads to the
            // unbind confirmation instead.
            if (TextUtils.isEmpty(DataSource.getInstance().userModel.getIsbangding())) {
                // This loading indicator is dismissed in authListener's onComplete, onError and
                // onCancel, but not in onStart.
                MBProgressHUD.getInstance().showLoading(SettingActivity.this);
                UMShareAPI.get(SettingActivity.this).getPlatformInfo(SettingActivity.this, SHARE_MEDIA.WEIXIN, authListener);
            } else {
                new SweetAlertDialog(SettingActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("温馨提示")
                        .setContentText("是否要解绑微信?")
                        .setCancelText("取消")
                        .setConfirmText("解绑")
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
                                sDialog.dismiss();
                                // Runs only after the user confirms. The dialog is dismissed
                                // before the request so the loading indicator from
                                // unbindingNetwork is not hidden behind it.
                                unbindingNetwork("1");
                            }
                        }).show();
            }
        } else if (item == 4) {
            // Guards against an empty or null kefutel, so the dialer is never opened with a bare
            // "tel:" URI. The user sees a message instead.
            if (TextUtils.isEmpty(DataSource.getInstance().userModel.getKefutel())) {
                MBProgressHUD.getInstance().MBHUDShow(SettingActivity.this, "客服联系方式为空");
                return;
            }
            // ACTION_DIAL opens the dialer with the number filled in and needs no call permission.
            // The user still places the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + DataSource.getInstance().userModel.getKefutel());
            intent.setData(data);
            startActivity(intent);
        } else if (item == 5) {
            // Positions 5 to 7 all open the same WebActivity route. They differ only in the title
            // extra and in which ApiConstants URL is passed as url.
            ARouter.getInstance().build(ActivityUrlConstant.WebActivity).withString("title", "关于平台").withString("url", ApiConstants.aboutUrl).navigation();
        } else if (item == 6) {
            ARouter.getInstance().build(ActivityUrlConstant.WebActivity).withString("title", "用户协议").withString("url", ApiConstants.registeredUrl).navigation();
        } else if (item == 7) {
            ARouter.getInstance().build(ActivityUrlConstant.WebActivity).withString("title", "隐私政策").withString("url", ApiConstants.policyUrl).navigation();
        } else if (item == 8) {
            ARouter.getInstance().build(ActivityUrlConstant.LogoutActivity).navigation();
        }
    }

    /**
     * Only dropOut_textView is routed here. The generated binding wraps it in a debouncing
     * listener, so rapid repeat taps do not stack several dialogs.
     */
    @OnClick({R.id.dropOut_textView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dropOut_textView:
                new SweetAlertDialog(SettingActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("温馨提示")
                        .setContentText("是否退出登录？")
                        .setCancelText("取消")
                        .setConfirmText("确定")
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
                                sDialog.dismiss();
                                // Stored data is cleared through DataSource.cleanData before the
                                // login route is built, so the login screen is reached only after
                                // the old data has been removed.
                                DataSource.getInstance().cleanData(SettingActivity.this);
                                ARouter.getInstance().build(ActivityUrlConstant.LoginActivity).navigation();
                            }
                        }).show();
                break;
        }
    }

    /**
     * Sends the WeChat identifiers collected by authListener to bangdingwx, with leixing. The body
     * is parsed only when the response code equals HttpUtil.success_code; on any other code only
     * the loading indicator is dismissed. When resultstutas is true, isbangding becomes "1", which
     * sends the next tap on position 3 in selItem to the unbind dialog.
     */
    private void bindingNetwork(String unionid, String leixing, String openid) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("leixing", leixing);
        parameters.put("unionid", unionid);
        parameters.put("openid", openid);
        MBProgressHUD.getInstance().showLoading(SettingActivity.this);
        HttpUtil.getInstance().networking(ApiConstants.bangdingwx, parameters, SettingActivity.this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String result, int code) {
                MBProgressHUD.getInstance().dismissLoading();
                if (code == HttpUtil.success_code) {
                    JSONObject jsonObject = JSON.parseObject(result);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (baseModel.resultstutas) {
                        DataSource.getInstance().userModel.setIsbangding("1");
                        adapter.notifyDataSetChanged();
                        MBProgressHUD.getInstance().MBHUDShow(SettingActivity.this, "绑定成功!");
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(SettingActivity.this, baseModel.resultmessage);
                    }
                }
            }
        });
    }

    /**
     * Mirrors bindingNetwork against zhuxiaowx. On success isbangding is set to the empty string,
     * so TextUtils.isEmpty in selItem sends the next tap back into the bind flow.
     */
    private void unbindingNetwork(String leixing) {
        HashMap<String, String> parameters = new HashMap<>();
        MBProgressHUD.getInstance().showLoading(SettingActivity.this);
        HttpUtil.getInstance().networking(ApiConstants.zhuxiaowx, parameters, SettingActivity.this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String result, int code) {
                MBProgressHUD.getInstance().dismissLoading();
                if (code == HttpUtil.success_code) {
                    JSONObject jsonObject = JSON.parseObject(result);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (baseModel.resultstutas) {
                        DataSource.getInstance().userModel.setIsbangding("");
                        adapter.notifyDataSetChanged();
                        MBProgressHUD.getInstance().MBHUDShow(SettingActivity.this, "解绑成功!");
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(SettingActivity.this, baseModel.resultmessage);
                    }
                }
            }
        });
    }

    /**
     * Receives the result of the getPlatformInfo call made in selItem. The three terminal
     * callbacks dismiss the loading indicator started there, and only onComplete for WEIXIN goes
     * on to bindingNetwork.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            XQLogger.d("XQ_log", "授权中...");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            MBProgressHUD.getInstance().dismissLoading();
            XQLogger.d("XQ_log", "data -- " + data);
            if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                // unionid and openid are read from the returned map by key. If a key is absent,
                // Map.get returns null and that null goes into the request parameters.
                bindingNetwork(data.get("unionid"), "1", data.get("openid"));
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            MBProgressHUD.getInstance().dismissLoading();
            MBProgressHUD.getInstance().MBHUDShow(SettingActivity.this, "授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            MBProgressHUD.getInstance().dismissLoading();
            MBProgressHUD.getInstance().MBHUDShow(SettingActivity.this, "已取消绑定");
        }
    };
}
