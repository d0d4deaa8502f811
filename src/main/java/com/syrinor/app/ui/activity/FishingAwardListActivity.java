/*
 * Shows a paged list of past award records and opens the detail screen for a tapped entry.
 * loadData(false) restarts from page 1 with the refresh indicator on. Reaching the end of the list
 * calls loadData(true), which requests page mIndex and appends it. showData then stores the next
 * page index that setPageData returns. A floating button scrolls back to the top and is shown only
 * once the list has scrolled past AppConstants.DISPLAY_HEIGHT.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.award.AwardDetail;
import com.syrinor.app.presenter.CategoryApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.adapter.award.AwardLuckyAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

public class FishingAwardListActivity extends MVPbaseActivity {

  @BindView(R.id.title)       TextView mTvtitle;
  @BindView(R.id.simple_recycle) RecyclerView mRVList;
  @BindView(R.id.iv_totop)       ImageView    mIvTotop;

  private CategoryApi       categoryApi;
  private AwardLuckyAdapter luckyAdapter;

  private void showData(List<AwardDetail> data) {
    // The empty view is set before the page data, so a first page with no entries shows the
    // no-records message. mIndex is replaced by whatever setPageData returns, and the next append
    // requests that value.
    AppUtils2.getInstance()
        .setEmptyView(activity, luckyAdapter, "还没有往期记录哦~",SizeUtils.dp2px(300),true);
    mIndex = AppUtils2.getInstance().setPageData(activity, luckyAdapter, data, mIndex, "");
  }

  @Override
  protected void initTitleBar() {
    super.initTitleBar();
    mTvtitle.setText("作钓有奖往期记录");
  }

  @Override
  protected void initView() {
    initRecycler();

  }

  @Override
  protected void loadData() {
    loadData(false);
  }

  @OnClick(R.id.iv_totop)
  public void onClick() {
    // Jumps straight to the first row, without animation.
    mRVList.scrollToPosition(0);
  }

  private void initRecycler() {
    mRVList.setLayoutManager(new LinearLayoutManager(activity));
    mRVList.addItemDecoration(
        new MyDividerItemDecoration(activity, DividerItemDecoration.VERTICAL, R.drawable.shape_split_line_10dp));
    // showCount is set before the adapter is attached, so the first layout already uses it.
    luckyAdapter = new AwardLuckyAdapter(1, R.layout.item_award_lucky_list);
    luckyAdapter.setShowCount(1);
    mRVList.setAdapter(luckyAdapter);

    luckyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data. The entry's hy_id is passed under
        // AppConstants.EXTRA_ID.
        AwardDetail detail = luckyAdapter.getData().get(position);
        Intent      intent = new Intent(activity, FishingAwardDetailActivity.class);
        intent.putExtra(AppConstants.EXTRA_ID, detail.getHy_id());
        startActivity(intent);
        smoothEntry();
      }
    });

    // The listener is tied to mRVList, so the adapter fires it when the last rows come into view;
    // each firing appends the page at mIndex.
    luckyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        loadData(true);
      }
    }, mRVList);

    mRVList.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Example: at offset 0 the button stays hidden. Once the offset goes beyond DISPLAY_HEIGHT
        // it appears, and scrolling back under that height hides it again. INVISIBLE keeps the
        // button's layout space.
        int offset = recyclerView.computeVerticalScrollOffset();
        if (offset > AppConstants.DISPLAY_HEIGHT) {
          mIvTotop.setVisibility(View.VISIBLE);
        } else {
          mIvTotop.setVisibility(View.INVISIBLE);
        }
      }
    });
  }


  private void loadData(final boolean append) {
    // Only a full reload shows the pull-to-refresh spinner; an append leaves it off.
    if (!append) {
      swipeRefreshLayout.setRefreshing(true);
    }
    // A reload assigns 1 to mIndex before passing it, so a refresh always restarts at page 1. An
    // append passes the current value unchanged.
    categoryApi.loadFirstPage((append ? mIndex : (mIndex = 1)), new RequestContract.ResultCallback<BaseBean<AwardDetail>>() {
          @Override
          public void onSuccessful(BaseBean<AwardDetail> homePageData) {
            // The result arrives after the request returns, so the spinner is checked for null
            // before it is stopped.
            if (swipeRefreshLayout != null) {
              swipeRefreshLayout.setRefreshing(false);
            }
            showData(homePageData.list);
          }

          @Override
          public void onFailed(BaseBean<AwardDetail> homePageData) {
            if (swipeRefreshLayout != null) {
              swipeRefreshLayout.setRefreshing(false);
            }
            // Only an append puts the adapter's load-more footer into its failed state. A failed
            // reload leaves the current list as it is.
            if (append) {
              luckyAdapter.loadMoreFail();
            }
          }
        });
  }

  @Override
  protected BasePresenter createPresenter() {
    // Builds the categoryApi through which loadData requests pages; no presenter is returned.
    categoryApi = new CategoryApi(this);
    return null;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_title_refresh_recycle;
  }
}
