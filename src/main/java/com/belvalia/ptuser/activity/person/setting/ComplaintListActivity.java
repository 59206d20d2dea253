/*
 * Pages the list through SmartRefreshLayout. Pull-to-refresh resets pageindex to 0 and load-more
 * increments it; both call network(), whose callback either replaces or extends dataArray. Five
 * protected hooks supply the adapter, the list API, the button text, the add route and the detail
 * route, so a subclass can show another list with the same paging. A refresh_data broadcast,
 * registered for the activity's lifetime, triggers autoRefresh so that new entries appear.
 */
package com.belvalia.ptuser.activity.person.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.adapter.ComplaintListAdapter;
import com.belvalia.ptuser.base.BaseActivity;
import com.belvalia.ptuser.model.BaseModel;
import com.belvalia.ptuser.model.GeneralModel;
import com.belvalia.ptuser.networking.ApiConstants;
import com.belvalia.ptuser.networking.HttpUtil;
import com.belvalia.ptuser.networking.KeyConstants;
import com.belvalia.ptuser.untils.MBProgressHUD;
import com.belvalia.ptuser.routers.ActivityUrlConstant;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's complaints, paged. A row opens its detail; the button files a new one, after which
 * ComplaintActivity's refresh_data reloads the list. FeedbackListActivity is the same list of
 * the user's feedback.
 */
public class ComplaintListActivity extends BaseActivity {
    BaseQuickAdapter<GeneralModel, BaseViewHolder> adapter;
    SmartRefreshLayout refreshLayout;
    List<GeneralModel> dataArray = new ArrayList<>();
    /**
     * Zero-based page requested next; network() sends it, and a failed request steps it back.
     */
    private int pageindex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_list);
        ((TextView) findViewById(R.id.add_textView)).setText(addText());
        refreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = newAdapter();
        recyclerView.setAdapter(adapter);
        // The empty view shows whenever the adapter has no rows, including after a refresh that
        // returns an empty list.
        adapter.setEmptyView(R.layout.empty_layout, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes dataArray, which is the list last handed to the adapter.
                openDetail(dataArray.get(position));
            }
        });
        findViewById(R.id.add_textView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build(addRoute()).navigation();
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
        // autoRefresh shows the header and fires onRefresh, which loads page 0.
        refreshLayout.autoRefresh();

        IntentFilter filter = new IntentFilter();
        filter.addAction(KeyConstants.refresh_data);
        registerReceiver(mBroadcastReceiver, filter);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any refresh_data broadcast reloads from page 0, dropping the pages already loaded.
            refreshLayout.autoRefresh();
        }
    };

    private void network() {
        Map<String, String> params = new HashMap<>();
        params.put("pageindex", String.valueOf(pageindex));
        HttpUtil.getInstance().networking(listMethod(), params, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String result, int resultStatus) {
                // Both finish calls run on every answer, so the header or the footer stops
                // spinning, whichever one started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (resultStatus == HttpUtil.success_code) {
                    JSONObject resultData = JSON.parseObject(result);
                    BaseModel baseModel = JSON.toJavaObject(resultData, BaseModel.class);
                    if (baseModel.resultstutas) {
                        JSONArray contentArray = JSON.parseObject(resultData.getString("result")).getJSONArray("list");
                        // Page 0 replaces the list with a new one and re-enables load-more after
                        // an earlier no-more-data state.
                        if (pageindex == 0) {
                            dataArray = new ArrayList<>();
                            refreshLayout.resetNoMoreData();
                        }
                        dataArray.addAll(JSON.parseArray(contentArray.toJSONString(), GeneralModel.class));
                        String index = String.valueOf(baseModel.result.get("pageindex"));
                        String all = String.valueOf(baseModel.result.get("pageall"));
                        // Paging ends when the returned page index reaches the page count,
                        // compared as numbers. For example, index 2 with pageall 3 keeps load-more
                        // open, while 3 of 3 closes it.
                        if (Float.valueOf(index) >= Float.valueOf(all)) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        // The whole list is handed over on every answer, so the adapter redraws
                        // all rows.
                        adapter.setNewData(dataArray);
                    } else {
                        // The next load-more asks for the failed page again.
                        if (pageindex > 0) pageindex--;
                        MBProgressHUD.getInstance().MBHUDShow(ComplaintListActivity.this, baseModel.resultmessage);
                    }
                } else if (pageindex > 0) {
                    pageindex--;
                }
            }
        });
    }

    /**
     * Default hooks for complaints; a subclass overriding them changes the list, button and routes
     * without touching the paging.
     */
    protected BaseQuickAdapter<GeneralModel, BaseViewHolder> newAdapter() {
        return new ComplaintListAdapter();
    }

    protected String listMethod() {
        return ApiConstants.gettousulist;
    }

    protected String addText() {
        return "我要投诉";
    }

    protected String addRoute() {
        return ActivityUrlConstant.ComplaintActivity;
    }

    protected void openDetail(GeneralModel model) {
        // The detail screen receives only the row's touid.
        ARouter.getInstance().build(ActivityUrlConstant.ComplaintDetailActivity).withString("touid", model.getTouid()).navigation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the receiver lives until the activity is
        // destroyed.
        unregisterReceiver(mBroadcastReceiver);
    }
}
