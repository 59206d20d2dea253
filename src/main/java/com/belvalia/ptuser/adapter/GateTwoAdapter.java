/*
 * Binds each row of adapter_gate_two to the icon and name fields but writes nothing to them. Every
 * row therefore shows the layout's own content, and the string items only set the row count.
 */
package com.belvalia.ptuser.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvalia.ptuser.R;

import java.util.ArrayList;

public class GateTwoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    @BindView(R.id.icon_imageView)
    ImageView icon_imageView;
    @BindView(R.id.name_textView)
    TextView name_textView;

    public GateTwoAdapter() {
        super(R.layout.adapter_gate_two, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ButterKnife.bind(this, helper.itemView);
    }

}
