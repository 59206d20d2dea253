package com.belvalia.ptuser.untils;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Tab title for a BadgePagerTitleView: a one-line text in the normal or the selected colour.
 */
public class SimplePagerBadgeTitleView extends SimplePagerTitleView {

    public SimplePagerBadgeTitleView(Context context) {
        super(context);
    }
}
