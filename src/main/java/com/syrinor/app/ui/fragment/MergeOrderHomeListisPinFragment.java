/*
 * Lists the current city's fishing grounds that already have group orders running, as a paged list
 * whose adapter keeps timers set from the server clock. createPresenter builds the SearchRequest
 * helper, initView reads the stored city code and sets up the list, and loadData asks for page 1,
 * with scrolling asking for more. Each response is cast to MergeHomeFieldListJoiningBean, its
 * server time is handed to the adapter, and its pin list goes through bindPagedData, whose return
 * value becomes pageIndex. onDestroy cancels the adapter's timers.
 */
package com.syrinor.app.ui.fragment;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.MergeHomeFieldListJoiningBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.SearchRequest;
import com.syrinor.app.ui.adapter.MergeHomeListJoinAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

/**
 * 【已开启拼团钓场列表】fragment
 */
public class MergeOrderHomeListisPinFragment extends MVPBaseFragment {

    @BindView(R.id.recycle_list)
    RecyclerView mRecycleList;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    private String cityId;// 城市id
    private String sortOrder;
    /**
     * Starts at 0, but the refresh from loadData sets it to 1 before the first request.
     */
    private int pageIndex;//页数
    private MergeHomeListJoinAdapter adapter;//adapter
    private SearchRequest searchRequest;


    @Override
    protected int getLayoutId() {
        return R.layout.item_refresh_recycler_match;
    }

    @Override
    protected void initView() {
        //获取当前城市的id
        readCityId();

        initRecyclerView();
    }

    @Override
    protected BasePresenter createPresenter() {
        // The request helper replaces a presenter, so the base class gets null; requestData
        // depends on it being set.
        searchRequest = new SearchRequest((BaseActivity) getActivity());
        return null;
    }

    private void initRecyclerView() {
        mRecycleList.setLayoutManager(new LinearLayoutManager(context));
        mRecycleList.addItemDecoration(new MyDividerItemDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.touying));
        //创建adapter对象
        adapter = new MergeHomeListJoinAdapter(R.layout.item_merge_home_join);
        mRecycleList.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            /**
             * 加载更多时调用
             */
            @Override
            public void onLoadMoreRequested() {
                // Clearing isUserRefreshing keeps showProgress from showing the pull-down spinner
                // while paging.
                isUserRefreshing = false;
                requestData(true);
            }
        });
    }

    private void readCityId() {
        cityId = SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID", "430100");
        // Falls back to "430100"; a longer code keeps its first four characters plus "00", so
        // "430102" becomes "430100".
        if (!TextUtils.isEmpty(cityId))
            if (cityId.length() > 4) {
                cityId = cityId.substring(0, 4) + "00";
            }
    }

    @Override
    public void onDestroy() {
        // Timers are cancelled before the base teardown; adapter is created in initView, so that
        // must have run.
        adapter.cancelAllTimers();
        super.onDestroy();
    }

    @Override
    protected void loadData() {
        requestData(false);
    }

    public void hideProgress() {
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
    }

    public void showProgress() {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(isUserRefreshing);
    }

    public void showJoiningList(MergeHomeFieldListJoiningBean data) {
        List<MergeHomeFieldListJoiningBean.PinEntry> list = data.getPin_list();
        // A response without a pin list leaves the adapter, its server time and pageIndex
        // untouched.
        if (list == null) return;
        // 同步服务器的当前时间
        adapter.syncServerTime(AppUtils2.getInstance().parseDateTimeWithFormat("", data.getServer_time()));
        pageIndex = bindPagedData(activity, adapter, mRecycleList, list, pageIndex, "还没有钓场发布拼团哦~");
    }

    private void requestData(final boolean loadMore) {
        if (!loadMore) {
            // Only a refresh may start the spinner and reset to page 1; loading more keeps the
            // current pageIndex.
            showProgress();//开启刷新
            pageIndex = 1;
        }

        searchRequest.loadByNameAndType(cityId, pageIndex, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean objects) {

                hideProgress();
                if (loadMore) adapter.loadMoreFail();

            }

            @Override
            public void onSuccessful(BaseBean objects) {


                hideProgress();//关闭刷新

                // The callback must deliver this subtype, or the cast throws ClassCastException.
                showJoiningList((MergeHomeFieldListJoiningBean) objects);

            }
        });

    }

    /**
     * 显示分页数据的结果：加载更多时，若加载的列表仍旧没有新数据，则回调已加载全部；若刷新时，列表数据为空，则显示列表为空
     *
     * @param context        上下文
     * @param adapter        适配器
     * @param recyclerView   RecyclerView对象
     * @param result         加载的数据列表
     * @param curPageIndex   当前页码数
     * @param emptyViewHints 列表为空视图的提示语
     * @return 下一页的页码
     */
    public int bindPagedData(Context context, BaseQuickAdapter adapter, RecyclerView recyclerView, List result, int curPageIndex, String emptyViewHints) {
        int nextPageIndex;
        // Page 1 with no rows clears the list and shows the empty view once; a later empty page
        // ends loading and keeps the index.
        if (result.size() == 0) {
            if (curPageIndex == 1) {
                adapter.setNewData(null);
                if (adapter.getEmptyViewCount() == 0) {
                    AppUtils2.getInstance().setEmptyView(context, adapter, emptyViewHints, ScreenUtils.getScreenHeight() / 2, false);
                }
            } else {
                //当前页无数据的话，要再次加载这一页，所以是curPageIndex
                adapter.loadMoreEnd(false);
            }
            nextPageIndex = curPageIndex;
        } else {
            nextPageIndex = curPageIndex + 1;//列表有数据，则下一次加载的就是下一页
            if (curPageIndex == 1) {
                adapter.setNewData(result);
                // After a first page, load-more is turned off when the rows do not fill the
                // RecyclerView.
                adapter.disableLoadMoreIfNotFullPage(recyclerView);
            } else {
                adapter.addData(result);
            }
            adapter.loadMoreComplete();
        }
        return nextPageIndex;
    }
}
