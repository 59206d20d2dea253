/*
 * Shows a paged list of orders from the myqujianlist endpoint for the tab held in itemType, with
 * row buttons that open other screens or confirm an operation. A refresh, including the one
 * onResume triggers, sets pageindex to 0, and load-more raises it before network() runs. network()
 * maps itemType to the server's type code, replaces or extends dataArray and passes it to the
 * adapter. It then stores badge counts in DataSource and broadcasts refresh_badge. Confirmed
 * operations go through orderOperation() to doqujian and, on success, reload the list from page 0.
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
import com.belvalia.ptuser.adapter.ReceivingAdapter;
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

public class ReceivingListFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ReceivingAdapter adapter;
    /**
     * network() turns this tab value into the "type" parameter, exchanging 5 and 6; it defaults to
     * 0.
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
    public void loadData() {

    }

    @Override
    public void initView() {
        // Binding must come first, since every later line dereferences refreshLayout or
        // recyclerView, and those stay null until bind fills them from view.
        ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ReceivingAdapter();
        recyclerView.setAdapter(adapter);
        // The adapter shows this layout whenever it has no rows.
        adapter.setEmptyView(R.layout.empty_layout, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen is keyed only by the order number, read from dataArray at the
                // adapter position.
                ARouter.getInstance().build(ActivityUrlConstant.ReceivingDetailActivity).withString("ordernum", dataArray.get(position).getOrdernum()).navigation();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderModel model = dataArray.get(position);
                // cancle_textView opens the cancel screen in any state and passes the current
                // state along; no state is checked here.
                if (view.getId() == R.id.cancle_textView) {
                    ARouter.getInstance().build(ActivityUrlConstant.CancelActivity).withString("ordernum", model.getOrdernum()).withString("state", model.getState()).navigation();
                } else if (view.getId() == R.id.sure_textView) {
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
                                    // The dialog closes before the request starts; the loading HUD
                                    // shown by orderOperation() then covers the wait.
                                    sDialog.dismiss();
                                    //确认
                                    orderOperation("5", model.getOrdernum());
                                }
                            })
                            .show();


                } else if (view.getId() == R.id.bcj_sure_textView) {
                    new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("温馨提示")
                            .setContentText("是否确认?")
                            .setCancelText("取消")
                            .setConfirmText("确认")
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
                                    // The dialog closes before the request starts, as in the
                                    // branch above.
                                    sDialog.dismiss();
                                    //确认
                                    orderOperation("6", model.getOrdernum());
                                }
                            })
                            .show();

                } else if (view.getId() == R.id.comment_textView) {
                    // Opens the comment screen with the order number and getQsname(); no state is
                    // checked first.
                    ARouter.getInstance().build(ActivityUrlConstant.CommentActivity).withString("ordernum", dataArray.get(position).getOrdernum()).withString("qsname", dataArray.get(position).getQsname()).navigation();
                }

            }
        });


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 0 makes network() replace dataArray and clear the no-more-data
                // state.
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


    @Override
    public void onResume() {
        super.onResume();
        // Runs the refresh listener, so each return to this fragment reloads page 0 and updates
        // the badge counts.
        refreshLayout.autoRefresh();

    }

    private void network() {
        // Any other value passes through unchanged, so itemType 3 is sent as "3".
        String type = String.valueOf(itemType);
        // the server uses swapped codes for tabs 5 and 6
        if (itemType == 5) {
            type = "6";
        } else if (itemType == 6) {
            type = "5";
        }

        Map<String, String> params = new HashMap<>();
        params.put("pageindex", String.valueOf(pageindex));
        params.put("type", type);
        HttpUtil.getInstance().networking(ApiConstants.myqujianlist, params, getActivity(), new HttpUtil.ValueCallBack() {
            @Override
            public void responseObject(String value, int responseCode) {
                // Both indicators stop on every callback, because either a refresh or a load-more
                // may have started this request.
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
                        // These counts go into the shared DataSource singleton, and the broadcast
                        // that follows tells refresh_badge receivers to read them.
                        DataSource.getInstance().bohuicount = String.valueOf(model.result.get("bohuicount"));
                        DataSource.getInstance().daishouhuo = String.valueOf(model.result.get("daishouhuo"));

                        Intent intent = new Intent(KeyConstants.refresh_badge);
                        getActivity().sendBroadcast(intent);

                        // Compared as floats. With pageindex "3" and pageall "3", 3.0 >= 3.0, so
                        // load-more is switched off; with "1" and "3" it stays on.
                        float pin = Float.valueOf(pageindexr);
                        float pinall = Float.valueOf(pageall);
                        if (pin >= pinall) {
                            refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                        }
                        // The whole accumulated list goes to the adapter after every successful
                        // page.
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
     * Sends one operation code, leixing, for one order to the doqujian endpoint and shows a
     * loading HUD while the request runs. On success, autoRefresh reloads page 0. A refusal from
     * the server shows resultmessage, and a non-success response code shows nothing.
     */
    private void orderOperation(String leixing, String ordernum) {
        Map<String, String> params = new HashMap<>();
        params.put("ordernum", ordernum);
        params.put("leixing", leixing);
        MBProgressHUD.getInstance().showLoading(getActivity());
        HttpUtil.getInstance().networking(ApiConstants.doqujian, params, getActivity(), new HttpUtil.ValueCallBack() {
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
}
