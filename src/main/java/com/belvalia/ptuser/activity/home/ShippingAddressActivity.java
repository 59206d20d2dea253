/*
 * Lists the user's shipping addresses page by page, lets each one be edited or deleted, and
 * returns a tapped address to another screen. onCreate sets up the list, the row and row-button
 * clicks and the refresh layout, then autoRefresh starts the first load. Pull-to-refresh resets
 * pageindex to 0 and load-more increments it; both call networking(), whose callback rebuilds or
 * extends dataArray depending on pageindex. deleteAddress removes a row only after the server
 * confirms. A refresh_data broadcast, registered in onCreate and unregistered in onDestroy,
 * triggers another refresh from the first page.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.adapter.AddressShippingAdapter;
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
import java.util.Map;

/**
 * 收货地址管理
 */
public class ShippingAddressActivity extends BaseActivity {
    RecyclerView recyclerview;
    AddressShippingAdapter addressAdapter;
    /**
     * This is the list handed to the adapter, and the click and delete handlers index into it by
     * row position.
     */
    private List<AddressModel> dataArray = new ArrayList<>();
    /**
     * Null until ButterKnife.bind runs, so bind must come before any use of this field.
     */
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    /**
     * Zero-based page number sent to the server; 0 means the list is rebuilt from scratch.
     */
    private int pageindex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_address);
        ARouter.getInstance().inject(this);
        // Must run before the refresh listeners are set below, since refreshLayout is only filled
        // in here.
        ButterKnife.bind(this);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        addressAdapter = new AddressShippingAdapter();
        recyclerview.setAdapter(addressAdapter);
        addressAdapter.setEmptyView(R.layout.empty_layout,recyclerview);
        addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.modify_textView:
                        // Opens the same route as the add button, but passes the row's id as an
                        // "id" string extra.
                        ARouter.getInstance().build(ActivityUrlConstant.AddAddressActivity).withString("id",dataArray.get(position).getId()).navigation();
                        break;
                    case R.id.delete_textView:
                        // The delete request is sent only from the confirm button; cancel just
                        // closes the dialog.
                        new SweetAlertDialog(ShippingAddressActivity.this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("温馨提示")
                                .setContentText("是否删除该地址?")
                                .setCancelText("取消")
                                .setConfirmText("删除")
                                .showCancelButton(true)
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                    }
                                })
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                        //删除地址
                                        deleteAddress(dataArray.get(position).getId(), position);
                                    }
                                })
                                .show();
                        break;
                    default:
                        break;
                }
            }
        });

        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the chosen address in the shared DataSource before broadcasting
                // refresh_address, so a receiver reading it sees the new value; then the screen
                // closes.
                DataSource.getInstance().addressModel = dataArray.get(position);
                Intent intent = new Intent(KeyConstants.refresh_address);
                intent.putExtra("refresh", "refresh");
                sendBroadcast(intent);
                finish();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 0 makes networking() replace dataArray instead of appending to it.
                pageindex = 0;
                networking();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request, and networking() steps it back on
                // failure. For example, 2 becomes 3, and a failed reply returns it to 2.
                pageindex++;
                networking();
            }
        });
        // autoRefresh fires the onRefresh listener above, so the first load runs with pageindex 0.
        refreshLayout.autoRefresh();

        IntentFilter filter = new IntentFilter();
        filter.addAction(KeyConstants.refresh_data);
        registerReceiver(mBroadcastReceiver, filter);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(KeyConstants.refresh_data)) {
                // Going through the layout rather than calling networking() directly resets
                // pageindex to 0 via onRefresh.
                refreshLayout.autoRefresh();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
    }

    //获取列表数据
    private void networking() {
        Map map = new HashMap();
        // The page number is sent as a string.
        map.put("pageindex", String.valueOf(pageindex));
        HttpUtil.getInstance().networking(ApiConstants.getdizhilist, map, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String value, int responseCode) {
                // Ends the pull-to-refresh and load-more animations whatever the reply.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (responseCode == HttpUtil.success_code) {
                    JSONObject dataObject = JSON.parseObject(value);
                    BaseModel baseModel = JSON.toJavaObject(dataObject, BaseModel.class);
                    if (baseModel.resultstutas) {
                        JSONArray jsonArray = JSON.parseObject(dataObject.getString("result")).getJSONArray("list");
                        // On the first page, a fresh list replaces the old rows and the
                        // no-more-data flag is cleared, so load-more works again after an earlier
                        // last page.
                        if (pageindex == 0) {
                            dataArray = new ArrayList<>();
                            refreshLayout.resetNoMoreData();
                        }
                        // Each page's rows are appended after those already loaded.
                        List<AddressModel> list = JSON.parseArray(jsonArray.toJSONString(),AddressModel.class);
                        for (AddressModel addressModel : list) {
                            dataArray.add(addressModel);
                        }
                        // Both values are turned into text and then into floats before they are
                        // compared. For example, pageindex 3 and pageall 3 give 3.0 >= 3.0, so
                        // load-more is switched off.
                        if (Float.valueOf(baseModel.result.get("pageindex") + "") >= Float.valueOf(baseModel.result.get("pageall") + "")) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        addressAdapter.setNewData(dataArray);
                    } else {
                        // The next load-more asks for the failed page again.
                        if (pageindex > 0) pageindex--;
                        MBProgressHUD.getInstance().MBHUDShow(ShippingAddressActivity.this, baseModel.resultmessage);
                    }
                } else if (pageindex > 0) {
                    // On a non-success response code the page number also steps back so the next
                    // load-more retries that page; at 0 it stays at 0.
                    pageindex--;
                }
            }
        });
    }

    //删除地址
    private void deleteAddress(String id,int position) {
        // The server identifies the address by the addrid key.
        Map map = new HashMap();
        map.put("addrid", id);
        MBProgressHUD.getInstance().showLoading(this);
        HttpUtil.getInstance().networking(ApiConstants.delAddr, map, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String value, int responseCode) {
                MBProgressHUD.getInstance().dismissLoading();
                if (responseCode == HttpUtil.success_code) {
                    JSONObject dataObject = JSON.parseObject(value);
                    BaseModel baseModel = JSON.toJavaObject(dataObject, BaseModel.class);
                    if (baseModel.resultstutas) {
                        // Removes by the captured position, so it hits the right row only if the
                        // list was not reloaded between the tap and the reply.
                        dataArray.remove(position);
                        addressAdapter.setNewData(dataArray);
                    } else {
                        MBProgressHUD.getInstance().dismissLoading();
                        MBProgressHUD.getInstance().MBHUDShow(ShippingAddressActivity.this, baseModel.resultmessage);
                    }
                }
            }
        });
    }

    @OnClick(R.id.add_textView)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // No id is passed here, unlike the modify button.
            case R.id.add_textView:
                ARouter.getInstance().build(ActivityUrlConstant.AddAddressActivity).navigation();
                break;
            default:
                break;
        }
    }
}
