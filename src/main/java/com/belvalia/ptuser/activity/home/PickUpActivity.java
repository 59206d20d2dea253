/*
 * Lets the user place a pickup order. The screen shows a delivery address, the couriers serving
 * that address's town, a small or large parcel choice, a thank-you amount, a pickup code and a
 * note, then submits them. On creation it requests the address list and adopts the first entry.
 * Each address shown triggers selKD, which reloads the courier list for that address's zhenid and
 * clears any courier already picked. Broadcasts for refresh_address and refresh_data re-enter the
 * same path, using DataSource's address or a fresh list request. Submitting creates the order; a
 * zero or negative amount asks the user to confirm a free order, and otherwise control moves to
 * the payment screen.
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
import android.widget.RelativeLayout;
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

public class PickUpActivity extends BaseActivity {

    @BindView(R.id.empty_layout)
    RelativeLayout empty_layout;
    @BindView(R.id.address_textView)
    TextView address_textView;
    @BindView(R.id.xd_textView)
    TextView xd_textView;
    @BindView(R.id.kd_textView)
    TextView kd_textView;
    @BindView(R.id.company_textView)
    TextView company_textView;
    @BindView(R.id.money_textView)
    TextView money_textView;
    @BindView(R.id.code_editText)
    EditText code_editText;
    @BindView(R.id.note_editText)
    EditText note_editText;
    @BindView(R.id.small_textView)
    TextView small_textView;
    @BindView(R.id.big_textView)
    TextView big_textView;

    /**
     * Icons for the selected and unselected state of the small and large parcel options, swapped
     * on each choice.
     */
    private Drawable chooseDrawable;
    private Drawable unChooseDrawable;
    /**
     * Address currently shown and submitted. It is null until the list request or a
     * refresh_address broadcast supplies one, and while it is null the empty layout is shown.
     */
    private AddressModel addressModel;
    /**
     * False means a small parcel; the value is sent as leixing on submit.
     */
    private boolean isBig = false;
    /**
     * Id of the courier chosen in the picker. Empty means none is chosen, and submit refuses to
     * proceed while it is empty.
     */
    private String kid = "";
    /**
     * Couriers for the current address's town, in the same order as the names shown in the courier
     * picker.
     */
    private List<GeneralModel> kdArray = new ArrayList<>();
    /**
     * Thank-you amount as a whole-number string from 0 to 100, sent as ganxie. It stays "0" unless
     * the amount picker is used.
     */
    private String money = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_up);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        chooseDrawable = getDrawable(R.drawable.choose);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so both icons get
        // bounds here.
        chooseDrawable.setBounds(0, 0, chooseDrawable.getMinimumWidth(), chooseDrawable.getMinimumHeight());
        unChooseDrawable = getDrawable(R.drawable.unchoose);
        // The bounds are taken from chooseDrawable, so both states occupy the same size and the
        // text does not shift when toggled.
        unChooseDrawable.setBounds(0, 0, chooseDrawable.getMinimumWidth(), chooseDrawable.getMinimumHeight());

        // addressModel is still null here, so this first call only shows the empty layout until
        // networking() returns an address.
        reloadAddressInfo();

        IntentFilter filter = new IntentFilter();
        filter.addAction(KeyConstants.refresh_address);
        filter.addAction(KeyConstants.refresh_data);
        // Registered here and removed in onDestroy. The pair must stay balanced, because
        // unregistering a receiver that is not registered throws.
        registerReceiver(mBroadcastReceiver, filter);

        networking();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // refresh_address takes the address already held in DataSource, while refresh_data
            // ignores it and asks the server for the list again.
            if (action.equals(KeyConstants.refresh_address)) {
                addressModel = DataSource.getInstance().addressModel;
                reloadAddressInfo();
            } else if (action.equals(KeyConstants.refresh_data)) {
                networking();
            }
        }
    };

    private void reloadAddressInfo() {
        if (addressModel == null) {
            empty_layout.setVisibility(View.VISIBLE);
        } else {
            address_textView.setText(addressModel.getDizhi() + addressModel.getDizhixx());
            xd_textView.setText(addressModel.getName() + "  " + addressModel.getTel());
            kd_textView.setText(addressModel.getKdname() + "  " + addressModel.getKdtel());
            empty_layout.setVisibility(View.GONE);
            // A courier id belongs to the previous town's list, so a new address clears both the
            // id and its label before the new list is fetched.
            if (!TextUtils.isEmpty(kid)) {
                company_textView.setText("");
                kid = "";
            }
            // This loading indicator is dismissed inside selKD's callback.
            MBProgressHUD.getInstance().showLoading(this);
            selKD(addressModel.getZhenid());
        }
    }

    private void networking() {
        Map<String, String> params = new HashMap<>();
        // Only the first page is requested, and only its first entry is used.
        params.put("pageindex", String.valueOf(0));
        MBProgressHUD.getInstance().showLoading(this);
        HttpUtil.getInstance().networking(ApiConstants.getdizhilist, params, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                MBProgressHUD.getInstance().dismissLoading();
                if (code == HttpUtil.success_code) {
                    JSONObject result = JSON.parseObject(response);
                    BaseModel m = JSON.toJavaObject(result, BaseModel.class);
                    if (m.resultstutas) {
                        JSONArray json = JSON.parseObject(result.getString("result")).getJSONArray("list");
                        List<AddressModel> modelList = JSON.parseArray(json.toJSONString(), AddressModel.class);
                        // An empty list leaves addressModel as it was, so the screen keeps showing
                        // either the empty layout or the previous address.
                        if (modelList.size() > 0) {
                            addressModel = modelList.get(0);
                            reloadAddressInfo();
                        }
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(PickUpActivity.this, m.resultmessage);
                    }
                }
            }
        });
    }

    /**
     * Replaces kdArray with the couriers for this zhenid. On a non-200 code or a failed result,
     * kdArray stays empty. Also dismisses the loading shown by reloadAddressInfo.
     */
    private void selKD(String zhenId) {
        // Cleared before the request, so until the reply arrives the courier picker reports no
        // couriers instead of offering the old town's list.
        kdArray = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        params.put("zhenid", zhenId);
        HttpUtil.getInstance().networking(ApiConstants.getkuaidi, params, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                MBProgressHUD.getInstance().dismissLoading();
                if (code == HttpUtil.success_code) {
                    JSONObject result = JSON.parseObject(response);
                    BaseModel m = JSON.toJavaObject(result, BaseModel.class);
                    if (m.resultstutas) {
                        JSONArray json = JSON.parseObject(result.getString("result")).getJSONArray("list");
                        kdArray = JSON.parseArray(json.toJSONString(), GeneralModel.class);
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(PickUpActivity.this, m.resultmessage);
                    }
                }
            }
        });
    }

    @OnClick({R.id.shou_layout, R.id.small_textView, R.id.big_textView, R.id.submit_textView, R.id.qu_layout, R.id.money_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shou_layout:
                ARouter.getInstance()
                        .build(ActivityUrlConstant.ShippingAddressActivity)
                        .navigation();
                break;
            case R.id.small_textView:
                // Choosing small always resets both icons, even when small is already selected.
                isBig = false;
                small_textView.setCompoundDrawables(chooseDrawable, null, null, null);
                big_textView.setCompoundDrawables(unChooseDrawable, null, null, null);
                break;
            case R.id.big_textView:
                // A second tap on an already selected large option returns early, so the weight
                // notice appears only when switching to large.
                if (isBig) {
                    return;
                } else {
                    isBig = true;
                    new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                            .setTitleText("友情提示")
                            .setContentText("超过" + DataSource.getInstance().userModel.getZhongliang() + "kg不支持配送")
                            .setConfirmText("确定")
                            .show();
                    small_textView.setCompoundDrawables(unChooseDrawable, null, null, null);
                    big_textView.setCompoundDrawables(chooseDrawable, null, null, null);
                }
                break;
            case R.id.submit_textView:  // 提交
                // Checks run in order: an address first, then a courier. The pickup code and note
                // are sent as typed, even when empty.
                if (addressModel == null) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请添加收货地址");
                    return;
                } else if (kid.length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请选择快递公司");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("addid", addressModel.getId());
                params.put("kid", kid);
                params.put("qucode", code_editText.getText().toString());
                // The parcel type goes to the server as one of two literal labels, large or small.
                params.put("leixing", isBig ? "大件" : "小件");
                params.put("ganxie", money);
                params.put("beizhu", note_editText.getText().toString());
                MBProgressHUD.getInstance().showLoading(this);
                HttpUtil.getInstance().networking(ApiConstants.addqujian, params, this, new HttpUtil.ValueCallBack() {
                    @Override
                    public void responseObject(String response, int code) {
                        MBProgressHUD.getInstance().dismissLoading();
                        if (code == HttpUtil.success_code) {
                            JSONObject result = JSON.parseObject(response);
                            BaseModel m = JSON.toJavaObject(result, BaseModel.class);
                            if (m.resultstutas) {
                                String jine = String.valueOf(m.result.get("jine"));
                                // jine is parsed as a float, so "0" or "0.00" takes the free-order
                                // branch and "3.5" leads to payment.
                                if (Float.valueOf(jine) <= 0) {
                                    new SweetAlertDialog(PickUpActivity.this, SweetAlertDialog.WARNING_TYPE)
                                            .setTitleText("温馨提示")
                                            .setContentText("本单免费，请点击确认是否下单!")
                                            .setCancelText("取消")
                                            .setConfirmText("确认")
                                            .showCancelButton(true)
                                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    sweetAlertDialog.dismiss();
                                                    // Declining a free order deletes the order the
                                                    // server has already created, using its ordernum.
                                                    cancleNetwork((String) m.result.get("ordernum"));
                                                }
                                            }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismiss();
                                            MBProgressHUD.getInstance().MBHUDShow(PickUpActivity.this, "提交成功!");
                                            // Confirming needs no further request because the
                                            // order already exists, so the screen simply closes.
                                            finish();
                                        }
                                    }).show();
                                } else {
                                    // Passes type 1 together with the amount and the order number.
                                    // This activity is not finished on this path.
                                    ARouter.getInstance()
                                            .build(ActivityUrlConstant.PayActivity)
                                            .withInt("type", 1)
                                            .withString("jine", jine)
                                            .withString("ordernum", (String) m.result.get("ordernum"))
                                            .navigation();
                                }
                            } else {
                                MBProgressHUD.getInstance().MBHUDShow(PickUpActivity.this, m.resultmessage);
                            }
                        }
                    }
                });
                break;
            case R.id.qu_layout:    // 选择快递公司
                // kdArray is empty when the town has no couriers, and also while selKD's request
                // is pending or after it failed.
                if (kdArray.size() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "该镇未添加快递公司!");
                    return;
                }
                // Names are added in kdArray order, so the picker index options1 selects the
                // matching courier below.
                final List<String> listSring = new ArrayList<>();
                for (GeneralModel m : kdArray) {
                    listSring.add(m.getName());
                }
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        company_textView.setText(listSring.get(options1));
                        kid = kdArray.get(options1).getKid();
                    }
                }).build();
                pvOptions.setPicker(listSring);
                pvOptions.show();
                break;
            case R.id.money_layout:
                final List<String> listSring1 = new ArrayList<>();
                // The list has 101 entries, 0 through 100. Picking index 5, for example, sets
                // money to "5" and shows "5元".
                for (int i = 0; i <= 100; i++) {
                    listSring1.add(String.valueOf(i));
                }
                OptionsPickerView pvOptions1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        money_textView.setText(listSring1.get(options1) + "元");
                        money = listSring1.get(options1);
                    }
                }).build();
                pvOptions1.setPicker(listSring1);
                pvOptions1.show();
                break;
        }
    }

    /**
     * Deletes the order with the given number. Success is silent, and a message appears only when
     * the result reports failure.
     */
    private void cancleNetwork(String ordernum) {
        Map<String, String> params = new HashMap<>();
        params.put("ordernum", ordernum);
        MBProgressHUD.getInstance().showLoading(this);
        HttpUtil.getInstance().networking(ApiConstants.delqujian, params, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                MBProgressHUD.getInstance().dismissLoading();
                if (code == HttpUtil.success_code) {
                    JSONObject result = JSON.parseObject(response);
                    BaseModel m = JSON.toJavaObject(result, BaseModel.class);
                    if (!m.resultstutas) {
                        MBProgressHUD.getInstance().MBHUDShow(PickUpActivity.this, m.resultmessage);
                    }
                }
            }
        });
    }
}
