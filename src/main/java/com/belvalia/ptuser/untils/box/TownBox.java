package com.belvalia.ptuser.untils.box;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.adapter.AreaAdapter;
import com.belvalia.ptuser.model.BaseModel;
import com.belvalia.ptuser.model.UserInfoModel;
import com.belvalia.ptuser.model.ainfo.AreaModel;
import com.belvalia.ptuser.model.ainfo.CityModel;
import com.belvalia.ptuser.model.ainfo.ProvinceModel;
import com.belvalia.ptuser.model.ainfo.TownModel;
import com.belvalia.ptuser.networking.ApiConstants;
import com.belvalia.ptuser.networking.DataSource;
import com.belvalia.ptuser.networking.HttpUtil;
import com.belvalia.ptuser.untils.MBProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Bottom sheet that picks the user's town in four steps: province, city, district, town. The
 * town pick closes the sheet, sets zhenid and zhenname of DataSource userModel, then calls the
 * listener. The region tree is fetched once with diqulist and kept in DataSource addressList.
 */
public class TownBox {
    private View popUpView;
    public Dialog dialog;
    private Activity currentActivity;
    private AreaAdapter adapter;
    private TextView titleTextView;
    private TextView backTextView;
    private String[] titles = {"选择省份", "选择城市", "选择区县", "选择乡镇"};

    /**
     * The rows now shown; DataSource selType tells which level they belong to.
     */
    private List dataList = new ArrayList();
    private ProvinceModel provinceModel;
    private CityModel cityModel;
    private AreaModel areaModel;

    private onListener listener;

    public interface onListener {
        void onListener(String province, String city, String county, String town, String code);
    }

    /**
     * May be called after areaShow: the listener is read when the town is picked.
     */
    public void setListener(onListener listener) {
        this.listener = listener;
    }

    /**
     * isHome is not read: nothing in the app shows what it changes.
     */
    public void areaShow(Activity activity, boolean isHome) {
        currentActivity = activity;
        popUpView = LayoutInflater.from(activity).inflate(R.layout.box_area, null);
        dialog = new Dialog(activity, R.style.Dialog);
        dialog.setContentView(popUpView);
        dialog.setCanceledOnTouchOutside(false);
        // The back key closes the sheet at any level.
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = getScreenPixelsWidth(activity);
            window.setWindowAnimations(R.style.pop_anim_style);
        }
        dialog.show();

        titleTextView = popUpView.findViewById(R.id.area_title_textView);
        backTextView = popUpView.findViewById(R.id.area_back_textView);
        backTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DataSource.getInstance().selType > 0) {
                    showLevel(DataSource.getInstance().selType - 1);
                }
            }
        });
        TextView closeTextView = popUpView.findViewById(R.id.area_close_textView);
        closeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        RecyclerView recyclerView = popUpView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new AreaAdapter(activity);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new AreaAdapter.onListener() {
            @Override
            public void selItem(int position) {
                TownBox.this.selItem(position);
            }
        });

        showLevel(0);
        if (DataSource.getInstance().addressList == null) {
            networking();
        }
    }

    /**
     * Shows the rows of level (0 province … 3 town) under the picks made above it.
     */
    private void showLevel(int level) {
        List list;
        if (level == 0) {
            list = DataSource.getInstance().addressList;
        } else if (level == 1) {
            list = provinceModel.getShilist();
        } else if (level == 2) {
            list = cityModel.getQulist();
        } else {
            list = areaModel.getZhenlist();
        }
        dataList = list == null ? new ArrayList() : list;
        // selType must be set before the rows bind, since the adapter casts by it.
        DataSource.getInstance().selType = level;
        titleTextView.setText(titles[level]);
        backTextView.setVisibility(level > 0 ? View.VISIBLE : View.INVISIBLE);
        adapter.setDataArray(dataList);
    }

    private void selItem(int position) {
        int level = DataSource.getInstance().selType;
        if (level == 0) {
            provinceModel = (ProvinceModel) dataList.get(position);
            showLevel(1);
        } else if (level == 1) {
            cityModel = (CityModel) dataList.get(position);
            showLevel(2);
        } else if (level == 2) {
            areaModel = (AreaModel) dataList.get(position);
            showLevel(3);
        } else {
            TownModel townModel = (TownModel) dataList.get(position);
            dialog.dismiss();
            UserInfoModel userModel = DataSource.getInstance().userModel;
            userModel.setZhenid(townModel.getId());
            userModel.setZhenname(townModel.getName());
            if (listener != null) {
                listener.onListener(provinceModel.getName(), cityModel.getName(), areaModel.getName(), townModel.getName(), townModel.getId());
            }
        }
    }

    /**
     * Fetches the region tree; on success it is kept in DataSource and the provinces are shown.
     */
    private void networking() {
        MBProgressHUD.getInstance().showLoading(currentActivity);
        HttpUtil.getInstance().networking(ApiConstants.diqulist, new HashMap<String, String>(), currentActivity, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int status) {
                MBProgressHUD.getInstance().dismissLoading();
                if (status == 200) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    BaseModel baseModel = JSON.toJavaObject(jsonObject, BaseModel.class);
                    if (baseModel.resultstutas) {
                        String resultString = jsonObject.getString("result");
                        JSONArray jsonArray = JSON.parseObject(resultString).getJSONArray("list");
                        DataSource.getInstance().addressList = JSON.parseArray(jsonArray.toJSONString(), ProvinceModel.class);
                        showLevel(0);
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(currentActivity, baseModel.resultmessage);
                    }
                }
            }
        });
    }

    // 获取手机屏幕分辨率宽
    private int getScreenPixelsWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
