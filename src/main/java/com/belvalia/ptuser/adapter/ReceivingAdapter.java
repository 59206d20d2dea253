/*
 * Fills one order row per OrderModel, writing fixed text fields and choosing which action buttons
 * show from the order's state code. Each convert rebinds the adapter's own view fields to the
 * current row, registers child click ids, writes the text, resets every toggled view to a default,
 * then applies exactly one state branch.
 */
package com.belvalia.ptuser.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.model.OrderModel;

import java.util.ArrayList;

public class ReceivingAdapter extends BaseQuickAdapter<OrderModel, BaseViewHolder> {

    public ReceivingAdapter() {
        super(R.layout.adapter_receiving, new ArrayList<>());
    }

    @BindView(R.id.cancle_textView)
    TextView cancle_textView;
    @BindView(R.id.sure_textView)
    TextView sure_textView;
    @BindView(R.id.bcj_sure_textView)
    TextView bcj_sure_textView;
    @BindView(R.id.bcj_textView)
    TextView bcj_textView;
    @BindView(R.id.comment_textView)
    TextView comment_textView;
    @BindView(R.id.des_textView1)
    TextView des_textView1;
    @BindView(R.id.qs_layout)
    RelativeLayout qs_layout;
    @BindView(R.id.enmpty_T)
    TextView enmpty_T;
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
    @BindView(R.id.name_textView)
    TextView name_textView;
    @BindView(R.id.qs_time_textView)
    TextView qs_time_textView;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderModel item) {
        // Points the shared fields at this row's views; every write below depends on this running
        // first, since otherwise the fields still refer to whichever row was bound last.
        ButterKnife.bind(this, baseViewHolder.itemView);
        // Registers the five action ids so taps on them reach the adapter's child-click listener;
        // bcj_textView is registered though no branch here makes it visible.
        baseViewHolder.addOnClickListener(R.id.cancle_textView);
        baseViewHolder.addOnClickListener(R.id.sure_textView);
        baseViewHolder.addOnClickListener(R.id.bcj_sure_textView);
        baseViewHolder.addOnClickListener(R.id.bcj_textView);
        baseViewHolder.addOnClickListener(R.id.comment_textView);
        orderNumber_textView.setText("订单号："+item.getOrdernum());
        state_textView.setText(item.getStatetext());
        info_textView.setText(item.getName() + "   " + item.getTel());
        address_textView.setText(item.getDizhi());
        time_textView.setText("下单时间：" + item.getDate());
        name_textView.setText(item.getQsname());
        qs_time_textView.setText("接单时间：" + item.getJiedandate());
        // Rows are recycled, so each view a branch may change is first put back to its default;
        // without this, a cancel button from an earlier state "1" order would stay on a recycled
        // row.
        cancle_textView.setVisibility(View.GONE);
        sure_textView.setVisibility(View.GONE);
        bcj_sure_textView.setVisibility(View.GONE);
        bcj_textView.setVisibility(View.GONE);
        comment_textView.setVisibility(View.GONE);
        des_textView1.setVisibility(View.VISIBLE);
        qs_layout.setVisibility(View.VISIBLE);
        enmpty_T.setVisibility(View.GONE);
        zd_textView.setVisibility(View.GONE);
        // Shown only when getIszhiding is exactly "1"; this value, getState and getIspingjia must
        // be non-null because equals is called on them.
        zd_textView.setVisibility(item.getIszhiding().equals("1") ? View.VISIBLE : View.GONE);
        // Example: state "1" shows cancel and hides des_textView1 and qs_layout; state "5" with
        // getIspingjia "1" matches no branch, so the else shows enmpty_T and hides both.
        if (item.getState().equals("1")) {
            cancle_textView.setVisibility(View.VISIBLE);
            des_textView1.setVisibility(View.GONE);
            qs_layout.setVisibility(View.GONE);
        } else if (item.getState().equals("2")) {
            cancle_textView.setVisibility(View.VISIBLE);
        } else if (item.getState().equals("4")) {
            sure_textView.setVisibility(View.VISIBLE);
        } else if (item.getState().equals("5")&&item.getIspingjia().equals("0")) {
            comment_textView.setVisibility(View.VISIBLE);
        } else if (item.getState().equals("6")) {
            bcj_sure_textView.setVisibility(View.VISIBLE);
        } else {
            time_textView.setVisibility(View.VISIBLE);
            enmpty_T.setVisibility(View.VISIBLE);
            des_textView1.setVisibility(View.GONE);
            qs_layout.setVisibility(View.GONE);
        }

    }
}
