/*
 * Shows a paged list of shop items for the tag passed in the "type" argument, under a banner
 * header whose images are fetched by a city code read from saved location preferences. initView
 * must run before loadData: it builds the adapter, then inflates the banner into the adapter's
 * header, then sizes the banner and wires its click handler. loadData asks the presenter for the
 * banners and the first page of items. loadShopList and showShopList share the page field, which
 * holds the next page number to request. An arrow button appears once the list has scrolled far
 * enough and jumps back to the top.
 */
package com.syrinor.app.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BannerBean;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.TaobaoListBean;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.UserPresenter;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.adapter.TaobaoShopListAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.GlideImageLoader;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class TaobaoHomeTodaySaleFragment extends MVPBaseFragment {

    @BindView(R.id.recycle_list)
    RecyclerView mRVShop;
    @BindView(R.id.iv_totop)
    ImageView mIvToTop;
    /**
     * Created from the inflated header layout in addBannerHeader, so it is null until initView has
     * run.
     */
    private Banner banner;
    /**
     * Kept in the same order as the images handed to the banner, so a click position indexes
     * straight into it.
     */
    private List<BannerBean.ListBean> banners = new ArrayList<>();
    /**
     * Next page to request: reset to 1 on refresh and advanced by showShopList after each
     * non-empty page.
     */
    private int page;
    private String type;
    private String cityCode;
    private TaobaoShopListAdapter adapter;
    private UserPresenter userPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.item_refresh_recycler_match;
    }


    private void initBanner() {
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        // Height is 27.5% of the screen width, e.g. a width of 1080 px gives (int) 297.0 = 297 px.
        layoutParams.height = (int) (ScreenUtils.getScreenWidth() * 0.275);
        banner.setLayoutParams(layoutParams);
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerStyle(1);
        banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                BannerBean.ListBean listBean = banners.get(position);
                AppUtils2.openLinkWithTitle((BaseActivity) activity,listBean.getUrl(),listBean.getTitle());
            }
        });
    }

    private void addBannerHeader() {
        View view = View.inflate(context, R.layout.item_taobao_today_sale, null);
        banner = (Banner) view.findViewById(R.id.banner);
        // Lets the banner header stay visible when the adapter shows its empty view.
        adapter.setHeaderAndEmpty(true);
        adapter.addHeaderView(view);

    }

    private void readArguments() {
        Bundle arguments = getArguments();
        // Falls back to an empty tag when the key is absent.
        type = arguments.getString("type", "");
    }

    private void initRecyclerView() {
        mRVShop.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TaobaoShopListAdapter(R.layout.item_taobao_shop_list, true);
        mRVShop.setAdapter(adapter);
        mRVShop.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                // A value of -1 means no row is fully visible, and the arrow keeps its current
                // state.
                if (firstVisibleItem < 0) return;
                // Positions count the banner header as 0, so the arrow shows once position 6 or
                // later is the first fully visible row.
                if (firstVisibleItem > 5) {
                    mIvToTop.setVisibility(View.VISIBLE);
                } else {
                    mIvToTop.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Each trigger requests the page currently held in page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadShopList(true);
            }
        }, mRVShop);

    }

    private void loadBanners() {
        cityCode = SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID", "430100");
        // Reduce a county code to its city-level code
        if (cityCode.length() > 4) {
            // For example, "123456" becomes "123400"; codes of four characters or fewer are sent
            // unchanged.
            cityCode = cityCode.substring(0, 4) + "00";
        }
        userPresenter.loadByName(cityCode, new RequestContract.ResultCallback<BannerBean>() {
            @Override
            public void onSuccessful(BannerBean s) {
                showBanners(s.getBanner());
            }

            @Override
            public void onFailed(BannerBean s) {}
        });
    }

    public void showBanners(List<BannerBean.ListBean> bannerBean) {
        if (bannerBean == null) return;
        banners.clear();
        banners.addAll(bannerBean);
        List<String> list = new ArrayList<>();
        for (int i = 0, size = banners.size(); i < size; i++) {
            list.add(banners.get(i).getImgurl());
        }
        // Only the image URLs go to the banner; titles and links stay in banners for the click
        // handler.
        banner.setImages(list);
        banner.start();
    }

    public void showShopList(List<TaobaoListBean> taobaoShopListBeans) {
        // Stops the refresh spinner for both refresh and load-more results before the data is
        // handled.
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
        // A null list signals a failed request, so the load-more footer switches to its failure
        // state.
        if (taobaoShopListBeans == null) {
            adapter.loadMoreFail();
            return;
        }
        if (taobaoShopListBeans.size() == 0) {
            // An empty first page clears the list and adds the empty view only if none exists, so
            // repeated refreshes do not stack copies.
            if (page == 1) {
                adapter.setNewData(null);
                if (adapter.getEmptyViewCount() == 0) {
                    AppUtils2.getInstance().setEmptyView(activity, adapter, "还没有数据哦");
                }
                return;
            } else {
                // An empty later page ends paging; passing false leaves the end-of-list footer
                // visible.
                adapter.loadMoreEnd(false);
            }
        } else {
            // The post-increment tests the page just loaded and then advances it: page 1 replaces
            // the data and leaves page at 2, so the next load-more asks for page 2.
            if (page++ == 1) {
                adapter.setNewData(taobaoShopListBeans);
            } else {
                adapter.addData(taobaoShopListBeans);
            }
            adapter.loadMoreComplete();
        }
    }

    @Override
    protected void loadData() {
        loadBanners();
        loadShopList(false);
    }

    @Override
    protected void initView() {
        readArguments();
        initRecyclerView();
        // Must follow initRecyclerView, which creates the adapter, and precede initBanner, which
        // uses the banner assigned here.
        addBannerHeader();
        initBanner();
        mIvToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRVShop.scrollToPosition(0);
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        userPresenter = new UserPresenter((BaseActivity) getActivity());
        // No presenter is handed to the base class; every request goes through userPresenter,
        // which loadData relies on.
        return null;
    }

    private void loadShopList(boolean loadMore) {
        // Only a refresh shows the spinner; load-more uses the adapter footer instead.
        if (!loadMore)
            swipeRefreshLayout.setRefreshing(true);
        // A refresh restarts from the first page
        userPresenter.loadByTag(type, loadMore ? page : (page = 1), new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean s) {
                // A failure without a body is handled like a failed request; a failure with a body
                // still passes its list on to showShopList.
                if (s == null) {
                    showShopList(null);
                    return;
                }
                showShopList(s.list);
            }

            @Override
            public void onSuccessful(BaseBean s) {
                showShopList(s.list);
            }
        });
    }

}
