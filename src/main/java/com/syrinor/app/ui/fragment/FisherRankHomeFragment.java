/*
 * Builds a ranking screen: a banner sized to the screen width above a tab bar, and a pager of
 * three FisherRankSubFragment pages, each told its index through a "position" argument. initView
 * registers for EventBus and sets up the banner and the app bar listener. loadData rebuilds the
 * tab titles and city code from the stored location, recreates the pager and fetches banner data
 * through FishingApi with rankType and cityCode. firstLoad is shared by loadData and
 * updateTabTitles and is cleared only after the titles are first built. The swipe refresh control
 * is switched by the app bar offset, by EventBus events and by the banner request callbacks.
 */
package com.syrinor.app.ui.fragment;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BannerBean;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.FishingApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.GlideImageLoader;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 排行榜首页: 顶部 banner 与排行 Tab
 */
public class FisherRankHomeFragment extends MVPBaseFragment {
    private int currentPage;
    private String cityCode;
    private FishingApi fishingApi;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.banner)
    Banner mBanner;

    Map<String, Boolean> tabLoadedMap = new HashMap<>();

    /**
     * Evaluates to 72 and is sent unchanged as the first argument of every banner request.
     */
    private int rankType=3*24;
    private TabLayout.ViewPagerOnTabSelectedListener tabSelectedListener;
    private List<BannerBean.ListBean> bannerList= new ArrayList<>();

    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        setupBanner();
        setupAppBarListener();
    }

    @Override
    protected BasePresenter createPresenter() {
        // fishingApi is assigned only here, so loadRank depends on this having run first.
        fishingApi=new FishingApi((BaseActivity)getActivity());
        return null;
    }

    @Subscribe
    public void eventBus(KeyValueHolder keyValue) {
        if (null==keyValue) return ;
        // REFRESH_HIDE only stops the spinner, "TEAM_RANK_REFRESH" runs the whole loadData again,
        // and any other string is ignored.
        if (REFRESH_HIDE_TAG.equals(keyValue.mStr)) {
            if (swipeRefreshLayout!=null&&swipeRefreshLayout.isRefreshing()){
                swipeRefreshLayout.setRefreshing(false);
            }
        }else if("TEAM_RANK_REFRESH".equals(keyValue.mStr)){
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters, then clears sticky events on the whole default bus before the base
        // teardown.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().removeAllStickyEvents();
        super.onDestroy();
    }

    public static final String REFRESH_HIDE_TAG = "REFRESH_HIDE";
    public static final String FISHER_RANK_REFRESH_TAG = "FISHER_RANK_REFRESH";

    private void setupAppBarListener() {
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and negative once it
                // collapses. Any collapse therefore stops and disables pull-to-refresh, which is
                // enabled again only at full expansion.
                if (-verticalOffset>0){
                    swipeRefreshLayout.setRefreshing(false);
                    swipeRefreshLayout.setEnabled(false);
                }else {
                    swipeRefreshLayout.setEnabled(true);
                }
            }
        });
    }

    private void setupBanner() {

        int screenWidth = ScreenUtils.getScreenWidth();//屏幕宽度
        ViewGroup.LayoutParams layoutParams = mBanner.getLayoutParams();
        layoutParams.width=screenWidth;
        // The height is 0.364 of the width, so a screen 1080 pixels wide gives (int)393.12 = 393.
        layoutParams.height=(int)(screenWidth*0.364f);//按比例计算高度

        mBanner.setLayoutParams(layoutParams);
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        //设置banner样式
        mBanner.setBannerStyle(1);

        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The click position indexes bannerList, which showBanners replaces together with
                // the image list, so both stay in the same order.
                String title=bannerList.get(position).getTitle();
                String url=bannerList.get(position).getUrl();
                AppUtils2.getInstance().openLinkWithTitle((BaseActivity)activity,url,title);//打开连接
            }
        });
    }

    /**
     * Index 0 never changes; updateTabTitles appends the stored city name in parentheses to
     * indices 1 and 2.
     */
    private String[] tabTitles=new String[]{"钓客排名TOP榜\n(全国)", "钓客排名TOP榜\n", "钓场分享TOP榜\n"};
    private void updateTabTitles(){
        String cityCountyIdString =
                SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID","430104");//兜底code
        String city =
                SPUtils.getInstance("SP_LOC_INFO").getString("city","长沙");//兜底城市
        // A stored id longer than four characters becomes its first four characters plus "00", so
        // the fallback "430104" gives "430100". If that differs from cityCode, which includes the
        // first call when cityCode is null, the code is stored and both titles are renamed.
        if (cityCountyIdString.length()>4){//前4位 00
            String cityCodeNew = cityCountyIdString.substring(0, 4) + "00";
            if (cityCodeNew.equals(cityCode)) {
                // When the code is unchanged, the titles are rewritten only while firstLoad is
                // still true.
                if (firstLoad){
                    tabTitles[1]="钓客排名TOP榜\n("+city+")";
                    tabTitles[2]="钓场分享TOP榜\n("+city+")";
                }
            }else{
                cityCode=cityCodeNew;
                tabTitles[1]="钓客排名TOP榜\n("+city+")";
                tabTitles[2]="钓场分享TOP榜\n("+city+")";
            }
        }else{
            // A short id sets cityCode to "0" and leaves the titles as they were.
            cityCode="0";
        }
        // The pager is rebuilt on every call, so the tabs pick up the current titles.
        setupViewPager();
    }

    private void setupViewPager() {

        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                // Each page gets a new FisherRankSubFragment that carries its index as "position".
                Fragment fragment=new FisherRankSubFragment();
                Bundle bundle=new Bundle();
                bundle.putInt("position",position);
                fragment.setArguments(bundle);

                return fragment;
            }
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });

        mTabLayout.setupWithViewPager(mViewPager);
        // This runs on every reload, so the previous custom listener is removed before a new one
        // is added, which keeps only one attached.
        if (tabSelectedListener!=null){
            mTabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }
        tabSelectedListener=new TabLayout.ViewPagerOnTabSelectedListener(mViewPager){
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // false switches pages without the scroll animation.
                mViewPager.setCurrentItem(tab.getPosition(), false);//true平滑滚动切换
            }
        };
        mTabLayout.addOnTabSelectedListener(tabSelectedListener);

    }

    private void loadRank(){
        // The spinner is shown for the request and turned off in both callbacks; a failure keeps
        // the banners already shown.
        swipeRefreshLayout.setRefreshing(true);
        fishingApi.fetchBannerInfo(rankType,cityCode, new RequestContract.ResultCallback<BaseBean<BannerBean.ListBean>>() {
            @Override
            public void onFailed(BaseBean<BannerBean.ListBean> bean) {
                if (swipeRefreshLayout!=null&&swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onSuccessful(BaseBean<BannerBean.ListBean> bean) {
                if (swipeRefreshLayout!=null&&swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                showBanners(bean.list);
            }
        });
    }
    private boolean firstLoad=true;
    private void showBanners(List<BannerBean.ListBean> data) {
        bannerList=data;
        List<String> images= new ArrayList<>();
        int size=bannerList.size();
        for (int i=0;i<size;i++){
            images.add(bannerList.get(i).getImgurl());
        }
        mBanner.setImages(images);
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
    }

    @Override
    protected void loadData() {
        // The titles and cityCode are rebuilt before loadRank, so the request uses the current
        // city code.
        updateTabTitles();
        loadRank();
        // firstLoad is cleared only after updateTabTitles has read it; later calls go to
        // onRefreshComplete instead.
        if (firstLoad){
            firstLoad=false;
        }else{
            onRefreshComplete();
        }
    }

    private void onRefreshComplete(){
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2_fisher_rank;
    }
}
