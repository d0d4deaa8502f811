/*
 * One page of a CustomViewpager that shows either a field list (position 0) or a nearby shop list
 * (any other position), built from data passed in the arguments. No request is made here, and
 * loadData is empty. initView does nothing unless the fragment was built with the viewpager
 * constructor. readArguments must run before setupRecyclerView, because it sets position and the
 * list the adapter is filled from. Each set-up page registers its list with the pager and adds a
 * listener that makes the pager resize to the selected page.
 */
package com.syrinor.app.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.BaseFragment;
import com.syrinor.app.entity.FieldListBean;
import com.syrinor.app.entity.NearbyShopListBean;
import com.syrinor.app.ui.activity.FieldDetailActivity;
import com.syrinor.app.ui.activity.FishShopDetailActivity;
import com.syrinor.app.ui.adapter.NearbyStoreAdapter;
import com.syrinor.app.ui.adapter.ReservoirAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.CustomViewpager;
import com.syrinor.app.widget.CustomLinearLayoutManager;

import java.util.List;

public class NearbyFieldorShopFragment extends BaseFragment {
    private List<FieldListBean> fieldList;
    private List<NearbyShopListBean> shopList;
    private ReservoirAdapter fieldAdapter;
    private NearbyStoreAdapter shopAdapter;

    @BindView(R.id.simple_recycle)
    RecyclerView mRecycleList;
    private CustomViewpager viewPager;
    private int position;

    /**
     * Leaves viewPager null, so a fragment created through this constructor skips all setup in
     * initView.
     */
    public NearbyFieldorShopFragment() {

    }

    public NearbyFieldorShopFragment(CustomViewpager viewpager) {
        this.viewPager = viewpager;
    }

    @Override
    protected void initView() {
        if (viewPager == null) return;
        readArguments();
        setupRecyclerView();
        setupPageListener();
    }

    private void readArguments() {
        // The "position" argument chooses the page kind and the slot under which the list is
        // registered with the pager.
        position = getArguments().getInt("position");
        viewPager.addPageView(mRecycleList, position);
        if (position == 0) {
            // The same "goodat" key holds either list type. The cast is unchecked, so a mismatched
            // element type fails only when a row is read.
            fieldList = (List<FieldListBean>) getArguments().getSerializable("goodat");
        } else {
            shopList = (List<NearbyShopListBean>) getArguments().getSerializable("goodat");
        }
    }

    private void setupRecyclerView() {
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity());
        // Vertical scrolling is turned off, so the list does not scroll within its own bounds.
        layoutManager.setVerticalScrollEnabled(false);
        mRecycleList.setLayoutManager(layoutManager);
        mRecycleList.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        if (position == 0) {
            fieldAdapter = new ReservoirAdapter(R.layout.item_reservoir_list);
            fieldAdapter.setNewData(fieldList);
            mRecycleList.setAdapter(fieldAdapter);
            fieldAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    FieldListBean data = fieldAdapter.getData().get(position);
                    FieldDetailActivity.showActivity((BaseActivity) activity, data.getFishing_id());
                }
            });
            // The empty view shows only while fieldList gives the adapter no rows. The last
            // argument and the 80dp value are passed on to AppUtils2 as they stand.
            AppUtils2.getInstance().setEmptyView(activity, fieldAdapter, "附近暂无钓场",SizeUtils.dp2px(80),true);
        } else {
            shopAdapter = new NearbyStoreAdapter(R.layout.item_nearby_store_list);
            mRecycleList.setAdapter(shopAdapter);
            shopAdapter.setNewData(shopList);
            shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    NearbyShopListBean data = shopAdapter.getData().get(position);
                    // Opens the detail screen with an explicit intent that carries the id under
                    // "shopid", rather than through FishShopDetailActivity.showActivity as
                    // NearYujuShopFragment does.
                    Intent intentTo = new Intent(activity, FishShopDetailActivity.class);
                    intentTo.putExtra("shopid", data.getYujudian_id());
                    startActivity(intentTo);
                    smoothEntry();
                }
            });
        }
    }

    private void setupPageListener() {
        // Each page that gets past initView adds its own listener, so with both pages set up,
        // updatePageHeight runs twice for each selection.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // This position is the selected page index, not the fragment's field of the same
                // name.
                viewPager.updatePageHeight(position);
            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_recycler;
    }

    @Override
    protected void loadData() {

    }

}
