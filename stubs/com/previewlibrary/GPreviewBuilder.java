// Replacement of previewlibrary's GPreviewBuilder: only what the app calls.
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the images and the index to show, then opens {@link GPreviewActivity}.
 */
public class GPreviewBuilder {
    private final Activity mActivity;
    private final ArrayList<String> mUrls = new ArrayList<>();
    private int mCurrentIndex;
    private IndicatorType mType;

    private GPreviewBuilder(Activity activity) {
        mActivity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> data) {
        mUrls.clear();
        for (T info : data) {
            mUrls.add(info.getUrl());
        }
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        mCurrentIndex = currentIndex;
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        mType = type;
        return this;
    }

    public void start() {
        Intent intent = new Intent(mActivity, GPreviewActivity.class);
        intent.putStringArrayListExtra(GPreviewActivity.EXTRA_URLS, mUrls);
        intent.putExtra(GPreviewActivity.EXTRA_INDEX, mCurrentIndex);
        intent.putExtra(GPreviewActivity.EXTRA_SHOW_NUMBER, mType == IndicatorType.Number);
        mActivity.startActivity(intent);
    }

    /**
     * How the preview shows which image is on screen; Number shows "2/5".
     */
    public enum IndicatorType {
        Number
    }
}
