/*
 * Pages one EquipmentShopFragment per title entry, built from the entry's value and labelled with
 * the entry's name.
 */
package com.syrinor.app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.syrinor.app.entity.TaobaoTitleBean;
import com.syrinor.app.ui.fragment.EquipmentShopFragment;

import java.util.ArrayList;
import java.util.List;

public class Tab4ViewPagerAdapter  extends FragmentStatePagerAdapter {
    /**
     * Holds a copy of the list passed to the constructor, so later changes to the caller's list do
     * not change the pages.
     */
    private List<TaobaoTitleBean> titles=new ArrayList<>();

    public Tab4ViewPagerAdapter(FragmentManager fm, List<TaobaoTitleBean> infos) {
        super(fm);
        titles.addAll(infos);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentStatePagerAdapter calls this when it has no live fragment for the position, so a
        // new fragment is built each time a page is rebuilt.
        return EquipmentShopFragment.newInstance(titles.get(position).getValue());
    }



    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).getName();
    }

}
