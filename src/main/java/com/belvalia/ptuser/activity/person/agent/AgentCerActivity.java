/*
 * Collects four photos through the Matisse picker, shows each in its slot, and on submit posts
 * them together with the first step's intent extras in one request. keys, names and ids are
 * parallel arrays indexed 0 to 3, and pictures holds the chosen Uri at the same index.
 * onActivityResult puts each pick back into its slot, and submit() refuses to send until every
 * slot is filled.
 */
package com.belvalia.ptuser.activity.person.agent;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.base.BaseActivity;
import com.belvalia.ptuser.model.BaseModel;
import com.belvalia.ptuser.networking.ApiConstants;
import com.belvalia.ptuser.networking.HttpUtil;
import com.belvalia.ptuser.networking.Methods;
import com.belvalia.ptuser.untils.GlideLoader;
import com.belvalia.ptuser.untils.MBProgressHUD;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Agent application, second step: one photo each of the business licence, both sides of the
 * identity card and the applicant in full, then shenqingdaili with the first step's extras. On
 * success the result is RESULT_OK, so AgentActivity closes as well.
 */
public class AgentCerActivity extends BaseActivity {
    /**
     * The request keys of the photos; a photo's index is also its picker request code.
     */
    private final String[] keys = {"zhizhao", "zhengmian", "beimian", "quanshen"};
    /**
     * Labels for the missing-photo message, in the same order as keys and ids.
     */
    private final String[] names = {"营业执照", "身份证正面", "身份证反面", "全身照"};
    private final int[] ids = {R.id.zhizhao_imageView, R.id.zhengmian_imageView, R.id.beimian_imageView, R.id.quanshen_imageView};
    /**
     * A slot stays null until a photo is picked for it; a new pick replaces the old Uri.
     */
    private final Uri[] pictures = new Uri[4];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_cer);
        setStatusBarColor(true);
        for (int i = 0; i < ids.length; i++) {
            // Copied to a final local so each listener keeps its own slot index rather than the
            // loop counter.
            final int index = i;
            findViewById(ids[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Matisse.from(AgentCerActivity.this)
                            .choose(MimeType.ofImage())
                            .maxSelectable(1)
                            .imageEngine(new GlideLoader())
                            .forResult(index);
                }
            });
        }
        findViewById(R.id.submit_textView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 0 to 3 come from the picker calls here; any other code or a cancelled
        // pick is ignored.
        if (requestCode < pictures.length && resultCode == RESULT_OK) {
            List<Uri> uris = Matisse.obtainResult(data);
            // Only the first Uri is used, and maxSelectable(1) already caps the pick at one.
            if (uris.size() > 0) {
                pictures[requestCode] = uris.get(0);
                Glide.with(this).load(uris.get(0)).into((ImageView) findViewById(ids[requestCode]));
            }
        }
    }

    private void submit() {
        // Checks slots in order and reports the first empty one. For example, with only the
        // licence picked, the message asks for the front of the ID card.
        for (int i = 0; i < pictures.length; i++) {
            if (pictures[i] == null) {
                MBProgressHUD.getInstance().MBHUDShow(this, "请上传" + names[i]);
                return;
            }
        }
        Map<String, String> params = new HashMap<>();
        // These are the same seven keys AgentActivity put in the extras; a missing extra goes into
        // the map as null.
        for (String key : new String[]{"name", "tel", "dailisheng", "dailishi", "dailiqu", "dailizhen", "dailidizhi"}) {
            params.put(key, getIntent().getStringExtra(key));
        }
        for (int i = 0; i < pictures.length; i++) {
            // Each photo is sent as the string Methods.bitmapToString makes from the file path of
            // its Uri.
            params.put(keys[i], Methods.bitmapToString(Methods.getFilePathForN(pictures[i])));
        }
        MBProgressHUD.getInstance().showLoading(this);
        HttpUtil.getInstance().networking(ApiConstants.shenqingdaili, params, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String result, int code) {
                MBProgressHUD.getInstance().dismissLoading();
                // A non-success HTTP code shows nothing here. A failed business result keeps the
                // screen and the picked photos, so the user can resubmit.
                if (code == HttpUtil.success_code) {
                    JSONObject jsonObject = JSON.parseObject(result);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (baseModel.resultstutas) {
                        MBProgressHUD.getInstance().MBHUDShow(AgentCerActivity.this, "提交成功，请耐心等待审核!");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(AgentCerActivity.this, baseModel.resultmessage);
                    }
                }
            }
        });
    }
}
