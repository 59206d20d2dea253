/*
 * A RelativeLayout that sets its own height from its width and a ratio read from XML, but only
 * when the width is fixed. The ratio is read from the LoweImageView styleable once at
 * construction. onMeasure rewrites the height spec before the normal RelativeLayout measuring
 * runs.
 */
package com.belvalia.ptuser.untils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.belvalia.ptuser.R;

public class ControlsRatio extends RelativeLayout {

    /**
     * Width divided by height; 0 or below leaves measuring untouched.
     */
    private float mRatio;

    public ControlsRatio(Context context) {
        this(context, null);
    }

    public ControlsRatio(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ControlsRatio(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        // Reuses the LoweImageView attribute set, so the ratio attribute is written the same way
        // as for that view.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoweImageView);
        // A missing ratio gives 0, which disables the ratio.
        mRatio = a.getFloat(R.styleable.LoweImageView_ratio, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        // Only an EXACTLY width is used; wrap_content or AT_MOST widths keep the parent's height
        // spec.
        if (mode == MeasureSpec.EXACTLY && mRatio > 0) {
            // Adding 0.5 before the cast rounds: width 300 with ratio 1.5 gives 300 / 1.5 + 0.5 =
            // 200.5, so the height is 200.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (size / mRatio + 0.5f), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
