/*
 * Shows one pager page per category fetched for the parent id passed in the launching intent, with
 * tabs whose custom views carry the selection styling. initView reads the extras and builds the
 * adapter and tab listener. loadData then requests the categories with pid and, on success,
 * attaches the adapter, links the tabs to the pager and selects the tab whose id equals the passed
 * cid. A failed request shows a toast and closes the screen. The adapter, the tab titles and the
 * custom tab views all read the shared classifyList, which stays null until the first successful
 * response.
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

import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.CategoryItem;
import com.syrinor.app.presenter.MallRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.fragment.mall.MallTabClassifyFragment;
import com.syrinor.app.utils.AppUtils2;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class MallTabClassifyActivity extends MVPbaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    private MallRequest mallRequest;
    /**
     * Set only from a non-null response; getCount treats null as zero pages, while the other
     * adapter methods and selectTab index into it directly.
     */
    private List<CategoryItem> classifyList;
    private int pid;
    /**
     * Index of the tab to show after loading; it keeps its value across reloads, so a later load
     * whose ids don't match cid stays on the same tab.
     */
    private int selectedIndex;
    /**
     * Category id from the intent, compared as a string against each CategoryItem id to choose the
     * first tab shown.
     */
    private String cid;
    private String title;
    private FragmentPagerAdapter pagerAdapter;
    private boolean firstLoad = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_tab_classify;
    }

    private void initPagerAdapter() {
        // FragmentPagerAdapter calls getItem only for positions whose fragment the fragment
        // manager does not already hold, so each fragment's arguments are fixed when it is first
        // created.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return classifyList == null ? 0 : classifyList.size();
            }

            @Override
            public Fragment getItem(int position) {
                String cid = classifyList.get(position).getId();
                Fragment fragment = new MallTabClassifyFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                // The fragment receives the id as an int, so every category id must parse as a
                // decimal integer or parseInt throws NumberFormatException.
                bundle.putInt("cid", Integer.parseInt(cid));
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return classifyList.get(position).getTitle();
            }
        };
        // Registered before any adapter exists; it extends the pager-syncing listener but switches
        // pages without the scroll animation, and restyles both the newly selected and the
        // previously selected tab.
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

    /**
     * Reads title, pid (0 when absent) and cid (null when absent) from the launching intent and
     * shows the title.
     */
    private void initIntent() {
        Intent callerIntent = getIntent();
        title = callerIntent.getStringExtra("title");
        pid = callerIntent.getIntExtra("pid", 0);
        cid = callerIntent.getStringExtra("cid");
        mTitle.setText(title);
    }

    @Override
    protected void initView() {
        // initIntent runs first and both need the bound views; the adapter is only built here and
        // is attached once data arrives.
        initIntent();
        initPagerAdapter();
    }

    @Override
    protected void loadData() {
        // Uses mallRequest, which is assigned only in createPresenter, so that method must have
        // run before this one.
        mallRequest.loadOrderStatus(pid, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean bean) {
                AppUtils2.getInstance().showResultToastWithMessage(bean, "请检查网络是否正常");
                finish(true);
            }

            @Override
            public void onSuccessful(BaseBean bean) {
                final List<CategoryItem> list = bean.list;
                if (list == null) return;
                classifyList = list;
                // Attaching the adapter before setupWithViewPager lets the TabLayout build one tab
                // per page from getPageTitle; tab 0 is selected then, but updateTabStyle returns
                // early because no custom view exists yet.
                mViewPager.setAdapter(pagerAdapter);
                mTabLayout.setupWithViewPager(mViewPager);
                // selectedIndex keeps its previous value, 0 on first load, when no id equals cid,
                // and falls back to 0 when that value is past the end of the list.
                if (selectedIndex >= classifyList.size()) selectedIndex = 0;
                // Example: ids "3", "7", "9" with cid "7" give index 1; a null cid never matches,
                // because equals is called on each id.
                for (int i = 0, length = classifyList.size(); i < length; i++) {
                    if (classifyList.get(i).getId().equals(cid)) {
                        selectedIndex = i;
                        break;
                    }
                }
                // An empty list leaves the pager without pages and skips selectTab, which would
                // otherwise look up a tab that does not exist.
                if (!classifyList.isEmpty()) selectTab(selectedIndex);
            }
        });
    }

    @Override
    protected com.syrinor.app.mvp.BasePresenter createPresenter() {
        // Only the request helper is created; returning null leaves this activity without a
        // BasePresenter.
        mallRequest = new MallRequest(this);
        return null;
    }


    /**
     * Gives every tab a freshly inflated custom view, then selects index once the posted runnable
     * runs.
     */
    private void selectTab(final int index) {
        for (int i = 0; i < classifyList.size(); i++) {
            mTabLayout.getTabAt(i).setCustomView(getCustomView(i));
        }
        // 等 TabLayout 完成布局后再切换到选中的分类
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                // updateTabStyle sizes the underline from getWidth(), which a newly inflated view
                // reports as 0 until it has been laid out, so this work waits for the post.
                mViewPager.setCurrentItem(index);
                // If index is the tab already selected during setupWithViewPager, neither the
                // pager nor the tab layout fires a selection callback, so the style is applied
                // here directly.
                updateTabStyle(mTabLayout.getTabAt(index), true);
            }
        });
    }

    /**
     * 更新选中Tab的状态
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean isSelect) {
        // Tabs still on their default view, such as those created by setupWithViewPager before
        // selectTab runs, are left unchanged.
        if (tab.getCustomView() == null) {
            return;
        }
        TextView textView = tab.getCustomView().findViewById(R.id.tv_text);
        textView.setText(tab.getText());
        View lineView = tab.getCustomView().findViewById(R.id.view_line);
        ViewGroup.LayoutParams ml = lineView.getLayoutParams();
        // The underline is 1.2 times the text width, truncated to an int: a 50 px label gives a 60
        // px line.
        ml.width = (int) (textView.getWidth() * 1.2);
        lineView.setLayoutParams(ml);

        if (isSelect == true) {
            lineView.setVisibility(View.VISIBLE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            textView.setText(tab.getText());
            textView.setTextColor(getResources().getColor(R.color.theme_color_deep));
        } else {
            // INVISIBLE rather than GONE keeps the space the line takes up in the tab layout.
            lineView.setVisibility(View.INVISIBLE);
            textView.setTextColor(getResources().getColor(R.color.color_title));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }
    }

    //自定义布局
    public View getCustomView(int position) {
        // Inflated with no parent, so the layout root's own layout params are not applied here;
        // the text matches getPageTitle for the same position.
        View view = View.inflate(activity, R.layout.item_tab3_simple_textview, null);
        TextView textView = view.findViewById(R.id.tv_text);
        textView.setText(classifyList.get(position).getTitle());
        return view;
    }
}
