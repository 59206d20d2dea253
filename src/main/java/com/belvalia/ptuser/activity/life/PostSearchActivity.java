/*
 * Search screen whose list starts empty and fills only when the search button is pressed with
 * non-blank text. The keyword is checked but not sent anywhere: every search loads the same
 * LocalData test list into the PostAdapter and replaces what was shown. Rows open the post detail
 * route with nothing passed.
 */
package com.belvalia.ptuser.activity.life;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.adapter.PostAdapter;
import com.belvalia.ptuser.base.BaseActivity;
import com.belvalia.ptuser.networking.LocalData;
import com.belvalia.ptuser.untils.MBProgressHUD;
import com.belvalia.ptuser.routers.ActivityUrlConstant;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Searches the life board for a keyword. There is no post service, so a search answers with
 * LocalData's placeholder posts, as every list of the life tab shows them; a post opens its
 * detail.
 */
public class PostSearchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_search);
        final EditText editText = findViewById(R.id.editText);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final PostAdapter adapter = new PostAdapter();
        // List mode, as on PostListActivity, set before any data arrives.
        adapter.isList = true;
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance().build(ActivityUrlConstant.PostDetailActivity).navigation();
            }
        });
        findViewById(R.id.search_textView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so a keyword of only spaces gets the toast and leaves the
                // list as it was.
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    MBProgressHUD.getInstance().MBHUDShow(PostSearchActivity.this, "请输入关键字");
                    return;
                }
                // setNewData replaces the rows, so repeating a search does not append duplicates.
                adapter.setNewData(LocalData.getInstance().getTestData());
            }
        });
    }
}
