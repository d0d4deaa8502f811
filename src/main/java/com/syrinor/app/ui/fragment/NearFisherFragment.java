/*
 * Lists nearby anglers from HomeRequest.loadFilteredList, using coordinates stored in shared
 * preferences, with paging and a scroll-to-top button; rows have no click action. loadPage starts
 * a refresh or a load-more, and showFishers uses the shared page counter to replace, append, show
 * the empty view or end paging. The callbacks do nothing once the swipe layout field has been
 * cleared.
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
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.HomeRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.adapter.FisherServiceListAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

public class NearFisherFragment extends MVPBaseFragment {

    private FisherServiceListAdapter adapter;
    /**
     * Read once in initView from the SP_LOC_INFO store and sent with every request.
     */
    private String latitude;
    private String longitude;
    private HomeRequest presenter;
    /**
     * Next page to request; 0 until the first refresh sets it to 1.
     */
    private int page;
    @BindView(R.id.iv_totop)
    ImageView mIvTotop;
    @BindView(R.id.recycle_list)
    RecyclerView mRecycleList;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;

    @Override
    protected void loadData() {
        loadPage(false);
    }

    @Override
    protected void initView() {
        initRecycler();
        bindListeners();
        latitude = SPUtils.getInstance("SP_LOC_INFO").getString("LATITUDE", "");
        longitude = SPUtils.getInstance("SP_LOC_INFO").getString("LONGITUDE", "");
    }

    @Override
    protected BasePresenter createPresenter() {
        presenter = new HomeRequest((BaseActivity) getActivity());
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_refresh_recycler_match;
    }

    private void loadPage(boolean isLoadMore) {
        if (!isLoadMore) mSwipeRefresh.setRefreshing(true);
        // The constant 6 is sent on every request; the page expression resets the counter to 1 for
        // a refresh and keeps it for load-more.
        presenter.loadFilteredList(longitude, latitude, 6, isLoadMore ? page : (page = 1), new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean b) {
                // Returns early when the views are already unbound, because the binding nulls this
                // field.
                if (mSwipeRefresh == null) return;
                mSwipeRefresh.setRefreshing(false);
                // Only a load-more failure marks the footer as failed; on a refresh failure the
                // current rows stay and a toast is shown.
                if (isLoadMore) adapter.loadMoreFail();
                AppUtils2.showErrorToast(b);
            }

            @Override
            public void onSuccessful(BaseBean b) {
                if (mSwipeRefresh == null) return;
                mSwipeRefresh.setRefreshing(false);
                showFishers(b.list);
            }
        });
    }

    /**
     * Calls size() on the list without a null check. An empty first page clears the rows and adds
     * the empty view once; an empty later page ends load-more; a non-empty page replaces or
     * appends and then advances page.
     */
    private void showFishers(List list) {
        if (list.size() == 0) {
            if (page == 1) {
                adapter.setNewData(null);
                if (adapter.getEmptyViewCount() == 0) {
                    AppUtils2.getInstance().setEmptyView(activity, adapter, "附近没有钓客哦~");
                }
            } else adapter.loadMoreEnd(false);
        } else {
            // Post-increment: a first-page reply replaces the rows and leaves page at 2 for the
            // next load-more.
            if (page++ == 1) {
                adapter.setNewData(list);
                // Turns load-more off when the first page does not fill the list, using the
                // RecyclerView given to setOnLoadMoreListener.
                adapter.disableLoadMoreIfNotFullPage();
            } else adapter.addData(list);
            adapter.loadMoreComplete();
        }
    }

    private void bindListeners() {
        mIvTotop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRecycleList.smoothScrollToPosition(0);
            }
        });
        mRecycleList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The button appears once the first fully visible index is 6 or more, and hides
                // again near the top.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() > 5) {
                    mIvTotop.setVisibility(View.VISIBLE);
                } else {
                    mIvTotop.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initRecycler() {
        mRecycleList.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter takes a second argument of 1 as well as the row layout.
        adapter = new FisherServiceListAdapter(R.layout.item_fish_service,1);
        mRecycleList.addItemDecoration(new MyDividerItemDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.touying));
        AppUtils2.getInstance().setGlideScrollListener(activity, mRecycleList);
        mRecycleList.setAdapter(adapter);
        // Passing mRecycleList attaches load-more to this list, which the no-argument
        // disableLoadMoreIfNotFullPage relies on.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadPage(true);
            }
        }, mRecycleList);
    }
}
