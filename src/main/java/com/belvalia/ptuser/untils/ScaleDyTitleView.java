/*
 * A pager title that scales up toward full size and switches to a medium typeface as its page is
 * entered. As the page is left, it shrinks back to mMinScale and returns to the default typeface.
 * All of this is layered on the parent's color transition.
 */
package com.belvalia.ptuser.untils;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleDyTitleView extends ColorTransitionPagerTitleView {
    /**
     * Scale of a fully unselected title. With 0.9, enterPercent 0.5 gives 0.9 + 0.1 × 0.5 = 0.95,
     * and enterPercent 1 gives 1.0.
     */
    private float mMinScale = 0.9f;

    public ScaleDyTitleView(Context context) {
        super(context);
        // 4 dp converted to pixels for the left and right padding.
        int padding = UIUtil.dip2px(context, 4);
        setPadding(padding, 0, padding, 0);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
        setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirror of onEnter: leavePercent 0 keeps 1.0, and leavePercent 1 reaches mMinScale.
        setScaleX(1.0f + (mMinScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (mMinScale - 1.0f) * leavePercent);

        setTypeface(Typeface.DEFAULT);
    }

    public float getMinScale() {
        return mMinScale;
    }

    public void setMinScale(float minScale) {
        // Takes effect on the next onEnter or onLeave call; the title's current scale is not
        // updated here.
        mMinScale = minScale;
    }
}
