/*
 * Shows a voucher exchange mall page: a banner strip on top and a tab strip over a ViewPager, with
 * one MallTabClassifyFragment page per category. loadData fires two independent requests. The
 * banner reply fills the banner images and keeps the beans so a click can open that bean's link.
 * The category reply stores the category list, attaches the prepared pager adapter and builds
 * custom tab views. The categories list is shared by the pager adapter, the tab views and the
 * drop-down classify popup, and all of them read it by the same position.
 */
package com.syrinor.app.ui.fragment.mall;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BannerBean;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.CategoryItem;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.MallRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.VoucherRequest;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.widget.GlideImageLoader;
import com.syrinor.app.widget.MarginItemDecoration;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 商城主页
 */
public class VoucherExchangeGoodsHomeFragment extends MVPBaseFragment {

    /**
     * Both requests are created in createPresenter and used by loadData, so createPresenter must
     * have run before any load starts.
     */
    private MallRequest mallRepository;
    private VoucherRequest categoryRepository;

    /**
     * Kept in the same order as the image URLs handed to the banner, so a click position indexes
     * straight into it.
     */
    private List<BannerBean.ListBean> banners;
    /**
     * Null until the category request succeeds; the pager reports zero pages while it is null.
     */
    private List<CategoryItem> categories;
    /**
     * Sent as the key of the category request and also as the "tid" argument of every page
     * fragment.
     */
    private int goodsTypeId = 15;
    private int bannerTypeId=825;

    @BindView(R.id.include)
    View mTitleLayout;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.iv_tab)
    View mIvTab;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    private FragmentPagerAdapter pagerAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_voucher_exchange;
    }

    @Override
    protected void initView() {
        mTitleLayout.setVisibility(View.GONE);

        initBanner();
        initViewPager();
    }

    private void initBanner() {
        ViewGroup.LayoutParams layoutParams = mBanner.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        // Height is fixed at 0.339 of the screen width, e.g. a 1080 px wide screen gives (int)
        // 366.12 = 366 px.
        layoutParams.height = (int) (ScreenUtils.getScreenWidth() * 0.339f);
        mBanner.setLayoutParams(layoutParams);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setBannerStyle(1);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position indexes banners, which showBanners fills in the same order as the
                // image URLs.
                BannerBean.ListBean bean = banners.get(position);
                AppUtils2.openLinkWithTitle((BaseActivity) activity, bean.getUrl(), bean.getTitle());
            }
        });
    }

    public void showBanners(List<BannerBean.ListBean> banners) {
        // A null list is ignored, leaving the previous banners and images in place.
        if (banners == null) return;
        this.banners = banners;
        List<String> urls = new ArrayList<>();
        int size = this.banners.size();
        for (int i = 0; i < size; i++) {
            urls.add(this.banners.get(i).getImgurl());
        }
        mBanner.setImages(urls);
        mBanner.start();
    }

    private void initViewPager() {
        // The adapter is built now but attached only once categories arrive, because getCount,
        // getItem and getPageTitle all read categories.
        pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public int getCount() {
                return categories == null ? 0 : categories.size();
            }

            @Override
            public Fragment getItem(int position) {
                // The category id is parsed as an int, so an id that is not numeric throws
                // NumberFormatException here.
                String id = categories.get(position).getId();

                Fragment targetFragment = new MallTabClassifyFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("cid", Integer.parseInt(id));
                bundle.putInt("tid", goodsTypeId);
                bundle.putBoolean("FLAG", true);
                targetFragment.setArguments(bundle);
                return targetFragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return categories.get(position).getTitle();
            }
        };

        // Tab taps switch pages without the scroll animation and restyle both the newly selected
        // and the previously selected tab.
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition(), false);
                updateTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }
        });
    }

    private void loadCategories() {

        categoryRepository.loadVoucherStatus(goodsTypeId, new RequestContract.ResultCallback<BaseEntity<CategoryItem>>() {
            @Override
            public void onSuccessful(BaseEntity<CategoryItem> entity) {
                // On success the inherited refresh layout, when present, is disabled, so
                // pull-to-refresh stops working on this page.
                if (swipeRefreshLayout != null) {

                    swipeRefreshLayout.setEnabled(false);
                }
                List<CategoryItem> category = entity.category;
                // A null category list leaves the pager unattached and the tab strip empty.
                if (category == null) return;
                categories= category;

                // Order matters: the adapter must be attached before setupWithViewPager creates
                // one tab per page title, and setupTabs then relies on those tabs existing.
                mViewPager.setAdapter(pagerAdapter);
                mTabLayout.setupWithViewPager(mViewPager);
                setupTabs(0);
            }

            @Override
            public void onFailed(BaseEntity<CategoryItem> entity) {
                // Only a refresh that is actually running is stopped, then a toast is shown from
                // the failed entity and a network check message.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                AppUtils2.getInstance().showResultToastWithMessage(entity, "请检查网络是否正常");
            }
        });
    }


    @Override
    protected BasePresenter createPresenter() {
        mallRepository = new MallRequest((BaseActivity) getActivity());
        categoryRepository = new VoucherRequest((BaseActivity) getActivity());
        return null;
    }

    @Override
    protected void loadData() {
        // The two requests do not depend on each other, so either one can finish first.
        loadBanner(bannerTypeId);
        loadCategories();
    }

    public void loadBanner(int id){

        mallRepository.loadBannerDetail(id, new RequestContract.ResultCallback<BaseBean<BannerBean.ListBean>>() {
            @Override
            public void onSuccessful(BaseBean<BannerBean.ListBean> entity) {
                List<BannerBean.ListBean> list = entity.list;
                // A null or empty list hides the banner instead of starting it with no images.
                if (list == null || list.size() == 0) {
                    mBanner.setVisibility(View.GONE);
                } else {
                    mBanner.setVisibility(View.VISIBLE);
                    showBanners(entity.list);
                }
            }

            @Override
            public void onFailed(BaseBean<BannerBean.ListBean> entity) {

            }
        });
    }


    private void showClassifyPopup() {

        EasyPopup popup = new EasyPopup(activity).setContentView(R.layout.item_recycler_dim, AppConstants.DISPLAY_WIDTH, ViewGroup.LayoutParams.MATCH_PARENT)
                .setFocusAndOutsideEnable(true).createPopup();
        View contentView = popup.getContentView();
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerview);
        View viewDim = contentView.findViewById(R.id.view_dim);

        // The popup drops down below the banner and is shown before its grid is filled.
        popup.showAsDropDown(mBanner);

        int spaceY = SizeUtils.dp2px(4);

        recyclerView.addItemDecoration(new MarginItemDecoration(0, spaceY, 0, spaceY));
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false));

        BaseQuickAdapter<CategoryItem, BaseViewHolder> adapter = new BaseQuickAdapter<CategoryItem, BaseViewHolder>(R.layout.item_choose_textview) {

            @Override
            protected void convert(final BaseViewHolder holder, CategoryItem item) {

                // The header view takes an adapter slot, so the header count is subtracted: with
                // one header, adapter position 1 maps to category 0 and page 0.
                int position = holder.getAdapterPosition() - getHeaderLayoutCount();

                SuperTextView tvText = holder.getView(R.id.stv_text);
                tvText.setText(item.getTitle());

                tvText.setCorner(15f);
                tvText.setLines(1);
                tvText.setEllipsize(TextUtils.TruncateAt.END);
                tvText.setGravity(Gravity.CENTER);

                ViewGroup.LayoutParams lp = tvText.getLayoutParams();
                lp.height = SizeUtils.dp2px(30);
                // Each entry is a fifth of the display width inside a 4-column grid, e.g. 1080 / 5
                // = 216 px.
                lp.width = AppConstants.DISPLAY_WIDTH / 5;
                tvText.setLayoutParams(lp);

                // The entry that matches the current page is drawn in the theme color, and every
                // other entry uses the muted colors.
                if (position == mViewPager.getCurrentItem()) {
                    tvText.setTextColor(Color.WHITE);
                    tvText.setSolid(mContext.getResources().getColor(R.color.theme_color));
                } else {
                    tvText.setTextColor(mContext.getResources().getColor(R.color.color_desc));
                    tvText.setSolid(mContext.getResources().getColor(R.color.split_color_1));
                }

                tvText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        popup.dismiss();
                        // The position was captured at bind time; a tap closes the popup and jumps
                        // to that page without animation.
                        mViewPager.setCurrentItem(position, false);
                    }
                });
            }
        };

        View headerView = LayoutInflater.from(activity).inflate(R.layout.item_head_pop_tab3_classify, null);
        adapter.addHeaderView(headerView);

        headerView.findViewById(R.id.iv_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });

        viewDim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });


        recyclerView.setAdapter(adapter);
        // The grid shows the same categories list the pager uses, so grid positions line up with
        // page indices.
        adapter.setNewData(categories);
    }

    @OnClick(R.id.iv_tab)
    public void onClick() {

        showClassifyPopup();
    }

    /**
     * 为每个 tab 设置自定义视图，并选中指定位置
     */
    private void setupTabs(final int position) {
        // getTabAt(i) relies on setupWithViewPager having already created one tab for each
        // category.
        for (int i = 0; i < categories.size(); i++) {

            mTabLayout.getTabAt(i).setCustomView(createTabView(i));
        }

        // Selection and styling are posted to run later on the UI thread, after the new custom
        // views are attached, so updateTabStyle can read a laid-out text width.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {

                mViewPager.setCurrentItem(position);

                updateTabStyle(mTabLayout.getTabAt(position), true);
            }
        });
    }

    public View createTabView(int position) {
        View tabView = View.inflate(activity, R.layout.item_tab3_simple_textview, null);
        TextView textView = tabView.findViewById(R.id.tv_text);
        textView.setText(categories.get(position).getTitle());

        return tabView;
    }

    private void updateTabStyle(TabLayout.Tab tab, boolean selected) {

        // Tabs without a custom view are left unchanged.
        if (tab == null || tab.getCustomView() == null) return;

        TextView textView = tab.getCustomView().findViewById(R.id.tv_text);
        textView.setText(tab.getText());
        View viewLine = tab.getCustomView().findViewById(R.id.view_line);
        ViewGroup.LayoutParams lp = viewLine.getLayoutParams();
        // The underline is 1.2 times the text width, e.g. text 100 px wide gives a 120 px line.
        // The width is read before the text size changes below, so it reflects the previous size.
        lp.width = (int) (textView.getWidth() * 1.2);
        viewLine.setLayoutParams(lp);

        if (selected) {
            viewLine.setVisibility(View.VISIBLE);

            // Selected tabs use 16dp text in the deep theme color. Unselected tabs use 14dp text
            // in the title color, and their line is made INVISIBLE so the tab keeps its height.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            textView.setText(tab.getText());
            textView.setTextColor(getResources().getColor(R.color.theme_color_deep));
        } else {
            viewLine.setVisibility(View.INVISIBLE);
            textView.setTextColor(getResources().getColor(R.color.color_title));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }
    }


}
