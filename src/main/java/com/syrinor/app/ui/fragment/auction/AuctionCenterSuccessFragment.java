/*
 * Shows the finished-auction list with paging. loadList asks InfoPresenter.loadInfoC for a page,
 * and showList passes the rows to AppUtils2.setPageData, whose return value becomes the page the
 * next request uses. A full reload from loadData starts again at page 1 with the spinner showing.
 * The adapter's load-more callback calls loadList(true) to ask for the stored page. Row clicks
 * open the detail screen for the row's issue id.
 */
package com.syrinor.app.ui.fragment.auction;

import android.content.Intent;
import android.util.ArrayMap;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.auction.AuctionListBean;
import com.syrinor.app.presenter.InfoPresenter;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.activity.auction.AuctionDetailActivity;
import com.syrinor.app.ui.adapter.auction.AuctionSuccessedAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;
import java.util.Map;

/**=======================================================
 * 拍卖成功 fragment
========================================================*/
public class AuctionCenterSuccessFragment extends MVPBaseFragment{

    private AuctionSuccessedAdapter adapter;

    private int page;
    private boolean firstLoad = true;
    private InfoPresenter infoPresenter;
    private Map<Integer,AuctionListBean> entityCache = new ArrayMap<>();
    @BindView(R.id.recycle_list)
    RecyclerView mRVList;
    @BindView(R.id.iv_totop)
    ImageView mIvTotop;

    private void setupRecyclerView() {
        mRVList.setLayoutManager(new LinearLayoutManager(activity));
        mRVList.addItemDecoration(new MyDividerItemDecoration(activity,LinearLayoutManager.VERTICAL,
                R.drawable.shape_split_line));

        adapter = new AuctionSuccessedAdapter(R.layout.item_auction_success_list);
        mRVList.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // this.adapter is used because the lambda's adapter parameter shadows the field.
            AuctionListBean entity = this.adapter.getData().get(position);
            int id = entity.getIssue_id();
            openDetail(id);
        });

        // The adapter calls this for more rows; true keeps page instead of resetting it to 1.
        adapter.setOnLoadMoreListener(() -> loadList(true), mRVList);

    }



    @Override
    protected int getLayoutId() {
        return R.layout.item_refresh_recycler_match;
    }

    @Override
    protected void loadData() {
        loadList(false);
    }

    @Override
    protected void initView() {
        setupRecyclerView();
    }

    @Override
    protected BasePresenter createPresenter() {
        // The InfoPresenter is kept in its own field and null is returned as the base presenter;
        // every request here goes through infoPresenter.
        infoPresenter = new InfoPresenter((BaseActivity) getActivity());
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void loadList(boolean loadmore) {
        // Only a full reload shows the spinner and resets page to 1; a load-more sends the page
        // last returned by setPageData.
        if(!loadmore)swipeRefreshLayout.setRefreshing(true);
        if(!loadmore)page=1;
        infoPresenter.loadInfoC(loadmore?page:1, new RequestContract.ResultCallback<BaseEntity<AuctionListBean>>() {
            @Override
            public void onFailed(BaseEntity<AuctionListBean> entity) {
                // On failure the spinner stops, a pending load-more is marked failed on the
                // adapter, and the error entity is shown as a toast.
                swipeRefreshLayout.setRefreshing(false);
                if(loadmore)adapter.loadMoreFail();
                AppUtils2.getInstance().showResultToast(entity);
            }

            @Override
            public void onSuccessful(BaseEntity<AuctionListBean> entity) {
                swipeRefreshLayout.setRefreshing(false);
                showList(entity.list);
            }
        });
    }

    private void showList(List<AuctionListBean> list) {
        // page is overwritten with what setPageData returns for this list and the current page, so
        // the next load-more depends on that result.
        page = AppUtils2.getInstance().setPageData(activity,adapter,list,page,"还没有捡漏商品哦~");
    }


    private void openDetail(int id) {
        Intent intent = new Intent(activity,AuctionDetailActivity.class);
        // The issue id is sent under the EXTRA_ID key.
        intent.putExtra(AppConstants.EXTRA_ID,id);
        startActivity(intent);
        smoothEntry();
    }

}
