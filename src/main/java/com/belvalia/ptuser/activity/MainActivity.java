/*
 * Decides at launch which of three things to show: the agreement box while the xieyi preference is
 * empty, the login screen when no user is stored, or the four tab pages. restoreUser is the shared
 * test for a stored user, and when it passes it also loads that user into the DataSource
 * singleton, so every path that builds the tabs calls it first. initTabs builds the pager,
 * fragments and tab labels. viewPager staying null marks that it has not run, and onNewIntent and
 * onRestart both check that before acting.
 */
package com.belvalia.ptuser.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.belvalia.ptuser.R;
import com.belvalia.ptuser.activity.login.LoginActivity;
import com.belvalia.ptuser.base.BaseActivity;
import com.belvalia.ptuser.fragment.tabbar.HomeFragment;
import com.belvalia.ptuser.fragment.tabbar.LifeFragment;
import com.belvalia.ptuser.fragment.tabbar.MessageFragment;
import com.belvalia.ptuser.fragment.tabbar.PersonFragment;
import com.belvalia.ptuser.model.UserInfoModel;
import com.belvalia.ptuser.networking.DataSource;
import com.belvalia.ptuser.networking.KeyConstants;
import com.belvalia.ptuser.untils.NoScrollViewPager;
import com.belvalia.ptuser.untils.PopUpBox;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/**
 * Launcher and main screen. First start shows the agreement box; without a stored user it opens
 * login; with one it shows the four tabs.
 */
public class MainActivity extends BaseActivity {

    /**
     * Null until initTabs runs; onNewIntent and onRestart use that to tell whether the tabs exist
     * yet.
     */
    private NoScrollViewPager viewPager;
    /**
     * Tab labels in page order: home, life, message, person; label i selects page i.
     */
    private TextView[] tabs;
    /**
     * Filled by initTabs; the pager adapter reads its pages from here, so its order must match
     * tabs.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        SharedPreferences sp = getSharedPreferences(KeyConstants.MySharedPreference, MODE_PRIVATE);
        // An empty or missing xieyi value means the box is shown and nothing else is built until
        // the user acts on it.
        if (TextUtils.isEmpty(sp.getString(KeyConstants.xieyi, ""))) {
            PopUpBox box = new PopUpBox();
            box.agreementShow(this);
            // The back key closes the box; that leaves the app as declining does.
            box.dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    finish();
                }
            });
            // Returning here leaves viewPager null, which onRestart relies on.
            return;
        }
        // Login is started and this screen closes; after a successful login LoginActivity starts
        // MainActivity again, and that instance then finds the stored user.
        if (!restoreUser()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        initTabs();
    }

    /**
     * Reached after a login; a main screen that already shows the tabs was refreshed by the
     * admin_login broadcast.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The tabs are built only once, because a second initTabs would add four more fragments to
        // the same list.
        if (viewPager == null && restoreUser()) {
            initTabs();
        }
    }

    /**
     * Back here with the agreement settled, no tabs and no stored user (login left without
     * logging in): close. Back from an agreement page leaves the box up.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        SharedPreferences sp = getSharedPreferences(KeyConstants.MySharedPreference, MODE_PRIVATE);
        if (viewPager == null && !TextUtils.isEmpty(sp.getString(KeyConstants.xieyi, "")) && !restoreUser()) {
            finish();
        }
    }

    private boolean restoreUser() {
        SharedPreferences sp = getSharedPreferences(KeyConstants.MySharedPreference, MODE_PRIVATE);
        // Both the id and the user JSON must be present; either one empty counts as logged out,
        // e.g. an id without userInfo returns false and leads to login.
        String userId = sp.getString(KeyConstants.userId, "");
        String userInfo = sp.getString(KeyConstants.userInfo, "");
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userInfo)) {
            return false;
        }
        DataSource.getInstance().userId = userId;
        // userInfo is the result JSON that LoginActivity saved, parsed back into the model that
        // other screens read from DataSource.
        DataSource.getInstance().userModel = JSON.parseObject(userInfo, UserInfoModel.class);
        return true;
    }

    private void initTabs() {
        viewPager = findViewById(R.id.main_viewPager);
        tabs = new TextView[]{findViewById(R.id.home_tab), findViewById(R.id.life_tab),
                findViewById(R.id.message_tab), findViewById(R.id.person_tab)};

        HomeFragment homeFragment = new HomeFragment();
        // HomeFragment holds the pager so it can switch pages; the page-change listener below
        // keeps the labels in step when it does.
        homeFragment.mainViewPager = viewPager;
        MessageFragment messageFragment = new MessageFragment();
        // The badge is bound to the message tab's label, tabs[2], and handed to the fragment that
        // owns it.
        messageFragment.qBadgeView = new QBadgeView(this);
        messageFragment.qBadgeView.bindTarget(tabs[2]);
        fragments.add(homeFragment);
        fragments.add(new LifeFragment());
        fragments.add(messageFragment);
        fragments.add(new PersonFragment());

        // An offscreen limit equal to the page count (4) keeps every fragment alive while
        // switching tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        for (int i = 0; i < tabs.length; i++) {
            final int item = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // false jumps to the page without the scroll animation.
                    viewPager.setCurrentItem(item, false);
                }
            });
        }
        // The page change also covers the home fragment's return to its first page after a login.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The listener fires only on a change, so the first page's label is coloured here
        // directly.
        selectTab(0);
    }

    /** The shown tab's label takes the theme colour. */
    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            // Every label is reset on each call, so only one is highlighted; a position outside
            // 0..3 leaves all of them black.
            tabs[i].setTextColor(getResources().getColor(i == position ? R.color.colorTheme : R.color.black));
        }
    }
}
