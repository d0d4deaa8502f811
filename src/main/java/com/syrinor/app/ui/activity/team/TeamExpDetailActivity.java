/*
 * Shows a paged list of one team's growth entries. initView reads the team id from the launching
 * intent and builds the adapter. loadData then requests page 1, and the adapter's load-more
 * callback asks for later pages through the same method. Each non-empty reply either replaces the
 * list (first page) or appends to it, and the shared page counter mIndex decides which.
 */
package com.syrinor.app.ui.activity.team;

import android.content.Intent;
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
import com.syrinor.app.entity.ExpDetailBean;
import com.syrinor.app.presenter.FishingApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;

public class TeamExpDetailActivity extends MVPbaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.simple_recycle)
    RecyclerView mSimpleRecycle;
    private BaseQuickAdapter<ExpDetailBean, BaseViewHolder> adapter;

    private void initRecycler() {
        mSimpleRecycle.setLayoutManager(new LinearLayoutManager(this));
        mSimpleRecycle.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        adapter = new BaseQuickAdapter<ExpDetailBean, BaseViewHolder>(R.layout.item_exp_detail) {

            @Override
            protected void convert(BaseViewHolder helper, ExpDetailBean item) {
                helper.setText(R.id.tv_exp_detail, item.getRemark())
                        .setText(R.id.tv_time, item.getAdd_time());
                TextView expTv = helper.getView(R.id.tv_exp_value);
                // Positive points get a leading plus sign, so 5 shows "+5"; negatives already
                // carry their minus, so -3 stays "-3", and 0 stays "0".
                String point = String.valueOf(item.getPoint());
                point = item.getPoint() > 0 ? "+" + point : point;
                expTv.setText(point);
            }
        };
        mSimpleRecycle.addItemDecoration(new MyDividerItemDecoration(this, DividerItemDecoration.VERTICAL,
                R.drawable.shape_split_line_gray));
        mSimpleRecycle.setAdapter(adapter);
        // Scrolling near the end asks for the next page; passing true keeps mIndex instead of
        // resetting it to 1.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(true);
            }
        }, mSimpleRecycle);

    }

    private int teamId;

    private void initIntent() {
        Intent intent = getIntent();
        // Falls back to 0 when the extra is absent; the id is sent unchanged with every page
        // request.
        teamId = intent.getIntExtra("team_id", 0);
    }

    @Override
    protected BasePresenter createPresenter() {
        presenter = new FishingApi(this);
        return null;
    }

    @Override
    protected void initView() {
        mTitle.setText("战队成长明细");
        initIntent();
        initRecycler();
    }

    @Override
    protected void loadData() {
        loadData(false);
    }

    /**
     * @param isLoadMore 是否是加载跟多数据, 默认不是加载更多
     */
    public void loadData(boolean isLoadMore) {
        // A fresh load restarts paging at page 1; load-more keeps the page reached by earlier
        // successes.
        if (!isLoadMore) {
            mIndex = 1;
        }
        presenter.fetchExpDetail(teamId, isLoadMore ? mIndex : 1, new RequestContract.ResultCallback<BaseBean<ExpDetailBean>>() {
            @Override
            public void onSuccessful(BaseBean<ExpDetailBean> data) {
                // A null or empty reply is treated as the last page: the footer shows its end
                // state and mIndex does not advance.
                if (data == null || data.list.size() == 0) {
                    adapter.loadMoreEnd();
                    return;
                }
                // mIndex is compared, then incremented. Page 1 replaces the data and later pages
                // append. Trace: a refresh sets mIndex to 1, success shows page 1 and leaves 2,
                // and the next load-more requests page 2, appends it and leaves 3.
                if (mIndex++ == 1) {
                    adapter.setNewData(data.list);
                    // If page 1 does not fill the screen, load-more is turned off so a short list
                    // fires no further requests.
                    adapter.disableLoadMoreIfNotFullPage(mSimpleRecycle);
                } else {
                    adapter.addData(data.list);
                }
                adapter.loadMoreComplete();
            }

            @Override
            public void onFailed(BaseBean<ExpDetailBean> data) {
                AppUtils2.getInstance();
                AppUtils2.showErrorToast(data);
                // mIndex is left unchanged, so a retry asks for the same page again.
                adapter.loadMoreFail();
            }
        });
    }

    private FishingApi presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_recycler;
    }


}
