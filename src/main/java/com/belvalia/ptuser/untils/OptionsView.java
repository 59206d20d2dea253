/*
 * Shows a bottom sheet dialog that lists the given items through a MoreAdapter; its cancel row
 * closes it. operationsShow builds a fresh dialog on each call but keeps one adapter across calls,
 * so the public adapter holds the most recent list.
 */
package com.belvalia.ptuser.untils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvalia.ptuser.R;
import com.belvalia.ptuser.adapter.MoreAdapter;

import java.util.List;

public class OptionsView {
    public Dialog dialog;
    private View popUpView;
    private Activity currentActivity;
    /**
     * Created only when null, so calls on the same OptionsView reuse it; a caller may also set it
     * before the first call.
     */
    public MoreAdapter adapter;

    public void operationsShow(Activity activity, List list) {
        popUpView = LayoutInflater.from(activity).inflate(R.layout.box_more_layout, null);
        dialog = new Dialog(activity, R.style.Dialog);
        //将布局设置给Dialog
        dialog.setContentView(popUpView);
        dialog.setCanceledOnTouchOutside(false);
        // Back and outside taps are blocked, so the click on R.id.cancle_layout is how the box
        // closes.
        dialog.setCancelable(false);

        //获取当前Activity所在的窗体
        Window window = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            // Gravity pins the dialog to the bottom and the width is the full display width in
            // pixels; both are set on the window's attribute object.
            lp.width = getScreenPixelsWidth(activity);
            window.setWindowAnimations(R.style.pop_anim_style);
        }
        dialog.show();

        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
        // Scrolling is turned off in both directions, so the list shows its rows without scrolling
        // inside the dialog.
        LinearLayoutManager llm = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        recyclerView.setLayoutManager(llm);

        if (adapter == null) adapter = new MoreAdapter();
        recyclerView.setAdapter(adapter);
        // The raw List is passed as it is; setNewData replaces whatever the shared adapter held
        // from a previous call.
        adapter.setNewData(list);

        RelativeLayout details = dialog.findViewById(R.id.cancle_layout);
        details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only dismisses; the adapter and its data stay for the next call.
                dialog.dismiss();
            }
        });
    }

    private int getScreenPixelsWidth(Context context) {
        // Reads the width from the display metrics of the context's resources.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }
}
