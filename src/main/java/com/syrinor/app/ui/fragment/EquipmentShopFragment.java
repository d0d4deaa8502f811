/*
 * Pages through a list of shop entries for one type string; EquipmentShopPresenter loads each page
 * and delivers it back through showShopList. loadData resets page to 1 and requests it, the
 * adapter's load-more callback requests the current page, and showShopList advances page after
 * each non-empty result. While the list scrolls, the fragment posts a sticky flag telling whether
 * it is past its third item. It scrolls back to the top when a KeyValueHolder carrying
 * MainActivity.TYPE_TOTOP arrives. It registers on EventBus in initView and unregisters in
 * onDestroy.
 */
package com.syrinor.app.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.TaobaoListBean;
import com.syrinor.app.mvp.EquipmentShopPresenter;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.ui.adapter.TaobaoShopListAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.CustomLinearLayoutManager;
import com.syrinor.app.widget.MyDividerItemDecoration;
import com.google.android.material.appbar.AppBarLayout;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EquipmentShopFragment extends MVPBaseFragment<EquipmentShopPresenter> {

    @Override
    protected EquipmentShopPresenter createPresenter() {
        return new EquipmentShopPresenter(this);
    }

    private void readArguments() {
        // A missing "type" argument reads as the empty string rather than null.
        type = getArguments().getString("type", "");
    }

    AppBarLayout appBarLayout;
    CustomLinearLayoutManager layoutManager;

    private void addScrollListener() {
        mSimpleRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int i) {
                super.onScrolled(recyclerView, dx, i);

                LinearLayoutManager layout = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 判断是否滑到顶部
                int m = layout.findFirstCompletelyVisibleItemPosition();
                KeyValueHolder keyValueHolder = new KeyValueHolder();
                HashMap<String, Boolean> map = new HashMap<>();
                // m > 2 means the first fully visible item is at index 3 or later: m = 3 posts
                // true, while m = 2 posts false. When no item is fully visible, m is -1 and false
                // is posted. The event is sent as sticky on every scroll callback, so the newest
                // value stays available to later subscribers.
                if (m > 2) {
                    map.put("TaobaoShopActivity", true);
                } else {
                    map.put("TaobaoShopActivity", false);
                }
                keyValueHolder.setMap(map);
                EventBus.getDefault().postSticky(keyValueHolder);
            }
        });
    }

    /**
     * Because the subscription is sticky, a matching event already on the bus is delivered right
     * when initView registers. Calling equals on the constant keeps a holder with null mStr from
     * throwing; such a holder is simply ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void eventBus(KeyValueHolder bus) {
        String key = MainActivity.TYPE_TOTOP;
        String key2 = bus.mStr;
        if (key.equals(key2)) {
            mSimpleRecycle.scrollToPosition(0);
        }
    }


    private void initRecycler() {
        mSimpleRecycle.setLayoutManager(new LinearLayoutManager(context));
        mSimpleRecycle.addItemDecoration(new MyDividerItemDecoration(context,
                LinearLayoutManager.VERTICAL,
                R.drawable.shape_split_line_gray));
        shopListAdapter = new TaobaoShopListAdapter(R.layout.item_taobao_shop_list);
        mSimpleRecycle.setAdapter(shopListAdapter);
        shopListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the page not yet loaded. page only moves on in showShopList, so a
                // failed load (a null result) retries the same page.
                presenter.loadEquipmentShops(type, page);
            }
        });
    }

    @Override
    protected void loadData() {
        // Restarts paging so showShopList treats the next result as a replacement rather than an
        // append.
        page = 1;
        presenter.loadEquipmentShops(type, page);
    }

    @Override
    public void onDestroy() {
        // Clears every sticky event on the default bus, not only this fragment's, before
        // unregistering.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }


    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        readArguments();

        initRecycler();
        addScrollListener();
    }

    private int page;
    TaobaoShopListAdapter shopListAdapter;
    @BindView(R.id.simple_recycle)
    RecyclerView mSimpleRecycle;
    private String type;

    public static EquipmentShopFragment newInstance(String type) {
        EquipmentShopFragment fragment = new EquipmentShopFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * page is the number of the page just requested. Traced: page 1 with 10 items calls setNewData
     * and moves page to 2. Page 2 with 0 items calls loadMoreEnd. Page 1 with 0 items clears the
     * data and adds the empty view once. A null result calls loadMoreFail and leaves page
     * unchanged.
     */
    public void showShopList(List<TaobaoListBean> taobaoListBeans) {
        if (taobaoListBeans == null) {
            shopListAdapter.loadMoreFail();
            return;
        }
        if (taobaoListBeans.size() == 0) {
            if (page == 1) {
                shopListAdapter.setNewData(null);
                if (shopListAdapter.getEmptyViewCount() == 0) {
                    AppUtils2.getInstance().setEmptyView(activity, shopListAdapter, "还没有数据哦");
                }
            } else {
                shopListAdapter.loadMoreEnd(false);
            }
        } else {
            // The comparison uses page before the increment, so the first page replaces the data
            // and later pages append. Afterwards, page points to the next page to request.
            if (page++ == 1) {
                shopListAdapter.setNewData(taobaoListBeans);
            } else {
                shopListAdapter.addData(taobaoListBeans);
            }
            shopListAdapter.loadMoreComplete();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_recycler_match;
    }
}
