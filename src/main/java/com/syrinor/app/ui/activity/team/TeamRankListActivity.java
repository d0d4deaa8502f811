/*
 * Lists fish teams page by page from teamPresenter.submitFishingRecord, filtered by the intent's
 * type and a city code taken from stored preferences. A refresh requests page 1, and the adapter's
 * load-more requests page mIndex, whose next value setPageData returns. Tapping a row opens
 * TeamDetailActivity. Tapping a row's child view toggles the team's favourite flag through one of
 * two requests; any success sets favoriteChanged, so leaving with a non-empty auth key returns
 * result code 3.
 */
package com.syrinor.app.ui.activity.team;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.FishTeamListBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.FishingApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.adapter.team.FishTeamListAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

public class TeamRankListActivity extends MVPbaseActivity {

    private FishingApi teamPresenter;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.simple_recycle)
    RecyclerView mRVList;
    private FishTeamListAdapter adapter;

    /**
     * Stays null when the stored id has four characters or fewer.
     */
    private  String cityCode;
    /**
     * From the intent's "type" extra, 0 when absent; sent with every page request.
     */
    private int type;

    /**
     * Set by each successful add or remove; both back paths read it.
     */
    private boolean favoriteChanged;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_refresh_recycle;
    }


    @Override
    protected BasePresenter createPresenter() {
        teamPresenter = new FishingApi(this);
        return null;
    }

    private void initIntent() {
        type = getIntent().getIntExtra("type", 0);
    }


    private void showData(List<FishTeamListBean>  showList) {
        // setPageData gets the page and the current index; the index it returns replaces mIndex
        // for the next load-more.
        mIndex = AppUtils2.getInstance().setPageData(this,adapter,showList, mIndex,"");
    }

    @Override
    protected void initTitleBar() {
        mTitle.setText("");
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is set only for a non-empty auth key and a changed favourite; the
                // same check is repeated in onBackPressed.
                if(!AppUtils2.isAuthKeyEmpty() && favoriteChanged) {
                    setResult(3);
                }
                finish(true);
            }
        });
    }

    @Override
    protected void initView() {
        initIntent();

        loadCityCode();
        initRecycler();
    }



    @Override
    protected void loadData() {
        loadData(false);
    }

    @Override
    public void onBackPressed() {
        if(!AppUtils2.isAuthKeyEmpty() && favoriteChanged) {
            setResult(3);
        }
         finish(true);
    }


    private void loadCityCode() {
        // Reads the stored id, with "" as the default.
        String address = SPUtils.getInstance("").getString("CITY_COUNTY_ID", "");
        if (address.length() > 4) {
            // Keeps the first four characters and appends "00"; e.g. "440305" becomes "440300".
            cityCode = address.substring(0, 4) + "00";
        }
    }

    private void initRecycler() {
        mRVList.setLayoutManager(new LinearLayoutManager(this));
        mRVList.addItemDecoration(new MyDividerItemDecoration(this, LinearLayout.VERTICAL, R.drawable.shape_split_line));
        // The adapter gets the row layout and the value 2.
        adapter = new FishTeamListAdapter(R.layout.item_fish_team, 2);
        mRVList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the team through the activity's adapter field, not the listener's
                // parameter.
                int teamId = TeamRankListActivity.this.adapter.getData().get(position).getTeam_id();
                Intent intent = new Intent(activity,TeamDetailActivity.class);
                intent.putExtra("team_id", teamId);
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
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's current is_favorite value picks the request: remove when it is set,
                // add otherwise.
                FishTeamListBean teamListBean = TeamRankListActivity.this.adapter.getData().get(position);
                int teamId = teamListBean.getTeam_id();
                //取消收藏
                if(teamListBean.isIs_favorite()) {
                    removeFavorite(position, teamId);
                } else {
                    //收藏
                    addFavorite(position, teamId);
                }
            }
        });
    }


    /**
     * @param loadMore     false 刷新 true 加载
     */
    private void loadData(boolean loadMore) {
        // A refresh shows the spinner and resets mIndex to 1; a load-more keeps mIndex.
        if (!loadMore) {
            swipeRefreshLayout.setRefreshing(true);
            mIndex = 1;
        }


        // Refresh always asks for page 1, and load-more asks for mIndex; both send an empty string
        // as the third argument.
        teamPresenter.submitFishingRecord(type, cityCode, "", loadMore ? mIndex : 1, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean response) {
                if(swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Called on any failure, including a refresh failure.
                adapter.loadMoreFail();
            }

            @Override
            public void onSuccessful(BaseBean response) {
                if(swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                showData(response.list);
            }
        });
    }


    private void addFavorite(final int position, final int teamId) {
        // Adding a favourite goes through fetchUserProfile with the team id.
        teamPresenter.fetchUserProfile(teamId, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean response) {
                AppUtils2.getInstance().showResultToast(response);
            }

            @Override
            public void onSuccessful(BaseBean response) {
                favoriteChanged = true;
                // Only the local row is flipped and rebound through setData at the position
                // tapped; the list is not reloaded.
                FishTeamListBean teamListBean = adapter.getData().get(position);
                teamListBean.setIs_favorite(true);
                adapter.setData(position, teamListBean);
            }
        });
    }
    private void removeFavorite(final int position, int teamId) {
        // Removing a favourite goes through fetchOrderStatus with the team id.
        teamPresenter.fetchOrderStatus(teamId, new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean response) {
                AppUtils2.getInstance().showResultToast(response);
            }

            @Override
            public void onSuccessful(BaseBean response) {
                favoriteChanged = true;
                FishTeamListBean teamListBean = adapter.getData().get(position);
                teamListBean.setIs_favorite(false);
                adapter.setData(position, teamListBean);
            }
        });
    }


}
