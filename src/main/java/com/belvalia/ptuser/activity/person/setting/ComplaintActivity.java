/*
 * Lets the user file a complaint. On create it fetches two option lists from the server, and these
 * back two picker dialogs whose picks fill danhao and leixing. A three-column photo grid collects
 * up to six images chosen through Matisse, once camera and storage permissions are held.
 * Submitting checks the two picks and the typed text, encodes each image with
 * Methods.bitmapToString, joins the results with "#" and posts all four fields; on success it
 * broadcasts KeyConstants.refresh_data and closes. pictureList is the shared state: the picker
 * result appends to it, the grid's delete callback removes from it, and submit reads it.
 */
package com.belvalia.ptuser.activity.person.setting;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.adapter.PhotoItemAdapter;
import com.belvalia.ptuser.base.BaseActivity;
import com.belvalia.ptuser.model.BaseModel;
import com.belvalia.ptuser.model.GeneralModel;
import com.belvalia.ptuser.networking.ApiConstants;
import com.belvalia.ptuser.networking.HttpUtil;
import com.belvalia.ptuser.networking.KeyConstants;
import com.belvalia.ptuser.networking.Methods;
import com.belvalia.ptuser.untils.GlideLoader;
import com.belvalia.ptuser.untils.MBProgressHUD;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class ComplaintActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Picked image URIs in grid order; the adapter is handed this list after every change, and the
     * index passed to deleteItem refers to positions in it.
     */
    List<Uri> pictureList = new ArrayList<>();
    PhotoItemAdapter adapter;
    /**
     * Passed to Matisse in chooseImage and matched in onActivityResult to pick out the picker's
     * result from other activity results.
     */
    public static final int REQUEST_CODE_SELECT = 100;

    /**
     * Filled by the two requests in lodaInfo; until a response arrives they stay empty, so
     * onViewClicked shows a message instead of opening a picker.
     */
    private List<GeneralModel> numberArray = new ArrayList<>();
    private List<GeneralModel> typeArray = new ArrayList<>();
    /**
     * danhao and leixing are set only by the picker callbacks; an empty value means nothing was
     * picked, which submit rejects.
     */
    private String danhao = "";
    private String leixing = "";

    @BindView(R.id.orderNumber_textView)
    TextView orderNumber_textView;
    @BindView(R.id.type_textView)
    TextView type_textView;
    @BindView(R.id.content_editText)
    EditText content_editText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        // Both scroll directions are turned off so the grid lays out three images per row and
        // never scrolls on its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new PhotoItemAdapter(this);
        recyclerView.setAdapter(adapter);
        // The adapter's add cell reaches onListener, and each delete reaches deleteItem with that
        // item's position.
        adapter.setListener(new PhotoItemAdapter.onListener() {

            @Override
            public void onListener() {
                // When permissions are missing, getPermission starts the request and returns
                // false; the picker then opens from onPermissionsGranted instead.
                if (getPermission()) {
                    chooseImage();
                }
            }

            @Override
            public void deleteItem(int index) {
                // Removing by index shifts later photos down one place; the adapter is then given
                // the list again so the grid redraws.
                pictureList.remove(index);
                adapter.setDataArray(pictureList);
            }
        });

        lodaInfo();
    }

    /**
     * Fires two independent requests with the same empty parameter map; their callbacks may arrive
     * in either order, and each one replaces its own list wholesale.
     */
    private void lodaInfo() {
        Map<String, String> mMap = new HashMap<>();
        // Only the first request's callback dismisses this loading indicator.
        MBProgressHUD.getInstance().showLoading(this);
        HttpUtil.getInstance().networking(ApiConstants.getdanhaolist, mMap, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String value, int statusCode) {
                MBProgressHUD.getInstance().dismissLoading();
                // A non-success status is ignored here, leaving numberArray empty.
                if (statusCode == HttpUtil.success_code) {
                    JSONObject object = JSON.parseObject(value);
                    BaseModel resultM = JSON.toJavaObject(object, BaseModel.class);
                    if (resultM.resultstutas) {
                        // The list is read from object.result.list, an array that is parsed into
                        // GeneralModel items.
                        String result = object.getString("result");
                        JSONObject jsonObject = JSON.parseObject(result);
                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        numberArray = JSON.parseArray(jsonArray.toJSONString(), GeneralModel.class);
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(ComplaintActivity.this, resultM.resultmessage);
                    }
                }
            }
        });

        // Same parsing path as above, but from getleixing into typeArray, and without touching the
        // loading indicator.
        HttpUtil.getInstance().networking(ApiConstants.getleixing, mMap, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String value, int statusCode) {
                if (statusCode == HttpUtil.success_code) {
                    JSONObject object = JSON.parseObject(value);
                    BaseModel resultM = JSON.toJavaObject(object, BaseModel.class);
                    if (resultM.resultstutas) {
                        String result = object.getString("result");
                        JSONObject jsonObject = JSON.parseObject(result);
                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        typeArray = JSON.parseArray(jsonArray.toJSONString(), GeneralModel.class);
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(ComplaintActivity.this, resultM.resultmessage);
                    }
                }
            }
        });

    }

    /**
     * One handler serves three views; the clicked view's id selects the branch.
     */
    @OnClick({R.id.order_layout, R.id.type_layout, R.id.submit_textView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_layout:
                if (numberArray.size() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "你的订单列表为空!");
                    return;
                }
                // Display strings built in the same order as numberArray, so the picker's index
                // into this list also matches the model at that position.
                final List listSring = new ArrayList<>();
                for (GeneralModel model : numberArray) {
                    listSring.add(model.getOrdernum());
                }

                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Only options1 is used, because setPicker is given a single-level list;
                        // picking the third entry gives options1 = 2, and danhao becomes that
                        // entry's getOrdernum text.
                        orderNumber_textView.setText((String) listSring.get(options1));
                        danhao = (String) listSring.get(options1);

                    }
                }).build();
                pvOptions.setPicker(listSring);
                pvOptions.show();
                break;
            case R.id.type_layout:
                if (typeArray.size() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "投诉类型结果为空!");
                    return;
                }
                // Same pattern for types; leixing ends up holding the picked getName text.
                final List listSring2 = new ArrayList<>();
                for (GeneralModel model : typeArray) {
                    listSring2.add(model.getName());
                }

                OptionsPickerView pvOptions2 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        type_textView.setText((String) listSring2.get(options1));
                        leixing = (String) listSring2.get(options1);

                    }
                }).build();
                pvOptions2.setPicker(listSring2);
                pvOptions2.show();
                break;
            case R.id.submit_textView:
                // Checks run in order danhao, leixing, content; the first failure shows a message
                // and nothing is sent. Content is rejected only when its length is zero.
                if (TextUtils.isEmpty(danhao)) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请选择要投诉的订单号");
                } else if (TextUtils.isEmpty(leixing)) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请选择投诉类型");
                } else if (content_editText.getText().toString().length() == 0) {
                    MBProgressHUD.getInstance().MBHUDShow(this, "请填写投诉内容");
                } else {
                    // Encoded images are joined with "#": two photos A and B give encoded A + "#"
                    // + encoded B, and with no photos pics is sent as an empty string.
                    String imgStr = "";
                    for (Uri uri : pictureList) {
                        // Each URI is first turned into a file path, because bitmapToString is
                        // given a path.
                        String path = Methods.getFilePathForN(uri);
                        if (imgStr.length() == 0) {
                            imgStr = Methods.bitmapToString(path);
                        } else {
                            imgStr = imgStr + "#" + Methods.bitmapToString(path);
                        }
                    }

                    Map<String, String> mMap = new HashMap<>();
                    mMap.put("danhao", danhao);
                    mMap.put("leixing", leixing);
                    mMap.put("neirong", content_editText.getText().toString());
                    mMap.put("pics", imgStr);

                    MBProgressHUD.getInstance().showLoading(this);
                    HttpUtil.getInstance().networking(ApiConstants.addtousu, mMap, ComplaintActivity.this, new HttpUtil.ValueCallBack() {
                        @Override
                        public void responseObject(String value, int statusCode) {
                            MBProgressHUD.getInstance().dismissLoading();
                            if (statusCode == HttpUtil.success_code) {
                                JSONObject objectDate = JSON.parseObject(value);
                                BaseModel resultM = JSON.toJavaObject(objectDate, BaseModel.class);
                                // On success the refresh_data broadcast lets listeners reload,
                                // then this screen closes.
                                if (resultM.resultstutas) {
                                    Intent intent = new Intent(KeyConstants.refresh_data);
                                    sendBroadcast(intent);
                                    finish();
                                    MBProgressHUD.getInstance().MBHUDShow(ComplaintActivity.this, "提交成功!");

                                } else {
                                    MBProgressHUD.getInstance().MBHUDShow(ComplaintActivity.this, resultM.resultmessage);
                                }
                            }
                        }
                    });
                }

                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed Matisse result is handled. Appending stops at six in total: with four
        // photos held and three returned, only two are added, and at six the result is dropped.
        if (requestCode == REQUEST_CODE_SELECT && resultCode == RESULT_OK) {

            if (pictureList.size() < 6) {
                List<Uri> mSelectUri = Matisse.obtainResult(data);

                for (Uri uri : mSelectUri) {
                    pictureList.add(uri);
                    if (pictureList.size() >= 6) {
                        break;
                    }
                }
                adapter.setDataArray(pictureList);
            }
        }
    }

    /**
     * Opens Matisse for images only, up to six per pick, with a camera option whose captures use
     * the KeyConstants.providerTag authority.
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
     * Returns true only when both camera and storage permissions are held; otherwise it requests
     * both with request code 1 and returns false at once, before the user answers.
     */
    private boolean getPermission() {
        String[] permissions = {
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        if (EasyPermissions.hasPermissions(this, permissions)) {
            return true;
        } else {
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
        // Any denial shows a toast, and the picker does not open.
        Toast.makeText(this, "请同意相关权限，否则功能无法使用", Toast.LENGTH_SHORT).show();
    }

    /**
     * Forwards the system result to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

}
