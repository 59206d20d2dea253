// Replacement of MagicIndicator's BadgeAnchor: only the anchors the app uses.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

/**
 * Edges of a title's content (its text) that a badge is placed against.
 */
public enum BadgeAnchor {
    CONTENT_RIGHT,
    CONTENT_TOP
}
