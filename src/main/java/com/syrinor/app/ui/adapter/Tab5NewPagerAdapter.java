/*
 * Pages a caller-supplied list of fragments that setFragments can replace as a whole.
 * getItemPosition always reports POSITION_NONE, so each notify makes the pager destroy and
 * re-instantiate every page. destroyItem removes fragments no longer in the list straight from the
 * FragmentManager, and instantiateItem makes sure the page shown is the list's own instance.
 * saveState returns null, so pages come from the list rather than from restored instances.
 */
package com.syrinor.app.ui.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class Tab5NewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Kept so that destroyItem and instantiateItem can commit their own add and remove
     * transactions outside the parent's pending one.
     */
    private FragmentManager fragmentManager;
    private String[] pageTitles = {"我的钓场", "个人中心"};
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> labels;

    public Tab5NewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragmentManager = fm;
        // A null list leaves the adapter with zero pages.
        if (fragments == null) return;
        this.fragments.addAll(fragments);
    }

    /**
     * Null is ignored and the current pages stay; otherwise the list is replaced and the pager
     * refreshed.
     */
    public void setFragments(List<Fragment> fragments){
        if (fragments==null)return;
        this.fragments.clear();
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Fragments still in the list go through the parent's normal removal. Ones dropped by
        // setFragments are removed at once with commitNowAllowingStateLoss, so they are not left
        // attached to the container.
        if (fragments.contains(fragment)) {
            super.destroyItem(container, position, fragment);
            return;
        }
        //已不在列表中的fragment直接移除
        fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }



    @Override
    public CharSequence getPageTitle(int position) {
        // With a single fragment its tab takes the second title, 个人中心; otherwise the title is
        // picked by position.
        if (fragments.size() == 1) {
            return pageTitles[1];
        }
        return pageTitles[position];
    }

    /**
     * 若父类返回的对象与列表中的fragment不同，则添加列表中的fragment并返回它
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        Fragment fragment1 = fragments.get(position);
        // The parent may return an instance it recreated for this position, which then differs
        // from the list entry. In that case the list's fragment is added to the container
        // synchronously and returned, so the pager tracks the list's instance.
        if (fragment == fragment1) {
            return fragment;
        } else {
            fragmentManager.beginTransaction().add(container.getId(), fragment1).commitNowAllowingStateLoss();
            return fragment1;

        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Treats every page as removed on notifyDataSetChanged, which lets setFragments replace
        // pages at positions already on screen.
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        //不保存状态，所以return null。
        return null;
    }
}
