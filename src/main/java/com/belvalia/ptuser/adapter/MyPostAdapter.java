/*
 * Lists strings in adapter_my_post rows. It registers two child views for click callbacks and
 * draws the content text in fake bold.
 */
package com.belvalia.ptuser.adapter;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvalia.ptuser.R;

import java.util.ArrayList;

public class MyPostAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    @BindView(R.id.content_textView)
    TextView content_textView;

    public MyPostAdapter() {
        super(R.layout.adapter_my_post, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ButterKnife.bind(this, helper.itemView);
        // Routes taps on del_textView and xg_textView to the item-child click listener set on this
        // adapter, together with the row position.
        helper.addOnClickListener(R.id.del_textView,R.id.xg_textView);
        content_textView.getPaint().setFakeBoldText(true);
    }
}
