/*
 * Renders GeneralModel money records in adapter_money rows, and itemType picks one of two ways to
 * show the same fields. With itemType 0, getTxstate sets the colour of the state text, and a
 * failure reason appears only for state "2". With any other itemType, the state is hidden and the
 * amount is shown in red. The ButterKnife fields are rebound to each row inside convert, so they
 * hold the right views only there.
 */
package com.belvalia.ptuser.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.model.GeneralModel;

import java.util.ArrayList;

public class MoneyAadpter extends BaseQuickAdapter<GeneralModel, BaseViewHolder> {
    @BindView(R.id.name_textView)
    TextView name_textView;
    @BindView(R.id.time_textView)
    TextView time_textView;
    @BindView(R.id.money_textView)
    TextView money_textView;
    @BindView(R.id.reason_textView)
    TextView reason_textView;
    @BindView(R.id.state_textView)
    TextView state_textView;
    /**
     * 0 selects the view with a coloured status; any other value selects the plain amount view. It
     * is read on every bind, so a change takes effect for rows bound after it.
     */
    public int itemType = 0;

    public MoneyAadpter() {
        super(R.layout.adapter_money, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, GeneralModel item) {
        ButterKnife.bind(this, helper.itemView);
        // Hidden first because row views are recycled. Without this, a reason shown for a failed
        // record would stay on a reused row.
        reason_textView.setVisibility(View.GONE);
        if (itemType == 0) {
            name_textView.setText(item.getName());
            time_textView.setText(item.getDate());
            money_textView.setText(item.getJine());
            state_textView.setText(item.getStatetext());
            // getTxstate must not be null. A value other than "0", "1" or "2" leaves the state
            // text in whatever colour the row last had.
            if (item.getTxstate().equals("0")) {
                state_textView.setTextColor(mContext.getColor(R.color.colorf));
            } else if (item.getTxstate().equals("1")) {
                state_textView.setTextColor(Color.parseColor("#52C663"));
            } else if (item.getTxstate().equals("2")) {
                state_textView.setTextColor(mContext.getColor(R.color.colorRed));
                reason_textView.setVisibility(View.VISIBLE);
                reason_textView.setText("失败原因：" + item.getShibaitext());
            }
        } else {
            state_textView.setVisibility(View.GONE);
            name_textView.setText(item.getName());
            time_textView.setText(item.getDate());
            money_textView.setText(item.getJine());
            money_textView.setTextColor(mContext.getColor(R.color.colorRed));
        }
    }
}
