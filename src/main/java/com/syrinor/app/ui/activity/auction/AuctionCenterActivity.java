/*
 * Shows the bargain-auction hub: a full-width image banner, an auto-scrolling ticker of
 * AuctionSummaryBean rows, and two tab pages hosted by a ViewPager. createPresenter builds the two
 * request objects that loadData then uses to fetch banner items and ticker rows, and each success
 * callback hands its list to showBannerData or showAuctionList. initView registers on the default
 * EventBus, then wires the banner, tabs and ticker before selecting the first tab. Posting
 * AUCTIONCENTER_BUS_REFRESH reruns loadData. The ticker asks for more rows through
 * onLastItemReached, and its auto-scroll is started in onStart and halted in onStop.
 */
package com.syrinor.app.ui.activity.auction;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BannerBean;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.auction.AuctionSummaryBean;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.InfoPresenter;
import com.syrinor.app.presenter.MallRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.AutoScrollRecyclerView;
import com.syrinor.app.ui.fragment.auction.AuctionCenterActionFragment;
import com.syrinor.app.ui.fragment.auction.AuctionCenterSuccessFragment;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.GlideImageLoader;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 超值捡漏
 */
public class AuctionCenterActivity extends MVPbaseActivity {
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.right_tv)
    TextView mTvRightTitle;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.rv_scroll)
    AutoScrollRecyclerView mRVScroll;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Last list handed to showBannerData. It stays null until a banner load succeeds with items,
     * and banner clicks index straight into it.
     */
    private List<BannerBean.ListBean> banners;
    private MallRequest bannerPresenter;

    /**
     * Banner category passed unchanged to loadBannerDetail each time loadData runs.
     */
    private int bannerType = 826;
    private InfoPresenter auctionPresenter;
    private BaseQuickAdapter<AuctionSummaryBean, BaseViewHolder> auctionAdapter;
    /**
     * Drives the page count, the page titles and the custom tab views. Its order must match the
     * switch in getItem, where index 0 is AuctionCenterActionFragment and index 1 is
     * AuctionCenterSuccessFragment.
     */
    private String[] tabTitles = {"进行中", "成功捡漏"};


    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTvTitle.setText("超值捡漏");
        mTvRightTitle.setText("我的捡漏");
        mTvRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visitors without an auth key get the login dialog. Only logged-in users reach
                // MyAuctionActivity through openMyAuction.
                if (AppUtils2.isAuthKeyEmpty()) {
                    AppUtils2.showVisitorLoginDialog(activity);
                } else {
                    openMyAuction();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auction_center;
    }

    @Override
    protected void initView() {
        // The guard stops a repeated initView from registering twice, which the default EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initBannerView();

        // Tabs are set up before selectTab runs, because selectTab reads the TabLayout tabs that
        // setupWithViewPager creates from the adapter's titles.
        setupTabs();
        setupRecycler();
        selectTab(0);
    }

    private void openMyAuction() {
        Intent intent = new Intent(activity, MyAuctionActivity.class);
        startActivity(intent);
        smoothEntry();
    }

    private void initBannerView() {
        ViewGroup.LayoutParams layoutParams = mBanner.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        // Keeps the banner at a fixed aspect, with height at 0.339 of the screen width. A 1080 px
        // wide screen gives 1080 × 0.339 = 366.12, which the int cast truncates to 366 px.
        layoutParams.height = (int) (ScreenUtils.getScreenWidth() * 0.339F);
        mBanner.setLayoutParams(layoutParams);
         mBanner.setImageLoader(new GlideImageLoader());
         mBanner.setBannerStyle(1);
         mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes the same list whose image paths showBannerData passed to the
                // banner, so it maps back to the tapped bean.
                BannerBean.ListBean bean = banners.get(position);
                AppUtils2.openLinkWithTitle(activity, bean.getUrl(), bean.getTitle());
            }
        });
    }

    private void setupRecycler() {
        mRVScroll.setLayoutManager(new LinearLayoutManager(this));

        // Rows inflate a plain text layout and are restyled in convert, so the height, padding,
        // icons and colored sentence are applied again every time a row is bound.
        auctionAdapter = new BaseQuickAdapter<AuctionSummaryBean, BaseViewHolder>(R.layout.item_simple_textview) {
            @Override
            protected void convert(BaseViewHolder helper, AuctionSummaryBean item) {
                TextView view = helper.getView(R.id.tv_text);
                view.setMaxLines(2);
                view.setEllipsize(TextUtils.TruncateAt.END);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // A fixed 38 dp height with two-line ellipsized text keeps every ticker row the
                // same height, whatever the lengths of the nickname and goods name.
                layoutParams.height = SizeUtils.dp2px(38);
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                view.setLayoutParams(layoutParams);

                int padding = SizeUtils.dp2px(5);
                view.setPadding(padding, 0, padding, 0);
                Drawable drawableStart = getDrawable(R.drawable.icon_notify_orange);
                // setCompoundDrawables draws each icon with the bounds it already has, and a
                // freshly loaded drawable has empty bounds. Each icon's bounds are therefore set
                // to its intrinsic size first.
                drawableStart.setBounds(0, 0, drawableStart.getIntrinsicWidth(), drawableStart.getIntrinsicHeight());

                Drawable drawableEnd = getDrawable(R.drawable.icon_entry_orange);
                drawableEnd.setBounds(0, 0, drawableEnd.getIntrinsicWidth(), drawableEnd.getIntrinsicHeight());
                view.setCompoundDrawablePadding(padding);
                view.setCompoundDrawables(drawableStart, null, drawableEnd, null);

                // SpanUtils applies setForegroundColor to the segment appended just before it.
                // Only the nickname, the price and the market price take auction_base_color, while
                // the connecting text and the goods name keep the default color.
                view.setText(new SpanUtils()
                        .append(item.getNickname())
                        .setForegroundColor(getResources().getColor(R.color.auction_base_color))
                        .append("刚刚以").append(AppUtils2.getInstance().removeTrailingZeros(item.getPrice()) + "元")
                        .setForegroundColor(getResources().getColor(R.color.auction_base_color))
                        .append("成功捡漏价值")
                        .append(String.format("%s元", AppUtils2.getInstance().removeTrailingZeros(item.getMarket_price())))
                        .setForegroundColor(getResources().getColor(R.color.auction_base_color))
                        .append("的" + item.getGoods_name())
                        .create()
                );
            }
        };

        mRVScroll.setAdapter(auctionAdapter);
        auctionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The issue_id of the tapped row is what the detail screen receives as
                // EXTRA_ID.
                int issueId = auctionAdapter.getData().get(position).getIssue_id();
                openDetail(issueId);
            }
        });

        // When the ticker reaches its last row it requests another batch through loadAuctionList.
        // Because the adapter is no longer empty, showAuctionList appends that batch behind the
        // rows already shown.
        mRVScroll.setOnInflateDataListener(new AutoScrollRecyclerView.OnInflateDataListener() {

            @Override
            public void onLastItemReached() {
                loadAuctionList();
            }
        });

    }

    private void setupTabs() {
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                // Each page's arguments carry its own index under the key "position".
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                Fragment fragment = null;
                switch (position) {
                    case 0:
                        fragment = new AuctionCenterActionFragment();
                        break;
                    case 1:
                        fragment = new AuctionCenterSuccessFragment();
                        break;
                }
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });

        // setupWithViewPager builds one tab per adapter page, titled from getPageTitle. The
        // listener added afterwards keeps the tab styling in step with the selection.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false switches pages without the sliding animation.
                mViewPager.setCurrentItem(tab.getPosition(), false);
                updateTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }
        });
    }


    @Override
    protected void loadData() {
        // Both requests go out together and complete independently; neither waits for the other.
        loadBannerData(bannerType);
        loadAuctionList();
    }

    public void loadBannerData(int type) {
        bannerPresenter.loadBannerDetail(type, new RequestContract.ResultCallback<BaseBean<BannerBean.ListBean>>() {
            @Override
            public void onSuccessful(BaseBean<BannerBean.ListBean> baseBean) {
                // A missing or empty list hides the banner so that no blank strip is left.
                if (baseBean.list == null || baseBean.list.size() == 0) {
                    mBanner.setVisibility(View.GONE);
                } else {
                    mBanner.setVisibility(View.VISIBLE);
                    showBannerData(baseBean.list);
                }
            }

            // Failures are ignored, so the banner keeps its current visibility and images.
            @Override
            public void onFailed(BaseBean<BannerBean.ListBean> baseBean) {

            }
        });
    }

    private void loadAuctionList() {
        // Results go to showAuctionList. Failures are ignored, so the ticker keeps whatever rows
        // it already has.
        auctionPresenter.loadInfoA(1, new RequestContract.ResultCallback<BaseBean<AuctionSummaryBean>>() {
            @Override
            public void onSuccessful(BaseBean<AuctionSummaryBean> baseBean) {
                showAuctionList(baseBean.list);
            }

            @Override
            public void onFailed(BaseBean<AuctionSummaryBean> baseBean) {

            }
        });
    }

    @Subscribe
    public void eventBus(String msg) {
        // Every String posted on the default bus arrives here. Only the exact
        // AUCTIONCENTER_BUS_REFRESH value reloads the banner and the ticker.
        if (AUCTIONCENTER_BUS_REFRESH.equals(msg)) {
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        // removeAllStickyEvents clears sticky events across the whole default bus, not only those
        // this screen posted. Unregistering stops refresh messages from reaching a destroyed
        // activity.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        // Auto-scroll restarts each time the screen becomes visible, and onStop halts the ticker's
        // scrolling while the screen is hidden.
        mRVScroll.startAutoScroll();
        super.onStart();
    }

    @Override
    protected void onStop() {
        mRVScroll.stopScroll();
        super.onStop();
    }


    @Override
    protected BasePresenter createPresenter() {
        // Both request objects are kept in fields. loadBannerData and loadAuctionList dereference
        // these fields, so they must be assigned before loadData runs. The method itself returns
        // null instead of a presenter.
        bannerPresenter = new MallRequest(this);
        auctionPresenter = new InfoPresenter(this);
        return null;
    }

    private void openDetail(int issueId) {
        Intent intent = new Intent(activity, AuctionDetailActivity.class);
        intent.putExtra(AppConstants.EXTRA_ID, issueId);
        startActivity(intent);
        smoothEntry();
    }

    /*------------------显示页面-------------*/

    public void showBannerData(List<BannerBean.ListBean> list) {
        if (list == null) {
            return;
        }
        banners = list;
        // Paths are collected in the same order as banners, so the click position in OnBannerClick
        // maps back to the matching bean.
        List<String> paths = new ArrayList<>();
        int size = banners.size();
        for (int i = 0; i < size; i++) {
            paths.add(banners.get(i).getImgurl());
        }

         mBanner.setImages(paths);
         mBanner.start();
    }

    private void showAuctionList(List<AuctionSummaryBean> beans) {
        // An empty adapter marks the first batch: that batch replaces the data and starts
        // auto-scroll. Later batches are appended so that scrolling carries on into them.
        if (auctionAdapter.getData().size() == 0) {
            auctionAdapter.setNewData(beans);
            mRVScroll.startAutoScroll(true);
        } else {
            auctionAdapter.addData(beans);
        }

    }

    private void selectTab(int tabId) {
        for (int i = 0; i < tabTitles.length; i++) {
            // Every tab gets the custom layout first, because updateTabStyle looks up tv_text and
            // view_line inside the tab's custom view.
            mTabLayout.getTabAt(i).setCustomView(getCustomView(i));
        }

        // A view's width is 0 until it has been laid out, and updateTabStyle sizes the underline
        // from the text width. The 100 ms delay gives the tabs time to be measured first.
        mTabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateTabStyle(mTabLayout.getTabAt(tabId), true);
            }
        }, 100);

        mViewPager.setCurrentItem(tabId);
    }

    private void updateTabStyle(TabLayout.Tab tab, boolean isSelect) {
        TextView textView = tab.getCustomView().findViewById(R.id.tv_text);
        // The label is reset from the tab's title on every call, so the custom view always shows
        // the page title.
        textView.setText(tab.getText());

        View viewLine = tab.getCustomView().findViewById(R.id.view_line);
        ViewGroup.LayoutParams layoutParams = viewLine.getLayoutParams();
        // The underline is 1.2 times the label width, so a 100 px label gets a 120 px line. It is
        // recomputed on every selection change.
        layoutParams.width = (int) (textView.getWidth() * 1.2);
        viewLine.setLayoutParams(layoutParams);
        viewLine.setBackgroundColor(getResources().getColor(R.color.auction_base_color));
        if (isSelect) {
            viewLine.setVisibility(View.VISIBLE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            textView.setText(tab.getText());
            textView.setTextColor(getResources().getColor(R.color.auction_base_color));
        } else {
            // INVISIBLE rather than GONE keeps the line's space, so tabs keep their height when
            // the selection moves. Unselected text also drops from 16 dp to 14 dp.
            viewLine.setVisibility(View.INVISIBLE);
            textView.setTextColor(getResources().getColor(R.color.color_title));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }
    }

    public View getCustomView(int position) {
        // Inflates a fresh tab view for one position, pre-filled with its title. selectTab
        // attaches one of these to each tab.
        View v = View.inflate(activity, R.layout.item_tab3_simple_textview, null);
        TextView textView = v.findViewById(R.id.tv_text);
        textView.setText(tabTitles[position]);
        return v;
    }

    /**
     * Posting this exact string on the default EventBus makes a registered AuctionCenterActivity
     * reload its banner and ticker.
     */
    public static final String AUCTIONCENTER_BUS_REFRESH = "AUCTIONCENTER_BUS_REFRESH";

}
