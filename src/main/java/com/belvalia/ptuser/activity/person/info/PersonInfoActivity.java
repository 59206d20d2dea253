/*
 * Loads the stored user into the form, lets the user pick or take an avatar with Matisse once
 * camera and storage permissions are held, and saves either the avatar or the nickname through
 * updateNetwork. Each save sends both fields with the other one left empty. It then replaces
 * DataSource's user and the cached JSON in shared preferences with the returned info, and redraws.
 * Permission results are forwarded to EasyPermissions from onRequestPermissionsResult, and the
 * picker opens from onPermissionsGranted once both permissions are held.
 */
package com.belvalia.ptuser.activity.person.info;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.base.BaseActivity;
import com.belvalia.ptuser.model.BaseModel;
import com.belvalia.ptuser.model.UserInfoModel;
import com.belvalia.ptuser.networking.ApiConstants;
import com.belvalia.ptuser.networking.DataSource;
import com.belvalia.ptuser.networking.HttpUtil;
import com.belvalia.ptuser.networking.KeyConstants;
import com.belvalia.ptuser.networking.Methods;
import com.belvalia.ptuser.untils.GlideLoader;
import com.belvalia.ptuser.untils.MBProgressHUD;
import com.belvalia.ptuser.routers.ActivityUrlConstant;
import com.bumptech.glide.Glide;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The user's avatar, nickname and phone. A picked avatar or a saved nickname goes to updateinfo;
 * the phone row opens ModifyPhoneActivity.
 */
public class PersonInfoActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Request code for the picker; onActivityResult acts only on this code.
     */
    public static final int REQUEST_CODE_SELECT = 100;

    private ImageView head_imageView;
    private EditText name_editText;
    private TextView tel_textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        head_imageView = findViewById(R.id.head_imageView);
        name_editText = findViewById(R.id.name_editText);
        tel_textView = findViewById(R.id.tel_textView);
        findViewById(R.id.head_layout).setOnClickListener(this);
        findViewById(R.id.tel_layout).setOnClickListener(this);
        findViewById(R.id.submit_textView).setOnClickListener(this);
        // The nickname is filled only here, not in reloadInfo, so text being edited survives a
        // return from another screen.
        name_editText.setText(DataSource.getInstance().userModel.getNicheng());
    }

    /**
     * Shown again on return, since ModifyPhoneActivity changes the stored phone.
     */
    @Override
    protected void onResume() {
        super.onResume();
        reloadInfo();
    }

    private void reloadInfo() {
        UserInfoModel model = DataSource.getInstance().userModel;
        // The logo shows while the stored picture loads.
        Glide.with(this).load(model.getUserpic()).placeholder(R.drawable.logo).into(head_imageView);
        tel_textView.setText(model.getTel());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_layout:
                // When permissions are missing, the request is made now and the picker opens later
                // from onPermissionsGranted.
                if (getPermission()) {
                    chooseImage();
                }
                break;
            case R.id.tel_layout:
                ARouter.getInstance().build(ActivityUrlConstant.ModifyPhoneActivity).navigation();
                break;
            case R.id.submit_textView:
                // The nickname is trimmed, so spaces alone count as empty and " abc " is sent as
                // "abc".
                if (name_editText.getText().toString().trim().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请输入昵称");
                    return;
                }
                updateNetwork(name_editText.getText().toString().trim(), "");
                break;
        }
    }

    /**
     * An empty value leaves that field as it is. The answer is the user info, kept as getuserinfo's
     * callers keep it.
     */
    private void updateNetwork(String nicheng, String userpic) {
        Map<String, String> map = new HashMap<>();
        map.put("nicheng", nicheng);
        map.put("userpic", userpic);
        MBProgressHUD.getInstance().showLoading(this);
        HttpUtil.getInstance().networking(ApiConstants.updateinfo, map, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int code) {
                MBProgressHUD.getInstance().dismissLoading();
                if (code == HttpUtil.success_code) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel model = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (model.resultstutas) {
                        // The result string is parsed into the in-memory user and also stored raw
                        // under userInfo.
                        String str = jsonObject.getString("result");
                        DataSource.getInstance().userModel = JSON.parseObject(str, UserInfoModel.class);
                        getSharedPreferences(KeyConstants.MySharedPreference, MODE_PRIVATE).edit()
                                .putString(KeyConstants.userInfo, str).apply();
                        // The redraw shows the avatar from the returned userpic and the phone.
                        reloadInfo();
                        MBProgressHUD.getInstance().MBHUDShow(PersonInfoActivity.this, "修改成功");
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(PersonInfoActivity.this, model.resultmessage);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SELECT && resultCode == RESULT_OK) {
            List<Uri> mSelectUri = Matisse.obtainResult(data);
            // Only the first pick is used: it is turned into a string from its file path and sent
            // as userpic with an empty nickname.
            if (mSelectUri.size() > 0) {
                updateNetwork("", Methods.bitmapToString(Methods.getFilePathForN(mSelectUri.get(0))));
            }
        }
    }

    private void chooseImage() {
        // capture(true) adds a camera entry; the photo is saved through the FileProvider authority
        // KeyConstants.providerTag, and true in CaptureStrategy puts it in public storage.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, KeyConstants.providerTag))
                .imageEngine(new GlideLoader())
                .forResult(REQUEST_CODE_SELECT);
    }

    private boolean getPermission() {
        String[] permissions = {
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        if (EasyPermissions.hasPermissions(this, permissions)) {
            return true;
        } else {
            // Request code 1 and the rationale text go to EasyPermissions, and the outcome comes
            // back through the callbacks below.
            EasyPermissions.requestPermissions(this, "需要获取您的相册、照相使用权限", 1, permissions);
            return false;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Called with the granted part of the request, so the picker waits for both.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            chooseImage();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A refusal only shows a toast; the next tap on the avatar goes through getPermission
        // again.
        Toast.makeText(this, "请同意相关权限，否则功能无法使用", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This forwarding is what makes EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
