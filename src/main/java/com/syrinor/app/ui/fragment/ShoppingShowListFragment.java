/*
 * Shows a two-column staggered grid of shop items for a category id, either for all users or for
 * one user, loading pages through the presenter and opening an item's detail screen on tap. The
 * page and refreshing fields are shared by loadData, the load-more listener and showData. A first
 * load or pull-to-refresh resets to page 1 and shows the swipe spinner. Load-more requests the
 * current page without the spinner. showData advances page only when a request returns items. A
 * sticky EventBus event can scroll the list back to the top.
 */
package com.syrinor.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.contract.DynamicContract;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.ShopListBean;
import com.syrinor.app.mvp.ShoppingShowListPresenter;
import com.syrinor.app.ui.activity.EquipmentDetailActivity;
import com.syrinor.app.ui.adapter.ShoppingShowListAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShoppingShowListFragment
        extends MVPBaseFragment<ShoppingShowListPresenter>
        implements DynamicContract.ListView2<BaseBean<ShopListBean>> {

    /**
     * Argument keys shared by the two factories and readArguments.
     */
    private static final String KEY_CID = "TAG_CID";
    private static final String KEY_USERID = "TAG_USERID";

    /**
     * Page number the next request asks for; starts at 1 and only showData increments it.
     */
    private int page = 1;
    @BindView(R.id.recycle_list)
    RecyclerView mRecycleList;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    private ShoppingShowListAdapter adapter;
    /**
     * True only while a page-1 load is pending, so showProgress shows the swipe spinner for full
     * reloads and not for load-more.
     */
    private boolean refreshing;

    private int cid;
    private int userId;//用户id
    private int userMode;//mode 0 游客模式，1登录用户模式

    /**
     * No user id is stored here, so readArguments reads 0 and picks visitor mode.
     */
    public static ShoppingShowListFragment newInstanceByCid(int cid) {
        ShoppingShowListFragment fragment = new ShoppingShowListFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_CID, cid);
        fragment.setArguments(args);
        return fragment;
    }
    //用户个人的
    public static ShoppingShowListFragment newInstanceByCidAndUser(int cid,int userId) {
        ShoppingShowListFragment fragment = new ShoppingShowListFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_CID, cid);
        args.putInt(KEY_USERID,userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_refresh_recycler;
    }

    /**
     * Because the subscription is sticky, a holder posted before registration is delivered as soon
     * as initView registers. POSTING means it runs on the thread that posted it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void eventBus(KeyValueHolder<String, Boolean> holders) {
        if (holders.getMap().get("totop")) {
            mRecycleList.scrollToPosition(0);
        }
    }

    @Override
    protected void loadData() {
        // Resetting page to 1 makes showData replace the list instead of appending to it.
        page = 1;
        refreshing = true;
        presenter.loadShowList(userMode, cid, page);
    }

    @Override
    protected void initView() {
        //注册event
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered check is needed because EventBus throws if the same subscriber
            // registers twice, and initView can run again for this instance.
            EventBus.getDefault().register(this);
        }
        //读取传入的参数
        readArguments();
        //设置下拉刷新效果
        setupSwipeRefresh();
        //初始化RVlist
        setupRecycler();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy means no further events reach the destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 读取传入的参数
     */
    private void readArguments() {
        // This requires arguments from one of the factories. A missing user id reads as 0, which
        // gives userMode 0; any nonzero id gives 1.
        cid = getArguments().getInt(KEY_CID);
        userId=getArguments().getInt(KEY_USERID);
        userMode =userId==0?0:1;
    }

    /**
     * 设置下拉刷新效果
     */
    private void setupSwipeRefresh() {
        //设置下拉刷新监听
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        mSwipeRefresh.setColorSchemeResources(R.color.theme_color);
        int height = ScreenUtils.getScreenHeight();
        // The spinner stops a fifth of the screen height down; for example, a 1920 px tall screen
        // gives 384 px.
        mSwipeRefresh.setProgressViewEndTarget(false, height / 5);
    }

    /**
     * 初始化RVlist
     */
    private void setupRecycler() {
        // Two columns, scrolling vertically.
        mRecycleList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new ShoppingShowListAdapter(R.layout.item_goods_list);

        mRecycleList.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page already points past the last loaded page because showData incremented it,
                // so it is passed unchanged; refreshing false keeps the pull spinner hidden.
                refreshing = false;
                presenter.loadShowList(userMode, cid, page);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, EquipmentDetailActivity.class);
                // The fragment's adapter field is named explicitly because the parameter shadows
                // it; position indexes that adapter's data.
                intent.putExtra("shopid", ShoppingShowListFragment.this.adapter.getData().get(position).getShop_id());
                startActivity(intent);
                smoothEntry();
            }
        });
    }

    @Override
    protected ShoppingShowListPresenter createPresenter() {
        return new ShoppingShowListPresenter(this);
    }

    @Override
    public void showProgress() {
        // The spinner shows only when loadData set refreshing; load-more passes false.
        mSwipeRefresh.setRefreshing(refreshing);
    }

    @Override
    public void hideProgress() {
        // The spinner is turned off whether the load was a refresh or a load-more.
        mSwipeRefresh.setRefreshing(false);

    }

    @Override
    public void showData(BaseBean<ShopListBean> baseBean) {
        List<ShopListBean> datas = baseBean.list;
        if (datas != null && datas.size() > 0) {
            // The post-increment compares before advancing. For example, a first result of 10
            // items sees 1, replaces the list and sets page to 2; the next non-empty result sees
            // 2, appends and sets page to 3.
            if (page++ == 1) {
                //如果是第一页，使用新数据替换
                adapter.setNewData(datas);
                //解决数据加载不完的问题
                adapter.disableLoadMoreIfNotFullPage(mRecycleList);
            } else {
                //添加数据
                adapter.addData(datas);
            }
            // Tells the adapter this load-more finished so it can request the next page.
            adapter.loadMoreComplete();
        } else {
            // On an empty or null result page stays unchanged. On page 1 the shown items are
            // replaced by that result, and on later pages the loaded items stay. loadMoreEnd then
            // stops further load-more requests until a refresh.
            if (page == 1) {
                adapter.setNewData(datas);
            }
            adapter.loadMoreEnd();
        }
    }

}
