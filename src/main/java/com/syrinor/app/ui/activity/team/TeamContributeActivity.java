/*
 * Screen showing a team's contribution list from one unpaged request. initView reads team_id from
 * the intent and sets up the recycler, and loadData passes that id to api.fetchFishingSpot; a
 * successful reply replaces the adapter data with bean.list. Tapping a row opens that user's
 * detail screen.
 */
package com.syrinor.app.ui.activity.team;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.FisherInfoBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.FishingApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.FisherDetailActivity;
import com.syrinor.app.ui.adapter.team.TeamContributeAdapter;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

/**
 * 贡献榜
 */
public class TeamContributeActivity extends MVPbaseActivity {
    @BindView(R.id.title)       TextView mTitle ;
    @BindView(R.id.simple_recycle)
    RecyclerView         mRVContribute ;

    /**
     * Set from the "team_id" intent extra; it is 0 when the extra is absent, and that 0 is still
     * sent.
     */
    private int teamId;
    private FishingApi api;
    private TeamContributeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_recycler;
    }

    private void initRecycler() {
        mRVContribute.setLayoutManager(new LinearLayoutManager(this));
        mRVContribute.addItemDecoration(new MyDividerItemDecoration(this, RecyclerView.VERTICAL, R.drawable.shape_split_line));
        // Rows are drawn by TeamContributeAdapter; this class only feeds it data and handles row
        // taps.
        adapter = new TeamContributeAdapter( R.layout.item_team_contribute);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the typed adapter field to get the user id, turned into a string for
                // FisherDetailActivity.
                String userId = String.valueOf(TeamContributeActivity.this.adapter.getData().get(position).getUserid());
                FisherDetailActivity.showActivity(activity,userId);
            }
        }) ;

        mRVContribute.setAdapter(adapter);

    }
    private void initIntent(){
        teamId = getIntent().getIntExtra("team_id", 0);
    }
    private void showData(List<FisherInfoBean> list) {
        // setNewData replaces the whole list rather than appending, so each load shows only the
        // latest reply.
        adapter.setNewData(list);
    }

    @Override
    protected BasePresenter createPresenter() {
        api = new FishingApi(this);
        return null;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("贡献榜");
    }
    @Override
    protected void initView() {

        // teamId is read here; the request in loadData uses it.
        initIntent();
        initRecycler();
    }

    @Override
    protected void loadData() {
        loadData(false);
    }

    private void loadData(boolean isLoadMore) {
        api.fetchFishingSpot(teamId,new RequestContract.ResultCallback<BaseBean>() {
                    @Override
                    public void onSuccessful(BaseBean bean) {
                        showData(bean.list);
                    }

                    // A failed request leaves the current list as it is.
                    @Override
                    public void onFailed(BaseBean bean) {

                    }
                });
    }
}
