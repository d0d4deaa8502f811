/*
 * Shows a two-tab short-video screen: a ViewPager with one ShortVideoFragment per tab title, a
 * TabLayout linked to it whose custom tab views restyle on selection, and a floating publish
 * button laid over the window. initView runs initViewPager, then initTabs, then addPublishButton.
 * That order is required because initTabs calls getTabAt on the tabs that setupWithViewPager
 * creates from the adapter. This screen uses no presenter, and loadData does nothing.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.fragment.ShortVideoFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * 短视频列表
 */

public class ShortVideoListActivity extends MVPbaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * Sets the page count, the page titles and the custom tab labels; its two entries give two
     * tabs.
     */
    private String[] tabTitles = {"推荐", "最新"};

    /**
     * The button is added straight to the decor view, which is a FrameLayout, so it floats above
     * the whole content, centred 20dp from the bottom. It is not part of the layout file.
     */
    private void addPublishButton() {
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.icon_short_video_publish);
        // WRAP_CONTENT, but the width and height are replaced by the fixed 60dp values just below.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity=Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
        layoutParams.bottomMargin=SizeUtils.dp2px(20);
        layoutParams.width=SizeUtils.dp2px(60);
        layoutParams.height=SizeUtils.dp2px(60);
        ((ViewGroup) getWindow().getDecorView()).addView(imageView,layoutParams);
        imageView.setOnClickListener(new View.OnClickListener() {
             private void openPublishPage() {
                // Opens the rich publish screen; smoothEntry is called after startActivity.
                Intent intent=new Intent(activity, PublishRichDynamicActivity.class);
                startActivity(intent);
                smoothEntry();
            }
            @Override
            public void onClick(View v) {
                openPublishPage();
            }
        });
    }

       private void initViewPager() {
           final FragmentManager fm = getSupportFragmentManager();
           // FragmentPagerAdapter keeps the fragments it has created, so getItem runs only when a
           // page's fragment does not exist yet.
           mViewpager.setAdapter(new FragmentPagerAdapter(fm) {
               @Override
               public int getCount() {
                   return tabTitles.length;
               }
               @Override
               public Fragment getItem(int position) {
                   ShortVideoFragment fragment=new ShortVideoFragment();
                   Bundle bundle=new Bundle();
                   // Tab 0 gets type 9 and every other position gets type 0. For example, the
                   // first title gets 9 and the second gets 0.
                   bundle.putInt("type",position==0?9:0);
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
           // onTabSelected is overridden without calling super: it jumps to the page without
           // smooth scrolling and restyles the tab. Unselected tabs are only restyled.
           mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewpager) {
               @Override
               public void onTabSelected(TabLayout.Tab tab) {
                   mViewpager.setCurrentItem(tab.getPosition(), false);
                   updateTabStyle(tab, true);
               }

               @Override
               public void onTabUnselected(TabLayout.Tab tab) {
                   updateTabStyle(tab, false);
               }
           });
       }

    /**
     * 获取自定义的tabView
     */
    public View getCustomView(int position) {
        // Inflated with a null parent, so the XML root's layout params are not applied. The label
        // comes from the same tabTitles index.
        View myView = View.inflate(activity, R.layout.item_tab3_simple_textview, null);
        TextView textview = (TextView) myView.findViewById(R.id.tv_text);
        textview.setText(tabTitles[position]);
        return myView;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(true);
            }
        });
    }

    @Override
    protected void initView() {
        initViewPager();
        initTabs(0);
        addPublishButton();
    }

    /**
     * Swaps in the custom view for every tab, then applies the selected style only after the tab
     * layout has run. updateTabStyle sizes the underline from the TextView's measured width, which
     * is 0 before layout.
     */
    private void initTabs(int position) {
        for (int i = 0; i < tabTitles.length; i++) {
            mTabLayout.getTabAt(i).setCustomView(getCustomView(i));
        }
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                updateTabStyle(mTabLayout.getTabAt(position), true);
            }
        });
    }

    /**
     * The underline is sized before the text size changes, so its width is 1.2 times the label's
     * current laid-out width. For example, a 100px label gives a 120px line. Selected tabs get a
     * visible line, 16dp text and the deep theme colour; unselected tabs get an invisible line
     * that keeps its space, 14dp text and the title colour.
     */
    private void updateTabStyle(final TabLayout.Tab tab, boolean isSelected) {
        TextView mTextview = (TextView) tab.getCustomView().findViewById(R.id.tv_text);
        // tab.getText() is the page title that setupWithViewPager copied from getPageTitle.
        mTextview.setText(tab.getText());
        View mView = tab.getCustomView().findViewById(R.id.view_line);
        ViewGroup.LayoutParams mLayoutParams = mView.getLayoutParams();
        mLayoutParams.width = (int) (mTextview.getWidth() * 1.2);
        mView.setLayoutParams(mLayoutParams);
        if (isSelected) {
            mView.setVisibility(View.VISIBLE);
            mTextview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            mTextview.setText(tab.getText());
            mTextview.setTextColor(getResources().getColor(R.color.theme_color_deep));
        } else {
            mView.setVisibility(View.INVISIBLE);
            mTextview.setTextColor(getResources().getColor(R.color.color_title));
            mTextview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void loadData() {

    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_short_video;
    }
}
