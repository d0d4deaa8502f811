/*
 * A ViewPager adapter that pages through a fixed list of TransacitonFragment instances and manages
 * their lifecycle through one shared FragmentTransaction. instantiateItem and destroyItem queue
 * attach, add and detach operations on a transaction they begin lazily, and finishUpdate commits
 * it and runs it at once. Each fragment is tagged by its position plus a prefix, so a page seen
 * before is reattached instead of being added again. setPrimaryItem tracks which page the user
 * sees, and the ConfirmListener callbacks are forwarded to a listener set from outside.
 */
package com.syrinor.app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.syrinor.app.base.BaseFragment;
import com.syrinor.app.ui.fragment.TransacitonFragment;

import java.util.ArrayList;
import java.util.List;

public class TransacitonPagerAdapter extends PagerAdapter implements BaseFragment.ConfirmListener {

    private static final String TAG = "TransacitonPagerAdapter";

    private final FragmentManager fragmentManager;

    private List<TransacitonFragment> fragments;
    /**
     * The page last passed to setPrimaryItem; it is null until the first call.
     */
    private Fragment primaryFragment = null;

    /**
     * getPageTitle reads from this list by position, so setTitles must supply at least one title
     * per page.
     */
    private ArrayList<String> titles=new ArrayList<>();
    private BaseFragment.ConfirmListener listener;
    private String tagPrefix;

    /**
     * Pending transaction shared by one update pass: the first instantiateItem or destroyItem in
     * the pass creates it, and finishUpdate commits it and clears it, so all page changes in that
     * pass go out in a single commit.
     */
    private FragmentTransaction transaction;

    /**
     * The list is kept as given. tagPrefix is appended to the page position to form each fragment
     * tag, so position 2 with prefix "tx" gives "2tx".
     */
    public TransacitonPagerAdapter(FragmentManager fm, List<TransacitonFragment> fragments, String tagPrefix) {
        this.fragmentManager=fm;
        this.fragments=fragments;
        this.tagPrefix = tagPrefix;
    }

    /**
     * The listener reaches a fragment only through getItem, and fragments found again by tag are
     * never passed through getItem, so set it before pages are first instantiated.
     */
    public void setListener(BaseFragment.ConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Returns null only when the list is null; a position outside the list throws.
     */
    public TransacitonFragment getFragment(int position) {
        if(fragments!=null){
            return fragments.get(position);
        }
        return null;
    }

    public List<TransacitonFragment> getFragments() {
        return fragments;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        transaction.detach((Fragment) object);
    }
    @Override
    public void finishUpdate(ViewGroup container) {
        // commitAllowingStateLoss avoids an exception when state is already saved.
        // executePendingTransactions runs the commit immediately, so added or attached fragments
        // have views when isViewFromObject compares them.
        if (transaction != null) {
            transaction.commitAllowingStateLoss();
            transaction = null;
            fragmentManager.executePendingTransactions();
        }
    }



    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Returns the existing list element rather than a new instance, attaching the listener as its
     * callback on every call when one is set.
     */
    public TransacitonFragment getItem(int position) {
        TransacitonFragment fragment_item = fragments.get(position);
        if(listener!=null){
            fragment_item.setCallback(listener);
        }
        return fragment_item;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }

        //在ViewPager的FragmentTransaction，就可以使用Fragment的Tag去获取然后判断是否已经存在，避免重复创建。
        String tag = position + tagPrefix;
        // A fragment already in the manager under this tag is reattached; otherwise the list
        // element is added into the pager's container.
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            transaction.attach(fragment);
        } else {
            fragment = getItem(position);
            transaction.add(container.getId(), fragment, tag);
        }
        // Newly shown pages other than the current one start hidden; the current page keeps the
        // state setPrimaryItem gave it.
        if (fragment != primaryFragment) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }

        return fragment;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

        /**
         * Moves menu visibility and the user-visible hint from the previous page to the new one;
         * repeated calls with the same page change nothing.
         */
        @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        //当前显示的副本
        Fragment fragment = (Fragment)object;
        if (fragment != primaryFragment) {
            if (primaryFragment != null) {
                primaryFragment.setMenuVisibility(false);
                primaryFragment.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            primaryFragment = fragment;
        }
    }

    public void setTitles(ArrayList<String> titles){
        this.titles=titles;
    }

    /**
     * Returns the page's isOrdersEmpty result, and false for a position past the end of the list.
     */
    public boolean isItemLoaded(int position) {
        if (fragments.size() > position) {
            return fragments.get(position).isOrdersEmpty();
        } else {
            return false;
        }
    }

    /**
     * Goes through getItem so the callback is attached again before the event is passed to the
     * fragment's accept.
     */
    public boolean dispatchItemEvent(int position, int event) {
        return getItem(position).accept(event);
    }

    /**
     * The adapter is itself a ConfirmListener and only forwards; without a listener the call does
     * nothing.
     */
    @Override
    public void onCancel() {
        if(listener!=null){
            listener.onCancel();
        }
    }

    /**
     * Positions past the end of the list are ignored.
     */
    public void refreshItem(int position) {
        if (fragments.size() > position) {
            fragments.get(position).autoRefresh();
        }
    }


    @Override
    public void onConfirm() {
        if(listener!=null){
            listener.onConfirm();
        }
    }
}
