/*
 * Shows one delivery order's details, fetched by its order number, and lets the user pay a price
 * difference, cancel, view photos or dial the courier. onCreate hides the content, fills ordernum
 * through the router injector, binds the views and calls networking, which posts ordernum to the
 * jijianinfo endpoint. A successful reply is stored in model, and reloadInfo then shows or hides
 * sections according to the order's state string and fills every text field. A refresh_order
 * broadcast repeats the fetch; the receiver is registered in onCreate and unregistered in
 * onDestroy. onViewClicked reads whatever model was loaded last.
 */
package com.belvalia.ptuser.activity.person.delivery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.base.BaseActivity;
import com.belvalia.ptuser.model.BaseModel;
import com.belvalia.ptuser.model.OrderDetailModel;
import com.belvalia.ptuser.networking.ApiConstants;
import com.belvalia.ptuser.networking.HttpUtil;
import com.belvalia.ptuser.networking.KeyConstants;
import com.belvalia.ptuser.untils.MBProgressHUD;
import com.belvalia.ptuser.untils.MultiImageView;
import com.belvalia.ptuser.untils.TestImageLoader;
import com.belvalia.ptuser.untils.UserViewInfo;
import com.belvalia.ptuser.routers.ActivityUrlConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeliveryDetailActivity extends BaseActivity {
    /**
     * Replaced on each successful fetch; reloadInfo and every branch of onViewClicked read it.
     */
    OrderDetailModel model;
    @BindView(R.id.state_textView)
    TextView state_textView;
    @BindView(R.id.pay_textView)
    TextView pay_textView;
    @BindView(R.id.cancle_textView)
    TextView cancle_textView;
    @BindView(R.id.shou_address_textView)
    TextView shou_address_textView;
    @BindView(R.id.shou_info_textView)
    TextView shou_info_textView;
    @BindView(R.id.qu_address_textView)
    TextView qu_address_textView;
    @BindView(R.id.qu_info_textView)
    TextView qu_info_textView;

    @BindView(R.id.layout1)
    RelativeLayout layout1;
    @BindView(R.id.layout2)
    RelativeLayout layout2;
    @BindView(R.id.layout3)
    RelativeLayout layout3;
    @BindView(R.id.tel_imageView)
    ImageView tel_imageView;
    @BindView(R.id.name_textView)
    TextView name_textView;
    @BindView(R.id.tel_textView)
    TextView tel_textView;
    @BindView(R.id.reason_textView)
    TextView reason_textView;
    @BindView(R.id.score_textView)
    TextView score_textView;

    @BindView(R.id.kdd_layout)
    RelativeLayout kdd_layout;
    @BindView(R.id.zfpz_layout)
    RelativeLayout zfpz_layout;
    @BindView(R.id.kdd_imageView)
    ImageView kdd_imageView;
    @BindView(R.id.zfpz_imageView)
    ImageView zfpz_imageView;
    @BindView(R.id.orderNumber_textView)
    TextView orderNumber_textView;
    @BindView(R.id.type_textView)
    TextView type_textView;
    @BindView(R.id.kd_textView)
    TextView kd_textView;
    @BindView(R.id.xd_time_textView)
    TextView xd_time_textView;
    @BindView(R.id.jd_time_textView)
    TextView jd_time_textView;
    @BindView(R.id.qj_time_textView)
    TextView qj_time_textView;
    @BindView(R.id.sd_time_textView)
    TextView sd_time_textView;
    @BindView(R.id.sh_time_textView)
    TextView sh_time_textView;

    @BindView(R.id.yf_textView)
    TextView yf_textView;
    @BindView(R.id.kdMoney_textView)
    TextView kdMoney_textView;
    @BindView(R.id.orderMoney_textView)
    TextView orderMoney_textView;
    @BindView(R.id.gxMoney_textView)
    TextView gxMoney_textView;
    @BindView(R.id.sfMoney_textView)
    TextView sfMoney_textView;
    @BindView(R.id.payType_textView)
    TextView payType_textView;
    @BindView(R.id.note_textView)
    TextView note_textView;

    @BindView(R.id.comment_layout)
    RelativeLayout comment_layout;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.comment_time_textView)
    TextView comment_time_textView;
    @BindView(R.id.comment_textView)
    TextView comment_textView;
    @BindView(R.id.multiImageView)
    MultiImageView multiImageView;

    @BindView(R.id.content_layout)
    RelativeLayout content_layout;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottom_layout;
    @BindView(R.id.cj_layout)
    RelativeLayout cj_layout;
    @BindView(R.id.cj_pic_layout)
    RelativeLayout cj_pic_layout;
    @BindView(R.id.cjPic_imageView)
    ImageView cjPic_imageView;
    @BindView(R.id.cjMoney_textView)
    TextView cjMoney_textView;
    @BindView(R.id.cj_textView)
    TextView cj_textView;
    @BindView(R.id.cjDes_textView)
    TextView cjDes_textView;


    // Filled from the "ordernum" intent extra by the ARouter injector
    String ordernum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind so the bound views exist, and the router
        // inject must run before networking because the request sends ordernum.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_detail);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        // These sections stay hidden until reloadInfo has data to show; bottom_layout and
        // comment_layout are shown again only for some states.
        bottom_layout.setVisibility(View.GONE);
        content_layout.setVisibility(View.GONE);
        comment_layout.setVisibility(View.GONE);

        // Gives the zoom preview library its image loader before the comment pictures' preview can
        // be started from reloadInfo.
        ZoomMediaLoader.getInstance().init(new TestImageLoader());
        networking();

        // Registered here and unregistered in onDestroy, so refreshes arrive only while this
        // screen exists.
        IntentFilter filter = new IntentFilter();
        filter.addAction(KeyConstants.refresh_order);
        registerReceiver(mBroadcastReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Lets another screen trigger a reload of this order by broadcasting refresh_order, which
     * re-runs networking and then reloadInfo.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(KeyConstants.refresh_order)) {
                networking();
            }
        }
    };

    /**
     * Shows the loading indicator, posts {"ordernum": ordernum}, and dismisses the indicator in
     * the callback. If the code is not the success code, nothing else happens.
     */
    private void networking() {
        Map<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("ordernum", ordernum);

        MBProgressHUD.getInstance().showLoading(DeliveryDetailActivity.this);
        HttpUtil.getInstance().networking(ApiConstants.jijianinfo, hashMap, DeliveryDetailActivity.this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                MBProgressHUD.getInstance().dismissLoading();
                if (code == HttpUtil.success_code) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    // The envelope is mapped to BaseModel only to read resultstutas and
                    // resultmessage; the order itself sits under the "result" key.
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (baseModel.resultstutas) {
                        // "result" is read as a string and parsed a second time into
                        // OrderDetailModel before the screen is redrawn.
                        String result = jsonObject.getString("result");
                        JSONObject jsonResult = JSON.parseObject(result);
                        model = JSON.toJavaObject(jsonResult, OrderDetailModel.class);

                        reloadInfo();
                    } else {
                        // A failed result leaves the previous model and views unchanged and only
                        // shows the server's message.
                        MBProgressHUD.getInstance().MBHUDShow(DeliveryDetailActivity.this, baseModel.resultmessage);
                    }
                }
            }
        });
    }

    /**
     * Redraws every section from model; each visibility is set explicitly on both branches so that
     * repeated refreshes with a changed state leave no stale section showing.
     */
    private void reloadInfo() {
        content_layout.setVisibility(View.VISIBLE);

        // States "1", "2", "3" and "7" show the bottom bar. Only the pay button and the
        // price-difference texts are toggled here; the cancel button keeps its layout visibility.
        if (model.getState().equals("1") || model.getState().equals("2") || model.getState().equals("3") || model.getState().equals("7")) {
            bottom_layout.setVisibility(View.VISIBLE);

            if (model.getState().equals("7")) {
                pay_textView.setVisibility(View.VISIBLE);

                cj_textView.setVisibility(View.VISIBLE);
                cjDes_textView.setVisibility(View.VISIBLE);
                // For example, a chajia of "12.5" is shown as "12.5元".
                cj_textView.setText(model.getChajia() + "元");
            } else {
                pay_textView.setVisibility(View.GONE);

                cj_textView.setVisibility(View.GONE);
                cjDes_textView.setVisibility(View.GONE);
            }
        } else {
            bottom_layout.setVisibility(View.GONE);
        }
        state_textView.setText(model.getStatetext());


        // States "1" and "6" hide the courier block. State "6" then reuses layout2 and layout3:
        // the name field shows the refund amount in normal weight, and the phone field shows the
        // cancel time.
        if (model.getState().equals("1") || model.getState().equals("6")) {
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.GONE);
            layout3.setVisibility(View.GONE);
            tel_imageView.setVisibility(View.GONE);

            if (model.getState().equals("6")) {
                layout2.setVisibility(View.VISIBLE);
                layout3.setVisibility(View.VISIBLE);
                score_textView.setVisibility(View.GONE);
                name_textView.setTypeface(null, Typeface.NORMAL);
                name_textView.setText("退款金额："+model.getTuikuan()+"元");
                tel_textView.setText("取消订单时间："+isStrEmpty(model.getQuxiaodate()));
            }
        } else {
            // Every other state shows the courier's name, phone text and score. These setText
            // calls also overwrite the refund texts left by an earlier state "6" load.
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.VISIBLE);
            layout3.setVisibility(View.VISIBLE);
            tel_imageView.setVisibility(View.VISIBLE);

            name_textView.setText(model.getQsname());
            tel_textView.setText(model.getQstelsub());
            score_textView.setText(model.getQspingfen());

            // Only state "4" shows layout1, with the rejection reason; in state "1" or "6" it was
            // already hidden above.
            if (model.getState().equals("4")) {
                layout1.setVisibility(View.VISIBLE);

                reason_textView.setText("驳回原因："+model.getYuanyin());
            } else {
                layout1.setVisibility(View.GONE);

            }
        }


        // Both proof images appear only in state "5" and only when kuaididanpic is non-empty.
        // pingzhengpic is loaded without its own check, and the logo serves as the placeholder.
        if (model.getState().equals("5") && !TextUtils.isEmpty(model.getKuaididanpic())) {
            kdd_layout.setVisibility(View.VISIBLE);
            zfpz_layout.setVisibility(View.VISIBLE);

            Glide.with(this).load(model.getKuaididanpic()).placeholder(R.drawable.logo).into(kdd_imageView);
            Glide.with(this).load(model.getPingzhengpic()).placeholder(R.drawable.logo).into(zfpz_imageView);
        } else {
            kdd_layout.setVisibility(View.GONE);
            zfpz_layout.setVisibility(View.GONE);
        }


        // State "7" shows the price-difference amount and its picture; tapping that picture opens
        // chajiapic in PhotoActivity.
        if (model.getState().equals("7")) {
            cj_layout.setVisibility(View.VISIBLE);
            cj_pic_layout.setVisibility(View.VISIBLE);

            cjMoney_textView.setText(model.getChajia()+"元");
            Glide.with(this).load(model.getChajiapic()).placeholder(R.drawable.logo).into(cjPic_imageView);
        } else {
            cj_layout.setVisibility(View.GONE);
            cj_pic_layout.setVisibility(View.GONE);
        }


        shou_address_textView.setText(model.getShoudizhi());
        shou_info_textView.setText(model.getShouname() + "   " + model.getShoutel());
        qu_address_textView.setText(model.getDizhi());
        qu_info_textView.setText(model.getName() + "   " + model.getTel());


        orderNumber_textView.setText(model.getOrdernum());
        type_textView.setText(model.getLeixing());
        kd_textView.setText(isStrEmpty(model.getKdgongsi()));
        xd_time_textView.setText(model.getDate());
        jd_time_textView.setText(isStrEmpty(model.getJiedandate()));
        qj_time_textView.setText(isStrEmpty(model.getQujiandate()));
        sd_time_textView.setText(isStrEmpty(model.getSongdadate()));
        sh_time_textView.setText(isStrEmpty(model.getShouhuodate()));


        // Each amount is shown as the raw model string followed by "元", so a value of "8" appears
        // as "8元".
        yf_textView.setText(model.getYufujin() + "元");
        kdMoney_textView.setText(model.getKuaidifei() + "元");
        orderMoney_textView.setText(model.getOrderjin() + "元");
        gxMoney_textView.setText(model.getGanxie() + "元");
        sfMoney_textView.setText(model.getShifu() + "元");
        payType_textView.setText(model.getPaytype());
        note_textView.setText(isStrEmpty(model.getBeizhu()));


        // A non-empty evaluation date is the only trigger for the review section. xingji must be a
        // numeric string, because Float.valueOf throws on anything else.
        if (!TextUtils.isEmpty(model.getPingjiadate())) {//评价
            comment_layout.setVisibility(View.VISIBLE);
            ratingBar.setRating(Float.valueOf(model.getXingji()));
            comment_time_textView.setText(model.getPingjiadate());
            comment_textView.setText(model.getPingjiadesc());


            // The pictures come as one comma-separated string: "a.jpg,b.jpg" gives two entries,
            // and an empty string gives one empty entry.
            String[] array = model.getPingjiapics().split(",");
            final List<String> userPicList = new ArrayList<>();
            for (String str : array) {
                userPicList.add(str);
            }
            // 设置图片路径
            multiImageView.setList(userPicList);
            // The listener captures userPicList, so a later refresh replaces it through a new
            // setOnItemClickListener call.
            multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The preview list is rebuilt on every tap, so it uses the current on-screen
                    // bounds of each thumbnail; a thumbnail view that is null gets an empty Rect.
                    List<UserViewInfo> mThumbViewInfoList = new ArrayList<>();
                    for (int i = 0; i < userPicList.size(); i++) {
                        // imageViewList must have an entry for every index of userPicList,
                        // otherwise get throws.
                        View itemView = multiImageView.imageViewList.get(i);
                        Rect bounds = new Rect();
                        if (itemView != null) {
                            itemView.getGlobalVisibleRect(bounds);
                        }
                        UserViewInfo info = new UserViewInfo(userPicList.get(i));
                        info.setBounds(bounds);
                        info.setUrl(userPicList.get(i));
                        mThumbViewInfoList.add(info);
                    }
                    // Opens the preview at the tapped picture, with a numeric page indicator.
                    GPreviewBuilder.from(DeliveryDetailActivity.this)
                            .setData(mThumbViewInfoList)
                            .setCurrentIndex(position)
                            .setType(GPreviewBuilder.IndicatorType.Number)
                            .start();
                }
            });
        }
    }


    @OnClick({R.id.kdd_imageView, R.id.zfpz_imageView, R.id.tel_imageView, R.id.pay_textView, R.id.cancle_textView, R.id.cjPic_imageView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.kdd_imageView:
                ARouter.getInstance().build(ActivityUrlConstant.PhotoActivity).withString("url", model.getKuaididanpic()).navigation();
                break;
            case R.id.zfpz_imageView:
                ARouter.getInstance().build(ActivityUrlConstant.PhotoActivity).withString("url", model.getPingzhengpic()).navigation();
                break;
            case R.id.cjPic_imageView:
                ARouter.getInstance().build(ActivityUrlConstant.PhotoActivity).withString("url", model.getChajiapic()).navigation();
                break;
            case R.id.pay_textView://支付
                // PayActivity receives type 3, the price difference as "jine", and the order
                // number; the button is visible only in state "7".
                ARouter.getInstance().build(ActivityUrlConstant.PayActivity).withInt("type", 3).withString("jine", model.getChajia()).withString("ordernum", model.getOrdernum()).navigation();
                break;
            case R.id.cancle_textView://取消订单
                // CancelActivity receives the order number, the current state string and type "1".
                ARouter.getInstance().build(ActivityUrlConstant.CancelActivity).withString("ordernum", model.getOrdernum()).withString("state", model.getState()).withString("type", "1").navigation();
                break;
            case R.id.tel_imageView:
                // An empty courier phone makes the tap a no-op.
                if (TextUtils.isEmpty(model.getQstel())) {
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in, so no call starts
                // without the user and no call permission is needed.
                Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
                phoneIntent.setData(Uri.parse("tel:" + model.getQstel()));
                startActivity(phoneIntent);
                break;
        }
    }
}
