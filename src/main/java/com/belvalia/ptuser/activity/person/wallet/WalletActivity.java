/*
 * Shows the wallet: a fixed list from LocalData.getWalletData, the balance yue from the shared
 * user model, and buttons for top-up and withdrawal. Each list row opens the withdrawal list with
 * its position as itemType. The balance is written in onStart, so returning from TopUpActivity,
 * which reloads userModel before finishing, shows the new amount.
 */
package com.belvalia.ptuser.activity.person.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.adapter.PersonAdapter;
import com.belvalia.ptuser.base.BaseActivity;
import com.belvalia.ptuser.networking.DataSource;
import com.belvalia.ptuser.networking.LocalData;
import com.belvalia.ptuser.untils.MBProgressHUD;
import com.belvalia.ptuser.untils.NoScrLinearLayoutManager;
import com.belvalia.ptuser.routers.ActivityUrlConstant;

public class WalletActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.money_textView)
    TextView money_textView;

    PersonAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        setStatusBarColor(true);
        NoScrLinearLayoutManager layoutManager = new NoScrLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PersonAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_layout, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // itemType is the raw row position, so the order of entries in getWalletData
                // decides which type the next screen receives.
                ARouter.getInstance().build(ActivityUrlConstant.WithdrawalListActivity).withInt("itemType", position).navigation();
            }
        });
        adapter.setNewData(LocalData.getInstance().getWalletData());
    }

    @Override
    protected void onStart() {
        super.onStart();
        money_textView.setText("¥" + DataSource.getInstance().userModel.getYue());
    }

    @OnClick({R.id.title_back, R.id.topUp_textView, R.id.withdrawal_textView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.topUp_textView:
                ARouter.getInstance().build(ActivityUrlConstant.TopUpActivity).navigation();
                break;
            case R.id.withdrawal_textView:
                // yue is parsed as a float. Zero or a negative balance blocks withdrawal with a
                // message, so for "0.00" the withdrawal route is never opened.
                if (Float.valueOf(DataSource.getInstance().userModel.getYue()) <= 0) {
                    MBProgressHUD.getInstance().MBHUDShow(WalletActivity.this, "您的余额为0，不能进行提现!");
                } else {
                    ARouter.getInstance().build(ActivityUrlConstant.WithdrawalActivity).navigation();
                }
                break;
        }
    }
}
