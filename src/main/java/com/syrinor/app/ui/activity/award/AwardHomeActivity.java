/*
 * Award home screen: a full-width banner, a horizontal strip of award entries and four tabbed
 * fragment pages, with two small tag images over the tab row. initView wires the views and opens
 * tab 1. loadData requests banner items for the stored city code and the award list. The same
 * reload runs whenever a KeyValueHolder carrying AppConstants.REFRESH_FLAG arrives on the
 * EventBus, and other holder keys show or hide the two tag images. Banner clicks open the matching
 * item's URL, and award clicks open AwardDetailActivity with that entry's id.
 */
package com.syrinor.app.ui.activity.award;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BannerBean;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.award.AwardDetail;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.AwardPresenter;
import com.syrinor.app.presenter.MallRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.adapter.award.AwardFisherAdapter;
import com.syrinor.app.ui.fragment.award.AwardHomeActionFragment;
import com.syrinor.app.ui.fragment.award.AwardHomeLuckyUserFragment;
import com.syrinor.app.ui.fragment.award.AwardHomeWaitOpenFragment;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.GlideImageLoader;
import com.syrinor.app.widget.MarginItemDecoration;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class AwardHomeActivity extends MVPbaseActivity {

    /**
     * Event keys checked in onEventBus; a holder posted with one of them sets the visibility of
     * the matching tag image.
     */
    public static final String SHOW_NEW_TAG_WAIT = "SHOW_NEW_TAG_WAIT";
    public static final String SHOW_NEW_TAG_WHOLE_HOUR = "SHOW_NEW_TAG_WHOLE_HOUR";

    public static final String SHOW_NEW_TAG_HOUR_WAIT = "SHOW_NEW_TAG_HOUR_WAIT";

    /**
     * banner id
     */
    private int bannerTypeId = 84;
    /**
     * Kept from the last successful banner response, so a click at position i finds the item whose
     * image was added at index i.
     */
    private List<BannerBean.ListBean> bannerList;
    /**
     * luckyPresenter and bannerPresenter are only assigned in createPresenter and are used in
     * loadLuckyMan and loadBanner, so createPresenter has to run before loadData.
     */
    private AwardPresenter luckyPresenter;
    private AwardFisherAdapter luckyManAdapter;
    private MallRequest bannerPresenter;

    @BindView(R.id.banner)
    Banner mBanner;

    @BindView(R.id.rv_lucky_man)
    RecyclerView mRvLuckyMan;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.iv_tag_wait)
    ImageView mIvTagWait;

    @BindView(R.id.iv_tag_whole_hour)
    ImageView mIvTagWholeHour;

    /**
     * Tab titles in page order; getCount, getPageTitle and getCustomView all index this array, so
     * its length fixes the page count at four.
     */
    private String[] tabTitles = {"整点福利", "进行中", "待揭晓", "已揭晓"};
    /**
     * Region code sent with each banner request; set by readCityCode.
     */
    private String cityCode;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_lucky_award_home;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so refresh and tag events reach only a
        // live screen.
        EventBus.getDefault().register(this);

        // Order matters: selectInitialTab needs the tabs that initViewPager creates through
        // setupWithViewPager, since getTabAt returns null without them.
        readCityCode();
        initBanner();
        initLuckyManList();
        initViewPager();
        selectInitialTab(1);
        adjustTagMargins();
    }


    @Override
    protected void loadData() {
        loadBanner();
        loadLuckyMan();
    }


    @Override
    protected BasePresenter createPresenter() {
        // Both request objects are built with this activity and kept in fields; returning null
        // hands no presenter to the base class.
        bannerPresenter = new MallRequest(this);
        luckyPresenter = new AwardPresenter(this);
        return null;
    }

    @Override
    public void onDestroy() {
        // removeAllStickyEvents clears sticky events of every type from the default bus, not only
        // those this screen used.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(KeyValueHolder holder) {
        if (holder == null) {
            return;
        }
        // REFRESH_FLAG reloads both the banner and the award list; the tag keys pass holder.mInt
        // straight to setVisibility, so senders must post View.VISIBLE, View.INVISIBLE or
        // View.GONE.
        if (AppConstants.REFRESH_FLAG.equals(holder.mStr)) {
            loadData();
        } else if (SHOW_NEW_TAG_WAIT.equals(holder.mStr)) {
            try {
                mIvTagWait.setVisibility(holder.mInt);
            } catch (Exception e) {

            }
        } else if (SHOW_NEW_TAG_WHOLE_HOUR.equals(holder.mStr)) {
            try {
                mIvTagWholeHour.setVisibility(holder.mInt);
            } catch (Exception e) {

            }
        }
    }


    private void initBanner() {
        // The height is 0.339 of the screen width, e.g. a 1080 px wide screen gives a 1080 x 366
        // banner.
        ViewGroup.LayoutParams layoutParams = mBanner.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = (int) (ScreenUtils.getScreenWidth() * 0.339);
        mBanner.setLayoutParams(layoutParams);
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setBannerStyle(1);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes bannerList, which showBannerData fills in the same order as the
                // images it hands to the banner.
                BannerBean.ListBean listBean = bannerList.get(position);
                AppUtils2.openLink(activity, listBean.getUrl());
            }
        });
    }

    private void readCityCode() {
        // Falls back to 430100 when nothing is stored; a code longer than four characters keeps
        // its first four and ends in 00, e.g. 430105 becomes 430100.
        cityCode = SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID", "430100");
        if (!TextUtils.isEmpty(cityCode) && cityCode.length() > 4) {
            cityCode = cityCode.substring(0, 4) + "00";
        }
    }

    private void adjustTagMargins() {
        //左上角的 整点福利 view
        int leftMargin = (int) ((AppConstants.DISPLAY_WIDTH) / 4 * 0.5f) + SizeUtils.dp2px(25);
        FrameLayout.LayoutParams childLayoutParams = (FrameLayout.LayoutParams) mIvTagWholeHour.getLayoutParams();
        childLayoutParams.leftMargin = leftMargin;
        mIvTagWholeHour.setLayoutParams(childLayoutParams);
        leftMargin = (int) ((AppConstants.DISPLAY_WIDTH) / 4 * 2.5f) + SizeUtils.dp2px(25);
        childLayoutParams = (FrameLayout.LayoutParams) mIvTagWait.getLayoutParams();
        childLayoutParams.leftMargin = leftMargin;
        mIvTagWait.setLayoutParams(childLayoutParams);
    }

    private void initLuckyManList() {
        // Horizontal, non-reversed strip; a tap reads the entry from the adapter's current data
        // and opens its detail page by id.
        mRvLuckyMan.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mRvLuckyMan.addItemDecoration(new MarginItemDecoration(SizeUtils.dp2px(12), 0,
                SizeUtils.dp2px(6), 0));
        luckyManAdapter = new AwardFisherAdapter(R.layout.item_award_lucky_fisher);
        mRvLuckyMan.setAdapter(luckyManAdapter);
        luckyManAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AwardDetail awardDetail = luckyManAdapter.getData().get(position);
                int hyId = awardDetail.getHy_id();
                openAwardDetail(hyId);
            }
        });

    }

    private void initViewPager() {

        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                // getCount keeps position within 0..3, so one case always sets f before
                // setArguments. Pages 0 and 1 both use AwardHomeActionFragment; only page 0 gets
                // INFO_TYPE 2, and the others get an empty bundle.
                Fragment f = null;
                Bundle bundle = new Bundle();
                switch (position) {
                    case 1:
                        f = new AwardHomeActionFragment();
                        break;
                    case 2:
                        f = new AwardHomeWaitOpenFragment();
                        break;
                    case 3:
                        f = new AwardHomeLuckyUserFragment();
                        break;
                    case 0:
                        f = new AwardHomeActionFragment();
                        bundle.putInt("INFO_TYPE", 2);
                        break;
                }
                f.setArguments(bundle);
                return f;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }

        });

        mTabLayout.setupWithViewPager(mViewPager);
        // This listener is added alongside the one setupWithViewPager installs; it switches pages
        // without the scroll animation and restyles both the selected and the deselected tab.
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

    /**
     * Failures are ignored, so the banner keeps what it last showed; on success the returned list
     * replaces bannerList and the images.
     */
    private void loadBanner() {
        //请求banner
        bannerPresenter.loadGoodsSearch(bannerTypeId, cityCode, new RequestContract.ResultCallback<BaseBean<BannerBean.ListBean>>() {
            @Override
            public void onFailed(BaseBean<BannerBean.ListBean> bean) {
            }

            @Override
            public void onSuccessful(BaseBean<BannerBean.ListBean> bean) {
                //设置轮播图片
                showBannerData(bean.list);
            }
        });
    }

    private void loadLuckyMan() {
        // Asks for page 1 with a page size of 1; a failure leaves the strip as it was, and success
        // replaces its items through setNewData.
        int pageIndex = 1;
        int pageSize = 1;
        luckyPresenter.loadAwardList(pageIndex, pageSize, new RequestContract.ResultCallback<BaseBean<AwardDetail>>() {
            @Override
            public void onFailed(BaseBean<AwardDetail> bean) {
            }

            @Override
            public void onSuccessful(BaseBean<AwardDetail> bean) {
                showLuckyMen(bean.list);
            }
        });
    }

    public void showBannerData(List<BannerBean.ListBean> list) {
        // A null list leaves the banner and bannerList untouched; an empty list still replaces
        // both and restarts the banner with no images.
        if (list == null) {
            return;
        }
        bannerList = list;
        List<Object> imgList = new ArrayList<>();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            BannerBean.ListBean bean = list.get(i);
            imgList.add(bean.getImgurl());
        }
        mBanner.setImages(imgList);
        mBanner.start();
    }

    private void selectInitialTab(final int index) {
        // 为每个 tab 设置自定义 View
        for (int i = 0; i < tabTitles.length; i++) {
            // getTabAt is non-null here only because initViewPager ran first and created one tab
            // per title.
            mTabLayout.getTabAt(i).setCustomView(getCustomView(i));
        }
        // updateTabStyle sizes the underline from the title's measured width, which is 0 before
        // layout; the 100 ms delay lets the custom views lay out before the initial tab is
        // restyled.
        mTabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateTabStyle(mTabLayout.getTabAt(index), true);
            }
        }, 100);
        // Through the link set up by setupWithViewPager, moving the pager also selects tab 1,
        // which fires onTabSelected.
        mViewPager.setCurrentItem(index);
    }

    private void showLuckyMen(List<AwardDetail> data) {
        luckyManAdapter.setNewData(data);
    }


    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        final TextView tabTitle = tab.getCustomView().findViewById(R.id.tv_text);
        tabTitle.setText(tab.getText());
        View viewLine = tab.getCustomView().findViewById(R.id.view_line);
        //修改横线长度
        ViewGroup.LayoutParams layoutParams = viewLine.getLayoutParams();
        // The underline is 1.2 times the title's current width, e.g. 100 px gives 120 px; that
        // width is read before the text size changes, so it reflects the previous size.
        layoutParams.width = (int) (tabTitle.getWidth() * 1.2);
        viewLine.setLayoutParams(layoutParams);
        // Selected tabs get a visible underline, 16dp text and the deep theme colour; unselected
        // tabs hide the underline but keep its space (INVISIBLE) and drop to 14dp.
        if (isSelected) {
            viewLine.setVisibility(View.VISIBLE);
            tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tabTitle.setText(tab.getText());
            tabTitle.setTextColor(getResources().getColor(R.color.theme_color_deep));
        } else {
            viewLine.setVisibility(View.INVISIBLE);
            tabTitle.setTextColor(getResources().getColor(R.color.color_title));
            tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }
    }

    public View getCustomView(int i) {
        // Inflated without a parent; the layout must contain tv_text and view_line, which
        // updateTabStyle looks up.
        View view = View.inflate(activity, R.layout.item_tab3_simple_textview, null);
        TextView tvTitle = view.findViewById(R.id.tv_text);
        tvTitle.setText(tabTitles[i]);
        return view;
    }

    /**
     * 打开详情页
     *
     * @param hyId 条目 id
     */
    private void openAwardDetail(int hyId) {
        Intent intent = new Intent(activity, AwardDetailActivity.class);
        // The detail screen reads the id under EXTRA_ID.
        intent.putExtra(AppConstants.EXTRA_ID, hyId);
        startActivity(intent);
        smoothEntry();

    }
}
