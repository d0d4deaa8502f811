/*
 * Drives the circle tab: reads the stored city, asks the presenter for weather and for the
 * category grid data, rotates marquee messages fetched from the radio endpoint, and hosts three
 * FisherCircleFragment pages behind a TabLayout. The AppBarLayout offset decides whether
 * pull-to-refresh is allowed and which back-to-top event is posted. Other screens talk to it
 * through KeyValueHolder events on the default EventBus: it receives to-top, refresh and
 * message-count requests, and posts its app bar and "refresh" notices. The firstLoad flag splits
 * the first loadData, which starts the marquee fetch, from later ones, which reload the city and
 * broadcast a refresh. initView needs the bound views and the presenter, since loadCity calls
 * presenter.loadWeather.
 */
package com.syrinor.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BannerBean;
import com.syrinor.app.contract.HomeContract2;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.WeatherBean;
import com.syrinor.app.mvp.Tab3Presenter;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.JsonCallback;
import com.syrinor.app.ui.activity.AllTopicActivity;
import com.syrinor.app.ui.activity.CityListActivity;
import com.syrinor.app.ui.activity.FindAngelActivity;
import com.syrinor.app.ui.activity.GcMessageActivity;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.ui.activity.TopicDetailActivity;
import com.syrinor.app.ui.activity.WeatherInfoActivity;
import com.syrinor.app.ui.adapter.CategoryAdapter;
import com.syrinor.app.ui.adapter.FishCircleViewPager;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.MarqueeView;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.view.VeticalSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 钓鱼圈页面：上方展示分类和滚动消息，下方 viewpager 显示不同的 list，
 * 上下两部分通过 CoordinatorLayout 联动，外层 SwipeRefreshLayout 负责下拉刷新
 */
public class Tab3Fragment extends MVPBaseFragment<Tab3Presenter> implements HomeContract2.HomeView {
    /**
     * Cleared and refilled in place by loadMarqueeData; startMarquee hands this same list to the
     * marquee view.
     */
    List<String> marqueeItems = new ArrayList<>();

    @BindView(R.id.refreshlayout)
    VeticalSwipeRefreshLayout mRefreshlayout;

    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.appbarlayout)
    AppBarLayout mAppbarlayout;

    /**
     * One FisherCircleFragment page is built per entry, and the same array gives the tab labels,
     * so its length sets the page count (three).
     */
    String[] categoryTitles = {"全国精华","同城热门","同城最新"};
    @BindView(R.id.scroll_textview)
    MarqueeView mMarqueeView;
    private CategoryAdapter categoryAdapter;
    @BindView(R.id.recycle_category)
    RecyclerView mRecycleCategory;

    @BindView(R.id.tv_weather)
    TextView mTvWeather;
    @BindView(R.id.iv_weather)
    ImageView mIvWeather;
    @BindView(R.id.ll_weather)
    LinearLayout mLlWeather;

    /**
     * City label currently shown; onResume compares it with the stored value to notice a change
     * made elsewhere.
     */
    private String cityName ;
    /**
     * Kept as a string because it comes from preferences; loadCity parses it to an int for the
     * weather request.
     */
    private String cityCountyId;
    /**
     * Pixels the app bar is currently collapsed (0 when fully expanded), written by the offset
     * listener and read by the refresh event branch.
     */
    private int scrollOffset;

    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout mCoorDinatorLayout;

    @BindView(R.id.fake_status_bar)
    View mFakeStatusBar;

    /**
     * Filled from the CityListActivity result; an empty name leaves the current city unchanged.
     */
    private String pickedCityName;
    private int pickedCityId;

    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.ll_left_input)
    LinearLayout mLlLeftInput;
    @BindView(R.id.stv_msg_hint)
    SuperTextView mStvMsgHint;

    /**
     * True until the first non-null marquee answer arrives, whether it succeeds, is empty or
     * throws, so the marquee is started at most once; it also picks the branch in loadData and
     * gates the city check in onResume.
     */
    private boolean firstLoad = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    /**
     * A pull gesture reruns the same loadData used for the initial load.
     */
    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {

            loadData();
        }
    };
    @Override
    protected void initView() {

        // The guard avoids a second register call, which EventBus rejects with an exception when
        // the subscriber is already registered.
        if( !EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        // Runs before the views are set up because it only needs the bound city label and the
        // presenter, and starts the weather request early.
        loadCity();

        initRefreshLayout();
        initCategoryList();
        initPlaceholder();
        initViewPager();
        initAppBarListener();

        mLlLeftInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FindAngelActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("LABEL", "全部");
                intent.putExtras(bundle);
                startActivity(intent);
                // Passing 0 for both animations opens the search screen with no transition.
                getActivity().overridePendingTransition(0, 0);
            }
        });

        mTvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CityListActivity.class);
                // Request code 0 is the one onActivityResult checks for the picked city.
                startActivityForResult(intent, 0);
                smoothEntry2(false);
            }
        });

        mStvMsgHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hint is hidden as soon as the user opens the message list, before any new
                // count arrives.
                mStvMsgHint.setVisibility(View.GONE);
                Intent intent = new Intent(getActivity(), GcMessageActivity.class);
                startActivity(intent);
                smoothEntry();
            }
        });


    }


    /**
     * Success is an "errcode" of "200" as a string; "list" is parsed by Gson as a list of strings.
     * Only a success clears the items, so an error keeps the old texts. The marquee is started
     * only on the first non-empty success; later calls, triggered by the marquee's cycle callback,
     * just refill the shared list.
     */
    private void loadMarqueeData() {

        String url = ApiUrls.getInstance().getRadioUrl(context, AppUtils2.getAuthKey());
        ApiUrls.getInstance().sendRequest(context, url, new JsonCallback() {
            @Override
            public void execute(JSONObject jsonObject) {

                // A null response returns before firstLoad is cleared, so the next loadData
                // fetches the marquee again.
                if( jsonObject == null ) {
                    return;
                }
                try{
                    if( "200".equals(jsonObject.get("errcode").toString())){
                        String listStr = jsonObject.get("list").toString();

                        Gson gson = new Gson();

                        List<String> infos = gson.fromJson(listStr,new TypeToken<List<String>>() {}.getType());
                        marqueeItems.clear();
                        if( infos != null && infos.size() > 0 ) {
                            marqueeItems.addAll(infos);
                            // 仅第一次拿到数据时启动滚动
                            if( firstLoad ){
                                firstLoad = false;
                                startMarquee();
                            }

                        }
                    }

                    // Clears the flag for a non-200 or empty answer too, so later loads take the
                    // refresh branch.
                    if( firstLoad ) {
                        firstLoad = false;

                    }
                }catch(Exception e){
                    if( firstLoad ) {
                        firstLoad = false;
                    }
                    e.printStackTrace();

                }


            }
        });


    }


    /**
     * Four fixed columns, scrolling vertically. Item clicks read the topic id from the item's URL.
     */
    private void initCategoryList(){
        mRecycleCategory.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));

        categoryAdapter = new CategoryAdapter(R.layout.item_category);

        mRecycleCategory.setAdapter(categoryAdapter);

        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                String url = categoryAdapter.getData().get(position).getUrl().trim();
                // Takes everything after the first colon: "topic:12" gives "12". With no colon
                // indexOf is -1, so substring(0) keeps the whole URL.
                String topicId = url.substring(url.indexOf(":") + 1);

                // Id "0" opens the full topic list; any other value is parsed as an int, so a
                // non-numeric id throws NumberFormatException.
                if( "0".equals(topicId)) {
                    Intent intent = new Intent(context,AllTopicActivity.class);
                    startActivity(intent);
                    smoothEntry();

                } else {
                    TopicDetailActivity.showActivity((BaseActivity) activity, Integer.parseInt(topicId));
                }


            }
        });
    }

    private void initRefreshLayout() {
        mRefreshlayout.setOnRefreshListener(refreshListener);
        mRefreshlayout.setColorSchemeResources(R.color.theme_color);
        int height = ScreenUtils.getScreenHeight();
        // The spinner stops at one fifth of the screen height, e.g. 1920 px gives 384 px; false
        // means the indicator is not scaled.
        mRefreshlayout.setProgressViewEndTarget(false, height / 5);
    }

    private void initViewPager() {
        List<FisherCircleFragment> fisherCircleFragments = new ArrayList<>();

        for ( int i = 0; i< categoryTitles.length; i++){
            fisherCircleFragments.add( new FisherCircleFragment() );

        }

        // Child fragment manager is used because the pages live inside this fragment.
        FishCircleViewPager fish = new FishCircleViewPager(getChildFragmentManager(), fisherCircleFragments, categoryTitles);

        mViewpager.setAdapter(fish);
        mTabLayout.setupWithViewPager(mViewpager);

        // Added after setupWithViewPager so a tab tap jumps to its page without the smooth scroll
        // animation.
        mTabLayout.addOnTabSelectedListener(
                new TabLayout.ViewPagerOnTabSelectedListener(mViewpager) {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        mViewpager.setCurrentItem(tab.getPosition(), false);
                    }
                });

        AppUtils2.getInstance().setTabDividers(activity, mTabLayout);

        // Opens on index 1, the middle of the three tabs.
        mViewpager.setCurrentItem(1);

        // Sticky, so subscribers that register after this call still receive the app bar.
        EventBus.getDefault().postSticky(new KeyValueHolder("Tab3Fragment", mAppbarlayout));

    }

    private void startMarquee() {
        mMarqueeView.setTexts(marqueeItems);
        mMarqueeView.setAnimateFirstView(true);
        // The first flip is scheduled one interval later; after that the marquee view runs its own
        // cycle.
        mMarqueeView.postDelayed(mMarqueeView.flipRunnable,mMarqueeView.getInterval());

        mMarqueeView.setMarqueeListener(new MarqueeView.MarqueeListener() {
            @Override
            public void onCycleFinished() {
                // Each completed cycle triggers a new fetch, which refills the shared list.
                loadMarqueeData();
            }
        });
    }

    private void loadCity(){
        // Falls back to a default city name and county id when preferences have none.
        cityName = SPUtils.getInstance("SP_LOC_INFO").getString("city","长沙");
        cityCountyId = SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID","430104");
        mTvCity.setText(cityName);
        // An empty stored id is replaced by the default before parsing; a non-numeric id would
        // still make parseInt throw.
        if( TextUtils.isEmpty(cityCountyId)){
            cityCountyId = "430104";
        }
        presenter.loadWeather( Integer.parseInt( cityCountyId ));
    }

    private void initPlaceholder() {
    }

    /**
     * 接收 EventBus 传递过来的消息
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void eventBus(KeyValueHolder event) {
        if (event.getMap() != null) {

            Object objMsg = event.getMap().get("dynamic_hint");
            Object total2Top = event.getMap().get(MainActivity.TYPE_TOTOP);
            Object refresh = event.getMap().get(MainActivity.TYPE_REFRESH);
            if (total2Top!=null && total2Top instanceof Integer && R.id.tab_3 == (int) total2Top) {
                mAppbarlayout.setExpanded(true,true);
                // Reposts the to-top marker as a sticky event after the app bar is expanded.
                KeyValueHolder keyValueHolder = new KeyValueHolder(MainActivity.TYPE_TOTOP);
                EventBus.getDefault().postSticky(keyValueHolder);
            } else if (refresh !=null && refresh instanceof Integer && R.id.tab_3 == (int) refresh) {
                // Collapsed more than 200 dp (600 px at density 3): the bar is expanded first and
                // data reloads only when mInt is 10; otherwise loadData runs directly.
                if (scrollOffset > SizeUtils.dp2px(200)) {
                    mAppbarlayout.setExpanded(true, true);

                    KeyValueHolder keyValueHolder = new KeyValueHolder(MainActivity.TYPE_TOTOP);
                    EventBus.getDefault().postSticky(keyValueHolder);
                    if( event.mInt == 10 ){
                        loadData();
                    }

                } else {
                    loadData();
                }

            }else if ( objMsg !=null && objMsg instanceof Integer ) {
                // A positive count shows "N条新消息"; zero or a negative count hides the hint.
                if ((int) objMsg > 0){
                    mStvMsgHint.setText(objMsg+"条新消息");
                    mStvMsgHint.setVisibility(View.VISIBLE);
                }else{
                    mStvMsgHint.setVisibility(View.GONE);
                }
            }
        }
    }


    @Override
    public void hideProgress() {
        // Called by the presenter when a load ends, so the pull spinner stops.
        mRefreshlayout.setRefreshing(false);
    }
    @Override
    public void showProgress() {
        mRefreshlayout.setRefreshing(true);
    }

    @Override
    protected void loadData() {

        // The presenter load runs every time; only the follow-up step depends on firstLoad.
        presenter.loadData();
        if(firstLoad) {
            loadMarqueeData();

        } else {
            // After the first load, weather is refetched for the stored city and the sticky
            // "refresh" notice is broadcast.
            loadCity();
            KeyValueHolder keyValueHolder = new KeyValueHolder("refresh");
            EventBus.getDefault().postSticky(keyValueHolder);
        }

    }



    /**
     * Feeds dy pixels to the app bar's behavior as if the pager had been touch-scrolled, so
     * positive dy collapses the bar; the consumed array is discarded.
     */
    private void scrollAppBar(int dy) {

        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) mAppbarlayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = lp.getBehavior();

        behavior.onNestedPreScroll(mCoorDinatorLayout, mAppbarlayout, mViewpager, 0, dy, new int[]{0, 0}, ViewCompat.TYPE_TOUCH);

    }

    private void initAppBarListener() {
        mAppbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

                // The offset is 0 when expanded and negative when collapsing, so negating it gives
                // the collapsed pixels.
                scrollOffset = -i;
                // Pull-to-refresh works only with the bar fully expanded; any collapse also stops
                // a spinner already running.
                if (scrollOffset > 0) {
                    mRefreshlayout.setRefreshing(false);
                    mRefreshlayout.setEnabled(false);
                } else {
                    mRefreshlayout.setEnabled(true);
                }


                // Fully collapsed posts "hide_back2top_Tab1_no", any other position
                // "hide_back2top_Tab1_yes", on every offset change.
                if (scrollOffset >= appBarLayout.getTotalScrollRange()) {
                    KeyValueHolder keyValueHolder = new KeyValueHolder("hide_back2top_Tab1_no");
                    EventBus.getDefault().postSticky(keyValueHolder);


                } else {

                    KeyValueHolder keyValueHolder = new KeyValueHolder("hide_back2top_Tab1_yes");
                    EventBus.getDefault().postSticky(keyValueHolder);

                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && data != null) {
            pickedCityName = data.getStringExtra("cityname");
            // The id arrives as a long and is narrowed to int; a missing extra gives 0.
            pickedCityId = (int) data.getLongExtra("cityid", 0L);
            if (TextUtils.isEmpty(pickedCityName)) {
                pickedCityName = "";
            } else {
                cityName = pickedCityName;
                mTvCity.setText(cityName);
                presenter.loadWeather(pickedCityId);
                SPUtils.getInstance("SP_LOC_INFO").put("city", cityName);
                // Persisted so loadCity and onResume read the new city later.
                SPUtils.getInstance("SP_LOC_INFO").put("CITY_COUNTY_ID", String.valueOf(pickedCityId));
            }
            KeyValueHolder keyValueHolder = new KeyValueHolder("refresh");
            // Posted non-sticky, so only subscribers registered right now receive it.
            EventBus.getDefault().post(keyValueHolder);
        }
    }

    @Override
    public void onDestroy(){
        // Clears every sticky event on the default bus, not only those this fragment posted,
        // before unregistering.
        EventBus.getDefault().removeAllStickyEvents();

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }





    @Override
    public void onResume(){
        super.onResume();
        if( !firstLoad ) {

            // Uses the current name as the default, so a missing key counts as unchanged.
            String city = SPUtils.getInstance("SP_LOC_INFO").getString("city",this.cityName);
            if( !this.cityName.equals(city)){
                loadCity();
                KeyValueHolder keyValueHolder = new KeyValueHolder("refresh");
                EventBus.getDefault().postSticky(keyValueHolder);
            }
        }
    }

    @Override
    protected Tab3Presenter createPresenter() {
        return new Tab3Presenter(this);
    }

    @Override
    public void showBanner(BannerBean bannerBean) {
        // Banner list items become the category grid, replacing any earlier data.
        categoryAdapter.setNewData(bannerBean.list);
    }

    @Override
    public void showMessages(List<String> strings) {

    }
    @Override
    public void showWeather(WeatherBean weather) {
        if(weather == null){
            return;
        }

        // Stored as JSON under "WEATHER" in the default preferences file.
        SPUtils.getInstance().put("WEATHER",new Gson().toJson(weather));


        mTvWeather.setText(weather.getTemperature()+"℃");

        Glide.with(this).load(weather.getImg()).asBitmap().fitCenter().into(mIvWeather);

        // The listener is set on every weather update, replacing the previous one.
        mLlWeather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, WeatherInfoActivity.class);
                startActivity(intent);
                smoothEntry();
            }
        });

    }



}
