/*
 * Shows collected second-hand equipment in a two-column staggered grid that pages from a
 * SchedulePresenter. initView reads the type argument and builds the grid and adapter.
 * loadData(boolean) requests a page, and showData either replaces or appends the data. pageIndex
 * is the next page to request: a full reload resets it to 1, and each non-empty page advances it.
 * A tap opens the item's detail screen for a result, and result code 3 reloads from the first
 * page.
 */
package com.syrinor.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.ShopListBean;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.SchedulePresenter;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.activity.EquipmentDetailActivity;
import com.syrinor.app.ui.adapter.ShoppingShowListAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MarginItemDecoration;

import java.util.List;

public class MyCollectionEquipmentFragment extends MVPBaseFragment {

    @BindView(R.id.recycle_list)
    RecyclerView mSimpleRecycle;

    private ShoppingShowListAdapter adapter;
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
        // The presenter is stored in the field that loadData(boolean) calls; the method itself
        // returns null.
        presenter = new SchedulePresenter((BaseActivity) activity);
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 3) {
            // The no-argument loadData forwards to loadData(false), so this is a full reload that
            // resets pageIndex to 1.
            loadData();
        }
    }

    /**
     * 解析参数
     */
    private void readArguments() {
        // A missing "type" key reads as 0; newInstance always sets it.
        contentType = getArguments().getInt("type");

    }

    /**
     * 初始化RecycleView相关
     */
    private void setupRecycler() {
        mSimpleRecycle.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
        // Margins of 10dp on the left and right and 5dp above and below each tile.
        mSimpleRecycle.addItemDecoration(new MarginItemDecoration(SizeUtils.dp2px(10),SizeUtils.dp2px(5),SizeUtils.dp2px(10),SizeUtils.dp2px(5)));
        adapter = new ShoppingShowListAdapter(R.layout.item_goods_list);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(true);
            }
        });
        mSimpleRecycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(activity, EquipmentDetailActivity.class);
                // The detail screen receives the tapped item's shop id and a true "key" flag, and
                // is started with request code 0.
                intent.putExtra("shopid", MyCollectionEquipmentFragment.this.adapter.getData().get(position).getShop_id());
                intent.putExtra("key",true);
                startActivityForResult(intent, 0);
                smoothEntry();
            }
        });
    }

    /**
     * 展示数据
     */
    private void showData(BaseBean reason) {
        // A null bean or a null list marks the load-more footer as failed without changing the
        // shown items.
        if (reason == null){
            adapter.loadMoreFail();
            return;
        }
        List<ShopListBean> belongBeans = reason.list;
        if (belongBeans == null ){
            adapter.loadMoreFail();
            return;
        }
        if (belongBeans.size() == 0) {
            // An empty first page clears the grid and adds the empty-state view only when none is
            // attached yet; an empty later page ends loading.
            if(pageIndex == 1){
                adapter.setNewData(null);
                if (adapter.getEmptyViewCount() == 0){
                    AppUtils2.getInstance().setEmptyView(activity,adapter,"还没有收藏二手装备哦~");
                }
            }else {
                adapter.loadMoreEnd(false);
            }
        }else {
            // The test reads pageIndex before incrementing: a first page of eight items replaces
            // the data and leaves pageIndex at 2, and the next load-more then appends page 2.
            if (pageIndex++ == 1) {
                adapter.setNewData(belongBeans);
                // Turns load-more off when the first page does not fill the grid, so the footer
                // does not trigger at once.
                adapter.disableLoadMoreIfNotFullPage(mSimpleRecycle);
            } else {
                adapter.addData(belongBeans);
            }
            adapter.loadMoreComplete();
        }
    }

    public static MyCollectionEquipmentFragment newInstance(int type) {
        MyCollectionEquipmentFragment newFragment = new MyCollectionEquipmentFragment();
        Bundle data = new Bundle();
        data.putInt("type", type);
        newFragment.setArguments(data);
        return newFragment;
    }

    private void loadData(boolean isLoadMore) {
        // The pull-down spinner is shown only for full reloads; both callbacks stop it before
        // handling the result.
        swipeRefreshLayout.setRefreshing(!isLoadMore);
        // The type is sent offset by one, so type 0 requests type 1.
        presenter.loadPage(contentType+1, isLoadMore ? pageIndex:(pageIndex =1), new RequestContract.ResultCallback<BaseBean<ShopListBean>>() {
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
