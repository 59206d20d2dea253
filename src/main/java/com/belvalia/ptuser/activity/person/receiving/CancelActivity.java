/*
 * Lets the user cancel one order. The screen reads the order number, type and state extras and may
 * show a notice taken from the cached user model. It then posts the typed reason to one of two
 * cancel endpoints. On success it broadcasts an order refresh and closes itself; when the server
 * rejects the request it shows the server's message and stays open.
 */
package com.belvalia.ptuser.activity.person.receiving;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.base.BaseActivity;
import com.belvalia.ptuser.model.BaseModel;
import com.belvalia.ptuser.networking.ApiConstants;
import com.belvalia.ptuser.networking.DataSource;
import com.belvalia.ptuser.networking.HttpUtil;
import com.belvalia.ptuser.networking.KeyConstants;
import com.belvalia.ptuser.networking.Methods;
import com.belvalia.ptuser.untils.MBProgressHUD;

import java.util.HashMap;
import java.util.Map;

public class CancelActivity extends BaseActivity {

    @BindView(R.id.editText)
    EditText editText;

    String ordernum;//订单号

    String type;//用来判断寄件取件

    String state;//为"1"时不弹出取消提示

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel);
        // Must run before the state check below, because this call is what fills ordernum, type
        // and state from the Intent extras.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        // A null or empty state counts as not "1", so the notice is shown when the extra is
        // absent.
        if (TextUtils.isEmpty(state) || !state.equals("1")) {
            new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText("温馨提示")
                    .setContentText(DataSource.getInstance().userModel.getQuxiaotishi())
                    .setConfirmText("确定")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                        }
                    })
                    .show();
        }
    }


    @OnClick({R.id.submit_textView})
    public void onViewClicked(View v) {
        Methods.getInstance().hideKeyBoard(v);
        if (v.getId() == R.id.submit_textView) {
            // Only an empty box is rejected; a reason made only of spaces has nonzero length and
            // is sent as typed.
            if (editText.getText().toString().length() == 0) {
                MBProgressHUD.getInstance().MBHUDShow(this, "请输入取消原因");
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("ordernum", ordernum);
                map.put("yuanyin", editText.getText().toString());
                MBProgressHUD.getInstance().showLoading(this);
                // A null or empty type selects the qujianquxiao endpoint; any other value, even
                // "0", selects jijianquxiao.
                HttpUtil.getInstance().networking(TextUtils.isEmpty(type) ? ApiConstants.qujianquxiao : ApiConstants.jijianquxiao, map, this, new HttpUtil.ValueCallBack() {
                    @Override
                    public void responseObject(String value, int code) {
                        // The spinner is closed before the code check so it never stays up after a
                        // failed call; a non-success code ends here with no message.
                        MBProgressHUD.getInstance().dismissLoading();
                        if (code == HttpUtil.success_code) {
                            JSONObject object = JSON.parseObject(value);
                            BaseModel baseModel = JSON.toJavaObject(object, BaseModel.class);
                            if (baseModel.resultstutas) {
                                // The refresh_order broadcast goes to every receiver registered
                                // for that action, and it is sent before this screen finishes.
                                Intent intent = new Intent(KeyConstants.refresh_order);
                                sendBroadcast(intent);
                                MBProgressHUD.getInstance().MBHUDShow(CancelActivity.this, "提交成功!");
                                finish();
                            } else {
                                MBProgressHUD.getInstance().MBHUDShow(CancelActivity.this, baseModel.resultmessage);
                            }
                        }
                    }
                });
            }

        }
    }
}
