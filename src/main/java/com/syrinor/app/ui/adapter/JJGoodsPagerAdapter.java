/*
 * Gives a view pager one page fragment per category tab, and takes the page titles from the
 * categories. getItem chooses how each fragment is built. A category of item type 1 gets a bare
 * fragment with its id under argument key "t". Otherwise a nonzero fragmentType from the
 * three-argument constructor selects newInstanceWithUser, and the default path uses newInstance.
 */
package com.syrinor.app.ui.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.syrinor.app.entity.CategoryItem;
import com.syrinor.app.ui.fragment.JJGoodsPagerFragment;

import java.util.ArrayList;

public class JJGoodsPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<CategoryItem> tabs;

    /**
     * Stays 0 under the two-argument constructor, which sends every tab that is not type 1 to
     * newInstance.
     */
    private int fragmentType;

    public JJGoodsPagerAdapter(FragmentManager fm, ArrayList<CategoryItem> list) {
        super(fm);
        this.tabs = list;

    }


    @Override
    public int getCount() {
        // A null tab list shows no pages.
        return tabs!=null?tabs.size():0;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        CategoryItem category = tabs.get(position);
        // Category ids are strings; a non-numeric id throws NumberFormatException when its page is
        // created.
        int id = Integer.parseInt(category.getId());
         // Type 1 is checked first, so those tabs ignore fragmentType.
         if(category.getItemType()== 1){

            Bundle bundle = new Bundle();
            fragment = new JJGoodsPagerFragment();
            bundle.putInt("t", id);
            fragment.setArguments(bundle);
        }else if (fragmentType != 0) {
            fragment = JJGoodsPagerFragment.newInstanceWithUser(id, fragmentType);
        } else {
            fragment = JJGoodsPagerFragment.newInstance(id);
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTitle();
    }

    public JJGoodsPagerAdapter(FragmentManager fm, ArrayList<CategoryItem> list, int fragmentType) {
        super(fm);
        this.tabs = list;
        this.fragmentType = fragmentType;

    }
}
