/*
 * Shows two fixed tabs, 全国热门 and 同城最新, each a FisherCircleRefreshFragment built from its tab index
 * and the tabType given at construction.
 */
package com.syrinor.app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.syrinor.app.ui.fragment.FisherCircleRefreshFragment;

public class TopicDetailVPAdapter extends FragmentPagerAdapter {
    private String[] titles = {"全国热门","同城最新"};
    private int tabType;
    public TopicDetailVPAdapter(FragmentManager fm, int tabType) {
        super(fm);
        this.tabType=tabType;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    //根据当前的position来切换Tab的Fragment
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter keeps created fragments in the FragmentManager, so this runs only
        // the first time a position is needed; the fragment receives 0 or 1 as its tab index.
        return FisherCircleRefreshFragment.newTopicInstance(position,tabType);
    }


    //决定每个Tab的名字，返回名字
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
