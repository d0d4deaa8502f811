/*
 * Shows a paged list of point records and loads the next page when the adapter's load-more fires.
 * The inherited mIndex holds the page number to request next. A fresh load resets it to 1, and
 * each non-empty page advances it. The first page replaces the list and later pages are appended,
 * while a null or empty page ends load-more.
 */
package com.syrinor.app.ui.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.PointRecordPage;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.DetailRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;

public class ExpDetailActivity extends MVPbaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.simple_recycle)
    RecyclerView mSimpleRecycle;
    private DetailRequest detailRequest;
    private BaseQuickAdapter<PointRecordPage.PointRecord, BaseViewHolder> adapter;

    private void initRecycler() {
        mSimpleRecycle.setLayoutManager(new LinearLayoutManager(this));
        mSimpleRecycle.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        adapter = new BaseQuickAdapter<PointRecordPage.PointRecord, BaseViewHolder>(R.layout.item_exp_detail) {

            @Override
            protected void convert(BaseViewHolder helper, PointRecordPage.PointRecord item) {
                helper.setText(R.id.tv_exp_detail, item.getRemark())
                        .setText(R.id.tv_time, item.getAdd_time());
                TextView textView = helper.getView(R.id.tv_exp_value);
                String exp_detail = String.valueOf(item.getPoint());
                // Positive points get a leading plus, for example 20 becomes "+20". Negative
                // values already carry their minus from String.valueOf, and zero shows as "0".
                textView.setText(item.getPoint() > 0 ? "+" + exp_detail : exp_detail);
            }
        };
        mSimpleRecycle.addItemDecoration(new MyDividerItemDecoration(this, DividerItemDecoration.VERTICAL, R.drawable.shape_split_line_gray));
        mSimpleRecycle.setAdapter(adapter);
        // Load-more requests the current mIndex without resetting it, so it continues from the
        // last page received.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(true);
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        detailRequest = new DetailRequest(this);
        return null;
    }

    @Override
    protected void initView() {
        mTitle.setText("");
        initRecycler();
    }

    @Override
    protected void loadData() {
        loadData(false);
    }

    public void loadData(boolean isLoadMore) {
        // On a fresh load the assignment resets mIndex to 1 and passes that; on load-more the
        // current value is passed unchanged.
        detailRequest.loadDetailById(isLoadMore?mIndex:(mIndex=1), new RequestContract.ResultCallback<BaseBean<PointRecordPage.PointRecord>>() {
            @Override
            public void onSuccessful(BaseBean<PointRecordPage.PointRecord> data) {
                // A null or empty page ends load-more; on a fresh load this leaves whatever list
                // is already shown in place.
                if (null==data||data.list.size()==0) {
                    adapter.loadMoreEnd();
                }else{
                    // The post-increment compares the old value with 1 and then advances. For
                    // example, page 1 replaces the data and mIndex becomes 2, so the next
                    // load-more asks for page 2.
                    if (mIndex++==1){
                        adapter.setNewData(data.list);
                        // Load-more is switched off when the first page does not fill the screen,
                        // so a short list never asks for more.
                        adapter.disableLoadMoreIfNotFullPage(mSimpleRecycle);
                    }else{
                        adapter.addData(data.list);
                    }
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onFailed(BaseBean<PointRecordPage.PointRecord> data) {
                // Only a failed load-more marks the footer as failed. A fresh load shows just the
                // toast, and mIndex is left unchanged, so a retry asks for the same page.
                if (isLoadMore) adapter.loadMoreFail();
                AppUtils2.getInstance().showErrorToast(data);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_recycler;
    }
}
