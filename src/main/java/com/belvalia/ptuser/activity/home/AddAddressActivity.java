/*
 * Form screen that creates or edits a delivery address. onCreate injects the route's id and binds
 * the views. When id is non-empty, it fetches the stored address, fills the form and takes its
 * zhenid. Picking an area through AreaBox sets zhenid and cunid. Saving checks the fields in a
 * fixed order, posts them to the add-address endpoint, and on success broadcasts refresh_data and
 * closes.
 */
package com.belvalia.ptuser.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.base.BaseActivity;
import com.belvalia.ptuser.model.AddressModel;
import com.belvalia.ptuser.model.BaseModel;
import com.belvalia.ptuser.networking.ApiConstants;
import com.belvalia.ptuser.networking.HttpUtil;
import com.belvalia.ptuser.networking.KeyConstants;
import com.belvalia.ptuser.networking.Methods;
import com.belvalia.ptuser.untils.MBProgressHUD;
import com.belvalia.ptuser.untils.box.AreaBox;

import java.util.HashMap;
import java.util.Map;

/**
 * 新增地址
 */
public class AddAddressActivity extends BaseActivity {
    /**
     * Filled by ARouter.inject from the launching Intent's "id" extra, so it can be null rather
     * than "" when no extra was sent; every check here goes through TextUtils.isEmpty, which
     * accepts both.
     */
    @Autowired
    String id = ""; //为空为新增 否则为编辑
    @BindView(R.id.name_editText)
    EditText name_editText;
    @BindView(R.id.tel_editText)
    EditText tel_editText;
    @BindView(R.id.kd_name_editText)
    EditText kd_name_editText;
    @BindView(R.id.kd_tel_editText)
    EditText kd_tel_editText;
    @BindView(R.id.qu_textView)
    TextView qu_textView;
    @BindView(R.id.detail_editText)
    EditText detail_editText;

    /**
     * Starts as an empty AddressModel and is replaced by the server record in edit mode; only
     * reloadInfo reads it.
     */
    AddressModel model = new AddressModel();
    /**
     * Town id, taken from the area picker or from the loaded record; the save check uses it, not
     * the area text, to decide whether an area was chosen.
     */
    private String zhenid="";
    /**
     * Village id, set only by the area picker; reloadInfo does not touch it, so in edit mode it
     * stays "" unless the user picks an area again.
     */
    private String cunid="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        // Injection must run before id is read below, otherwise the title and the edit fetch would
        // always see the "" default.
        ARouter.getInstance().inject(this);
        // Views are bound before networking starts, because its callback writes into them through
        // reloadInfo.
        ButterKnife.bind(this);
        TextView title_nav = findViewById(R.id.title_nav);
        title_nav.setText(TextUtils.isEmpty(id)?"新增地址":"修改地址");

        if (!TextUtils.isEmpty(id)){
            networking();
        }
    }

    /**
     * Fetches the address named by id. When the server reports success, it replaces model with the
     * parsed result and shows it. A server-side failure shows the server's message, and a
     * non-success status only hides the spinner.
     */
    private void networking() {
        Map<String, String> params = new HashMap<>();
        params.put("id",id);
        MBProgressHUD.getInstance().showLoading(this);
        HttpUtil.getInstance().networking(ApiConstants.myAddressinfo, params, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int status) {
                MBProgressHUD.getInstance().dismissLoading();
                if (status == HttpUtil.success_code) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (baseModel.resultstutas) {
                        String resultString = jsonObject.getString("result");
                        model  = JSON.toJavaObject(JSON.parseObject(resultString),AddressModel.class);
                        reloadInfo();
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(AddAddressActivity.this, baseModel.resultmessage);
                    }
                }
            }
        });
    }

    private void reloadInfo() {
        name_editText.setText(model.getName());
        tel_editText.setText(model.getTel());
        qu_textView.setText(model.getDizhi());
        kd_name_editText.setText(model.getKdname());
        kd_tel_editText.setText(model.getKdtel());
        detail_editText.setText(model.getDizhixx());
        // Only zhenid is taken from the record, which is enough to pass the area check on save
        // without opening the picker again.
        zhenid = model.getZhenid();
    }

    @OnClick({R.id.qu_layout, R.id.save_textView})
    public void onViewClicked(View view) {
        // Hides the soft keyboard for either button before acting on the tap.
        Methods.getInstance().hideKeyBoard(view);
        switch (view.getId()) {
            case R.id.qu_layout:
                AreaBox areaBox = new AreaBox();
                areaBox.areaShow(this);
                // The listener receives province, city, district, town and village ids plus
                // display text; only the text and the last two ids are kept.
                areaBox.setListener(new AreaBox.onListener() {
                    @Override
                    public void onListener(String proid, String shiid, String quid, String zhenid, String cunid, String areaString) {
                        qu_textView.setText(areaString);
                        AddAddressActivity.this.zhenid = zhenid;
                        AddAddressActivity.this.cunid = cunid;
                    }
                });
                break;
            case R.id.save_textView:
                // Checks run top to bottom and stop at the first failure, so each tap shows at
                // most one message.
                if (name_editText.getText().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请输入姓名");
                } else if (tel_editText.getText().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请输入手机号");
                } else if (tel_editText.getText().length()!=11) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "手机号格式不正确");
                }else if (TextUtils.isEmpty(zhenid)) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请选择所在区域");
                } else if (kd_name_editText.length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请填写快递单姓名");
                } else if (kd_tel_editText.getText().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请填写快递单联系方式");
                }else if (kd_tel_editText.getText().length()!=11) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "快递单手机号格式不正确");
                } else if (detail_editText.getText().toString().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请填写详细地址");
                } else {
                    Map<String, String> params = new HashMap<>();
                    // An empty addid asks the endpoint to create an address, while a non-empty one
                    // carries the edited id; the ternaries also turn a null value into "".
                    params.put("addid",TextUtils.isEmpty(id)?"":id);
                    params.put("zhenid",TextUtils.isEmpty(zhenid)?"":zhenid);
                    params.put("cunid",TextUtils.isEmpty(cunid)?"":cunid);
                    params.put("name",name_editText.getText().toString());
                    params.put("tel",tel_editText.getText().toString());
                    // The displayed area text is sent as dizhi, with the typed street detail sent
                    // separately as dizhixx.
                    params.put("dizhi",qu_textView.getText().toString());
                    params.put("kdname",kd_name_editText.getText().toString());
                    params.put("kdtel",kd_tel_editText.getText().toString());
                    params.put("dizhixx",detail_editText.getText().toString());

                    MBProgressHUD.getInstance().showLoading(this);
                    HttpUtil.getInstance().networking(ApiConstants.adddizhi, params, AddAddressActivity.this, new HttpUtil.ValueCallBack() {
                        @Override
                        public void responseObject(String response, int status) {
                            MBProgressHUD.getInstance().dismissLoading();
                            if (status == HttpUtil.success_code) {
                                JSONObject jsonObject = JSON.parseObject(response);
                                BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                                if (baseModel.resultstutas) {
                                    // MailActivity listens for refresh_data and re-fetches its
                                    // recipient address when it arrives, so a saved address can
                                    // show up there.
                                    Intent intent = new Intent(KeyConstants.refresh_data);
                                    AddAddressActivity.this.sendBroadcast(intent);
                                    AddAddressActivity.this.finish();
                                } else {
                                    MBProgressHUD.getInstance().MBHUDShow(AddAddressActivity.this, baseModel.resultmessage);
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
