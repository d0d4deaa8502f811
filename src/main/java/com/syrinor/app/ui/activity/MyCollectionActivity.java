/*
 * Shows the user's saved items as five tabbed fragments in a ViewPager. Each fragment is created
 * with its own integer argument and does its own loading. The activity has no presenter, and
 * loadData does nothing.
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
import com.syrinor.app.ui.fragment.MyCollectionDynamicFragment;
import com.syrinor.app.ui.fragment.MyCollectionEquipmentFragment;
import com.syrinor.app.ui.fragment.MyCollectionFieldFragment;
import com.syrinor.app.ui.fragment.MyCollectionYujuShopFragment;
import com.google.android.material.tabs.TabLayout;

public class  MyCollectionActivity extends MVPbaseActivity {
    @BindView(R.id.title  ) TextView mTitle;
    @BindView(R.id.tab_layout  ) TabLayout mTabLayout;
    @BindView(R.id.viewpager ) ViewPager mViewpager;

    /**
     * Index order gives the page count and the titles, and it must match the cases in getItem.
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
            mTitle.setText("我的收藏");
            mViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override public int getCount() {
                    return tabTitles.length;
                }

                @Override public Fragment getItem(int position) {
                    // Positions 0 to 3 pass 7, 3, 0 and 1 to their fragments. default covers
                    // position 4, the last tab, and creates the equipment fragment with 2.
                    switch (position){
                        case 0:
                            return FishReportFragment.newInstance(7);
                        case 1:
                            return MyCollectionDynamicFragment.newInstance(3);
                        case 2:
                            return MyCollectionFieldFragment.newInstance(0);
                        case 3:
                            return MyCollectionYujuShopFragment.newInstance(1);
                        default:
                            return MyCollectionEquipmentFragment.newInstance(2);
                    }
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return tabTitles[position];
                }
            });
            // The tabs are built from getPageTitle. No tab listener is added here, unlike in
            // MyAllPublishActivity, so a tab tap uses TabLayout's default page switch.
            mTabLayout.setupWithViewPager(mViewpager);

    }

    @Override
    protected void loadData() {

    }

}
