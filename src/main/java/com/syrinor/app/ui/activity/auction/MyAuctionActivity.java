/*
 * Shows the user's auction entries as two swipeable pages, each a fragment that receives its page
 * index under "position", with one tab per entry of tabTitles. initView first builds the pager
 * adapter and links the TabLayout, so the tabs exist; then selectTab gives each tab a custom view
 * and styles the chosen one. updateTabStyle reads the custom view of the tab and its underline
 * child, so it only works once selectTab has installed those views. The tab listener and a delayed
 * post both call it to make the selected tab larger, tinted and underlined, and the others smaller
 * and plain.
 */
package com.syrinor.app.ui.activity.auction;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.fragment.auction.MyAuctionActionFragment;
import com.syrinor.app.ui.fragment.auction.MyAuctionSuccessFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * Description : 我的拍卖
 */
public class MyAuctionActivity extends MVPbaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * The length of this array sets the page count, and each entry is both a page title and the
     * text of a custom tab. Adding a title needs a matching case in getItem.
     */
    private String[] tabTitles = {"我参与的", "成功捡漏"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_tab_viewpager_custom;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("我的捡漏");
    }

    @Override
    protected void initView() {
        initTabs();
        selectTab(0);
    }

    @Override
    protected void loadData() {

    }


    private void initTabs() {
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // Every page fragment gets its own index under "position", so index 0 yields
                // position 0 and index 1 yields position 1.
                Bundle bundle = new Bundle();
                bundle.putInt("position", i);
                Fragment fragment = null;
                switch (i) {
                    case 0:
                        fragment = new MyAuctionActionFragment();
                        break;
                    case 1:
                        fragment = new MyAuctionSuccessFragment();
                        break;
                    default:
                        break;
                }
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        // setupWithViewPager builds one tab per adapter page from getPageTitle. It must run before
        // selectTab, whose getTabAt calls rely on these tabs existing.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager) {
            // This override does not call super, so it moves the pager itself with smooth
            // scrolling off, then restyles the tab.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition(), false);
                updateTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }
        });
    }
    /**
     * The inflated layout must hold both tv_text and view_line, because updateTabStyle looks up
     * both inside it.
     */
    public View getCustomView(int position) {//自定义tab
        View tabLayout = View.inflate(activity, R.layout.item_tab3_simple_textview, null);

        TextView tv = (TextView) tabLayout.findViewById(R.id.tv_text);
        tv.setText(tabTitles[position]);

        return tabLayout;
    }
    //显示第index个tab
    private void selectTab(final int index) {
        for (int i = 0; i < tabTitles.length; i++) {
            mTabLayout.getTabAt(i).setCustomView(getCustomView(i));
        }
        // The style is applied after 100 ms so that the tab's TextView has been laid out. Before
        // layout getWidth returns 0, which would give the underline zero width.
        mTabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateTabStyle(mTabLayout.getTabAt(index), true);
            }
        }, 100);
        // For index 0 the pager is already on page 0, so no selection event fires, and the posted
        // runnable is what styles the first tab.
        mViewPager.setCurrentItem(index);
    }

    //选中的TabLayout的字体大小要大一些，下划线也要显示
    private void updateTabStyle(TabLayout.Tab tab, boolean selected) {
        TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tv_text);
        tv.setText(tab.getText());
        View view_line = tab.getCustomView().findViewById(R.id.view_line);
        ViewGroup.LayoutParams layoutParams = view_line.getLayoutParams();
        // The underline is 1.2 times the text width, so text 100 px wide gets a 120 px line; the
        // cast truncates any fraction.
        layoutParams.width = (int) (tv.getWidth()*1.2);//宽度
        view_line.setLayoutParams(layoutParams);
        view_line.setBackgroundColor(getResources().getColor(R.color.auction_base_color));

        if (selected) {
            view_line.setVisibility(View.VISIBLE);

            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tv.setText(tab.getText());
            tv.setTextColor(getResources().getColor(R.color.auction_base_color));
        } else {
            // INVISIBLE rather than GONE keeps the line's space, so a tab's height stays the same
            // between states.
            view_line.setVisibility(View.INVISIBLE);
            tv.setTextColor(getResources().getColor(R.color.color_title));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

        }
    }

}
