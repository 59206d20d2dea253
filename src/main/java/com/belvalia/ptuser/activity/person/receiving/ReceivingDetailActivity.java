/*
 * Shows one order's details and lets the user dial the rider or open the cancel screen; the order
 * number comes from the launching Intent through ARouter, and the details come from the qujianinfo
 * endpoint. onCreate injects ordernum, binds the views, hides the content, bottom and comment
 * areas and starts networking. A successful response stores an OrderDetailModel in model and calls
 * reloadInfo, which shows or hides row groups by the order's state code and fills the text views.
 * A refresh_order broadcast repeats the fetch, and onViewClicked reads the same model.
 */
package com.belvalia.ptuser.activity.person.receiving;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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

public class ReceivingDetailActivity extends BaseActivity {

  /**
   * Filled from the "ordernum" extra by the generated ARouter injector; it is null until
   * ARouter.inject runs, and it is the only request parameter.
   */
  @Autowired
  String ordernum;

  /**
   * reloadInfo toggles layout1 to layout4 as a group against layout48, shows layout101 and
   * layout102 only for state "7", and shows layout21 and layout22 only for state "6".
   */
  @BindView(R.id.layout1)
  RelativeLayout layout1;
  @BindView(R.id.layout2)
  RelativeLayout layout2;
  @BindView(R.id.layout3)
  RelativeLayout layout3;
  @BindView(R.id.layout4)
  RelativeLayout layout4;
  @BindView(R.id.layout101)
  RelativeLayout layout101;
  @BindView(R.id.layout102)
  RelativeLayout layout102;
  @BindView(R.id.bottom_layout)
  RelativeLayout bottom_layout;
  @BindView(R.id.content_layout)
  RelativeLayout content_layout;
  @BindView(R.id.comment_layout)
  RelativeLayout comment_layout;
  @BindView(R.id.layout21)
  RelativeLayout layout21;
  @BindView(R.id.layout22)
  RelativeLayout layout22;
  @BindView(R.id.reason_textView)
  TextView reason_textView;
  @BindView(R.id.reason_time_textView)
  TextView reason_time_textView;
  @BindView(R.id.tk_textView)
  TextView tk_textView;
  @BindView(R.id.qxTime_textView)
  TextView qxTime_textView;
  @BindView(R.id.state_textView)
  TextView state_textView;
  @BindView(R.id.rider_name_textView)
  TextView rider_name_textView;
  @BindView(R.id.rider_tel_textView)
  TextView rider_tel_textView;
  @BindView(R.id.rider_time_textView)
  TextView rider_time_textView;
  @BindView(R.id.code_textView)
  TextView code_textView;
  /**
   * Dial icon; visible only outside states "1" and "7", and handled by onViewClicked.
   */
  @BindView(R.id.tel_imageView)
  ImageView tel_imageView;
  @BindView(R.id.shou_address_textView)
  TextView shou_address_textView;
  @BindView(R.id.xd_textView)
  TextView xd_textView;
  @BindView(R.id.kd_textView)
  TextView kd_textView;
  @BindView(R.id.qu_address_textView)
  TextView qu_address_textView;
  @BindView(R.id.orderNumber_textView)
  TextView orderNumber_textView;
  @BindView(R.id.type_textView)
  TextView type_textView;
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

  @BindView(R.id.ratingBar)
  RatingBar ratingBar;
  @BindView(R.id.comment_time_textView)
  TextView comment_time_textView;
  @BindView(R.id.comment_textView)
  TextView comment_textView;
  /**
   * Shows the review pictures; its imageViewList supplies the thumbnail positions that are passed
   * to the full-screen preview.
   */
  @BindView(R.id.multiImageView)
  MultiImageView multiImageView;

  @BindView(R.id.layout48)
  RelativeLayout layout48;

  /**
   * Shows the pickup code in every state; code_textView gets the same value only outside states
   * "1" and "7".
   */
  @BindView(R.id.qCode_textView)
  TextView qCode_textView;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setContentView must come before ButterKnife.bind, which looks up views in the window.
    // ARouter.inject must come before networking, which sends ordernum.
    setContentView(R.layout.activity_receiving_detail);
    ARouter.getInstance().inject(this);
    ButterKnife.bind(this);
    // Registers the image loader that the preview library uses, before any review picture can be
    // opened.
    ZoomMediaLoader.getInstance().init(new TestImageLoader());
    // These areas stay hidden until the first successful response reaches reloadInfo, which shows
    // content_layout.
    bottom_layout.setVisibility(View.GONE);
    content_layout.setVisibility(View.GONE);
    comment_layout.setVisibility(View.GONE);

    networking();

    // Each later refresh_order broadcast fetches the order again for as long as the activity is
    // registered.
    IntentFilter filter = new IntentFilter();
    filter.addAction(KeyConstants.refresh_order);
    registerReceiver(mBroadcastReceiver,filter);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pairs with the registerReceiver call in onCreate, so the receiver does not outlive the
    // activity.
    unregisterReceiver(mBroadcastReceiver);
  }

  private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if (action.equals(KeyConstants.refresh_order)) {
        networking();
      }
    }
  };

  private void networking() {
    Map map = new HashMap<>();
    map.put("ordernum",ordernum);

    // The callback dismisses the loader first, whatever the status code.
    MBProgressHUD.getInstance().showLoading(this);
    HttpUtil.getInstance().networking(ApiConstants.qujianinfo, map, this, new HttpUtil.ValueCallBack() {
      @Override
      public void responseObject(String response, int statusCode) {
        MBProgressHUD.getInstance().dismissLoading();
        // Any other status code ends here, and the screen is left as it was.
        if (statusCode == HttpUtil.success_code) {
          JSONObject result = JSON.parseObject(response);
          // BaseModel reads only the envelope: resultstutas decides success, and resultmessage is
          // shown on failure.
          BaseModel resultModel = JSON.toJavaObject(result, BaseModel.class);
          if (resultModel.resultstutas) {
            //业务逻辑
            String retStr = result.getString("result");
            // The "result" payload is read as text and parsed again into OrderDetailModel, which
            // replaces the earlier model before reloadInfo redraws.
            JSONObject retObj = JSON.parseObject(retStr);
            model = JSON.toJavaObject(retObj, OrderDetailModel.class);
            reloadInfo();
          } else {
            MBProgressHUD.getInstance().MBHUDShow(ReceivingDetailActivity.this, resultModel.resultmessage);
          }
        }
      }
    });
  }

  /**
   * Latest order detail; null until the first successful fetch, and read by reloadInfo and
   * onViewClicked.
   */
  OrderDetailModel model;

  /**
   * Redraws the screen from model, so it runs only after a successful fetch has set model. The row
   * groups for states "1", "2", "6" and "7" are set on every call, so a refresh after a state
   * change leaves no rows from the old state.
   */
  private void reloadInfo() {
    content_layout.setVisibility(View.VISIBLE);
    // The bottom bar is shown for states "1" and "2". States are compared as strings on
    // getState(), which must not be null.
    if (model.getState().equals("1") || model.getState().equals("2")) {
      bottom_layout.setVisibility(View.VISIBLE);
    } else {
      bottom_layout.setVisibility(View.GONE);
    }
    // Reset on every call and shown again below only for state "7", so a refresh that leaves that
    // state hides them.
    layout101.setVisibility(View.GONE);
    layout102.setVisibility(View.GONE);
    state_textView.setText(model.getStatetext());
    // States "1" and "7" hide the rider rows and dial icon and show layout48 instead. Every other
    // state shows the rider's name, displayed number, order-taking time and code.
    if (model.getState().equals("1") || model.getState().equals("7")) {
      layout1.setVisibility(View.GONE);
      layout2.setVisibility(View.GONE);
      layout3.setVisibility(View.GONE);
      layout4.setVisibility(View.GONE);
      layout48.setVisibility(View.VISIBLE);

      tel_imageView.setVisibility(View.GONE);

      if (model.getState().equals("7")) {//7已取消
        layout101.setVisibility(View.VISIBLE);
        layout102.setVisibility(View.VISIBLE);
        // An empty refund shows "-"; otherwise the amount gets the yuan sign, e.g. "12.5" becomes
        // "12.5元".
        if (TextUtils.isEmpty(model.getTuikuan())) {
          tk_textView.setText("-");
        } else {
          tk_textView.setText(model.getTuikuan()+"元");
        }

        qxTime_textView.setText(isStrEmpty(model.getQuxiaodate()));
      }
    } else {
      layout1.setVisibility(View.VISIBLE);
      layout2.setVisibility(View.VISIBLE);
      layout3.setVisibility(View.VISIBLE);
      layout4.setVisibility(View.VISIBLE);
      layout48.setVisibility(View.GONE);
      tel_imageView.setVisibility(View.VISIBLE);
      rider_name_textView.setText(model.getQsname());
      // The label shows getQstelsub, while onViewClicked dials getQstel.
      rider_tel_textView.setText(model.getQstelsub());
      rider_time_textView.setText(model.getJiedandate());
      code_textView.setText(isStrEmpty(model.getQucode()));
    }


    qCode_textView.setText(isStrEmpty(model.getQucode()));
    // State "6" shows the reason rows, with the reason text after a fixed label and its date;
    // every other state hides them.
    if (model.getState().equals("6")) {
      layout21.setVisibility(View.VISIBLE);
      layout22.setVisibility(View.VISIBLE);
      reason_textView.setText("驳回原因："+model.getYuanyin());
      reason_time_textView.setText(isStrEmpty(model.getBohuidate()));
    } else {
      layout21.setVisibility(View.GONE);
      layout22.setVisibility(View.GONE);
    }


    shou_address_textView.setText(model.getDizhi());
    xd_textView.setText("下单："+model.getName()+"   "+model.getTel());
    kd_textView.setText("快递："+model.getKdname()+"   "+model.getKdtel());
    qu_address_textView.setText(model.getKdgongsi());
    orderNumber_textView.setText(model.getOrdernum());
    type_textView.setText(model.getLeixing());

    xd_time_textView.setText(model.getDate());
    jd_time_textView.setText(isStrEmpty(model.getJiedandate()));
    qj_time_textView.setText(isStrEmpty(model.getQujiandate()));
    sd_time_textView.setText(isStrEmpty(model.getSongdadate()));
    sh_time_textView.setText(isStrEmpty(model.getShouhuodate()));
    // Amounts are shown as returned with 元 appended, e.g. "20" becomes "20元".
    orderMoney_textView.setText(model.getOrderjin()+"元");
    gxMoney_textView.setText(model.getGanxie()+"元");
    sfMoney_textView.setText(model.getShifu()+"元");
    payType_textView.setText(model.getPaytype());
    note_textView.setText(isStrEmpty(model.getBeizhu()));

    // The review block appears only when the order has a review date.
    if (!TextUtils.isEmpty(model.getPingjiadate())) {
      comment_layout.setVisibility(View.VISIBLE);
      // Float.valueOf turns the text into stars, e.g. "4" sets 4.0, so getXingji must hold a
      // number.
      ratingBar.setRating(Float.valueOf(model.getXingji()));
      comment_time_textView.setText(model.getPingjiadate());
      comment_textView.setText(model.getPingjiadesc());

      //设置多张图片
      String[] split = model.getPingjiapics().split(",");
      // The comma-separated URLs become this list in order, e.g. "a.jpg,b.jpg" gives two entries;
      // the click listener below captures it.
      final List<String> userPicList = new ArrayList<>();
      for (String imgUrl : split) {
        userPicList.add(imgUrl);
      }
      multiImageView.setList(userPicList);
      multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
          // Builds one UserViewInfo per picture, holding the screen rectangle of the thumbnail at
          // the same index in imageViewList; a null thumbnail leaves an empty Rect.
          List<UserViewInfo> dataLit = new ArrayList<>();
          for (int i = 0; i < userPicList.size(); i++) {
            View imageView = multiImageView.imageViewList.get(i);
            Rect bounds = new Rect();
            if (imageView != null) {
              imageView.getGlobalVisibleRect(bounds);
            }
            UserViewInfo userViewInfo = new UserViewInfo(userPicList.get(i));
            userViewInfo.setBounds(bounds);
            userViewInfo.setUrl(userPicList.get(i));
            dataLit.add(userViewInfo);
          }
          // Opens the preview on the tapped picture, with a numeric page indicator.
          GPreviewBuilder.from(ReceivingDetailActivity.this)
                  .setData(dataLit)
                  .setCurrentIndex(position)
                  .setType(GPreviewBuilder.IndicatorType.Number)
                  .start();
        }
      });

    }

  }

  /**
   * Receives clicks from the three views wired by the generated binding; each branch reads model,
   * so it must already be loaded.
   */
  @OnClick({R.id.rider_tel_textView, R.id.tel_imageView, R.id.cancle_textView})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rider_tel_textView:
        // Both dial branches do nothing when the rider's number is empty. ACTION_DIAL only opens
        // the dialer with the number filled in, so it needs no call permission.
        if (TextUtils.isEmpty(model.getQstel())) {
          return;
        }
        // 用intent启动拨打电话
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + model.getQstel()));
        startActivity(intent);
        break;
      case R.id.tel_imageView:
        if (TextUtils.isEmpty(model.getQstel())) {
          return;
        }
        // 用intent启动拨打电话
        Intent intent1 = new Intent(Intent.ACTION_DIAL);
        intent1.setData(Uri.parse("tel:" + model.getQstel()));
        startActivity(intent1);
        break;
      case R.id.cancle_textView:
        // Opens the cancel screen through ARouter, passing the order number and current state as
        // string extras.
        ARouter.getInstance().build(ActivityUrlConstant.CancelActivity)
            .withString("ordernum",model.getOrdernum())
            .withString("state",model.getState())
                .navigation();
        break;
    }
  }
}
