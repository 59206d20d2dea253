// Replacement of previewlibrary's IZoomMediaLoader: the loader the app implements.
package com.previewlibrary.loader;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Loads the preview images. Each image is shown by its own fragment, which the loads belong to.
 */
public interface IZoomMediaLoader {
    void displayImage(@NonNull Fragment context, @NonNull String path, @NonNull ImageView imageView, @NonNull MySimpleTarget simpleTarget);

    void displayGifImage(@NonNull Fragment context, @NonNull String path, @NonNull ImageView imageView, @NonNull MySimpleTarget simpleTarget);

    /**
     * The fragment stopped: its loads may pause.
     */
    void onStop(@NonNull Fragment context);

    /**
     * The preview closed: cached images may go.
     */
    void clearMemory(@NonNull Context c);
}
