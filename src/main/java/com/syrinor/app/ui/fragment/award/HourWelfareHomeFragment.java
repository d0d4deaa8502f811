/*
 * Builds an award home screen with a top image banner, a second banner added in code to a header
 * container, a horizontal list of lucky users and a three-page tab pager. initView wires the views
 * and the bus subscription, and sets cityCode. loadData then starts three independent requests
 * through the two request objects made in createPresenter, and each callback fills one view.
 * Banner clicks look up the list kept when that banner's data arrived, so images and lists stay
 * index-aligned. Bus events can rerun every load or toggle the dot over the second tab.
 */
package com.syrinor.app.ui.fragment.award;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BannerBean;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.award.AwardDetail;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.AwardPresenter;
import com.syrinor.app.presenter.MallRequest;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.award.AwardDetailActivity;
import com.syrinor.app.ui.adapter.award.AwardFisherAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MarginItemDecoration;
import com.syrinor.app.widget.GlideImageLoader;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HourWelfareHomeFragment extends MVPBaseFragment {

    @BindView(R.id.banner)
    Banner mTopBanner;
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
    @BindView(R.id.iv_lucky_tag)
    ImageView mIvLuckyTag;
    @BindView(R.id.ll_head_container)
    LinearLayout mLlHeadContainer;
    /**
     * Created in code, not bound, so it exists only after initHeadBanner runs; the head banner
     * callbacks and setHeadBannerData all touch it.
     */
    private Banner headBanner;
    private MallRequest bannerPresenter;
    private AwardPresenter luckyPresenter;
    /**
     * Normalized by initCityCode and sent only with the top banner request.
     */
    private String cityCode;
    private boolean hasLoaded;
    /**
     * Replaced in setTopBannerData together with the banner images, so a click position indexes
     * the entry whose image was shown.
     */
    private List<BannerBean.ListBean> bannerList;
    private List<BannerBean.ListBean> headBannerList;
    private AwardFisherAdapter luckyAdapter;
	/**
	 * Passed as the first argument of loadGoodsSearch to tell the two banner requests apart.
	 */
	private int topBannerType = 828;
    private int headBannerType = 830;
    /**
     * Its length sets the pager's page count and the number of custom tab views, and its order
     * matches the cases in getItem.
     */
    private String[] tabTitles = new String[]{"进行中", "待揭晓", "已揭晓"};

    private void initHeadBanner() {
        // Height keeps a 217:640 ratio to screen width; for example, a width of 1080 gives 1080 *
        // 217 / 640 = 366.1875, truncated to 366.
        headBanner = new Banner(activity);
        int screenWidth = ScreenUtils.getScreenWidth();
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(screenWidth, (int) (217 * screenWidth / 640f));
        headBanner.setLayoutParams(params);
        headBanner.setImageLoader(new GlideImageLoader());
        //设置banner样式
        headBanner.setBannerStyle(1);
        headBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Positions line up because headBannerList and the image list are set together in
                // setHeadBannerData.
                BannerBean.ListBean bannerBean = headBannerList.get(position);
                AppUtils2.openLink((BaseActivity) activity, bannerBean.getUrl());

            }
        });
        mLlHeadContainer.addView(headBanner);
    }

    private void initCityCode() {
        // Falls back to the given default when no value is stored.
        cityCode = SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID", "430100");
        if (!TextUtils.isEmpty(cityCode)) {
            // Keeps the first four characters and appends "00", so "430121" becomes "430100";
            // codes of four characters or fewer are left as they are.
            if (cityCode.length() > 4) {
                cityCode = cityCode.substring(0, 4) + "00";
            }
        }
    }


    /**
     * 调整待揭晓红点的位置
     */
    private void adjustTagWaitMargin() {
        // Screen width split into three tab columns; 1.5 columns is the centre of the middle tab.
        // For example, 1080 gives 360 * 1.5 = 540, and the dot then sits 25dp further right.
        int multiplier = AppConstants.DISPLAY_WIDTH / 3;
        int marginLeft = (int) (1.5f * multiplier);
        marginLeft += SizeUtils.dp2px(25);

        // The cast requires the dot's parent to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mIvTagWait.getLayoutParams();
        layoutParams.leftMargin = marginLeft;
        mIvTagWait.setLayoutParams(layoutParams);


    }

    /**
     * 初始化抽奖用户列表
     */
    private void initLuckyManList() {
        mRvLuckyMan.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        mRvLuckyMan.addItemDecoration(new MarginItemDecoration(SizeUtils.dp2px(12f), 0, SizeUtils.dp2px(6f), 0));
        luckyAdapter = new AwardFisherAdapter(R.layout.item_award_lucky_fisher);
        mRvLuckyMan.setAdapter(luckyAdapter);
        luckyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the adapter's current data, so the item matches the list last passed to
                // setNewData.
                AwardDetail item = luckyAdapter.getData().get(position);
                int id = item.getHy_id();
                openAwardDetail(id);
            }
        });
		
    }

    private void initViewPager() {
        //  viewpager
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                // A fresh page is built for each position, and all three get the same "type"
                // argument of 2.
                Bundle bundle = new Bundle();
                Fragment fragment = null;
                switch (position) {
                    case 0:
                        fragment = new AwardHomeActionFragment();
                        break;
                    case 1:
                        fragment = new AwardHomeWaitOpenFragment();
                        break;
                    case 2:
                        fragment = new AwardHomeLuckyUserFragment();
                        break;
                    default:
                        break;
                }
                bundle.putInt("type", 2);
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });

        // Creates one tab per page from getPageTitle; initTabs relies on these tabs already
        // existing.
        mTabLayout.setupWithViewPager(mViewPager); // viewpager tablayout 以及selected item
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switches with smoothScroll false, so a tab tap jumps without the slide
                // animation, then restyles the tab.
                mViewPager.setCurrentItem(tab.getPosition(), false);
                updateTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

        });
    }

    private void initTopBanner() {
        // Height is 0.339 of screen width; for example, 1080 gives 366.12, truncated to 366.
        ViewGroup.LayoutParams layoutParams = mTopBanner.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = (int) (ScreenUtils.getScreenWidth() * 0.339);
        mTopBanner.setLayoutParams(layoutParams);
        //设置图片加载器
        mTopBanner.setImageLoader(new GlideImageLoader());
        mTopBanner.setBannerStyle(1);
        //设置点击事件
        mTopBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Indexes bannerList, which setTopBannerData fills together with the images.
                BannerBean.ListBean bannerBean = bannerList.get(position);
                AppUtils2.openLink((BaseActivity) activity, bannerBean.getUrl());

            }
        });
    }

    private void loadHeadBanners() {
        // Sends an empty string where the top banner request sends cityCode; a failure hides the
        // head banner.
        bannerPresenter.loadGoodsSearch(headBannerType, "", new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean data) {
                headBanner.setVisibility(View.GONE);
            }

            @Override
            public void onSuccessful(BaseBean data) {
                setHeadBannerData(data.list);
            }
        });
    }

    private void loadLuckyUsers() {
        // A failed request leaves the adapter's current data unchanged.
        luckyPresenter.loadAwardList(2, 1, new RequestContract.ResultCallback<BaseBean<AwardDetail>>() {
            @Override
            public void onSuccessful(BaseBean<AwardDetail> data) {
                setLuckyUsers(data.list);
            }

            @Override
            public void onFailed(BaseBean<AwardDetail> data) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lucky_award_home;
    }

    private void loadTopBanners() {
        // A failed request leaves the banner showing whatever images it had before.
        bannerPresenter.loadGoodsSearch(topBannerType, cityCode, new RequestContract.ResultCallback<BaseBean<BannerBean.ListBean>>() {
            @Override
            public void onSuccessful(BaseBean<BannerBean.ListBean> data) {
                setTopBannerData(data.list);
            }

            @Override
            public void onFailed(BaseBean<BannerBean.ListBean> data) {

            }
        });
    }

    @Override
    protected void loadData() {
        // All three start without waiting on one another, so callbacks may arrive in any order;
        // each writes only its own view.
        loadTopBanners();
        loadLuckyUsers();
        loadHeadBanners();
    }

    @Override
    protected void initView() {
        // EventBus throws when an object registers twice, so the check lets initView run again
        // without error.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mIvLuckyTag.setImageResource(R.drawable.icon_award_lucky_hour_man);
        // Must run before loadTopBanners reads cityCode.
        initCityCode();
        initTopBanner();
        initHeadBanner();
        initLuckyManList();
        // Must come before initTabs, which attaches custom views to the tabs this creates.
        initViewPager();
        initTabs(0);
        adjustTagWaitMargin();
    }

    @Override
    protected BasePresenter createPresenter() {
        // The fragment keeps its own two request objects instead of handing one presenter to the
        // base class.
        bannerPresenter = new MallRequest((BaseActivity) getActivity());
        luckyPresenter = new AwardPresenter((BaseActivity) getActivity());
        return null;
    }

    @Override
    public void onDestroy() {
        // Clears every sticky event on the default bus, not only those meant for this fragment.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so the handler can change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(KeyValueHolder kv) {

        if (kv != null) {
            // The refresh key reruns all three loads.
            if (AppConstants.REFRESH_FLAG.equals(kv.mStr)) {
                loadData();
            } else if ("SHOW_NEW_TAG_HOUR_WAIT".equals(kv.mStr)) {
                try {
                    // The event's int is used directly as a visibility value, and any exception
                    // here is ignored.
                    mIvTagWait.setVisibility(kv.mInt);
                } catch (Exception e) {

                }

            } else if ("SHOW_NEW_TAG_WHOLE_HOUR".equals(kv.mStr)) {
                // nothing to update for this tag
            }

        }

    }

    private void openAwardDetail(int id) {
        Intent intent = new Intent(activity, AwardDetailActivity.class);
        // The award id travels under the EXTRA_ID key.
        intent.putExtra(AppConstants.EXTRA_ID, id);
        startActivity(intent);
        smoothEntry();
    }

    private void setHeadBannerData(List<BannerBean.ListBean> banners) {
        // A null or empty result hides the head banner; a later non-empty result makes it visible
        // again.
        if (banners == null || banners.size() == 0) {
            headBanner.setVisibility(View.GONE);
            return;
        }
        headBanner.setVisibility(View.VISIBLE);
        headBannerList = banners;
        List<String> images = new ArrayList<>();
        for (BannerBean.ListBean listbean : headBannerList) {
            images.add(listbean.getImgurl());
        }
        headBanner.setImages(images);
        //开始轮播
        headBanner.start();
    }

    private void setLuckyUsers(List<AwardDetail> list) {
        // Replaces the whole list rather than appending.
        luckyAdapter.setNewData(list);
    }

    public View getTabView(int currentPosition) {
        // Each call inflates a new view whose text comes from tabTitles.
        View view = View.inflate(activity, R.layout.item_tab3_simple_textview, null);
        TextView textView = view.findViewById(R.id.tv_text);
        textView.setText(tabTitles[currentPosition]);
        return view;
    }

    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {

        // Needs the custom view attached in initTabs, since it looks up tv_text and view_line
        // inside it.
        TextView textView = tab.getCustomView().findViewById(R.id.tv_text);
        textView.setText(tab.getText());
        View viewline = tab.getCustomView().findViewById(R.id.view_line);


        ViewGroup.LayoutParams layoutParams = viewline.getLayoutParams();
        // Underline is 1.2 times the text's current measured width, taken before the text size
        // changes; 100 px of text gives 120 px. The width is 0 until the view has been laid out.
        int width = (int) (textView.getWidth() * 1.2);
        layoutParams.width = width;
        viewline.setLayoutParams(layoutParams);

        if (isSelected) {
            viewline.setVisibility(View.VISIBLE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            textView.setText(tab.getText());
            textView.setTextColor(getResources().getColor(R.color.theme_color_deep));
        } else {
            viewline.setVisibility(View.INVISIBLE);
            textView.setTextColor(getResources().getColor(R.color.color_title));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }
    }


    public void setTopBannerData(List<BannerBean.ListBean> banners) {
        // A null result keeps the previous banners, while an empty list is passed through and
        // clears the images.
        if (banners == null)
            return;
        bannerList = banners;
        List<String> images = new ArrayList<>();
        int size = banners.size();
        for (int i = 0; i < size; i++) {
            images.add(banners.get(i).getImgurl());
        }
        mTopBanner.setImages(images);
        //开始轮播
        mTopBanner.start();
    }

    private void initTabs(int index) {
        for (int i = 0; i < tabTitles.length; i++) {
            mTabLayout.getTabAt(i).setCustomView(getTabView(i));
        }
        // Delayed 100 ms so the custom views have been laid out and updateTabStyle reads a real
        // text width.
        mTabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateTabStyle(mTabLayout.getTabAt(index), true);
            }
        }, 100);
        mViewPager.setCurrentItem(index);
    }

}
