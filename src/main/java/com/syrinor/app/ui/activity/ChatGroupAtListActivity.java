/*
 * Shows a team's members in a paged, pull-to-refresh list and returns the member the user taps to
 * the calling screen. initView reads the team and current-user ids from the intent and builds the
 * adapter. loadData then fetches page one through fishingApi, and the adapter's load-more listener
 * fetches the later pages. Each response goes through showData, which stores the next page index
 * in the inherited mIndex. Tapping any member other than the current user ends the activity with
 * result code 2 and that member in the "angel_class" extra.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.FisherInfoBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.FishingApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.widget.MyDividerItemDecoration;
import com.hyphenate.easeui.widget.EaseImageView;

import java.io.Serializable;
import java.util.List;

public class ChatGroupAtListActivity extends MVPbaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.simple_recycle)
    RecyclerView mSimpleRecycle;
    private FishingApi fishingApi;
    /**
     * Team id sent with each page request; it is 0 when the intent has no "team_id" extra.
     */
    private int teamId;
    /**
     * Compared with each tapped member's userid so the current user cannot pick themselves; it is
     * 0 when "userId" is absent.
     */
    private int currentUserId;

    private void initIntent() {
        teamId = getIntent().getIntExtra("team_id", 0);
        currentUserId = getIntent().getIntExtra("userId", 0);
    }

    private BaseQuickAdapter<FisherInfoBean, BaseViewHolder> mAdapter;

    private void showData(List<FisherInfoBean> list) {
        // setPageData receives the current page index and returns the one to use next, so mIndex
        // holds the right page before any later load-more request reads it.
        mIndex = AppUtils2.getInstance().setPageData(activity, mAdapter, list, mIndex, "");
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("成员列表");
    }

    @Override
    protected void initView() {
        // The extras are read before the list is built, so teamId and currentUserId are set by the
        // time a request or click needs them.
        initIntent();
        initMemberList();
    }

    @Override
    protected void loadData() {
        loadMembers(false);
    }

    private void initMemberList() {
        mSimpleRecycle.setLayoutManager(new LinearLayoutManager(activity));//给RecyclerView设置布局管理器
        //添加分割线
        mSimpleRecycle.addItemDecoration(new MyDividerItemDecoration(activity, LinearLayoutManager.VERTICAL,
                R.drawable.shape_split_line));
        mAdapter = new BaseQuickAdapter<FisherInfoBean, BaseViewHolder>(R.layout.item_team_member_list) {
            @Override
            protected void convert(BaseViewHolder helper, FisherInfoBean item) {
                int position = helper.getLayoutPosition();
                TextView mName = helper.getView(R.id.tv_name);
                EaseImageView mHeader = helper.getView(R.id.eiv_head);
                SuperTextView mLevel = helper.getView(R.id.stv_level);
                SuperTextView mHonor = helper.getView(R.id.stv_fish_honor);
                TextView mGrade = helper.getView(R.id.tv_team_grade);
                SuperTextView mSetManager = helper.getView(R.id.stv_set_manager);
                SuperTextView mRemove = helper.getView(R.id.stv_remove);
                TextView stvRealName = helper.getView(R.id.stv_rel_name);
                mName.setText(item.getNickname());
                Glide.with(mContext).load(item.getHeadimg()).override(150, 150).into(mHeader);
                mLevel.setText("Lv" + item.getLevel());
                mHonor.setText(item.getHonor());
                // The real-name badge shows only when real_cer is exactly 1; any other value hides
                // it.
                stvRealName.setVisibility(item.getReal_cer() == 1 ? View.VISIBLE : View.GONE);
                int infotype = item.getInfotype();
                // Rows are recycled, so both action buttons are hidden on every bind instead of
                // relying on the layout default.
                mRemove.setVisibility(View.GONE);
                mSetManager.setVisibility(View.GONE);
                if (infotype == 0) {
                    // INVISIBLE rather than GONE keeps the space of the grade label in rows whose
                    // infotype is 0.
                    mGrade.setVisibility(View.INVISIBLE);
                } else {
                    mGrade.setVisibility(View.VISIBLE);
                    if (infotype == 1) {
                        mGrade.setText(item.getUserlevelname());
                    } else {
                        mGrade.setText(item.getUserlevelname());
                    }
                }
            }
        };
        mSimpleRecycle.setAdapter(mAdapter);

        // Passing the RecyclerView lets the adapter fire this as the user scrolls. Each call loads
        // the page stored in mIndex.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMembers(true);
            }
        }, mSimpleRecycle);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Choosing yourself only shows a toast and leaves the screen open.
                if (currentUserId == mAdapter.getData().get(position).getUserid()) {
                    ToastUtils.showShort("不能艾特自己哦~");
                    return;
                }
                Intent intent = new Intent();
                // The tapped FisherInfoBean is cast to Serializable so the caller can read it back
                // from the "angel_class" extra along with result code 2.
                intent.putExtra("angel_class", (Serializable) mAdapter.getData().get(position));
                ChatGroupAtListActivity.this.setResult(2, intent);
                ChatGroupAtListActivity.this.finish(true);
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // No BasePresenter is returned. loadMembers calls fishingApi, so it must exist before any
        // load starts.
        fishingApi = new FishingApi(this);
        return null;
    }

    private void loadMembers(boolean isMore) {
        // A refresh shows the spinner and restarts paging at 1, while a load-more requests the
        // page in mIndex. For example, after page 1 arrives, showData stores the returned index,
        // and the next load-more sends that value.
        if (!isMore) swipeRefreshLayout.setRefreshing(true);
        if (!isMore) mIndex = 1;
        fishingApi.fetchFisherRanking(teamId, isMore ? mIndex : 1, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean result) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                // Only load-more failures are reported to the adapter, so it can leave its loading
                // state. A failed refresh just stops the spinner and keeps the current rows.
                if (isMore) mAdapter.loadMoreFail();
            }

            @Override
            public void onSuccessful(BaseBean result) {
                // The spinner is stopped on both outcomes, whichever kind of load started it, and
                // only when it is showing.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                showData(result.list);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain the title and simple_recycle views, because the view binding
        // requires both.
        return R.layout.activity_title_refresh_recycle;
    }
}
