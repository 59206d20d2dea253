/*
 * Screen for sending a parcel: it gathers a pickup address, a courier for that address's town, a
 * recipient address, a parcel size, an optional tip and a note, then creates the order and opens
 * payment. onCreate fetches the user's address list and takes its first entry as pickup, which
 * starts a courier lookup for that town. Address choices made on other screens come back as
 * broadcasts. Pickup and recipient choices are read from DataSource, and refresh_data re-fetches
 * the recipient list. Submit needs a pickup address, a chosen courier and a recipient before it
 * posts.
 */
package com.belvalia.ptuser.activity.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.base.BaseActivity;
import com.belvalia.ptuser.model.AddressModel;
import com.belvalia.ptuser.model.BaseModel;
import com.belvalia.ptuser.model.GeneralModel;
import com.belvalia.ptuser.networking.ApiConstants;
import com.belvalia.ptuser.networking.DataSource;
import com.belvalia.ptuser.networking.HttpUtil;
import com.belvalia.ptuser.networking.KeyConstants;
import com.belvalia.ptuser.untils.MBProgressHUD;
import com.belvalia.ptuser.routers.ActivityUrlConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 邮寄包裹
 */
public class MailActivity extends BaseActivity {
    @BindView(R.id.small_textView)
    TextView small_textView;
    @BindView(R.id.big_textView)
    TextView big_textView;
    @BindView(R.id.you_info_textView)
    TextView you_info_textView;
    @BindView(R.id.qu_info_textView)
    TextView qu_info_textView;
    @BindView(R.id.shou_info_textView)
    TextView shou_info_textView;
    @BindView(R.id.money_textView)
    TextView money_textView;
    @BindView(R.id.yufu_textView)
    TextView yufu_textView;
    @BindView(R.id.note_editText)
    EditText note_editText;

    /**
     * false means a small parcel; the two size options switch it.
     */
    private boolean isBig = false;
    /**
     * Courier id from the picker. "" means none is chosen, which blocks submit; it is reset
     * whenever the pickup address changes.
     */
    private String kid = "";
    /**
     * Couriers for the current pickup town, kept in the same order as the picker labels, so a
     * picker row index reads the matching entry.
     */
    private List<GeneralModel> kdArray = new ArrayList<>();
    private Drawable chooseDrawable;
    private Drawable unChooseDrawable;
    /**
     * Tip in yuan as sent to the server, one of "0" to "100"; it stays "0" if the tip picker is
     * never used.
     */
    private String money = "0";
    /**
     * Pickup address; it is null until loaded or chosen, and submit refuses to send while it is
     * null.
     */
    private AddressModel addressModel;//地址




    /**
     * Recipient address; it is null until refresh_address_sj or refresh_data fills it, since
     * onCreate does not fetch it.
     */
    private AddressModel SJAddressModel;//收件地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        chooseDrawable = getDrawable(R.drawable.choose);
        chooseDrawable.setBounds(0, 0, chooseDrawable.getMinimumWidth(), chooseDrawable.getMinimumHeight());
        unChooseDrawable = getDrawable(R.drawable.unchoose);
        // Uses chooseDrawable's dimensions so both icons take the same space and the labels do not
        // shift when the selection swaps.
        unChooseDrawable.setBounds(0, 0, chooseDrawable.getMinimumWidth(), chooseDrawable.getMinimumHeight());

        // 注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(KeyConstants.refresh_address);
        filter.addAction(KeyConstants.refresh_address_sj);
        filter.addAction(KeyConstants.refresh_data);
        // Registered here and removed in onDestroy, so broadcasts are handled only while this
        // activity exists. The receiver field is already set at this point because field
        // initializers run before onCreate.
        registerReceiver(mBroadcastReceiver, filter);

        // Shows the prepaid fee from the cached user model, followed by the yuan unit.
        yufu_textView.setText(DataSource.getInstance().userModel.getJijianfeiyong() + "元");

        networking();
    }

    /**
     * Fetches the recipient address list and keeps its first entry. An empty list or any failure
     * leaves SJAddressModel unchanged and shows no message.
     */
    private void shouAddressNetworking() {
        HashMap<String, String> params = new HashMap<>();
        HttpUtil.getInstance().networking(ApiConstants.myaddjijian, params, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int status) {
                if (status == HttpUtil.success_code) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (baseModel.resultstutas) {
                        String resultString = jsonObject.getString("result");
                        JSONArray jsonArray = JSON.parseObject(resultString).getJSONArray("list");
                        List<AddressModel> shouArray = JSON.parseArray(jsonArray.toJSONString(), AddressModel.class);
                        if (shouArray.size() > 0) {
                            SJAddressModel = shouArray.get(0);
                            reloadSJAddressInfo();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Each action reloads one part. The two address actions copy the address held in DataSource
     * into the matching field and redisplay it, and refresh_data asks the server for recipients
     * again.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(KeyConstants.refresh_address)) {
                addressModel = DataSource.getInstance().addressModel;
                reloadAddressInfo();
            }else if (action.equals(KeyConstants.refresh_address_sj)) {
                SJAddressModel = DataSource.getInstance().SJAddressModel;
                reloadSJAddressInfo();
            }else if (action.equals(KeyConstants.refresh_data)) {
                shouAddressNetworking();
            }
        }
    };

    /**
     * Runs whenever the pickup address changes. It shows the new address, clears any chosen
     * courier because couriers depend on the town, and loads that town's couriers.
     */
    private void reloadAddressInfo() {
        qu_info_textView.setText(addressModel.getDizhi() + addressModel.getDizhixx() + "\n" + addressModel.getName() + "  " + addressModel.getTel());
        if (!TextUtils.isEmpty(kid)) {
            you_info_textView.setText("");
            kid = "";
        }
        // The spinner opened here is closed in selKD's callback, whatever status comes back.
        MBProgressHUD.getInstance().showLoading(this);
        selKD(addressModel.getZhenid());
    }

    private void reloadSJAddressInfo() {
        // Recipient text uses getAddress rather than the dizhi and dizhixx pair used for pickup.
        shou_info_textView.setText(SJAddressModel.getAddress() + "\n" + SJAddressModel.getName() + "  " + SJAddressModel.getTel());
    }

    /**
     * Requests page 0 of the user's addresses. With at least one entry, the first becomes the
     * pickup address; for example, a list of three selects index 0. An empty list leaves
     * addressModel null, so submit asks for an address.
     */
    private void networking() {
        Map<String, String> params = new HashMap<>();
        params.put("pageindex", String.valueOf(0));
        MBProgressHUD.getInstance().showLoading(this);
        HttpUtil.getInstance().networking(ApiConstants.getdizhilist, params, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int status) {
                MBProgressHUD.getInstance().dismissLoading();
                if (status == HttpUtil.success_code) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (baseModel.resultstutas) {
                        String resultString = jsonObject.getString("result");
                        JSONArray jsonArray = JSON.parseObject(resultString).getJSONArray("list");
                        List<AddressModel> addressArray = JSON.parseArray(jsonArray.toJSONString(), AddressModel.class);
                        if (addressArray.size() > 0) {
                            addressModel = addressArray.get(0);
                            reloadAddressInfo();
                        }
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(MailActivity.this, baseModel.resultmessage);
                    }
                }
            }
        });
    }

    private void selKD(String zhenid) {
        // The earlier town's couriers go first, so a failed request leaves none to choose.
        kdArray = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        params.put("zhenid", zhenid);
        // Each call starts a new request, and whichever response is handled last decides kdArray
        // if the pickup address changes twice quickly.
        HttpUtil.getInstance().networking(ApiConstants.getkuaidi, params, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int status) {
                MBProgressHUD.getInstance().dismissLoading();
                if (status == HttpUtil.success_code) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (baseModel.resultstutas) {
                        String resultString = jsonObject.getString("result");
                        JSONArray jsonArray = JSON.parseObject(resultString).getJSONArray("list");
                        kdArray = JSON.parseArray(jsonArray.toJSONString(), GeneralModel.class);
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(MailActivity.this, baseModel.resultmessage);
                    }
                }
            }
        });
    }

    @OnClick({R.id.small_textView, R.id.big_textView, R.id.you_layout, R.id.qu_layout, R.id.shou_layout, R.id.money_layout, R.id.submit_textView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.small_textView://小件
                // Choosing small always resets both icons, even when small is already selected.
                isBig = false;
                small_textView.setCompoundDrawables(chooseDrawable, null, null, null);
                big_textView.setCompoundDrawables(unChooseDrawable, null, null, null);
                break;
            case R.id.big_textView://大件
                // Returning when large is already selected keeps the weight warning from appearing
                // again on repeated taps; the weight limit comes from the cached user model.
                if (isBig) {
                    return;
                }
                isBig = true;
                new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText("友情提示")
                        .setContentText("超过" + DataSource.getInstance().userModel.getZhongliang() + "kg不支持配送")
                        .setConfirmText("确定")
                        .show();
                small_textView.setCompoundDrawables(unChooseDrawable, null, null, null);
                big_textView.setCompoundDrawables(chooseDrawable, null, null, null);
                break;
            case R.id.you_layout://快递公司
                // The list is empty when the pickup address has not loaded yet or its town has no
                // couriers.
                if (kdArray.size() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "该镇未添加快递公司!");
                    return;
                }
                List<String> listSring = new ArrayList<>();
                for (GeneralModel model : kdArray) {
                    listSring.add(model.getName());
                }
                OptionsPickerView picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 is the row index and is valid for both lists, since they have
                        // the same length and order; for example, row 2 shows the third name and
                        // stores the third courier's kid.
                        you_info_textView.setText(listSring.get(options1));
                        kid = kdArray.get(options1).getKid();
                    }
                }).build();
                picker.setPicker(listSring);
                picker.show();
                break;
            case R.id.qu_layout://拿件地址
                ARouter.getInstance().build(ActivityUrlConstant.ShippingAddressActivity).navigation();
                break;
            case R.id.shou_layout://收件地址
                ARouter.getInstance().build(ActivityUrlConstant.SJShippingAddressActivity).navigation();
                break;
            case R.id.money_layout://赠送酬金
                List<String> listString = new ArrayList<>();
                // Builds 101 options, "0" through "100", so row i always means i yuan.
                for (int i = 0; i <= 100; i++) {
                    listString.add(String.valueOf(i));
                }
                OptionsPickerView picker1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        money_textView.setText(listString.get(options1) + "元");
                        money = listString.get(options1);
                    }
                }).build();
                picker1.setPicker(listString);
                picker1.show();
                break;
            case R.id.submit_textView:
                // Checks stop at the first missing item, in the order pickup, courier, recipient;
                // the note and tip are optional.
                if (addressModel == null) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请添加取货地址");
                } else if (kid.length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请选择快递公司");
                } else if (SJAddressModel == null) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请添加收货地址");
                } else {
                    Map<String, String> params = new HashMap<>();
                    params.put("addid", addressModel.getId());
                    params.put("kid", kid);
                    params.put("shouaddid", SJAddressModel.getId());
                    // The server receives the size as a text label, not as a boolean.
                    params.put("leixing", isBig ? "大件" : "小件");
                    params.put("ganxie", money);
                    params.put("beizhu", note_editText.getText().toString());
                    MBProgressHUD.getInstance().showLoading(this);
                    HttpUtil.getInstance().networking(ApiConstants.addjijian, params, this, new HttpUtil.ValueCallBack() {
                        @Override
                        public void responseObject(String response, int status) {
                            MBProgressHUD.getInstance().dismissLoading();
                            if (status == HttpUtil.success_code) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                                if (baseModel.resultstutas) {
                                    // On success, the amount and order number from the result map
                                    // open the payment screen with type 2, and this screen stays
                                    // open underneath.
                                    ARouter.getInstance().build(ActivityUrlConstant.PayActivity)
                                            .withInt("type",2)
                                            .withString("jine", (String) baseModel.result.get("jine"))
                                            .withString("ordernum", (String) baseModel.result.get("ordernum"))
                                            .navigation();
                                } else {
                                    MBProgressHUD.getInstance().MBHUDShow(MailActivity.this, baseModel.resultmessage);
                                }
                            }
                        }
                    });
                }
                break;
            default:
                break;
        }
    }
}
