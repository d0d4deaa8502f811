/*
 * Feeds FisherCircleFragment pages and their titles to a ViewPager. Each page gets its position as
 * the "type" argument, so the same fragment class can show different content per tab.
 */
package com.syrinor.app.ui.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.syrinor.app.ui.fragment.FisherCircleFragment;

import java.util.List;

/**
 * 钓友圈viewpager
 */
public class FishCircleViewPager extends FragmentPagerAdapter {

    private final FragmentManager fragmentManager;

    List<FisherCircleFragment> fragments;

    private String[] titles;

    public FishCircleViewPager(FragmentManager fm) {
        super(fm);
        fragmentManager = fm;
    }

    public FishCircleViewPager(FragmentManager fm, List<FisherCircleFragment> fragments, String[] titles) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The page count comes from titles, so the fragment list must hold at least as many
        // entries.
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        FisherCircleFragment fragment = fragments.get(position);
        Bundle args = new Bundle();
        // The fragment's arguments are replaced with a new Bundle holding only "type".
        args.putInt("type", position);//type 即页面位置
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }


}
