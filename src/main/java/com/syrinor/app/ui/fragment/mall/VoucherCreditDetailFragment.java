/*
 * Shows a paged list of credit entries for one voucher category, chosen by the "position"
 * argument, and opens the order detail screen on tap. initView reads that argument and builds the
 * list. loadData() requests page 1 through voucherRequest, and the adapter's load-more callback
 * requests later pages. Results go through showList, where AppUtils2.setPageData fills the adapter
 * and returns the page stored for the next request. voucherRequest is only created in
 * createPresenter, so that call must come before any load.
 */
package com.syrinor.app.ui.fragment.mall;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.mall.OrderGoods;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.VoucherRequest;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.activity.mall.MallOrderDetailActivity;
import com.syrinor.app.ui.adapter.mall.VoucherCreditDetailAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

public class VoucherCreditDetailFragment extends MVPBaseFragment {

    @BindView(R.id.recycle_list)
    RecyclerView                     mRVList;
    @BindView(R.id.iv_totop)
    ImageView                        mIvTotop;
    private VoucherRequest           voucherRequest;
    /**
     * Category index sent with each request, equal to the supplied argument plus one.
     */
    private int                      position;
    private VoucherCreditDetailAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Page number for the next load-more request, set to 1 on refresh.
     */
    private int page;


    /*
     * 获取传递过来的参数
     */
    private void readArguments() {
        // Arguments must have been set on this fragment, or getArguments() returns null and this
        // line throws. Example: a "position" of 0, or a missing key, gives 1 after the increment.
        position = getArguments().getInt("position", 0);
        position++; //需要加1
    }

    /**
     * 创建RecycleView
     */
    private void setupRecyclerView() {
        //自定义布局
        layoutManager = new LinearLayoutManager(activity);
        mRVList.setLayoutManager(layoutManager);
        adapter = new VoucherCreditDetailAdapter(R.layout.item_voucher_credit_list);
        //设置间隔
        mRVList.addItemDecoration(new MyDividerItemDecoration(context, LinearLayout.VERTICAL, R.drawable.shape_split_line_gray));
        //点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //详情界面
                OrderGoods data = VoucherCreditDetailFragment.this.adapter.getData().get(position);
                String orderId = data.getOrder_id();
                Intent intent = new Intent(activity, MallOrderDetailActivity.class);
                // The order detail screen receives the order id under the "ORDER_ID" key.
                intent.putExtra("ORDER_ID", orderId);
                startActivity(intent);
                smoothEntry();
            }
        });
        mRVList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                // The button shows from index 21 onward. INVISIBLE keeps the button's space in the
                // layout while it is hidden.
                if (firstCompletelyVisibleItemPosition > 20) {
                    mIvTotop.setVisibility(View.VISIBLE);
                } else {
                    mIvTotop.setVisibility(View.INVISIBLE);
                }
            }
        });
        //加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(true);
            }
        }, mRVList); //与recycleView关联
        mRVList.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        loadData(false);
    }

    @Override
    protected void initView() {
        readArguments();
        setupRecyclerView();
    }

    @Override
    protected BasePresenter createPresenter() {
        voucherRequest = new VoucherRequest((BaseActivity) getActivity());
        return null;
    }


    /**
     * 获取入账明细
     */
    private void loadData(boolean isLoadMore) {
        // Shows the refresh spinner for a refresh and turns it off for a load-more;
        // swipeRefreshLayout must be non-null at this point.
        swipeRefreshLayout.setRefreshing(!isLoadMore);
        if (!isLoadMore) {
            page = 1;
        }
        // position carries the incremented category index. The page argument is 1 on refresh and
        // the stored page on load-more.
        voucherRequest.loadVoucherPage(position, isLoadMore ? page : 1, new RequestContract.ResultCallback<BaseBean<OrderGoods>>() {
            @Override
            public void onFailed(BaseBean<OrderGoods> result) {
                // If swipeRefreshLayout is null the callback returns at once, so neither the
                // load-more failure mark nor the toast is applied.
                if (swipeRefreshLayout == null) return;
                swipeRefreshLayout.setRefreshing(false);
                adapter.loadMoreFail();
                AppUtils2.getInstance().showResultToast(result);
            }

            @Override
            public void onSuccessful(BaseBean<OrderGoods> result) {
                 // The same early return applies here: a result that arrives while
                 // swipeRefreshLayout is null is dropped without updating the list.
                 if (swipeRefreshLayout == null) return;
                swipeRefreshLayout.setRefreshing(false);

                List<OrderGoods> viewList = result.list;
                showList(viewList);
            }
        });
    }

    private void showList(List<OrderGoods> viewList) {
        // The return value of setPageData becomes the page used by the next load-more.
        page = AppUtils2.getInstance().setPageData(activity, adapter, viewList, page, "还没有入账明细哦~");
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain recycle_list and iv_totop, which the binding class requires.
        return R.layout.item_refresh_recycler_match;
    }
}
