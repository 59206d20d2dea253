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
import com.belvalia.ptuser.model.ainfo.AreaModel;
import com.belvalia.ptuser.model.ainfo.CityModel;
import com.belvalia.ptuser.model.ainfo.ProvinceModel;
import com.belvalia.ptuser.model.ainfo.TownModel;
import com.belvalia.ptuser.model.ainfo.VillageModel;
import com.belvalia.ptuser.networking.ApiConstants;
import com.belvalia.ptuser.networking.DataSource;
import com.belvalia.ptuser.networking.HttpUtil;
import com.belvalia.ptuser.untils.MBProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Bottom sheet that picks a region in five steps: province, city, district, town, village. Each
 * pick opens the next level; the village pick (or a town pick when the town has no villages)
 * closes the sheet and reports the ids and the joined names. The region tree is fetched once
 * with diqulist and kept in DataSource addressList.
 */
public class AreaBox {
    private View popUpView;
    public Dialog dialog;
    private Activity currentActivity;
    private AreaAdapter adapter;
    private TextView titleTextView;
    private TextView backTextView;
    private String[] titles = {"选择省份", "选择城市", "选择区县", "选择乡镇", "选择村"};

    /**
     * The rows now shown; DataSource selType tells which level they belong to.
     */
    private List dataList = new ArrayList();
    protected ProvinceModel provinceModel;
    protected CityModel cityModel;
    protected AreaModel areaModel;
    protected TownModel townModel;

    private onListener listener;

    public interface onListener {
        void onListener(String proid, String shiid, String quid, String zhenid, String cunid, String areaString);
    }

    /**
     * May be called after areaShow: the listener is read when the pick completes. Without one
     * the pick only closes the sheet.
     */
    public void setListener(onListener listener) {
        this.listener = listener;
    }

    public void areaShow(Activity activity) {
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
                AreaBox.this.selItem(position);
            }
        });

        showLevel(0);
        if (DataSource.getInstance().addressList == null) {
            networking();
        }
    }

    /**
     * Shows the rows of level (0 province … 4 village) under the picks made above it.
     */
    private void showLevel(int level) {
        List list;
        if (level == 0) {
            list = DataSource.getInstance().addressList;
        } else if (level == 1) {
            list = provinceModel.getShilist();
        } else if (level == 2) {
            list = cityModel.getQulist();
        } else if (level == 3) {
            list = areaModel.getZhenlist();
        } else {
            list = townModel.getCunlist();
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
        } else if (level == 3) {
            townModel = (TownModel) dataList.get(position);
            pickTown();
        } else {
            finishPick((VillageModel) dataList.get(position));
        }
    }

    /**
     * The villages of the picked town follow; a town without villages ends the pick.
     */
    protected void pickTown() {
        if (townModel.getCunlist() == null || townModel.getCunlist().size() == 0) {
            finishPick(null);
        } else {
            showLevel(4);
        }
    }

    /**
     * Closes the sheet and reports the picks. Without a village the village id is "" and the
     * text ends with the town name.
     */
    private void finishPick(VillageModel villageModel) {
        dialog.dismiss();
        if (listener != null) {
            String areaString = provinceModel.getName() + cityModel.getName() + areaModel.getName() + townModel.getName();
            String cunid = "";
            if (villageModel != null) {
                areaString += villageModel.getName();
                cunid = villageModel.getId();
            }
            listener.onListener(provinceModel.getId(), cityModel.getId(), areaModel.getId(), townModel.getId(), cunid, areaString);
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
                if (status == HttpUtil.success_code) {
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
