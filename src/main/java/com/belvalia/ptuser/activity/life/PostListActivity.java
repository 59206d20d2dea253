/*
 * Lists LocalData's test items through a PostAdapter in list mode; every row opens the post detail
 * route by ARouter without passing which post was tapped.
 */
package com.belvalia.ptuser.activity.life;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.adapter.PostAdapter;
import com.belvalia.ptuser.base.BaseActivity;
import com.belvalia.ptuser.networking.LocalData;
import com.belvalia.ptuser.routers.ActivityUrlConstant;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * The posts of a category, as a divided list of LocalData's placeholder posts; a post opens its
 * detail.
 */
public class PostListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_list);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        PostAdapter adapter = new PostAdapter();
        // isList is set before any data is given, so the first bind already sees it.
        adapter.isList = true;
        recyclerView.setAdapter(adapter);
        // The empty layout shows whenever the adapter holds no items.
        adapter.setEmptyView(R.layout.empty_layout, recyclerView);
        adapter.setNewData(LocalData.getInstance().getTestData());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance().build(ActivityUrlConstant.PostDetailActivity).navigation();
            }
        });
    }
}
