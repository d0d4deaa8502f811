/*
 * Shows collected fishing spots in a vertical list that pages from a SchedulePresenter and sends
 * the saved location with each request. initView reads the type argument and the stored
 * coordinates, then builds the list. loadData(boolean) requests a page, and showData replaces or
 * appends the results. pageIndex is the next page to request: a full reload resets it to 1, and
 * each non-empty page advances it. A tap opens the spot's detail screen, and result code 3 reloads
 * from page 1.
 */
package com.syrinor.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.FieldListBean;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.SchedulePresenter;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.activity.FieldDetailActivity;
import com.syrinor.app.ui.adapter.ReservoirAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

public class MyCollectionFieldFragment extends MVPBaseFragment {

    @BindView(R.id.recycle_list)
    RecyclerView mSimpleRecycle;

    private ReservoirAdapter adapter;
    //数据类型
    private int contentType = 0;
    //加载的页数
    private int pageIndex = 1;
    /**
     * Latitude and longitude are kept as strings and passed unchanged to the presenter with every
     * page request.
     */
    private String latitude;
    private String longitude;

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
        // The presenter is stored in the field used by loadData(boolean); the method itself
        // returns null.
        presenter = new SchedulePresenter((BaseActivity) activity);
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child result with code 3 triggers a full reload, whatever request code started it.
        if (resultCode == 3) {
            loadData(false);
        }
    }

    /**
     * 解析参数
     */
    private void readArguments() {
        contentType = getArguments().getInt("type");
        // The coordinates are read from the "SP_LOC_INFO" store when initView runs and default to
        // empty strings. Later requests reuse these values until initView runs again.
        latitude = SPUtils.getInstance("SP_LOC_INFO").getString("LATITUDE","");
        longitude = SPUtils.getInstance("SP_LOC_INFO").getString("LONGITUDE","");
    }

    /**
     * 初始化RecycleView相关
     */
    private void setupRecycler() {
        mSimpleRecycle.setLayoutManager(new LinearLayoutManager(context));
        mSimpleRecycle.addItemDecoration(new MyDividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        adapter = new ReservoirAdapter(R.layout.item_reservoir_list);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(true);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(activity, FieldDetailActivity.class);
                // The spot's fishing id is sent under the "userId" extra together with a true
                // "key" flag, and the screen is started with request code 0.
                intent.putExtra("userId", MyCollectionFieldFragment.this.adapter.getData().get(position).getFishing_id());
                intent.putExtra("key",true);
                startActivityForResult(intent, 0);
                smoothEntry();
            }
        });
        mSimpleRecycle.setAdapter(adapter);
    }

    /**
     * 展示数据
     */
    private void showData(BaseBean reason) {
        // A null bean or a null list marks the load-more footer as failed without touching the
        // shown spots.
        if (reason == null){
            adapter.loadMoreFail();
            return;
        }
        List<FieldListBean> belongBeans = reason.list;
        if (belongBeans == null ){
            adapter.loadMoreFail();
            return;
        }
        if (belongBeans.size() == 0) {
            // An empty first page clears the list and adds the empty-state view once, as checked
            // by getEmptyViewCount; an empty later page ends loading.
            if(pageIndex == 1){
                adapter.setNewData(null);
                if (adapter.getEmptyViewCount() == 0){
                    AppUtils2.getInstance().setEmptyView(activity,adapter,"还没有收藏钓场哦~");
                }
            }else {
                adapter.loadMoreEnd(false);
            }
        }else {
            // pageIndex is compared before it is incremented: a first page of five spots replaces
            // the data and sets pageIndex to 2, so the next load-more requests page 2 and appends
            // it.
            if (pageIndex++ == 1) {
                adapter.setNewData(belongBeans);
                // Turns load-more off when the first page is too short to fill the list.
                adapter.disableLoadMoreIfNotFullPage(mSimpleRecycle);
            } else {
                adapter.addData(belongBeans);
            }
            adapter.loadMoreComplete();
        }
    }

    public static MyCollectionFieldFragment newInstance(int type) {
        MyCollectionFieldFragment newFragment = new MyCollectionFieldFragment();
        Bundle data = new Bundle();
        data.putInt("type", type);
        newFragment.setArguments(data);
        return newFragment;
    }

    private void loadData(boolean isLoadMore) {
        // The spinner is shown only for full reloads, and both callbacks turn it off.
        swipeRefreshLayout.setRefreshing(!isLoadMore);
        // The type is sent offset by one after the coordinates; a full reload first resets
        // pageIndex to 1.
        presenter.loadSearch( latitude, longitude, contentType+1,isLoadMore ? pageIndex:(pageIndex =1), new RequestContract.ResultCallback<BaseBean<FieldListBean>>() {
            @Override
            public void onFailed(BaseBean errmsg) {
                swipeRefreshLayout.setRefreshing(false);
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
