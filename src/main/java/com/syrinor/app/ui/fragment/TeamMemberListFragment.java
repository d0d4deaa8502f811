/*
 * Shows one team's member list in one of two modes chosen by the position argument: joined members
 * (1) or pending join applications (anything else). loadData and the load-more listener pick
 * loadTeamMembers or loadJoinApplications by that mode; both reset pageIndex to 1 on refresh, stop
 * the refresh spinner and pass the list to showMembers, which stores the next page index. Row
 * buttons send requests through teamRequest whose success callbacks patch the adapter's data in
 * place instead of reloading. The adapter and its listeners read and write role, position, teamId
 * and managerName directly, so those fields are shared state.
 */
package com.syrinor.app.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.FisherInfoBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.FishingApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

public class TeamMemberListFragment extends MVPBaseFragment {
    @BindView(R.id.recycle_list) RecyclerView mSimpleRecycle;
    BaseQuickAdapter<FisherInfoBean, BaseViewHolder> adapter;
    /**
     * Request object for every network call here; it is assigned only in createPresenter.
     */
    FishingApi teamRequest;
    int teamId;
    int role;
    /**
     * Mode flag: 1 for joined members, any other value for pending applications; not the same as
     * the click positions of the same name inside listener methods.
     */
    int position;
    /**
     * Written by TeamMemberAdapter while binding rows; used to build the deputy title after a
     * successful promote.
     */
    String managerName = "";
    /**
     * 页码
     */
    private int pageIndex;

    @Override protected void initView() {
        readArguments();
        setupRecycler();
    }

    private void loadTeamMembers(boolean isLoadMore) {
        // On refresh the assignment inside the ternary resets pageIndex to 1 and sends 1; on
        // load-more the stored page is sent unchanged.
        teamRequest.fetchFisherRanking(teamId, isLoadMore ? pageIndex : (pageIndex = 1), new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean response) {
                // The spinner is cleared on both outcomes; the null check covers a reply that
                // arrives when the refresh layout is gone.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Only a load-more failure is reported to the adapter; a failed refresh does not
                // touch the rows.
                if (isLoadMore) {
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccessful(BaseBean response) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                showMembers(response.list);
            }
        });
    }

    private void readArguments() {
        // Bundle.getInt gives 0 for a missing key, so a missing position selects pending mode and
        // a missing role hides management buttons.
        teamId = getArguments().getInt("team_id"); // 战队id
        position = getArguments().getInt("position"); // 1: 已加入, 其他: 待审核
        role = getArguments().getInt("key"); // 当前我在战队里的权限
    }

    private void setupRecycler() {
        mSimpleRecycle.setLayoutManager(new LinearLayoutManager(activity));
        mSimpleRecycle.addItemDecoration(new MyDividerItemDecoration(activity, DividerItemDecoration.VERTICAL, R.drawable.shape_split_line));
        // The adapter gets this fragment so binding can read mode and role and its listeners can
        // reach teamRequest and showRejectDialog.
        adapter = new TeamMemberAdapter(this, R.layout.item_team_member_list);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final FisherInfoBean fisher = TeamMemberListFragment.this.adapter.getData().get(position);
                final int userid = fisher.getUserid();
                switch (view.getId()) {
                    // Code 3 is sent for removal; on success the row is found again by identity,
                    // since its position may shift while the request runs, and a member no longer
                    // in the list is skipped.
                    case R.id.stv_remove:
                        //移除
                        teamRequest.fetchFishingScore(teamId, userid, 3, new RequestContract.ResultCallback<BaseBean>() {
                            @Override
                            public void onFailed(BaseBean response) {
                                AppUtils2.getInstance().showResultToast(response);
                            }

                            @Override
                            public void onSuccessful(BaseBean response) {
                                int index = TeamMemberListFragment.this.adapter.getData().indexOf(fisher);
                                if (index >= 0) {
                                    TeamMemberListFragment.this.adapter.remove(index);
                                }
                            }
                        });
                        break;
                    case R.id.stv_set_manager:
                        //设为副战队长, 撤销副战队长
                        int info_type = fisher.getInfotype();
                        // Toggle: a type-1 member is sent code 2 and reverted, any other type is
                        // sent code 1 and promoted; e.g. infotype 1 sends 2, and success sets
                        // infotype 0 and an empty level name.
                        int assignedRole = 1;
                        if (info_type == assignedRole) {
                            assignedRole = 2;
                        }

                        final int finalAssignedRole = assignedRole;
                        teamRequest.fetchFishingScore(teamId, userid, assignedRole, new RequestContract.ResultCallback<BaseBean>() {
                            @Override
                            public void onFailed(BaseBean response) {
                                AppUtils2.getInstance().showResultToast(response);
                            }

                            @Override
                            public void onSuccessful(BaseBean response) {
                                if (finalAssignedRole == 1) {
                                    fisher.setInfotype(1);
                                    // The title uses managerName as it stands when the reply
                                    // arrives; e.g. "管理员" gives "副管理员".
                                    fisher.setUserlevelname("副" + managerName);
                                } else {
                                    fisher.setInfotype(0);
                                    fisher.setUserlevelname("");
                                }
                                int index = TeamMemberListFragment.this.adapter.getData().indexOf(fisher);
                                if (index >= 0) {
                                    TeamMemberListFragment.this.adapter.setData(index, fisher);
                                }
                            }
                        });
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row opens that member's detail screen with the user id as a string;
                // the cast expects the host activity to be a BaseActivity.
                String userId = String.valueOf(TeamMemberListFragment.this.adapter.getData().get(position).getUserid());
                FisherDetailActivity.showActivity((BaseActivity) activity, userId);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more follows the same mode switch as loadData and continues from the stored
                // pageIndex.
                if (TeamMemberListFragment.this.position == 1) {// 已加入
                    loadTeamMembers(true);
                } else {// 待审核
                    loadJoinApplications(true);
                }
            }
        }, mSimpleRecycle);
        mSimpleRecycle.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // The spinner is turned on before the request; both load methods turn it off on either
        // outcome.
        swipeRefreshLayout.setRefreshing(true);
        if (position == 1) {// 已加入
            loadTeamMembers(false);
        } else {// 待审核
            loadJoinApplications(false);
        }
    }

    /**
     * Builds teamRequest as a side effect and returns no presenter; every load and click handler
     * here uses teamRequest, so they need this method to have run first.
     */
    @Override protected BasePresenter createPresenter() {
        teamRequest = new FishingApi((BaseActivity) getActivity());
        return null;
    }

    @Override protected int getLayoutId() {
        return R.layout.item_refresh_recycler_match;
    }


    /**
     * Opens the reject dialog for the row at the given position; OK checks the reason and sends
     * code 2 with it, and on success the row is marked status 2 with the note and redrawn.
     */
    void showRejectDialog(final int position) {
        final MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .customView(R.layout.item_input_info, false)
                .canceledOnTouchOutside(false)
                .build();
        dialog.show();
        final View contentView=dialog.getCustomView();
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        ImageView iv_delete = contentView.findViewById(R.id.iv_delete);
        iv_delete.setVisibility(View.VISIBLE);
        Button bt_ok = contentView.findViewById(R.id.bt_ok);
        final EditText et_content = contentView.findViewById(R.id.et_content);
        et_content.setHint("请输入拒绝原因");
        tv_title.setText("拒绝原因");


        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String content = et_content.getText().toString().trim();
                // An empty reason is accepted; only a trimmed reason over 50 characters is
                // refused, and the dialog stays open.
                if (!TextUtils.isEmpty(content)&&content.length()>50){
                    ToastUtils.showShort("拒绝原因限50个字以内");
                    return;
                }
                // The row is read by position at click time, not by identity.
                final FisherInfoBean requestPacket = TeamMemberListFragment.this.adapter.getData().get(position);
                teamRequest.submitCatchRecord(teamId, requestPacket.getUserid(), 2, content, new RequestContract.ResultCallback<BaseBean>() {
                    @Override
                    public void onFailed(BaseBean response) {
                        AppUtils2.getInstance().showResultToast(response);
                    }

                    @Override
                    public void onSuccessful(BaseBean response) {
                        // The dialog closes only on success, so after a failure the user can edit
                        // the reason and retry.
                        dialog.dismiss();
                        requestPacket.setStatus(2);
                        requestPacket.setNotes(content);
                        TeamMemberListFragment.this.adapter.setData(position, requestPacket);
                    }
                });
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    dialog.dismiss();
            }
        });
    }

    private void loadJoinApplications(boolean isLoadMore) {
        // Unlike the joined list, this request takes only the page index and no team id.
        teamRequest.fetchFisherInfo(isLoadMore ? pageIndex : (pageIndex = 1), new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean response) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (isLoadMore) {
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccessful(BaseBean response) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                showMembers(response.list);
            }
        });
    }

    private void showMembers(List<FisherInfoBean> list) {
        // The empty-list text depends on mode: the pending-applications text by default, the
        // no-members text when position is 1.
        String emptyText = "暂无钓友申请加入战队哦~";
        if (position == 1) {
            emptyText = "暂无钓友加入战队哦~";
        }
        // setPageData gets the adapter, list and current page; its return replaces pageIndex,
        // which the next load-more sends.
        pageIndex = AppUtils2.getInstance().setPageData(activity, adapter, list, pageIndex, emptyText);
    }
}
