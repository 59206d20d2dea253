/*
 * Lists GeneralModel messages in adapter_message rows. Each row shows one text field and the add
 * time, and the public type field chooses which text field is shown.
 */
package com.belvalia.ptuser.adapter;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.model.GeneralModel;

import java.util.ArrayList;

public class MessageAdapter extends BaseQuickAdapter<GeneralModel, BaseViewHolder> {
    @BindView(R.id.content_textView)
    TextView content_textView;
    @BindView(R.id.time_textView)
    TextView time_textView;
    public String type="";

    public MessageAdapter() {
        super(R.layout.adapter_message, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, GeneralModel item) {
        ButterKnife.bind(this, helper.itemView);
        // When type is "0" the row shows getNeirong. Any other value, including the default empty
        // string, shows getTitle. type must not be null, or equals throws.
        content_textView.setText(type.equals("0")?item.getNeirong():item.getTitle());
        time_textView.setText(item.getAddtime());
    }
}
