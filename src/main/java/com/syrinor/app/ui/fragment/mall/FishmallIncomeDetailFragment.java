/*
 * Shows mall income entries as a paged, pull-to-refresh list. initView reads the tab index and a
 * stored price factor, then builds the RecyclerView with its adapter, divider, row click, scroll
 * and load-more listeners; loadData then asks for the first page. requestData fetches one page
 * through MallRequest, and showIncome passes the rows to AppUtils2.setPageData, whose return value
 * becomes the page number kept in pageNum for the next load-more. Tapping a row opens
 * FishmallDetailActivity for that row's goods id.
 */
package com.syrinor.app.ui.fragment.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.mall.MallIncomeInfoBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.MallRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.mall.FishmallDetailActivity;
import com.syrinor.app.ui.adapter.mall.FishmallIncomeAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

/**
 * 商城收入
 */
public class FishmallIncomeDetailFragment extends MVPBaseFragment {

    @BindView(R.id.recycle_list)
    RecyclerView mRVList;
    @BindView(R.id.iv_totop)
    ImageView mIvTotop;

    private FishmallIncomeAdapter adapter;
    private MallRequest presenter;
    /**
     * Page asked for on the next load-more; reset to 1 on refresh and replaced after each
     * successful load by the value setPageData returns.
     */
    private int pageNum;
    /**
     * Read once from the sp_mall_info preferences (0 when the key is absent) and handed to the
     * adapter's constructor, so a changed stored value only shows once the fragment is built
     * again.
     */
    private float priceToBaohufu;
    private int position;//从1开始
    private LinearLayoutManager layoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.item_refresh_recycler_match;
    }

    private void initData() {
        Bundle arguments = getArguments();
        // The position argument defaults to 0 and is incremented before use, so argument 2 ends up
        // as 3 in every loadPageById call.
        position = arguments.getInt("position", 0);
        position++;
        SPUtils mallInfo_sp = SPUtils.getInstance("sp_mall_info");
        priceToBaohufu = mallInfo_sp.getFloat("PRICE_TO_BAOHUFU",0f);
    }

    private void initRecycler() {
        //添加recyclerView的空间
        layoutManager = new LinearLayoutManager(activity);
        mRVList.setLayoutManager(layoutManager);
        adapter = new FishmallIncomeAdapter(R.layout.item_mall_income_list, priceToBaohufu);
        //添加分割线
        mRVList.addItemDecoration(new MyDividerItemDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.shape_split_line_gray));
        //设置adapter里的点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the fragment's adapter field explicitly because the callback parameter
                // named adapter hides it; position here is the tapped row index, not the tab
                // field.
                int shop_id = FishmallIncomeDetailFragment.this.adapter.getData().get(position).getGoods_id();
                Intent intent = new Intent(activity, FishmallDetailActivity.class);
                intent.putExtra("shopid", shop_id);
                startActivity(intent);
                smoothEntry();
            }});
        //返回顶部 按钮
        mRVList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The image becomes visible once the first fully visible row index is above 10
                // (row 11 onward); 0 to 10, or -1 when no row is fully visible, hide it with
                // INVISIBLE, which keeps its layout space.
                int pos = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (pos > 10){
                    mIvTotop.setVisibility(View.VISIBLE);
                }else {
                    mIvTotop.setVisibility(View.INVISIBLE);
                }
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A load-more request reuses the stored pageNum instead of restarting at page 1.
                requestData(true);
            }
        }, mRVList);

        mRVList.setAdapter(adapter);
    }

    @Override protected void loadData() {
        requestData(false);
    }

    @Override protected void initView() {
        // initData has to run first, because initRecycler passes priceToBaohufu into the adapter's
        // constructor.
        initData();
        initRecycler();
    }

    @Override protected BasePresenter createPresenter() {
        presenter = new MallRequest((BaseActivity) getActivity());
        return null;
    }

    //发送网络请求
    private void requestData(boolean onLoadMore) {
        //不是上拉加载的时候，才展示下拉刷新
        swipeRefreshLayout.setRefreshing(!onLoadMore);
        //刷新时从第一页重新开始
        int page = 1;
        // A load-more sends the stored pageNum as is; a refresh also resets pageNum to 1 so the
        // stored value agrees with the page just requested when the reply arrives.
        if (onLoadMore) {
            page = pageNum;
        } else {
            pageNum = 1;
        }
        presenter.loadPageById(position, page,
                new RequestContract.ResultCallback<BaseBean>() {

            @Override public void onFailed(BaseBean entity) {
                // If the refresh layout is already gone when the reply arrives, the callback
                // returns without touching any view.
                if (swipeRefreshLayout == null) {return;}
                swipeRefreshLayout.setRefreshing(false);
                // loadMoreFail is called on every failure, whether the request was a refresh or a
                // load-more.
                adapter.loadMoreFail();
                AppUtils2.getInstance().showResultToast(entity);
            }

            @Override public void onSuccessful(BaseBean entity) {
                if (swipeRefreshLayout == null) {return;}
                swipeRefreshLayout.setRefreshing(false);
                showIncome(entity.list);
            }
        });
    }

    private void showIncome(List<MallIncomeInfoBean> list) {
        // The page-counting rule lives in setPageData: its result replaces pageNum, and the string
        // is the message shown when there are no rows.
        pageNum = AppUtils2.getInstance().setPageData(activity, adapter, list, pageNum, "还没有入账收入哦~");
    }

}
