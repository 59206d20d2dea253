// Stand-in for the Baidu map SDK's BaiduMap: keeps the overlays added and the last status animated to;
// draws nothing.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final List<OverlayOptions> overlays = new ArrayList<>();
    private MapStatus mapStatus;
    private OnMarkerClickListener markerClickListener;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    BaiduMap() {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void clear() {
        overlays.clear();
    }

    public void addOverlays(List<OverlayOptions> options) {
        overlays.addAll(options);
    }

    /**
     * The status is taken at once; there is no animation.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        mapStatus = update.mapStatus;
    }

    /**
     * The last status animated to, or null before the first. Only tests read it.
     */
    public MapStatus getMapStatus() {
        return mapStatus;
    }

    /**
     * The overlays added since the last clear, in order. Only tests read them.
     */
    public List<OverlayOptions> getOverlays() {
        return overlays;
    }
}
