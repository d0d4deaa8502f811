/*
 * Shows a paged list of mall goods in a RecyclerView, filtered by category, type and brand values
 * taken from the fragment arguments. initView reads the arguments and builds the list. loadData
 * requests page 1, and the adapter's load-more callback requests later pages through the same
 * requestData path. Each successful response goes to AppUtils2.loadPageData, which appends the
 * rows and returns the page counter to keep. Tapping a row opens the goods detail screen, and a
 * scroll listener shows the back-to-top button once the list has moved far enough.
 */
package com.syrinor.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.mall.GoodsItem;
import com.syrinor.app.presenter.MallRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.activity.mall.FishmallDetailActivity;
import com.syrinor.app.ui.adapter.mall.MallListAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

public class MallListEasyFragment extends MVPBaseFragment {
    private MallListAdapter mAdapter;
    /**
     * Page number sent with load-more requests. A refresh resets it to 1, and each successful
     * response replaces it with the value loadPageData returns.
     */
    private int mPage;

    @BindView(R.id.recycle_list)
    RecyclerView mRVList;
    @BindView(R.id.iv_totop)
    ImageView mIvTotop;
    /**
     * mCid, mType and mBrandId are passed unchanged as filters in every goods request.
     */
    private int mCid;
    private int mType;
    private String mBrandId;
    private MallRequest mPresenter;

    @OnClick(R.id.iv_totop)
    public void onClick(){
    }
    private void initArguments(){
        Bundle argument = getArguments();
        // With no arguments the two ints stay 0 and mBrandId stays null.
        if (argument==null)return;
        mCid = argument.getInt("cid");
        mType = argument.getInt("t");
        // The brand id falls back to "0" only when the key is absent.
        mBrandId = argument.getString("brandid","0");
    }
    private void initRecyclerView() {
        mRVList.setLayoutManager(new LinearLayoutManager(activity));
        mRVList.addItemDecoration(new MyDividerItemDecoration(activity,DividerItemDecoration.VERTICAL, R.drawable.shape_split_line));
        mAdapter = new MallListAdapter(R.layout.item_mall_list);
        mRVList.setAdapter(mAdapter);
        mRVList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Returns RecyclerView.NO_POSITION (-1) when no row is fully visible, which takes
                // the else branch and hides the button.
                int first = layoutManager.findFirstCompletelyVisibleItemPosition();
                // The button appears only from position 6 on: a first fully visible row of 6 shows
                // it, and a row of 5 hides it.
                if (first>5){
                    mIvTotop.setVisibility(View.VISIBLE);
                }else {
                    mIvTotop.setVisibility(View.GONE);
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data list, so the tapped row maps to
                // its GoodsItem.
                GoodsItem item = mAdapter.getData().get(position);
                Intent intent = new Intent(activity,FishmallDetailActivity.class);
                // The detail screen receives the goods id under the extra key "shopid".
                intent.putExtra("shopid",item.getGoods_id());
                startActivity(intent);
                smoothEntry();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more passes true, so the current mPage is sent instead of being reset.
                requestData(true);
            }
        },mRVList);
    }

    @Override
    protected void loadData() {
        requestData(false);
    }

    @Override
    protected void initView() {
        initArguments();
        initRecyclerView();
    }

    @Override
    protected BasePresenter createPresenter() {
        // requestData calls through mPresenter, so it depends on this assignment.
        mPresenter = new MallRequest((BaseActivity) getActivity());
        return null;
    }

    private void requestData(final boolean isLoadMore) {
        // The ternary sets mPage to 1 before sending it on a refresh. A load-more sends the stored
        // value unchanged.
        mPresenter.loadGoodsList(mType,mCid,mBrandId,"", isLoadMore?mPage:(mPage=1), new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean bean) {
                if (swipeRefreshLayout!=null){
                    swipeRefreshLayout.setRefreshing(false);
                }
                // A failed refresh only stops the spinner. A failed load-more also tells the
                // adapter, so the load-more footer shows its failure state.
                if (isLoadMore){
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccessful(BaseBean bean) {
                if (swipeRefreshLayout!=null){
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Successful responses from both refresh and load-more take this same append path.
                appendData(bean.list);
            }
        });
    }

    private void appendData(List<GoodsItem> list) {
        // The returned value becomes mPage, so the next load-more asks for the page loadPageData
        // reports.
        mPage = AppUtils2.getInstance().loadPageData(activity,mAdapter,list,mPage,"");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_refresh_recycler_match;
    }
}
