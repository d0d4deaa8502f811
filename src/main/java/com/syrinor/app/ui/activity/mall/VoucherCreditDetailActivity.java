/*
 * Shows two tabs of voucher credit details, each one a VoucherCreditDetailFragment told its tab
 * index through a "position" argument. All setup happens in initView: the start tab is read from
 * the intent, the pager and tab layout are built, and the start tab is styled after layout.
 * createPresenter returns null and loadData is empty, so any data loading is left to the
 * fragments.
 */
package com.syrinor.app.ui.activity.mall;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.fragment.mall.VoucherCreditDetailFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * 返抵用券明细
 */
public class VoucherCreditDetailActivity extends MVPbaseActivity {
    @BindView(R.id.title)
    TextView  mTitle;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    private int        position;
    /**
     * Its length sets both the page count and the number of custom tab views.
     */
    private String[] tabTitles = new String[]{"已入账", "待入账"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_tab_viewpager_custom;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        initIntent();
        initViewPager();
        // Must follow initViewPager, because the tabs exist only after setupWithViewPager.
        selectTab(position);
    }
    private void initViewPager() {
        mViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // A new fragment is created for each getItem call, and FragmentPagerAdapter calls
                // getItem only when it has no fragment for that position.
                Fragment fragment =
                        new VoucherCreditDetailFragment();
                Bundle bundle = new Bundle();
                // The page index is passed so each instance knows which of the two tabs it serves.
                bundle.putInt("position", position);
                fragment.setArguments(bundle);
                return fragment;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }

            @Override
            public int getCount() {
                return tabTitles.length;
            }
        });

        mTabLayout.setupWithViewPager(mViewpager);
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewpager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewpager.setCurrentItem(tab.getPosition(), false);
                updateTab(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTab(tab, false);
            }

        });

    }

    private void selectTab(final int position) {
        for (int i = 0; i < tabTitles.length; i++) {
            mTabLayout.getTabAt(i).setCustomView(getCustomView(i));
        }
        // The page is switched first, and the styling is posted so that it runs after layout.
        mViewpager.setCurrentItem(position);
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                // Posted because text.getWidth() is 0 until the custom view has been measured.
                updateTab(mTabLayout.getTabAt(position), true);
            }
        });
    }

    private void initIntent() {
        position = getIntent().getIntExtra("position", 0);
    }

    public View getCustomView(int position) {
        View view = View.inflate(this, R.layout.item_tab3_simple_textview, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_text);
        textView.setText(tabTitles[position]);
        return view;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("返抵用券明细");
    }

    private void updateTab(TabLayout.Tab tab, boolean select) {
        TextView text = (TextView) tab.getCustomView().findViewById(R.id.tv_text);
        text.setText(tab.getText());
        View line = tab.getCustomView().findViewById(R.id.view_line);
        ViewGroup.LayoutParams layoutParams = line.getLayoutParams();
        // The underline is 1.2 times the text width whether selected or not, so only its
        // visibility changes; for example, 90px of text gives a 108px line.
        layoutParams.width = (int) (text.getWidth() * 1.2);
        line.setLayoutParams(layoutParams);
        if (select) {
            line.setVisibility(View.VISIBLE);
            // Selected tabs use 16sp in the deep theme color, and unselected tabs use 14sp in the
            // title color.
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            text.setText(tab.getText());
            text.setTextColor(getResources().getColor(R.color.theme_color_deep));
        } else {
            line.setVisibility(View.INVISIBLE);
            text.setTextColor(getResources().getColor(R.color.color_title));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
    }

    @Override
    protected void loadData() {
    }
}
