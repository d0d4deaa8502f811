/*
 * Shows the group-buy management screen as four tabs over a ViewPager: all, in progress, completed
 * and ended. Each page is a MergeOrderBossManageFragment that learns its tab through the "type"
 * argument. The tab strip and the pager are kept in step in both directions.
 */
package com.syrinor.app.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.fragment.MergeOrderBossManageFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * 拼团管理Activity
 */
public class MergeOrderBossManageActivity extends MVPbaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    String[] tabTitles = new String[]{"全部", "拼团中", "已拼成", "已结束"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_tab_vievpager;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is built, because this screen only hosts the tab pages.
        return null;
    }

    private void initTabs() {
        mViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                // Each page gets a new fragment whose "type" equals the tab index, so "已拼成" at
                // index 2 gets type 2. The pager keeps fragments it has already made and calls
                // this only for pages it lacks.
                Fragment fragment = new MergeOrderBossManageFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("type", position);
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });

        mTabLayout.setupWithViewPager(mViewpager);
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewpager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false makes a tab tap jump straight to its page without the swipe
                // animation.
                mViewpager.setCurrentItem(tab.getPosition(), false);
            }
        });
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("拼团管理");

    }

    @Override
    protected void initView() {
        initTabs();
    }

    @Override
    protected void loadData() {

    }
}
