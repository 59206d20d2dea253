// Stand-in for the Baidu map SDK's BitmapDescriptorFactory: makes marker icons from the app's drawables.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.BitmapFactory;

public class BitmapDescriptorFactory {
    /**
     * Set when a MapView is made, so a map must exist before its icons are.
     */
    static Context context;

    /**
     * Decodes the drawable; the bitmap is null when the resource is not a bitmap image.
     */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(BitmapFactory.decodeResource(context.getResources(), resourceId));
    }
}
