/*
 * Hosts a three-tab pager of angler lists, with a back button, a search field that opens
 * FindAngelActivity and a location row that opens MyNearListActivity. initView must set the
 * ViewPager adapter and link it to the TabLayout before setupTabs runs, because the tabs that
 * receive custom title views come from that link. The first two pages are FisherHomeFragment
 * instances given the sex and good-at filter fields plus a position argument; the third is
 * FisherRankHomeFragment. Selecting a tab records nearbyFlag, jumps the pager and restyles the
 * tab. loadData(int, ...) broadcasts filters as a sticky EventBus event that onDestroy removes.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.fragment.FisherHomeFragment;
import com.syrinor.app.ui.fragment.FisherRankHomeFragment;
import com.syrinor.app.utils.AppConstants;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 垂钓名人页面
 */

public class DashiListActivity extends MVPbaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.ll_location)
    LinearLayout mLlLocation;
    @BindView(R.id.vp_container)
    ViewPager mVPContainer;


    private int sexFilter = -1; //性别
    private int goodAtFilter = -1; //擅长的钓法
    private int nearbyFlag = -1;  // 1：同城钓客，-1：其他标签

    /**
     * A single event object is reused: each loadData(...) call overwrites its string and map
     * before posting it sticky again.
     */
    KeyValueHolder searchEvent = new KeyValueHolder<>();
    /**
     * The order fixes each page's role: index 1 sets nearbyFlag to 1 and index 2 is the ranking
     * page. The adapter count and the tab loop both use this length.
     */
    String[] tabTitles = {"全国推荐", "同城钓客", "大师排行"};
    @Override
    protected void initView() {

        setupViewPager();
        // Tab 0 is styled as selected because the pager opens on page 0; passing another index
        // would style that tab without moving the pager.
        setupTabs(0);
        bindClickListeners();
    }

    private void openNearList() {
        startActivity(new Intent(activity, MyNearListActivity.class));
        smoothEntry();
    }

    private void openFindAngel() {
        Intent intent = new Intent(activity, FindAngelActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("LABEL", "全部");
        intent.putExtras(bundle);
        startActivity(intent);
        smoothEntry();
    }


    private void bindClickListeners() {
        // 后退按钮
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(true);
            }
        });

        // 搜索功能
        mEtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFindAngel();
            }
        });


        // 打开附近列表
        mLlLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNearList();
            }
        });
    }

    /**
     * 配置ViewPager
     */
    private void setupViewPager() {
        mVPContainer.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabTitles.length;
            }
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when it holds no fragment for a
                // position, so the filter values are read when a page is first created.
                if (position < 2) {
                    Fragment fragment = new FisherHomeFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("goodat", goodAtFilter);
                    bundle.putInt("sex", sexFilter);
                    // Tab 0 gets position 1 and tab 1 keeps -1; since nothing shown changes the
                    // fields, goodat and sex are both -1.
                    bundle.putInt("position", -1);
                    if (position==0){
                        bundle.putInt("position",1);
                    }
                    fragment.setArguments(bundle);
                    return fragment;
                } else {
                    return new FisherRankHomeFragment(); //大师排行
                }
            }
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });

        // 关联ViewPager与TabLayout
        mTabLayout.setupWithViewPager(mVPContainer);
        // These overrides do not call super, so the switch to the page happens only through the
        // explicit non-animated setCurrentItem below.
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mVPContainer) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if (position == 1) {
                    nearbyFlag = 1;  //同城钓客
                } else {
                    nearbyFlag = -1;
                }
                // 确保viewPager也切换到对应页面
                mVPContainer.setCurrentItem(position, false);
                // 更新标签样式
                updateTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_dashi_list;
    }


    /**
     * 自定义标签视图
     */
    public View getCustomView(int position) {
        // The view is inflated with a null parent, so layout params from the XML root are not
        // applied. setupTabs installs one per tab, and updateTabStyle later finds tv_text and
        // view_line inside it.
        View view = View.inflate(activity, R.layout.item_tab3_simple_textview, null);
        TextView textView = view.findViewById(R.id.tv_text);
        textView.setText(tabTitles[position]);
        return view;
    }

    @Override
    protected void loadData() {

    }


    /**
     * 发送筛选条件事件
     *
     * @param type  列表类型
     * @param goodAt 钓法
     * @param male 性别
     * @param isVip 是否是大师
     * @param search 搜索名称
     */
    public void loadData(int type,int goodAt,int male,int isVip,String search){
        // Builds the filter map with the keys goodat, sex, the PREF_IS_VIP constant and type,
        // while the search text travels separately in mStr.
        Map<String, Object> map = new HashMap<>();
        map.put("goodat", goodAt);
        map.put("sex", male);
        map.put(AppConstants.PREF_IS_VIP, isVip);
        map.put("type", type);
        searchEvent.mStr = search;
        searchEvent.setMap(map);
        EventBus.getDefault().postSticky(searchEvent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    public void onDestroy() {
        // removeAllStickyEvents clears sticky events of every type on the default bus, including
        // the filter event posted by loadData(...).
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 设置TabLayout
     */
    private void setupTabs(int tabIndex) {
        // 使用TabLayout的setCustomView方法替换普通标题
        for (int i = 0; i < tabTitles.length; i++) {
            // getTabAt returns a tab only after setupWithViewPager has filled the layout from the
            // adapter, hence the call order in initView.
            mTabLayout.getTabAt(i).setCustomView(getCustomView(i));
        }
        // 设置默认选中的标签
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                updateTabStyle(mTabLayout.getTabAt(tabIndex), true);
            }
        });
    }

    /**
     * 更新标签样式
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean selected) {
        TextView tabTitle = tab.getCustomView().findViewById(R.id.tv_text);
        // tab.getText() holds the adapter's page title, which is copied into the custom view's
        // label.
        tabTitle.setText(tab.getText());
        View line = tab.getCustomView().findViewById(R.id.view_line);
        ViewGroup.LayoutParams params = line.getLayoutParams();
        // The underline is 1.2 times the title width, truncated: a 100 px title gives a 120 px
        // line, and a 55 px title gives 66.
        params.width = (int) (tabTitle.getWidth() * 1.2);
        line.setLayoutParams(params);
        // Selected tabs show the underline and a 16sp title in the theme color. Unselected tabs
        // hide the line with INVISIBLE, which keeps its space, and use 14sp in the title color.
        if (selected) {
            line.setVisibility(View.VISIBLE);
            // 选中状态样式
            tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tabTitle.setText(tab.getText());
            tabTitle.setTextColor(getResources().getColor(R.color.theme_color_deep));
        } else {
            line.setVisibility(View.INVISIBLE);
            // 未选中状态样式
            tabTitle.setTextColor(getResources().getColor(R.color.color_title));
            tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
    }

}
