/*
 * One click handler serves two buttons. The code button asks sendcode to send a code to the
 * entered phone, and submit sends phone, code and new password to updatepass. Both buttons pass
 * the same phone check first. network then parses the BaseModel reply, and only a successful
 * sendcode starts the 60-second countdown that disables the code button. When opened with isPerson
 * true, the phone field is filled from DataSource's user and locked.
 */
package com.belvalia.ptuser.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.base.BaseActivity;
import com.belvalia.ptuser.model.BaseModel;
import com.belvalia.ptuser.networking.ApiConstants;
import com.belvalia.ptuser.networking.DataSource;
import com.belvalia.ptuser.networking.HttpUtil;
import com.belvalia.ptuser.untils.MBProgressHUD;
import com.belvalia.ptuser.untils.MyCountDownTimer;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets a new password with a code sent to the phone (sendcode type 2). Opened from settings with
 * isPerson true, it changes the password of the user's own phone, which cannot be edited.
 */
public class ForgetActivity extends BaseActivity implements View.OnClickListener {

    private EditText tel_editText;
    private EditText code_editText;
    private EditText password_editText;
    private TextView code_textView;
    /**
     * Created in onCreate and cancelled in onDestroy, so its ticks stop once the screen is gone.
     */
    private MyCountDownTimer myCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        tel_editText = findViewById(R.id.tel_editText);
        code_editText = findViewById(R.id.code_editText);
        password_editText = findViewById(R.id.password_editText);
        code_textView = findViewById(R.id.code_textView);
        code_textView.setOnClickListener(this);
        findViewById(R.id.submit_textView).setOnClickListener(this);

        if (getIntent().getBooleanExtra("isPerson", false)) {
            ((TextView) findViewById(R.id.title_nav)).setText("修改密码");
            tel_editText.setText(DataSource.getInstance().userModel.getTel());
            tel_editText.setEnabled(false);
        }

        // 60000 ms in 1000 ms steps; each tick shows the whole seconds left, e.g. 42000 ms left
        // shows 42s.
        myCountDownTimer = new MyCountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Disabled on every tick, so another code cannot be requested until onFinish
                // re-enables the button.
                code_textView.setEnabled(false);
                code_textView.setText(millisUntilFinished / 1000 + "s");
            }

            public void onFinish() {
                code_textView.setEnabled(true);
                code_textView.setText("重新获取");
            }
        };
    }

    @Override
    public void onClick(View view) {
        // Runs for both buttons before anything else: an empty phone, or one whose length is not
        // 11 characters, stops with a toast.
        if (tel_editText.getText().length() == 0) {
            MBProgressHUD.getInstance().MBHUDShow(this, "请输入手机号");
            return;
        }
        if (tel_editText.getText().length() != 11) {
            MBProgressHUD.getInstance().MBHUDShow(this, "手机号码不正确");
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("tel", tel_editText.getText().toString());
        // The code request needs only the phone and type 2; the code and password checks below
        // apply to submit only.
        if (view.getId() == R.id.code_textView) {
            map.put("type", "2");
            network(ApiConstants.sendcode, map);
            return;
        }
        if (code_editText.getText().length() == 0) {
            MBProgressHUD.getInstance().MBHUDShow(this, "请输入验证码");
            return;
        }
        // The password must be 6 to 18 characters inclusive; e.g. 5 or 19 characters are refused.
        if (password_editText.getText().length() < 6) {
            MBProgressHUD.getInstance().MBHUDShow(this, "密码位数不能少于6位");
            return;
        }
        if (password_editText.getText().length() > 18) {
            MBProgressHUD.getInstance().MBHUDShow(this, "密码位数不能大于18位");
            return;
        }
        map.put("code", code_editText.getText().toString());
        map.put("pass", password_editText.getText().toString());
        network(ApiConstants.updatepass, map);
    }

    /**
     * A sent code starts the countdown; a changed password closes the screen.
     */
    private void network(final String methodName, Map<String, String> map) {
        MBProgressHUD.getInstance().showLoading(this);
        HttpUtil.getInstance().networking(methodName, map, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                MBProgressHUD.getInstance().dismissLoading();
                // Replies with any other code are not handled here; the loading box is already
                // dismissed.
                if (code == HttpUtil.success_code) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel model = JSON.toJavaObject(jsonObject, BaseModel.class);
                    // resultstutas false means the service refused; its resultmessage is shown,
                    // the countdown does not start and the screen stays open.
                    if (!model.resultstutas) {
                        MBProgressHUD.getInstance().MBHUDShow(ForgetActivity.this, model.resultmessage);
                    } else if (methodName.equals(ApiConstants.sendcode)) {
                        myCountDownTimer.timerStart(true);
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(ForgetActivity.this, "修改成功");
                        finish();
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myCountDownTimer.cancel();
    }
}
