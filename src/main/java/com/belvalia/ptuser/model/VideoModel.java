/*
 * Keeps one set of video values in static fields, so every reference to any VideoModel sees the
 * same, last-written values.
 */
package com.belvalia.ptuser.model;

import android.graphics.Bitmap;

public class VideoModel {

    public static String video_name = null;
    public static String video_path = null;
    public static String video_size = null;
    public static String video_image_url = "";
    public static String video_url = "";
    public static String video_duration = null;
    public static Bitmap video_thumbnail = null;
}
