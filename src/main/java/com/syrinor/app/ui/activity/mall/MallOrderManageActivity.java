/*
 * Shows the mall order list as five tabs over a pager, where each page is a
 * MallOrderManageFragment given its tab index and an order type read from the launching intent.
 * initView reads the intent first, then builds the pager and links the tab strip to it, then gives
 * every tab a custom text-and-underline view and selects the starting tab. When the selection
 * changes, the tab views are restyled: the chosen tab gets a larger, theme-coloured title and a
 * visible underline sized from its text width, and the others revert. A title-bar button opens a
 * customer service chat.
 */
package com.syrinor.app.ui.activity.mall;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.activity.ChatActivity;
import com.syrinor.app.ui.fragment.mall.MallOrderManageFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * 商城 订单管理
 *
 * @see MallOrderManageFragment
 */
public class MallOrderManageActivity extends MVPbaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_layout)
    RelativeLayout mRlRightLayout;
    @BindView(R.id.right_tv)
    TextView mTvRightTitle;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    /**
     * Order type from the intent's "type" extra, passed unchanged to every page; it is null when
     * the extra is absent.
     */
    private String orderType;
    /**
     * Tab labels in page order; the array length sets both the page count and the loop bounds in
     * selectInitialTab.
     */
    private String[] tabTitles = {"全部", "待付款", "待发货", "待收货", "退款"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_tab_viewpager_custom;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Tab to open first, from the "position" extra with a default of 0; it must lie within
     * tabTitles' index range.
     */
    private int initialPosition;

    @Override
    protected void loadData() {

    }

    private void initViewPager() {
        mViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                // Each page gets its index and the shared order type, so orderType must already be
                // read, which initView ensures by calling initIntent first.
                Fragment fragment = new MallOrderManageFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putString("type", orderType);
                fragment.setArguments(bundle);
                return fragment;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        mTabLayout.setupWithViewPager(mViewpager);
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewpager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Jumps to the page without smooth scrolling; this override does not call the
                // superclass method, so it selects the page itself.
                mViewpager.setCurrentItem(tab.getPosition(), false);
                updateTabStyle(tab, true);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

        });

    }

    private void initIntent() {
        initialPosition = getIntent().getIntExtra("position", 0);
        orderType = getIntent().getStringExtra("type");
    }


    /**
     * 给item设置布局
     */
    public View getCustomView(int position) {
        // Inflated with no parent; the layout must contain tv_text and view_line, which
        // updateTabStyle looks up.
        View myView = View.inflate(this, R.layout.item_tab3_simple_textview, null);
        ((TextView) myView.findViewById(R.id.tv_text)).setText(tabTitles[position]);
        return myView;
    }


    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("我的订单");
        mTvRightTitle.setText("联系客服");
        mRlRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the chat screen with a fixed identifier.
                ChatActivity.showActivity(activity, "wx_zj8drl");
            }
        });
    }

    @Override
    protected void initView() {
        initIntent();
        initViewPager();
        // Must follow initViewPager, because getTabAt returns tabs only after the pager is
        // attached.
        selectInitialTab(initialPosition);
    }

    private void selectInitialTab(final int position) {
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
            // Replaces the default tab view; updateTabStyle reads getCustomView, so this must run
            // before any tab is styled.
            tabAt.setCustomView(getCustomView(i));
        }

        mViewpager.setCurrentItem(position);
        // Deferred on the tab strip's message queue so the tab views can be laid out first;
        // styling at once could read a text width of 0 and give a zero-width underline.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                updateTabStyle(mTabLayout.getTabAt(position), true);
            }
        });


    }

    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_text);
        // Copies the page title from the adapter into the custom view.
        textView.setText(tab.getText());
        View viewLine = tab.getCustomView().findViewById(R.id.view_line);
        ViewGroup.LayoutParams layoutParams = viewLine.getLayoutParams();
        // The underline spans 1.2 times the text width, e.g. 50 px of text gives (int) 60.0 = 60
        // px.
        layoutParams.width = (int) (textView.getWidth() * 1.2);
        viewLine.setLayoutParams(layoutParams);
        if (isSelected) {
            viewLine.setVisibility(View.VISIBLE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            textView.setText(tab.getText());
            textView.setTextColor(getResources().getColor(R.color.theme_color_deep));
        } else {
            viewLine.setVisibility(View.INVISIBLE);
            textView.setTextColor(getResources().getColor(R.color.color_title));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }
    }


}
