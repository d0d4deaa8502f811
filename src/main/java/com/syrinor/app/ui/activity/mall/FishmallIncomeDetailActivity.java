/*
 * Shows a two-tab screen in which each tab pages to a FishmallIncomeDetailFragment created with
 * its tab index under the "position" argument. initView runs three steps in a fixed order. First
 * it reads the starting tab from the launching Intent, then it builds the adapter and links the
 * TabLayout, then it installs custom tab views and selects the starting page. The tabs only exist
 * after the adapter is linked, so the custom views cannot be set any earlier. setTabSelected holds
 * all the selected and unselected styling and is called both from the tab listener and once after
 * layout. No presenter is created and loadData does nothing.
 */
package com.syrinor.app.ui.activity.mall;

import android.content.Intent;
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
import com.syrinor.app.ui.fragment.mall.FishmallIncomeDetailFragment;
import com.google.android.material.tabs.TabLayout;

public class FishmallIncomeDetailActivity extends MVPbaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * Its length sets both the page count and the number of custom tab views.
     */
    private String[] tabTitles = {"已入账", "待入账"};
    /**
     * Tab index read from the Intent; 0 when no extra was passed.
     */
    private int initialPosition;

    private void initViewPager() {
        // FragmentPagerAdapter calls getItem only when no fragment already exists for a position,
        // so each page gets a fresh fragment only on first creation.
        mViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                FishmallIncomeDetailFragment fragment = new FishmallIncomeDetailFragment();
                Bundle bundle = new Bundle();
                // The fragment receives 0 for the first title and 1 for the second.
                bundle.putInt("position", position);
                fragment.setArguments(bundle);
                return fragment;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        // setupWithViewPager builds one tab per adapter page with getPageTitle text; initTabs
        // relies on those tabs already existing.
        mTabLayout.setupWithViewPager(mViewpager);
        // onTabSelected is overridden without calling super, so this code switches the page itself
        // with smooth scrolling off.
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewpager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewpager.setCurrentItem(tab.getPosition(), false);
                setTabSelected(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabSelected(tab, false);
            }
        });
    }

    private void initIntent() {
        Intent intent = getIntent();
        initialPosition = intent.getIntExtra("position", 0);
    }

    public View getCustomView(int position) {
        // Inflated with no parent; the caller attaches it through setCustomView.
        View tabView = View.inflate(this, R.layout.item_tab3_simple_textview, null);
        TextView tvTitle = tabView.findViewById(R.id.tv_text);
        tvTitle.setText(tabTitles[position]);
        return tabView;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("收入明细");
    }

    @Override
    protected void initView() {
        // The order matters: initTabs needs both initialPosition and the tabs that initViewPager
        // creates.
        initIntent();
        initViewPager();
        initTabs(initialPosition);
    }

    private void initTabs(int position) {
        for (int i = 0; i < tabTitles.length; i++) {
            // Replaces each default tab view with the inflated layout, which setTabSelected later
            // looks into for tv_text and view_line.
            mTabLayout.getTabAt(i).setCustomView(getCustomView(i));
        }
        // Selecting a page here can fire the tab listener before layout, when the text width is
        // still 0.
        mViewpager.setCurrentItem(position);
        // Posted so the restyle runs after the TabLayout has been laid out and the text width is
        // known for sizing the underline.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                setTabSelected(mTabLayout.getTabAt(position), true);
            }
        });
    }

    /**
     * 设置标签的选中样式
     */
    private void setTabSelected(TabLayout.Tab tab, boolean isSelect) {
        TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_text);
        // The text is copied back from the tab because a custom view does not take the tab's text
        // on its own.
        textView.setText(tab.getText());
        View belowLine = tab.getCustomView().findViewById(R.id.view_line);
        ViewGroup.LayoutParams layoutParams = belowLine.getLayoutParams();
        // The underline is 1.2 times the measured text width; for example, text 50 px wide gives
        // an underline of (int) 60.0 = 60 px.
        layoutParams.width = (int) (textView.getWidth() * 1.2);
        belowLine.setLayoutParams(layoutParams);
        if (isSelect) {
            belowLine.setVisibility(View.VISIBLE);
            // Selected tabs use 16dip text in theme_color_deep with the underline visible;
            // unselected ones use 14dip in color_title with it hidden.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            textView.setText(tab.getText());
            textView.setTextColor(getResources().getColor(R.color.theme_color_deep));
        } else {
            belowLine.setVisibility(View.INVISIBLE);
            textView.setTextColor(getResources().getColor(R.color.color_title));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_tab_viewpager_custom;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; page data comes from the fragments.
        return null;
    }
}
