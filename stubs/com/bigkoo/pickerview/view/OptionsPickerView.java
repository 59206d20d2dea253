// Replacement for Android-PickerView's OptionsPickerView: a dialog listing the options; tapping one
// reports its index to the select listener and closes the dialog.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView extends Dialog {
    private final ListView listView;

    public OptionsPickerView(Context context, final OnOptionsSelectListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        listView = new ListView(context);
        listView.setId(android.R.id.list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onOptionsSelect(position, 0, 0, view);
                dismiss();
            }
        });
        setContentView(listView);
    }

    /**
     * Rows show each item's toString(), in list order.
     */
    public void setPicker(List<?> items) {
        listView.setAdapter(new ArrayAdapter<Object>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<Object>(items)));
    }
}
