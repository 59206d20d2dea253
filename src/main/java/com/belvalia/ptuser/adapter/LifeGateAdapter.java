/*
 * Shows String items in adapter_life_gate rows and sets each row's width to a quarter of the
 * usable screen width. Each convert call rebinds the ButterKnife fields to the current row, so
 * they point at the last row bound.
 */
package com.belvalia.ptuser.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.networking.Methods;

import java.util.ArrayList;

public class LifeGateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    @BindView(R.id.icon_imageView)
    ImageView icon_imageView;
    @BindView(R.id.name_textView)
    TextView name_textView;

    public LifeGateAdapter() {
        super(R.layout.adapter_life_gate, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ButterKnife.bind(this, helper.itemView);
        // The width is (screen width - Methods.dip2px(20)) / 4, using integer division. For
        // example, 1080 and 60 give 255 pixels.
        helper.itemView.getLayoutParams().width = (Methods.getInstance().getScreenWidth() - Methods.dip2px(20)) / 4;
    }
}
