/*
 * Renders each OrderModel as an order row from adapter_delivery and chooses which of two action
 * buttons the row offers. convert binds the shared fields to the row and fills the number, time
 * and amount labels, each with a fixed prefix. It then resets both buttons and the pin marker to
 * hidden before the state string turns on the ones that apply. Taps on either button go to the
 * BaseQuickAdapter child-click listener.
 */
package com.belvalia.ptuser.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.model.OrderModel;

import java.util.ArrayList;

public class DeliveryAdapter extends BaseQuickAdapter<OrderModel, BaseViewHolder> {

    @BindView(R.id.one_textView)
    TextView one_textView;
    @BindView(R.id.two_textView)
    TextView two_textView;
    @BindView(R.id.orderNumber_textView)
    TextView orderNumber_textView;
    @BindView(R.id.state_textView)
    TextView state_textView;
    @BindView(R.id.zd_textView)
    TextView zd_textView;
    @BindView(R.id.info_textView)
    TextView info_textView;
    @BindView(R.id.address_textView)
    TextView address_textView;
    @BindView(R.id.time_textView)
    TextView time_textView;
    @BindView(R.id.money_textView)
    TextView money_textView;

    public DeliveryAdapter() {
        super(R.layout.adapter_delivery, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderModel item) {
        ButterKnife.bind(this, helper.itemView);
        // Both buttons are always registered, but a button set to GONE receives no taps.
        helper.addOnClickListener(R.id.one_textView, R.id.two_textView);
        orderNumber_textView.setText("订单号："+item.getOrdernum());
        state_textView.setText(item.getStatetext());
        info_textView.setText(item.getName()+"   "+item.getTel());
        address_textView.setText(item.getDizhi());
        time_textView.setText("下单时间："+item.getDate());
        money_textView.setText("实付金额："+item.getShifu()+"元");
        // Resetting first matters because rows are recycled. A state outside the branches below,
        // such as "6", leaves both buttons hidden.
        one_textView.setVisibility(View.GONE);
        two_textView.setVisibility(View.GONE);
        zd_textView.setVisibility(View.GONE);
        // The pin marker is shown only when the flag is exactly "1"; the flag must be non-null
        // because equals is called on it.
        zd_textView.setVisibility(item.getIszhiding().equals("1")? View.VISIBLE:View.GONE);
        // States 1, 2 and 3 offer only the first button, and so do 4 and 5. State 5 shows its
        // button only when the rating flag is "0", so state 5 with flag "1" shows no button. State
        // 7 offers both buttons and overwrites the paid-amount text with the chajia value.
        if (item.getState().equals("1") || item.getState().equals("2") || item.getState().equals("3")) {
            one_textView.setVisibility(View.VISIBLE);
            one_textView.setText("取消订单");
        } else if (item.getState().equals("4")) {
            two_textView.setVisibility(View.VISIBLE);
            two_textView.setText("确认收货");
        } else if (item.getState().equals("5") && item.getIspingjia().equals("0")) {
            two_textView.setVisibility(View.VISIBLE);
            two_textView.setText("评价");
        } else if (item.getState().equals("7")) {
            one_textView.setVisibility(View.VISIBLE);
            one_textView.setText("取消订单");
            two_textView.setVisibility(View.VISIBLE);
            two_textView.setText("支付");
            money_textView.setText("补差价："+item.getChajia()+"元");
        }
    }

}
