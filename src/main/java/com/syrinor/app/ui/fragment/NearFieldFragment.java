/*
 * Lists nearby fishing fields from ProductApi.submitProductForm, using coordinates stored in
 * shared preferences, with paging, a scroll-to-top button and tap-to-open detail. Full refreshes
 * and load-more requests share the page counter, and showShops turns each result into replace,
 * append, empty-view or end-of-list updates. The request callbacks return early once the swipe
 * layout field is null, so a response that arrives after the views are unbound changes nothing.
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
import com.syrinor.app.entity.FieldListBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.ProductApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.FieldDetailActivity;
import com.syrinor.app.ui.adapter.ReservoirAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

public class NearFieldFragment extends MVPBaseFragment {
    private ReservoirAdapter adapter;
    /**
     * Coordinates are stored as strings and read once in initView; loadPage sends these cached
     * values.
     */
    private String latitude;
    private String longitude;
    private ProductApi presenter;
    /**
     * Starts at 0, but the first loadPage(false) sets it to 1 before sending.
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
        // Both values are read only here, so later changes to the stored location take effect only
        // when the view is built again.
        latitude = SPUtils.getInstance("SP_LOC_INFO").getString("LATITUDE", "");
        longitude = SPUtils.getInstance("SP_LOC_INFO").getString("LONGITUDE", "");
    }

    @Override
    protected BasePresenter createPresenter() {
        presenter = new ProductApi((BaseActivity) getActivity());
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_refresh_recycler_match;
    }

    /**
     * Calls size() on the list without a null check. Example: 10 rows on page 1 replace the data
     * and set page to 2; an empty reply to page 2 ends load-more; an empty reply to page 1 clears
     * the rows and shows the empty view once.
     */
    private void showShops(List list) {
        if (list.size() == 0) {
            if (page == 1) {
                adapter.setNewData(null);
                if (adapter.getEmptyViewCount() == 0) {
                    AppUtils2.getInstance().setEmptyView(activity, adapter, "附近没有钓点哦~");
                }
            } else adapter.loadMoreEnd(false);
        } else {
            if (page++ == 1) {
                adapter.setNewData(list);
                // The no-argument form uses the RecyclerView given to setOnLoadMoreListener in
                // initRecycler.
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
                // The button shows once the first fully visible index is 6 or more; when no row is
                // fully visible the index is -1, so the button is hidden.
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
        adapter = new ReservoirAdapter(R.layout.item_reservoir_list);
        mRecycleList.addItemDecoration(new MyDividerItemDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.touying));
        AppUtils2.getInstance().setGlideScrollListener(activity, mRecycleList);
        mRecycleList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Uses the outer adapter field, because the listener parameter has the same name.
                FieldListBean bean = NearFieldFragment.this.adapter.getData().get(i);
                FieldDetailActivity.showActivity((BaseActivity) activity, bean.getFishing_id());
            }
        });
        // Passing mRecycleList attaches load-more to this list; the no-argument
        // disableLoadMoreIfNotFullPage relies on it.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadPage(true);

            }
        }, mRecycleList);
    }

    private void loadPage(boolean isLoadMore) {
      // The spinner starts only for a full refresh; load-more uses the adapter's own footer.
      if (!isLoadMore)  mSwipeRefresh.setRefreshing(true);
        // Fixed filter values plus the cached coordinates; the page argument resets the counter to
        // 1 for a refresh and keeps it for load-more.
        presenter.submitProductForm(0, longitude, latitude, 0, 0, "", "", 1,
                "", -1, isLoadMore ? page : (page = 1), new RequestContract.ResultCallback<BaseBean>() {
                    @Override
                    public void onFailed(BaseBean b) {
                        if(mSwipeRefresh==null)return;
                        mSwipeRefresh.setRefreshing(false);
                        // A refresh failure keeps the rows already shown and only shows the error
                        // toast; a load-more failure also marks the footer as failed.
                        if (isLoadMore) adapter.loadMoreFail();
                        AppUtils2.showErrorToast(b);
                    }

                    @Override
                    public void onSuccessful(BaseBean b) {
                        if(mSwipeRefresh==null)return;
                        mSwipeRefresh.setRefreshing(false);
                        // The list goes straight to showShops, which decides from page whether to
                        // replace or append.
                        showShops(b.list);
                    }
                });
    }
}
