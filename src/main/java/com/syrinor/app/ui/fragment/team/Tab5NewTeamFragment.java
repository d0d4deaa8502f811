/*
 * Shows two team lists on one screen: the outer RecyclerView holds teams loaded page by page
 * through loadJoinedTeams into attendAdapter, and a header view above it holds a second list in
 * joinAdapter, filled by loadFollowTeams from page 1 only. loadData reads a region code from
 * shared preferences into keyword and starts both requests, or, without an auth key, just shows
 * the two empty prompts. The prompts are clickable text that open team creation or the team
 * ranking screen for a result, and onActivityResult with result code 3 then reloads one list or
 * both. A sequence counter lets only the latest paged request update attendAdapter.
 */
package com.syrinor.app.ui.fragment.team;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.FishTeamListBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.FishingApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.team.TeamCreatActivity;
import com.syrinor.app.ui.activity.team.TeamDetailActivity;
import com.syrinor.app.ui.activity.team.TeamRankListActivity;
import com.syrinor.app.ui.adapter.team.FishTeamListAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

public class Tab5NewTeamFragment extends MVPBaseFragment {
    /**
     * Request codes passed to startActivityForResult and checked in onActivityResult; the no-join
     * prompt sends code 3 instead, which matches neither and so leads to a full reload.
     */
    public static final int REQUEST_CREATE_TEAM=0x10;
    public static final int REQUEST_FOLLOW_TEAM=0X11;
    @BindView(R.id.recycler_list)
    RecyclerView mRVAttendTeam;
    /**
     * Both are looked up in the header view by initJoinHeader rather than bound from the fragment
     * layout.
     */
    TextView tvCreateTeam;
    RecyclerView joinTeamList;
    private FishTeamListAdapter attendAdapter;
    private FishTeamListAdapter joinAdapter;
    private FishingApi fishingApi;
    /**
     * Next page for attendAdapter; a fresh loadJoinedTeams sets it to 1, and showAttendTeams
     * raises it after each non-empty page.
     */
    private int page;
    /**
     * Raised by every loadJoinedTeams call; a callback whose captured value no longer matches
     * belongs to an older request.
     */
    private int attendRequestSeq;
      /**
       * Region code sent with both list requests; it stays empty until loadData finds a stored
       * code longer than four characters.
       */
      private String keyword="";
    public static Tab5NewTeamFragment newInstance() {
        return new Tab5NewTeamFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab5_new_team;
    }


    @Override
    protected void initView() {
      // Builds the outer list, which also creates the header and its joined list, so both adapters
      // exist once this returns.
      initAttendList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 3 triggers a reload. Creating a team reloads only the header list,
        // following reloads only the paged list, and request code 3 from the join prompt reloads
        // both.
        if (resultCode==3){
            if (requestCode==REQUEST_CREATE_TEAM){//创建战队成功
                loadFollowTeams();
            }else if (requestCode==REQUEST_FOLLOW_TEAM){//关注战队成功
                loadJoinedTeams(false);
            }else {//其他原因导致界面更新
                loadData();
            }

        }
    }


    private void loadJoinedTeams(boolean loadMore) {
        // The spinner is shown only for a fresh load, not for a load-more.
        swipeRefreshLayout.setRefreshing(!loadMore);
        final int seq=++attendRequestSeq;
        // A fresh load assigns 1 to page before sending; list selector 1 here feeds attendAdapter,
        // while loadFollowTeams passes 2.
        fishingApi.submitFishingRecord(1,keyword,"",loadMore?page:(page=1), new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean fishingRecordBeanBaseBean) {
                // The spinner is cleared before the staleness check, so even a superseded response
                // stops it.
                if (swipeRefreshLayout!=null) {
                    if (swipeRefreshLayout.isRefreshing()){
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
                // Example: a refresh (seq 4) started while a load-more (seq 3) is in flight makes
                // the load-more's result return here, so an old page is not appended after the new
                // first page.
                if (seq!=attendRequestSeq){
                    return;
                }
                showAttendTeams(fishingRecordBeanBaseBean.list);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                if (swipeRefreshLayout!=null) {
                    if (swipeRefreshLayout.isRefreshing()){
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
                // Only a current load-more marks the footer as failed; a failed fresh load leaves
                // the list unchanged.
                if (loadMore && seq==attendRequestSeq){
                    attendAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * 初始化加入战队项
     */
    private void initJoinHeader() {
        // Inflated without a parent and later added as attendAdapter's header, so the joined list
        // scrolls above the paged list.
        View headerView = View.inflate(activity, R.layout.item_head_tab5_new_team, null);
        joinTeamList = (RecyclerView) headerView.findViewById(R.id.recycler_join_team);
        tvCreateTeam = (TextView) headerView.findViewById(R.id.tv_create_team);
        tvCreateTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fetchDefaultSpot must succeed before the create screen opens; on failure its
                // result is shown as a toast instead.
                fishingApi.fetchDefaultSpot(new RequestContract.ResultCallback<BaseBean>(){
                    @Override
                    public void onSuccessful(BaseBean baseBean) {
                        openCreateTeam();
                    }
                    @Override
                    public void onFailed(BaseBean baseBean) {
                        AppUtils2.getInstance().showResultToast(baseBean);
                    }
                });
            }
        });
        //2.加入战队列表
        initJoinList();
        // Needs attendAdapter to exist, so this must run after it is created in initAttendList;
        // setHeaderAndEmpty keeps the header visible while the empty view is shown.
        attendAdapter.addHeaderView(headerView);
        attendAdapter.setHeaderAndEmpty(true);
    }

    private void openCreateTeam() {
        Intent intent=new Intent(activity, TeamCreatActivity.class);
        startActivityForResult(intent,REQUEST_CREATE_TEAM);
        smoothEntry();
    }

    private void initAttendList(){
        mRVAttendTeam.setLayoutManager(new LinearLayoutManager(activity));
        mRVAttendTeam.addItemDecoration(new MyDividerItemDecoration(activity, LinearLayout.VERTICAL, R.drawable.shape_split_line,true));
        attendAdapter = new FishTeamListAdapter(R.layout.item_fish_team,2);
        mRVAttendTeam.setAdapter(attendAdapter);
        //加入战队列表
        initJoinHeader();
        attendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                int team_id = attendAdapter.getData().get(i).getTeam_id();
                Intent intent = new Intent(activity, TeamDetailActivity.class);
                intent.putExtra("team_id", team_id);
                startActivity(intent);
                smoothEntry();
            }
        });
        // Only taps on the stv_label_main_team child act, passing that row's position and team id
        // to removeTeam.
        attendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (view.getId()==R.id.stv_label_main_team){
                    int team_id = attendAdapter.getData().get(i).getTeam_id();
                    removeTeam(i,team_id);
                }
            }
        });

        attendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadJoinedTeams(true);
            }
        },mRVAttendTeam);
    }

    /**
     * Relies on joinTeamList having been found in the header, so it must run only after that
     * lookup in initJoinHeader.
     */
    private void initJoinList(){
        joinTeamList.setLayoutManager(new LinearLayoutManager(activity));
        joinTeamList.addItemDecoration(new MyDividerItemDecoration(activity, LinearLayout.VERTICAL, R.drawable.shape_split_line,true));
        joinAdapter = new FishTeamListAdapter(R.layout.item_fish_team);
        joinTeamList.setAdapter(joinAdapter);
        joinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                int team_id = joinAdapter.getData().get(i).getTeam_id();
                Intent intent = new Intent(activity, TeamDetailActivity.class);
                intent.putExtra("team_id", team_id);
                startActivity(intent);
                smoothEntry();
            }
        });
        joinAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (view.getId()==R.id.stv_label_main_team){
                    int team_id = joinAdapter.getData().get(i).getTeam_id();
                    // A successful fetchNotices for the tapped team reloads the header list from
                    // page 1; a failure shows a toast.
                    fishingApi.fetchNotices(team_id, new RequestContract.ResultCallback<BaseBean>() {
                        @Override
                        public void onSuccessful(BaseBean baseBean) {
                            loadFollowTeams();
                        }
                        @Override
                        public void onFailed(BaseBean baseBean) {
                            AppUtils2.getInstance().showResultToast(baseBean);
                        }
                    });
                }
            }
        });
    }

    /**
     * 获取加入的战队列表
     */
    private void loadFollowTeams() {
        // Always requests page 1 with list selector 2; results replace the header list, and a
        // failure leaves it unchanged.
        fishingApi.submitFishingRecord(2,keyword,"",1, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean fishingRecordBeanBaseBean) {
                showJoinTeams(fishingRecordBeanBaseBean.list);
            }

            @Override
            public void onFailed(BaseBean baseBean) {

            }
        });
    }

    /**
     * 设置关注战队为空时的文本提示
     */
    private void showNoFollowEmpty(){
        // The span only reacts to taps because showEmptyView gives the text a LinkMovementMethod.
        SpannableStringBuilder stringBuilder =new SpanUtils()
                .append("您还未加关注战队，赶快")
                .append("关注")
                .setForegroundColor(getContext().getResources().getColor(R.color.theme_color))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                       Intent intent=new Intent(activity, TeamRankListActivity.class);
                        startActivityForResult(intent, REQUEST_FOLLOW_TEAM);
                        smoothEntry();
                    }
                })
                .append("看看战队吧!").create();
        int height = SizeUtils.dp2px(150);
        // The prompt is 150dp tall and becomes attendAdapter's empty view.
        showEmptyView(activity,attendAdapter,stringBuilder,height);
    }

    /**
     * 设置加入战队文本提示
     */
    private void showNoJoinEmpty(){
        SpannableStringBuilder stringBuilder =new SpanUtils()
                .append("您还未加入任何战队，您可以\n\n")
                .append("创建战队")
                .setForegroundColor(getContext().getResources().getColor(R.color.theme_color))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        fishingApi.fetchDefaultSpot(new RequestContract.ResultCallback<BaseBean>(){
                            @Override
                            public void onSuccessful(BaseBean baseBean) {
                                openCreateTeam();
                            }
                            @Override
                            public void onFailed(BaseBean baseBean) {
                                AppUtils2.getInstance().showResultToast(baseBean);
                            }
                        });
                    }
                })
                .append("\n\n或\n\n")
                .append("加入战队")
                .setForegroundColor(getContext().getResources().getColor(R.color.theme_color))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent=new Intent(activity, TeamRankListActivity.class);
                        // Uses request code 3 rather than REQUEST_FOLLOW_TEAM, so a result code of
                        // 3 sends onActivityResult to its full loadData branch.
                        startActivityForResult(intent, 3);
                        smoothEntry();
                    }
                })
                .create();
        // This prompt spans several blank-line breaks and gets 212dp; it becomes joinAdapter's
        // empty view.
        int height = SizeUtils.dp2px(212);
        showEmptyView(activity,joinAdapter,stringBuilder,height);
    }

    /**
     * 加载关注的战队列表
     * @param fishingRecordBeans
     */
    public   void showAttendTeams(List<FishTeamListBean> fishingRecordBeans) {
        // Branches on page, which a fresh request has set to 1, so page 1 replaces the data and
        // later pages append. Trace: a fresh load gets 10 rows and page becomes 2; the next
        // load-more sends 2, gets 10 rows and page becomes 3; an empty reply then ends loading.
        // The list must be non-null.
        int size=fishingRecordBeans.size();
        if (page>1){
            if (size==0){
                attendAdapter.loadMoreEnd(true);
            }else        {
                page++;
                attendAdapter.addData(fishingRecordBeans);
                attendAdapter.loadMoreComplete();
            }
        }else {
            if (size==0){
                // Clearing the data lets the empty view show; the prompt is built only while no
                // empty view is set, so repeated empty results reuse the first one.
                attendAdapter.setNewData(null);
                if (attendAdapter.getEmptyViewCount()==0) {
                    showNoFollowEmpty();
                }
            }else        {
                page++;
                attendAdapter.setNewData(fishingRecordBeans);
                // Turns load-more off when the first page does not fill the screen, so a short
                // list does not at once request page 2.
                attendAdapter.disableLoadMoreIfNotFullPage();
            }

        }
    }


    /**
     * 加载加入的战队列表
     * @param fishTeamListBeans
     */
    public void showJoinTeams(List<FishTeamListBean> fishTeamListBeans) {
        // Single page only, with no paging state; the list must be non-null.
        int size=fishTeamListBeans.size();
        if (size==0){
            joinAdapter.setNewData(null);
            if (joinAdapter.getEmptyViewCount()==0) {
                showNoJoinEmpty();
            }
        }else        {
            joinAdapter.setNewData(fishTeamListBeans);
        }
    }
    @Override
    protected void loadData() {
        // Without an auth key neither request is sent; both lists are emptied, each prompt is
        // built if none is set yet, and the spinner is stopped.
        if (AppUtils2.isAuthKeyEmpty()){
            joinAdapter.setNewData(null);
            if (joinAdapter.getEmptyViewCount()==0) {
                showNoJoinEmpty();
            }
            attendAdapter.setNewData(null);
            if (attendAdapter.getEmptyViewCount()==0) {
                showNoFollowEmpty();
            }
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // Falls back to 430104 when no code is stored; a stored code of four characters or fewer
        // leaves keyword as it was.
        String str = SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID", "430104");
        if (str.length()>4){
            //将区县级地区码转换为地级市地区码，如430104转为430100
            keyword=str.substring(0,4)+"00";
        }
        loadFollowTeams();
        loadJoinedTeams(false);
    }

    @Override
    protected BasePresenter createPresenter() {
        // The only place fishingApi is assigned; no presenter is returned.
        fishingApi = new FishingApi((BaseActivity) getActivity());
        return null;
    }




    /**
     * 删除关注的战队
     * @param position
     * @param team_id
     */
    private void removeTeam(int position, int team_id) {
        // position was captured at click time, and on success the row at that index is removed;
        // here the prompt is rebuilt each time the list empties, with no empty-view check.
        fishingApi.fetchOrderStatus(team_id,new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean baseBean) {
                AppUtils2.getInstance().showResultToast(baseBean);
            }
            @Override
            public void onSuccessful(BaseBean baseBean) {
                attendAdapter.remove(position);
                if (attendAdapter.getData().size()==0) {
                    showNoFollowEmpty();
                }
            }
        });
    }



    /**
     * 缺省页面
     * @param mContext
     */
    public  void showEmptyView(Context mContext, BaseQuickAdapter baseQuickAdapter, CharSequence chinese, int height) {
        // Inflated without a parent so the given height can be applied through new layout params.
        View parent = LayoutInflater.from(mContext).inflate(R.layout.item_nodata, null);
        LinearLayout linearLayout = parent.findViewById(R.id.ll_root);
        linearLayout.setGravity(Gravity.CENTER);
        parent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        TextView tvNoData = parent.findViewById(R.id.tv_no_data);
        // Clears the default icons around the text, leaving only the message.
        tvNoData.setCompoundDrawables(null,null,null,null);
        // Needed for a ClickableSpan's onClick to fire on taps in this TextView.
        tvNoData.setMovementMethod(LinkMovementMethod.getInstance());
        tvNoData.setText(chinese);
        // Each call replaces the adapter's current empty view.
        baseQuickAdapter.setEmptyView(parent);
    }

}
