/*
 * Shows a pull-to-refresh, paged list of topic items together with one count object, loading the
 * first page on start and later pages when the list signals its end. Two requests feed two lists
 * that the adapter shares: loadCircleCount fills mSmallCircleNumBean and loadList fills strBean,
 * and the adapter is notified after each change. The requesting flag lets only one page request
 * run at a time. After each non-empty page, pageIndex becomes the server's page index plus one. A
 * broadcast with the action registered in registerTopicReceiver repeats the count load and the
 * first-page load.
 */
package com.syrinor.app.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.entity.SmallCircleListBean;
import com.syrinor.app.entity.SmallCircleNumBean;
import com.syrinor.app.entity.QuestionItem;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.JsonCallback;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.ui.activity.circle.SearchSmallCircleActivity;
import com.syrinor.app.ui.adapter.circle.SmallCircleSimpListAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.LoadRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AllTopicActivity extends MVPbaseActivity implements LoadRecyclerView.OnRecyclerLoadListener {


    @BindView(R.id.right_tv)
    TextView mRightTitle;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.recycle_circle)
    LoadRecyclerView mRecycleCircle;
    @BindView(R.id.ll_circle_search)
    LinearLayout mLLCircleSearch;
    @BindView(R.id.right_layout)
    RelativeLayout mRlRightLayout;
    /**
     * Backing list handed to the adapter; items with itemtype 0 are normal rows and itemtype 1 is
     * the load-more marker that onLoadListener adds and appendList strips.
     */
    public List<QuestionItem> strBean = new ArrayList<>();
    /**
     * Holds at most one count bean, because loadCircleCount clears it before each add.
     */
    public List<SmallCircleNumBean> mSmallCircleNumBean = new ArrayList<>();

    private SmallCircleSimpListAdapter circleAdapter;

    // 当前页数
    private int pageIndex = 1;
    // 加载更多中
    private boolean loadingMore;
    // 已经加载过列表
    private boolean hasLoaded;



    /**
     * Lets pull-to-refresh start only when the first attached child's top is at or below the list
     * top. A top of -40 (scrolled) disables it and stops any running spinner, while 0 or an empty
     * list enables it.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int scrollY = 0;
            if (recyclerView != null && recyclerView.getChildCount() != 0) {
                scrollY = recyclerView.getChildAt(0).getTop();
            }
            if (scrollY < 0 && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            LogUtils.e(logTag, scrollY);
            swipeRefreshLayout.setEnabled(scrollY >= 0);
        }
    };
    /**
     * Set once a page request has been sent and cleared in its callback; while set, loadList
     * returns without sending another request.
     */
    private boolean requesting;
    private TopicRefreshReceiver topicReceiver;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_smallcircle_alllist;

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("全部话题");
        mRlRightLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        initCircleList();
        registerTopicReceiver();
    }

    /**
     * Posts a 10-second guard that stops a spinner still running and shows a toast if there is no
     * network. It then requests the count and a fresh first page and scrolls to the top.
     */
    @Override
    protected void loadData() {
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.showShort(getResources().getString(R.string
                                .network_unavailable));
                    }
                }
            }
        }, 10000);
        loadCircleCount();
        loadList(1, false);
        mRecycleCircle.scrollToPosition(0);
    }

    /**
     * Only the right title layout has a case: a visitor without an auth key gets the login dialog
     * instead of the create-topic screen.
     */
    @OnClick({R.id.right_layout, R.id.ll_circle_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_layout:
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(this);
                    return;
                }
                startActivity(new Intent(activity, CreateTopicActivity.class));
                smoothEntry();
                break;
        }
    }

    /**
     * Releases the receiver registered in initView.
     */
    @Override
    public void onDestroy() {
        unregisterReceiver(topicReceiver);
        if (topicReceiver != null){
            topicReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * While no append is pending, this requests page pageIndex in append mode. Once a first
     * response has arrived, it adds one itemtype 1 marker if none is present, so a repeated
     * trigger never stacks markers.
     */
    @Override
    public void onLoadListener() {
        //触发加载更多
        // 加载更多中不可触发
        if (!loadingMore) {
            loadList(pageIndex, true);
            if (hasLoaded && !hasLoadMoreItem(strBean)) {
                strBean.add(new QuestionItem(1));
                circleAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * On errcode "200", the whole response is parsed into one count bean that replaces any earlier
     * one. Any other code shows the server's errmsg, and a missing key or bad JSON is caught and
     * logged.
     */
    private void loadCircleCount() {
        String url = ApiUrls.getInstance().getQuanCountUrl(this, AppUtils2.getAuthKey());
        LogUtils.e(url);
        ApiUrls.getInstance().sendRequest(this, url, new JsonCallback() {
            @Override
            public void execute(JSONObject response) {
                if (response == null) return;
                try {
                    String errmsg;
                    if ("200".equals(response.get("errcode").toString())) {
                        String str = response.toString();
                        Gson gson = new Gson();
                        SmallCircleNumBean mbean = gson.fromJson(str, SmallCircleNumBean.class);
                        if (mbean != null) {
                            mSmallCircleNumBean.clear();
                            mSmallCircleNumBean.add(mbean);
                            circleAdapter.notifyDataSetChanged();
                        }
                    } else {
                        errmsg = response.get("errmsg").toString();
                        ToastUtils.showShort(errmsg);
                    }
                } catch (Exception e) {
                    LogUtils.e("exception");
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The adapter wraps strBean and mSmallCircleNumBean directly, so later code only mutates those
     * lists and calls notifyDataSetChanged. This must run before any load, since both callbacks
     * use circleAdapter.
     */
    private void initCircleList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecycleCircle.setLayoutManager(layoutManager);
        circleAdapter = new SmallCircleSimpListAdapter(
                AllTopicActivity.this, strBean,mSmallCircleNumBean);
        mRecycleCircle.setOnLoadListener(this);
        mRecycleCircle.setAdapter(circleAdapter);
        mRecycleCircle.addOnScrollListener(scrollListener);
        // Opens the search screen with no transition animation.
        mLLCircleSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SearchSmallCircleActivity.class);
                startActivity(intent);
                activity.overridePendingTransition(0, 0);
            }
        });
        // Shows the spinner 100 ms later, unless a page response has already arrived by then.
        setRefreshingDelayed(100);
    }
    private void registerTopicReceiver() {
        if (topicReceiver == null) {
            topicReceiver = new TopicRefreshReceiver();
        }
        IntentFilter intentFilter = new IntentFilter();
        // The receiver reacts only to this exact action string, so senders must broadcast the same
        // string.
        intentFilter.addAction("SmallCircleAlllistActivity");
        registerReceiver(topicReceiver, intentFilter);
    }
    /**
     * 加载列表页
     */
    private void bindList(SmallCircleListBean bean) {
        List<QuestionItem> data = bean.getList();

        LogUtils.e((data == null ? 0 : data.size())+"..."+bean.pageindex);
        if (data == null || data.size() < 1) {
            strBean.clear();
        } else {
            pageIndex = bean.pageindex + 1;
            strBean.clear();
            strBean.addAll(data);
        }
        circleAdapter.notifyDataSetChanged();
    }
    // 延时加载下拉刷新
    private void setRefreshingDelayed(int delaydMillis) {
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The hasLoaded check keeps a response that arrived within the delay from having
                // its spinner turned back on.
                if (swipeRefreshLayout != null && !hasLoaded) {
                    swipeRefreshLayout.setRefreshing(true);
                }
            }
        },  delaydMillis);
    }

    /**
     * The pageIndex parameter shadows the field, so the URL uses the page passed in, with a page
     * size of 10. In the callback, hasLoaded and loadingMore are reset before the view check, and
     * the footer and spinner are stopped before the response is examined.
     */
    private void loadList(final int pageIndex, final boolean loadMore) {
        if (requesting) {
            return;
        }
        String url = ApiUrls.getInstance().getQuanListPagedUrl(this, AppUtils2.getAuthKey(), 0, pageIndex, 10);
        LogUtils.e(url);
        ApiUrls.getInstance().sendRequest(this, url, new JsonCallback() {
            @Override
            public void execute(JSONObject response) {
                hasLoaded = true;
                loadingMore = false;
                if (mRecycleCircle == null || swipeRefreshLayout == null) {
                    return;
                }
                mRecycleCircle.finishLoading();
                swipeRefreshLayout.setRefreshing(false);
                requesting = false;
                if (response == null) {
                    return;
                }
                try {
                    String errmsg;
                    if ("200".equals(response.get("errcode").toString())) {
                        String str = response.toString();
                        Gson gson = new Gson();
                        SmallCircleListBean mbean = gson.fromJson(str, SmallCircleListBean.class);
                        // Append mode keeps the rows already shown, while a fresh load replaces
                        // them.
                        if (loadMore){
                            appendList(mbean);
                        }else{
                            bindList(mbean);
                        }
                    } else {
                        errmsg = response.get("errmsg").toString();
                        ToastUtils.showShort(errmsg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        requesting = true;
        // Marks an append as pending so onLoadListener will not fire another one, and refreshes
        // the adapter.
        if (loadMore) {
            loadingMore = true;
            circleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 过滤掉加载更多项
     */
    private List<QuestionItem> filterNormalItems(List<QuestionItem> data) {
        List<QuestionItem> result = new ArrayList<>();
        for (QuestionItem item : data) {
            if (item.itemtype == 0) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Removes the marker, then appends the new page. For example, 10 rows plus a marker and a page
     * 2 with 10 items give 20 rows and pageIndex 3. An empty page keeps only the normal rows,
     * shows a no-more-data toast and leaves pageIndex unchanged.
     */
    private void appendList(SmallCircleListBean bean) {
        List<QuestionItem> data = bean.getList();
        List<QuestionItem> infoBeans = filterNormalItems(strBean);
        if (data == null || data.size() < 1) {
            strBean.clear();
            strBean.addAll(infoBeans);
            ToastUtils.showShort("没有更多数据了");
        } else {
            pageIndex = bean.pageindex + 1;
            infoBeans.addAll(data);
            strBean.clear();
            strBean.addAll(infoBeans);
        }
        circleAdapter.notifyDataSetChanged();
    }
    /**
     * 是否还有加载更多的项
     */
    private boolean hasLoadMoreItem(List<QuestionItem> data) {
        for (QuestionItem item : data) {
            if (item.itemtype == 1) {
                return true;
            }
        }
        return false;
    }
    /**
     * Reloads the count and the first page on the registered broadcast. If a page request is
     * already running, loadList skips the list reload.
     */
    class TopicRefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadCircleCount();
            loadList(1, false);
        }
    }
}
