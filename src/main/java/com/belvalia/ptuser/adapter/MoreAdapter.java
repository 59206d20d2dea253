/*
 * Shows a plain list of strings, one per adapter_more row, with a divider view that is hidden only
 * on the row at the last data index. For example, with three items only position 2 hides it.
 */
package com.belvalia.ptuser.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvalia.ptuser.R;

import java.util.ArrayList;

public class MoreAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    @BindView(R.id.name_textView)
    TextView name_textView;
    @BindView(R.id.lineView)
    TextView lineView;

    public MoreAdapter() {
        super(R.layout.adapter_more, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ButterKnife.bind(this, helper.itemView);
        name_textView.setText(item);
        // Hide the divider on the last item
        lineView.setVisibility(getData().size() - 1 == helper.getAdapterPosition() ? View.GONE : View.VISIBLE);
    }
}
