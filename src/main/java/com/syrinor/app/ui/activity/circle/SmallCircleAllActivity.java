/*
 * Shows a paged list of topics chosen by the infotype extra: 0 for all topics with a search entry,
 * 1 for recommended, 2 for followed with a create link, and any other value for the user's own
 * topics with a create button. initView reads the extras and sets up the title and list, and
 * loadData fetches page 1 under a swipe-refresh spinner with a 6-second fallback that stops it.
 * fetchCircles sends every request, and its requesting flag keeps a second one from starting.
 * refreshList replaces items and appendPage adds to them, while an itemtype 1 placeholder row
 * marks a pending load-more until its callback filters it out.
 */
package com.syrinor.app.ui.activity.circle;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.entity.QuestionItem;
import com.syrinor.app.entity.SmallCircleListBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.JsonCallback;
import com.syrinor.app.ui.activity.CreateTopicActivity;
import com.syrinor.app.ui.adapter.circle.SmallCircleAllAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.LoadRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 全部话题列表，包含查询
 */
public class SmallCircleAllActivity extends MVPbaseActivity implements LoadRecyclerView.OnRecyclerLoadListener {

    /**
     * Shared with the adapter; itemtype 0 rows are topics and itemtype 1 is the load-more
     * placeholder.
     */
    private List<QuestionItem> items;
    private SmallCircleAllAdapter adapter;
    /**
     * requesting blocks any second request, loadingMore marks a pending next-page request, and
     * loaded turns true after the first response and gates the placeholder row.
     */
    private boolean requesting;
    private boolean loadingMore;
    private boolean loaded;
    private boolean publishDynamic;
    private int infoType;
    /**
     * Next page to request, set from a response's pageindex plus one.
     */
    private int pageIndex = 1;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_tv)
    TextView mRightTitle;
    @BindView(R.id.ll_circle_search)
    LinearLayout mLlCircleSearch;
    @BindView(R.id.recycle_circle)
    LoadRecyclerView mRecycleCircle;
    @BindView(R.id.horizontal_view)
    View mHoorizontalView;
    @BindView(R.id.bt_create_circle)
    Button mBtCreateCircle;
    @BindView(R.id.nodata_new)
    LinearLayout mNoDataLayout;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_topic;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void startRefresh() {
        // Turns the spinner on after 100 ms; the null check covers the case where the view is gone
        // by then.
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(true);
                }
            }
        }, 100);
    }

    @Override
    protected void loadData() {
        //刷新动画停止加载
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // After 6 seconds a spinner that is still running is stopped, with an offline
                // toast if there is no network; this covers fetchCircles returning without sending
                // when offline.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.showShort(getResources().getString(R.string.network_unavailable));
                    }
                }
            }
        }, 6000);

        // Always page 1 with isLoadMore false, so the result replaces the list.
        fetchCircles(false, infoType, 1);
    }


    @Override
    protected void initView() {

        // Reads the infotype and publishdynamic extras. It must run before setupTitle and
        // initCircleList, which both depend on them.
        initIntent();
        setupTitle();
        initCircleList();

        //全部话题，推荐话题，关注话题
        if (infoType == 0) {//全部话题
            // When picking a topic for a dynamic post, the right title is hidden on the all-topics
            // list.
            if (publishDynamic) mRightTitle.setVisibility(View.GONE);
            mLlCircleSearch.setVisibility(View.VISIBLE);
        } else if (infoType == 1) {//推荐话题

        } else if (infoType == 2) {//关注话题
            mRightTitle.setVisibility(View.VISIBLE);
            mRightTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //创建话题
                    Intent intent = new Intent(activity, CreateTopicActivity.class);
                    startActivity(intent);
                    smoothEntry();
                }
            });
        } else { //我创建的话题
            // Any infotype other than 0, 1 or 2 shows the create button.
            mHoorizontalView.setVisibility(View.VISIBLE);
            mBtCreateCircle.setVisibility(View.VISIBLE);
            mBtCreateCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //创建话题
                    Intent intent = new Intent(activity, CreateTopicActivity.class);
                    startActivity(intent);
                    smoothEntry();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code used for the search screen when publishDynamic is set; its data
        // is passed on with result code 101 and this screen closes.
        if (requestCode == 101) {
            setResult(requestCode, data);
            finish(true);
        }
    }

    @OnClick({R.id.left_layout, R.id.ll_circle_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_layout:
                // Result code 2 is set only when picking a topic for a dynamic post.
                if (publishDynamic) {
                    setResult(2);
                }
                finish(true);
                break;
            case R.id.ll_circle_search:
                Intent intent = new Intent(this, SearchSmallCircleActivity.class);
                // The search screen always gets publishdynamic true, but its result is awaited
                // only when this screen has publishDynamic.
                intent.putExtra("publishdynamic", true);
                if (publishDynamic) startActivityForResult(intent, 101);
                else startActivity(intent);
                break;
        }
    }

    //加载更多
    @Override
    public void onLoadListener() {
        // While a load-more is pending, further calls are ignored.
        if (!loadingMore) {
            fetchCircles(true, infoType, pageIndex);
            // At most one placeholder row is added, only for a sent request; its callback drops it
            // by keeping only itemtype 0 items.
            if (loaded && loadingMore && !hasLoadingItem(items)) {
                items.add(new QuestionItem(1));
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void initCircleList() {
        items = new ArrayList<>();
        mRecycleCircle.setOnLoadListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecycleCircle.setLayoutManager(linearLayoutManager);
        // Adapter mode is 1 when picking a topic for a dynamic post, otherwise 0.
        adapter = new SmallCircleAllAdapter(this, items, publishDynamic ? 1 : 0);
        mRecycleCircle.setAdapter(adapter);
        startRefresh();
    }

    private void initIntent() {
        infoType = getIntent().getIntExtra("infotype", 0);
        publishDynamic = getIntent().getBooleanExtra("publishdynamic", false);
    }

    private void setupTitle() {
        if (infoType == 0) {
            mTitle.setText("全部话题");
        } else if (infoType == 1) {
            mTitle.setText("推荐的话题");
        } else if (infoType == 2) {
            mTitle.setText("我关注的话题");
            mRightTitle.setText("创建话题");
            mRightTitle.setVisibility(View.VISIBLE);
        } else {
            mTitle.setText("我创建的话题");
        }
    }

    /**
     * True when the placeholder row is already present.
     */
    private boolean hasLoadingItem(List<QuestionItem> items) {
        for (QuestionItem item : items) {
            if (item.itemtype == 1) {
                return true;
            }
        }
        return false;
    }

    private void refreshList(SmallCircleListBean resposeBean) {
        List<QuestionItem> newItems = resposeBean.getList();
        // The local pageIndex shadows the field, which becomes it plus one; a response page of 1
        // makes the next request page 2.
        int pageIndex = resposeBean.pageindex;


        if (newItems != null && newItems.size() > 0) {
            //应当+1
            this.pageIndex = pageIndex + 1;
            items.clear();
            items.addAll(newItems);
            adapter.notifyDataSetChanged();
        } else {
            items.clear();
            adapter.notifyDataSetChanged();
        }

        if (items.size() == 0) {
            mNoDataLayout.setVisibility(View.VISIBLE);
            mTvNoData.setText("还没有话题哦~");
        } else {
            mNoDataLayout.setVisibility(View.GONE);
        }
    }

    private void fetchCircles(final boolean isLoadMore, int infoType, int pageIndex) {
        // When offline nothing is sent and no flag changes, so only the timer in loadData stops
        // the spinner.
        if (!NetworkUtils.isConnected()) {
            return;
        }
        // Any pending request blocks a new one, whether refresh or load-more.
        if (requesting) return;
        String Url = ApiUrls.getInstance().getQuanListUrl(this, AppUtils2.getAuthKey(), infoType, pageIndex);
        LogUtils.e("mIsLoad:" + isLoadMore + ",url:" + Url);
        ApiUrls.getInstance().sendRequest(this, Url, new JsonCallback() {

            @Override
            public void execute(JSONObject resultJson) {
                // Flags reset before any parsing, so a null or failed response still lets the next
                // request go out.
                requesting = false;
                loaded = true;
                loadingMore = false;

                if (swipeRefreshLayout != null && mRecycleCircle != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    mRecycleCircle.finishLoading();
                }
                // The placeholder is removed before the null check, so it disappears even when the
                // request fails.
                if (isLoadMore) {
                    List<QuestionItem> normalItems = filterNormalItems(items);
                    items.clear();
                    items.addAll(normalItems);
                    adapter.notifyDataSetChanged();
                }
                if (resultJson == null) return;

                try {
                    String errCode = resultJson.get("errcode").toString();
                    String content = resultJson.toString();

                    Gson gson = new Gson();
                    // The whole response is parsed into SmallCircleListBean, which supplies the
                    // list and pageindex.
                    SmallCircleListBean resposeBean = gson.fromJson(content, SmallCircleListBean.class);
                    if (resposeBean == null) return;

                    // A non-200 errcode shows errmsg in a toast and leaves items unchanged.
                    if (!"200".equals(errCode)) {
                        ToastUtils.showShort(resultJson.get("errmsg").toString());
                        return;
                    } else {//获取数据成功
                        if (isLoadMore) {//load more
                            appendPage(resposeBean);
                            return;
                        } else {//刷新
                            refreshList(resposeBean);
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Set only after sendRequest; onLoadListener adds the placeholder only when loadingMore is
        // true at that point.
        requesting = true;
        if (isLoadMore) loadingMore = true;
    }

    private void appendPage(SmallCircleListBean resposeBean) {

        List<QuestionItem> newItems = resposeBean.getList();
        int pageIndex = resposeBean.pageindex;
        List<QuestionItem> oldItems = filterNormalItems(items);

        // Unlike refreshList, the page advances even when the new page is empty; a response
        // pageindex of 3 makes the next request page 4.
        this.pageIndex = pageIndex + 1;

        // In both branches items ends up as the topic rows already shown plus any new ones, with
        // no placeholder.
        if (newItems != null && newItems.size() > 0) {
            oldItems.addAll(newItems);
            items.clear();
            items.addAll(oldItems);
        } else {
            items.clear();
            items.addAll(oldItems);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns a new list holding only the itemtype 0 rows; the list passed in is not changed.
     */
    private List<QuestionItem> filterNormalItems(List<QuestionItem> items) {
        List<QuestionItem> normalItems = new ArrayList<>();
        for (QuestionItem item : items) {
            if (item.itemtype == 0) {
                normalItems.add(item);
            }
        }
        return normalItems;
    }
}
