// Replacement of MagicIndicator's BadgeRule: only what the app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

/**
 * Places a badge's left (as an X rule) or top (as a Y rule) at an anchor plus an offset in pixels.
 */
public class BadgeRule {
    final BadgeAnchor mAnchor;
    final int mOffset;

    public BadgeRule(BadgeAnchor anchor, int offset) {
        mAnchor = anchor;
        mOffset = offset;
    }
}
