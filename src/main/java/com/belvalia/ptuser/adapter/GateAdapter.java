/*
 * Lists plain strings as selectable rows from adapter_gate. The row whose position equals selItem
 * is highlighted with a white background, a theme-coloured name and a visible tag. The item string
 * itself is never written to a view.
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

import java.util.ArrayList;

public class GateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    @BindView(R.id.bj_layout)
    RelativeLayout bj_layout;
    @BindView(R.id.gate_name_textView)
    TextView gate_name_textView;
    @BindView(R.id.tag_textView)
    TextView tag_textView;

    /**
     * Public selection index read during convert, starting at 0 for the first row. Setting it does
     * not redraw anything, so rows repaint only when the adapter is notified or rebinds them.
     */
    public int selItem = 0;

    public GateAdapter() {
        super(R.layout.adapter_gate, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ButterKnife.bind(this, helper.itemView);
        // Both branches set all three properties, so a recycled row drops any earlier highlight.
        if (selItem == helper.getAdapterPosition()) {
            tag_textView.setVisibility(View.VISIBLE);
            bj_layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            gate_name_textView.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
        } else {
            tag_textView.setVisibility(View.GONE);
            bj_layout.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
            gate_name_textView.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }

}
