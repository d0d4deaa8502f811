/*
 * Shows a paged list of collected feed posts in a refreshable RecyclerView. initView reads the
 * type argument and builds the list and adapter. loadData asks the SchedulePresenter for one page,
 * and showData merges that page into the adapter. pageIndex is shared state between them: a full
 * reload resets it to 1, each non-empty page advances it, and load-more requests reuse it. A tap
 * opens the post's share link or starts the detail screen, and result code 3 reloads from page 1.
 */
package com.syrinor.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.dynamic.DynamicFeedItem;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.SchedulePresenter;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.activity.DynamicDetailActivity;
import com.syrinor.app.ui.adapter.FisherCircleDynamicAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

public class MyCollectionDynamicFragment extends MVPBaseFragment {

    @BindView(R.id.recycle_list)
    RecyclerView mSimpleRecycle;

    private FisherCircleDynamicAdapter adapter;
    //数据类型
    private int contentType = 0;
    //加载的页数
    private int pageIndex = 1;

    private SchedulePresenter presenter;

    /**
     * 重写可实现自定义布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.item_refresh_recycler_match;
    }


    @Override
    protected void loadData() {
        //读取数据
        loadData(false);
    }

    @Override
    protected void initView() {
        //解析参数
        readArguments();
        setupRecycler();
    }

    @Override
    protected BasePresenter createPresenter() {
        // The presenter is stored in the field that loadData(boolean) uses for every request; the
        // method itself returns null.
        presenter = new SchedulePresenter((BaseActivity) activity);
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen is started with request code 1, but only the result code is checked
        // here, so any child returning 3 causes a reload from page 1.
        if (resultCode == 3) {
            loadData(false);
        }
    }

    /**
     * 解析参数
     */
    private void readArguments() {
        // Relies on the bundle set by newInstance; a missing "type" key reads as 0.
        contentType = getArguments().getInt("type");

    }

    /**
     * 初始化RecycleView相关
     */
    private void setupRecycler() {
        mSimpleRecycle.setLayoutManager(new LinearLayoutManager(context));
        mSimpleRecycle.addItemDecoration(new MyDividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        adapter = new FisherCircleDynamicAdapter((R.layout.item_fish_circle));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the page number currently held in pageIndex, which showData has already
                // advanced past the last page shown.
                loadData(true);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DynamicFeedItem sameDynamic = MyCollectionDynamicFragment.this.adapter.getData().get(position);
                // A post with a non-empty share link opens that link through the adapter instead
                // of the detail screen.
                if (sameDynamic.getShare_in_json() != null && !TextUtils.isEmpty(sameDynamic.getShare_in_json().link)){
                    MyCollectionDynamicFragment.this.adapter.openShareLink(sameDynamic.getShare_in_json());
                }else {
                    Intent intent = new Intent(activity, DynamicDetailActivity.class);
                    Bundle data = new Bundle();
                    data.putString("key", "MyCollectionDynamicFragment");
                    data.putInt("ASK_ID", sameDynamic.getAsk_id());
                    intent.putExtras(data);
                    startActivityForResult(intent, 1);
                    smoothEntry();
                }
            }
        });
        mSimpleRecycle.setAdapter(adapter);
    }

    /**
     * 展示数据
     */
    private void showData(BaseBean reason) {
        // A null bean or a null list marks the load-more footer as failed and leaves the shown
        // data untouched.
        if (reason == null){
            adapter.loadMoreFail();
            return;
        }
        List<DynamicFeedItem> belongBeans = reason.list;
        if (belongBeans == null ){
            adapter.loadMoreFail();
            return;
        }
        if (belongBeans.size() == 0) {
            // An empty first page clears the list and adds the empty-state view once, checked by
            // getEmptyViewCount so repeated refreshes do not stack views; an empty later page ends
            // loading.
            if(pageIndex == 1){
                adapter.setNewData(null);
                if (adapter.getEmptyViewCount() == 0){
                    AppUtils2.getInstance().setEmptyView(activity,adapter,"还没有收藏渔乐圈动态哦~");
                }
            }else {
                adapter.loadMoreEnd(false);
            }
        }else {
            // The test reads pageIndex before incrementing, so after a full reload a page of ten
            // posts replaces the data and leaves pageIndex at 2, and the next load-more then asks
            // for page 2 and appends.
            if (pageIndex++ == 1) {
                adapter.setNewData(belongBeans);
                // Turns load-more off when the first page does not fill the list, so the footer
                // does not request a page straight away.
                adapter.disableLoadMoreIfNotFullPage(mSimpleRecycle);
            } else {
                adapter.addData(belongBeans);
            }
            adapter.loadMoreComplete();
        }
    }

    public static MyCollectionDynamicFragment newInstance(int type) {
        MyCollectionDynamicFragment newFragment = new MyCollectionDynamicFragment();
        Bundle data = new Bundle();
        data.putInt("type", type);
        newFragment.setArguments(data);
        return newFragment;
    }

    private void loadData(boolean isLoadMore) {
        // Only a full reload shows the pull-down spinner; load-more progress appears in the
        // adapter footer instead.
        swipeRefreshLayout.setRefreshing(!isLoadMore);

        // The type argument is sent offset by one, so type 0 requests content type 1; a full
        // reload sets pageIndex back to 1 before sending it.
        presenter.loadCount(contentType+1, isLoadMore ? pageIndex:(pageIndex =1), new RequestContract.ResultCallback<BaseBean<DynamicFeedItem>>() {
            @Override
            public void onFailed(BaseBean errmsg) {
                swipeRefreshLayout.setRefreshing(false);
                // Failure and success both pass through showData, which treats a null bean or list
                // as a failed load.
                showData(errmsg);
            }

            @Override
            public void onSuccessful(final BaseBean result) {
                swipeRefreshLayout.setRefreshing(false);
                showData(result);
            }

        });
    }

}
