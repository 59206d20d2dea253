/*
 * Shows a paged list of one of three kinds of money records, chosen by itemType. Pull-to-refresh
 * sets pageindex to 0, load-more increments it, and both call network. network fetches that page
 * from the endpoint matching itemType. The first page replaces dataArray, later pages are appended
 * to it, and the whole list is then handed to the adapter. pageindex is shared state between the
 * two listeners and the response callback.
 */
package com.belvalia.ptuser.activity.person.wallet;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.adapter.MoneyAadpter;
import com.belvalia.ptuser.base.BaseActivity;
import com.belvalia.ptuser.model.BaseModel;
import com.belvalia.ptuser.model.GeneralModel;
import com.belvalia.ptuser.networking.ApiConstants;
import com.belvalia.ptuser.networking.HttpUtil;
import com.belvalia.ptuser.untils.MBProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithdrawalListActivity extends BaseActivity {
    MoneyAadpter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Autowired
    int itemType = 0;//0提现记录 1充值记录 2资金明细
    List<GeneralModel> dataArray = new ArrayList<>();
    private int pageindex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_list);
        // Must run before itemType is read for the title and the adapter, or both use the default
        // 0.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.title_nav)).setText(itemType == 0 ? "提现记录" : itemType == 1 ? "充值记录" : "资金明细");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new MoneyAadpter();
        adapter.itemType = itemType;
        recyclerView.setAdapter(adapter);
        // The empty layout shows whenever the adapter's list has no items.
        adapter.setEmptyView(R.layout.empty_layout, recyclerView);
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
        // Triggers the refresh listener, which loads the first page.
        refreshLayout.autoRefresh();
    }

    private void network() {
        Map<String, String> params = new HashMap<>();
        params.put("pageindex", String.valueOf(pageindex));
        params.put("kaishi", "");
        params.put("jieshu", "");

        // The same three-way choice as the title, so itemType 2 or any other value uses the
        // fund-details list.
        HttpUtil.getInstance().networking(itemType == 0 ? ApiConstants.tixianlist : itemType == 1 ? ApiConstants.chongzhilist : ApiConstants.zijinlist, params, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String result, int resultStatus) {
                // Both finish calls are made, because the reply may answer either a refresh or a
                // load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (resultStatus == HttpUtil.success_code) {
                    JSONObject resultData = JSON.parseObject(result);
                    BaseModel baseModel = JSON.toJavaObject(resultData, BaseModel.class);
                    if (baseModel.resultstutas) {
                        JSONObject resultD = JSON.parseObject(resultData.getString("result"));
                        JSONArray contentArray = resultD.getJSONArray("list");
                        // The first page starts a fresh list and clears the no-more-data state, so
                        // load-more works again after a refresh.
                        if (pageindex == 0) {
                            dataArray = new ArrayList<>();
                            refreshLayout.resetNoMoreData();
                        }
                        List<GeneralModel> arr = JSON.parseArray(contentArray.toJSONString(), GeneralModel.class);
                        for (GeneralModel model : arr) {
                            dataArray.add(model);
                        }
                        String index = String.valueOf(baseModel.result.get("pageindex"));
                        String all = String.valueOf(baseModel.result.get("pageall"));
                        // Compared as floats. For example, pageindex "2" with pageall "3" keeps
                        // load-more on, while "3" with "3" turns it off.
                        if (Float.valueOf(index) >= Float.valueOf(all)) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        // The accumulated list is passed each time, so the adapter shows every
                        // page loaded so far.
                        adapter.setNewData(dataArray);
                    } else {
                        // The next load-more asks for the failed page again.
                        if (pageindex > 0) pageindex--;
                        MBProgressHUD.getInstance().MBHUDShow(WithdrawalListActivity.this, baseModel.resultmessage);
                    }
                } else if (pageindex > 0) {
                    pageindex--;
                }

            }
        });
    }
}
