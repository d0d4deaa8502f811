/*
 * Hosts up to three award tabs in a ViewPager, with a TabLayout whose tabs use a custom
 * text-and-underline view. initView reads the starting tab and creates all three fragments.
 * loadData asks AwardPresenter for sub-category settings and, whether the call succeeds or fails,
 * then builds the pager and selects the start tab. On success the middle tab may be removed, and
 * the sub-category list is handed to the AwardHomeFragment. Selecting a tab restyles it, releases
 * any playing videos, and shows the award-log link on every tab except the exchange tab.
 */
package com.syrinor.app.ui.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.bean.AwardSwitchSubCategoryBean;
import com.syrinor.app.presenter.AwardPresenter;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.award.AwardMyLogActivity;
import com.syrinor.app.ui.fragment.award.AwardHomeFragment;
import com.syrinor.app.ui.fragment.award.HourWelfareHomeFragment;
import com.syrinor.app.ui.fragment.mall.VoucherExchangeGoodsHomeFragment;
import com.google.android.material.tabs.TabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VoucherAwardHomeActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_myaward_log)
    TextView  mTvMyawardLog;
    /**
     * Start tab taken from the "position" intent extra, 0 by default, and used as an index into
     * tabTitles.
     */
    private int                           position;
    /**
     * fragments and tabTitles must stay the same length and order, because getItem and
     * getPageTitle use the same position to index them.
     */
    private List<Fragment>     fragments     = new ArrayList<>();
    private List<AwardSwitchSubCategoryBean.AwardSubCategory> subCategories = new ArrayList<>();
    private String[]           tabTitles     = new String[]{"整点福利", "鸿运当头", "兑换区"};
    private AwardPresenter presenter=new AwardPresenter(this);
    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_inner_tab_viewpager;
    }

    @Override
    protected void initView() {
        // Reads the start tab first; addFragments only fills the fragment list, and the pager
        // is built later in loadData.
        initIntent();
        addFragments();
    }

    @Override
    protected void loadData() {
        presenter.loadSubCategories(new RequestContract.ResultCallback<AwardSwitchSubCategoryBean>() {
            @Override
            public void onSuccessful(AwardSwitchSubCategoryBean info) {
                applySwitchData(info);
                // The pager is built only after the response arrives, so the tab count matches the
                // lists after any shortening.
                initViewPager();
                selectTab(position);
            }
            @Override
            public void onFailed(  AwardSwitchSubCategoryBean info) {
                // On failure all three tabs remain, and AwardHomeFragment receives no arguments.
                initViewPager();
                selectTab(position);
            }
        });
    }

    private void addFragments() {
        fragments.add(new HourWelfareHomeFragment());
        fragments.add(new AwardHomeFragment());
        fragments.add(new VoucherExchangeGoodsHomeFragment());
    }

    private void applySwitchData(AwardSwitchSubCategoryBean info) {
        // When the switch is off, index 1 is removed from both lists so they stay aligned; for
        // example, fragments [hour, award, exchange] become [hour, exchange] with two titles.
        if(!info.isHongyun_switch()){
            fragments.remove(1);
            tabTitles= new String[]{"整点福利", "兑换区"};
        }
        // May set a null list; getItem checks for null before using it.
        subCategories = info.getClass_list();
    }
    private void initViewPager() {
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = fragments.get(position);
                // Only the AwardHomeFragment gets arguments, and only when the sub-category list
                // is non-empty.
                if (fragment instanceof AwardHomeFragment) {
                    if(subCategories !=null && subCategories.size()>0){
                        Bundle bundle = new Bundle();
                        // Stored under the key "angel_class" and cast to Serializable for the
                        // Bundle.
                        bundle.putSerializable("angel_class", (Serializable) subCategories);
                        fragment.setArguments(bundle);
                    }
                }
                return fragment;
            }
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
            @Override
            public int getCount() {
                // The count comes from tabTitles, which applySwitchData keeps the same length as
                // fragments.
                return tabTitles.length;
            }
        });
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false switches pages without the scroll animation.
                mViewPager.setCurrentItem(tab.getPosition(), false);
                updateTab(tab, true);
                // The log link is visible for every tab except the exchange tab.
                if(!(fragments.get(tab.getPosition()) instanceof VoucherExchangeGoodsHomeFragment)){
                    mTvMyawardLog.setVisibility(View.VISIBLE);
                }else{
                    mTvMyawardLog.setVisibility(View.INVISIBLE);
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTab(tab, false);
            }
        });
    }


    private void selectTab(final int position) {
        for (int i = 0; i < tabTitles.length; i++) {
            // Each tab gets its custom view before updateTab runs, because updateTab looks up
            // tv_text and view_line inside that view.
            mTabLayout.getTabAt(i).setCustomView(getCustomView(i));
        }
        // Posted so it runs after layout, when text.getWidth() returns the measured width; before
        // layout the width would be 0, and so would the underline.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                // Math.min clamps the start tab to the last index; for example, position 2 with
                // only two tabs left styles tab 1.
                updateTab(mTabLayout.getTabAt(Math.min(position, tabTitles.length - 1)), true);
            }
        });
        mViewPager.setCurrentItem(position);
    }

    private void initIntent() {
        position = getIntent().getIntExtra("position", 0);
        // Start positions 0 and 1 show the log link at once; later changes are handled in
        // onTabSelected.
        if(position<=1){
            mTvMyawardLog.setVisibility(View.VISIBLE);
        }
    }

    public View getCustomView(int position) {
        View view = View.inflate(activity, R.layout.item_tab3_simple_textview, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_text);
        textView.setText(tabTitles[position]);
        return view;
    }

    private void updateTab(final TabLayout.Tab tab, boolean select) {
        Jzvd.releaseAllVideos();//释放播放器
        TextView text = (TextView) tab.getCustomView().findViewById(R.id.tv_text);
        text.setText(tab.getText());
        View line = tab.getCustomView().findViewById(R.id.view_line);
        ViewGroup.LayoutParams layoutParams = line.getLayoutParams();
        if (select) {
            // For example, text 100px wide gives a 120px underline when selected and an 80px
            // underline when not.
            layoutParams.width = (int) (text.getWidth() * 1.2f);//展开指示线
        } else {
            layoutParams.width = (int) (text.getWidth() * 0.8f);//收起指示线
        }
        line.setLayoutParams(layoutParams);
        if (select) {
            line.setVisibility(View.VISIBLE);
            // Selected tabs use 15sp in the deep theme color, and unselected tabs use 13sp in the
            // title color.
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setText(tab.getText());
            text.setTextColor(getResources().getColor(R.color.theme_color_deep));
        } else {
            line.setVisibility(View.INVISIBLE);
            text.setTextColor(getResources().getColor(R.color.color_title));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        }
    }

    @OnClick({R.id.back, R.id.tv_myaward_log})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish(true);
                break;
            case R.id.tv_myaward_log:
                openMyAwardLog();
                break;
            default:
                break;
        }
    }

    private void openMyAwardLog() {
        // smoothEntry is called right after the log screen is started.
        startActivity(new Intent(activity, AwardMyLogActivity.class));
        smoothEntry();
    }

}
