package com.belvalia.ptuser.activity.life;

import android.os.Bundle;

import com.belvalia.ptuser.R;
import com.belvalia.ptuser.base.BaseActivity;

/**
 * One post. Every post of the life board is a placeholder, so the screen shows the placeholder
 * post.
 */
public class PostDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_detail);
    }
}
