/*
 * Shows a paged list of orders for the type held in itemType, fetched from the myjijianlist
 * endpoint, and lets the user act on each row according to its state. Pull-to-refresh and onResume
 * reset pageindex to 0 and call network(), while load-more raises pageindex first. network()
 * appends each parsed page to dataArray, hands the list to the adapter and stores badge counts in
 * the DataSource singleton before broadcasting refresh_badge. Row buttons either open other
 * screens through ARouter or, after a confirmation dialog, call orderOperation(), whose success
 * reloads the list from page 0.
 */
package com.belvalia.ptuser.fragment.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.belvalia.ptuser.adapter.DeliveryAdapter;
import com.belvalia.ptuser.base.BaseFragment;
import com.belvalia.ptuser.model.BaseModel;
import com.belvalia.ptuser.model.OrderModel;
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

public class DeliveryListFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    DeliveryAdapter adapter;
    /**
     * Sent as the "type" request parameter on every network() call, so a new value takes effect at
     * the next refresh or load-more; defaults to 0.
     */
    public int itemType = 0;

    /**
     * Rows in display order; the click handlers index it with adapter positions, so it must hold
     * exactly the rows last passed to adapter.setNewData.
     */
    List<OrderModel> dataArray = new ArrayList<>();
    /**
     * Zero-based page that the next network() call asks for: refresh sets it to 0, load-more
     * raises it by 1, and a failed load lowers it again, never below 0.
     */
    private int pageindex = 0;

    @Override
    public View getMyView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain refreshLayout and recyclerView, because the view binding
        // requires both IDs.
        return inflater.inflate(R.layout.fragment_receiving_list, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initView() {
        // Binding must come first, since every later line dereferences refreshLayout or
        // recyclerView, and those stay null until bind fills them from view.
        ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DeliveryAdapter();
        recyclerView.setAdapter(adapter);
        // The adapter shows this layout whenever it has no rows, for example after a first page
        // with an empty list.
        adapter.setEmptyView(R.layout.empty_layout, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen is keyed only by the order number, read from dataArray at the
                // adapter position.
                ARouter.getInstance().build(ActivityUrlConstant.DeliveryDetailActivity).withString("ordernum", dataArray.get(position).getOrdernum()).navigation();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderModel model = dataArray.get(position);
                // one_textView acts only for states "1", "2", "3" and "7"; in any other state the
                // tap does nothing. The cancel screen also receives the state and a type of "1".
                if (view.getId() == R.id.one_textView) {
                    if (model.getState().equals("1") ||
                            model.getState().equals("2") ||
                            model.getState().equals("3") ||
                            model.getState().equals("7")) {
                        ARouter.getInstance().build(ActivityUrlConstant.CancelActivity).withString("ordernum", model.getOrdernum()).withString("state", model.getState()).withString("type", "1").navigation();
                    }
                } else if (view.getId() == R.id.two_textView) {
                    // two_textView has three meanings. State "4" asks for confirmation and sends
                    // operation "3". State "5" opens the comment screen only while getIspingjia()
                    // is "0". State "7" opens payment with getChajia() as the amount. Other states
                    // ignore the tap.
                    if (model.getState().equals("4")) {
                        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("温馨提示")
                                .setContentText("是否确认收货?")
                                .setCancelText("取消")
                                .setConfirmText("确定")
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
                                        // The dialog closes before the request starts; the loading
                                        // HUD shown by orderOperation() then covers the wait.
                                        sDialog.dismiss();
                                        //确认收货
                                        orderOperation("3", model.getOrdernum());
                                    }
                                })
                                .show();
                    } else if (model.getState().equals("5")) {
                        if (model.getIspingjia().equals("0")) {
                            ARouter.getInstance().build(ActivityUrlConstant.CommentActivity).withString("ordernum", dataArray.get(position).getOrdernum()).withString("qsname", dataArray.get(position).getQsname()).withString("type", "1").navigation();
                        }
                    } else if (model.getState().equals("7")) {
                        // The payment screen gets type as the int 3, while the other screens get
                        // string extras.
                        ARouter.getInstance().build(ActivityUrlConstant.PayActivity).withInt("type", 3).withString("jine", model.getChajia()).withString("ordernum", model.getOrdernum()).navigation();
                    }
                }
            }
        });


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 0 makes network() replace dataArray instead of appending to it, and
                // it clears the no-more-data state.
                pageindex = 0;
                network();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request so that network() asks for the next page; the failure
                // branches in network() undo this step.
                pageindex += 1;
                network();
            }
        });
    }


    /**
     * Sends one operation code, leixing, for one order to the dojijian endpoint and shows a
     * loading HUD while the request runs. On success it calls autoRefresh, which runs the refresh
     * listener and refetches page 0. A refusal from the server shows resultmessage, and a
     * non-success response code shows nothing.
     */
    private void orderOperation(String leixing, String ordernum) {
        Map<String, String> params = new HashMap<>();
        params.put("ordernum", ordernum);
        params.put("leixing", leixing);
        MBProgressHUD.getInstance().showLoading(getActivity());
        HttpUtil.getInstance().networking(ApiConstants.dojijian, params, getActivity(), new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String response, int responseCode) {
                // Dismissed first, so the HUD closes whatever the outcome.
                MBProgressHUD.getInstance().dismissLoading();
                if (responseCode == HttpUtil.success_code) {
                    JSONObject obj = JSON.parseObject(response);
                    BaseModel baseModel = JSON.toJavaObject(obj, BaseModel.class);
                    if (baseModel.resultstutas) {
                        refreshLayout.autoRefresh();
                    } else {
                        MBProgressHUD.getInstance().MBHUDShow(getActivity(), baseModel.resultmessage);
                    }
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs the refresh listener, so each return to this fragment reloads page 0 and updates
        // the badge counts.
        refreshLayout.autoRefresh();
    }

    /**
     * Requests page pageindex for itemType from myjijianlist. On success, page 0 replaces the list
     * and any later page is appended to it. The pageindex and pageall values in the result then
     * decide whether load-more stays enabled.
     */
    private void network() {
        Map<String, String> params = new HashMap<>();
        params.put("pageindex", String.valueOf(pageindex));
        params.put("type", String.valueOf(itemType));
        HttpUtil.getInstance().networking(ApiConstants.myjijianlist, params, getActivity(), new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String value, int responseCode) {
                // Both indicators stop on every callback, success or not, because either a refresh
                // or a load-more may have started this request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (responseCode == HttpUtil.success_code) {
                    JSONObject object = JSON.parseObject(value);
                    BaseModel model = JSON.toJavaObject(object, BaseModel.class);
                    if (model.resultstutas) {
                        JSONObject resultObj = JSON.parseObject(object.getString("result"));
                        JSONArray array = resultObj.getJSONArray("list");
                        // A new list drops the rows of earlier pages. resetNoMoreData runs before
                        // the page check below, so a one-page result still ends in the
                        // no-more-data state.
                        if (pageindex == 0) {
                            dataArray = new ArrayList<>();
                            refreshLayout.resetNoMoreData();// 重置加载更多的没有更多数据状态
                        }
                        for (OrderModel model_d : JSON.parseArray(array.toJSONString(), OrderModel.class)) {
                            dataArray.add(model_d);
                        }
                        // String.valueOf turns a missing key into the text "null".
                        String pageindexr = String.valueOf(model.result.get("pageindex"));
                        String pageall = String.valueOf(model.result.get("pageall"));
                        // The counts go into the shared DataSource singleton, and the broadcast
                        // that follows tells refresh_badge receivers to read them.
                        DataSource.getInstance().jjBohuicount = String.valueOf(model.result.get("bohuicount"));
                        DataSource.getInstance().chajiacount = String.valueOf(model.result.get("chajiacount"));

                        Intent intent = new Intent(KeyConstants.refresh_badge);
                        getActivity().sendBroadcast(intent);

                        // Compared as floats. With pageindex "2" and pageall "2", 2.0 >= 2.0, so
                        // load-more is switched off; with "1" and "2" it stays on.
                        float pin = Float.valueOf(pageindexr);
                        float pinall = Float.valueOf(pageall);
                        if (pin >= pinall) {
                            refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                        }
                        // The whole accumulated list goes to the adapter after every successful
                        // page, not only the new rows.
                        adapter.setNewData(dataArray);
                    } else {
                        // The next load-more asks for the failed page again.
                        if (pageindex > 0) pageindex -= 1;
                        MBProgressHUD.getInstance().MBHUDShow(getActivity(), model.resultmessage);
                    }
                } else if (pageindex > 0) {
                    pageindex -= 1;
                }
            }
        });
    }

    /**
     * Does nothing; loading happens through the refresh listener that onResume triggers.
     */
    @Override
    public void loadData() {

    }
}
