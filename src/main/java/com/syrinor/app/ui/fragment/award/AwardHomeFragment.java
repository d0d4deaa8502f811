/*
 * Builds the award home screen: a top banner, a head banner created in code, a horizontal list of
 * award entries and a three-tab pager of child fragments. initView reads arguments and the stored
 * city id, then sets up each view, and setupTabs must follow initViewPager. loadData then sends
 * three independent requests, and each callback fills only its own view. A refresh event on
 * EventBus runs loadData again. The banner bean lists are kept after each successful load, so a
 * click position can be mapped back to its link.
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
import androidx.fragment.app.FragmentStatePagerAdapter;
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
import com.syrinor.app.bean.AwardSwitchSubCategoryBean;
import com.syrinor.app.bean.BannerBean;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.award.AwardDetail;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.presenter.MallRequest;
import com.syrinor.app.presenter.AwardPresenter;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.activity.award.AwardDetailActivity;
import com.syrinor.app.ui.adapter.award.AwardFisherAdapter;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.widget.MarginItemDecoration;
import com.syrinor.app.widget.GlideImageLoader;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**大奖主页面整体
 *
 */
public class AwardHomeFragment extends MVPBaseFragment {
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
    @BindView(R.id.ll_head_container)
    LinearLayout mLlHeadContainer;

    /**
     * Sent as the first argument of loadGoodsSearch for the top banner request; headBannerType
     * plays the same role for the head banner request.
     */
    private int topBannerType=84;
    /**
     * Filled by initCityCode and sent with the top banner request only.
     */
    private String cityCountyId;
    private int headBannerType=830;

    private boolean loadFlag;
    /**
     * The order here must match the order in which initTabFragments adds fragments, because the
     * pager adapter reads both lists by the same position.
     */
    private String[] tabTitles= new String[]{"进行中","待揭晓","已揭晓"};
    /**
     * Filled once by initTabFragments. It must hold as many fragments as tabTitles has titles, or
     * getItem fails for the missing positions.
     */
    private List<Fragment> tabFragments=new ArrayList<>();
    private AwardPresenter luckyPresenter;
    private MallRequest bannerPresenter;
    private AwardFisherAdapter fisherAdapter;
    private String lastWholeHourTag;
    /**
     * Kept so that banner click positions can index the bean whose image was shown at that
     * position.
     */
    private List<BannerBean.ListBean> topBannerBeans,headBannerBeans;
    private Banner headBanner;
    /**
     * Read from this fragment's arguments and handed on to the first tab.
     */
    private List<AwardSwitchSubCategoryBean.AwardSubCategory> angelClassList;

    /**
     * Height is width * 217 / 640, so a 1080 px wide screen gives a 366 px tall banner (366.1875
     * truncated).
     */
    private void initHeadBanner() {
        headBanner = new Banner(activity);
        //设置banner的宽高比
        int screenWidth = ScreenUtils.getScreenWidth();
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(screenWidth, (int) (screenWidth * 217f / 640));
        headBanner.setLayoutParams(layoutParams);
        headBanner.setImageLoader(new GlideImageLoader());
        headBanner.setBannerStyle(1);
        headBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                int index = position;
                // The position lines up with headBannerBeans because showHeadBanners built the
                // image list from that same list, in the same order.
                BannerBean.ListBean listBean = headBannerBeans.get(index);
                AppUtils2.openLink((BaseActivity) activity,listBean.getUrl());
            }
        });
        // The banner stays in the container even when hidden. showHeadBanners and the failure
        // callback only toggle its visibility.
        mLlHeadContainer.addView(headBanner);
    }

    /**
     * Keeps the first four characters and appends "00", so a stored "430121" becomes "430100".
     */
    private void initCityCode() {
        cityCountyId= SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID", "430100");
        // Empty values and values of four or fewer characters are left unchanged.
        if (!TextUtils.isEmpty(cityCountyId)&&cityCountyId.length()>4){
            cityCountyId=cityCountyId.substring(0,4)+"00";
        }
    }



    /**
     * The first tab gets a bundle with "angel_class" only when angelClassList is non-null;
     * otherwise it gets an empty bundle. The three tabs are added in the same order as tabTitles.
     */
    private void initTabFragments() {
        Fragment fragment = new AwardHomeActionFragment();
        Bundle bundle = new Bundle();
         if (null!=angelClassList){
             bundle.putSerializable("angel_class",(Serializable) angelClassList);
             fragment.setArguments(bundle);
         }
        fragment.setArguments(bundle);
        tabFragments.add(fragment);

        tabFragments.add(new AwardHomeWaitOpenFragment());
        tabFragments.add(new AwardHomeLuckyUserFragment());
    }

    /**
     * 从bundle中读取
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (null!=bundle){
            Serializable list = bundle.getSerializable("angel_class");
            // Any non-List value is ignored. A List is cast without checking its element type.
            if (list!=null&&list instanceof List){
                angelClassList=(List<AwardSwitchSubCategoryBean.AwardSubCategory>) list;
            }
        }
    }

    /**
     * 动态调整调整标签的位置
     */
    private void adjustTagWaitMargin() {
        // DISPLAY_WIDTH / 3 is integer division before the * 1.5f. A value of 7 gives 2, then 3.0,
        // then an offset of 3 px.
        int dotShrinkOffset = (int) (AppConstants.DISPLAY_WIDTH / 3 * 1.5f);
        // The left margin is 25 dp converted to px plus the width-based offset. The cast needs
        // mIvTagWait's parent to supply FrameLayout.LayoutParams, or it throws ClassCastException.
        int dimension = SizeUtils.dp2px(25);
        int marginLeft = dimension + dotShrinkOffset;

        FrameLayout.LayoutParams  layoutParams= (FrameLayout.LayoutParams) mIvTagWait.getLayoutParams();
        layoutParams.leftMargin=marginLeft;
        mIvTagWait.setLayoutParams(layoutParams);
    }

    private void initLuckyManList() {
        mRvLuckyMan.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        // Horizontal list with 12 dp and 6 dp item margins passed to MarginItemDecoration.
        mRvLuckyMan.addItemDecoration(new MarginItemDecoration(SizeUtils.dp2px(12f),0,SizeUtils.dp2px(6f),0));

        fisherAdapter = new AwardFisherAdapter(R.layout.item_award_lucky_fisher);
         mRvLuckyMan.setAdapter(fisherAdapter);
        fisherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item is read from the adapter's current data, and its hy_id opens
                // the detail page.
                AwardDetail awardDetail = fisherAdapter.getData().get(position);
                int hy_id = awardDetail.getHy_id();
                openAwardDetail(hy_id);
            }
        });
    }

    /**
     * The adapter hands out the prebuilt fragments instead of creating new ones, and getCount
     * follows tabTitles, so both lists must stay the same size (three).
     */
    private void initViewPager() {

        mViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                return tabFragments.get(position);
            }
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        // setupWithViewPager creates one tab per page, titled by getPageTitle. setupTabs depends
        // on these tabs already existing.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switches pages without the smooth scroll animation, then restyles the tab.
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
        ViewGroup.LayoutParams layoutParams = mTopBanner.getLayoutParams();
        layoutParams.width=ScreenUtils.getScreenWidth();
        // Height is 0.339 of the screen width, for example 1080 px gives 366 px.
        layoutParams.height= (int) (ScreenUtils.getScreenWidth()*0.339);
        mTopBanner.setLayoutParams(layoutParams);
        mTopBanner.setImageLoader(new GlideImageLoader());
        mTopBanner.setBannerStyle(1);
        mTopBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                int index = position;
                BannerBean.ListBean listBean = topBannerBeans.get(index);
                AppUtils2.openLink((BaseActivity) activity,listBean.getUrl());
            }
        });
    }

    private void requestHeadBanners() {
        // Sends an empty string as the second argument, whereas the top banner request sends
        // cityCountyId. On failure the head banner is hidden.
        bannerPresenter.loadGoodsSearch(headBannerType, "", new RequestContract.ResultCallback<BaseBean>() {
            @Override
            public void onFailed(BaseBean errMsg) {
                headBanner.setVisibility(View.GONE);
            }

            @Override
            public void onSuccessful(BaseBean msg) {
                List<BannerBean.ListBean> list = msg.list;
                showHeadBanners(list);
            }
        });
    }

    private void requestLuckyList() {
        // Requests type 1, page 1: the same argument order that AwardHomeLuckyUserFragment uses
        // with userType and its page index. A failure leaves the current list unchanged.
        luckyPresenter.loadAwardList(1, 1, new RequestContract.ResultCallback<BaseBean<AwardDetail>>() {
            @Override
            public void onFailed(BaseBean<AwardDetail> errMsg) {
            }

            @Override
            public void onSuccessful(BaseBean<AwardDetail> msg) {
                List<AwardDetail> list = msg.list;
                showLuckyList(list);
            }
        });
    }

    private void requestTopBanners() {
        // A failure leaves the top banner showing whatever it had before.
        bannerPresenter.loadGoodsSearch(topBannerType, cityCountyId, new RequestContract.ResultCallback<BaseBean<BannerBean.ListBean>>() {
            @Override
            public void onFailed(BaseBean<BannerBean.ListBean> errMsg) {

            }

            @Override
            public void onSuccessful(BaseBean<BannerBean.ListBean> msg) {
                List<BannerBean.ListBean> list = msg.list;
                showTopBanners(list);
            }
        });
    }

    @Override
    protected void loadData() {
        // The three requests are independent, and their callbacks can arrive in any order. Each
        // callback needs initView to have run, since it touches views created there.
        requestTopBanners();
        requestLuckyList();
        requestHeadBanners();
    }

    @Override
    protected void initView() {
        // The guard avoids registering twice if initView runs again; EventBus throws when a
        // subscriber is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {EventBus.getDefault().register(this);}
        lastWholeHourTag=SPUtils.getInstance().getString("Last_WHOLE_HOUR_TAG","");
        // readArguments must come before initTabFragments so that angelClassList reaches the first
        // tab. initCityCode sets cityCountyId before any top banner request reads it.
        readArguments();
        initCityCode();

        initTopBanner();
        initHeadBanner();
        initLuckyManList();
        initTabFragments();
        initViewPager();
        // Must follow initViewPager: getTabAt returns null until setupWithViewPager has created
        // the tabs.
        setupTabs(0);//设置TabLayout
        adjustTagWaitMargin();
    }

    @Override
    protected BasePresenter createPresenter() {
        // Both request helpers are kept in fields, and null is returned as the presenter.
        bannerPresenter = new MallRequest((BaseActivity) getActivity());
        luckyPresenter = new AwardPresenter((BaseActivity) getActivity());
        return null;
    }

    /*****************************************事件分发****************************************************************/
    @Override
    public void onDestroy() {
        // This clears every sticky event on the default bus, including ones this fragment did not
        // post.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void onEventBus(KeyValueHolder data) {
        if (null != data) {
            if (AppConstants.REFRESH_FLAG.equals(data.mStr)) {//刷新指令
                loadData();
            }else if ("SHOW_NEW_TAG_WAIT".equals(data.mStr)){
                try {
                    mIvTagWait.setVisibility(data.mInt);
                } catch (Exception ignored) {}
            }else if ("SHOW_NEW_TAG_WHOLE_HOUR".equals(data.mStr)){
            }
        }
    }

    /******************************其它私有函数*******************************************************/

    /**
     * 打开详情页面
     * @param hy_id
     */
    private void openAwardDetail(int hy_id) {
        // The id travels under EXTRA_ID, the same key AwardHomeLuckyUserFragment uses when it
        // opens the detail page.
        Intent intent = new Intent(activity, AwardDetailActivity.class);
        intent.putExtra(AppConstants.EXTRA_ID,hy_id);
        startActivity(intent);
        smoothEntry();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lucky_award_home;
    }

    /**
     * Puts a custom view on every tab, then selects the given page. The selected style is applied
     * after a 100 ms post because updateTabStyle sizes the underline from the text width, which
     * stays 0 until layout.
     */
    private void setupTabs(final int position) {
        for (int i = 0; i < tabTitles.length; i++) {
            View tabView = createTabView(i);
            mTabLayout.getTabAt(i).setCustomView(tabView);
        }

        mTabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateTabStyle(mTabLayout.getTabAt(position), true);
            }
        },100);
        mViewPager.setCurrentItem(position);
    }

    private void showLuckyList(List<AwardDetail> list) {

        // Replaces the whole list instead of appending to it.
        fisherAdapter.setNewData(list);
    }

    /**
     * For TabLayout
     */
    public View createTabView(int position) {
        View view = View.inflate(activity, R.layout.item_tab3_simple_textview, null);
        TextView textView = view.findViewById(R.id.tv_text);
        textView.setText(tabTitles[position]);
        return view;
    }

    /**
     * 改变TabLayout标签样式
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean isSelect) {
        TextView textView = tab.getCustomView().findViewById(R.id.tv_text);
        textView.setText(tab.getText());
        final View v = tab.getCustomView().findViewById(R.id.view_line);
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.width= (int) (textView.getWidth()*1.2);
        v.setLayoutParams(layoutParams);
        if (isSelect) {
            v.setVisibility(View.VISIBLE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            textView.setText(tab.getText());
            textView.setTextColor(getResources().getColor(R.color.theme_color_deep));
        } else {
            v.setVisibility(View.INVISIBLE);
            textView.setTextColor(getResources().getColor(R.color.color_title));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }
    }
    private void showHeadBanners(List<BannerBean.ListBean> list) {
        // A null or empty result hides the head banner, and the previous headBannerBeans is kept.
        if (null==list ||list.size()==0){
            headBanner.setVisibility(View.GONE);
            return;
        }
        headBanner.setVisibility(View.VISIBLE);
        // Stored before the banner starts, so clicks index the list the images came from.
        headBannerBeans = list;
        List<Object> headImgs = new ArrayList<>();

        for (BannerBean.ListBean headBean : headBannerBeans) {
            headImgs.add(headBean.getImgurl());
        }
        headBanner.setImages(headImgs);
        headBanner.start();
    }

    public void showTopBanners(List<BannerBean.ListBean> list){
        // Only null is rejected, and the previous images stay. An empty list still reaches
        // setImages, and the banner is not hidden.
        if (null==list){
        return;
         }
        topBannerBeans=list;
        List<Object> images = new ArrayList<>();
        for (int i = 0, size = topBannerBeans.size(); i < size; i++) {
            BannerBean.ListBean bannerBean = topBannerBeans.get(i);
            images.add(bannerBean.getImgurl());
        }
        mTopBanner.setImages(images);
        mTopBanner.start();
    }


}
