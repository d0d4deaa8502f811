/*
 * Hosts four order tabs in a ViewPager linked to a TabLayout, with one OrderManagerFragment per
 * tab built from the role type in the arguments. The type must be read before the pager adapter is
 * created, because both page creation and the tab titles depend on it.
 */
package com.syrinor.app.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.syrinor.app.R;
import com.syrinor.app.base.BaseFragment;
import com.google.android.material.tabs.TabLayout;

public class OrderManagerVPFragment extends BaseFragment {
    /**
     * Role values handed to each tab. 2 is also the default when the field is first set.
     */
    public static final int TYPE_BUYER = 2; //买家
    public static final int TYPE_SELLER = 1;//卖家
    public static final String KEY_TYPE = "type";
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager_manager)
    ViewPager mViewpagerManager;
    String[] buyerTitles = {"全部", "待付款", "待评价", "退款中"};
    String[] sellerTitles = {"全部", "进行中", "待收款", "待退款"};
    int type = 2;
    private FragmentPagerAdapter pagerAdapter;

    private void readArguments() {
        Bundle arguments = getArguments();
        type = arguments.getInt(KEY_TYPE);
    }

    private void setupViewPager() {
        pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                // The page count always follows the buyer title array. Both arrays have four
                // entries, so the seller titles line up with the pages.
                return buyerTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                return OrderManagerFragment.newInstance(type, position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Any type other than TYPE_BUYER, not only TYPE_SELLER, gets the seller titles.
                if (type == TYPE_BUYER) {
                    return buyerTitles[position];
                } else {
                    return sellerTitles[position];
                }
            }
        };

        mViewpagerManager.setAdapter(pagerAdapter);
        // The tabs take their labels from getPageTitle, so the adapter must be set before this
        // call.
        mTabLayout.setupWithViewPager(mViewpagerManager);

    }


    @Override
    protected void initView() {
        readArguments();
        setupViewPager();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_tab_vp;
    }
}
