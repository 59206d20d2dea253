// Replacement for citypickerview's CityPickerView: a dialog with three lists (province, city,
// district) over a small bundled set of areas; confirm tells the listener the three chosen names.
package com.lljjcoder.style.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CityPickerView {
    /**
     * One row per province: its name, then one "city:district,district,..." entry per city.
     */
    private static final String[][] AREAS = {
            {"北京市", "北京市:东城区,西城区,朝阳区,海淀区"},
            {"上海市", "上海市:黄浦区,徐汇区,浦东新区"},
            {"江苏省", "南京市:玄武区,鼓楼区,江宁区", "徐州市:鼓楼区,云龙区,铜山区"},
            {"浙江省", "杭州市:上城区,西湖区,滨江区", "宁波市:海曙区,江北区,鄞州区"},
            {"广东省", "广州市:越秀区,天河区,海珠区", "深圳市:福田区,罗湖区,南山区"},
    };

    private Context context;
    private CityConfig config;
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Opens with the first province, city and district checked. Choosing a province or city resets
     * the lists to its right to their first entry. The lists carry the tags "province", "city" and
     * "district"; confirm is android.R.id.button1 and cancel android.R.id.button2.
     */
    public void showCityPicker() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Button cancelButton = new Button(context);
        cancelButton.setId(android.R.id.button2);
        cancelButton.setText("取消");
        TextView titleView = new TextView(context);
        titleView.setText("选择地区");
        titleView.setGravity(Gravity.CENTER);
        Button confirmButton = new Button(context);
        confirmButton.setId(android.R.id.button1);
        confirmButton.setText("确定");
        // This stub takes only the title, cancel and confirm text sizes and the confirm text color
        // from the config and ignores its other settings, such as the default province, city and
        // district; the library opens its wheels at those configured defaults.
        if (config != null) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.getTitleTextSize());
            cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.getCancelTextSize());
            confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.getConfirmTextSize());
            confirmButton.setTextColor(Color.parseColor(config.getConfirmTextColor()));
        }
        LinearLayout bar = new LinearLayout(context);
        bar.addView(cancelButton);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        bar.addView(confirmButton);

        final ListView provinceList = newList("province");
        final ListView cityList = newList("city");
        final ListView districtList = newList("district");
        List<String> provinces = new ArrayList<>();
        for (String[] area : AREAS) {
            provinces.add(area[0]);
        }
        fill(provinceList, provinces);
        fillCities(cityList, districtList, 0);
        provinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                fillCities(cityList, districtList, position);
            }
        });
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                fill(districtList, districts(provinceList.getCheckedItemPosition(), position));
            }
        });

        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240, context.getResources().getDisplayMetrics());
        LinearLayout lists = new LinearLayout(context);
        lists.addView(provinceList, new LinearLayout.LayoutParams(0, height, 1));
        lists.addView(cityList, new LinearLayout.LayoutParams(0, height, 1));
        lists.addView(districtList, new LinearLayout.LayoutParams(0, height, 1));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(lists);
        dialog.setContentView(root);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog, and this stub never tells the listener; the
                // library calls the listener's onCancel when the picker is cancelled.
                dialog.dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onSelected(new ProvinceBean(checkedName(provinceList)), new CityBean(checkedName(cityList)), new DistrictBean(checkedName(districtList)));
                }
            }
        });
        dialog.show();
    }

    private ListView newList(String tag) {
        ListView listView = new ListView(context);
        listView.setTag(tag);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        return listView;
    }

    /**
     * Shows names in the list with the first one checked.
     */
    private void fill(ListView listView, List<String> names) {
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, names));
        listView.setItemChecked(0, true);
    }

    private void fillCities(ListView cityList, ListView districtList, int province) {
        List<String> cities = new ArrayList<>();
        for (int i = 1; i < AREAS[province].length; i++) {
            cities.add(AREAS[province][i].split(":")[0]);
        }
        fill(cityList, cities);
        fill(districtList, districts(province, 0));
    }

    private List<String> districts(int province, int city) {
        return Arrays.asList(AREAS[province][city + 1].split(":")[1].split(","));
    }

    private String checkedName(ListView listView) {
        return (String) listView.getItemAtPosition(listView.getCheckedItemPosition());
    }
}
