/*
 * Hosts five tabbed pages of the user's own posts in a ViewPager under a scrollable TabLayout. The
 * activity has no presenter and loads no data itself; each page's fragment does its own loading.
 * The adapter maps each tab position to a fragment and takes the tab's title from tabTitles.
 */
package com.syrinor.app.ui.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.fragment.FishReportFragment;
import com.syrinor.app.ui.fragment.MyAllPublishFragment;
import com.syrinor.app.ui.fragment.MyPublishEquipmentFragment;
import com.google.android.material.tabs.TabLayout;

public class MyAllPublishActivity extends MVPbaseActivity {
    @BindView(R.id.title)  TextView mTitle;
    @BindView(R.id.tab_layout)  TabLayout mTabLayout;
    @BindView(R.id.viewpager)  ViewPager mViewpager;

    /**
     * The array length sets the page count, and each index gives that page's title, so the order
     * must match the branches in getItem.
     */
    String[] tabTitles = {"作钓报告", "动态", "钓场", "渔具店", "二手装备"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_tab_vievpager;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mTitle.setText("我的发布");

        initTabs();
    }

    @Override
    protected void loadData() {}


    private void initTabs() {
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                // Position 0 gets FishReportFragment with 2, and position 4 gets the equipment
                // fragment. Positions 1 to 3 get MyAllPublishFragment with position-1, which is 0,
                // 1 or 2.
                if (position == 4) {
                    return new MyPublishEquipmentFragment();
                } else if(position == 0){
                    return FishReportFragment.newInstance(2);
                }else{
                    return MyAllPublishFragment.newInstance(position-1);
                }
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });

        // This listener moves to the selected page with smooth scrolling turned off.
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewpager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewpager.setCurrentItem(tab.getPosition(), false);
            }
        });
        // setupWithViewPager builds the tabs from getPageTitle.
        mTabLayout.setupWithViewPager(mViewpager);
    }
}
