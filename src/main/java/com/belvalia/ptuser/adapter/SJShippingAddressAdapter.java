/*
 * Renders one address row per AddressModel: name and phone in one TextView joined by four spaces,
 * the address in another, with modify and delete taps sent to the adapter's child-click listener.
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

public class SJShippingAddressAdapter extends BaseQuickAdapter<AddressModel, BaseViewHolder> {

    public SJShippingAddressAdapter() {
        super(R.layout.adapter_address_shipping_sj, new ArrayList<>());
    }

    @BindView(R.id.contact_textView)
    TextView contact_textView;
    @BindView(R.id.address_textView)
    TextView address_textView;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AddressModel item) {
        // Rebinds the two fields to this row before writing; modify_textView and delete_textView
        // are used only by id and have no fields.
        ButterKnife.bind(this, baseViewHolder.itemView);
        baseViewHolder.addOnClickListener(R.id.modify_textView);
        baseViewHolder.addOnClickListener(R.id.delete_textView);
        contact_textView.setText(item.getName() + "    " + item.getTel());
        address_textView.setText(item.getAddress());
    }
}
