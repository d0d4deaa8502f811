/*
 * Loads fishing reports page by page through DynamicPresenter.submitRating and shows them in a
 * list with pull-to-refresh and load-more. loadData starts a first-page request and the adapter's
 * load-more listener asks for the next page. Both land in showReportList, which sets each item's
 * view type and either replaces or appends the rows. The page field is shared state: requestData
 * resets it to 1 for a refresh, and showReportList advances it after each non-empty page. Tapping
 * a row opens the detail screen, and tapping a report icon or score opens award details when the
 * item has a positive hy id.
 */
package com.syrinor.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.syrinor.app.entity.dynamic.DynamicFeedItem;
import com.syrinor.app.presenter.DynamicPresenter;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.activity.DynamicDetailActivity;
import com.syrinor.app.ui.activity.FishingAwardDetailActivity;
import com.syrinor.app.ui.adapter.FishReportAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

public class FishReportFragment extends MVPBaseFragment {
    private FishReportAdapter adapter;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.recycle_list)
    RecyclerView mRVList;
    @BindView(R.id.iv_totop)
    ImageView mIvTotop;

    /**
     * From the "type" argument; 0 makes loadData work out a city code, while other values leave
     * cityCode null.
     */
    private int type;
    private DynamicPresenter presenter;
    /**
     * Number of items asked for per page.
     */
    private int pageSize = 4;
    /**
     * Next page to request; 1 after a refresh, and raised by one after each non-empty result.
     */
    private int page;
    private String cityCode;
    private int fishId;

    private void initArguments() {
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("type");
            fishId = args.getInt("fishid");
        }

    }

    private void initRecycler() {
        adapter = new FishReportAdapter(null);
        adapter.setShowLotteryStatus(true);
        mRVList.setLayoutManager(new LinearLayoutManager(activity));
        mRVList.addItemDecoration(new MyDividerItemDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.shape_split_line_gray));
        mRVList.setAdapter(adapter);
        // Passing mRVList lets the adapter watch that list to trigger load-more.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestData(true);
            }
        }, mRVList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DynamicFeedItem item = FishReportFragment.this.adapter.getData().get(position);
                int questionID = item.getAsk_id();
                DynamicDetailActivity.showActivity((BaseActivity) FishReportFragment.this.activity, questionID);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                                @Override
                                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                                    switch (view.getId()) {
                                                        case R.id.iv_report_icon:
                                                        // Both icons lead to the same award screen; items
                                                        // with hy id 0 or below are ignored.
                                                        case R.id.iv_socre:
                                                            DynamicFeedItem item = FishReportFragment.this.adapter.getData().get(position);
                                                            int hyId = item.getHy_id();
                                                            if (hyId > 0) {
                                                                openAwardDetail(hyId);
                                                            }
                                                            break;
                                                    }
                                                }
                                            }
        );
    }

    @Override
    protected void loadData() {
        if(type == 0){
            cityCode =  getCityCode();
        }
        requestData(false);
    }

    @Override
    protected void initView() {
        initArguments();
        initRecycler();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_refresh_recycler_match;
    }

    @Override
    protected BasePresenter createPresenter() {
        // The presenter is kept in a field for requestData, while null goes to the base class.
        presenter = new DynamicPresenter((BaseActivity) getActivity());
        return null;
    }

    /**
     * Reads the stored county id (with a built-in default) and turns it into a city-level code. An
     * id longer than four characters that does not end in "00" keeps its first four characters
     * plus "00", for example "123456" becomes "123400". Any other id, such as "123400" or "1234",
     * gives "0".
     */
    public String getCityCode() {
        String CITY_COUNTY_ID = SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID", "430104");
        String cityCode = "0";
        if (CITY_COUNTY_ID.length() > 4 && !CITY_COUNTY_ID.endsWith("00")) {
            CITY_COUNTY_ID = CITY_COUNTY_ID.substring(0, 4);
            cityCode = CITY_COUNTY_ID + "00";
        }
        return cityCode;
    }

    /**
     * 请求数据更新刷新
     */
    private void requestData(boolean isLoadMore) {
        // The spinner is only shown for a refresh; load-more progress is left to the adapter.
        swipeRefreshLayout.setRefreshing(!isLoadMore);
        int curPage = 1;
        // A refresh always asks for page 1 and resets page to 1; load-more asks for the current
        // page without changing it, since showReportList advances it.
        if (isLoadMore) {
            curPage = page;
        } else {
            page = curPage;
        }
        // The empty string and fishId go along with type, city code, page size and page number;
        // fishId is 0 unless a "fishid" argument was set.
        presenter.submitRating(type, "", cityCode, pageSize,fishId, curPage, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean base) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Only a load-more failure is reported to the adapter; a failed refresh just stops
                // the spinner and keeps the old rows.
                if (isLoadMore) {
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccessful(BaseBean base) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                //更新视图
                showReportList(base.list);
            }
        });
    }

    public static FishReportFragment newInstance(int type) {
        FishReportFragment fishReportFragment = new FishReportFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fishReportFragment.setArguments(args);
        return fishReportFragment;
    }

    /**
     * 打开奖励详情页
     */
    private void openAwardDetail(int mallID) {
        Intent intent = new Intent(activity, FishingAwardDetailActivity.class);
        intent.putExtra(AppConstants.EXTRA_ID, mallID);
        startActivity(intent);
        smoothEntry();
    }

    /**
     * 显示作钓报告列表
     */
    private void showReportList(List<DynamicFeedItem> list) {
        // Empty result: on the first page the rows are cleared and the empty view is shown once;
        // on a later page load-more is ended.
        if (list.size() == 0) {
            if (page <= 1) {
                adapter.setNewData(null);
                if (adapter.getEmptyViewCount() == 0) {
                    AppUtils2.getInstance().setEmptyView(getActivity(), adapter, "还没有作钓报告哦~");
                }
            } else {
                adapter.loadMoreEnd();
            }
        } else {
            // page is tested and then raised, so a refresh (page 1) replaces the rows and moves
            // page to 2, and a later page, e.g. page 2, appends and moves page to 3.
            if (page++ <= 1) {
                for (DynamicFeedItem di : list) {
                    // Ads get type 20; other items get 10 to 14 for one to five photos and 15 for
                    // none or more than five, e.g. three photos gives 12.
                    if (di.getIs_ads() == 1) {
                        di.setItemtype(20);
                    } else {
                        int picSize = di.getPhotolist().size();
                        if (picSize == 1) {
                            di.setItemtype(10);
                        } else if (picSize == 2) {
                            di.setItemtype(11);
                        } else if (picSize == 3) {
                            di.setItemtype(12);
                        } else if (picSize == 4) {
                            di.setItemtype(13);
                        } else if (picSize == 5) {
                            di.setItemtype(14);
                        } else {
                            di.setItemtype(15);
                        }
                    }
                }
                adapter.setNewData(list);
                // Stops load-more when the first page does not fill the screen, so it does not
                // fire at once.
                adapter.disableLoadMoreIfNotFullPage();
            } else {
                for (DynamicFeedItem di : list) {
                    if (di.getIs_ads() == 1) {
                        di.setItemtype(20);
                    } else {
                        int picSize = di.getPhotolist().size();
                        if (picSize == 1) {
                            di.setItemtype(10);
                        } else if (picSize == 2) {
                            di.setItemtype(11);
                        } else if (picSize == 3) {
                            di.setItemtype(12);
                        } else if (picSize == 4) {
                            di.setItemtype(13);
                        } else if (picSize == 5) {
                            di.setItemtype(14);
                        } else {
                            di.setItemtype(15);
                        }
                    }
                }
                adapter.addData(list);
                // Tells the adapter the load is done so it can ask for the next page.
                adapter.loadMoreComplete();
            }
        }
    }
}
