package com.belvalia.ptuser.base;

import android.os.Bundle;
import android.widget.ImageView;

import com.belvalia.ptuser.R;
import com.bumptech.glide.Glide;

/**
 * Shows one picture, the extra url, over the screen below the title bar.
 */
public class PhotoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        ImageView photo_imageView = findViewById(R.id.photo_imageView);
        Glide.with(this).load(getIntent().getStringExtra("url")).placeholder(R.drawable.placeholder).into(photo_imageView);
    }
}
