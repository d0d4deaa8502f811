/*
 * Shows a paged list of award entries for a type read from the arguments (1 if absent). A refresh
 * requests page 1 and resets pageIndex. Load-more requests pageIndex, and after each success
 * pageIndex is replaced with the value setPageData returns. Tapping an item opens its detail page.
 * A back-to-top button appears once the list has scrolled past the display height.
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

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.award.AwardDetail;
import com.syrinor.app.presenter.AwardPresenter;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.activity.award.AwardDetailActivity;
import com.syrinor.app.ui.adapter.award.AwardLuckyAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

/**中奖名单页面
 *
 */
public class AwardHomeLuckyUserFragment extends MVPBaseFragment {
    @BindView(R.id.recycle_list)
    RecyclerView mRVList;
     @BindView(R.id.iv_totop)
    ImageView mIvTotop;

    private boolean needRefresh=true;
    /**
     * Reset to 1 on every refresh, then replaced after each successful load with the value
     * returned by setPageData.
     */
    private int pageIndex;
    private AwardPresenter luckyPresenter;
    private AwardLuckyAdapter luckyAdapter;
    /**
     * Sent as the first argument of loadAwardList. It is overridden by the "type" argument when a
     * bundle is present.
     */
    private int userType=1;

    private void readType() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            userType = bundle.getInt("type", 1);
        }
    }

    private void initUserList() {
        mRVList.setLayoutManager(new LinearLayoutManager(activity));
        mRVList.addItemDecoration(new MyDividerItemDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.shape_split_line_10dp));
        luckyAdapter = new AwardLuckyAdapter(R.layout.item_award_lucky_list);
        luckyAdapter.setTimeMode(1);
        mRVList.setAdapter(luckyAdapter);
        luckyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AwardDetail item = luckyAdapter.getData().get(position);
                Intent intent = new Intent(context, AwardDetailActivity.class);
                intent.putExtra(AppConstants.EXTRA_ID, item.getHy_id());
                startActivity(intent);
                smoothEntry();
            }
        });
        // Paging goes through requestLuckyUsers(true), which sends the current pageIndex.
        luckyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestLuckyUsers(true);
            }
        }, mRVList);
        mRVList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // computeVerticalScrollOffset is in pixels. The back-to-top button shows only once
                // the offset exceeds AppConstants.DISPLAY_HEIGHT.
                int scrollYDistance = recyclerView.computeVerticalScrollOffset();
                if (scrollYDistance > AppConstants.DISPLAY_HEIGHT) {
                    mIvTotop.setVisibility(View.VISIBLE);
                } else {
                    mIvTotop.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // A first load or refresh always starts at page 1 and shows the refresh spinner.
        requestLuckyUsers(false);
        needRefresh=false;
    }

    @Override
    protected void initView() {
        readType();
        initUserList();
    }

    @Override
    protected BasePresenter createPresenter() {
        luckyPresenter = new AwardPresenter((BaseActivity) getActivity());
        return null;
    }

    @OnClick(R.id.iv_totop)
    public void onClick() {
        // Jumps straight to the first item without animation.
        mRVList.scrollToPosition(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_refresh_recycler_match;
    }
   /*
   *   是否可以向下加载
   */
    private void requestLuckyUsers(final boolean isLoadMore){
        if (!isLoadMore){
            swipeRefreshLayout.setRefreshing(true);
            pageIndex=1;
        }
        luckyPresenter.loadAwardList(userType, isLoadMore?pageIndex:1, new RequestContract.ResultCallback<BaseBean<AwardDetail>>() {
            @Override
            public void onFailed(BaseBean<AwardDetail> errMsg) {
                if (null != swipeRefreshLayout) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Only load-more failures reach the adapter. A failed refresh just stops the
                // spinner and keeps the current rows.
                if (isLoadMore) {
                    luckyAdapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccessful(BaseBean<AwardDetail> msg) {
                if (null != swipeRefreshLayout) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Both refresh and load-more results go through showLuckyUsers, which decides
                // between replacing and appending.
                showLuckyUsers(msg.list);
            }
        });
    }

    private void showLuckyUsers(List<AwardDetail> list) {
        // The empty view is set on every result, so it shows whenever the adapter ends up with no
        // rows.
        AppUtils2.getInstance().setEmptyView(activity,luckyAdapter,"还没有活动商品哦~", SizeUtils.dp2px(300),true);
        // setPageData receives the current page index and returns the next one. Its return value
        // must be stored, or load-more would request the same page again.
        pageIndex=AppUtils2.getInstance().setPageData(activity,luckyAdapter,list,pageIndex,"");
    }


}
