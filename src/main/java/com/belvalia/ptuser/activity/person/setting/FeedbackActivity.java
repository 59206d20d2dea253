/*
 * Collects a title and a body from two text fields and posts them with addfankui as the biaoti and
 * neirong parameters. A submit tap checks the fields in order, title first, and calls network()
 * only when both hold text. The loading indicator shown there stays until the callback runs. When
 * resultstutas is true, the activity broadcasts KeyConstants.refresh_data, closes itself and shows
 * a confirmation. Otherwise the server's resultmessage is shown and the form stays open for
 * another try.
 */
package com.belvalia.ptuser.activity.person.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.base.BaseActivity;
import com.belvalia.ptuser.model.BaseModel;
import com.belvalia.ptuser.networking.ApiConstants;
import com.belvalia.ptuser.networking.HttpUtil;
import com.belvalia.ptuser.networking.KeyConstants;
import com.belvalia.ptuser.untils.MBProgressHUD;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends feedback: a title and its text. Success broadcasts refresh_data, as ComplaintActivity
 * does, so the list reloads.
 */
public class FeedbackActivity extends BaseActivity {
    /**
     * Read only at submit time; both fields are sent as plain strings with no trimming.
     */
    private EditText title_editText;
    private EditText content_editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        title_editText = findViewById(R.id.title_editText);
        content_editText = findViewById(R.id.content_editText);
        findViewById(R.id.submit_textView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the length is checked, so text made of spaces counts as filled. When both
                // fields are empty, the title prompt is the one shown.
                if (title_editText.getText().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(FeedbackActivity.this, "请输入标题");
                } else if (content_editText.getText().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(FeedbackActivity.this, "请输入反馈内容");
                } else {
                    network();
                }
            }
        });
    }

    private void network() {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("biaoti", title_editText.getText().toString());
        mMap.put("neirong", content_editText.getText().toString());
        // Every path through responseObject dismisses this indicator before looking at the result.
        MBProgressHUD.getInstance().showLoading(this);
        HttpUtil.getInstance().networking(ApiConstants.addfankui, mMap, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String value, int statusCode) {
                MBProgressHUD.getInstance().dismissLoading();
                // For any other status code this callback shows nothing and the form keeps its
                // text.
                if (statusCode == HttpUtil.success_code) {
                    JSONObject objectDate = JSON.parseObject(value);
                    BaseModel resultM = JSON.toJavaObject(objectDate, BaseModel.class);
                    if (resultM.resultstutas) {
                        // Sent before finish(), so any receiver registered for refresh_data hears
                        // it while this screen is still alive.
                        sendBroadcast(new Intent(KeyConstants.refresh_data));
                        finish();
                        MBProgressHUD.getInstance().MBHUDShow(FeedbackActivity.this, "提交成功!");
                    } else {
                        // The typed text is kept, so the user can change it and submit again.
                        MBProgressHUD.getInstance().MBHUDShow(FeedbackActivity.this, resultM.resultmessage);
                    }
                }
            }
        });
    }
}
