/*
 * Shows the pass-free shopping home screen: a banner fetched by id, plus a tab row over a
 * ViewPager with one PassFreeClassifyFragment per category loaded from the server. createPresenter
 * builds the two request helpers, and initView sets up the banner, the pager adapter and the app
 * bar listener. loadData fetches the banner and the categories while no categories exist; after
 * that it posts a refresh event and stops the refresh indicator 500 ms later. The categories list
 * is shared state read by the pager adapter, the custom tab views and the category popup, so the
 * adapter is attached only after the list is set. Tapping the tab icon opens a grid popup for
 * jumping straight to a category.
 */
package com.syrinor.app.ui.activity.passfree;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Gravity;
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

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BannerBean;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.BaseEntity;
import com.syrinor.app.entity.CategoryItem;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.MallRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.VoucherRequest;
import com.syrinor.app.ui.activity.mall.MallCartActivity;
import com.syrinor.app.ui.activity.mall.MallOrderManageActivity;
import com.syrinor.app.ui.fragment.passfree.PassFreeClassifyFragment;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.widget.GlideImageLoader;
import com.syrinor.app.widget.MarginItemDecoration;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PassFreeHomeActivity extends MVPbaseActivity {

    /**
     * Built in initViewPager, but attached to the ViewPager only after categories arrive.
     */
    private FragmentPagerAdapter pagerAdapter;

    /**
     * Held so that onDestroy can dispose a pending timer before it touches the refresh layout.
     */
    private Disposable refreshDisposable;

    private MallRequest mallRequest;

    @BindView(R.id.appbar)
    AppBarLayout mAppbar;

    @BindView(R.id.banner)
    Banner mBanner;

    @BindView(R.id.iv_tab)
    View mIvTab;

    @BindView(R.id.right_layout)
    View mRightLayout;

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.include)
    View mTitleLayout;

    @BindView(R.id.right_tv)
    TextView mTvRight;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Sent as the type argument of the category request.
     */
    private int categoryType = 16;

    /**
     * Banner id requested on the first load.
     */
    private int bannerId = 827;

    private VoucherRequest voucherRequest;

    /**
     * Stays null until the first successful category load; loadData uses that null to choose
     * between a first load and a refresh.
     */
    private List<CategoryItem> categories;
    /**
     * Set by showBannerData; banner clicks index into this list by position.
     */
    private List<BannerBean.ListBean> bannerList;

    // Stops the refresh indicator after a short delay
    private void stopRefreshDelayed() {
        // Waits 500 ms on the io scheduler, then switches to the main thread to hide the
        // indicator.
        this.refreshDisposable = Observable.timer(500L, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long time) throws Exception {
                // Skips the update if the activity reference is gone or the subscription was
                // disposed, for example by onDestroy.
                if (PassFreeHomeActivity.this.activity == null || PassFreeHomeActivity.this.refreshDisposable == null || PassFreeHomeActivity.this.refreshDisposable.isDisposed()) {
                    return;
                }
                PassFreeHomeActivity.this.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void openJoinedOrders() {
        Intent intent = new Intent(this.activity, MallOrderManageActivity.class);
        intent.putExtra("type", AppConstants.MIANDAN_ORDER_TYPE);
        startActivity(intent);
        smoothEntry();
    }

    private void initBanner() {
        ViewGroup.LayoutParams layoutParams = this.mBanner.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        // Height follows a 640:452 image ratio: a 1080 px wide screen gives 1080 * 452 / 640 = 762
        // px.
        layoutParams.height = (int) ((ScreenUtils.getScreenWidth() * 452.0f) / 640.0f);
        this.mBanner.setLayoutParams(layoutParams);
        this.mBanner.setImageLoader(new GlideImageLoader());
        this.mBanner.setBannerStyle(1);
        this.mBanner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position indexes bannerList, so it matches the image list only because
                // showBannerData builds the URLs in the same order.
                BannerBean.ListBean listBean = PassFreeHomeActivity.this.bannerList.get(position);
                AppUtils2.openLinkWithTitle(PassFreeHomeActivity.this.activity, listBean.getUrl(), listBean.getTitle());
            }
        });
    }

    // Pull-to-refresh only works while the app bar is fully expanded
    private void initAppBar() {
        this.mAppbar.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and negative while it
                // collapses, so any collapse at all disables the swipe.
                if (-verticalOffset > 0) {
                    PassFreeHomeActivity.this.swipeRefreshLayout.setEnabled(false);
                } else {
                    PassFreeHomeActivity.this.swipeRefreshLayout.setEnabled(true);
                }
            }
        });
    }

    private void initViewPager() {
        this.pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // A null list yields zero pages, so the adapter can exist before any categories
                // load.
                List list = PassFreeHomeActivity.this.categories;
                if (list == null) {
                    return 0;
                }
                return list.size();
            }

            @Override
            public Fragment getItem(int position) {
                // The category id string is parsed to an int; a non-numeric id throws
                // NumberFormatException while the page is being created.
                int parseInt = Integer.parseInt(PassFreeHomeActivity.this.categories.get(position).getId());
                PassFreeClassifyFragment passFreeClassifyFragment = new PassFreeClassifyFragment();
                Bundle bundle = new Bundle();
                // The first page gets tid 16 and every other page gets 0; type is always 3 and cid
                // is the category id.
                if (position == 0) {
                    bundle.putInt("tid", 16);
                } else {
                    bundle.putInt("tid", 0);
                }
                bundle.putInt("type", 3);
                bundle.putInt("cid", parseInt);
                passFreeClassifyFragment.setArguments(bundle);
                return passFreeClassifyFragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return PassFreeHomeActivity.this.categories.get(position).getTitle();
            }
        };
        // Overrides selection without calling super, so pages switch without animation and each
        // change restyles both the old and the new tab.
        this.mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(this.mViewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                PassFreeHomeActivity.this.mViewPager.setCurrentItem(tab.getPosition(), false);
                PassFreeHomeActivity.this.updateTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                PassFreeHomeActivity.this.updateTabStyle(tab, false);
            }
        });
    }

    private void loadCategories() {
        this.voucherRequest.loadVoucherStatus(this.categoryType, new RequestContract.ResultCallback<BaseEntity<CategoryItem>>() {
            @Override
            public void onSuccessful(BaseEntity<CategoryItem> baseEntity) {
                // The pull-to-refresh indicator is stopped whether the request succeeds or fails.
                if (PassFreeHomeActivity.this.swipeRefreshLayout != null && PassFreeHomeActivity.this.swipeRefreshLayout.isRefreshing()) {
                    PassFreeHomeActivity.this.swipeRefreshLayout.setRefreshing(false);
                }
                List<CategoryItem> list = baseEntity.category;
                // A null category list keeps the previous state; on a first load the adapter then
                // stays unattached and no tabs appear.
                if (list == null) {
                    return;
                }
                PassFreeHomeActivity.this.categories = list;
                // Attaching the adapter only now makes getCount read the fresh list.
                // setupWithViewPager then rebuilds the tabs from the page titles, and initTabs
                // swaps in the custom views and selects page 0.
                PassFreeHomeActivity.this.mViewPager.setAdapter(PassFreeHomeActivity.this.pagerAdapter);
                PassFreeHomeActivity.this.mTabLayout.setupWithViewPager(PassFreeHomeActivity.this.mViewPager);
                PassFreeHomeActivity.this.initTabs(0);
            }

            @Override
            public void onFailed(BaseEntity<CategoryItem> baseEntity) {
                if (PassFreeHomeActivity.this.swipeRefreshLayout != null && PassFreeHomeActivity.this.swipeRefreshLayout.isRefreshing()) {
                    PassFreeHomeActivity.this.swipeRefreshLayout.setRefreshing(false);
                }
                AppUtils2.getInstance().showResultToastWithMessage(baseEntity, "请检查网络是否正常");
            }
        });
    }

    private void showClassifyPopup() {
        int[] bannerLocation = new int[2];
        int[] tabLocation = new int[2];
        // The banner's position is taken in window coordinates and the tab row's on screen. Only
        // the banner's y value places the popup; the tab value is only logged.
        this.mBanner.getLocationInWindow(bannerLocation);
        this.mTabLayout.getLocationOnScreen(tabLocation);
        LogUtils.e(bannerLocation[1] + "," + tabLocation[1]);
        // The popup covers the full display width and height; its dim view handles taps outside
        // the grid.
        int popupHeight = AppConstants.DISPLAY_HEIGHT;
        final EasyPopup popup = new EasyPopup(this.activity).setContentView(R.layout.item_recycler_dim, AppConstants.DISPLAY_WIDTH, popupHeight).setFocusAndOutsideEnable(true).createPopup();
        final View contentView = popup.getContentView();
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerview);
        final View dimView = contentView.findViewById(R.id.view_dim);
        // The y offset is the banner's top in the window.
        popup.showAtLocation(this.mTitleLayout, Gravity.BOTTOM, 0, bannerLocation[1]);
        int margin = SizeUtils.dp2px(4.0f);
        recyclerView.addItemDecoration(new MarginItemDecoration(0, margin, 0, margin));
        // Four columns; convert sizes each cell to a fifth of the display width.
        recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 4, RecyclerView.VERTICAL, false));
        final BaseQuickAdapter<CategoryItem, BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<CategoryItem, BaseViewHolder>(R.layout.item_choose_textview) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, CategoryItem categoryItem) {
                // Subtracts the header count so the index matches both the categories list and the
                // ViewPager pages. With one header, adapter position 1 maps to page 0.
                final int adapterPosition = baseViewHolder.getAdapterPosition() - getHeaderLayoutCount();
                SuperTextView superTextView = (SuperTextView) baseViewHolder.getView(R.id.stv_text);
                superTextView.setText(categoryItem.getTitle());
                superTextView.setCorner(15.0f);
                superTextView.setLines(1);
                superTextView.setEllipsize(TextUtils.TruncateAt.END);
                superTextView.setGravity(Gravity.CENTER);
                ViewGroup.LayoutParams layoutParams = superTextView.getLayoutParams();
                layoutParams.height = SizeUtils.dp2px(30.0f);
                layoutParams.width = AppConstants.DISPLAY_WIDTH / 5;
                superTextView.setLayoutParams(layoutParams);
                // The current page's chip gets white text (-1 is the ARGB value of opaque white)
                // on the theme color; the other chips get muted colors.
                if (adapterPosition == PassFreeHomeActivity.this.mViewPager.getCurrentItem()) {
                    superTextView.setTextColor(-1);
                    superTextView.setSolid(this.mContext.getResources().getColor(R.color.theme_color));
                } else {
                    superTextView.setTextColor(this.mContext.getResources().getColor(R.color.color_desc));
                    superTextView.setSolid(this.mContext.getResources().getColor(R.color.split_color_1));
                }
                superTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popup.dismiss();
                        // Jumps without animation. The TabLayout follows the page change and fires
                        // the tab listener, which restyles the tabs.
                        PassFreeHomeActivity.this.mViewPager.setCurrentItem(adapterPosition, false);
                    }
                });
            }
        };
        View headerView = LayoutInflater.from(this.activity).inflate(R.layout.item_head_pop_tab3_classify, null);
        // The header occupies adapter position 0. Its arrow closes the popup, and so does a tap on
        // the dim view.
        baseQuickAdapter.addHeaderView(headerView);
        headerView.findViewById(R.id.iv_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
            }
        });
        dimView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
            }
        });
        recyclerView.setAdapter(baseQuickAdapter);
        // Uses the same list the pager uses, so the grid order matches the page order.
        baseQuickAdapter.setNewData(this.categories);
    }

    public void loadBannerData(int bannerId) {
        // Called from loadData only while no categories have loaded yet.
        this.mallRequest.loadBannerDetail(bannerId, new RequestContract.ResultCallback<BaseBean<BannerBean.ListBean>>() {
            @Override
            public void onSuccessful(BaseBean<BannerBean.ListBean> baseBean) {
                // A null or empty list hides the banner. A failed request leaves it as
                // it was.
                if (baseBean.list == null || baseBean.list.size() == 0) {
                    PassFreeHomeActivity.this.mBanner.setVisibility(View.GONE);
                } else {
                    PassFreeHomeActivity.this.mBanner.setVisibility(View.VISIBLE);
                    PassFreeHomeActivity.this.showBannerData(baseBean.list);
                }
            }

            @Override
            public void onFailed(BaseBean<BannerBean.ListBean> baseBean) {
            }
        });
    }

    private void initTabs(final int selectedIndex) {
        // getTabAt(i) relies on setupWithViewPager having created one tab per page, one for each
        // category.
        for (int i = 0; i < this.categories.size(); i++) {
            this.mTabLayout.getTabAt(i).setCustomView(getCustomView(i));
        }
        // Posted so that selection runs after the custom tab views are laid out, because
        // updateTabStyle reads the text width to size the underline.
        this.mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                PassFreeHomeActivity.this.mViewPager.setCurrentItem(selectedIndex);
                PassFreeHomeActivity.this.updateTabStyle(PassFreeHomeActivity.this.mTabLayout.getTabAt(selectedIndex), true);
            }
        });
    }

    private void updateTabStyle(TabLayout.Tab tab, boolean selected) {
        // Tabs that have no custom view yet are left as they are.
        if (tab.getCustomView() == null) {
            return;
        }
        TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_text);
        // Copies the tab's page title into the custom view's text.
        textView.setText(tab.getText());
        View lineView = tab.getCustomView().findViewById(R.id.view_line);
        ViewGroup.LayoutParams layoutParams = lineView.getLayoutParams();
        // The underline is 120% of the text width, so a title 100 px wide gets a 120 px line.
        layoutParams.width = (int) (textView.getWidth() * 1.2d);
        lineView.setLayoutParams(layoutParams);
        if (selected) {
            lineView.setVisibility(View.VISIBLE);
            // The selected tab uses 16 dp and others 14 dp.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
            textView.setText(tab.getText());
            textView.setTextColor(getResources().getColor(R.color.theme_color_deep));
            return;
        }
        // INVISIBLE keeps the line's space, so tabs keep the same height when deselected.
        lineView.setVisibility(View.INVISIBLE);
        textView.setTextColor(getResources().getColor(R.color.color_title));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
    }

    public View getCustomView(int index) {
        // Each tab view starts with its category title; updateTabStyle sets its size and color
        // later.
        View viewInflate = View.inflate(this.activity, R.layout.item_tab3_simple_textview, null);
        ((TextView) viewInflate.findViewById(R.id.tv_text)).setText(this.categories.get(index).getTitle());
        return viewInflate;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pass_free_home;
    }

    @Override
    protected void initTitleBar() {
        // Base title bar setup runs first; then the title, the right-hand link text and its click
        // handler are set.
        super.initTitleBar();
        this.mTitle.setText("闯关免单");
        this.mTvRight.setText("已参与订单>");
        this.mRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PassFreeHomeActivity.this.openJoinedOrders();
            }
        });
    }

    @Override
    protected void initView() {
        initBanner();
        initViewPager();
        initAppBar();
    }

    @Override
    protected void loadData() {
        // The first load fetches banner and categories. Once categories exist, neither is
        // reloaded. REFRESH_FLAG is posted to EventBus.getDefault() and the indicator is stopped after 500 ms.
        if (this.categories == null) {
            loadBannerData(this.bannerId);
            loadCategories();
        } else {
            // Existing pages receive the refresh through the event bus instead of a reload here.
            org.greenrobot.eventbus.EventBus.getDefault().post(AppConstants.REFRESH_FLAG);
            stopRefreshDelayed();
        }
    }

    @Override
    public void onDestroy() {
        Disposable disposable = this.refreshDisposable;
        if (disposable != null) {
            disposable.dispose();
            this.refreshDisposable = null;
        }
        super.onDestroy();
    }

    @Override
    protected BasePresenter createPresenter() {
        // The request helpers are created here in place of a presenter, because loadData sends
        // requests through both of them.
        this.mallRequest = new MallRequest(this);
        this.voucherRequest = new VoucherRequest(this);
        return null;
    }

    @OnClick({R.id.stv_add_shop_cart, R.id.iv_tab})
    public void onClick(View view) {
        int id = view.getId();
        // The tab icon opens the category popup, posts a "totop" event and collapses the app bar.
        // Collapsing also turns off pull-to-refresh through the offset listener.
        if (id == R.id.iv_tab) {
            showClassifyPopup();
            org.greenrobot.eventbus.EventBus.getDefault().post("totop");
            this.mAppbar.setExpanded(false);
        } else {
            // Any other id is ignored; the cart button opens the cart with INFO_TYPE 2.
            if (id != R.id.stv_add_shop_cart) {
                return;
            }
            Intent intent = new Intent(this.activity, MallCartActivity.class);
            intent.putExtra("INFO_TYPE", 2);
            startActivity(intent);
            smoothEntry();
        }
    }

    public void showBannerData(List<BannerBean.ListBean> list) {
        // A null list leaves the current banner untouched.
        if (list == null) {
            return;
        }
        this.bannerList = list;
        // Collects image URLs in list order, so banner positions map back to bannerList.
        ArrayList imageUrls = new ArrayList();
        int size = this.bannerList.size();
        for (int i = 0; i < size; i++) {
            imageUrls.add(this.bannerList.get(i).getImgurl());
        }
        this.mBanner.setImages(imageUrls);
        this.mBanner.start();
    }
}
