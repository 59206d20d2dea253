/*
 * List adapter over plain String items that uses the wallet row layout and starts with an empty
 * list.
 */
package com.belvalia.ptuser.adapter;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvalia.ptuser.R;

import java.util.ArrayList;

public class WalletAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public WalletAdapter() {
        super(R.layout.adapter_wallet, new ArrayList<>());
    }

    @BindView(R.id.content_textView)
    TextView content_textView;
    @BindView(R.id.time_textView)
    TextView time_textView;
    @BindView(R.id.money_textView)
    TextView money_textView;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String item) {
        // Attaches the content, time and money fields to this row's views; the String item itself
        // is not read.
        ButterKnife.bind(this, baseViewHolder.itemView);

    }
}
