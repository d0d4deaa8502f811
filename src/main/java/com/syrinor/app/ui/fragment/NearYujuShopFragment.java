/*
 * Shows a paged, pull-to-refresh list of nearby shops fetched through NearbyApi, using a latitude
 * and longitude read from shared preferences. initView wires up the list and reads the saved
 * location, and loadData starts the first request. Later pages come from the adapter's load-more
 * callback. The page field is shared: requestShops resets it to 1 for a fresh load, and
 * updateShopList advances it after each non-empty page. Tapping a row opens the shop detail
 * screen, and a button scrolls back to the top once the list has scrolled past a few rows.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.NearbyShopListBean;
import com.syrinor.app.presenter.NearbyApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.activity.FishShopDetailActivity;
import com.syrinor.app.ui.adapter.NearbyStoreAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

public class NearYujuShopFragment extends MVPBaseFragment {

    @BindView(R.id.iv_totop)
    ImageView mIvTotop;
    @BindView(R.id.recycle_list)
    RecyclerView mRecycleList;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    private NearbyApi nearbyApi;
    private NearbyStoreAdapter shopAdapter;
    private String latitude;
    private String longitude;
    private int page;

    /**
     * Creates the request helper as a side effect and returns null, so this fragment has no
     * presenter. nearbyApi must exist before loadData runs, and the host activity must be a
     * BaseActivity for the cast.
     */
    @Override
    protected BasePresenter createPresenter() {
        nearbyApi = new NearbyApi((BaseActivity) getActivity());
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_refresh_recycler_match;
    }

    @Override
    protected void initView() {
        setupRecyclerView();
        setupListeners();

        // Missing keys yield empty strings, which are sent unchanged as the request coordinates.
        latitude = SPUtils.getInstance("SP_LOC_INFO").getString("LATITUDE", "");
        longitude = SPUtils.getInstance("SP_LOC_INFO").getString("LONGITUDE", "");
    }

    @Override
    protected void loadData() {
        requestShops(false);
    }


    private void setupRecyclerView() {
        mRecycleList.setLayoutManager(new LinearLayoutManager(activity));
        shopAdapter = new NearbyStoreAdapter(R.layout.item_nearby_store_list);
        AppUtils2.getInstance().setGlideScrollListener(activity, mRecycleList);
        mRecycleList.addItemDecoration(new MyDividerItemDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.touying));
        mRecycleList.setAdapter(shopAdapter);
        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the index into the adapter's data, which holds the
                // NearbyShopListBean rows that updateShopList supplied.
                NearbyShopListBean data = shopAdapter.getData().get(position);
                FishShopDetailActivity.showActivity((BaseActivity) activity, data.getYujudian_id());
            }
        });

        shopAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A load-more request passes the current page value, which updateShopList has
                // already moved past the last page shown.
                requestShops(true);
            }
        }, mRecycleList);


    }

    private void setupListeners() {
        mIvTotop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecycleList.smoothScrollToPosition(0);
            }
        });
        mRecycleList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // The cast relies on the LinearLayoutManager set in setupRecyclerView. The result
                // is -1 when no row is fully visible, and that hides the button.
                int index = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                // The button appears once the first fully visible row is the seventh or later
                // (index 6 and up).
                if (index > 5) {
                    mIvTotop.setVisibility(View.VISIBLE);
                } else {
                    mIvTotop.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * The list is untyped. The click handler later reads its elements as NearbyShopListBean.
     */
    private void updateShopList(final List data) {
        // An empty reply on page 1 clears the list and adds the empty view only once. An empty
        // reply on a later page ends load-more.
        if (data.size() == 0) {
            if (page == 1) {
                shopAdapter.setNewData(null);
                if (shopAdapter.getEmptyViewCount() == 0) {
                    AppUtils2.getInstance().setEmptyView(activity, shopAdapter, "附近没有渔具店哦~");

                }
            } else {
                shopAdapter.loadMoreEnd(false);
            }
        } else {
            // The post-increment compares the old value. On page 1 the data replaces the list and
            // page becomes 2. A later call with page 3 appends the rows and leaves page at 4.
            if (page++ == 1) {
                shopAdapter.setNewData(data);
                // Turns off load-more when the first page does not fill the screen, so that no
                // second request fires.
                shopAdapter.disableLoadMoreIfNotFullPage();
            } else {
                shopAdapter.addData(data);
            }
            shopAdapter.loadMoreComplete();

        }

    }

    private void requestShops(boolean loadMore) {
        if (!loadMore)
            mSwipeRefresh.setRefreshing(true);
        // For a fresh load, the argument expression sets page to 1 before the call. For load-more,
        // page is passed unchanged.
        nearbyApi.loadNearby("", longitude, latitude, "", loadMore ? page : (page = 1), new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean bean) {
                // The reply can arrive after unbind has nulled the views. Returning here avoids
                // touching cleared views.
                if (mSwipeRefresh == null) return;
                mSwipeRefresh.setRefreshing(false);
                updateShopList(bean.list);
            }

            @Override
            public void onFailed(BaseBean bean) {
                if (mSwipeRefresh == null) return;
                mSwipeRefresh.setRefreshing(false);
                // Only a load-more request has a pending load-more state to mark as failed. page
                // is not advanced, so a retry asks for the same page.
                if (loadMore) shopAdapter.loadMoreFail();
                AppUtils2.showErrorToast(bean);
            }
        });

    }
}
