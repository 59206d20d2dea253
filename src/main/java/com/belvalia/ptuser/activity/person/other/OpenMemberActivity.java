/*
 * Runs the membership purchase screen. On creation it fetches the user's VIP info, then fills the
 * avatar, name, expiry, prices and discount badges, and lets the user pick a monthly or yearly
 * plan before ordering. The chosen plan is kept in leixing: the plan tiles set it and the submit
 * request sends it. A successful order response routes to the pay screen with the amount and order
 * number taken from the result map. The fetched model is read only by reloadInfo, which runs only
 * after a successful response, so the content stays hidden until then.
 */
package com.belvalia.ptuser.activity.person.other;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.kproduce.roundcorners.RoundRelativeLayout;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.base.BaseActivity;
import com.belvalia.ptuser.model.BaseModel;
import com.belvalia.ptuser.model.GeneralModel;
import com.belvalia.ptuser.model.UserInfoModel;
import com.belvalia.ptuser.networking.ApiConstants;
import com.belvalia.ptuser.networking.DataSource;
import com.belvalia.ptuser.networking.HttpUtil;
import com.belvalia.ptuser.untils.MBProgressHUD;
import com.belvalia.ptuser.routers.ActivityUrlConstant;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 开通会员
 **/
public class OpenMemberActivity extends BaseActivity {

    @BindView(R.id.month_layout)
    RoundRelativeLayout month_layout;
    @BindView(R.id.year_layout)
    RoundRelativeLayout year_layout;
    @BindView(R.id.content_layout)
    RelativeLayout content_layout;
    @BindView(R.id.head_imageView)
    ImageView head_imageView;
    @BindView(R.id.name_textView)
    TextView name_textView;
    @BindView(R.id.time_textView)
    TextView time_textView;
    @BindView(R.id.zk_textView)
    TextView zk_textView;
    @BindView(R.id.zk_textView1)
    TextView zk_textView1;
    @BindView(R.id.line1)
    TextView line1;
    @BindView(R.id.line2)
    TextView line2;
    @BindView(R.id.month_textView)
    TextView month_textView;
    @BindView(R.id.month_money_textView)
    TextView month_money_textView;
    @BindView(R.id.month_old_money_textView)
    TextView month_old_money_textView;
    @BindView(R.id.year_textView)
    TextView year_textView;
    @BindView(R.id.year_money_textView)
    TextView year_money_textView;
    @BindView(R.id.old_money_textView)
    TextView old_money_textView;
    @BindView(R.id.submit_textView)
    TextView submit_textView;
    @BindView(R.id.content_textView)
    TextView content_textView;

    /**
     * Starts as the yearly plan, so submitting without tapping a tile orders a year.
     */
    String leixing = "2";//(1 月 2 年)

    GeneralModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_member);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        setStatusBarColor(true);
        // Hidden until reloadInfo fills it, so the user never sees empty labels or placeholder
        // prices.
        content_layout.setVisibility(View.GONE);

        network();
        // Requires DataSource to already hold a user whose vip and isdaoqi values are non-null.
        // For example, vip "1" with isdaoqi "0" counts as an active member and relabels the submit
        // button for an upgrade. Vip "0", or isdaoqi "1", sets the open-membership title instead.
        UserInfoModel userModel = DataSource.getInstance().userModel;
        if (!userModel.getVip().equals("0") && !userModel.getIsdaoqi().equals("1")) {
            submit_textView.setText("立即升级");
        } else {
            TextView titleNav = findViewById(R.id.title_nav);
            titleNav.setText("开通会员");
        }
    }

    private void network() {
        Map<String, Object> params = new HashMap<>();
        MBProgressHUD.getInstance().showLoading(this);
        // The loading indicator is dismissed first on every path, so a failed or rejected request
        // never leaves it spinning. A non-success status returns silently.
        HttpUtil.getInstance().networking(ApiConstants.getuservip, params, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String result, int stutas) {
                MBProgressHUD.getInstance().dismissLoading();
                if (stutas != HttpUtil.success_code) {
                    return;
                }
                JSONObject object = JSON.parseObject(result);
                // The response is read twice: the whole object as BaseModel for its status and
                // message, then its "result" string parsed again as GeneralModel.
                BaseModel baseModel = JSON.toJavaObject(object, BaseModel.class);
                if (baseModel.resultstutas) {
                    String resultJson = object.getString("result");
                    model = JSON.toJavaObject(JSON.parseObject(resultJson), GeneralModel.class);
                    reloadInfo();
                } else {
                    MBProgressHUD.getInstance().MBHUDShow(OpenMemberActivity.this, baseModel.resultmessage);
                }
            }
        });
    }

    private void reloadInfo() {
        content_layout.setVisibility(View.VISIBLE);
        Glide.with(this).load(model.getUserpic()).placeholder(R.drawable.logo).into(head_imageView);
        name_textView.setText(model.getNicheng());
        // An empty or null expiry date shows the not-yet-member text; otherwise the date follows
        // the validity prefix.
        time_textView.setText(TextUtils.isEmpty(model.getVipdate()) ? "暂未开通会员" : "有效期：" + model.getVipdate());
        content_textView.setText(model.getNeirong());

        month_money_textView.setText("¥ " + model.getXianjiayue());
        year_money_textView.setText("¥ " + model.getXianjianian());


        // The discount value must parse as a number. Values of 100 or more, or 0 or less, hide
        // both badges, both struck-out prices and both lines, so "100" and "0" show the current
        // prices alone.
        if (Float.valueOf(model.getZhekou()) >= 100 || Float.valueOf(model.getZhekou()) <= 0) {
            zk_textView.setVisibility(View.GONE);
            zk_textView1.setVisibility(View.GONE);
            month_old_money_textView.setVisibility(View.GONE);
            old_money_textView.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        } else {
            // The original prices are filled only in this branch, because they are visible only
            // when a discount applies.
            month_old_money_textView.setText("¥ " + model.getYuehuiyuan());
            old_money_textView.setText("¥ " + model.getNianhuiyuan());
            // Dividing the value by 10 as a float gives the badge figure. For example, "88" gives
            // 8.8f, which BigDecimal holds as 8.8000001…; setScale(1, HALF_UP) then gives 8.8,
            // shown as "8.8折". The value "85" gives 8.5.
            BigDecimal b = new BigDecimal(Float.valueOf(model.getZhekou()) / 10);
            String f1 = b.setScale(1, BigDecimal.ROUND_HALF_UP) + "折";
            zk_textView.setText(f1);
            zk_textView1.setText(f1);
        }
    }

    @OnClick({R.id.title_back, R.id.month_layout, R.id.year_layout, R.id.submit_textView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.month_layout:
                // The chosen tile gets the highlight fill and stroke, and the other tile is reset
                // to white with a light stroke. The two cases mirror each other, so a change to
                // one should be copied to the other.
                leixing = "1";
                month_layout.setBackgroundColor(Color.parseColor("#FBF2D9"));
                month_layout.setStrokeColor(Color.parseColor("#FF9A24"));
                year_layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                year_layout.setStrokeColor(Color.parseColor("#F4F5F6"));
                break;
            case R.id.year_layout:
                leixing = "2";
                year_layout.setBackgroundColor(Color.parseColor("#FBF2D9"));
                year_layout.setStrokeColor(Color.parseColor("#FF9A24"));
                month_layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                month_layout.setStrokeColor(Color.parseColor("#F4F5F6"));
                break;
            case R.id.submit_textView:
                Map<String, Object> params = new HashMap<>();
                params.put("leixing", leixing);
                MBProgressHUD.getInstance().showLoading(this);
                // Sends only the plan type. On success the result map must hold jine and ordernum
                // as strings, because they are cast to String before routing to the pay screen
                // with type 0.
                HttpUtil.getInstance().networking(ApiConstants.addvip, params, this, new HttpUtil.ValueCallBack() {
                    @Override
                    public void responseObject(String result, int stutas) {
                        MBProgressHUD.getInstance().dismissLoading();
                        if (stutas != HttpUtil.success_code) {
                            return;
                        }
                        BaseModel baseModel = JSON.toJavaObject(JSON.parseObject(result), BaseModel.class);
                        if (baseModel.resultstutas) {
                            ARouter.getInstance().build(ActivityUrlConstant.PayActivity)
                                    .withInt("type", 0)
                                    .withString("jine", (String) baseModel.result.get("jine"))
                                    .withString("ordernum", (String) baseModel.result.get("ordernum"))
                                    .navigation();
                        } else {
                            MBProgressHUD.getInstance().MBHUDShow(OpenMemberActivity.this, baseModel.resultmessage);
                        }
                    }
                });
                break;
        }
    }
}
