/*
 * Shows one category of mall goods in a two-column staggered list that loads page by page from the
 * server and opens a goods detail screen on tap. initView reads the tab and category ids, sets up
 * the back-to-top button and builds the list. loadData() then asks mallRequest for page 1, and the
 * adapter's load-more callback asks for later pages. Each successful response goes through
 * showList, where AppUtils2.setPageData fills the adapter and returns the page number stored for
 * the next request. mallRequest is only created in createPresenter, so that call must come before
 * any load.
 */
package com.syrinor.app.ui.fragment.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.award.GoodsCategory;
import com.syrinor.app.entity.mall.GoodsItem;
import com.syrinor.app.presenter.MallRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.activity.mall.FishmallDetailActivity;
import com.syrinor.app.ui.adapter.mall.VoucherExchangeAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MarginItemDecoration;

import java.util.List;

public class MallVoucherTabClassifyFragment extends MVPBaseFragment {


    /**
     * Both views are assigned by the matching binding class, using ids from the layout returned by
     * getLayoutId.
     */
    @BindView(R.id.recycle_list)
    RecyclerView                 mRVList;
    @BindView(R.id.iv_totop)
    ImageView                    mIvToTop;
    private MallRequest          mallRequest;
    private VoucherExchangeAdapter adapter;
    /**
     * Category and tab ids sent with every goods request, read from the "cid" and "tid" arguments.
     */
    private int classifyId;
    /**
     * Page number for the next load-more request: set to 1 on refresh, then replaced by whatever
     * setPageData returns.
     */
    private int page;
    private int tabId;

    /*
     * 获取传递过来的参数
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        // With no arguments bundle, or a missing key, the ids keep the value 0.
        if (arguments != null) {
            classifyId = arguments.getInt("cid", 0);
            tabId = arguments.getInt("tid", 0);
        }
    }

    private void setupScrollAndTopButton() {
        mRVList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //回到顶部按钮显示
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof StaggeredGridLayoutManager) {
                    // Only the first column's first fully visible position is checked; when no
                    // item in that column is fully visible the manager reports -1, which hides the
                    // button.
                    int firstCompletelyVisibleItemPosition = ((StaggeredGridLayoutManager) manager).findFirstCompletelyVisibleItemPositions(null)[0];
                    // Example: position 11 shows the button, while position 10 or anything lower
                    // hides it.
                    if (firstCompletelyVisibleItemPosition > 10) {
                        mIvToTop.setVisibility(View.VISIBLE);
                    } else {
                        mIvToTop.setVisibility(View.GONE);
                    }
                }
            }
        });
        //设置回到顶部按钮的底部边距
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mIvToTop.getLayoutParams();
        // 30dp converted to pixels for this screen, for example 90px at density 3.
        int bottomMargin = SizeUtils.dp2px(30);
        layoutParams.bottomMargin = bottomMargin;
        mIvToTop.setLayoutParams(layoutParams);
        //置顶
        mIvToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps straight to the first item without animation.
                mRVList.scrollToPosition(0);
            }
        });
    }

    @Override
    protected void loadData() {
        loadData(false);
    }

    @Override
    protected void initView() {
        readArguments();
        setupScrollAndTopButton();
        setupRecyclerView();
    }

    @Override
    protected BasePresenter createPresenter() {
        // Creates the request helper here and returns null, so no presenter is supplied. The cast
        // requires the host activity to be a BaseActivity.
        mallRequest = new MallRequest((BaseActivity) getActivity());
        return null;
    }

    /**
     * 创建RecycleView瀑布流
     */
    protected void setupRecyclerView() {
        //自定义布局
        mRVList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new VoucherExchangeAdapter(R.layout.item_mall_voucher_exchange_list );
        // 6dp in pixels, for example 18px at density 3, used for all four margins of each item.
        int space = SizeUtils.dp2px(6);
        MarginItemDecoration decoration = new MarginItemDecoration(space, space, space, space);

        //自定义装饰器,设置item之间的距离
        mRVList.addItemDecoration(decoration);
        mRVList.setVerticalScrollBarEnabled(false);
        //设置适配器
        mRVList.setAdapter(adapter);

        //条目点击
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openDetail(position);
            }
        });
        //加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(true);
            }
        }, mRVList); //与recycleView关联

    }

    private void loadData(boolean isLoadMore) {
        // A refresh restarts paging at 1; a load-more keeps the page value left by the last
        // showList.
        if (!isLoadMore) {
            page = 1;
        }
        // Every request carries tabId and classifyId. The page argument is 1 for a refresh and the
        // stored page for a load-more.
        mallRequest.loadGoodsPageByCategory(tabId, classifyId, isLoadMore ? page : 1, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean result) {
                // A failure stops the refresh spinner and marks a load-more failed; the list is
                // left as it was and no message is shown.
                if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
                adapter.loadMoreFail();
            }

            @Override
            public void onSuccessful(BaseBean result) {
                if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
                // The response list is passed on unchanged; how its contents, including an empty
                // list, are handled is left to setPageData.
                List<GoodsItem> data = result.list;
                showList(data);
            }
        });
    }

    public void showList(List<GoodsItem> data) {
        // setPageData receives the current page and the empty-list text, and its return value
        // becomes the page for the next load-more.
        page = AppUtils2.getInstance().setPageData(activity, adapter, data, page, "还没有商品哦");
    }


    private void openDetail(int position) {
        // Reads from the adapter's current data, so the position must be one the adapter still
        // holds.
        Object object = adapter.getData().get(position);
        // A click does nothing unless the item at that position is a GoodsItem.
        if (object instanceof GoodsItem) {
            GoodsItem item = (GoodsItem) object;
            Intent intent = new Intent(activity, FishmallDetailActivity.class);
            // The detail screen receives the goods id under the "shopid" key.
            intent.putExtra("shopid", item.getGoods_id());
            startActivity(intent);
            smoothEntry();
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain recycle_list and iv_totop, because the binding class requires
        // both.
        return R.layout.item_refresh_recycler_match;
    }
}
