// Replacement of MagicIndicator's IPagerTitleView: the four callbacks a title receives.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A title of a {@link net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator}.
 * A title enters as its page comes into place (enterPercent 0 to 1) and leaves as its page moves
 * away (leavePercent 0 to 1); leftToRight is true while the pages move towards higher indices.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
