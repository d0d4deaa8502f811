/*
 * Shows a paged list of teams for the user's city and returns the tapped team to the caller.
 * initView hides the search bar, builds a city code from stored location data and sets up the
 * list; loadData then fetches page one through FishingApi. Each response goes to
 * AppUtils2.setPageData, whose return value becomes mIndex, the page that load-more requests next.
 * Tapping a row puts team_id and nickname into the result Intent with RESULT_OK and finishes.
 */
package com.syrinor.app.ui.activity.team;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.FishTeamListBean;
import com.syrinor.app.presenter.FishingApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.adapter.team.FishTeamListAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

/** 关联战队列表，选中后返回战队 id 与名称 */
public class TeamDynamicConnectListActivity extends MVPbaseActivity {
    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.recycle_list)
    RecyclerView mRVList;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.stv_search)
    TextView mStvSearch;
    @BindView(R.id.ll_circle_search)
    LinearLayout mLlSearchContainer;

    private FishTeamListAdapter adapter;
    /**
     * Sent unchanged with every request as the list type.
     */
    private int listType = 2;
    /**
     * Stays null when the stored county id has four or fewer characters; requests then carry a
     * null city code.
     */
    private String cityCode;
    /**
     * Assigned only by the search listeners; until then, requests carry null.
     */
    private String keyword;

    private FishingApi fishingApi;

    private int teamId;
    private String nickname;

    /**
     * Packs the last tapped team into the result and closes the screen. teamId and nickname must
     * be set first, as the item click does.
     */
    private void setResult(){
        Intent intent = new Intent();
        intent.putExtra("team_id",teamId);
        intent.putExtra("nickname",nickname);
        setResult(RESULT_OK,intent);
        finish(true);
    }

    private void showData(List<FishTeamListBean> dataList) {
        // The helper's return value replaces mIndex, so the page that the next load-more requests
        // comes from here.
        mIndex = AppUtils2.getInstance().setPageData(this, adapter, dataList, mIndex, "没有搜到你要找的战队哦~");
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();

        mTitle.setText("关联战队");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_field_search_list;
    }

    @Override
    protected void initView() {
        mLlSearchContainer.setVisibility(View.GONE);
        initIntent();
        loadCityCode();
        initRecycler();
    }

    @Override
    protected void loadData() {
        loadData(false);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is returned; requests go directly through this FishingApi, which must exist
        // before loadData runs.
        fishingApi = new FishingApi(this);
        return null;
    }

    private void initIntent() {
    }

    private void loadCityCode() {
        String cityCountyId = SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID", "430104");
        // Example: a stored id of 123456 keeps 1234 and appends 00, so cityCode becomes 123400.
        if(cityCountyId.length() > 4 ){
            // 取区县 id 前四位加 00 作为城市编码
            cityCode = cityCountyId.substring(0,4)+"00";
        }
    }


    private void initRecycler() {
        mRVList.setLayoutManager(new LinearLayoutManager(this));
        mRVList.addItemDecoration(new MyDividerItemDecoration(
                this, LinearLayoutManager.VERTICAL, R.drawable.shape_split_line));

        adapter = new FishTeamListAdapter(R.layout.item_fish_team, -1);
        mRVList.setAdapter(adapter);
        // Reads the tapped row's bean from the adapter's data by position, then returns it to the
        // caller.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            FishTeamListBean fishTeamListBean = adapter.getData().get(position);
            teamId = fishTeamListBean.getTeam_id();
            nickname = fishTeamListBean.getName();
            setResult();
        });


        // Load-more sends the current mIndex unchanged; only a refresh resets it to 1.
        adapter.setOnLoadMoreListener(() -> loadData(true), mRVList);
    }

    private void initSearch() {
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isOK = true;
                // Only the search action is consumed. A blank query is ignored but still reported
                // as handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = mEtSearch.getText().toString().trim();
                    if(!TextUtils.isEmpty(keyword)){
                        hideSoftKeyboard();
                        loadData(false);
                    }
                } else {
                    isOK = false;
                }
                return isOK;
            }
        });
        // Unlike the keyboard action, the button searches even with an empty keyword, reloading
        // page one.
        mStvSearch.setOnClickListener(view -> {
            keyword = mEtSearch.getText().toString().trim();
            hideSoftKeyboard();
            loadData(false);
        });
    }

    /**
     * A refresh shows the spinner and restarts at page 1; a load-more leaves the spinner alone.
     */
    private void loadData(boolean isLoadMore) {
        if (!isLoadMore) {
            swipeRefreshLayout.setRefreshing(true);
        }

        // For a refresh, the conditional writes 1 into mIndex before sending, so later load-mores
        // continue from whatever showData stores.
        fishingApi.submitFishingRecord(listType, cityCode, keyword,
                isLoadMore ? mIndex : (mIndex = 1), new RequestContract.ResultCallback<BaseBean>() {
                    // The spinner is stopped before the page is shown; data.list holds this page
                    // of teams.
                    @Override
                    public void onSuccessful(BaseBean data) {
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        showData(data.list);
                    }

                    // On failure a refresh only stops the spinner and keeps the old list, while a
                    // failed load-more is reported to the adapter so it shows its failure state.
                    @Override
                    public void onFailed(BaseBean data) {
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        if (isLoadMore && adapter != null) {
                            adapter.loadMoreFail();
                        }
                    }
                });

    }

}
