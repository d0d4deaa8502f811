/*
 * Shows a paged, pull-to-refreshable list of feed items for one user, one team or one info type,
 * depending on which showActivity overload opened it. The static launchers put extras on the
 * Intent, and initTitle reads them into fields. Those fields then pick the request path for the
 * first page and for every later page: the team request when teamId is positive, otherwise the
 * user/info-type request. The presenter answers through showData, showProgress and hideProgress,
 * and showData hands rows to the adapter while advancing the page index. Taps open a share link or
 * the detail screen, and the follow button sends a follow request and then redraws that one row.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.dynamic.DynamicFeedItem;
import com.syrinor.app.contract.DynamicContract;
import com.syrinor.app.mvp.DynamicListPresenter;
import com.syrinor.app.presenter.FisherPresenter;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.adapter.FisherCircleDynamicAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

/**
 * Implements the presenter's list-view callbacks; presenter, activity, mIndex and isUserRefreshing
 * used below are inherited, not declared here.
 */
public  class DynamicListActivity extends MVPbaseActivity<DynamicListPresenter> implements DynamicContract.ListView2 {


    /**
     * Title-bar and list views are assigned by DynamicListActivity_ViewBinding from the layout
     * that getLayoutId returns.
     */
    @BindView(R.id.left_image)
    ImageView mLeftImage;
    @BindView(R.id.left_tv)
    TextView mLeftTv;
    @BindView(R.id.left_layout)
    RelativeLayout mLeftLayout;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_image)
    ImageView mRightImage;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.right_layout)
    RelativeLayout mRightLayout;
    @BindView(R.id.root)
    RelativeLayout mRoot;
    @BindView(R.id.simple_recycle)
    RecyclerView mSimpleRecycle;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mRefreshlayout;

    private FisherCircleDynamicAdapter dynamicAdapter;
    private String keyword = "";
    /**
     * Request filters are read from the launching Intent in initTitle. A missing int extra reads
     * as 0, so teamId 0 means no team and selects the user/info-type request.
     */
    private String userId;
    private int type;
    private int infoType;
    private int subType;
    private int teamId;
    private String title;
    /**
     * Pull-to-refresh goes through the same loadData as the first load, so it restarts from page
     * 1.
     */
    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadData();
        }
    };
    @Override
    protected int getLayoutId() {
        return R.layout.activity_title_refresh_recycle;
    }

    /**
     * flag comes from the key extra; a positive value becomes the adapter's display mode, and 0
     * leaves the adapter's default. Only the info-type launcher sets it, to 1 when infoType is 5.
     */
    private int flag;
    @Override
    protected DynamicListPresenter createPresenter() {
        return new DynamicListPresenter(this);
    }

    @Override
    protected void initView() {
        initTitle();
        // initTitle must run before initRecycler, because it reads the "key" extra into flag,
        // which the adapter setup uses to pick a display mode.
        initRefreshLayout();
        initRecycler();
    }

    private void initTitle() {
        flag = getIntent().getIntExtra("key", 0);
        userId = getIntent().getStringExtra("userId");
        type = getIntent().getIntExtra("type", 0);
        infoType = getIntent().getIntExtra("INFO_TYPE", 0);
        teamId = getIntent().getIntExtra("team_id", 0);
        title = getIntent().getStringExtra("title");
        // An explicit title wins. Otherwise the heading depends on whether userId equals the
        // signed-in id as a string: userId "42" with getMyId() 42 gives the own-feed heading,
        // while a null or empty userId (team or info-type launches) gives the other-user heading.
        if (TextUtils.isEmpty(title)) {
            if (TextUtils.isEmpty(userId) || !userId.equals(String.valueOf(getMyId()))) {
                mTitle.setText("TA的动态");
            } else {
                mTitle.setText("我的动态");
            }
        } else {
            mTitle.setText(title);
        }
        mLeftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(true);
            }
        });
    }

    @Override
    protected void loadData() {
        // The assignment mIndex = 1 below restarts paging from the first page, and isUserRefreshing
        // lets showProgress show the pull spinner only for this path, not for load-more.
        isUserRefreshing = true;
        if (teamId > 0) {
            presenter.loadDynamicsByType(teamId, keyword, type, mIndex = 1);
        } else {
            presenter.requestDynamicList(userId, keyword, type, infoType, subType, mIndex = 1);
        }
    }


    @Override
    public void showData(BaseBean askList) {
        // A null response or a null list is reported to the adapter as a failed load-more, and the
        // page index is left unchanged.
        if (askList != null && askList.list != null) {
            // The return value of setPageData becomes mIndex, which the next load-more request
            // sends; the string is the message for an empty list.
            mIndex = AppUtils2.getInstance().setPageData(activity, dynamicAdapter, askList.list, mIndex, "还没有动态哦~");
        } else {
            dynamicAdapter.loadMoreFail();
        }
    }

    @Override
    public void showProgress() {
        mRefreshlayout.setRefreshing(isUserRefreshing);
    }

    @Override
    public void hideProgress() {
        // Stops the top spinner after both refresh and load-more requests, whichever showProgress
        // started.
        mRefreshlayout.setRefreshing(false);
    }

    private void initRecycler() {
        mSimpleRecycle.setLayoutManager(new LinearLayoutManager(this));
        mSimpleRecycle.addItemDecoration(new MyDividerItemDecoration(activity, RecyclerView.VERTICAL, R.drawable.touying));
        // The adapter is built with the row layout and a fixed second argument of 1; flag is
        // applied afterward only when it is positive.
        dynamicAdapter = new FisherCircleDynamicAdapter(R.layout.item_fish_circle, 1);
        if (flag > 0) {
            dynamicAdapter.setDisplayMode(flag);
        }
        mSimpleRecycle.setAdapter(dynamicAdapter);
        dynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data list, so the item is read at the
                // moment of the tap.
                DynamicFeedItem askInfo = dynamicAdapter.getData().get(position);
                //带链接的分享动态直接打开链接，其余进入详情
                if (8 == askInfo.getInfotype() && askInfo.getShare_in_json() != null && !TextUtils.isEmpty(askInfo.getShare_in_json().link)) {
                    dynamicAdapter.openShareLink(askInfo.getShare_in_json());
                    return;
                }
                DynamicDetailActivity.showActivity(activity, askInfo.getAsk_id());
            }
        });
        dynamicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DynamicFeedItem askInfo = dynamicAdapter.getData().get(position);
                // Only the follow button's id is handled; clicks on any other child id do nothing.
                switch (view.getId()) {
                    case R.id.stv_attend:
                        // Passes the row author's id and the row position; followUser later finds
                        // the row again by item rather than trusting this position.
                        followUser(askInfo.getUserid(),position);
                        break;
                }
            }
        });

        // Load-more reuses mIndex as advanced by showData and clears isUserRefreshing, so the top
        // refresh spinner stays hidden while paging.
        dynamicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isUserRefreshing = false;
                if (teamId > 0) {
                    presenter.loadDynamicsByType(teamId, keyword, type, mIndex);
                } else {
                    presenter.requestDynamicList(userId, keyword, type, infoType, subType, mIndex);
                }

            }
        }, mSimpleRecycle);
    }

    private void initRefreshLayout() {
        mRefreshlayout.setOnRefreshListener(refreshListener);
        mRefreshlayout.setColorSchemeResources(R.color.theme_color);
        // The spinner's end target is one fifth of the screen height, so a 1920 px screen gives
        // 384 px; false keeps the indicator unscaled.
        int screenHeight = ScreenUtils.getScreenHeight();
        mRefreshlayout.setProgressViewEndTarget(false, screenHeight / 5);//设置刷新显示位置
    }

    private void followUser(int userId,int position){
        // The request is keyed by the tapped row's item. On success, that item's author is
        // marked as followed, and its row is rebound in place so its follow button updates.
        final DynamicFeedItem tapped = dynamicAdapter.getData().get(position);
        new FisherPresenter(activity).loadAnswer(String.valueOf(userId), true,new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean data) {
                AppUtils2.getInstance().showResultToast(data);
            }
            @Override
            public void onSuccessful(BaseBean data) {
                // The list may be replaced or extended by a refresh or load-more while the request
                // runs, so the row is found again by the tapped object. If it is gone, indexOf
                // returns -1 and the update is skipped.
                int index = dynamicAdapter.getData().indexOf(tapped);
                if (index < 0) {
                    return;
                }
                DynamicFeedItem  item = dynamicAdapter.getData().get(index);
                item.getUserinfo().setIs_fav(true);
                // Removing and re-inserting at the same index leaves size and order unchanged;
                // notifyItemChanged then rebinds only that row.
                dynamicAdapter.getData().remove(index);
                dynamicAdapter.getData().add(index, item);
                dynamicAdapter.notifyItemChanged(index);
            }
        });
    }
    /**
     * Opens a user's feed. This flag is stored as the type extra, not as key, so it never sets the
     * adapter display mode.
     */
    public static void showActivity(BaseActivity from, String userId, int flag, String title) {
        Intent intent = new Intent(from, DynamicListActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("type", flag);
        intent.putExtra("title", title);
        from.startActivity(intent);
        from.smoothEntry();
    }

    public static void showActivity(BaseActivity from, String userId) {
        // Defaults to type 3 and an empty title, so initTitle chooses the heading from userId.
        showActivity(from, userId, 3, "");
    }
    /**
     * Opens a team feed; a positive teamId makes both the first load and every load-more use
     * loadDynamicsByType.
     */
    public static void showActivity(BaseActivity from, int teamId, int flag, String title) {
        Intent intent = new Intent(from, DynamicListActivity.class);
        intent.putExtra("team_id", teamId);
        intent.putExtra("type", flag);
        intent.putExtra("title", title);
        from.startActivity(intent);
        from.smoothEntry();
    }

    /**
     * Opens a feed filtered by info type with no userId. infoType 5 also sets key to 1, which
     * initRecycler applies as the adapter display mode.
     */
    public static void showActivity(BaseActivity from, int infoType, String title) {
        Intent intent = new Intent(from, DynamicListActivity.class);
        intent.putExtra("INFO_TYPE", infoType);
        intent.putExtra("title", title);
        if (infoType == 5) {
            intent.putExtra("key", 1);
        }
        from.startActivity(intent);
        from.smoothEntry();
    }

}
