/*
 * Shows a paged list of group-fishing orders for the fish type given in the fragment arguments.
 * Each row shows the order's discount, group size, fishing date, starter, joined count and a
 * coloured status badge. createPresenter builds the MergeApi helper, initView reads the type and
 * sets up the list, and loadData asks for page 1. The adapter's load-more callback fetches later
 * pages through the same requestData path. pageIndex is shared state: requestData resets it to 1
 * on a refresh, and showList replaces it with the next page number returned by
 * AppUtils2.setPageData.
 */
package com.syrinor.app.ui.fragment;

import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.MergeBossManageBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.MergeApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

/**
 * 拼团老板的管理列表
 */
public class MergeOrderBossManageFragment extends MVPBaseFragment {
    @BindView(R.id.recycle_list)
    RecyclerView mRecycleList;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    /**
     * Value of the "type" argument, sent as the type filter on every search; Bundle.getInt gives 0
     * when the key is absent.
     */
    private int fishType;
    private BaseQuickAdapter<MergeBossManageBean, BaseViewHolder> adapter;
    private MergeApi mergeApi;
    /**
     * Page number the next request asks for; it changes only through a refresh reset or the value
     * showList gets back.
     */
    private int pageIndex = 1;
    private boolean loadingMore;

    @Override
    protected BasePresenter createPresenter() {
        // The request helper is built here instead of a presenter, so the base class gets null and
        // every request goes through mergeApi, which must exist before loadData runs.
        mergeApi = new MergeApi((BaseActivity) getActivity());
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_refresh_recycler_match;
    }

    @Override
    protected void initView() {
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments bundle.
        readTypeArgument();

        initRecyclerView();

    }

    private void initRecyclerView() {

        mRecycleList.setLayoutManager(new LinearLayoutManager(context));
        mRecycleList.addItemDecoration(new MyDividerItemDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.touying));
        //创建adapter对象
        adapter = new BaseQuickAdapter<MergeBossManageBean, BaseViewHolder>(R.layout.item_merge_boss_manager) {
            @Override
            protected void convert(BaseViewHolder helper, MergeBossManageBean item) {
                int stairStatus;
                TextView tvTawLv = helper.getView(R.id.tv_type);
                TextView tvStartStairs = helper.getView(R.id.tv_fish_date);
                TextView tvLaunchPeople = helper.getView(R.id.tv_launch_peopel);
                TextView tvAlreadyPinNum = helper.getView(R.id.tv_already_pin_num);
                SuperTextView stv_pin_status = helper.getView(R.id.stv_pin_status);
                // Only the "X折" segment turns red, because each SpanUtils setter styles the text
                // appended just before it; for example, zk_rate 8 and number 5 give "类        别:
                // 【8折垂钓】5人团".
                tvTawLv.setText(new SpanUtils()
                        .append("类        别: 【")
                        .append(item.getZk_rate() + "折")
                        .setForegroundColor(Color.RED)
                        .append("垂钓】")
                        .append(item.getNumber() + "人团")
                        .create());

                tvStartStairs.setText("作钓日期: " + item.getZd_date());
                tvLaunchPeople.setText("发  起  人: " + item.getNickname());
                tvAlreadyPinNum.setText(new SpanUtils()
                        .append("已拼人数: ")
                        .append(String.valueOf(item.getPin_number()))
                        .setForegroundColor(Color.RED)
                        .append("人")
                        .create());
                stairStatus = item.getStatus();
                // Resolved below so the text and the stroke always match.
                int colorRes;
                String status;
                // Status codes 1 to 4 map to fixed labels and colours; any other value, such as 0,
                // falls to the "拼团中" badge.
                switch (stairStatus) {
                    case 1:
                        status = "已拼成";
                        colorRes = R.color.theme_color;
                        break;

                    case 2:
                        status = "已失效";
                        colorRes = R.color.gray_pressed;
                        break;
                    case 3:
                        status = "作钓中";
                        colorRes = R.color.red;
                        break;
                    case 4:
                        status = "作钓完成";
                        colorRes = R.color.color_fish_finish;
                        break;
                    default:
                        status = "拼团中";
                        colorRes = R.color.star_bg_color;
                        break;
                }
                stv_pin_status.setText(status);
                // Every switch branch assigns colorRes, which Java's definite-assignment rule
                // needs before it can be read here.
                stv_pin_status.setTextColor(mContext.getResources()
                        .getColor(colorRes));
                stv_pin_status.setStrokeColor(mContext.getResources()
                        .getColor(colorRes));
            }


        };
        mRecycleList.setAdapter(adapter);
        // Passing mRecycleList ties the listener to this list, so the adapter fires it when the
        // user scrolls to the end.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // loadingMore is only written here.
                loadingMore = false;
                // true keeps pageIndex as the last successful page left it, so the request
                // continues from there.
                requestData(true);
            }
        }, mRecycleList);
    }

    private void readTypeArgument() {
        fishType = getArguments().getInt("type");
    }


    @Override
    protected void loadData() {


        showProgress();

        requestData(false);
    }


    /**
     * false means a refresh starting from page 1; true continues from pageIndex. The keyword
     * passed to the search is always empty.
     */
    private void requestData(final boolean loadMoreData) {
        if (!loadMoreData) {
            pageIndex = 1;
        }

        mergeApi.searchMerge("", fishType, pageIndex, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean error) {
                hideProgress();
                if (loadMoreData) {
                    // Only a load-more request marks the footer as failed; a failed refresh just
                    // stops the spinner, and both cases show the error toast.
                    adapter.loadMoreFail();
                }
                AppUtils2.showErrorToast(error);
            }

            @Override
            public void onSuccessful(BaseBean data) {

                hideProgress();

                List<MergeBossManageBean> mFieldlist = data.list;
                showList(mFieldlist);


            }
        });

    }


    private void showList(List<MergeBossManageBean> beans) {
        // setPageData chooses between replacing rows, appending them, ending loading or showing
        // the "暂无拼团信息" empty view, and returns the page to request next.
        pageIndex = AppUtils2.getInstance().setPageData(activity, adapter, beans, pageIndex, "暂无拼团信息", false);
    }

    private void showProgress() {
        // Uses the swipeRefreshLayout field inherited from the base class; the null check skips
        // the spinner when that view is absent.
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(true);
    }

    private void hideProgress() {
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
    }
}
