package com.belvalia.ptuser.untils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical linear layout manager that refuses scrolling on both axes, for lists placed inside a
 * scrolling parent.
 */
public class NoScrLinearLayoutManager extends LinearLayoutManager {
    public NoScrLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
