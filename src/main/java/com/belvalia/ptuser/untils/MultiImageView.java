package com.belvalia.ptuser.untils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvalia.ptuser.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of pictures, three to a row, with square cells that share the view's width. setList builds
 * one ImageView per url, in list order; an empty url gets no cell. A tap on a cell reports its url's
 * index in the list.
 */
public class MultiImageView extends ViewGroup {
    private static final int COLUMNS = 3;

    /**
     * One ImageView per url of the last setList call, at the same index as its url; null for an empty url.
     */
    public List<View> imageViewList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private final int mGap;

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGap = dp(4);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * The listener is read at tap time, so it may be set before or after setList.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Replaces every cell with one per url of list.
     */
    public void setList(List<String> list) {
        removeAllViews();
        imageViewList.clear();
        for (int i = 0; i < list.size(); i++) {
            final int position = i;
            String url = list.get(i);
            if (TextUtils.isEmpty(url)) {
                imageViewList.add(null);
                continue;
            }
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(url).placeholder(R.drawable.placeholder).into(imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                }
            });
            addView(imageView);
            imageViewList.add(imageView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int cell;
        // Without a width to fill, cells fall back to 80dp.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            cell = dp(80);
            width = cell * COLUMNS + mGap * (COLUMNS - 1) + getPaddingLeft() + getPaddingRight();
        } else {
            width = MeasureSpec.getSize(widthMeasureSpec);
            cell = Math.max(0, (width - getPaddingLeft() - getPaddingRight() - mGap * (COLUMNS - 1)) / COLUMNS);
        }
        int count = getChildCount();
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int height = getPaddingTop() + getPaddingBottom();
        if (rows > 0) {
            height += rows * cell + (rows - 1) * mGap;
        }
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cell = child.getMeasuredWidth();
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + mGap);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + mGap);
            child.layout(left, top, left + cell, top + cell);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
