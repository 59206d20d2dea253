/*
 * Shows the user's orders as eight tabbed pages, one ReceivingListFragment per order status, with
 * a MagicIndicator tab strip kept in step with a ViewPager. Two tabs carry a count badge that is
 * read from DataSource whenever their title view is built. A receiver for the refresh_badge action
 * rebuilds the tab titles one second after each broadcast; it is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.belvalia.ptuser.activity.person.receiving;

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
import com.belvalia.ptuser.fragment.other.ReceivingListFragment;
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

public class ReceivingActivity extends BaseActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * fragmentList and nameList are filled together and must stay index-aligned, because the pager
     * counts fragments while the tab strip counts names.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> nameList = new ArrayList<>();
    private CommonNavigator commonNavigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receiving);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        initBar();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(KeyConstants.refresh_badge);
        // Must stay paired with the unregister in onDestroy; unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
    }

    private void initBar() {
        // Titles in page order: all, awaiting acceptance, awaiting pickup, in delivery, awaiting
        // receipt, rejected, completed, cancelled. The badge code below relies on indexes 4 and 5
        // keeping these positions.
        String[] titles = {"全部", "待接单", "待取件", "配送中", "待收货", "已驳回", "已完成", "已取消"};
        for (int i = 0; i < titles.length; i++) {
            nameList.add(titles[i]);
            ReceivingListFragment fragment = new ReceivingListFragment();
            // itemType is the page position, 0 to 7, so each fragment gets the index of the title
            // it sits under.
            fragment.itemType = i;
            fragmentList.add(fragment);
        }
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return nameList.size();
            }

            // A new title view is built each time the navigator asks, including after
            // notifyDataSetChanged, so badge counts are read from DataSource at that moment.
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerBadgeTitleView simplePagerTitleView = new SimplePagerBadgeTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.lgColor));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.colorRed));
                simplePagerTitleView.setTextSize(14f);
                simplePagerTitleView.setText(nameList.get(index));
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                // The count is a string parsed as a float: it must be non-null numeric text or
                // parsing throws, and "0" or anything below shows no badge.
                if (index == 4 && Float.valueOf(DataSource.getInstance().daishouhuo) > 0) {
                    TextView badgeTextView = new TextView(context);
                    badgeTextView.setText(DataSource.getInstance().daishouhuo);
                    badgeTextView.setTextColor(Color.WHITE);
                    badgeTextView.setTextSize(10);
                    badgeTextView.setPadding(UIUtil.dip2px(context, 4), 0, UIUtil.dip2px(context, 4), 0);
                    badgeTextView.setBackgroundResource(R.drawable.round_orange_btn_bg);
                    badgePagerTitleView.setBadgeView(badgeTextView);
                    // The offset is chosen from the count's character length: "5" gives -8 dp,
                    // "12" gives -12 dp, and "123" or longer gives -17 dp, pulling the badge left
                    // from the right edge of the title text.
                    int number = DataSource.getInstance().daishouhuo.length();
                    int x = -17;
                    if (number == 1) {
                        x = -8;
                    } else if (number == 2) {
                        x = -12;
                    }
                    badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, UIUtil.dip2px(context, x)));
                    // Raises the badge 6 dp above the top of the title text.
                    badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, UIUtil.dip2px(context, -6)));
                } else if (index == 5 && Float.valueOf(DataSource.getInstance().bohuicount) > 0) {
                    TextView badgeTextView = new TextView(context);
                    badgeTextView.setText(DataSource.getInstance().bohuicount);
                    badgeTextView.setTextColor(Color.WHITE);
                    badgeTextView.setTextSize(10);
                    badgeTextView.setPadding(UIUtil.dip2px(context, 4), 0, UIUtil.dip2px(context, 4), 0);
                    badgeTextView.setBackgroundResource(R.drawable.round_orange_btn_bg);
                    badgePagerTitleView.setBadgeView(badgeTextView);
                    int number = DataSource.getInstance().bohuicount.length();
                    int x = -17;
                    if (number == 1) {
                        x = -8;
                    } else if (number == 2) {
                        x = -12;
                    }
                    badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, UIUtil.dip2px(context, x)));
                    badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, UIUtil.dip2px(context, -6)));
                }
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
                final LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the underline a fixed 25 dp wide whatever the title width,
                // with 2 dp height and corner radius.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(Methods.dip2px(2));
                indicator.setLineHeight(Methods.dip2px(2));
                indicator.setLineWidth(Methods.dip2px(25));
                indicator.setColors(getResources().getColor(R.color.colorRed));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed; the other
        // pages stop at started.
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
        // Forwards pager scroll and selection events to the tab strip so the indicator and the
        // selected title follow swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // A limit of 8 covers the seven other pages from any position, so once created all eight
        // fragments stay in place instead of being torn down on swipe.
        viewPager.setOffscreenPageLimit(8);
    }


    /**
     * Created with the activity, so it already exists when onCreate registers it.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            if (intent.getAction().equals(KeyConstants.refresh_badge)) {
                // The Handler binds to the thread running onReceive, which is the main thread for
                // this registration, so the rebuild runs on the UI thread one second later.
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
