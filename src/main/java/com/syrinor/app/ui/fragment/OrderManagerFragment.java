/*
 * Shows one tab of paged orders. It asks OrderManagerPresenter for a list filtered by role type
 * and by a status code derived from the tab index, and receives pages back through showData.
 * readArguments maps the tab index to that status code before any request, so the position field
 * holds the filter, not the index. page is shared: loadData and load-more send its current value,
 * showData advances it only after a full page, and pull-to-refresh resets it to 1. isRefreshing
 * decides whether showProgress shows the spinner, so only a pull-to-refresh shows it.
 */
package com.syrinor.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.TransactionListBean;
import com.syrinor.app.contract.DynamicContract;
import com.syrinor.app.mvp.OrderManagerPresenter;
import com.syrinor.app.ui.activity.OrderManagerActivity;
import com.syrinor.app.ui.adapter.OrderManagerAdapter;

import java.util.List;

public class OrderManagerFragment extends MVPBaseFragment<OrderManagerPresenter> implements DynamicContract.ListView2<BaseBean<TransactionListBean>> {

    public static final String KEY_TYPE = "type";
    public static final String KEY_POSITION = "position";
    @BindView(R.id.recycle_list)
    RecyclerView mRecycleList;
    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout mRefreshlayout;
    private int page = 1;
    private OrderManagerAdapter adapter;
    /**
     * The default 2 equals OrderManagerVPFragment.TYPE_BUYER. The argument replaces it.
     */
    private int type = 2;
    /**
     * After readArguments this holds the status filter sent to the presenter, with -1 for the
     * first tab.
     */
    private int position = -1;
    private boolean isRefreshing;
    private View emptyView;

    private void readArguments() {
        Bundle arguments = getArguments();
        type = arguments.getInt("type");
        position = arguments.getInt("position");

        // Map the tab index to the order status filter
        if (type == 2) {
            // For type 2, tabs 0 to 3 become -1, 2, 3 and 4. For example, tab 2 sends status 3.
            switch (position) {
                case 0:
                    position = -1;
                    break;
                case 1:
                    position = 2;
                    break;
                case 2:
                    position = 3;
                    break;
                case 3:
                    position = 4;
                    break;
            }
        } else {
            // For any other type, tabs 1 and 2 keep their index as the status, so tabs 0 to 3
            // become -1, 1, 2 and 4. An index outside 0 to 3 passes through unchanged.
            switch (position) {
                case 0:
                    position = -1;
                    break;
                case 1:
                case 2:
                    break;
                case 3:
                    position = 4;
                    break;
            }
        }
    }

    private void setupRecyclerView() {
        mRecycleList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new OrderManagerAdapter(R.layout.item_order_manager_list);
        mRecycleList.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Clearing the flag keeps the refresh spinner hidden while a further page loads.
                isRefreshing = false;
                presenter.loadOrders(type, position, page);
            }
        }, mRecycleList);
        // Inflated once without being attached, and reused whenever the first page comes back
        // empty.
        emptyView = LayoutInflater.from(context).inflate(R.layout.item_nodata, (ViewGroup) getView(), false);

    }

    @Override
    public void hideProgress() {
        mRefreshlayout.setRefreshing(false);
    }

    @Override
    protected void loadData() {
        presenter.loadOrders(type, position, page);
    }

    @Override
    protected void initView() {
        readArguments();
        initRefreshLayout();
        setupRecyclerView();
    }

    void initRefreshLayout() {
        mRefreshlayout.setOnRefreshListener(refreshListener);
        mRefreshlayout.setColorSchemeResources(R.color.theme_color);
        int windowHeight = ScreenUtils.getScreenHeight();
        // The spinner settles at a fifth of the screen height, for example 400 px on a 2000 px
        // tall screen.
        mRefreshlayout.setProgressViewEndTarget(false, windowHeight / 5);
    }

    @Override
    public void showData(BaseBean<TransactionListBean> data) {
        List<TransactionListBean> list = data.list;
        // Fewer than 10 rows is treated as the last page, so load-more ends and page is not
        // advanced. For example, page 1 with 7 rows replaces the list, while page 3 with 4 rows is
        // appended.
        if (list.size() < 10) {
            // An empty first page shows the empty view and returns before load-more is ended.
            if (page == 1 && list.size() == 0) {
                adapter.setEmptyView(emptyView);
                return;
            }
            if (page > 1) {
                adapter.addData(list);
            } else {
                adapter.setNewData(list);
                adapter.disableLoadMoreIfNotFullPage();
            }
            adapter.loadMoreEnd();
        } else {
            // A full page of 10 or more rows: the post-increment compares the old value, so page 1
            // replaces the list and page becomes 2, and later pages append.
            adapter.loadMoreComplete();
            if (page++ > 1) {
                adapter.addData(list);

            } else {
                adapter.setNewData(list);
            }
        }
    }

    @Override
    public void showProgress() {
        mRefreshlayout.setRefreshing(isRefreshing);
    }

    @Override
    protected OrderManagerPresenter createPresenter() {
        // The cast requires the host activity to be an OrderManagerActivity.
        return new OrderManagerPresenter((OrderManagerActivity) activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_manager;
    }

    /**
     * Stores the role type and the raw tab index. readArguments later turns the index into a
     * status filter, so callers pass the index as shown in the tab.
     */
    public static OrderManagerFragment newInstance(int type, int position) {
        OrderManagerFragment fragment = new OrderManagerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Set before the request so that showProgress keeps the spinner visible. page is reset
            // so that showData replaces the list instead of appending.
            isRefreshing = true;
            page = 1;
            presenter.loadOrders(type, position, page);
        }
    };
}
