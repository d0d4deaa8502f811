/*
 * Shows the user's joined group-buy orders as three swipeable tabs, each a
 * MergeOrderJoinItemFragment told which tab it serves through a "type" argument. initView builds
 * the pager and links it to the tab strip, and the title bar gets its own text. The stv_to_pindan
 * button opens MergeOrderHomeTypeListActivity with request code 0. When that screen returns, a
 * sticky refresh event is posted on the default EventBus. No presenter is created and loadData
 * does nothing.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.fragment.MergeOrderJoinItemFragment;
import com.syrinor.app.utils.AppConstants;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;

public class MyMergeOrderJoinListActivity extends MVPbaseActivity {



    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * Drives the pager: getCount returns this array's length, and entry i is the title of page i.
     */
    String[] tabTitles = {"全部", "拼团中", "已拼成"};



    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_mergeorder_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void loadData() {
    }

    /**
     * 设置ViewPager
     */
    private void setupViewPager() {
        mViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public Fragment getItem(int i) {
                // A new fragment for each index; its "type" argument is the page index, 0 to 2 for
                // the three titles.
                Fragment fragment = new MergeOrderJoinItemFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("type",i);
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        mTabLayout.setupWithViewPager(mViewpager);
        // Added after setupWithViewPager; on selection it jumps to the tab's page with smooth
        // scrolling turned off.
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewpager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewpager.setCurrentItem(tab.getPosition(), false);
            }
        });
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("我的拼团");
    }

    @Override
    protected void initView() {

        setupViewPager();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 pairs with the one used in onClick. resultCode is not checked, so
        // returning in any way posts the event. Because the event is sticky, EventBus also
        // delivers it to subscribers that register after it is posted.
        if(requestCode==0){//刷新页面
            EventBus.getDefault().postSticky(new KeyValueHolder(AppConstants.REFRESH_FLAG));
        }
    }

    @OnClick(R.id.stv_to_pindan)
    public void onClick() {
        startActivityForResult(new Intent(activity,MergeOrderHomeTypeListActivity.class),0);
        smoothEntry();
    }
}
