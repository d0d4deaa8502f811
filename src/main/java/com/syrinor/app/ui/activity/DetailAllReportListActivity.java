/*
 * Shows a paged list of report items for the fishing spot id passed in the "fishid" extra, and
 * tapping an item opens its detail page. loadData(boolean) requests a page from
 * dynamicPresenter.submitRating, and showData replaces or appends rows. The inherited mIndex
 * tracks the page: a refresh resets it to 1 and each non-empty page advances it.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.dynamic.DynamicFeedItem;
import com.syrinor.app.presenter.DynamicPresenter;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.adapter.FishReportAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

//钓场全部作钓报告
public class DetailAllReportListActivity extends MVPbaseActivity {

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.simple_recycle)
    RecyclerView mSimpleRecycle;

    /**
     * Spot id sent with each request; 0 when the extra is absent.
     */
    private int fishId;
    /**
     * Sort value passed unchanged to every request.
     */
    private int sort=4;
    /**
     * Sent as the first argument to submitRating; nothing here assigns it, so it holds its default
     * of 0.
     */
    private int categoryId;
    private DynamicPresenter dynamicPresenter;
    private FishReportAdapter mAdapter;

    private void initIntent() {
        fishId = getIntent().getIntExtra("fishid", 0);
    }

    public static void showActivity(BaseActivity ctx, int id) {
        Intent intent = new Intent(ctx, DetailAllReportListActivity.class);
        intent.putExtra("fishid", id);
        ctx.startActivity(intent);
        ctx.smoothEntry();
    }

    @Override
    protected void initView() {
        mTitle.setText("钓场作钓报告");
        initIntent();
        initRecycler();
    }

    @Override
    protected void loadData() {
        loadData(false);
    }

    /**
     * An empty first page adds the empty view if the adapter has none yet. An empty later page
     * ends load-more.
     */
    private void showData(BaseBean baseBean) {
        List<DynamicFeedItem> newsItems = baseBean.list;
        if (newsItems == null || mAdapter == null) {
            mAdapter.loadMoreFail();
            return;
        }
        if (newsItems.size() == 0) {
            if (mIndex == 1) {
                if (mAdapter.getEmptyViewCount() == 0) {
                    AppUtils2.getInstance().setEmptyView(activity, mAdapter, "暂无钓场作钓报告", SizeUtils.dp2px(120), false);
                }
            } else {
                mAdapter.loadMoreEnd();
            }
        } else {
            // mIndex++ compares the page just loaded and then moves to the next one. Page 1
            // replaces the rows and leaves mIndex at 2; later pages are appended.
            if (mIndex++ == 1) {
                mAdapter.setNewData(newsItems);
                // Stops load-more when page 1 is shorter than the screen.
                mAdapter.disableLoadMoreIfNotFullPage(mSimpleRecycle);
            } else {
                mAdapter.addData(newsItems);
            }

            mAdapter.loadMoreComplete();
        }
    }

    private void initRecycler() {

        mSimpleRecycle.setLayoutManager(new LinearLayoutManager(activity));
        mSimpleRecycle.addItemDecoration(new MyDividerItemDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.shape_split_line_gray));
        // Starts with no rows; the first successful page fills it through setNewData.
        mAdapter = new FishReportAdapter(null);
        mSimpleRecycle.setAdapter(mAdapter);
        // Passing the RecyclerView ties the load-more trigger to this list's scrolling.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(true);
            }
        }, mSimpleRecycle);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DynamicFeedItem item = mAdapter.getData().get(position);
                DynamicDetailActivity.showActivity(activity, item.getAsk_id());
            }
        });


        // Pauses Glide image loading while the list moves and resumes it when idle, but only while
        // the activity is present and not finishing.
        mSimpleRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (null != activity && !activity.isFinishing()) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        Glide.with(activity).resumeRequests();
                    } else {
                        Glide.with(activity).pauseRequests();
                    }
                }
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        dynamicPresenter = new DynamicPresenter(this);
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_refresh_recycle;
    }

    /**
     * A refresh sets mIndex to 1 before the call and shows the swipe spinner; a load-more asks for
     * the current mIndex. submitRating receives categoryId, two empty strings, sort, fishId and
     * the page.
     */
    public void loadData(boolean isLoadMore) {
        swipeRefreshLayout.setRefreshing(!isLoadMore);
        dynamicPresenter.submitRating(categoryId, "", "", sort, fishId, isLoadMore ? mIndex : (mIndex = 1), new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean result) {
                if (null != swipeRefreshLayout) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                showData(result);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                if (null != swipeRefreshLayout) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // On failure the rows and mIndex stay unchanged, so the next attempt asks for the
                // same page again.
                AppUtils2.showErrorToast(baseBean);

            }
        });
    }
}
