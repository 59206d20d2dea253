/*
 * Lets the user review a finished order with a star rating, a text and up to six photos picked or
 * shot through Matisse. Picking is gated on camera and storage permissions through
 * EasyPermissions. The chosen Uris accumulate in pictureList, which the grid adapter shows and can
 * shrink. On submit each photo is turned into a string, the strings are joined, and they are
 * posted with the order number, text and rating to one of two review endpoints.
 */
package com.belvalia.ptuser.activity.person.receiving;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.adapter.PhotoItemAdapter;
import com.belvalia.ptuser.base.BaseActivity;
import com.belvalia.ptuser.model.BaseModel;
import com.belvalia.ptuser.networking.ApiConstants;
import com.belvalia.ptuser.networking.HttpUtil;
import com.belvalia.ptuser.networking.KeyConstants;
import com.belvalia.ptuser.networking.Methods;
import com.belvalia.ptuser.untils.GlideLoader;
import com.belvalia.ptuser.untils.MBProgressHUD;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class CommentActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {


    @BindView(R.id.name_textView)
    TextView name_textView;
    @BindView(R.id.orderNumber_textView)
    TextView orderNumber_textView;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /*相册*/
    List<Uri> pictureList = new ArrayList<>();
    PhotoItemAdapter adapter;
    /**
     * Request code shared by chooseImage and onActivityResult so the picker's result can be
     * recognised.
     */
    public static final int REQUEST_CODE_SELECT = 100;

    String qsname;
    String type;
    String ordernum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        // A missing qsname or ordernum extra is concatenated as the text "null".
        name_textView.setText("骑手：" + qsname);
        orderNumber_textView.setText("订单号：" + ordernum);

        // 创建一个网格布局管理器
        GridLayoutManager layout = new GridLayoutManager(this, 3) {
            // Scrolling is turned off in both directions, so the three-column grid never scrolls
            // itself.
            @Override
            public boolean canScrollHorizontally() {
                return false;//禁止横屏滑动(重点)
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // 设置布局管理器
        layout.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layout);
        adapter = new PhotoItemAdapter(this);
        recyclerView.setAdapter(adapter);
        // onListener fires when the adapter asks for a new photo. With both permissions already
        // held the picker opens at once; otherwise a request is made and onPermissionsGranted
        // opens the picker later.
        adapter.setListener(new PhotoItemAdapter.onListener() {
            @Override
            public void onListener() {
                if (getPermission()) {
                    chooseImage();
                }
            }

            @Override
            public void deleteItem(int index) {
                // Removes by position, so index must be valid in pictureList; the same list is
                // then handed back to the adapter to redraw.
                pictureList.remove(index);
                adapter.setDataArray(pictureList);
            }
        });
    }

    @OnClick({R.id.submit_textView})
    public void onViewClicked(View v) {
        if (v.getId() == R.id.submit_textView) {
            // Checks run rating first, then text, so only the first missing item is reported.
            if (ratingBar.getRating() == 0f) {
                MBProgressHUD.getInstance().MBHUDShow(this, "请选择评分");
            } else if (editText.getText().toString().length() == 0) {
                MBProgressHUD.getInstance().MBHUDShow(this, "请填写评价内容");
            } else {
                String base64str = "";
                // Each photo is resolved to a file path and encoded, and the strings are joined
                // with "#": photos A, B and C give "A#B#C", and no photos give an empty string.
                for (Uri uri : pictureList) {
                    String path = Methods.getFilePathForN(uri);
                    String tempStr = Methods.bitmapToString(path);
                    if (base64str.length() == 0) {
                        base64str = tempStr;
                    } else {
                        base64str = base64str + "#" + tempStr;
                    }
                }
                // Pattern "0" prints the rating with no decimals, rounding half-even: 4.0 gives
                // "4", 3.5 gives "4", and 4.5 also gives "4".
                DecimalFormat format = new DecimalFormat("0");
                Map<String, String> map = new HashMap<>();
                map.put("ordernum", ordernum);
                map.put("pingtext", editText.getText().toString());
                map.put("xingji", format.format(ratingBar.getRating()));
                map.put("pics", base64str);
                MBProgressHUD.getInstance().showLoading(this);
                // A null or empty type selects pingjiaqujian; any other value selects
                // pingjiajijian.
                HttpUtil.getInstance().networking(TextUtils.isEmpty(type) ? ApiConstants.pingjiaqujian : ApiConstants.pingjiajijian, map, this, new HttpUtil.ValueCallBack() {
                    @Override
                    public void responseObject(String value, int state) {
                        // The spinner closes before the code check; a non-success code ends here
                        // with no message.
                        MBProgressHUD.getInstance().dismissLoading();
                        if (state == HttpUtil.success_code) {
                            JSONObject object = JSON.parseObject(value);
                            BaseModel baseModel = JSON.toJavaObject(object, BaseModel.class);
                            if (baseModel.resultstutas) {
                                Intent intent = new Intent(KeyConstants.refresh_order);
                                sendBroadcast(intent);
                                finish();
                                MBProgressHUD.getInstance().MBHUDShow(CommentActivity.this, "提交成功!");
                            } else {
                                MBProgressHUD.getInstance().MBHUDShow(CommentActivity.this, baseModel.resultmessage);
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code together with RESULT_OK is handled; a cancelled picker
        // leaves the list unchanged.
        if (requestCode == REQUEST_CODE_SELECT && resultCode == Activity.RESULT_OK) {
            // The list is capped at six across repeated picks: with four already held and three
            // new images returned, two are added and the third is dropped.
            if (pictureList.size() >= 6) {
                return;
            }
            for (Uri uri : Matisse.obtainResult(data)) {
                pictureList.add(uri);
                if (pictureList.size() >= 6) {
                    break;
                }
            }
            adapter.setDataArray(pictureList);
        }
    }

    /**
     * Opens the picker for images only, numbering selections and allowing up to six per pick, with
     * a camera entry that uses the FileProvider authority in KeyConstants.providerTag. Thumbnails
     * load through GlideLoader, and the result comes back to onActivityResult under
     * REQUEST_CODE_SELECT.
     */
    private void chooseImage() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(6)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, KeyConstants.providerTag))
                .imageEngine(new GlideLoader())
                .forResult(REQUEST_CODE_SELECT);
    }

    /**
     * Returns true only when camera and storage write are both already granted. Otherwise it asks
     * for both under request code 1 and returns false, so the picker is opened later by
     * onPermissionsGranted.
     */
    private boolean getPermission() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            return true;
        } else {
            EasyPermissions.requestPermissions(this, "需要获取您的相册、照相使用权限", 1, perms);
            return false;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Called with the granted part of the request, so the picker waits for both.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            chooseImage();
        }
    }

    /**
     * Any denial only shows a toast; the picker stays closed, and a later tap on the add cell runs
     * getPermission again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Toast.makeText(this, "请同意相关权限，否则功能无法使用", Toast.LENGTH_SHORT).show();
    }

    /**
     * Hands the system's answer to EasyPermissions, which dispatches to onPermissionsGranted and
     * onPermissionsDenied; without this forwarding neither callback runs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
