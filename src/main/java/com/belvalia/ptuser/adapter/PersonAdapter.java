/*
 * Builds a menu of ItemModel rows, each with an icon drawable and a name. When isPerson is true,
 * it adds badge counts and a status text taken from the shared userModel in DataSource. Rows 0 and
 * 1 can show a count badge and row 2 a status text. Every other row, and every row when isPerson
 * is false, shows only the icon and name. The badge and status views are hidden at the start of
 * each bind, so a recycled row never keeps another row's extras.
 */
package com.belvalia.ptuser.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.model.ItemModel;
import com.belvalia.ptuser.networking.DataSource;

import java.util.ArrayList;

public class PersonAdapter extends BaseQuickAdapter<ItemModel, BaseViewHolder> {
    @BindView(R.id.number_textView)
    TextView number_textView;
    @BindView(R.id.icon_imageView)
    ImageView icon_imageView;
    @BindView(R.id.name_textView)
    TextView name_textView;
    @BindView(R.id.state_textView)
    TextView state_textView;
    /**
     * Turns on the extras driven by userModel. It is false by default, which leaves a plain icon
     * list.
     */
    public boolean isPerson = false;

    public PersonAdapter() {
        super(R.layout.adapter_person, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemModel item) {
        ButterKnife.bind(this, helper.itemView);
        // getPic must return a drawable resource id.
        icon_imageView.setImageDrawable(mContext.getDrawable(item.getPic()));
        name_textView.setText(item.getName());
        number_textView.setVisibility(View.GONE);
        if (isPerson) {
            // The count strings must parse as integers, or Integer.valueOf throws. Counts above 99
            // are capped: "150" shows "99+", "7" shows "7", and "0" leaves the badge hidden.
            if (helper.getAdapterPosition() == 0 && Integer.valueOf(DataSource.getInstance().userModel.getQujiancount()) > 0) {
                number_textView.setVisibility(View.VISIBLE);
                number_textView.setText(Integer.valueOf(DataSource.getInstance().userModel.getQujiancount()) > 99 ? "99+" : DataSource.getInstance().userModel.getQujiancount());
            } else if (helper.getAdapterPosition() == 1 && Integer.valueOf(DataSource.getInstance().userModel.getJijiancount()) > 0) {
                number_textView.setVisibility(View.VISIBLE);
                number_textView.setText(Integer.valueOf(DataSource.getInstance().userModel.getJijiancount()) > 99 ? "99+" : DataSource.getInstance().userModel.getJijiancount());
            }
        }

        state_textView.setVisibility(View.GONE);
        // Only the me tab's agent row (2) can show a status text, and only when getDstate parses to a value above zero.
        if (isPerson && helper.getAdapterPosition() == 2) {
            // getDstate must parse as an integer. The text shown comes from getDailistate, not
            // from that number.
            if (Integer.valueOf(DataSource.getInstance().userModel.getDstate()) > 0) {
                state_textView.setVisibility(View.VISIBLE);
                state_textView.setText(DataSource.getInstance().userModel.getDailistate());
            } else {
                state_textView.setVisibility(View.GONE);
            }
        }
    }
}
