/*
 * Shows the merchant's shipping addresses in one list and hands a picked address back to another
 * screen. onCreate builds the list, loads it with networking() and registers a receiver so a
 * refresh_data broadcast reloads it; onDestroy unregisters that receiver. Tapping a row stores the
 * address in the DataSource singleton as SJAddressModel, broadcasts refresh_address_sj and closes
 * the screen, while the add button opens the add-address screen through ARouter. dataArray is both
 * the adapter's data and the source that row clicks index into.
 */
package com.belvalia.ptuser.activity.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.adapter.SJShippingAddressAdapter;
import com.belvalia.ptuser.base.BaseActivity;
import com.belvalia.ptuser.model.AddressModel;
import com.belvalia.ptuser.model.BaseModel;
import com.belvalia.ptuser.networking.ApiConstants;
import com.belvalia.ptuser.networking.DataSource;
import com.belvalia.ptuser.networking.HttpUtil;
import com.belvalia.ptuser.networking.KeyConstants;
import com.belvalia.ptuser.untils.MBProgressHUD;
import com.belvalia.ptuser.routers.ActivityUrlConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商家收货地址管理
 */
public class SJShippingAddressActivity extends BaseActivity {
    RecyclerView recyclerview;
    SJShippingAddressAdapter addressAdapter;
    /**
     * Replaced wholesale on every load, never appended to, and row clicks read their positions
     * from it.
     */
    private List<AddressModel> dataArray = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_j_shipping_address);
        ARouter.getInstance().inject(this);
        // Binds the add button's click through the generated binding; the list view itself is
        // looked up by hand below.
        ButterKnife.bind(this);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        addressAdapter = new SJShippingAddressAdapter();
        recyclerview.setAdapter(addressAdapter);
        // The empty layout appears whenever the adapter holds no rows, including before the first
        // load returns.
        addressAdapter.setEmptyView(R.layout.empty_layout,recyclerview);
        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position matches dataArray because networking() gives the adapter this same
                // list.
                DataSource.getInstance().SJAddressModel = dataArray.get(position);
                Intent intent = new Intent(KeyConstants.refresh_address_sj);
                intent.putExtra("refresh", "refresh");
                // The model is set before the broadcast so any receiver that reads DataSource
                // finds the new choice.
                sendBroadcast(intent);
                finish();
            }
        });
        networking();

        IntentFilter filter = new IntentFilter();
        filter.addAction(KeyConstants.refresh_data);
        // Registered here and unregistered in onDestroy, so the two calls must stay paired.
        registerReceiver(mBroadcastReceiver, filter);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(KeyConstants.refresh_data)) {
                networking();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Loads the whole list in one request with no parameters and no paging. The loading indicator
     * is dismissed first in the callback, whatever the response code.
     */
    private void networking() {
        HashMap hashMap = new HashMap();
        MBProgressHUD.getInstance().showLoading(this);
        HttpUtil.getInstance().networking(ApiConstants.myaddjijian, hashMap, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String value, int responseCode) {
                MBProgressHUD.getInstance().dismissLoading();
                if (responseCode == HttpUtil.success_code) {
                    JSONObject dataObject = JSON.parseObject(value);
                    BaseModel baseModel = JSON.toJavaObject(dataObject, BaseModel.class);
                    // A false status shows the server's message, while a non-success response code
                    // shows nothing and leaves the old list in place.
                    if (baseModel.resultstutas) {
                        // The result field holds JSON as a string, so it is parsed again to reach
                        // the list array.
                        JSONArray jsonArray = JSON.parseObject(dataObject.getString("result")).getJSONArray("list");
                        dataArray = JSON.parseArray(jsonArray.toJSONString(), AddressModel.class);
                        addressAdapter.setNewData(dataArray);
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(SJShippingAddressActivity.this, baseModel.resultmessage);
                    }
                }
            }
        });
    }

    @OnClick(R.id.add_textView)
    public void onViewClicked(View view) {
        // Only the add button is bound to this method, so no other id reaches the switch.
        switch (view.getId()) {
            case R.id.add_textView:
                ARouter.getInstance().build(ActivityUrlConstant.SJAddAddressActivity).navigation();
                break;
        }
    }
}
