/*
 * Fetches one feedback record with getfankuiinfo, sending the fanid intent extra as the id
 * parameter. Both sections start hidden, so nothing appears until a successful response reaches
 * reloadInfo. reloadInfo fills the title, date and body, and shows the reply section only when the
 * record qualifies. When resultstutas is false, only resultmessage is shown and both sections stay
 * hidden.
 */
package com.belvalia.ptuser.activity.person.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.base.BaseActivity;
import com.belvalia.ptuser.model.BaseModel;
import com.belvalia.ptuser.model.GeneralModel;
import com.belvalia.ptuser.networking.ApiConstants;
import com.belvalia.ptuser.networking.HttpUtil;
import com.belvalia.ptuser.untils.MBProgressHUD;

import java.util.HashMap;
import java.util.Map;

/**
 * One feedback, loaded by the fanid extra, with its reply once there is one.
 */
public class FeedbackDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_detail);
        // Hidden up front, so a failed or still pending load leaves the screen empty.
        findViewById(R.id.content_layout).setVisibility(View.GONE);
        findViewById(R.id.reply_layout).setVisibility(View.GONE);

        Map<String, String> mMap = new HashMap<>();
        // The extra is passed on unchanged as the id parameter.
        mMap.put("id", getIntent().getStringExtra("fanid"));
        MBProgressHUD.getInstance().showLoading(this);
        HttpUtil.getInstance().networking(ApiConstants.getfankuiinfo, mMap, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String value, int statusCode) {
                MBProgressHUD.getInstance().dismissLoading();
                if (statusCode == HttpUtil.success_code) {
                    JSONObject object = JSON.parseObject(value);
                    BaseModel resultM = JSON.toJavaObject(object, BaseModel.class);
                    if (resultM.resultstutas) {
                        // The record is read from the result key as a string and parsed a second
                        // time into GeneralModel.
                        reloadInfo(JSON.parseObject(object.getString("result"), GeneralModel.class));
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(FeedbackDetailActivity.this, resultM.resultmessage);
                    }
                }
            }
        });
    }

    /**
     * The reply shows, as in FeedbackListAdapter, for state "2" with a reply text.
     */
    private void reloadInfo(GeneralModel model) {
        // Made visible only here, so it appears only after a successful load.
        findViewById(R.id.content_layout).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.title_textView)).setText(model.getBiaoti());
        ((TextView) findViewById(R.id.time_textView)).setText(model.getDate());
        ((TextView) findViewById(R.id.content_textView)).setText(model.getNeirong());
        // Both tests must hold. For example, state "1" with a reply text keeps the section hidden,
        // and so does state "2" with an empty huifu.
        if ("2".equals(model.getState()) && !TextUtils.isEmpty(model.getHuifu())) {
            findViewById(R.id.reply_layout).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.reply_time_textView)).setText(model.getHuifudate());
            ((TextView) findViewById(R.id.reply_content_textView)).setText(model.getHuifu());
        }
    }
}
