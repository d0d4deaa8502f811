/*
 * Shows a paged list of auction rows fetched through InfoPresenter.loadInfoByIds with 0 as its
 * first argument. showList stores the page that AppUtils2.setPageData returns, and the load-more
 * callback asks for that stored page. After each success the response's server_time is parsed and
 * given to the adapter, whose timer onDestroy stops. A scroll listener shows or hides the
 * back-to-top button from each scroll step.
 */
package com.syrinor.app.ui.fragment.auction;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.auction.AuctionListBean;
import com.syrinor.app.presenter.InfoPresenter;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.activity.auction.AuctionDetailActivity;
import com.syrinor.app.ui.activity.mall.MallOrderDetailActivity;
import com.syrinor.app.ui.adapter.auction.AuctionShowAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

/**=======================================================
 * 我参与的拍卖 -进行中
========================================================*/
public class MyAuctionActionFragment extends MVPBaseFragment{

    private AuctionShowAdapter adapter;

    private int page;
    private InfoPresenter infoPresenter;
    @BindView(R.id.recycle_list)
    RecyclerView mRVList;
    @BindView(R.id.iv_totop)
    ImageView mIvTotop;

    private void setupRecyclerView() {
        mRVList.setLayoutManager(new LinearLayoutManager(activity));
        mRVList.addItemDecoration(new MyDividerItemDecoration(activity,LinearLayoutManager.VERTICAL,
                R.drawable.shape_split_line));

        adapter = new AuctionShowAdapter(R.layout.item_auction_show_list);
        mRVList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // this.adapter is read because the lambda parameter of the same name shadows the
            // field; position indexes the adapter's data.
            AuctionListBean entity = this.adapter.getData().get(position);
            int id = entity.getIssue_id();
            openDetail(id);
        });
        // Load-more passes true, so the request uses page as left by the last setPageData call.
        adapter.setOnLoadMoreListener(() -> loadList(true),mRVList);
        mRVList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The top button shows only while a single scroll step moves down more than twice
                // DISPLAY_HEIGHT pixels. Smaller or upward steps hide it.
                if (dy > AppConstants.DISPLAY_HEIGHT*2) {
                    mIvTotop.setVisibility(View.VISIBLE);
                }else {
                    mIvTotop.setVisibility(View.GONE);
                }
            }
        });
    }



    @Override
    protected int getLayoutId() {
        return R.layout.item_refresh_recycler_match;
    }


    @Override
    protected void loadData() {
        loadList(false);
    }

    @Override
    protected void initView() {
        setupRecyclerView();
    }

    @Override
    protected BasePresenter createPresenter() {
        // The presenter lives in infoPresenter, and null is returned as the base presenter.
        infoPresenter = new InfoPresenter((BaseActivity) getActivity());
        return null;
    }


    private void loadList(boolean loadMore) {
        // Only a full reload shows the spinner and restarts at page 1; a load-more keeps the
        // stored page.
        if(!loadMore)swipeRefreshLayout.setRefreshing(true);
        if(!loadMore)page=1;
        // The first argument 0 is the only difference from MyAuctionSuccessFragment's request,
        // which passes 1.
        infoPresenter.loadInfoByIds(0,loadMore?page:1, new RequestContract.ResultCallback<BaseEntity<AuctionListBean>>() {
            @Override
            public void onFailed(BaseEntity<AuctionListBean> o) {
                // A failure stops the spinner and fails a load-more; no toast is shown.
                swipeRefreshLayout.setRefreshing(false);
                if(loadMore)adapter.loadMoreFail();
            }

            @Override
            public void onSuccessful(BaseEntity<AuctionListBean> o) {
                swipeRefreshLayout.setRefreshing(false);
                // Here the rows are set before the adapter's start time is updated from
                // server_time, the reverse of the order in the auction centre list.
                showList(o.list);
                // 刷新时间
                adapter.setStartTime(AppUtils2.parseDateTime(o.server_time));
            }
        });
    }

    private void showList(List<AuctionListBean> list) {
        // page becomes the value setPageData returns; the text passed with it is the empty-list
        // message for this screen.
        page = AppUtils2.getInstance().setPageData(activity,adapter,list,page,"还没有参与捡漏商品~");
    }


    private void openDetail(int id) {
        Intent intent = new Intent(activity,AuctionDetailActivity.class);
        // The issue id is sent under the EXTRA_ID key.
        intent.putExtra(AppConstants.EXTRA_ID,id);
        startActivity(intent);
        smoothEntry();
    }

    /**
     * Opens the order detail screen, passing the order id as a String under the literal key
     * ORDER_ID.
     */
    private void openOrderDetail(String order_id) {
        Intent intent = new Intent(activity,MallOrderDetailActivity.class);
        intent.putExtra("ORDER_ID",order_id);
        startActivity(intent);
        smoothEntry();
    }

    @Override
    public void onDestroy() {
        if (adapter != null) adapter.stopTimer(); // the rows' timer, as the auction centre's page stops it
        super.onDestroy();
    }
}
