/*
 * Hosts a two-tab pager of FisherHomeFragment pages, a sort popup and a ranking shortcut, and
 * passes filter changes on by posting a sticky KeyValueHolder. loadData reads and truncates the
 * stored city code, then hands the sort index, goodAt, sex, tabType and city to requestList, which
 * fills one reused event and posts it. The fragment also subscribes to KeyValueHolder. A
 * city-reselect message, or a refresh map naming tab_2, triggers loadData again, and a refresh
 * string stops the spinner. The app bar listener keeps pull-to-refresh enabled only while the bar
 * is fully expanded.
 */
package com.syrinor.app.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.BaseFragment;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.JJWebView;
import com.syrinor.app.widget.MyDividerItemDecoration;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class Tab1NewFisherFragment extends BaseFragment{

    @BindView(R.id.tv_sort)
    TextView mTvSort;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.vp_container)
    ViewPager mVPContainer;
    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout mCoorDinatorLayout;
    @BindView(R.id.appbarlayout)
    AppBarLayout mAppbarlayout;

    /**
     * A single event instance reused by every requestList call and changed in place before each
     * post.
     */
    KeyValueHolder eventMessage = new KeyValueHolder();
    /**
     * Makes the first loadData call only clear this flag without posting.
     */
    private boolean firstLoad = true;
    private String cityCode = "";
    private int selectedSortIndex;
    /**
     * 1 while the second tab is selected, -1 otherwise; sent under AppConstants.PREF_IS_VIP.
     */
    private int tabType = -1;
    /**
     * goodAt and sex are not reassigned in this class; both go to new pages and to requestList.
     */
    private int goodAt = -1;
    private int sex = -1;

    String[] titles = {"全国推荐", "同城钓客"};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab1_new_fisher;
    }

    private void initAppBarListener() {
        // Registration happens here, after initTabsAndPager in initView, and any pending sticky
        // KeyValueHolder is delivered at this point.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        mAppbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                appBarLayout.getTotalScrollRange();
                // verticalOffset is 0 when the bar is fully expanded and negative once scrolled;
                // e.g. -40 stops any spinner and disables refresh.
                if (-verticalOffset > 0) {
                    swipeRefreshLayout.setRefreshing(false);
                    swipeRefreshLayout.setEnabled(false);
                } else {
                    swipeRefreshLayout.setEnabled(true);
                }
            }
        });
    }

    private void initTabsAndPager() {
        // This override only records tabType; the page change itself comes from the listener that
        // setupWithViewPager installs.
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mVPContainer) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 1) {
                    tabType = 1;
                } else {
                    tabType = -1;
                }
            }
        });
        AppUtils2.getInstance().setTabDividers(context, mTabLayout);
        mTabLayout.setupWithViewPager(mVPContainer);
        mVPContainer.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public int getCount() {
                return titles.length;
            }

            @NonNull
            @Override
            public Fragment getItem(int i) {
                // FragmentPagerAdapter keeps the pages it creates, so each page's arguments hold
                // goodAt and sex as they were when that page was first made.
                FisherHomeFragment fisherHomeFragment = new FisherHomeFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("goodat", goodAt);
                bundle.putInt("sex", sex);
                // The first page gets 1 and the second -1 as its position argument.
                bundle.putInt("position", i == 0 ? 1 : -1);
                fisherHomeFragment.setArguments(bundle);
                return fisherHomeFragment;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

        });
    }

    private void showSortPopup() {
        EasyPopup easyPopup = new EasyPopup(context)
                .setContentView(R.layout.item_recycler, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                .setBackgroundDimEnable(true)
                .setDimColor(Color.BLACK)
                .setDimValue(0.5F)
                .setFocusAndOutsideEnable(true)
                .createPopup();
        easyPopup.showAsDropDown(mTvSort);

        RecyclerView recyclerView = (RecyclerView) easyPopup.getView(R.id.simple_recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new MyDividerItemDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.shape_split_line_gray));
        BaseQuickAdapter<String, BaseViewHolder>   adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_sex_choice) {
            @Override
            protected void convert(BaseViewHolder helper, String title) {
                // The row index doubles as the sort code sent as "type", e.g. the third option
                // gives 2.
                int position = helper.getLayoutPosition();
                TextView tvFilter = helper.getView(R.id.filter_name);
                tvFilter.setText(title);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // loadData reloads with the new sort, posting unless it is the very first
                        // call.
                        selectedSortIndex = position;
                        mTvSort.setText(title);
                        loadData();
                        easyPopup.dismiss();
                    }
                });
                // The check mark is set on both branches because rows are recycled.
                if (position == selectedSortIndex){
                    helper.setVisible(R.id.filter_check, true);
                    return;
                }
                helper.setVisible(R.id.filter_check, false);
            }
        };

        adapter.setNewData(Arrays.asList("综合推荐", "帮助人数", "好评率", "最近在线", "经验值", "最新注册"));

        recyclerView.setAdapter(adapter);

    }

    /**
     * Sticky, so the latest sticky KeyValueHolder, including one left by requestList, arrives on
     * registration; it runs on the posting thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void eventBus(KeyValueHolder event) {
        if (event != null && !TextUtils.isEmpty(event.mStr)) {
            if ("Tab1NewFragment_RECHOOSE_CITY".equals(event.mStr)){
                loadData();
                return;
            }
            if (MainActivity.TYPE_REFRESH.equals(event.mStr)){
                swipeRefreshLayout.setRefreshing(false);
            }
        }
        // The map branch reloads only when the TYPE_REFRESH entry is the Integer id of tab_2.
        if (event.getMap() != null){
            event.getMap().get(MainActivity.TYPE_TOTOP);
            Object o = event.getMap().get(MainActivity.TYPE_REFRESH);
            if (o != null && o instanceof Integer && (int)o == R.id.tab_2) {
                loadData();
            }
        }
    }

    @Override
    protected void loadData() {
        // The current cityCode is the fallback for a missing key; codes longer than four
        // characters become the first four digits plus 00, e.g. "430102" becomes "430100".
        cityCode = SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID", cityCode);
        if (cityCode.length() > 4)
            cityCode = cityCode.substring(0, 4) + "00";
        // The first call only clears the flag; later calls post a request.
        if (firstLoad) {
            firstLoad = false;
        } else {
            requestList(selectedSortIndex, goodAt, sex, tabType, cityCode);
        }
    }

    @Override
    protected void initView() {
        initTabsAndPager();
        initAppBarListener();
    }


    @OnClick({R.id.tv_sort, R.id.iv_rank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sort: //排序
                showSortPopup();
                break;
            case R.id.iv_rank: // 排行榜
                // The cast needs the host to be a BaseActivity.
                JJWebView.show((BaseActivity) activity, "https://h5.app.example/ranking/");
                break;
        }
    }


    @Override
    public void onDestroy() {
        // Clears every sticky event on the default bus, including the one requestList left.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Fills the reused event with the city code as mStr and a fresh map of goodat, sex, the tab
     * type and the sort code. It then posts the event sticky, so it replaces any earlier sticky
     * KeyValueHolder and also reaches subscribers that register later.
     */
    public void requestList(int sort, int goodAt, int gender, int tabType, String cityCode) {
        Map<String, Object> map2 = new HashMap<>();
        map2.put("goodat", goodAt);
        map2.put("sex", gender);
        map2.put(AppConstants.PREF_IS_VIP, tabType);
        map2.put("type", sort);
        eventMessage.mStr = cityCode;
        eventMessage.setMap(map2);

        EventBus.getDefault().postSticky(eventMessage);
    }
}
