/*
 * Image engine for the Matisse picker that loads every image, GIF and thumbnail through Glide in
 * the same way. Size hints and placeholders passed in are ignored.
 */
package com.belvalia.ptuser.untils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhihu.matisse.engine.ImageEngine;

public class GlideLoader implements ImageEngine {
    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // Glide is bound to the ImageView's own context rather than the context argument.
        Glide.with(imageView.getContext())
                .load(uri)
                .into(imageView);
    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {

        Glide.with(imageView.getContext())
                .load(uri)
                .into(imageView);
    }

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // The resize and placeholder arguments are not passed to Glide.
        Glide.with(imageView.getContext())
                .load(uri)
                .into(imageView);
    }

    @Override
    public boolean supportAnimatedGif() {
        // Tells Matisse that animated GIFs are not supported.
        return false;
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        Glide.with(imageView.getContext())
                .load(uri)
                .into(imageView);
    }
}
