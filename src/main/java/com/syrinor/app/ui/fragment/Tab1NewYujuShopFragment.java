/*
 * Shows a paged list of nearby fishing tackle shops and reloads it when the chosen city changes.
 * loadData reads coordinates and a city-county code from the SP_LOC_INFO preferences, reduces the
 * code to city level, and requests the first page through NearbyApi. The adapter's load-more
 * callback requests later pages, and showShops uses the result and the shared page counter to
 * replace, append or end the list. A sticky rechoose-city message reloads only when the stored
 * code maps to a different city.
 */
package com.syrinor.app.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.NearbyShopListBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.NearbyApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.FishShopDetailActivity;
import com.syrinor.app.ui.adapter.NearbyStoreAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MyDividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 渔具店
 */

public class Tab1NewYujuShopFragment extends MVPBaseFragment {
    @BindView(R.id.recycle_list)
    RecyclerView mRecycleList;
    @BindView(R.id.iv_to_top)
    ImageView mIvToTop;
    private NearbyApi nearbyApi;
    private String latitude;
    private String longitude;
    /**
     * Next page to request, starting at 1. A refresh resets it to 1. It advances after each
     * non-empty result.
     */
    private int page;
    private NearbyStoreAdapter shopAdapter;
    private KeyValueHolder eventMessage = new KeyValueHolder<>();
    private String cityCountyId;
    private String lastCityCountyId;

    @Override
    protected BasePresenter createPresenter() {
        // Needs the host activity to be a BaseActivity, since it is cast here; every request in
        // loadShops goes through this object.
        nearbyApi = new NearbyApi((BaseActivity) getActivity());
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab1_new_yujushop;
    }

    private void initRecycler() {
        mRecycleList.setLayoutManager(new LinearLayoutManager(context));
        shopAdapter = new NearbyStoreAdapter(R.layout.item_nearby_store_list);
        AppUtils2.getInstance().setGlideScrollListener(activity,mRecycleList);
        mRecycleList.addItemDecoration(new MyDividerItemDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.touying));
        mRecycleList.setAdapter(shopAdapter);
        mRecycleList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //显示回到顶部按钮，当第一个完整可见的item超过5时
                LinearLayoutManager layoutManager=(LinearLayoutManager)recyclerView.getLayoutManager();
                // Positions count from 0, so the button appears once the seventh row is the first
                // fully visible one; with no fully visible row the call returns -1 and the button
                // is hidden.
                int firstVisibleItem=layoutManager.findFirstCompletelyVisibleItemPosition();
                if (firstVisibleItem>5)
                    mIvToTop.setVisibility(View.VISIBLE);
                else
                    mIvToTop.setVisibility(View.INVISIBLE);
            }
        });
        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(Tab1NewYujuShopFragment.this.activity, FishShopDetailActivity.class);
                intent.putExtra("shopid", shopAdapter.getData().get(position).getYujudian_id());
                startActivity(intent);
                smoothEntry();

            }
        });
        shopAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadShops(true);

            }
        });
    }


    @Override
    protected void initView() {
        // The check avoids a second register, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initRecycler();
        mIvToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecycleList.scrollToPosition(0);
            }
        });

    }
    /*选择了新的城市的通知*/

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void eventBus(KeyValueHolder data) {
        // cityCountyId stays null until loadData has run, so a sticky event delivered before that
        // is ignored instead of starting a load.
        if (data != null && cityCountyId != null&&!TextUtils.isEmpty(data.mStr)) {
            if ("Tab1NewFragment_RECHOOSE_CITY".equals(data.mStr)) {
                String cityCountyId11 = SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID", "430104");
                if(!TextUtils.isEmpty(cityCountyId11) && cityCountyId11.length() > 4) {
                    // Same normalization as loadData, so the comparison is between city-level
                    // codes and a county change inside one city does not reload.
                    cityCountyId11 = cityCountyId11.substring(0, 4) + "00";
                }
                if(cityCountyId.equals(cityCountyId11)){
                    return;
                }
                cityCountyId = cityCountyId11;

                loadData();

            }

        }

    }

    @Override
    protected void loadData() {
        latitude = SPUtils.getInstance("SP_LOC_INFO").getString("LATITUDE", "");
        longitude = SPUtils.getInstance("SP_LOC_INFO").getString("LONGITUDE", "");
        cityCountyId = SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID", "430104");
        // Keeps the first four characters and appends 00, so 430104 becomes 430100; codes of four
        // characters or fewer pass unchanged.
        if(cityCountyId.length() > 4) {
            cityCountyId = cityCountyId.substring(0, 4) + "00";
        }
        loadShops(false);
    }

    private void loadShops(boolean isLoadMore) {
        swipeRefreshLayout.setRefreshing(!isLoadMore);
        // A refresh assigns page = 1 inside the argument and requests it; load-more sends the
        // current page, which showShops has already advanced. Each request asks for 10 items.
        nearbyApi.loadNearbyByKey("", longitude, latitude,cityCountyId,"",10, isLoadMore ? page : (page = 1), new RequestContract.ResultCallback<BaseBean<NearbyShopListBean>>() {


            @Override
            public void onFailed(BaseBean<NearbyShopListBean> bean) {
                swipeRefreshLayout.setRefreshing(false);
                // Only a load-more failure marks the footer as failed; a failed refresh just hides
                // the spinner and keeps the old rows.
                if (isLoadMore) {
                    shopAdapter.loadMoreFail();
                }

            }

            @Override
            public void onSuccessful(BaseBean<NearbyShopListBean> result) {
                swipeRefreshLayout.setRefreshing(false);
                List<NearbyShopListBean> list = result.list;
                showShops(list);
            }
        });
    }

    /**
     * Example: a refresh returns 10 shops, so the list is replaced and page goes from 1 to 2;
     * load-more requests page 2, appends it and moves page to 3; an empty page 3 ends loading.
     */
    private void showShops(List<NearbyShopListBean> data) {
        if (data == null) {
            shopAdapter.loadMoreEnd();
            return;
        } else if (data.size() == 0 && page == 1)//没有数据
        {
            // The empty view is installed once, not on every empty refresh; setNewData with the
            // empty list then clears old rows.
            if (shopAdapter.getEmptyViewCount() == 0) {
                AppUtils2.getInstance().setEmptyView(activity, shopAdapter, "暂无渔具店信息哦~");
            }
            shopAdapter.setNewData(data);
            return;
        } else if (data.size() == 0) {
            shopAdapter.loadMoreEnd();
            return;
        } else if (page++ == 1) {
            shopAdapter.setNewData(data);
            mRecycleList.scrollToPosition(0);
            shopAdapter.disableLoadMoreIfNotFullPage(mRecycleList);
        } else {
            shopAdapter.addData(data);
        }
        shopAdapter.loadMoreComplete();
    }


    @Override
    public void onDestroy() {
        // Clears every sticky event on the default bus, including the city-change message, before
        // the subscription ends.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
