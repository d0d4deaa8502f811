/*
 * Shows a paged list of savings records and lets the user open a goods page from any row. Each
 * load goes through mallRequest.loadSpecialOffers. A refresh resets the inherited page index
 * mIndex to 1, while a load-more sends the current mIndex. Results pass through showData, where
 * AppUtils2.setPageData fills the adapter and returns the index the next load-more will request. A
 * scroll listener shows the back-to-top icon once the list is scrolled well down.
 */
package com.syrinor.app.ui.activity.mall;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.mall.MallIncomeInfoBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.MallRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.adapter.mall.FishmallSaveDetailAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

//鱼商城节省明细
public class FishmallSaveDetailActivity extends MVPbaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.simple_recycle)
    RecyclerView mRVList;
    @BindView(R.id.iv_totop)
    ImageView mIvTotop;

    private LinearLayoutManager layoutManager;
    private FishmallSaveDetailAdapter adapter;
    private MallRequest mallRequest;

    @Override
    protected BasePresenter createPresenter() {
        // The request helper is built here, when the base class asks for a presenter; no presenter
        // is returned, so all loading goes through mallRequest.
        mallRequest = new MallRequest(this);
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_refresh_recycle;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("节省明细");
    }

    @Override
    protected void initView() {
        initRecycler();
    }

    @Override
    protected void loadData() {
        // The first load counts as a refresh, so it starts from page 1 and shows the refresh
        // spinner.
        loadData(false);
    }

    private void showData(List<MallIncomeInfoBean> list) {
        // The return value of setPageData replaces mIndex, so it decides which page the next
        // load-more asks for; the string is the text shown when there is nothing to list.
        mIndex = AppUtils2.getInstance().setPageData(activity, adapter, list, mIndex, "还没有节省明细哦~");
    }

    private void initRecycler() {
        layoutManager = new LinearLayoutManager(this);
        mRVList.setLayoutManager(layoutManager);
        mRVList.addItemDecoration(new MyDividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.shape_split_line_10dp));

        adapter = new FishmallSaveDetailAdapter(R.layout.item_mall_save_list);
        mRVList.setAdapter(adapter);

        mRVList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The icon appears only when the first fully visible row is at position 11 or
                // later; at position 10, or with no fully visible row (which reports -1), it is
                // hidden. INVISIBLE keeps the icon's layout space.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() > 10) {
                    mIvTotop.setVisibility(View.VISIBLE);
                } else {
                    mIvTotop.setVisibility(View.INVISIBLE);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer adapter field is named explicitly because the callback's own adapter
                // parameter hides it.
                MallIncomeInfoBean bean = FishmallSaveDetailActivity.this.adapter.getData().get(position);
                int id = bean.getGoods_id();
                Intent intent = new Intent(activity, FishmallDetailActivity.class);
                // The goods id of the tapped record is passed to the detail page under the key
                // "shopid".
                intent.putExtra("shopid", id);
                startActivity(intent);
                smoothEntry();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(true);
            }
        }, mRVList);
    }

    private void loadData(boolean isLoadMore) {
        // The spinner is shown for a refresh only; a load-more relies on the adapter's own footer.
        swipeRefreshLayout.setRefreshing(!isLoadMore);
        // For a refresh, mIndex is set to 1 before the request is sent. For example, with mIndex
        // at 3, a refresh requests page 1, while a load-more requests page 3.
        mallRequest.loadSpecialOffers(isLoadMore ? mIndex : (mIndex = 1), new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean response) {
                // When the refresh layout is null, the callback returns before any view or adapter
                // is touched.
                if (swipeRefreshLayout == null) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                if (isLoadMore) {
                    // Only a failed load-more puts the adapter's footer into its failed state; a
                    // failed refresh leaves the current list as it is.
                    adapter.loadMoreFail();
                }
                AppUtils2.getInstance().showResultToast(response);
            }

            @Override
            public void onSuccessful(BaseBean response) {
                if (swipeRefreshLayout == null) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                // Refresh and load-more results both go to showData, and mIndex still holds the
                // page that was just requested.
                showData(response.list);
            }
        });
    }

}
