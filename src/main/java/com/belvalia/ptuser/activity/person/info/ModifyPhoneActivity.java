/*
 * Changes the account's phone number using two verification codes, one requested for the current
 * number and one for the new number. Taps on the submit button and the two code buttons go to
 * onViewClicked, which checks the inputs and then sends one of three requests through HttpUtil
 * while a loading indicator shows. A successful code request starts the matching MyCountDownTimer,
 * which disables its button and shows the seconds left. A successful change writes the new number
 * into the shared user model and closes the screen. Part of the timer state is static in
 * MyCountDownTimer, so onDestroy resets it.
 */
package com.belvalia.ptuser.activity.person.info;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.base.BaseActivity;
import com.belvalia.ptuser.model.BaseModel;
import com.belvalia.ptuser.networking.ApiConstants;
import com.belvalia.ptuser.networking.DataSource;
import com.belvalia.ptuser.networking.HttpUtil;
import com.belvalia.ptuser.networking.Methods;
import com.belvalia.ptuser.untils.MBProgressHUD;
import com.belvalia.ptuser.untils.MyCountDownTimer;

import java.util.HashMap;
import java.util.Map;

public class ModifyPhoneActivity extends BaseActivity {

  @BindView(R.id.tel_textView)
  TextView tel_textView;
  @BindView(R.id.code_editText)
  EditText code_editText;
  @BindView(R.id.new_tel_editText)
  EditText new_tel_editText;
  @BindView(R.id.new_code_editText)
  EditText new_code_editText;
  @BindView(R.id.codeButton)
  TextView codeButton;
  @BindView(R.id.codeButton1)
  TextView codeButton1;

  /**
   * Timer for codeButton, the current-number button; it is replaced rather than reset, since
   * setCountDownTimer always builds a new instance.
   */
  private MyCountDownTimer myCountDownTimer;
  /**
   * Timer for codeButton1, the new-number button.
   */
  private MyCountDownTimer newCountDownTimer;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The layout must be set before ButterKnife.bind, which looks the annotated views up in it.
    setContentView(R.layout.activity_modify_phone);
    ARouter.getInstance().inject(this);
    ButterKnife.bind(this);

    // Rebuilds the current-number timer from the static start time, then cancels whatever that
    // started and puts a fresh 60-second timer in its place.
    initCountDownTimer();
    myCountDownTimer.cancel();
    setCountDownTimer(60 * 1000);

    initNewCountDownTimer();
    setNewCountDownTimer(60 * 1000);

    // Shows the number from the cached user model, which also supplies the tel sent by codeNetwork
    // and submitNetwork.
    tel_textView.setText(DataSource.getInstance().userModel.getTel());
  }

  @OnClick({R.id.submit_textView, R.id.codeButton, R.id.codeButton1})
  public void onViewClicked(View view) {

    // Hides the keyboard on every tap, including taps that fail validation below.
    Methods.getInstance().hideKeyBoard(view);
    switch (view.getId()) {

      case R.id.submit_textView:
        // Checks run in order and stop at the first failure, so only one prompt shows. The new
        // number must be exactly 11 characters: 10 fails and 11 passes. Only the character count
        // is checked.
        if (code_editText.getText().length() == 0) {
          MBProgressHUD.getInstance().MBHUDShow(this, "请输入原手机号验证码");
          return;
        }

        if (new_tel_editText.getText().length() == 0) {
          MBProgressHUD.getInstance().MBHUDShow(this, "请输入新手机号");
          return;
        }

        if (new_tel_editText.getText().length() != 11) {
          MBProgressHUD.getInstance().MBHUDShow(this, "新手机号码不正确");
          return;
        }

        if (new_code_editText.getText().length() == 0) {
          MBProgressHUD.getInstance().MBHUDShow(this, "请输入新手机号验证码");
          return;
        }

        submitNetwork();

        break;
      case R.id.codeButton:

        // No input is checked here, because the code goes to the stored current number.
        codeNetwork();

        break;
      case R.id.codeButton1:

        // The new number gets the same empty and length checks as on submit before a code is
        // requested for it.
        if (new_tel_editText.getText().length() == 0) {
          MBProgressHUD.getInstance().MBHUDShow(this, "请输入新手机号");
          return;
        }

        if (new_tel_editText.getText().length() != 11) {
          MBProgressHUD.getInstance().MBHUDShow(this, "新手机号码不正确");
          return;
        }

        codeNetwork1();

        break;
    }
  }

  /**
   * Requests a code for the current number; its type value of 3 differs from the 4 that
   * codeNetwork1 sends to the same endpoint.
   */
  private void codeNetwork() {

    Map<String, String> map = new HashMap<String, String>();
    map.put("tel", DataSource.getInstance().userModel.getTel());
    map.put("type", "3");
    MBProgressHUD.getInstance().showLoading(this);
    HttpUtil.getInstance()
        .networking(
            ApiConstants.sendcode,
            map,
            this,
            new HttpUtil.ValueCallBack() {
              @Override
              public void responseObject(String response, int status) {
                // The loading indicator is dismissed before the status check, so it closes on
                // every callback; a non-success status shows nothing further.
                MBProgressHUD.getInstance().dismissLoading();
                if (status == HttpUtil.success_code) {
                  JSONObject responseJson = JSON.parseObject(response);
                  BaseModel baseModel = JSON.toJavaObject(responseJson, BaseModel.class);

                  // Only a true resultstutas starts the countdown; a rejected request leaves the
                  // button enabled and shows the server's resultmessage instead.
                  if (baseModel.resultstutas) {
                    myCountDownTimer.timerStart(true);
                  } else {
                    MBProgressHUD.getInstance()
                        .MBHUDShow(ModifyPhoneActivity.this, baseModel.resultmessage);
                  }
                }
              }
            });
  }

  private void codeNetwork1() {

    Map<String, String> map = new HashMap<String, String>();
    // Sends the text as typed; onViewClicked has already checked that it has 11 characters.
    map.put("tel", new_tel_editText.getText().toString());
    map.put("type", "4");
    MBProgressHUD.getInstance().showLoading(this);
    HttpUtil.getInstance()
        .networking(
            ApiConstants.sendcode,
            map,
            this,
            new HttpUtil.ValueCallBack() {
              @Override
              public void responseObject(String response, int status) {
                MBProgressHUD.getInstance().dismissLoading();
                if (status == HttpUtil.success_code) {
                  JSONObject responseJson = JSON.parseObject(response);
                  BaseModel baseModel = JSON.toJavaObject(responseJson, BaseModel.class);

                  if (baseModel.resultstutas) {
                    newCountDownTimer.timerStart(true);
                  } else {
                    MBProgressHUD.getInstance()
                        .MBHUDShow(ModifyPhoneActivity.this, baseModel.resultmessage);
                  }
                }
              }
            });
  }

  private void submitNetwork() {

    // The request carries the current number with its code and the new number with its code
    // together.
    Map<String, String> map = new HashMap<String, String>();
    map.put("tel", DataSource.getInstance().userModel.getTel());
    map.put("code", code_editText.getText().toString());

    map.put("newtel", new_tel_editText.getText().toString());
    map.put("newcode", new_code_editText.getText().toString());

    MBProgressHUD.getInstance().showLoading(this);
    HttpUtil.getInstance()
        .networking(
            ApiConstants.updatetel,
            map,
            this,
            new HttpUtil.ValueCallBack() {
              @Override
              public void responseObject(String response, int status) {
                MBProgressHUD.getInstance().dismissLoading();
                if (status == HttpUtil.success_code) {
                  JSONObject responseJson = JSON.parseObject(response);
                  BaseModel baseModel = JSON.toJavaObject(responseJson, BaseModel.class);

                  if (baseModel.resultstutas) {
                    // Reads the new number from the field again when the response arrives and
                    // stores it in the shared user model, so code that reads DataSource sees it.
                    DataSource.getInstance().userModel.setTel(new_tel_editText.getText().toString());
                    MBProgressHUD.getInstance().MBHUDShow(ModifyPhoneActivity.this, "修改成功");
                    finish();
                  } else {
                    MBProgressHUD.getInstance()
                        .MBHUDShow(ModifyPhoneActivity.this, baseModel.resultmessage);
                  }
                }
              }
            });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // FLAG_FIRST_IN is static, so setting it true makes the next initCountDownTimer skip the
    // resume branch and use a full minute. Cancelling stops further onTick calls on this destroyed
    // screen's button.
    if (myCountDownTimer != null) {
      MyCountDownTimer.FLAG_FIRST_IN = true;
      myCountDownTimer.cancel();
      setCountDownTimer(60 * 1000);
    }

    // Same reset for the new-number timer.
    if (newCountDownTimer != null) {
      MyCountDownTimer.FLAG_FIRST_IN = true;
      newCountDownTimer.cancel();
      setNewCountDownTimer(60 * 1000);
    }
  }

  /*
  内部定义 initCountDownTimer 和setCountDownTimer 为了用于分类每一个需要计时器的问题，跳转后也能继续计时
  */
  public void initCountDownTimer() {

    // Resumes a countdown begun earlier when the flag shows a timer has run and fewer than 60 s
    // have passed since curMillis. Example: curMillis set 15000 ms ago gives 60000 - 15000 = 45000
    // ms, so the button counts down from 45s.
    if (!MyCountDownTimer.FLAG_FIRST_IN
        && (MyCountDownTimer.curMillis + 1000 * 60 > System.currentTimeMillis())) {
      long time = MyCountDownTimer.curMillis + 1000 * 60 - System.currentTimeMillis();
      setCountDownTimer(time);
      if (myCountDownTimer != null) {
        myCountDownTimer.timerStart(false);
      }
    } else {
      // Otherwise a full 60-second timer is built but not started.
      setCountDownTimer(1000 * 60);
    }
  }

  public void initNewCountDownTimer() {

    if (!MyCountDownTimer.FLAG_FIRST_IN
        && (MyCountDownTimer.curMillis + 1000 * 60 > System.currentTimeMillis())) {
      long time = MyCountDownTimer.curMillis + 1000 * 60 - System.currentTimeMillis();
      setCountDownTimer(time);
      if (newCountDownTimer != null) {
        newCountDownTimer.timerStart(false);
      }
    } else {
      setNewCountDownTimer(1000 * 60);
    }
  }

  /**
   * Builds a timer that ticks every 1000 ms; the anonymous class captures millisInFuture so
   * onFinish can tell a resumed timer from a full one.
   */
  private void setCountDownTimer(long millisInFuture) {
    myCountDownTimer =
        new MyCountDownTimer(millisInFuture, 1000) {
          @Override
          public void onTick(long millisUntilFinished) {
            codeButton.setEnabled(false);
            // Shows whole seconds, truncated: 45999 ms reads as 45s.
            codeButton.setText(String.valueOf(millisUntilFinished / 1000) + "s");
          }

          @Override
          public void onFinish() {
            codeButton.setEnabled(true);
            codeButton.setText("重新获取");
            // A shorter, resumed timer is replaced by a full 60-second one so the next code
            // request counts a whole minute; a full-length timer is kept for reuse.
            if (millisInFuture != 60 * 1000) {
              //若不是第一次初始化倒计时时
              setCountDownTimer(60 * 1000);
            }
          }
        };
  }

  /**
   * Same construction for codeButton1.
   */
  private void setNewCountDownTimer(long millisInFuture) {
    newCountDownTimer =
        new MyCountDownTimer(millisInFuture, 1000) {
          @Override
          public void onTick(long millisUntilFinished) {
            codeButton1.setEnabled(false);
            // Same truncated seconds display, shown on the new-number button.
            codeButton1.setText(String.valueOf(millisUntilFinished / 1000) + "s");
          }

          @Override
          public void onFinish() {
            codeButton1.setEnabled(true);
            codeButton1.setText("重新获取");
            if (millisInFuture != 60 * 1000) {
              //若不是第一次初始化倒计时时
              setCountDownTimer(60 * 1000);
            }
          }
        };
  }
}
