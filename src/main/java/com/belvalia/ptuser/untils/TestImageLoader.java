/*
 * Adapts Glide to the preview library's IZoomMediaLoader. Both display methods load the URL into
 * the ImageView with fitCenter and the logo as the error image, then report success or failure to
 * the library's MySimpleTarget. Requests are bound to the fragment passed in. onStop and
 * clearMemory forward the library's lifecycle and memory calls to Glide.
 */
package com.belvalia.ptuser.untils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;
import com.belvalia.ptuser.R;

public class TestImageLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(@NonNull Fragment fragment, @NonNull String url, @NonNull ImageView imageView, @NonNull MySimpleTarget simpleTarget) {
        Glide.with(fragment)
                .load(url)
                .error(R.drawable.logo)
                .fitCenter()
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        simpleTarget.onLoadFailed(null);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide set the drawable into the ImageView itself;
                        // the target only learns that loading finished.
                        simpleTarget.onResourceReady();
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Builds the same request as displayImage with no GIF-specific option, so any animation comes
     * from Glide's default Drawable decoding.
     */
    @Override
    public void displayGifImage(@NonNull Fragment fragment, @NonNull String url, @NonNull ImageView imageView, @NonNull MySimpleTarget simpleTarget) {
        Glide.with(fragment)
                .load(url)
                .error(R.drawable.logo)
                .fitCenter()
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        simpleTarget.onLoadFailed(null);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        simpleTarget.onResourceReady();
                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    public void onStop(@NonNull Fragment fragment) {
        // Pauses the requests of the RequestManager tied to this fragment.
        Glide.with(fragment).onStop();
    }

    @Override
    public void clearMemory(@NonNull Context c) {
        // Empties Glide's memory caches; Glide requires this call on the main thread.
        Glide.get(c).clearMemory();
    }
}
