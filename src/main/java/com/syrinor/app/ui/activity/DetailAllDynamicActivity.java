/*
 * Shows a paged list of feed items for the shop id passed in the "shopid" intent extra. initView
 * reads the id and sets up the list. loadData(boolean) asks articleApi.loadFishingPage for a page
 * and hands the result to showData, which replaces or appends rows. The inherited mIndex tracks
 * the page: a refresh resets it to 1 and each non-empty page moves it on by one, so the load-more
 * callback always asks for the next unseen page.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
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
import com.syrinor.app.presenter.ArticleApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.adapter.FisherCircleDynamicAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

//全部动态
public class DetailAllDynamicActivity extends MVPbaseActivity {

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.simple_recycle)
    RecyclerView mSimpleRecycle;

    /**
     * Shop id sent with every page request; 0 when the intent has no "shopid" extra.
     */
    private int shopId;
    private ArticleApi articleApi;
    /**
     * Created in initRecycler; showData and the click and load-more listeners all go through it.
     */
    private FisherCircleDynamicAdapter mAdapter;

    private void initIntent() {
        shopId = getIntent().getIntExtra("shopid", 0);
    }

    /**
     * Starts this screen for the given shop id, which initIntent reads back from the "shopid"
     * extra, then calls smoothEntry on the starting activity.
     */
    public static void showActivity(BaseActivity ctx, int id) {
        Intent intent = new Intent(ctx, DetailAllDynamicActivity.class);
        intent.putExtra("shopid", id);
        ctx.startActivity(intent);
        ctx.smoothEntry();
    }

@Override
protected void initView() {
    mTitle.setText("钓场相关动态");
    initIntent();
    initRecycler();
}

    @Override
    protected void loadData() {
        loadData(false);
    }

    /**
     * Applies one page of results and uses mIndex to tell the first page from later ones. An empty
     * first page replaces the rows with the empty list and adds the empty view only if none is set
     * yet, so repeated refreshes don't stack empty views. An empty later page ends load-more.
     */
    private void showData(BaseBean baseBean) {
        List<DynamicFeedItem> newsItems = baseBean.list;
        if (newsItems == null || mAdapter == null) {
            mAdapter.loadMoreFail();
            return;
        }
        if (newsItems.size() == 0) {
            if (mIndex == 1) {
                mAdapter.setNewData(newsItems);
                if (mAdapter.getEmptyViewCount() == 0) {
                    AppUtils2.getInstance().setEmptyView(activity, mAdapter, "暂无相关动态", SizeUtils.dp2px(120), false);
                }
            } else {
                mAdapter.loadMoreEnd();
            }
        } else {
            // The post-increment tests the page just loaded, then points mIndex at the next one.
            // Example: after a refresh mIndex is 1, so page 1 replaces the rows and mIndex becomes
            // 2; the next load-more asks for page 2, appends it, and mIndex becomes 3.
            if (mIndex++ == 1) {
                mAdapter.setNewData(newsItems);
                // Turns load-more off when the first page does not fill the screen, so a short
                // list does not request further pages.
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
        mAdapter = new FisherCircleDynamicAdapter(R.layout.item_fish_circle);
        mSimpleRecycle.setAdapter(mAdapter);
        // Reaching the bottom requests the next page through the load-more path, which keeps
        // mIndex instead of resetting it.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(true);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DynamicFeedItem item = mAdapter.getData().get(position);
                // shared links open directly, everything else opens the dynamic's detail page
                if (8 == item.getInfotype() && item.getShare_in_json() != null
                        && !TextUtils.isEmpty(item.getShare_in_json().link)) {
                    mAdapter.openShareLink(item.getShare_in_json());
                } else {
                    DynamicDetailActivity.showActivity(activity, item.getAsk_id());
                }
            }
        });


        // Pauses Glide image requests while the list is moving and resumes them once it is idle.
        // It does nothing when the activity is gone or finishing.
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

    /**
     * Creates the page presenter and keeps it in articleApi. Nothing is returned to the base
     * class.
     */
    @Override
    protected BasePresenter createPresenter() {
        articleApi = new ArticleApi(this);
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_refresh_recycle;
    }

    /**
     * A refresh (false) resets mIndex to 1 before the request and shows the swipe spinner. A
     * load-more (true) keeps mIndex and leaves the spinner off.
     */
    public void loadData(boolean isLoadMore) {
        swipeRefreshLayout.setRefreshing(!isLoadMore);
        articleApi.loadFishingPage(shopId, isLoadMore ? mIndex : (mIndex = 1), new RequestContract.ResultCallback<BaseBean>() {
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
                AppUtils2.showErrorToast(baseBean);
                // Only a failed load-more puts the adapter into its failed state; a failed refresh
                // just shows the error toast.
                if (isLoadMore) {
                    mAdapter.loadMoreFail();
                }

            }
        });
    }
}
