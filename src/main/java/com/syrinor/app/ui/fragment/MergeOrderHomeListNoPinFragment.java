/*
 * Lists fishing grounds for the current city as a paged list and opens a ground's detail screen
 * when a row is tapped. createPresenter builds the SearchRequest helper, initView reads the stored
 * city code and sets up the list, and loadData asks for page 1. Scrolling to the end asks for more
 * pages. Each successful response goes through showList into bindPagedData, which fills or extends
 * the adapter and returns the page number stored back in pageIndex.
 */
package com.syrinor.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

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
import com.syrinor.app.entity.MergeHomeFieldListBean;
import com.syrinor.app.mvp.MergeOrderHomePresenter;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.SearchRequest;
import com.syrinor.app.ui.activity.MergeOrderFieldInfoActivity;
import com.syrinor.app.ui.adapter.MergeHomeListAdapter;
import com.syrinor.app.utils.AppUtils2;

import java.util.List;

/**
 * 【拼团-钓场列表】fragment
 */
public class MergeOrderHomeListNoPinFragment extends MVPBaseFragment {

    @BindView(R.id.recycle_list)
    RecyclerView mRecyclerview;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    private String cityId;
    private int pageIndex = 1;
    private MergeHomeListAdapter adapter;


    @Override
    protected MergeOrderHomePresenter createPresenter() {
        // The request helper replaces a presenter, so the base class gets null; requestData
        // depends on it being set.
        searchRequest = new SearchRequest((BaseActivity) getActivity());
        return null;
    }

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

    private void initRecyclerView() {
        //设置Recyclerview的布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        mRecyclerview.setLayoutManager(linearLayoutManager);

        //创建adapter对象
        adapter = new MergeHomeListAdapter(R.layout.item_mergeorder_list);
        //给RecyclerView设置适配器
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the fragment's own adapter field; the detail activity gets
                // that row's fishing id under "fishid".
                Intent intent=new Intent(activity, MergeOrderFieldInfoActivity.class);
                MergeHomeFieldListBean homeFieldListJoiningBeanList = MergeOrderHomeListNoPinFragment.this.adapter.getData().get(position);
                intent.putExtra("fishid",homeFieldListJoiningBeanList.getFishing_id());
                startActivity(intent);
                smoothEntry();

            }
        });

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
        // Falls back to "430100" when nothing is stored. A longer code keeps its first four
        // characters plus "00", so "430102" becomes "430100"; codes of four characters or fewer
        // are kept as they are.
        cityId = SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID", "430100");
        if (!TextUtils.isEmpty(cityId))
            if (cityId.length() > 4) {
                cityId = cityId.substring(0, 4) + "00";
            }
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

    public void showList(List<MergeHomeFieldListBean> list) {
        // A null list leaves the adapter and pageIndex unchanged.
        if (list == null) return;
        pageIndex = bindPagedData(activity, adapter, mRecyclerview, list, pageIndex, "还没有钓场发布拼团哦~");
    }

    private void requestData(final boolean loadMore) {
        // Only a refresh starts the spinner and resets to page 1; loading more keeps the current
        // pageIndex.
        if (!loadMore) {
            showProgress();//开启刷新
            pageIndex = 1;
        }

        searchRequest.loadByCodeAndType(cityId, pageIndex, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean objects) {

                hideProgress();
                // A failed refresh only stops the spinner; neither case shows a message.
                if (loadMore) adapter.loadMoreFail();

            }

            @Override
            public void onSuccessful(BaseBean objects) {


                hideProgress();//关闭刷新

                showList(objects.list);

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
        // Worked case: page 1 with 10 rows replaces the data and returns 2; a later page 2 with 0
        // rows ends loading and returns 2 again.
        if (result.size() == 0) {
            if (curPageIndex == 1) {
                adapter.setNewData(null);
                // The empty view, half the screen tall, is added only when none is attached, so
                // repeated empty refreshes do not stack views.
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
                // RecyclerView, so a short list does not start paging.
                adapter.disableLoadMoreIfNotFullPage(recyclerView);
            } else {
                adapter.addData(result);
            }
            adapter.loadMoreComplete();
        }
        return nextPageIndex;
    }
}
