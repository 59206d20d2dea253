/*
 * Pages through messages of one kind, chosen by the string extra type: "0" calls messxitong and
 * anything else calls messgonggao, and the same choice sets the title and the adapter's type. The
 * refresh and load-more listeners only set pageindex and call network, and the first page loads
 * through autoRefresh at the end of onCreate. network's callback rebuilds or extends dataArray,
 * gives it to the adapter and tells the layout whether more pages remain. On failure after the
 * first page, it moves pageindex back so that page is requested again.
 */
package com.belvalia.ptuser.activity.message;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.adapter.MessageAdapter;
import com.belvalia.ptuser.base.BaseActivity;
import com.belvalia.ptuser.model.BaseModel;
import com.belvalia.ptuser.model.GeneralModel;
import com.belvalia.ptuser.networking.ApiConstants;
import com.belvalia.ptuser.networking.HttpUtil;
import com.belvalia.ptuser.untils.MBProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paged list of system notices (extra type "0", messxitong) or platform announcements (type "1",
 * messgonggao). The service marks each page it answers as read.
 */
public class MessageListActivity extends BaseActivity {
    private String type;
    private SmartRefreshLayout refreshLayout;
    private MessageAdapter adapter;
    private List<GeneralModel> dataArray = new ArrayList<>();
    /**
     * Page number sent to the service, counted from 0 here; refresh sets it to 0 and load-more
     * adds 1 before each request.
     */
    private int pageindex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        type = getIntent().getStringExtra("type");
        ((TextView) findViewById(R.id.title_nav)).setText(type.equals("0") ? "系统消息" : "平台公告");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter();
        adapter.type = type;
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_layout, recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page 0, which makes network replace the list instead
                // of appending to it.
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
        // autoRefresh triggers the refresh listener, so the first request takes the same path as a
        // pull.
        refreshLayout.autoRefresh();
    }

    private void network() {
        Map<String, String> params = new HashMap<>();
        params.put("pageindex", String.valueOf(pageindex));
        HttpUtil.getInstance().networking(type.equals("0") ? ApiConstants.messxitong : ApiConstants.messgonggao, params, this, new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String result, int resultStatus) {
                // Both end calls run whatever the outcome, so neither spinner stays up after an
                // error.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (resultStatus == HttpUtil.success_code) {
                    JSONObject resultData = JSON.parseObject(result);
                    BaseModel baseModel = JSON.toJavaObject(resultData, BaseModel.class);
                    if (baseModel.resultstutas) {
                        JSONObject resultD = JSON.parseObject(resultData.getString("result"));
                        // Page 0 starts a new list and clears any earlier no-more-data state, so
                        // load-more works again after a refresh.
                        if (pageindex == 0) {
                            dataArray = new ArrayList<>();
                            refreshLayout.resetNoMoreData();
                        }
                        // Items are appended in server order; e.g. after pages 0 and 1 of 10 items
                        // each, dataArray holds 20.
                        dataArray.addAll(JSON.parseArray(resultD.getJSONArray("list").toJSONString(), GeneralModel.class));
                        // The server counts pages from 1; its pageindex reaching pageall is the last page.
                        if (resultD.getIntValue("pageindex") >= resultD.getIntValue("pageall")) {
                            // For example, with pageall 3, the reply to our pageindex 2 reports
                            // pageindex 3, so load-more is turned off after the third page.
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        adapter.setNewData(dataArray);
                    } else {
                        // The next load-more asks for the failed page again.
                        if (pageindex > 0) pageindex--;
                        MBProgressHUD.getInstance().MBHUDShow(MessageListActivity.this, baseModel.resultmessage);
                    }
                } else if (pageindex > 0) {
                    // A failed transport reply also undoes the load-more increment, so the next
                    // pull asks for the same page; a failed refresh keeps pageindex at 0.
                    pageindex--;
                }
            }
        });
    }
}
