/*
 * Renders each complaint GeneralModel as a row from adapter_complaint_list. convert binds the
 * shared fields to the current row, bolds three labels, and fills the order number, content, type
 * and date. The state string decides both the status icon and the reply area. State "2" shows the
 * deal icon and the reply text; any other value shows the undeal icon and hides both reply views.
 */
package com.belvalia.ptuser.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.model.GeneralModel;

import java.util.ArrayList;

public class ComplaintListAdapter extends BaseQuickAdapter<GeneralModel, BaseViewHolder> {

    @BindView(R.id.des_textView)
    TextView des_textView;
    @BindView(R.id.r_textView)
    TextView r_textView;
    @BindView(R.id.state_imageView)
    ImageView state_imageView;
    @BindView(R.id.orderNumber_textView)
    TextView orderNumber_textView;
    @BindView(R.id.ts_textView)
    TextView ts_textView;
    @BindView(R.id.type_textView)
    TextView type_textView;
    @BindView(R.id.time_textView)
    TextView time_textView;
    @BindView(R.id.reply_view)
    RelativeLayout reply_view;
    @BindView(R.id.reply_textView)
    TextView reply_textView;

    public ComplaintListAdapter() {
        super(R.layout.adapter_complaint_list, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, GeneralModel item) {
        // The fields are shared across rows, so they refer to this row's views only until the next
        // convert.
        ButterKnife.bind(this, helper.itemView);
        des_textView.getPaint().setFakeBoldText(true);
        r_textView.getPaint().setFakeBoldText(true);
        ts_textView.getPaint().setFakeBoldText(true);
        state_imageView.setImageDrawable(mContext.getDrawable(item.getState().equals("2") ? R.drawable.deal : R.drawable.undeal));
        orderNumber_textView.setText("订单编号："+item.getDanhao());
        ts_textView.setText(item.getNeirong());
        type_textView.setText(item.getLeixing());
        time_textView.setText(item.getDate());
        // Both branches set visibility, so a recycled row never keeps the reply area of an earlier
        // item. getState must be non-null because equals is called on it.
        if (item.getState().equals("2")) {
            r_textView.setVisibility(View.VISIBLE);
            reply_view.setVisibility(View.VISIBLE);
            reply_textView.setText(item.getHuifu());
        } else {
            r_textView.setVisibility(View.GONE);
            reply_view.setVisibility(View.GONE);
        }
    }

}
