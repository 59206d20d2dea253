/*
 * Shows one complaint, fetched by the id in touid, which ARouter injection sets from the launching
 * Intent before network runs. The content stays hidden until the gettousuinfo response is parsed
 * into model. reloadInfo then fills the text fields, builds a thumbnail grid from the
 * comma-separated pics, and hides the reply block when state is "1". Tapping a thumbnail opens a
 * full-screen preview that starts at that image.
 */
package com.belvalia.ptuser.activity.person.setting;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.base.BaseActivity;
import com.belvalia.ptuser.model.BaseModel;
import com.belvalia.ptuser.model.GeneralModel;
import com.belvalia.ptuser.networking.ApiConstants;
import com.belvalia.ptuser.networking.HttpUtil;
import com.belvalia.ptuser.untils.MBProgressHUD;
import com.belvalia.ptuser.untils.MultiImageView;
import com.belvalia.ptuser.untils.TestImageLoader;
import com.belvalia.ptuser.untils.UserViewInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComplaintDetailActivity extends BaseActivity {
    /**
     * Null until the response arrives; reloadInfo reads it and is called only after it is set.
     */
    GeneralModel model;

    /**
     * Sent as the "id" request parameter.
     */
    String touid = "";

    @BindView(R.id.content_layout)
    RelativeLayout content_layout;
    @BindView(R.id.ts_content_textView)
    TextView ts_content_textView;
    @BindView(R.id.ts_time_textView)
    TextView ts_time_textView;
    @BindView(R.id.type_textView)
    TextView type_textView;
    @BindView(R.id.orderNumber_textView)
    TextView orderNumber_textView;
    @BindView(R.id.reply_content_textView)
    TextView reply_content_textView;
    @BindView(R.id.reply_time_textView)
    TextView reply_time_textView;
    @BindView(R.id.reply_layout)
    RelativeLayout reply_layout;
    @BindView(R.id.multiImageView)
    MultiImageView multiImageView;
    @BindView(R.id.p_layout)
    RelativeLayout p_layout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_detail);
        // Must run before network(), since this is what sets touid.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        // Registers the image loader the preview screen uses; this has to happen before any
        // preview starts.
        ZoomMediaLoader.getInstance().init(new TestImageLoader());

        // Kept hidden while loading so empty fields are not shown; reloadInfo makes it visible.
        content_layout.setVisibility(View.GONE);
        network();
    }

    private void network() {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("id", touid);
        MBProgressHUD.getInstance().showLoading(this);
        HttpUtil.getInstance().networking(ApiConstants.gettousuinfo, mMap, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String value, int statusCode) {
                MBProgressHUD.getInstance().dismissLoading();
                // A non-success status leaves the content hidden and shows no message.
                if (statusCode == HttpUtil.success_code) {
                    JSONObject object = JSON.parseObject(value);
                    BaseModel resultM = JSON.toJavaObject(object, BaseModel.class);
                    if (resultM.resultstutas) {
                        String result = object.getString("result");
                        JSONObject jsonObject = JSON.parseObject(result);
                        // result is parsed as a single object into GeneralModel.
                        model = JSON.toJavaObject(jsonObject, GeneralModel.class);
                        reloadInfo();
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(ComplaintDetailActivity.this, resultM.resultmessage);
                    }
                }
            }
        });
    }

    private void reloadInfo() {
        content_layout.setVisibility(View.VISIBLE);
        // pics holds image URLs separated by commas; for example, "a,,b" splits into three parts,
        // the empty middle one is skipped, and two images remain.
        String[] picArr = model.getPics().split(",");
        final List userPicList = new ArrayList<>();
        for (String str : picArr) {
            // splitting an empty string yields one empty entry
            if (!TextUtils.isEmpty(str)) {
                userPicList.add(str);
            }
        }
        multiImageView.setList(userPicList);

        multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                List<UserViewInfo> temp = new ArrayList<>();

                // Builds one preview entry per image, pairing each URL with the current on-screen
                // bounds of its thumbnail; a null thumbnail leaves the bounds empty.
                for (int i = 0; i < userPicList.size(); i++) {
                    View itemView = multiImageView.imageViewList.get(i);
                    Rect bounds = new Rect();
                    if (itemView != null) {
                        itemView.getGlobalVisibleRect(bounds);
                    }
                    UserViewInfo info = new UserViewInfo((String) userPicList.get(i));
                    info.setBounds(bounds);
                    info.setUrl((String) userPicList.get(i));
                    temp.add(info);
                }
                // position indexes the same list, so the preview opens on the tapped image and
                // shows a number indicator.
                GPreviewBuilder.from(ComplaintDetailActivity.this)
                        .setData(temp)
                        .setCurrentIndex(position)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();//启动
            }
        });

        // With no images, the whole picture section is hidden.
        if (userPicList.size() == 0) {
            p_layout.setVisibility(View.GONE);
        }

        // State "1" hides the reply block; any other value fills in the reply time and text.
        if (model.getState().equals("1")) {
            reply_layout.setVisibility(View.GONE);
        } else {
            reply_time_textView.setText(model.getHuifudate());
            reply_content_textView.setText(model.getHuifu());
        }

        ts_time_textView.setText(model.getDate());
        orderNumber_textView.setText(model.getDanhao());
        type_textView.setText(model.getLeixing());
        ts_content_textView.setText(model.getNeirong());

    }
}
