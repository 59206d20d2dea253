/*
 * Groups a Uri, image URL, text and VideoModel reference in public fields.
 */
package com.belvalia.ptuser.model;

import android.net.Uri;

public class PhotoModel {

    public Uri uri;
    public String imageUrl = "";
    public VideoModel videoModel;
    public String content = "";
}
