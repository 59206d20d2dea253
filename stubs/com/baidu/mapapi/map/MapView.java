// Stand-in for the Baidu map SDK's MapView: a plain view that draws nothing; its BaiduMap keeps the
// markers and the centre it is given.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Marker icons are decoded from the app's resources.
        BitmapDescriptorFactory.context = context.getApplicationContext();
    }

    /**
     * Always the same map.
     */
    public BaiduMap getMap() {
        return map;
    }

    /**
     * The lifecycle calls have nothing to pause, resume or release.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
