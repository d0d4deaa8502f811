/*
 * My-records screen with a title bar and two tabs, each page an AwardLogAllFragment that is told
 * its tab index through the position argument. initView builds the pager, links the tab row to it
 * and installs custom tab views. It then restyles tab 0 as selected once the tab row has been laid
 * out. Selecting a tab switches pages without animation and swaps the styling of the selected and
 * deselected tabs.
 */
package com.syrinor.app.ui.activity.award;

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
import com.syrinor.app.ui.fragment.award.AwardLogAllFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * 我的记录页面
 */
public class AwardMyLogActivity extends MVPbaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_tv)
    TextView mRightTitle;
    @BindView(R.id.view_bottom_line)
    View mViewBottomLine;
    private String[] tabTitles = {"全部", "鸿运当头"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_award_log;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("我的记录");
        mViewBottomLine.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        initViewPager();
        initTabs(0);
    }

    private void initViewPager() {
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                // Both pages share one fragment class; the bundle's position, 0 or 1, is the only
                // thing that tells them apart.
                Fragment f = new AwardLogAllFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                f.setArguments(bundle);
                return f;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });

        mTabLayout.setupWithViewPager(mViewPager);
        // Added alongside the listener setupWithViewPager installs; it switches pages without the
        // scroll animation and restyles both tabs involved.
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager) {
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
    @Override
    protected void loadData() {

    }


    /**
     * Needs the tabs that initViewPager creates, so initView calls it second; index 0 is already
     * the pager's starting page, so no page change is made.
     */
    private void initTabs(int index) {
        // 为每个 tab 设置自定义 View
        for (int i = 0; i < tabTitles.length; i++) {
            mTabLayout.getTabAt(i).setCustomView(getCustomView(i));
        }
        // post defers the restyle until after the pending layout pass, when the title has a width
        // from which updateTabStyle can size the underline.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                updateTabStyle(mTabLayout.getTabAt(index), true);
            }
        });
    }

    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        final TextView tabTitle = tab.getCustomView().findViewById(R.id.tv_text);
        tabTitle.setText(tab.getText());
        View viewLine = tab.getCustomView().findViewById(R.id.view_line);
        //修改横线长度
        ViewGroup.LayoutParams layoutParams = viewLine.getLayoutParams();
        // The underline is 1.2 times the title's width as measured before this call changes the
        // text size, e.g. 80 px gives 96 px.
        layoutParams.width = (int) (tabTitle.getWidth() * 1.2);
        viewLine.setLayoutParams(layoutParams);
        // Selected: visible underline, 16dp text, deep theme colour. Unselected: underline hidden
        // but still taking space, 14dp text, title colour.
        if (isSelected) {
            viewLine.setVisibility(View.VISIBLE);
            tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tabTitle.setText(tab.getText());
            tabTitle.setTextColor(getResources().getColor(R.color.theme_color_deep));
        } else {
            viewLine.setVisibility(View.INVISIBLE);
            tabTitle.setTextColor(getResources().getColor(R.color.color_title));
            tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }
    }

    public View getCustomView(int i) {
        // The inflated layout must hold tv_text and view_line, which updateTabStyle looks up on
        // every selection change.
        View view = View.inflate(activity, R.layout.item_tab3_simple_textview, null);
        TextView tvTitle = view.findViewById(R.id.tv_text);
        tvTitle.setText(tabTitles[i]);
        return view;
    }

}
