// Replacement of previewlibrary's MySimpleTarget: only what the app calls.
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

/**
 * Told by the {@link IZoomMediaLoader} how the load of one preview image ended.
 */
public interface MySimpleTarget {
    void onResourceReady();

    /**
     * @param errorDrawable shown instead of the image when not null
     */
    void onLoadFailed(Drawable errorDrawable);
}
