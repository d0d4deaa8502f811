/*
 * Shows a paged list of the user's collected shops, fetched through SchedulePresenter.loadRange.
 * initView reads the tab index and sets up the list, loadData asks for page one, and the adapter's
 * load-more hook asks for later pages. Both request callbacks pass the response to showData, which
 * uses the shared page counter to decide whether to replace rows, append them or end paging.
 * Tapping a row opens FishShopDetailActivity for a result, and result code 3 reloads from page
 * one.
 */
package com.syrinor.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.NearbyShopListBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.SchedulePresenter;
import com.syrinor.app.ui.activity.FishShopDetailActivity;
import com.syrinor.app.ui.adapter.NearbyStoreAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

public class MyCollectionYujuShopFragment extends MVPBaseFragment {
    private NearbyStoreAdapter adapter;
    @BindView(R.id.recycle_list)
    RecyclerView mSimpleRecycle;
    /**
     * Tab index from the arguments; loadPage sends type + 1, so index 0 requests list type 1.
     */
    private int type = 0;
    private SchedulePresenter presenter;
    /**
     * Next page to request. A full refresh resets it to 1, and showData advances it only after a
     * non-empty page arrives.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.item_refresh_recycler_match;
    }

    /**
     * Needs arguments set through newInstance; with no arguments getArguments() returns null and
     * this line throws a NullPointerException.
     */
    private void readArguments() {
        type = getArguments().getInt("type");
    }

    private void initRecycler() {
        mSimpleRecycle.setLayoutManager(new LinearLayoutManager(context));
        mSimpleRecycle.addItemDecoration(new MyDividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        adapter = new NearbyStoreAdapter(R.layout.item_nearby_store_list);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A load-more request sends the current page value without resetting it.
                loadPage(true);
            }
        });
        mSimpleRecycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Intent intent = new Intent(activity, FishShopDetailActivity.class);
                // Uses the outer adapter field, qualified with the outer this because the listener
                // parameter has the same name.
                intent.putExtra("shopid",MyCollectionYujuShopFragment.this.adapter.getData().get(i).getYujudian_id());
                intent.putExtra("key",true);
                // Request code 0; onActivityResult checks only the result code, not this request
                // code.
                startActivityForResult(intent,0);
                smoothEntry();
            }
        });
    }

    /**
     * A null bean or null list marks load-more as failed. An empty list on page 1 clears the rows
     * and adds the empty-state view, and an empty list on a later page ends load-more. A non-empty
     * list replaces or appends rows and then advances page.
     */
    private void showData(BaseBean d) {
        if (d == null) {
            adapter.loadMoreFail();
        } else {
            List list = d.list;
            if (list == null)
                adapter.loadMoreFail();
            else {
                if (list.size() == 0) {
                    if (page == 1) {
                        adapter.setNewData(null);
                        // Guards against adding a second empty view when an empty refresh repeats.
                        if (adapter.getEmptyViewCount() == 0) {
                            AppUtils2.getInstance().setEmptyView(activity, adapter, "还没有收藏渔具店哦~");
                        }
                    } else adapter.loadMoreEnd(false);
                } else {
                    // Post-increment compares the old value, then advances it. A first-page
                    // response takes the setNewData branch and leaves page at 2, so the next
                    // load-more requests page 2.
                    if (page++ == 1) {
                        adapter.setNewData(list);
                        // Turns load-more off when the first page does not fill the screen, so it
                        // doesn't fire again at once.
                        adapter.disableLoadMoreIfNotFullPage(mSimpleRecycle);
                    } else adapter.addData(list);
                    adapter.loadMoreComplete();
                }
            }
        }
    }

    @Override
    protected void loadData() {
        loadPage(false);
    }

    @Override
    protected void initView() {
        readArguments();
        initRecycler();
    }

    @Override
    protected BasePresenter createPresenter() {
        // The presenter is kept in this field and null goes to the base class; loadPage relies on
        // this field being set.
        presenter = new SchedulePresenter((BaseActivity) activity);
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 3 from the detail screen triggers a full reload from page one.
        if (resultCode == 3) loadData();
    }

    public static MyCollectionYujuShopFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt("type", index);
        MyCollectionYujuShopFragment tabFragment = new MyCollectionYujuShopFragment();
        tabFragment.setArguments(args);
        return tabFragment;
    }

    private void loadPage(final boolean isLoadMore) {
        // swipeRefreshLayout comes from the base class; the spinner shows only for a full refresh
        // and is cleared for load-more.
        swipeRefreshLayout.setRefreshing(!isLoadMore);
        // The assignment resets the counter before sending, so a refresh after three loaded pages
        // requests page 1 again.
        presenter.loadRange(type +1, isLoadMore ? page : (page = 1), new RequestContract.ResultCallback<BaseBean<NearbyShopListBean>>() {
            @Override
            public void onFailed(BaseBean d) {
                // Failure also goes to showData, which calls loadMoreFail when the bean or its
                // list is null.
                swipeRefreshLayout.setRefreshing(false);
                showData(d);
            }

            @Override
            public void onSuccessful(BaseBean d) {
                swipeRefreshLayout.setRefreshing(false);
                showData(d);
            }
        });
    }
}
