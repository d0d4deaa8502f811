/*
 * Shows a paged list of service providers for one type in a swipe-refresh list, driven by
 * FisherListPresenter. newInstance stores the type in the arguments; initView reads it and sets up
 * the adapter. Both loadData and the load-more listener ask the presenter for the current page.
 * The presenter answers through showFisherList, which replaces the data on page 1, appends
 * afterwards and advances page after each non-empty result.
 */
package com.syrinor.app.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.entity.UserInfo;
import com.syrinor.app.contract.ServiceListContract;
import com.syrinor.app.mvp.FisherListPresenter;
import com.syrinor.app.ui.adapter.FisherServiceListAdapter;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

public class FisherServiceCategoryListVPFragment extends MVPBaseFragment<FisherListPresenter> implements ServiceListContract.ServiceListView {

    @BindView(R.id.recycle_list)
    RecyclerView mRecycleList;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;

    private FisherServiceListAdapter adapter;
    private int type;
    /**
     * Next page to request; starts at 1 and only moves forward when a non-empty list arrives.
     */
    private int page = 1;
    private int categoryId;

    private void readArguments() {
        type = getArguments().getInt("type", 0);
    }

    @Override
    public void hideProgress() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void loadData() {
        presenter.loadFisherList(categoryId, type, 0, 0, "", "", page);
    }

    @Override
    protected void initView() {
        readArguments();
        mRecycleList.setLayoutManager(new LinearLayoutManager(activity));
        mRecycleList.addItemDecoration(new MyDividerItemDecoration(activity, DividerItemDecoration.VERTICAL, R.drawable.touying));
        adapter = new FisherServiceListAdapter(R.layout.item_fish_service);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Clearing the flag keeps the pull-to-refresh spinner off during a load-more,
                // since showProgress shows it only while isUserRefreshing is set.
                isUserRefreshing = false;
                presenter.loadFisherList(categoryId, type, 0, 0, "", "", page);
            }
        });
        mRecycleList.setAdapter(adapter);
    }

    @Override
    public void showProgress() {
        swipeRefreshLayout.setRefreshing(isUserRefreshing);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_refresh_recycler;
    }

    public static FisherServiceCategoryListVPFragment newInstance(int type) {
        FisherServiceCategoryListVPFragment f = new FisherServiceCategoryListVPFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected FisherListPresenter createPresenter() {
        return new FisherListPresenter(this);
    }

    @Override
    public void showFisherList(List<UserInfo> list) {
        // A null or empty result ends load-more and leaves page unchanged.
        if (list == null || list.size() == 0) {
            adapter.loadMoreEnd();
            return;
        }
        // The post-increment compares the old value. On page 1 the list replaces the data, and
        // load-more is disabled if it doesn't fill the screen; on later pages the list is
        // appended. Either way page then names the next page, so 1 becomes 2.
        if (page++ == 1) {
            adapter.setNewData(list);
            adapter.disableLoadMoreIfNotFullPage(mRecycleList);
        } else {
            adapter.addData(list);
        }
        adapter.loadMoreComplete();
    }
}
