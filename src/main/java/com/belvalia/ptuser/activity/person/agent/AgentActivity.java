/*
 * Collects the first part of an agent application and forwards it as string extras to
 * AgentCerActivity through ARouter. The three values are a name, a phone prefilled from the stored
 * user, and a town chosen in a TownBox dialog. The TownBox callback resolves the picked town code
 * to its parent region ids through setArea and builds the display label, so sheng, shi, qu, zhen
 * and dizhi are the state next() reads. The next screen is started with REQUEST_CER, and only a
 * RESULT_OK answer for that code ends this activity.
 */
package com.belvalia.ptuser.activity.person.agent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.base.BaseActivity;
import com.belvalia.ptuser.model.ainfo.AreaModel;
import com.belvalia.ptuser.model.ainfo.CityModel;
import com.belvalia.ptuser.model.ainfo.ProvinceModel;
import com.belvalia.ptuser.model.ainfo.TownModel;
import com.belvalia.ptuser.networking.DataSource;
import com.belvalia.ptuser.untils.MBProgressHUD;
import com.belvalia.ptuser.untils.box.TownBox;
import com.belvalia.ptuser.routers.ActivityUrlConstant;

/**
 * Agent application, first step: name, phone and the agent area (a town picked with TownBox). The
 * photos and the request follow in AgentCerActivity; when that succeeds this screen closes too.
 */
public class AgentActivity extends BaseActivity {
    /**
     * Request code passed to navigation so onActivityResult can tell the certificate step's answer
     * apart from any other result.
     */
    private static final int REQUEST_CER = 1;

    EditText name_editText;
    EditText tel_editText;
    TextView area_textView;

    /**
     * The agent area: the region ids down to the town and the area label.
     */
    private String sheng = "";
    private String shi = "";
    private String qu = "";
    private String zhen = "";
    /**
     * The label is the four names from TownBox joined with no separator, e.g. province + city +
     * county + town.
     */
    private String dizhi = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent);
        setStatusBarColor(true);
        name_editText = findViewById(R.id.name_editText);
        tel_editText = findViewById(R.id.tel_editText);
        area_textView = findViewById(R.id.area_textView);
        // The phone starts as the stored user's number; the user may edit it, and next() checks
        // only its length.
        tel_editText.setText(DataSource.getInstance().userModel.getTel());
        area_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseArea();
            }
        });
        findViewById(R.id.next_textView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
    }

    /**
     * Each tap builds a new TownBox, and the fields change only when a town is picked. The ids are
     * resolved before the label is set; if setArea finds no match, the previous ids stay while the
     * label still changes.
     */
    private void chooseArea() {
        TownBox townBox = new TownBox();
        townBox.areaShow(this, false);
        townBox.setListener(new TownBox.onListener() {
            @Override
            public void onListener(String province, String city, String county, String town, String code) {
                setArea(code);
                dizhi = province + city + county + town;
                area_textView.setText(dizhi);
            }
        });
    }

    /**
     * Finds the province, city and district ids above the town in the region tree TownBox keeps.
     */
    private void setArea(String code) {
        for (ProvinceModel provinceModel : DataSource.getInstance().addressList) {
            for (CityModel cityModel : provinceModel.getShilist()) {
                for (AreaModel areaModel : cityModel.getQulist()) {
                    for (TownModel townModel : areaModel.getZhenlist()) {
                        if (townModel.getId().equals(code)) {
                            sheng = provinceModel.getId();
                            shi = cityModel.getId();
                            qu = areaModel.getId();
                            zhen = code;
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks run in order (name not empty, phone exactly 11 characters, a town chosen), and the
     * first failing one shows its message and stops. For example, a filled name with a 10-digit
     * phone shows the phone message even when no area is picked.
     */
    private void next() {
        if (name_editText.getText().length() == 0) {
            MBProgressHUD.getInstance().MBHUDShow(this, "请输入姓名");
        } else if (tel_editText.getText().length() != 11) {
            MBProgressHUD.getInstance().MBHUDShow(this, "手机号码不正确");
        } else if (zhen.length() == 0) {
            MBProgressHUD.getInstance().MBHUDShow(this, "请选择代理区域");
        } else {
            // These extra keys are the keys AgentCerActivity reads back and sends unchanged as
            // request params, so renaming one must be done in both places.
            ARouter.getInstance().build(ActivityUrlConstant.AgentCerActivity)
                    .withString("name", name_editText.getText().toString())
                    .withString("tel", tel_editText.getText().toString())
                    .withString("dailisheng", sheng)
                    .withString("dailishi", shi)
                    .withString("dailiqu", qu)
                    .withString("dailizhen", zhen)
                    .withString("dailidizhi", dizhi)
                    .navigation(this, REQUEST_CER);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, or a cancelled certificate step, leave this screen open so the user
        // can edit and retry.
        if (requestCode == REQUEST_CER && resultCode == RESULT_OK) {
            finish();
        }
    }
}
