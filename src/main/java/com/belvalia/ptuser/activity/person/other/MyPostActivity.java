/*
 * Shows the user's posts in a vertical list backed by MyPostAdapter, filled from LocalData's test
 * data instead of a network request. Taps on a row's delete control open a warning dialog. Taps on
 * its edit control open the release screen in modify mode. The release layout opens the same
 * screen for a new post. Views are injected by ButterKnife after setContentView, so every later
 * step that touches a bound field has to run after the bind call.
 */
package com.belvalia.ptuser.activity.person.other;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.adapter.MyPostAdapter;
import com.belvalia.ptuser.base.BaseActivity;
import com.belvalia.ptuser.networking.LocalData;
import com.belvalia.ptuser.routers.ActivityUrlConstant;

/**
 * 我的帖子
 */
public class MyPostActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    MyPostAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_post);
        ARouter.getInstance().inject(this);
        // Binding looks views up in the layout inflated by setContentView, so it must come after
        // that call; before it, recyclerView is still null.
        ButterKnife.bind(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MyPostAdapter();
        recyclerView.setAdapter(adapter);
        // The RecyclerView is passed as the parent for inflating the empty layout, which the
        // adapter shows whenever its data list is empty, such as before setNewData runs.
        adapter.setEmptyView(R.layout.empty_layout, recyclerView);
        // Only child views that the adapter registers for clicks reach this listener, so the
        // handler tells them apart by view id and ignores any other id.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.del_textView) {
                    // Each delete tap builds a new warning dialog, so no dialog state is shared
                    // between rows.
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(MyPostActivity.this, SweetAlertDialog.WARNING_TYPE);
                    sweetAlertDialog.setTitleText("温馨提示")
                            .setContentText("是否要删除该帖子?")
                            .setCancelText("取消")
                            .setConfirmText("删除")
                            .showCancelButton(true)
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    // Cancel just closes the dialog and leaves the list unchanged.
                                    sweetAlertDialog.dismiss();
                                }
                            })
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            })
                            .show();
                } else if (view.getId() == R.id.xg_textView) {
                    // Uses the same route as the release button, told apart only by the isModify
                    // extra set to true.
                    ARouter.getInstance().build(ActivityUrlConstant.ReleaseActivity).withBoolean("isModify", true).navigation();
                }
            }
        });
        // Data is set last, after the empty view and listener are in place, so the first layout
        // pass already has them.
        adapter.setNewData(LocalData.getInstance().getTestData());
    }

    @OnClick({R.id.release_layout})
    public void onViewClicked(View view) {
        // Only release_layout is wired to this method, so the check always passes; it keeps the
        // method safe if more ids are added to the annotation.
        if (view.getId() == R.id.release_layout) {
            ARouter.getInstance().build(ActivityUrlConstant.ReleaseActivity).navigation();
        }
    }
}
