/*
 * Registers a new account, or binds one when opened with a unionid, from a form of area, phone,
 * SMS code and password. onCreate injects the unionid extra, binds the views and prepares the
 * resend countdown. onViewClicked handles every tap, validating input before posting to the
 * send-code endpoint or the user registration endpoint through HttpUtil. The countdown timer is
 * shared by the send-code callback, which starts it, and onDestroy, which cancels it.
 * initCountDownTimer uses MyCountDownTimer's static state to resume a countdown left from an
 * earlier visit. On success the screen broadcasts a refresh action and finishes.
 */
package com.belvalia.ptuser.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.base.BaseActivity;
import com.belvalia.ptuser.model.BaseModel;
import com.belvalia.ptuser.networking.ApiConstants;
import com.belvalia.ptuser.networking.DataSource;
import com.belvalia.ptuser.networking.HttpUtil;
import com.belvalia.ptuser.networking.KeyConstants;
import com.belvalia.ptuser.untils.MBProgressHUD;
import com.belvalia.ptuser.untils.MyCountDownTimer;
import com.belvalia.ptuser.untils.box.AreaBox;
import com.belvalia.ptuser.routers.ActivityUrlConstant;

import java.util.HashMap;
import java.util.Map;

public class RegActivity extends BaseActivity {

    /**
     * Filled by ARouter injection from the intent extra. An empty or null value means plain
     * registration; any other value switches the screen into binding mode.
     */
    @Autowired(name = "unionid")
    String unionid = "";

    @BindView(R.id.area_textView)
    TextView area_textView;
    @BindView(R.id.tel_editText)
    EditText tel_editText;
    @BindView(R.id.code_editText)
    EditText code_editText;
    @BindView(R.id.password_editText)
    EditText password_editText;
    @BindView(R.id.code_textView)
    TextView code_textView;
    private MyCountDownTimer myCountDownTimer;

    @BindView(R.id.check_imageView)
    ImageView check_imageView;
    @BindView(R.id.reg_textView)
    TextView reg_textView;

    /**
     * Toggled by the check_layout tap; registration is refused until it is true.
     */
    private Boolean isAgree = false;
    /**
     * sheng starts as an empty string so the area check before registering can call length()
     * before any area is picked. The other parts stay null until the AreaBox listener sets them.
     */
    private String sheng = "";
    private String shi;
    private String qu;
    private String zhen;
    private String cun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg);
        // Injection must come before the unionid check below, and view binding must come before
        // any use of reg_textView or code_textView.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        // Called after binding because a resumed countdown ticks straight into code_textView.
        initCountDownTimer();

        // getStringExtra yields null when the extra is absent. TextUtils.isEmpty treats null and
        // empty alike, so either case keeps the registration wording.
        if (!TextUtils.isEmpty(unionid)) {
            TextView textView = (TextView) this.findViewById(R.id.title_nav);
            textView.setText("绑定");
            reg_textView.setText("立即绑定");
        }
    }

    @OnClick({R.id.area_layout, R.id.code_textView, R.id.reg_textView, R.id.check_layout, R.id.xy_textView,
            R.id.zc_textView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.area_layout:
                // Each tap builds a fresh AreaBox. Its listener copies the chosen parts into the
                // fields and puts the full text dizhi into area_textView, which is later sent as
                // dizhi.
                AreaBox box = new AreaBox();
                box.areaShow(this);
                box.setListener(new AreaBox.onListener() {
                    @Override
                    public void onListener(String sheng, String shi, String qu, String zhen, String cun, String dizhi) {
                        area_textView.setText(dizhi);
                        RegActivity.this.sheng = sheng;
                        RegActivity.this.shi = shi;
                        RegActivity.this.qu = qu;
                        RegActivity.this.zhen = zhen;
                        RegActivity.this.cun = cun;
                    }
                });
                break;
            case R.id.code_textView:
                // Only the length is checked: an empty field, or any length other than 11, is
                // rejected before the code request, so a 10-character number never reaches the
                // server.
                if (tel_editText.getText().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请输入手机号");
                    return;
                }
                if (tel_editText.getText().length() != 11) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "手机号码不正确");
                    return;
                }
                codeNetwork();
                break;
            case R.id.check_layout:
                // Flips the flag and swaps the checkbox image to match.
                isAgree = !isAgree;
                check_imageView.setImageDrawable(getDrawable(isAgree ? R.drawable.choose : R.drawable.unchoose));
                break;
            case R.id.xy_textView:
                ARouter.getInstance().build(ActivityUrlConstant.WebActivity).withString("title", "用户协议").withString("url", ApiConstants.registeredUrl).navigation();
                break;
            case R.id.zc_textView:
                ARouter.getInstance().build(ActivityUrlConstant.WebActivity).withString("title", "隐私政策").withString("url", ApiConstants.policyUrl).navigation();
                break;
            case R.id.reg_textView:
                // Checks run in a fixed order and stop at the first failure with a prompt:
                // agreement, area, phone present and 11 characters long, code present, then
                // password length from 6 to 18 inclusive. For example, a 5-character password
                // stops the request and an 18-character one passes.
                if (!isAgree) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请同意用户协议和隐私政策!");
                    return;
                }
                if (sheng.length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请选择所在地区");
                    return;
                }
                if (tel_editText.getText().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请输入手机号");
                    return;
                }
                if (tel_editText.getText().length() != 11) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "手机号码不正确");
                    return;
                }
                if (code_editText.getText().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请输入验证码");
                    return;
                }
                if (password_editText.getText().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请输入密码");
                    return;
                }

                if (password_editText.getText().length() < 6) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "密码位数不能少于6位");
                    return;
                }
                if (password_editText.getText().length() > 18) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "密码位数不能大于18位");
                    return;
                }

                // sheng is non-empty only after the AreaBox listener has run, so all five area
                // parts come from the last selection. unionid is sent as it stands, which is empty
                // or null when registering.
                Map<String, String> map = new HashMap<String, String>();
                map.put("pass", password_editText.getText().toString());
                map.put("tel", tel_editText.getText().toString());
                map.put("code", code_editText.getText().toString());
                map.put("sheng", sheng);
                map.put("shi", shi);
                map.put("qu", qu);
                map.put("zhen", zhen);
                map.put("cun", cun);
                map.put("dizhi", area_textView.getText().toString());
                map.put("unionid", unionid);
                // The callback dismisses the loading indicator first, whatever the response code.
                // A non-success code leaves the screen with no prompt.
                MBProgressHUD.getInstance().showLoading(this);
                HttpUtil.getInstance().networking(ApiConstants.userreg, map, this, new HttpUtil.ValueCallBack() {
                    @Override
                    public void responseObject(String response, int code) {
                        MBProgressHUD.getInstance().dismissLoading();
                        if (code == HttpUtil.success_code) {
                            JSONObject jsonObject = JSON.parseObject(response);
                            BaseModel model = JSON.toJavaObject(jsonObject, BaseModel.class);
                            if (model.resultstutas) {
                                // Registration stores the phone and password in the shared
                                // DataSource and then broadcasts refresh_reg, while binding only
                                // broadcasts refresh_binding. Both paths show a prompt and close
                                // the screen.
                                if (TextUtils.isEmpty(unionid)) {
                                    DataSource.getInstance().account = tel_editText.getText().toString();
                                    DataSource.getInstance().password = password_editText.getText().toString();
                                    Intent intent = new Intent(KeyConstants.refresh_reg);
                                    sendBroadcast(intent);

                                    MBProgressHUD.getInstance().MBHUDShow(RegActivity.this, "注册成功");
                                    finish();
                                } else {
                                    Intent intent = new Intent(KeyConstants.refresh_binding);
                                    sendBroadcast(intent);

                                    MBProgressHUD.getInstance().MBHUDShow(RegActivity.this, "绑定成功");
                                    finish();
                                }

                            } else {
                                // A server-side failure shows the server's resultmessage and keeps
                                // the form open for another try.
                                MBProgressHUD.getInstance().MBHUDShow(RegActivity.this, model.resultmessage);
                            }
                        }
                    }
                });

                break;
        }
    }

    /**
     * Asks the send-code endpoint for a code for the phone currently entered, with type fixed to
     * "1". The countdown starts only when the server reports success, so a failed request leaves
     * the button usable.
     */
    private void codeNetwork() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("tel", tel_editText.getText().toString());
        map.put("type", "1");
        MBProgressHUD.getInstance().showLoading(this);
        HttpUtil.getInstance().networking(ApiConstants.sendcode, map, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                MBProgressHUD.getInstance().dismissLoading();

                if (code == HttpUtil.success_code) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel model = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (model.resultstutas) {
                        // 开始倒计时
                        myCountDownTimer.timerStart(true);
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(RegActivity.this, model.resultmessage);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // initCountDownTimer always assigns myCountDownTimer in onCreate, so it is non-null here.
        // Cancelling stops further ticks from touching the views of a destroyed activity.
        myCountDownTimer.cancel();
    }

    /**
     * Relies on MyCountDownTimer's static FLAG_FIRST_IN and curMillis so a countdown survives
     * leaving and reopening the screen. With no earlier run, or with 60 s or more passed since
     * curMillis, a full 60000 ms timer is built but not started. Otherwise only the remainder is
     * used, and that timer starts at once: if curMillis was 20000 ms ago, 60000 - 20000 gives a
     * 40000 ms timer.
     */
    public void initCountDownTimer() {
        if (MyCountDownTimer.FLAG_FIRST_IN
                || MyCountDownTimer.curMillis + 60000 <= System.currentTimeMillis()) {
            setCountDownTimer(60000);
        } else {
            setCountDownTimer(MyCountDownTimer.curMillis + 60000 - System.currentTimeMillis());
            myCountDownTimer.timerStart(false);
        }
    }

    /**
     * Builds a timer without starting it; it ticks every 1000 ms and keeps code_textView disabled
     * while counting. millisInFuture is captured so onFinish can tell a shortened resume timer
     * from a full one.
     */
    private void setCountDownTimer(final long millisInFuture) {
        myCountDownTimer = new MyCountDownTimer(millisInFuture, 1000) {
            public void onTick(long millisUntilFinished) {
                code_textView.setEnabled(false);
                // Integer division floors the seconds, so 59400 ms remaining shows as 59s.
                code_textView.setText(millisUntilFinished / 1000 + "s");
            }

            public void onFinish() {
                code_textView.setEnabled(true);
                code_textView.setText("重新获取");
                // A resumed timer has a shortened length, so a full 60000 ms timer replaces it,
                // unstarted, for the next send. A full-length timer is kept and reused.
                if (millisInFuture != 60000) {
                    setCountDownTimer(60000);
                }
            }
        };
    }


}
