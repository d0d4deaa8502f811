/*
 * Shows one of three lists of the user's publications, chosen by the "type" argument that
 * newInstance stores: 0 dynamics in HomeCircleDynamicAdapter, 1 fishing fields in
 * ReservoirSimpleAdapter and 2 shops in NearbyStoreSimpleAdapter. initView reads the arguments and
 * builds only the matching adapter. loadData and that adapter's load-more callback ask
 * MyAllPublishPresenter for a page through loadAllPublish, loadMyPublish or loadFavPublish
 * respectively. showDynamics, showFields and showShops hand a page of results to
 * AppUtils2.loadPageDataInView and keep the page number it returns for the next load-more. Any
 * other type sets no adapter and loads nothing.
 */
package com.syrinor.app.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.entity.FieldListBean;
import com.syrinor.app.entity.NearbyShopListBean;
import com.syrinor.app.entity.dynamic.DynamicFeedItem;
import com.syrinor.app.mvp.MyAllPublishPresenter;
import com.syrinor.app.ui.activity.DynamicDetailActivity;
import com.syrinor.app.ui.activity.FieldDetailActivity;
import com.syrinor.app.ui.adapter.HomeCircleDynamicAdapter;
import com.syrinor.app.ui.adapter.JJGoodsAdapter;
import com.syrinor.app.ui.adapter.NearbyStoreSimpleAdapter;
import com.syrinor.app.ui.adapter.ReservoirSimpleAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

public class MyAllPublishFragment extends MVPBaseFragment<MyAllPublishPresenter> {

    @BindView(R.id.recycle_list)
    RecyclerView mRecycleList;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    /**
     * Shared page number: loadData sets it to 1 and each show method replaces it with the result
     * of loadPageDataInView.
     */
    private int page;
    /**
     * Read with getInt, so a missing "type" key gives 0 and the dynamics list.
     */
    private int type;
    private HomeCircleDynamicAdapter dynamicAdapter;
    private ReservoirSimpleAdapter reservoirAdapter;
    private NearbyStoreSimpleAdapter nearbyAdapter;
    private JJGoodsAdapter goodsAdapter;

    private void initDynamicList() {
        mRecycleList.setLayoutManager(new LinearLayoutManager(activity));
        mRecycleList.addItemDecoration(new MyDividerItemDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.shape_split_line_gray));
        dynamicAdapter = new HomeCircleDynamicAdapter(R.layout.item_fish_circle, 1);
        mRecycleList.setAdapter(dynamicAdapter);
        // This list passes the RecyclerView to setOnLoadMoreListener, while the field and shop
        // lists use the overload without it.
        dynamicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadAllPublish(page);
            }
        }, mRecycleList);
        dynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows that are not DynamicFeedItem are ignored; ad rows with is_ads 1 open their
                // url with the nickname as title, and the others open DynamicDetailActivity by
                // ask_id.
                Object o = dynamicAdapter.getData().get(position);
                if (o instanceof DynamicFeedItem) {
                    DynamicFeedItem feedItem = (DynamicFeedItem) o;
                    if (feedItem.getIs_ads() == 1) {
                        AppUtils2.openLinkWithTitle((BaseActivity) context, feedItem.getUrl(), feedItem.getNickname());
                    } else {
                        DynamicDetailActivity.showActivity((BaseActivity) activity, feedItem.getAsk_id());
                    }
                }
            }
        });

    }

    private void initReservoirList() {
        reservoirAdapter = new ReservoirSimpleAdapter(R.layout.item_reservoir_list_simple);
        mRecycleList.setLayoutManager(new LinearLayoutManager(activity));
        mRecycleList.addItemDecoration(new MyDividerItemDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.shape_split_line_gray));
        mRecycleList.setAdapter(reservoirAdapter);
        reservoirAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadMyPublish(page);
            }
        });
        reservoirAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A field row tap opens FieldDetailActivity for that row's fishing_id.
                FieldListBean bean = reservoirAdapter.getData().get(position);
                FieldDetailActivity.showActivity((BaseActivity) activity, bean.getFishing_id());
            }
        });
    }

    private int tabOffset;

    private void initArgs() {
        // getArguments() must be non-null, which creating the fragment through newInstance
        // ensures.
        Bundle bundle = getArguments();
        type = bundle.getInt("type");
        tabOffset = getMyId();
    }

    private void initByType() {
        switch (type) {
            case 0:
                initDynamicList();
                break;
            case 1:
                initReservoirList();
                break;
            case 2:
                initNearbyList();
                break;
        }

    }

    /**
     * Shop rows get load-more but no item click handler.
     */
    private void initNearbyList() {
        nearbyAdapter = new NearbyStoreSimpleAdapter(R.layout.item_nearby_store_list_simple);
        mRecycleList.setLayoutManager(new LinearLayoutManager(activity));
        mRecycleList.addItemDecoration(new MyDividerItemDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.shape_split_line_gray));
        mRecycleList.setAdapter(nearbyAdapter);
        nearbyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadFavPublish(page);
            }
        });
    }

    @Override
    protected void initView() {
        initArgs();
        initByType();
    }

    public void stopRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Shows the inherited spinner only when isUserRefreshing is set, then clears the flag so the
     * next call leaves the spinner off unless the flag is set again.
     */
    public void startRefresh() {
        swipeRefreshLayout.setRefreshing(isUserRefreshing);
        isUserRefreshing = false;
    }

    public static MyAllPublishFragment newInstance(int type) {
        MyAllPublishFragment fragment = new MyAllPublishFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each show method must match the active type, because only that type's adapter is created and
     * the other adapter fields stay null.
     */
    public void showDynamics(List<DynamicFeedItem> mlist) {
        page = AppUtils2.loadPageDataInView(activity, dynamicAdapter, mRecycleList, mlist, page, "还没有发布动态哦~");
    }

    public void showFields(List<FieldListBean> mlist) {
        page = AppUtils2.loadPageDataInView(activity, reservoirAdapter, mRecycleList, mlist, page, "还没有发布钓场哦~");
    }

    public void showShops(List<NearbyShopListBean> mlist) {
        page = AppUtils2.loadPageDataInView(activity, nearbyAdapter, mRecycleList, mlist, page, "还没有发布渔具店哦~");
    }

    @Override
    protected void loadData() {
        // Every branch resets page to 1 before asking for the first page; type values other than
        // 0, 1 and 2 fall through and request nothing.
        switch (type) {
            case 0:
                page = 1;
                presenter.loadAllPublish(page);
                break;

            case 1:
                page = 1;
                presenter.loadMyPublish(page);
                break;

            case 2:
                page = 1;
                presenter.loadFavPublish(page);
                break;
        }
    }

    @Override
    protected MyAllPublishPresenter createPresenter() {
        return new MyAllPublishPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_refresh_recycler_match;
    }
}
