// Replacement of previewlibrary's IThumbViewInfo (the library spells its package 'enitity').
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

/**
 * One image handed to {@link com.previewlibrary.GPreviewBuilder#setData}; the preview shows
 * {@link #getUrl()}.
 */
public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    Rect getBounds();

    String getVideoUrl();
}
