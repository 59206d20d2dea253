/*
 * Shows a list of named setting rows; only the row whose name equals one fixed label gets a
 * visible status text, read from the current user in the DataSource singleton.
 */
package com.belvalia.ptuser.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.model.ItemModel;
import com.belvalia.ptuser.networking.DataSource;

import java.util.ArrayList;

public class SettingAdapter extends BaseQuickAdapter<ItemModel, BaseViewHolder> {

    public SettingAdapter() {
        super(R.layout.adapter_setting, new ArrayList<>());
    }

    @BindView(R.id.name_textView)
    TextView name_textView;
    @BindView(R.id.state_textView)
    TextView state_textView;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ItemModel item) {
        ButterKnife.bind(this, baseViewHolder.itemView);
        name_textView.setText(item.getName());
        // getName must be non-null. For that row, an empty or null getIsbangding gives the first
        // status label and any other value gives the second; the value is read at bind time, so a
        // change shows only after a rebind.
        if (item.getName().equals("微信绑定")) {
            state_textView.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(DataSource.getInstance().userModel.getIsbangding())) {
                state_textView.setText("未绑定");
            } else {
                state_textView.setText("已绑定");
            }
        } else {
            state_textView.setVisibility(View.GONE);
        }
    }
}
