/*
 * Shows the user's footprint list of fishing spots with paging, plus an optional banner ad above
 * it. loadData marks the load as user-driven and asks MyPrintFootPresenter for the ad and for page
 * 1. Load-more asks for page mIndex with that flag cleared. showADData and showData take the ad
 * and list results and update the views. showProgress shows the refresh spinner only while the
 * flag is set. Tapping an item opens FieldDetailActivity for that item's fishing_id.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BannerBean;
import com.syrinor.app.entity.FishingRecordBean;
import com.syrinor.app.mvp.MyPrintFootPresenter;
import com.syrinor.app.ui.adapter.FootPrintAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.CustomLinearLayoutManager;

import java.util.List;

/**
 * Description: 我的足迹
 */
public class MyPrintFootActivity extends MVPbaseActivity<MyPrintFootPresenter> {

    @BindView(R.id.simple_recycle)
    RecyclerView mRecycleFootprint;
    @BindView(R.id.iv_adwave)
    ImageView mIvAD;
    @BindView(R.id.view_split)
    View mSplitAD;
    private FootPrintAdapter footPrintAdapter;
    @BindView(R.id.title)
    TextView mTitle;

    private void initRecycler() {
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(activity);
        mRecycleFootprint.setLayoutManager(layoutManager);
        footPrintAdapter = new FootPrintAdapter(R.layout.item_foot_print);
        mRecycleFootprint.setAdapter(footPrintAdapter);
        AppUtils2.getInstance().setGlideScrollListener(activity, mRecycleFootprint);
        footPrintAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                int fishing_id = footPrintAdapter.getData().get(i).getFishing_id();
                FieldDetailActivity.showActivity(activity,fishing_id);
            }
        });
        footPrintAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Cleared so that showProgress leaves the pull-to-refresh spinner off during
                // paging.
                isUserRefreshing = false;
                presenter.loadPrintFoot(mIndex);
            }
        }, mRecycleFootprint);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_printfoot;
    }

    @Override
    protected MyPrintFootPresenter createPresenter() {
        return new MyPrintFootPresenter(this);
    }

    @Override
    protected void loadData() {
        isUserRefreshing = true;
        presenter.loadAdData();
        mIndex = 1;
        presenter.loadPrintFoot(mIndex);
    }


    public void showADData(BannerBean.ListBean listBean) {
        if (listBean == null) {
            mIvAD.setVisibility(View.GONE);
            mSplitAD.setVisibility(View.GONE);
        } else {
            mIvAD.setVisibility(View.VISIBLE);
            mSplitAD.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mIvAD.getLayoutParams();
            layoutParams.width = ScreenUtils.getScreenWidth();
            // Height is the width divided by 6.4, truncated; for example, a 1080-pixel-wide screen
            // gives 168. The cast needs the image's parent to be a LinearLayout.
            layoutParams.height = (int) ((double) layoutParams.width * 1.0 / 6.4f);
            mIvAD.setLayoutParams(layoutParams);
            Glide.with(activity).load(listBean.getImgurl()).asBitmap().into(mIvAD);
        }

    }

    public void showData(List<FishingRecordBean> list) {
        // A null list is treated as a failed load.
        if (list == null) {
            footPrintAdapter.loadMoreFail();
            return;
        } else if (list.size() == 0) {
            if (mIndex == 1) {
                footPrintAdapter.setNewData(null);
            }
            // Checking the empty-view count stops repeated empty first pages from adding the empty
            // view again.
            if (mIndex == 1 && footPrintAdapter.getEmptyViewCount() == 0) {
                AppUtils2.getInstance().setEmptyView(activity, footPrintAdapter, "还没有足迹哦~");
            }
            footPrintAdapter.loadMoreEnd();
            return;
        }
        // Post-increment: the old value decides between replacing the data and appending, then
        // mIndex moves on. For example, 1 replaces the data and leaves 2 for the next load-more.
        // Empty pages do not advance it.
        if (mIndex++ == 1) {
            footPrintAdapter.setNewData(list);
            // Turns off load-more when the first page does not fill the list.
            footPrintAdapter.disableLoadMoreIfNotFullPage(mRecycleFootprint);
        } else {
            footPrintAdapter.addData(list);
        }

        footPrintAdapter.loadMoreComplete();
    }

    private void initTitle() {
        mTitle.setText("我的足迹");
    }

    @Override
    protected void initView() {
        initTitle();
        initRecycler();

    }

    public void showProgress() {
        swipeRefreshLayout.setRefreshing(isUserRefreshing);
    }

    public void hideProgress() {
        swipeRefreshLayout.setRefreshing(false);
    }
}
