/*
 * Grid layout manager that reports neither vertical nor horizontal scrolling, so a RecyclerView
 * using it never scrolls its own content.
 */
package com.belvalia.ptuser.untils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class NoScrGridLayoutManager extends GridLayoutManager {
    public NoScrGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        // 直接禁止垂直滑动
        return false;
    }
    @Override
    public boolean canScrollHorizontally() {
        // 直接禁止水平滑动
        return false;
    }
}
