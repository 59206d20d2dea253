/*
 * Shows two lists of categories from LocalData's test data: a vertical list on the left and a
 * three-column grid on the right. Tapping a left item only records its position in the adapter's
 * selItem and redraws that list; the grid is not reloaded from it. Tapping any grid cell navigates
 * by ARouter to the post list and passes no category.
 */
package com.belvalia.ptuser.activity.life;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.adapter.GateAdapter;
import com.belvalia.ptuser.adapter.GateTwoAdapter;
import com.belvalia.ptuser.base.BaseActivity;
import com.belvalia.ptuser.networking.LocalData;
import com.belvalia.ptuser.routers.ActivityUrlConstant;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Categories: first level on the left (the picked one highlighted), second level on the right;
 * a second-level category opens its post list. Both levels are LocalData's placeholders, as on
 * the life tab.
 */
public class ClassifyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify);
        RecyclerView gateRecyclerView = findViewById(R.id.gate_recyclerView);
        gateRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        final GateAdapter gateAdapter = new GateAdapter();
        gateRecyclerView.setAdapter(gateAdapter);
        // Both lists are given getTestData(), so the left and right sides show the same items.
        gateAdapter.setNewData(LocalData.getInstance().getTestData());
        gateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // notifyDataSetChanged rebinds every row, so both the previous pick and the new
                // one are redrawn.
                gateAdapter.selItem = position;
                gateAdapter.notifyDataSetChanged();
            }
        });

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        GateTwoAdapter adapter = new GateTwoAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(LocalData.getInstance().getTestData());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is not passed on, so every cell opens the same list.
                ARouter.getInstance().build(ActivityUrlConstant.PostListActivity).navigation();
            }
        });
    }
}
