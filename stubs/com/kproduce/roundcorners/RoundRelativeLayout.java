// Replacement of RoundCorners' RoundRelativeLayout: only what the app calls.
package com.kproduce.roundcorners;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose background and children are clipped to corners of 8dp, with a 1dp stroke
 * of the colour set by {@link #setStrokeColor} (none until then).
 */
public class RoundRelativeLayout extends RelativeLayout {
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mStrokeRect = new RectF();
    private float mRadius;
    private int mStrokeColor = Color.TRANSPARENT;

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // Radius and stroke width are fixed here; the library reads them from its XML attributes,
        // which this constructor ignores.
        mRadius = 8 * density;
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(density);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mRadius);
            }
        });
        setClipToOutline(true);
    }

    public void setStrokeColor(int strokeColor) {
        mStrokeColor = strokeColor;
        invalidate();
    }

    public int getStrokeColor() {
        return mStrokeColor;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (Color.alpha(mStrokeColor) == 0) {
            return;
        }
        float inset = mStrokePaint.getStrokeWidth() / 2;
        mStrokeRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        mStrokePaint.setColor(mStrokeColor);
        canvas.drawRoundRect(mStrokeRect, mRadius - inset, mRadius - inset, mStrokePaint);
    }
}
