/*
 * Shows a two-page team list in a ViewPager tied to a TabLayout, with a button that opens team
 * creation for signed-in users. initView sets up the pager and tabs first. It then gives each tab
 * a custom text-and-underline view and styles the first tab after the next layout pass. Selecting
 * a tab jumps the pager without animation and restyles the newly selected and the unselected tab
 * through updateTabStyle.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.ui.activity.team.TeamCreatActivity;
import com.syrinor.app.ui.fragment.TeamRankHomeFragment;
import com.syrinor.app.utils.AppUtils2;
import com.google.android.material.tabs.TabLayout;

public class TeamBannerListActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    /**
     * An empty auth key is treated as a visitor, so the login dialog is shown instead of opening
     * TeamCreatActivity.
     */
    private void openCreateTeam() {
        if (AppUtils2.isAuthKeyEmpty()) {
            AppUtils2.showVisitorLoginDialog(activity);
            return;
        }
        startActivity(new Intent(activity, TeamCreatActivity.class));
        smoothEntry();
    }

    private void addRankFragment() {
        TeamRankHomeFragment fragment = new TeamRankHomeFragment();
        FragmentManager manager = getSupportFragmentManager();
        manager.beginTransaction().add(R.id.fl_container, fragment).commit();

    }

    /**
     * Page titles meaning "team ranking" and "newest teams"; their count sets the number of pages
     * and tabs.
     */
    private String[] titles = new String[]{"战队排行", "最新战队"};

    private void initViewPager() {

        mViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return titles.length;
            }

            // Both pages are TeamRankHomeFragment instances, told apart only by the "position"
            // argument (0 or 1).
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = new TeamRankHomeFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                fragment.setArguments(bundle);
                return fragment;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // setupWithViewPager creates one tab per page title, and initTabs relies on those tabs
        // when it calls getTabAt.
        mTabLayout.setupWithViewPager(mViewpager);
        // Extends ViewPagerOnTabSelectedListener but switches pages with smooth scrolling off and
        // adds the custom styling for both selection and deselection.
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewpager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewpager.setCurrentItem(tab.getPosition(), false);
                updateTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_banner_list;
    }

    @Override
    protected void initView() {
        initViewPager();
        initTabs(0);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initTitleBar() {

    }

    @OnClick({R.id.left_layout_back, R.id.tv_create})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_layout_back:
                finish(true);
                break;
            case R.id.tv_create:
                openCreateTeam();
                break;
        }
    }

    public View getCustomView(int position) {
        View v = View.inflate(activity, R.layout.item_tab3_simple_textview, null);
        TextView tv = v.findViewById(R.id.tv_text);
        tv.setText(titles[position]);
        return v;
    }

    /**
     * Must run after setupWithViewPager, or getTabAt returns null. Styling is posted because
     * updateTabStyle sizes the underline from the text width, which is zero before layout.
     */
    private void initTabs(int selectedTab) {
        for (int i = 0; i < titles.length; i++) {
            mTabLayout.getTabAt(i).setCustomView(getCustomView(i));
        }
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                updateTabStyle(mTabLayout.getTabAt(selectedTab), true);
            }
        });
    }

    /**
     * Sets the underline width from the text's current width before the text size changes: 1.2
     * times it when selected and 0.8 times otherwise, e.g. 100px text gives 120px or 80px. A
     * selected tab then shows the underline and 16dp deep-theme text. An unselected tab hides the
     * underline while keeping its space, and uses 14dp title-colour text. The tab must already
     * hold the getCustomView layout with tv_text and view_line.
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean selected) {
        TextView tvCustomView = tab.getCustomView().findViewById(R.id.tv_text);
        tvCustomView.setText(tab.getText());
        View view_line = tab.getCustomView().findViewById(R.id.view_line);
        ViewGroup.LayoutParams layoutParams =
                view_line.getLayoutParams();
        if (selected) {
            layoutParams.width = (int) (tvCustomView.getWidth() * 1.2f);
        } else {
            layoutParams.width = (int) (tvCustomView.getWidth() * 0.8f);
        }
        view_line.setLayoutParams(layoutParams);
        if (selected) {
            view_line.setVisibility(View.VISIBLE);
            tvCustomView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvCustomView.setText(tab.getText());
            tvCustomView.setTextColor(getResources().getColor(R.color.theme_color_deep));
        } else {
            view_line.setVisibility(View.INVISIBLE);
            tvCustomView.setTextColor(getResources().getColor(R.color.color_title));
            tvCustomView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }
    }
}
