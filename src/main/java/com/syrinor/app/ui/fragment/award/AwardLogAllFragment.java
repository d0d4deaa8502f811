/*
 * Shows a paged list of AwardOrder records through AwardPresenter; the position argument picks the
 * record set requested and the empty-list message. Tapping a record opens AwardOrderDetailActivity
 * for a result, and a result code of 3 reloads the list from page 1. Refresh and load-more share
 * requestData, which resets or reuses nextPage. Each success passes the page to
 * AppUtils2.setPageData, whose return value is stored as the next page.
 */
package com.syrinor.app.ui.fragment.award;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.award.AwardOrder;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.AwardPresenter;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.award.AwardOrderDetailActivity;
import com.syrinor.app.ui.adapter.award.AwardLogAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

/**
 * AwardLogAllFragment 参与记录
 */

public class AwardLogAllFragment extends MVPBaseFragment {
    /**
     * Sent with every request. A value of 0 selects the first empty-list message, and any other
     * value selects the second.
     */
    private int position;

    private AwardPresenter awardPresenter;
    /**
     * Page for the next load-more. A refresh sets it to 1, and every success replaces it with
     * setPageData's return value.
     */
    private int nextPage;
    private AwardLogAdapter logAdapter;

    private void initArguments() {
        Bundle arguments = getArguments();
        // getArguments() is used without a null check, so this fragment must be created with
        // arguments. A missing position key gives 0.
        position=arguments.getInt("position", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_refresh_recycler_match;
    }

    @BindView(R.id.recycle_list)
    RecyclerView mRVList;
    @BindView(R.id.iv_totop)
    ImageView mIvTotop;
    @Override
    protected void initView() {
        initArguments();
        initRecycler();
    }

    @Override
    protected BasePresenter createPresenter() {
        awardPresenter = new AwardPresenter((BaseActivity) getActivity());
        return null;
    }

    private void initRecycler() {
        mRVList.setLayoutManager(new LinearLayoutManager(activity));
        mRVList.addItemDecoration(new MyDividerItemDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.shape_split_line_10dp));

        logAdapter = new AwardLogAdapter(R.layout.item_award_log_list);
        mRVList.setAdapter(logAdapter);
        logAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                AwardOrder item = AwardLogAllFragment.this.logAdapter.getData().get(i);
                // Opens the detail screen with the tapped record's order id, looked up by adapter
                // position.
                openOrderDetail(item.getHy_order_id());
            }
        });
        logAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestData(true);
            }
        }, mRVList);
        mRVList.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int verticalOffset = recyclerView.computeVerticalScrollOffset();
                if (verticalOffset > AppConstants.DISPLAY_HEIGHT) {
                    mIvTotop.setVisibility(View.VISIBLE);
                } else {
                    mIvTotop.setVisibility(View.INVISIBLE);
                }
            }
        });
    }
    @Override
    protected void loadData() {
        requestData(false);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 3 triggers a reload. The request code is not checked, and loadData
        // restarts from page 1.
        if(resultCode==3)
        loadData();
    }
    @OnClick(R.id.iv_totop)
    public void onClick() {
        // Scrolls back to the first item with animation.
        mRVList.smoothScrollToPosition(0);
    }

    private void requestData(boolean isLoadMore) {
        // A refresh shows the spinner, while a load-more explicitly turns it off.
        swipeRefreshLayout.setRefreshing(!isLoadMore);
        // For a refresh, nextPage=1 resets the field and sends 1. A load-more sends the stored
        // value.
        awardPresenter.loadAwardGoods(position,isLoadMore ? nextPage :(nextPage=1), new RequestContract.ResultCallback<BaseBean<AwardOrder>>() {
            @Override
            public void onFailed(BaseBean<AwardOrder> info) {
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(false);
                if (isLoadMore)
                    logAdapter.loadMoreFail();
                // A failure also shows a toast built from info. The list and nextPage stay
                // unchanged.
                AppUtils2.getInstance().showResultToast(info);
            }

            @Override
            public void onSuccessful(BaseBean<AwardOrder> info) {
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(false);
                showList(info.list);
            }
        });
    }
    private void showList(List<AwardOrder> list){
        // position 0 passes the first empty text and any other value passes the second. The
        // returned page is kept for the next load-more.
        nextPage = AppUtils2.getInstance().setPageData(activity, logAdapter, list, nextPage,position==0?"还没有参与鸿运当头活动哦~":"未获得鸿运商品~");
    }
    private void openOrderDetail(int id) {
        Intent intent=new Intent(activity, AwardOrderDetailActivity.class);
        intent.putExtra(AppConstants.EXTRA_ID, id);
        // Uses request code 0. onActivityResult decides on the result code alone.
        startActivityForResult(intent,0);
        smoothEntry();
    }
}
