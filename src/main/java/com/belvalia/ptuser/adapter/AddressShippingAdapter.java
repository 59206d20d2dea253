/*
 * Renders each AddressModel in a list row inflated from adapter_address_shipping. convert first
 * binds the annotated TextView fields to the current row, then fills them from the model and
 * registers the modify and delete views so their taps reach the BaseQuickAdapter child-click
 * listener.
 */
package com.belvalia.ptuser.adapter;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.model.AddressModel;

import java.util.ArrayList;

public class AddressShippingAdapter extends BaseQuickAdapter<AddressModel, BaseViewHolder> {

    @BindView(R.id.contact_textView)
    TextView contact_textView;
    @BindView(R.id.address_textView)
    TextView address_textView;
    @BindView(R.id.kd_info_textView)
    TextView kd_info_textView;

    public AddressShippingAdapter() {
        super(R.layout.adapter_address_shipping, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressModel item) {
        // The fields are shared by all rows, so after this call they point at this row's views
        // only until the next convert.
        ButterKnife.bind(this, helper.itemView);
        helper.addOnClickListener(R.id.modify_textView, R.id.delete_textView);
        contact_textView.setText(item.getName()+"    "+item.getTel());
        address_textView.setText(item.getDizhi()+item.getDizhixx());
        kd_info_textView.setText(item.getKdname()+"    "+item.getKdtel());
    }
}
