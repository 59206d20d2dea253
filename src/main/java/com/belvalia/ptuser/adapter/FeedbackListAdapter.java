/*
 * Renders each feedback GeneralModel as a row from adapter_feedback_list, with a title, content,
 * date and status icon. convert binds the shared fields, bolds three labels, hides the reply views
 * and fills the text; the state then decides the icon. Only state "2" with a non-empty reply
 * reveals the reply views.
 */
package com.belvalia.ptuser.adapter;

import android.text.TextUtils;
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

public class FeedbackListAdapter extends BaseQuickAdapter<GeneralModel, BaseViewHolder> {

    @BindView(R.id.des_textView)
    TextView des_textView;
    @BindView(R.id.r_textView)
    TextView r_textView;
    @BindView(R.id.state_imageView)
    ImageView state_imageView;
    @BindView(R.id.time_textView)
    TextView time_textView;
    @BindView(R.id.title_textView)
    TextView title_textView;
    @BindView(R.id.content_textView)
    TextView content_textView;
    @BindView(R.id.reply_textView)
    TextView reply_textView;
    @BindView(R.id.reply_layout)
    RelativeLayout reply_layout;

    public FeedbackListAdapter() {
        super(R.layout.adapter_feedback_list, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, GeneralModel item) {
        ButterKnife.bind(this, helper.itemView);
        des_textView.getPaint().setFakeBoldText(true);
        r_textView.getPaint().setFakeBoldText(true);
        title_textView.getPaint().setFakeBoldText(true);
        // Hiding first keeps a recycled row from showing a reply from an earlier item; the branch
        // below only ever turns these views on.
        r_textView.setVisibility(View.GONE);
        reply_layout.setVisibility(View.GONE);
        time_textView.setText(item.getDate());
        title_textView.setText(item.getBiaoti());
        content_textView.setText(item.getNeirong());
        if (item.getState().equals("2")) {
            state_imageView.setImageDrawable(mContext.getDrawable(R.drawable.deal));
            // TextUtils.isEmpty treats null and "" alike. A handled item with no reply text
            // therefore shows the deal icon but no reply area.
            if (!TextUtils.isEmpty(item.getHuifu())) {
                r_textView.setVisibility(View.VISIBLE);
                reply_layout.setVisibility(View.VISIBLE);
                reply_textView.setText(item.getHuifu());
            }
        } else {
            state_imageView.setImageDrawable(mContext.getDrawable(R.drawable.undeal));
        }
    }

}
