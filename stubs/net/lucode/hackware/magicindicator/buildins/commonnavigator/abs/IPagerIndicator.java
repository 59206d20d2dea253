// Replacement of MagicIndicator's IPagerIndicator: what CommonNavigator tells its indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * The indicator of a {@link net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator},
 * drawn over its titles.
 */
public interface IPagerIndicator {
    /**
     * The page at position is shown, moved by positionOffset (0 to 1) towards the next one.
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /**
     * Where each title lies, in this indicator's own coordinates, in title order.
     */
    void onPositionDataProvide(List<Rect> titleBounds);
}
