/*
 * Shows a paged feed of posts with pull-to-refresh, optionally limited to one topic. Pages load
 * through FieldListPresenter and arrive in showData. In initView, readArguments fixes the topic,
 * type and city before the list is built. loadData restarts at page 1, and load-more requests
 * pageIndex, which showData advances itself. isUserRefreshing, set false for load-more, decides
 * whether showProgress spins the swipe layout, and a sticky EventBus message can scroll to the top
 * or hand over a topic screen's AppBarLayout, whose offset toggles pull-to-refresh.
 */
package com.syrinor.app.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.contract.DynamicContract;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.dynamic.DynamicFeedItem;
import com.syrinor.app.mvp.FieldListPresenter;
import com.syrinor.app.ui.activity.DynamicDetailActivity;
import com.syrinor.app.ui.adapter.FisherCircleDynamicAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.CustomLinearLayoutManager;
import com.syrinor.app.widget.MyDividerItemDecoration;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FisherCircleRefreshFragment extends MVPBaseFragment<FieldListPresenter> implements DynamicContract.ListView2<BaseBean> {

    @BindView(R.id.recycle_list)
    RecyclerView mFishDynamicRV;
    String keyword;
    String cityId;
    int dynamicType;
    int pageIndex = 1;
    int topicId;
    public static final String TOPIC_TYPE_KEY = "topic_type";

    private boolean userVisible;

    private int type;
    private FisherCircleDynamicAdapter adapter;
    private CustomLinearLayoutManager layoutManager;
    private AppBarLayout appBarLayout;
    /**
     * True when a non-zero topic id was passed, which switches readArguments to per-type city and
     * dynamicType rules.
     */
    private boolean isTopicMode;

    @Override
    protected int getLayoutId() {
        return R.layout.item_refresh_recycler;
    }

    private void setupRecyclerView() {
        layoutManager = new CustomLinearLayoutManager(context);
        mFishDynamicRV.setLayoutManager(layoutManager);
        mFishDynamicRV.addItemDecoration(new MyDividerItemDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.touying));
        adapter = new FisherCircleDynamicAdapter(R.layout.item_fish_circle, type);
        mFishDynamicRV.setAdapter(adapter);
        AppUtils2.getInstance().setGlideScrollListener(activity,mFishDynamicRV);
        mFishDynamicRV.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items with a non-empty share link open it through the adapter; others open the
                // detail screen by ask_id.
                DynamicFeedItem item = FisherCircleRefreshFragment.this.adapter.getData().get(position);
                if (item.getShare_in_json()!=null && !TextUtils.isEmpty(item.getShare_in_json().link)){
                    FisherCircleRefreshFragment.this.adapter.openShareLink(item.getShare_in_json());
                }else{
                    DynamicDetailActivity.showActivity((BaseActivity) activity,
                            item.getAsk_id());
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Marks this as a paging load so showProgress keeps the pull-to-refresh spinner
                // hidden.
                isUserRefreshing = false;
                presenter.loadFieldPage(keyword, cityId, dynamicType, topicId, pageIndex);
            }
        }, mFishDynamicRV);
    }

    /**
     * Needs arguments from newInstance or newTopicInstance. In topic mode, type 0 uses dynamicType
     * 5 with city "0", type 1 keeps dynamicType 0 with the local city, type 2 uses dynamicType 0
     * with city "0", and other types leave cityId null. Outside topic mode every type uses the
     * local city and dynamicType 0.
     */
    private void readArguments() {
        Bundle b = getArguments();
        type = b.getInt("type");
        topicId = b.getInt(TOPIC_TYPE_KEY);
        if(topicId!=0)
            isTopicMode = true;
        if(isTopicMode){
            if(type==0){
                dynamicType = 5;
                cityId="0";
            }else if(type==1){
                // The stored county id keeps its first four characters plus "00" unless it already
                // ends in "00", so the default "430104" becomes "430100".
                cityId = SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID", "430104");
                if (cityId.length() > 1&&!cityId.endsWith("00")) {
                    cityId = cityId.substring(0, 4) + "00";
                }
            }else if(type==2){
                dynamicType = 0;
                cityId="0";
            }
        }else{
            cityId = SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID", "430104");
            if (cityId.length() > 1&&!cityId.endsWith("00")) {
                cityId = cityId.substring(0, 4) + "00";
            }
        }
    }

    /**
     * Any non-empty string scrolls to the top without reloading. A map entry under
     * "TopicDetailActivity" must be an AppBarLayout, and an offset listener is attached to it.
     */
    @Subscribe(sticky = true, threadMode=ThreadMode.POSTING)
    public void eventBus(KeyValueHolder h) {
        if(!TextUtils.isEmpty(h.mStr)){
            mFishDynamicRV.scrollToPosition(0);
        }
        if (h.getMap() == null) {
            return;
        }
        appBarLayout = (AppBarLayout) h.getMap().get("TopicDetailActivity");
        if(appBarLayout==null)return;

        // AppBar 展开时才允许下拉刷新
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if(FisherCircleRefreshFragment.this.appBarLayout == null) return;
                if (layoutManager != null) {
                    // When the bar leaves full expansion while a refresh is running, the refresh
                    // stops and the swipe layout is disabled; at offset 0 (fully expanded)
                    // pull-to-refresh is enabled again.
                    if (-verticalOffset > 0) {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                            swipeRefreshLayout.setEnabled(false);
                        }
                    } else {
                        swipeRefreshLayout.setEnabled(true);
                    }
                }
            }
        });
    }
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        readArguments();
        setupRecyclerView();
    }

    @Override
    public void onDestroy() {
        // Clears every sticky event on the default bus so later subscribers do not replay them.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Jzvd.releaseAllVideos();
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
    }

    @Override
    public void showProgress() {
        // Spins only for refreshes the user started, not for load-more.
        swipeRefreshLayout.setRefreshing(isUserRefreshing);
    }

    @Override
    public void hideProgress() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showData(BaseBean data) {
        if (data == null){
            adapter.loadMoreFail();
            return;
        }else if (data.list == null||data.list.size()==0){
            if (pageIndex == 1) {
                if(adapter.getEmptyViewCount()==0){
                    View emptyView = LayoutInflater.from(activity).inflate(R.layout.item_nodata, null);
                    TextView tvNoData = (TextView) emptyView.findViewById(R.id.tv_no_data);
                    tvNoData.setText("还没有动态哦~");
                    adapter.setEmptyView(emptyView);
                }
            }
            adapter.loadMoreEnd(true);
        }else{
            // Post-increment: the old value decides between replace and append, then pageIndex
            // moves on. Page 1 replaces the list and leaves 2; page 2 appends and leaves 3.
            if (pageIndex++ == 1) {
                adapter.setNewData(data.list);
                // Turns off load-more when the first page does not fill the screen.
                adapter.disableLoadMoreIfNotFullPage(mFishDynamicRV);
            } else {
                adapter.addData(data.list);
            }
            adapter.loadMoreComplete();
        }
    }

    public static FisherCircleRefreshFragment newInstance(int type) {
        FisherCircleRefreshFragment f = new FisherCircleRefreshFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        f.setArguments(b);
        return f;
    }

    @Override
    protected void loadData() {
        // Only the page resets; the filter set in readArguments stays.
        pageIndex = 1;
        presenter.loadFieldPage(keyword, cityId, dynamicType, topicId, pageIndex);
    }

    @Override
    protected FieldListPresenter createPresenter() {
        return new FieldListPresenter(this);
    }

    /**
     * A topicId of 0 builds the same fragment as newInstance, with topic mode off.
     */
    public static FisherCircleRefreshFragment newTopicInstance(int type,int topicId) {
        FisherCircleRefreshFragment f = new FisherCircleRefreshFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        b.putInt(TOPIC_TYPE_KEY, topicId);
        f.setArguments(b);
        return f;
    }
}
