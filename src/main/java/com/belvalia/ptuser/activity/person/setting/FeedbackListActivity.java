package com.belvalia.ptuser.activity.person.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.adapter.FeedbackListAdapter;
import com.belvalia.ptuser.base.BaseActivity;
import com.belvalia.ptuser.model.BaseModel;
import com.belvalia.ptuser.model.GeneralModel;
import com.belvalia.ptuser.networking.ApiConstants;
import com.belvalia.ptuser.networking.HttpUtil;
import com.belvalia.ptuser.networking.KeyConstants;
import com.belvalia.ptuser.untils.MBProgressHUD;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's feedback, paged. A row opens its detail with the reply; the button sends new feedback,
 * after which FeedbackActivity's refresh_data reloads the list.
 */
public class FeedbackListActivity extends BaseActivity {
    FeedbackListAdapter adapter;
    SmartRefreshLayout refreshLayout;
    List<GeneralModel> dataArray = new ArrayList<>();
    private int pageindex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_list);
        refreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FeedbackListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_layout, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance().build("/person/FeedbackDetailActivity").withString("fanid", dataArray.get(position).getFanid()).navigation();
            }
        });
        findViewById(R.id.add_textView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/person/FeedbackActivity").navigation();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageindex = 0;
                network();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageindex++;
                network();
            }
        });
        refreshLayout.autoRefresh();

        IntentFilter filter = new IntentFilter();
        filter.addAction(KeyConstants.refresh_data);
        registerReceiver(mBroadcastReceiver, filter);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshLayout.autoRefresh();
        }
    };

    private void network() {
        Map<String, String> params = new HashMap<>();
        params.put("pageindex", String.valueOf(pageindex));
        HttpUtil.getInstance().networking(ApiConstants.getfankuilist, params, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String result, int resultStatus) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (resultStatus == 200) {
                    JSONObject resultData = JSON.parseObject(result);
                    BaseModel baseModel = JSON.toJavaObject(resultData, BaseModel.class);
                    if (baseModel.resultstutas) {
                        JSONArray contentArray = JSON.parseObject(resultData.getString("result")).getJSONArray("list");
                        if (pageindex == 0) {
                            dataArray = new ArrayList<>();
                            refreshLayout.resetNoMoreData();
                        }
                        dataArray.addAll(JSON.parseArray(contentArray.toJSONString(), GeneralModel.class));
                        String index = String.valueOf(baseModel.result.get("pageindex"));
                        String all = String.valueOf(baseModel.result.get("pageall"));
                        if (Float.valueOf(index).floatValue() >= Float.valueOf(all).floatValue()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        adapter.setNewData(dataArray);
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(FeedbackListActivity.this, baseModel.resultmessage);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
    }
}
