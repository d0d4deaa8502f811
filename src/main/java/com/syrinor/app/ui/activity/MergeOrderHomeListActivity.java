/*
 * Shows a list of group-fishing venues for the current city under a banner header, and fades in a
 * second title bar as the list scrolls. initView fixes the city code and builds the list, banner
 * header and scroll effect. loadData then asks the presenter for the banner and for page 1 of the
 * venues. The presenter answers through showBannerData and showFieldListData, and loadAdapterData
 * turns each page into a replace, append, empty-view or end-of-list update. mIndex holds the next
 * page number and is shared by loadData, the load-more listener and loadAdapterData.
 */
package com.syrinor.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BannerBean;
import com.syrinor.app.entity.MergeHomeFieldListBean;
import com.syrinor.app.mvp.MergeOrderHomePresenter;
import com.syrinor.app.ui.adapter.MergeHomeListAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.GlideImageLoader;
import com.obromex.fish.utils.StatusBarUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * / 功能：拼团约钓列表
 */
public class MergeOrderHomeListActivity extends MVPbaseActivity<MergeOrderHomePresenter> {

    @BindView(R.id.fake_status_bar)
    View mStatuesView;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.univers_root_layout)
    RelativeLayout mUniversRootLayout;
    @BindView(R.id.univers_root_layout1)
    RelativeLayout mUniversRootLayout1;
    @BindView(R.id.simple_recycle)
    RecyclerView mRecyclerview;

    private Banner banner;
    private String cityCountyId;
    private LinearLayoutManager layoutManager;
    private MergeHomeListAdapter adapter;
    private boolean isLoaded;
    /**
     * Kept so a click on banner position n opens the link of entry n; filled by showBannerData.
     */
    List<BannerBean.ListBean> bannerList;

    @Override
    protected int getLayoutId() {
        // Window styling is applied here as a side effect of returning the layout id.
        StatusBarUtils.makeStatusBarTransparent(this);
        hideNavigationBar();
        return R.layout.activity_merge_home_list;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("拼团约钓");
    }

    @Override
    protected MergeOrderHomePresenter createPresenter() {
        return new MergeOrderHomePresenter(this);
    }

    @Override
    protected void initView() {

        // Falls back to 430100 when nothing is stored. The code is then reduced to city level,
        // e.g. 430105 becomes 430100; codes of four characters or fewer stay as they are.
        cityCountyId = SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID", "430100"); //当前市
        if (!TextUtils.isEmpty(cityCountyId) && cityCountyId.length() > 4) {
            cityCountyId = cityCountyId.substring(0, 4) + "00";
        }
        // Creates the adapter and the banner, which showBannerData and showFieldListData rely on.
        initRecyclerView();
        initScrollEffect();
        // Posted so the scroll to the top happens after layout; the null check covers a view
        // already unbound by then.
        mRecyclerview.post(new Runnable() {
            @Override
            public void run() {
                if (null != mRecyclerview) {
                    mRecyclerview.scrollToPosition(0);
                }
            }
        });
    }


    @Override
    protected void loadData() {
        presenter.loadBanner(cityCountyId);
        // Resets paging so the first request is page 1 and loadAdapterData replaces the data
        // rather than appending to it.
        mIndex = 1;
        presenter.loadFieldList(cityCountyId, mIndex);
    }


    @OnClick({R.id.activity_common_return, R.id.activity_common_return1})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_common_return:
            case R.id.activity_common_return1:
                finish(true);
                break;
        }
    }


    public void showBannerData(List<BannerBean.ListBean> bannerList) {
        // A null list leaves the current banner unchanged.
        if (null == bannerList) {
            return;
        }
        this.bannerList = bannerList;
        /**
         * 图片集合
         */
        List<String> images = new ArrayList<>();
        int size = bannerList.size();
        // Image order matches bannerList order, so a banner position indexes straight back into
        // bannerList.
        for (int i = 0; i < size; i++) {
            images.add(bannerList.get(i).getImgurl());
        }
        banner.setImages(images);
        banner.start();

    }

    public void showFieldListData(List<MergeHomeFieldListBean> list) {
        // A null list means the request failed: on a later page the load-more footer shows a
        // failure, and on page 1 nothing changes.
        if (null == list) {
            if (mIndex > 1) adapter.loadMoreFail();
            return;
        }
        mIndex = loadAdapterData(activity, adapter, mRecyclerview, list, mIndex, "还没有钓场发布拼团哦~");
    }

    /**
     * Applies one page to the adapter and returns the next page number; index is the page just
     * requested, and datalist must not be null. Example: index 1 with ten items replaces the data
     * and returns 2. A load-more with index 2 and five items appends them and returns 3. An empty
     * result on index 3 ends loading and returns 3 unchanged.
     */
    public int loadAdapterData(Context context, BaseQuickAdapter adapter, RecyclerView recyclerView, List<?> datalist, int index, String msg) {
        if (datalist.size() == 0) {
            if (index == 1) {
                adapter.setNewData(null);
                // Adds the empty view only if none exists, so repeated empty first pages do not
                // stack views.
                if (adapter.getEmptyViewCount() == 0)
                    AppUtils2.getInstance().setEmptyView(context, adapter, msg, ScreenUtils.getScreenHeight() / 2, false);
            } else {
                adapter.loadMoreEnd(false);
            }
        } else {
            index++;
            if (index == 2) {
                adapter.setNewData(datalist);
                // Turns load-more off when the first page does not fill the screen, so a short
                // list does not keep requesting pages.
                adapter.disableLoadMoreIfNotFullPage(recyclerView);
            } else {
                adapter.addData(datalist);
            }
            adapter.loadMoreComplete();
        }
        return index;
    }

    public void hideProgress() {
        // swipeRefreshLayout comes from the base class and is checked for null here and in
        // showProgress.
        if (null != swipeRefreshLayout) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public void showProgress() {
        if (null != swipeRefreshLayout) {
            // Shows the spinner only for a user-started refresh; load-more clears
            // isUserRefreshing, so paging runs without it.
            swipeRefreshLayout.setRefreshing(isUserRefreshing);
        }
    }


    private void hideNavigationBar() {
        //隐藏导航栏（沉浸模式）
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Replaces the whole flag set with hide-navigation plus immersive mode.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.setAttributes(params);
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        mRecyclerview.setLayoutManager(layoutManager);
        adapter = new MergeHomeListAdapter(R.layout.item_mergeorder_list);
        mRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(activity, MergeOrderFieldInfoActivity.class);
                // Reads the item by position from this activity's adapter and passes its fishing
                // id as the fishid extra.
                intent.putExtra("fishid", MergeOrderHomeListActivity.this.adapter.getData().get(position).getFishing_id());
                startActivity(intent);
                smoothEntry();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isUserRefreshing = false;
                // Requests the page stored in mIndex, which loadAdapterData advanced after the
                // previous page.
                presenter.loadFieldList(cityCountyId, mIndex);
            }
        });
        // Needs the adapter created above, because the banner is added to it as a header.
        initHeader();
    }
    private void initHeader() {
        initBanner();
    }


    //添加banner头部
    private void initBanner() {
        View headerView = View.inflate(activity, R.layout.item_banner, null);

        banner = (Banner) headerView.findViewById(R.id.banner);
        View viewSplit = headerView.findViewById(R.id.view_split);
        viewSplit.setVisibility(View.VISIBLE);
        //设置banner高度基于宽度
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        // Height is 0.5636 of the screen width, e.g. a screen 1080 px wide gives 608 px after the
        // int cast.
        layoutParams.height = (int) (ScreenUtils.getScreenWidth() * 0.5636);
        banner.setLayoutParams(layoutParams);
        /*
         * 设置图片加载器
         */
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerStyle(1);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                BannerBean.ListBean bean = bannerList.get(position);
                AppUtils2.openLink(activity, bean.getUrl());
            }
        });
        adapter.addHeaderView(headerView);
        // Keeps the header visible when the list is empty, so the banner shows above the empty
        // view.
        adapter.setHeaderFooterEmpty(true, false);

    }


    private void initScrollEffect() {
        //刚开始状态栏和标题栏透明，随着滑动逐渐显示
        mStatuesView.setAlpha(0);
        mUniversRootLayout1.setAlpha(0);
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            /**
             * 处理和计算标题渐变。
             * @param recyclerView
             * @param dx
             * @param dy
             */
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The fade distance is three quarters of the screen width, e.g. 810 px on a 1080
                // px screen.
                int height = ( int ) (ScreenUtils.getScreenWidth() * 0.75);
                int scollY = getScollYDistance();

                if (scollY < height) {
                    // Fraction scrolled: at 405 of 810 px alpha is 0.5, so the first title bar is
                    // at half opacity and the status bar and second bar are at 0. Those two only
                    // start to show past the halfway point.
                    float alpha = ( float ) (scollY * 1.0 / height);
                    mStatuesView.setAlpha(alpha - 0.5f);

                    mUniversRootLayout.setAlpha(1 - alpha);
                    mUniversRootLayout1.setAlpha(alpha - 0.5f);
                } else {
                    float alpha = mUniversRootLayout1.getAlpha();
                    // Past the fade distance, the final state is set only while the second bar is
                    // not yet fully opaque, which avoids repeat calls on every scroll event.
                    if (1.0f > alpha) {
                        mStatuesView.setAlpha(1);
                        mUniversRootLayout.setAlpha(0);
                        mUniversRootLayout1.setAlpha(1);
                    }

                }
            }
        });
    }

    /**
     * 获取滑动的距离
     *
     * @return
     */
    public int getScollYDistance() {
        // 第一个可见View
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);

        int itemHeight = firstVisiableChildView.getHeight();

        // Estimates the offset as if every item above had the first visible item's height, e.g.
        // position 2, height 300 and top -50 give 650. It needs a laid-out first visible child.
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }
}
