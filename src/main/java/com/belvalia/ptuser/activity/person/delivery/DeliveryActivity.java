/*
 * Shows delivery orders in eight swipeable tabs, each a DeliveryListFragment, with a
 * MagicIndicator title strip above a ViewPager. onCreate inflates the layout and binds the views,
 * then initBar fills nameList and fragmentList in parallel so that tab index i maps to both a
 * title and a fragment. The navigator adapter and the pager adapter both read those two lists. Two
 * tabs show count badges read from the shared DataSource singleton. A broadcast receiver,
 * registered for the activity's lifetime, rebuilds the titles so that changed counts appear.
 */
package com.belvalia.ptuser.activity.person.delivery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.base.BaseActivity;
import com.belvalia.ptuser.fragment.other.DeliveryListFragment;
import com.belvalia.ptuser.networking.DataSource;
import com.belvalia.ptuser.networking.KeyConstants;
import com.belvalia.ptuser.networking.Methods;
import com.belvalia.ptuser.untils.SimplePagerBadgeTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

public class DeliveryActivity extends BaseActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Filled by initBar in the same order as nameList; position i in both lists is one tab, and
     * both adapters index into them.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> nameList = new ArrayList<>();
    /**
     * Kept as a field so the broadcast receiver can call notifyDataSetChanged on it to rebuild the
     * tab titles.
     */
    private CommonNavigator commonNavigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery);
        ARouter.getInstance().inject(this);
        // Binding must come after setContentView so the views exist, and before initBar, which
        // uses magicIndicator and viewPager.
        ButterKnife.bind(this);
        initBar();
        // Registered here and unregistered in onDestroy, so badge refreshes are received only
        // while the activity exists.
        IntentFilter filter = new IntentFilter();
        filter.addAction(KeyConstants.refresh_badge);
        registerReceiver(mBroadcastReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
    }

    private void initBar() {
        String[] titles = {"全部", "待接单", "待取件", "配送中", "已驳回", "补差价", "已完成", "已取消"};
        for (int i = 0; i < titles.length; i++) {
            nameList.add(titles[i]);
            DeliveryListFragment fragment = new DeliveryListFragment();
            // Tabs 0 to 4 pass their own index as itemType, but the last three are remapped: tab 5
            // gets 7, tab 6 gets 5 and tab 7 gets 6. Reordering the titles requires updating this
            // mapping to match.
            if (i == 5)
                fragment.itemType = 7;
            else if (i == 6)
                fragment.itemType = 5;
            else if (i == 7)
                fragment.itemType = 6;
            else
                fragment.itemType = i;
            fragmentList.add(fragment);
        }
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return nameList.size();
            }

            // The navigator calls this once per tab, and again for every tab after
            // notifyDataSetChanged, so the badge counts are re-read from DataSource on each
            // rebuild.
            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                SimplePagerBadgeTitleView simplePagerTitleView = new SimplePagerBadgeTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.lgColor));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.colorRed));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setText(nameList.get(index));
                final BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                // Only tab 4 (jjBohuicount) and tab 5 (chajiacount) can carry a badge. The count
                // string must parse as a number because it goes through Float.valueOf, and a badge
                // is attached only when the parsed value is above zero.
                if (index == 4) {
                    if (Float.valueOf(DataSource.getInstance().jjBohuicount) > 0) {
                        TextView badgeTextView = new TextView(context);
                        badgeTextView.setText(DataSource.getInstance().jjBohuicount);
                        badgeTextView.setTextColor(Color.WHITE);
                        badgeTextView.setTextSize(10);
                        badgeTextView.setPadding(UIUtil.dip2px(context, 4), 0, UIUtil.dip2px(context, 4), 0);
                        badgeTextView.setBackgroundResource(R.drawable.round_orange_btn_bg);
                        badgePagerTitleView.setBadgeView(badgeTextView);
                        // The badge sits 6 dp above the title's content top. It is pulled left
                        // from the content's right edge by an amount that grows with the text's
                        // character count: -8 dp for "3", -12 dp for "12", and -17 dp for three or
                        // more characters.
                        int toYOffset = UIUtil.dip2px(context, -6);
                        int length = DataSource.getInstance().jjBohuicount.length();
                        int toXOffset = 0;
                        if (length == 1)
                            toXOffset = UIUtil.dip2px(context, -8);
                        else if (length == 2)
                            toXOffset = UIUtil.dip2px(context, -12);
                        else
                            toXOffset = UIUtil.dip2px(context, -17);
                        badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, toXOffset));
                        badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, toYOffset));
                    }
                } else if (index == 5) {
                    // Builds the same badge as tab 4, but driven by chajiacount.
                    if (Float.valueOf(DataSource.getInstance().chajiacount) > 0) {
                        TextView badgeTextView = new TextView(context);
                        badgeTextView.setText(DataSource.getInstance().chajiacount);
                        badgeTextView.setTextColor(Color.WHITE);
                        badgeTextView.setTextSize(10);
                        badgeTextView.setPadding(UIUtil.dip2px(context, 4), 0, UIUtil.dip2px(context, 4), 0);
                        badgeTextView.setBackgroundResource(R.drawable.round_orange_btn_bg);
                        badgePagerTitleView.setBadgeView(badgeTextView);
                        int toYOffset = UIUtil.dip2px(context, -6);
                        int length = DataSource.getInstance().chajiacount.length();
                        int toXOffset = 0;
                        if (length == 1)
                            toXOffset = UIUtil.dip2px(context, -8);
                        else if (length == 2)
                            toXOffset = UIUtil.dip2px(context, -12);
                        else
                            toXOffset = UIUtil.dip2px(context, -17);
                        badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, toXOffset));
                        badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, toYOffset));
                    }
                }
                // Tapping a title switches the pager to that tab; updates in the other direction,
                // from pager to indicator, come from ViewPagerHelper.bind.
                badgePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 25 dp width set below rather than
                // spanning the whole title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(Methods.dip2px(2));
                indicator.setLineHeight(Methods.dip2px(2));
                indicator.setLineWidth(Methods.dip2px(25));
                indicator.setColors(getResources().getColor(R.color.colorRed));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab's fragment reaches
        // RESUMED, and the others stay at STARTED.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return nameList.get(position);
            }
        };
        viewPager.setAdapter(adapter);
        // Forwards page scroll and selection events from the pager to the indicator, so the
        // underline and selected color follow swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // With eight pages, a limit of 7 keeps every fragment alive once it has been created, so
        // switching tabs does not tear down list fragments.
        viewPager.setOffscreenPageLimit(7);
    }

    /**
     * Initialized when the activity is constructed, so it is already non-null when onCreate
     * registers it.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(KeyConstants.refresh_badge)) {
                // The rebuild runs one second after the broadcast arrives, through a Handler on
                // the thread running onReceive. notifyDataSetChanged makes the navigator call
                // getTitleView again for every tab, which re-reads both counts.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        commonNavigator.notifyDataSetChanged();
                    }
                }, 1000);
            }
        }
    };
}
