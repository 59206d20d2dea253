/*
 * Collects a name, an 11-character phone number, a region chosen with a province, city and
 * district wheel picker, and a detail line, then posts them to create a delivery address. Fields
 * are checked in order, and the first missing or malformed one is reported and stops the save. On
 * a successful reply it broadcasts refresh_data, which PickUpActivity's receiver handles by
 * requesting its address list again, and then it closes itself.
 */
package com.belvalia.ptuser.activity.home;

import android.content.Intent;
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
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.base.BaseActivity;
import com.belvalia.ptuser.model.BaseModel;
import com.belvalia.ptuser.networking.ApiConstants;
import com.belvalia.ptuser.networking.HttpUtil;
import com.belvalia.ptuser.networking.KeyConstants;
import com.belvalia.ptuser.networking.Methods;
import com.belvalia.ptuser.untils.MBProgressHUD;

import java.util.HashMap;
import java.util.Map;

public class SJAddAddressActivity extends BaseActivity {

    @BindView(R.id.name_editText)
    EditText name_editText;
    @BindView(R.id.tel_editText)
    EditText tel_editText;
    @BindView(R.id.qu_textView)
    TextView qu_textView;
    @BindView(R.id.detail_editText)
    EditText detail_editText;

    /**
     * The picker must be initialised with this activity in onCreate before showCityPicker is
     * called.
     */
    CityPickerView mPicker = new CityPickerView();
    /**
     * Non-cyclic wheels stop at the first and last entry instead of wrapping round.
     */
    CityConfig cityConfig =
            new CityConfig
                    .Builder()
                    .districtCyclic(false)     //区滚轮不循环
                    .cityCyclic(false)         //市滚轮不循环
                    .provinceCyclic(false)     //省份滚轮不循环
                    .titleTextSize(16)         //标题文字大小
                    .confirmTextSize(14)       //确定文字大小
                    .cancelTextSize(14)        //取消文字大小
                    .confirTextColor("#FF000000")  // 确定按钮颜色
                    .build();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_j_add_address);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        mPicker.init(this);
    }

    @OnClick({R.id.qu_layout, R.id.save_textView})
    public void onViewClicked(View view) {
        // Hides the keyboard on every tap, before the picker opens or any validation message
        // appears.
        Methods.getInstance().hideKeyBoard(view);
        switch (view.getId()) {
            case R.id.qu_layout:
                // The config and the listener are set again on every tap, before the picker is
                // shown.
                mPicker.setConfig(cityConfig);
                mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        // The three names are joined with no separator. This text serves both as
                        // the check that a region was chosen and as the first part of the saved
                        // address.
                        qu_textView.setText(province.getName() + city.getName() + district.getName());
                    }
                });
                mPicker.showCityPicker();
                break;
            case R.id.save_textView:
                if (name_editText.getText().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请输入姓名");
                    return;
                } else if (tel_editText.getText().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请输入手机号");
                    return;
                } else if (tel_editText.getText().length() != 11) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "手机号格式不正确");
                    return;
                } else if (qu_textView.getText().toString().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请选择所在地区");
                    return;
                } else if (detail_editText.getText().toString().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请填写详细地址");
                    return;
                }

                Map<String, String> params = new HashMap<>();
                params.put("name", name_editText.getText().toString());
                params.put("tel", tel_editText.getText().toString());
                // Region and detail are sent as one string with no separator between them.
                params.put("dizhi", qu_textView.getText().toString() + detail_editText.getText().toString());
                MBProgressHUD.getInstance().showLoading(this);
                HttpUtil.getInstance().networking(ApiConstants.addshoudizhi, params, this, new HttpUtil.ValueCallBack() {
                    @Override
                    public void responseObject(String response, int code) {
                        MBProgressHUD.getInstance().dismissLoading();
                        if (code == HttpUtil.success_code) {
                            JSONObject result = JSON.parseObject(response);
                            BaseModel m = JSON.toJavaObject(result, BaseModel.class);
                            if (m.resultstutas) {
                                // Sent before finish so that listeners such as PickUpActivity
                                // reload the address list.
                                Intent intent = new Intent(KeyConstants.refresh_data);
                                sendBroadcast(intent);
                                finish();
                            } else {
                                MBProgressHUD.getInstance().MBHUDShow(SJAddAddressActivity.this, m.resultmessage);
                            }
                        }
                    }
                });
                break;
        }
    }
}
