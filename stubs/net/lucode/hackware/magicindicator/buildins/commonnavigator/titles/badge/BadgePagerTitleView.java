// Replacement of MagicIndicator's BadgePagerTitleView: only what the app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A title that shows an inner title and, over it, the badge view it is given. The badge is placed
 * by its X and Y rules against the inner title's text; without a rule it sits at the top right.
 * The title callbacks go to the inner title.
 */
public class BadgePagerTitleView extends FrameLayout implements IPagerTitleView {
    private IPagerTitleView mInnerPagerTitleView;
    private View mBadgeView;
    private BadgeRule mXBadgeRule;
    private BadgeRule mYBadgeRule;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    public void setInnerPagerTitleView(IPagerTitleView innerPagerTitleView) {
        if (mInnerPagerTitleView == innerPagerTitleView) {
            return;
        }
        if (mInnerPagerTitleView != null) {
            removeView((View) mInnerPagerTitleView);
        }
        mInnerPagerTitleView = innerPagerTitleView;
        if (innerPagerTitleView != null) {
            addView((View) innerPagerTitleView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setBadgeView(View badgeView) {
        if (mBadgeView == badgeView) {
            return;
        }
        if (mBadgeView != null) {
            removeView(mBadgeView);
        }
        mBadgeView = badgeView;
        if (badgeView != null) {
            addView(badgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setXBadgeRule(BadgeRule badgeRule) {
        mXBadgeRule = badgeRule;
        requestLayout();
    }

    public void setYBadgeRule(BadgeRule badgeRule) {
        mYBadgeRule = badgeRule;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mBadgeView == null) {
            return;
        }
        Rect content = contentBounds();
        int width = mBadgeView.getMeasuredWidth();
        int height = mBadgeView.getMeasuredHeight();
        int x = mXBadgeRule == null ? getWidth() - width : anchor(mXBadgeRule, content);
        int y = mYBadgeRule == null ? 0 : anchor(mYBadgeRule, content);
        mBadgeView.layout(x, y, x + width, y + height);
    }

    private static int anchor(BadgeRule rule, Rect content) {
        int edge = rule.mAnchor == BadgeAnchor.CONTENT_RIGHT ? content.right : content.top;
        return edge + rule.mOffset;
    }

    /**
     * The bounds of the inner title's text, taken as centred in it; the whole inner title when it
     * is no TextView.
     */
    private Rect contentBounds() {
        View inner = (View) mInnerPagerTitleView;
        if (inner == null) {
            return new Rect(0, 0, getWidth(), getHeight());
        }
        Rect bounds = new Rect(inner.getLeft(), inner.getTop(), inner.getRight(), inner.getBottom());
        if (inner instanceof TextView) {
            TextView text = (TextView) inner;
            Paint.FontMetrics metrics = text.getPaint().getFontMetrics();
            float textWidth = text.getPaint().measureText(text.getText().toString());
            float textHeight = metrics.bottom - metrics.top;
            int innerWidth = inner.getWidth() - inner.getPaddingLeft() - inner.getPaddingRight();
            int innerHeight = inner.getHeight() - inner.getPaddingTop() - inner.getPaddingBottom();
            bounds.left = Math.round(inner.getLeft() + inner.getPaddingLeft() + (innerWidth - textWidth) / 2);
            bounds.right = Math.round(bounds.left + textWidth);
            bounds.top = Math.round(inner.getTop() + inner.getPaddingTop() + (innerHeight - textHeight) / 2);
            bounds.bottom = Math.round(bounds.top + textHeight);
        }
        return bounds;
    }

    /**
     * The badge is kept when its title is selected; the library removes it here by default (its
     * auto-cancel setting), which this stub does not offer.
     */
    @Override
    public void onSelected(int index, int totalCount) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onSelected(index, totalCount);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onDeselected(index, totalCount);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onLeave(index, totalCount, leavePercent, leftToRight);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onEnter(index, totalCount, enterPercent, leftToRight);
        }
    }
}
