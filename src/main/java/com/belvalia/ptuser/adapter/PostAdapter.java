/*
 * Fills adapter_post rows for string items. The only work done per row is showing the divider view
 * when isList is true.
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

public class PostAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    @BindView(R.id.lineView)
    TextView lineView;
    public Boolean isList = false;

    public PostAdapter() {
        super(R.layout.adapter_post, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ButterKnife.bind(this, helper.itemView);
        // This only ever sets the divider to VISIBLE. When isList is false, the divider keeps
        // whatever visibility the layout or an earlier bind gave it.
        if (isList) {
            lineView.setVisibility(View.VISIBLE);
        }
    }
}
