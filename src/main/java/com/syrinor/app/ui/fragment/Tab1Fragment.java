/*
 * Drives the home tab: a banner, a category grid, and a paged list of fishing fields that the user
 * narrows with city, area or distance, sort and filter popups. Location comes from the AMap client
 * or from the SP_LOC_INFO preferences and fills cityName, cityId, countyId, latitude and
 * longitude. Those values, together with the filter fields, are passed to presenter.loadFieldList
 * along with pageIndex, and results come back through onReservoirsLoaded, which advances
 * pageIndex. The filter popup keeps pending and committed selections in paired fields that
 * FoodTypeAdapter and FieldTypeAdapter read and write. Sticky EventBus messages carry back-to-top
 * and refresh requests between this tab and MainActivity.
 */
package com.syrinor.app.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BannerBean;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.contract.FieldContract;
import com.syrinor.app.contract.HomeContract;
import com.syrinor.app.entity.CategoryItem2;
import com.syrinor.app.entity.FieldListBean;
import com.syrinor.app.entity.HomeBannerBean;
import com.syrinor.app.entity.InitInfoBean;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.ResultObserver;
import com.syrinor.app.entity.WeatherBean;
import com.syrinor.app.entity.db.provicity.DbCityHelper;
import com.syrinor.app.entity.db.provicity.DistrictDB;
import com.syrinor.app.factory.amap.LocationClientFactory;
import com.syrinor.app.mvp.Tab1Presenter;
import com.syrinor.app.presenter.HomeRequest;
import com.syrinor.app.presenter.RawDataRequest;
import com.syrinor.app.ui.activity.CityListActivity;
import com.syrinor.app.ui.activity.FieldDetailActivity;
import com.syrinor.app.ui.activity.FindAngelActivity;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.ui.activity.WeatherInfoActivity;
import com.syrinor.app.ui.adapter.FisherServiceListAdapter;
import com.syrinor.app.ui.adapter.HomeCategoryAdapter;
import com.syrinor.app.ui.adapter.ReservoirAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.VeticalSwipeRefreshLayout;
import com.syrinor.app.widget.CustomLinearLayoutManager;
import com.syrinor.app.widget.GlideImageLoader;
import com.syrinor.app.widget.MyDividerItemDecoration;
import com.syrinor.app.widget.popupwindow.EasyPopup;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.youth.banner.Banner;

import io.reactivex.annotations.NonNull;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * 首页：banner、分类、钓场列表及筛选
 */
public class Tab1Fragment extends MVPBaseFragment<Tab1Presenter> implements HomeContract.HomeView,
        FieldContract.ListView2, AMapLocationListener {
    /**
     * Views are bound by ButterKnife from the ids in fragment_tab1 and are used from initView
     * onward.
     */
    @BindView(R.id.refreshlayout)
    VeticalSwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_distance)
    TextView mTvDistance;
    @BindView(R.id.tv_sort)
    TextView mTvSort;
    @BindView(R.id.iv_weather)
    ImageView mIvWeather;
    @BindView(R.id.tv_weather)
    TextView mTvWeather;
    @BindView(R.id.ll_weather)
    LinearLayout mLlWeather;

    @BindView(R.id.ll_left_input)
    LinearLayout mLlLeftInput;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.recycle_category)
    RecyclerView mCategoryRV;
    @BindView(R.id.recycle_reservoir)
    RecyclerView mReservoirRV;
    @BindView(R.id.appbarlayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout mCoorDinatorLayout;
    @BindView(R.id.ll_container_filt)
    LinearLayout mContainerFilter;
    @BindView(R.id.ll_bar_root)
    LinearLayout mLlBarRoot;

    public AMapLocationClient locationClient;
    public AMapLocationClientOption locationOption;

    private HomeRequest homeRequest;
    private FisherServiceListAdapter fisherAdapter;
    private ReservoirAdapter reservoirAdapter;
    private CustomLinearLayoutManager layoutManager;
    /**
     * appBarOffset is how many pixels the app bar has scrolled up (0 means fully expanded).
     * appBarScrollRange is the largest value it can reach. Both are refreshed on every offset
     * change.
     */
    private int appBarOffset, appBarScrollRange;
    /**
     * A single holder is reused for every sticky post from this fragment. Each post overwrites
     * mStr, so the last sticky event always carries the latest string.
     */
    KeyValueHolder eventMessage = new KeyValueHolder<>();
    /**
     * Districts of the current city, loaded from DbCityHelper. Row i of the area list maps to
     * districtList.get(i - 1), because row 0 is "全城".
     */
    private List<DistrictDB> districtList;
    /**
     * City-level code: the first four characters of a county code plus "00", so "430104" becomes
     * "430100". "0" means no specific city, and showDistanceOptions refuses to run on it.
     */
    private String cityId = "0";
    /**
     * Search radius in metres. 0 means no radius limit, which is the value used in area mode.
     */
    private int searchRadius = 0;
    /**
     * Index into the sort labels built in showSortPopup. Choosing an area or confirming the filter
     * forces it to 1.
     */
    int sortType = 0;
    private int foodTypeId = 0;
    private int fieldTypeId = 0;
    /**
     * County code sent with each list request. "0" stands for the whole city.
     */
    private String countyId = "0";
    private RawDataRequest cityRequest;
    private int selectedIndex = -1;//选中状态
    private Gson gson = new Gson();
    private List<InitInfoBean.InitData.FieldType> fieldTypeList, fieldTypeChoices;
    private List<InitInfoBean.InitData.ChargeGroup> chargeGroups;
    /**
     * Next page to request. New searches reset it to 1, and onReservoirsLoaded increments it after
     * every non-empty page.
     */
    private int pageIndex = 1;
    //首页分类图标
    private int[] categoryIcons = {
            R.drawable.home_fangyu,
            R.drawable.home_yuhuo,
            R.drawable.home_jingpin,
            R.drawable.home_fishshop,
            R.drawable.home_invite,
            R.drawable.home_equipment,
            R.drawable.home_video,
            R.drawable.home_taobao,
            R.drawable.home_happy,
            R.drawable.home_employ,
    };
    private String[] categoryNames = {
            "放鱼资讯",
            "渔获战报",
            "精品原创",
            "渔具店",
            "邀请好友",
            "二手装备",
            "视频教学",
            "淘宝爆款",
            "快乐垂钓",
            "人才招聘",
    };

    /**
     * Stays true until the first hideProgress. While it is true, loadData and onResume do not
     * re-read the stored city.
     */
    private boolean initialized = true;//进入标识
    private String latitude;
    private String longitude;
    private List<BannerBean.ListBean> bannerList;//banner数据
    /**
     * Built once on the first filter popup with a leading "全部" entry, then reused by later popups.
     */
    private List<InitInfoBean.InitData.FishingMethodItem> fishingMethodList;//钓法数据
    //钓法id
    private String selectedFoodTypes;
    /**
     * Selected row in area mode; 0 is the whole city. nearbyIndex holds the selected row in nearby
     * mode.
     */
    private int distanceIndex = 0;
    boolean cityChanged;
    private boolean nearbyMode;
    private AMapLocationClient amapClient;
    private String cityName;
    /**
     * Set on every location callback, whether it succeeds or fails. Once set, loadData and
     * load-more always send countyId "0".
     */
    boolean located;
    /**
     * Changed immediately when a chip in the filter popup is tapped, not on confirm. 1 limits the
     * list to alliance fields and -1 shows all.
     */
    private int fishingModeFilter = -1;    //联盟渔场filter:联盟渔场：1，all：-1
    List<CategoryItem2> fisherTypeList;


    //标题
    String[] scopeTitles = {"全国推荐钓客", "全部同城钓客"};

    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            //加载数据
            loadData();
        }
    };
    /**
     * Temporary indexes are edited inside the filter popup and copied into the committed ones on
     * confirm. The adapters choose which set to display through foodUnchanged and fieldUnchanged.
     */
    int tempFoodIndex = 0, tempMethodIndex = 0, tempFieldIndex = 0;
    int committedFoodIndex = 0, committedMethodIndex = 0, committedFieldIndex = 0;
    private List<String> committedMethodIds = new ArrayList<>();
    List<String> tempMethodIds = new ArrayList<>();
    /**
     * methodSnapshotPending is true until the method grid's first bind of a popup session copies
     * committedMethodIds into tempMethodIds.
     */
    boolean foodUnchanged = true, fieldUnchanged = true, methodSnapshotPending = true;
    private int lastDistanceIndex = -1, lastFieldIndex = -1, nearbyIndex;
    private int lastFoodIndex = 0, lastMethodIndex = 0;
    /**
     * Holds at most two entries: the page just requested at index 0 and the previous one at index
     * 1. The load-more watchdog compares them.
     */
    List<Integer> loadTags = new ArrayList<>();

    /**
     * Because the subscription is sticky, the most recently posted KeyValueHolder is also
     * delivered right after register in initView. The handler runs on the posting thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void eventBus(KeyValueHolder s) {
        if (s.getMap() == null) {
            return;
        }
        Object toTop = s.getMap().get(MainActivity.TYPE_TOTOP);
        Object refresh = s.getMap().get(MainActivity.TYPE_REFRESH);
        // Acts only when the value is this tab's id. A back-to-top request wins over a refresh
        // carried in the same map.
        if (toTop != null && toTop instanceof Integer && ((int) toTop == R.id.tab_1)) {
            mAppBarLayout.setExpanded(true, true);
            mReservoirRV.scrollToPosition(0);
        } else if (refresh != null && refresh instanceof Integer && ((int) refresh == R.id.tab_1)) {
            loadData();
        }
    }

    @Override
    public void hideProgress() {
        // Runs once, at the end of the first load: it tells MainActivity through a sticky message,
        // and clearing the flag lets later loads re-read the stored city.
        if (initialized) {
            initialized = false;
            eventMessage.mStr = "MainActivity";
            EventBus.getDefault().postSticky(eventMessage);
        }
        // Guarded because a response can arrive after the views are gone.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab1;
    }

    @Override
    protected void initView() {
        mLlBarRoot.setBackgroundColor(Color.TRANSPARENT);
        // register throws if the same subscriber is registered twice, and initView can run again
        // on a retained instance, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // initLocation runs before the list and banner are set up, so cityId, cityName and
        // coordinates already hold stored values when the first loadData runs.
        initRefresh();
        initLocation();
        initBanner();
        initCategories();
        initReservoirList();
        initSortLabels();
        initAppBarListener();

        // Parses the cached fisher types off the main thread and appends them on the main thread.
        // A missing preference yields an empty list instead of null.
        Observable.create(new ObservableOnSubscribe<List<CategoryItem2>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<CategoryItem2>> emitter) throws Exception {
                List<CategoryItem2> scopes = new ArrayList<>();
                List<CategoryItem2> degreeList = gson.fromJson(SPUtils.getInstance("sp_init").
                        getString("Fisher_TYPE"), new TypeToken<List<CategoryItem2>>() {
                }.getType());
                if (degreeList != null) {
                    scopes.addAll(degreeList);
                }
                emitter.onNext(scopes);
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<CategoryItem2>>() {
            @Override
            public void accept(List<CategoryItem2> categoryItem2List) throws Exception {
                // The list is created lazily and appended to, so repeated initView calls add the
                // entries again.
                if (fisherTypeList == null)
                    fisherTypeList = new ArrayList<>();
                fisherTypeList.addAll(categoryItem2List);
            }
        });
    }

    /**
     * Pull-to-refresh, the tab refresh event and the base class all use this entry point. It
     * always reloads the banner and page 1 of the list.
     */
    @Override
    protected void loadData() {
        pageIndex = 1;
        // After the first load, the stored city may have been changed by another screen. It is
        // only applied when it differs from the city shown in the title.
        if (!initialized) {
            latitude = SPUtils.getInstance("SP_LOC_INFO").getString("LATITUDE", "28.2");
            longitude = SPUtils.getInstance("SP_LOC_INFO").getString("LONGITUDE", "112.8");
            cityName = SPUtils.getInstance("SP_LOC_INFO").getString("city", cityName);
            String realCnty = SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID", countyId);
            String cur_city = mTvCity.getText().toString();
            if (!cityName.equals(cur_city)) {
                cityChanged = false;
                mTvCity.setText(cityName);
                countyId = realCnty;
                //更新cityid
                if (countyId.length() >= 4) {
                    // Cuts the stored county code to city level, for example "430104" becomes
                    // "430100". A code shorter than four characters means no specific city.
                    cityId = countyId.substring(0, 4) + "00";
                } else {
                    cityId = "0";
                }
            }
        }
        presenter.loadHomeBanner(cityId);
        // After any location callback, the search covers the whole city rather than one county.
        if (located) {
            countyId = "0";
        }
        pageIndex = 1;
        presenter.loadFieldList(searchRadius, longitude, latitude, foodTypeId, fieldTypeId, cityId,
                countyId, sortType, selectedFoodTypes, fishingModeFilter, pageIndex);
    }

    @Override
    protected Tab1Presenter createPresenter() {
        homeRequest = new HomeRequest((BaseActivity) getActivity());
        return new Tab1Presenter(this);
    }

    /**
     * Ties the refresh control, toolbar transparency, the back-to-top button and list scrolling to
     * how far the app bar has collapsed.
     */
    private void initAppBarListener() {
        //初始化appBar监听
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh is enabled only when the bar is fully expanded (offset 0);
                // otherwise a running refresh is stopped and the gesture is disabled.
                appBarScrollRange = appBarLayout.getTotalScrollRange();
                appBarOffset = -verticalOffset;
                //appBar未完全展开时禁用下拉刷新
                if (appBarOffset > 0) {
                    mRefreshLayout.setRefreshing(false);
                    mRefreshLayout.setEnabled(false);
                } else {
                    mRefreshLayout.setEnabled(true);
                }
                Drawable d = mToolbar.getBackground();
                // The toolbar fades in over the first half of the scroll range. With a range of
                // 600 px and an offset of 150 px, alpha is 2·150/600·255 = 127; from 300 px on it
                // stays at 255. mutate keeps the alpha change off other views that share the same
                // drawable state.
                if (appBarOffset < appBarScrollRange / 2) {
                    float alpha = (float) (2 * appBarOffset) / appBarScrollRange * 255;
                    d.mutate().setAlpha((int) alpha);
                } else {
                    d.mutate().setAlpha(255);
                }
                // The back-to-top button is shown only when the bar is fully collapsed. The
                // message is re-posted sticky on every offset change.
                if (appBarOffset >= appBarScrollRange) {
                    eventMessage.mStr = "hide_back2top_Tab1_no";
                } else {
                    eventMessage.mStr = "hide_back2top_Tab1_yes";
                }
                EventBus.getDefault().postSticky(eventMessage);
                int count = mAppBarLayout.getChildCount();
                // 筛选栏为AppBarLayout的倒数第二个child
                View view = mAppBarLayout.getChildAt(count - 2);
                // Whenever the filter bar is not yet pinned at the top, the list is scrolled back
                // to its first row. With a range of 600 px and a filter bar 100 px tall, any
                // offset under 500 px triggers the scroll.
                int height = view.getMeasuredHeight();
                //把toolbar推出去返回顶部
                if (appBarOffset < appBarScrollRange - height) {
                    mReservoirRV.smoothScrollToPosition(0);
                }
            }
        });
    }

    @OnClick({R.id.tv_city, R.id.tv_distance, R.id.tv_sort, R.id.tv_choose, R.id.ll_left_input})
    public void onClick(View v) {
        // Request code 0 for the city picker is the one onActivityResult checks.
        switch (v.getId()) {
            case R.id.tv_city:
                startActivityForResult(new Intent(activity, CityListActivity.class), 0);
                smoothEntry2(false);
                break;
            case R.id.tv_distance:
                // The bar is collapsed first so the popup drops down from the filter bar at the
                // top of the screen.
                collapseAppBar();
                showDistancePopup();
                break;
            case R.id.tv_sort:
                collapseAppBar();
                showSortPopup();
                break;
            case R.id.tv_choose:
                collapseAppBar();
                showFilterPopup();
                break;
            case R.id.ll_left_input:
                Intent intent = new Intent(getActivity(), FindAngelActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("LABEL", "全部");
                intent.putExtras(bundle);
                startActivity(intent);
                // Passing 0, 0 removes the activity transition animation.
                getActivity().overridePendingTransition(0, 0);
                break;
        }
    }

    /**
     * 显示排序popup
     */
    private void showSortPopup() {
        // A new popup and adapter are built on each open. The label order defines the sortType
        // codes 0 to 4, so reordering the labels changes what is sent to the server.
        EasyPopup popup = new EasyPopup(context)
                .setContentView(R.layout.item_recycler, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true).setDimColor(Color.BLACK).setDimValue(0.5f)
                .setBackgroundDimEnable(true).createPopup();
        popup.showAsDropDown(mContainerFilter);
        RecyclerView recyclerView = (RecyclerView) popup.getView(R.id.simple_recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new MyDividerItemDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.shape_split_line_gray));
        final BaseQuickAdapter sortAdapter = new SortAdapter(this, R.layout.item_sex_choice, popup);
        sortAdapter.setNewData(Arrays.asList(new String[]{"综合排序", "距离优先", "更新时间",
                "评分最高", "口碑排名"}));
        recyclerView.setAdapter(sortAdapter);
    }

    /**
     * 显示距离popup
     */
    private void showDistancePopup() {
        // The popup height is 70% of the screen width. It always opens in area mode, through
        // showDistanceOptions at the end, and one adapter serves both area and nearby lists.
        EasyPopup popup = new EasyPopup(context)
                .setContentView(R.layout.item_popup_distance, ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) (ScreenUtils.getScreenWidth() * 0.7))
                .setFocusAndOutsideEnable(true).setDimColor(Color.BLACK).setDimValue(0.5f)
                .setBackgroundDimEnable(true).createPopup();
        popup.showAsDropDown(mContainerFilter);
        TextView tvNearby = (TextView) popup.getView(R.id.tv_nearby_distance);
        TextView tvArea = (TextView) popup.getView(R.id.tv_nearby_area);
        RecyclerView recyclerView = (RecyclerView) popup.getView(R.id.recycle_nearby);
        // nearbyMode is a field that outlives the popup, so it is reset here before the first
        // bind.
        nearbyMode = false;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new MyDividerItemDecoration(context, LinearLayoutManager.VERTICAL, R.drawable
                .shape_split_line_gray));
        final BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_sex_choice) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                TextView tv_sex = helper.getView(R.id.filter_name);
                tv_sex.setText(item);
                tv_sex.setTextColor(getResources().getColor(R.color.color_desc));
                int position = helper.getLayoutPosition();
                // The check mark follows nearbyIndex in nearby mode and distanceIndex in area
                // mode, so each mode remembers its own row.
                if (nearbyMode) {
                    if (position == nearbyIndex) {
                        helper.setVisible(R.id.filter_check, true);
                    } else {
                        helper.setVisible(R.id.filter_check, false);
                    }
                } else {
                    if (position == distanceIndex) {
                        helper.setVisible(R.id.filter_check, true);
                    } else {
                        helper.setVisible(R.id.filter_check, false);
                    }
                }

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (nearbyMode) {
                            nearbyIndex = position;
                            // The radius is parsed from the label: "5km以内" gives 5 × 1000 = 5000
                            // m, a label like "500m" gives 500, and "附近(智能范围)" matches neither and
                            // gives 0.
                            if (item.contains("km")) {//"附近(智能范围)", "5km以内", "10km以内", "20km以内", "50km以内"
                                searchRadius = Integer.parseInt(item.substring(0, item
                                        .indexOf("km"))) * 1000;
                            } else if (item.contains("m")) {
                                searchRadius = Integer.parseInt(item.substring(0, item
                                        .indexOf("m")));
                            } else {
                                searchRadius = 0;
                            }
                            // Choosing a radius resets area mode to the whole city, and choosing
                            // an area clears the radius, so the two filters never apply together.
                            distanceIndex = 0;
                            countyId = "0";
                        } else {//区域
                            distanceIndex = position;
                            if (position == 0) {
                                countyId = "0";//countyId为0代表全城
                            } else {
                                // Row 0 is the prepended "全城" entry, hence the offset of one. The
                                // chosen district also sets cityId.
                                cityId = String.valueOf(districtList.get(position - 1).getCityid());
                                countyId = String.valueOf(districtList.get(position - 1).getDid());
                            }
                            searchRadius = 0;
                            nearbyIndex = 0;
                        }
                        // Any distance or area choice switches sorting to "距离优先" (sortType 1) and
                        // reloads from page 1.
                        mTvSort.setText("距离优先");
                        sortType = 1;
                        mTvDistance.setText(item);
                        loadReservoirs(false);
                        mReservoirRV.scrollToPosition(0);
                        popup.dismiss();
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);

        tvNearby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //附近模式
                nearbyMode = true;
                tvNearby.setBackgroundColor(getResources().getColor(R.color.background_color));
                tvArea.setBackgroundColor(Color.TRANSPARENT);

                adapter.setNewData(Arrays.asList(new String[]{"附近(智能范围)", "5km以内", "10km以内", "20km以内", "50km以内"}));
            }
        });
        tvArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //区域
                showDistanceOptions(tvNearby, tvArea, adapter);
            }
        });
        // Opens in area mode. If cityId is "0", the area list stays empty and a toast asks the
        // user to pick a city first.
        showDistanceOptions(tvNearby, tvArea, adapter);


    }

    /**
     * 显示筛选popup
     */
    private void showFilterPopup() {
        // Builds the charge-group, field-type, fishing-method and alliance grids on every open.
        // Choices stay pending in the temporary fields until the confirm button is pressed.
        EasyPopup popup = new EasyPopup(context)
                .setContentView(R.layout.item_poput_filter, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true).setDimColor(Color.BLACK).setDimValue(0.5f)
                .setBackgroundDimEnable(true).createPopup();
        popup.showAsDropDown(mContainerFilter);
        final int space = SizeUtils.dp2px(5);

        Button bt_sure = (Button) popup.getView(R.id.bt_sure);
        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTvSort.setText("距离优先");
                sortType = 1;
                // Confirm copies every pending selection into the committed fields and, like the
                // distance popup, forces sorting to "距离优先".
                committedFoodIndex = tempFoodIndex;
                committedFieldIndex = tempFieldIndex;
                committedMethodIndex = tempMethodIndex;
                committedMethodIds.clear();
                committedMethodIds.addAll(tempMethodIds);
                fieldTypeId = chargeGroups.get(committedFoodIndex).getId();
                foodTypeId = fieldTypeChoices.get(committedFieldIndex).getId();
                // If any committed method id is "0" (the "全部" choice), the method filter is
                // cleared to an empty string instead of sending the list.
                selectedFoodTypes = AppUtils2.joinList(committedMethodIds);
                String[] splits = selectedFoodTypes.split(",");
                for (String s :
                        splits) {
                    if (s.equals("0")) {
                        selectedFoodTypes = "";
                        break;
                    }
                }
                loadReservoirs(false);
                mReservoirRV.scrollToPosition(0);
                popup.dismiss();
            }
        });
        // Runs after a confirm as well as after a cancel. Resetting the flags makes the next open
        // start from the committed selections, and clearing tempMethodIds lets the next first bind
        // take a fresh copy.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                foodUnchanged = true;
                fieldUnchanged = true;
                methodSnapshotPending = true;
                tempMethodIds.clear();
            }
        });
        RecyclerView rv_food = (RecyclerView) popup.getView(R.id.recycle_type_pay);
        //初始化
        rv_food.setLayoutManager(new GridLayoutManager(context, 4,
                LinearLayoutManager.VERTICAL, false));
        final BaseQuickAdapter<InitInfoBean.InitData.ChargeGroup, BaseViewHolder> foodAdapter
                = new FoodTypeAdapter(this, R.layout.item_simple_textview, space);
        // Rebuilt on each open with an entry of id 0 first, so index 0 of the grid always means
        // all charge groups.
        chargeGroups = new ArrayList<>();
        chargeGroups.add(new InitInfoBean.InitData.ChargeGroup(0, "(全部)"));
        // The cached charge groups come from the sp_init preferences; when the entry is missing,
        // only the leading entry is shown.
        List<InitInfoBean.InitData.ChargeGroup> degreeList = gson.fromJson(SPUtils.getInstance("sp_init").
                getString("FishPOOD_TYPE"), new TypeToken<List<InitInfoBean.InitData.ChargeGroup>>() {
        }.getType());
        if (degreeList != null) {
            chargeGroups.addAll(degreeList);
        }
        foodAdapter.setNewData(chargeGroups);
        rv_food.setAdapter(foodAdapter);
        RecyclerView rv_fish_ground = (RecyclerView) popup.getView(R.id.recycle_type_fish_ground);
        rv_fish_ground.setLayoutManager(new GridLayoutManager(context, 4,
                LinearLayoutManager.VERTICAL, false));
        final BaseQuickAdapter<InitInfoBean.InitData.FieldType, BaseViewHolder> fieldAdapter =
                new FieldTypeAdapter(this, R.layout.item_simple_textview, space);
        // Rebuilt on each open with a "全部" entry of id 0 first. The cached field types are parsed
        // only while fieldTypeList is still null.
        fieldTypeChoices = new ArrayList<>();
        InitInfoBean.InitData.FieldType fieldType = new InitInfoBean.InitData.FieldType(0, "全部");
        fieldTypeChoices.add(fieldType);
        if (fieldTypeList == null) {
            fieldTypeList = gson.fromJson(SPUtils.getInstance("sp_init").getString("Field_TYPE"), new TypeToken<List<InitInfoBean.InitData.FieldType>>() {
            }.getType());
        }
        if (fieldTypeList != null) {
            fieldTypeChoices.addAll(fieldTypeList);
        }
        fieldAdapter.setNewData(fieldTypeChoices);
        rv_fish_ground.setAdapter(fieldAdapter);
        //钓法
        popup.getView(R.id.ll_show).setVisibility(View.VISIBLE);
        RecyclerView rv_fish_method = (RecyclerView) popup.getView(R.id.recycle_allow_fish_method);
        rv_fish_method.setLayoutManager(new GridLayoutManager(context, 4, LinearLayoutManager.VERTICAL,
                false));
        // Method chips allow several selections. Their state is the id list tempMethodIds rather
        // than an index, and "0" acts as the exclusive "全部" choice.
        final BaseQuickAdapter<InitInfoBean.InitData.FishingMethodItem, BaseViewHolder> methodAdapter = new BaseQuickAdapter<InitInfoBean.InitData.FishingMethodItem, BaseViewHolder>(R.layout.item_simple_textview) {
            @SuppressWarnings("deprecation")
            @Override
            protected void convert(BaseViewHolder helper, final InitInfoBean.InitData.FishingMethodItem item) {
                TextView tv_fish_method = helper.getView(R.id.tv_text);
                int position = helper.getLayoutPosition();
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv_fish_method.getLayoutParams();
                lp.gravity = Gravity.CENTER;
                lp.topMargin = lp.bottomMargin = space;
                lp.width = ScreenUtils.getScreenWidth() / 6;
                lp.height = lp.width / 3;
                tv_fish_method.setGravity(Gravity.CENTER);

                tv_fish_method.setText(item.getValue());
                //首次绑定时复制已确认的钓法选择
                if (methodSnapshotPending) {
                    // The committed ids are copied once per popup session, on the first bind, so
                    // later binds do not add them again.
                    methodSnapshotPending = false;
                    tempMethodIds.addAll(committedMethodIds);
                }
                if (tempMethodIds.contains(String.valueOf(item.getId()))) {
                    tv_fish_method.setTextColor(getResources().getColor(R.color.theme_color));
                    tv_fish_method.setBackgroundResource(R.drawable.shape_corner5_sttheme);
                } else {
                    tv_fish_method.setTextColor(getResources().getColor(R.color.color_desc));
                    tv_fish_method.setBackgroundResource(R.drawable.shape_corner_stgray);
                }
                //添加点击事件
                tv_fish_method.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap before any bind has run also ends the snapshot phase, so committed
                        // ids are not copied in after the user starts editing.
                        if (methodSnapshotPending) {
                            methodSnapshotPending = false;
                        }
                        String id = String.valueOf(item.getId());
                        // The ids are compared as strings. Tapping a selected chip deselects it;
                        // deselecting "0" clears everything.
                        if (tempMethodIds.contains(id)) {
                            //包含该项，取消选择
                            if ("0".equals(id)) {
                                //取消全部
                                tempMethodIds.clear();
                            } else {
                                //取消非全部
                                if (tempMethodIds.contains("0")){
                                    // Removing any specific method also drops "0", so "全部" is
                                    // never kept alongside a partial choice.
                                    tempMethodIds.remove("0");
                                }
                                tempMethodIds.remove(id);
                            }
                        } else {
                            //选择未包含项
                            if ("0".equals(id)) {
                                //选择全部
                                tempMethodIds.clear();
                            } else {
                                // Choosing a specific method drops "0", while choosing "0" clears
                                // everything first. For example, ["0"] plus a tap on 4 gives
                                // ["4"], and ["4", "7"] plus a tap on 0 gives ["0"].
                                if (tempMethodIds.contains("0")) {
                                    tempMethodIds.remove("0");
                                }
                            }
                            tempMethodIds.add(id);
                        }
                        // Rebinding all chips redraws every selection state after a toggle,
                        // because one tap can change several chips.
                        notifyDataSetChanged();
                    }
                });
            }
        };
        //钓法
        if (fishingMethodList == null) {
            // Built once and cached in the field. Later popups reuse it, so changes to the stored
            // method list are picked up only after the fragment is recreated.
            fishingMethodList = new ArrayList<>();
            InitInfoBean.InitData.FishingMethodItem method =
                    new InitInfoBean.InitData.FishingMethodItem("全部");
            fishingMethodList.add(method);
            List<InitInfoBean.InitData.FishingMethodItem> methodList =
                    new Gson().fromJson(SPUtils.getInstance("sp_init")
                            .getString("Fishing_METHOD_ID"), new TypeToken<List<InitInfoBean.InitData.FishingMethodItem>>() {
                    }.getType());
            if (methodList != null) {
                fishingMethodList.addAll(methodList);
            }
        }
        methodAdapter.setNewData(fishingMethodList);
        rv_fish_method.setAdapter(methodAdapter);

        // Two fixed options: "全部" at position 0 maps to fishingModeFilter -1, and "联盟渔场" at
        // position 1 maps to 1.
        popup.getView(R.id.ll_show_vip_pri).setVisibility(View.VISIBLE);
        RecyclerView rv_vip_pri = (RecyclerView) popup.getView(R.id.recycle_vip_pri);
        rv_vip_pri.setLayoutManager(new GridLayoutManager(activity, 4,
                LinearLayoutManager.VERTICAL,
                false));
        BaseQuickAdapter vipPriAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_simple_textview) {
            @SuppressWarnings("deprecation")
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                final int position = helper.getLayoutPosition();
                TextView tvText = helper.getView(R.id.tv_text);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvText.getLayoutParams();
                lp.gravity = Gravity.CENTER;
                lp.topMargin = lp.bottomMargin = space;
                lp.width = ScreenUtils.getScreenWidth() / 6;
                lp.height = lp.width / 3;
                tvText.setGravity(Gravity.CENTER);
                tvText.setText(item);
                if ((fishingModeFilter == 1 && position == 1) || (fishingModeFilter == -1 &&
                        position == 0)) {
                    tvText.setTextColor(getResources().getColor(R.color.theme_color));
                    tvText.setBackgroundResource(R.drawable.shape_corner5_sttheme);
                } else {
                    tvText.setTextColor(getResources().getColor(R.color.color_desc));
                    tvText.setBackgroundResource(R.drawable.shape_corner_stgray);
                }
                //添加点击事件
                tvText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The filter is written straight to the field, so it takes effect on the
                        // next list load even if the popup is closed without confirming.
                        if (position == 1) {
                            fishingModeFilter = 1;
                        } else {
                            fishingModeFilter = -1;
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        };
        rv_vip_pri.setAdapter(vipPriAdapter);
        vipPriAdapter.setNewData(Arrays.asList(new String[]{"全部", "联盟渔场"}));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from another screen may have stored a new city. The list reloads only when
        // it differs from the city in the title.
        if (!initialized) {
            cityName = SPUtils.getInstance("SP_LOC_INFO").getString("city",
                    cityName);
            String realCnty = SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID", countyId);
            String cur_city = mTvCity.getText().toString();
            if (!cityName.equals(cur_city)) {
                cityChanged = false;
                mTvCity.setText(cityName);
                countyId = realCnty;
                //更新cityid
                if (countyId.length() >= 4) {
                    cityId = countyId.substring(0, 4) + "00";
                } else {
                    cityId = "0";
                }
                loadData();
            }
        }
    }

    private void initBanner() {
        //宽度为屏幕宽度，高度按0.48的宽高比
        ViewGroup.LayoutParams lp = mBanner.getLayoutParams();
        lp.width = ScreenUtils.getScreenWidth();
        // The banner spans the screen width with a height ratio of 0.48, so a 1080 px screen gives
        // a 518 px tall banner.
        lp.height = (int) (ScreenUtils.getScreenWidth() * 0.48);
        mBanner.setLayoutParams(lp);

        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setBannerStyle(1);
        mBanner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position indexes bannerList, which showBanners fills in the same order as
                // the image list.
                BannerBean.ListBean listBean = bannerList.get(position);
                AppUtils2.openLinkWithTitle((BaseActivity) activity, listBean.getUrl(),
                        listBean.getTitle());
            }
        });
    }


    private void initCategories() {
        // Five columns, so the ten categories form two rows.
        mCategoryRV.setLayoutManager(new GridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false));
        BaseQuickAdapter categoryAdapter = new HomeCategoryAdapter(categoryIcons, R.layout.item_category_rect);
        mCategoryRV.setAdapter(categoryAdapter);
        categoryAdapter.setNewData(Arrays.asList(categoryNames));
    }

    /**
     * 初始化区域和排序标签
     */
    private void initSortLabels() {
        mTvDistance.setText("区域");
        mTvSort.setText("综合排序");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 comes from the city tab. getLongExtra returns -1 when the picker sends no
        // city id, and that case returns with nothing changed.
        if (requestCode == 0 && data != null) {
            Long cityid = data.getLongExtra("cityid", -1);
            if (cityid == -1) return;// 未选择城市
            String cityStr = data.getStringExtra("cityname");
            mTvCity.setText(cityStr);
            mTvDistance.setText("区域");
            // A new city resets area, nearby and radius choices to the whole city with no radius.
            distanceIndex = 0;
            nearbyIndex = 0;
            searchRadius = 0;
            //重置pageindex
            pageIndex = 1;
            cityName = cityStr;
            cityId = String.valueOf(cityid);
            // The selected city id is stored under CITY_COUNTY_ID, so the next loadData or
            // onResume derives cityId from it.
            SPUtils.getInstance("SP_LOC_INFO").put("city", cityName);
            SPUtils.getInstance("SP_LOC_INFO").put("CITY_COUNTY_ID", cityId);
            countyId = "0";
            // The banner and page 1 are requested before districts are loaded, so a missing
            // DbCityHelper only skips the district cache.
            presenter.loadHomeBanner(cityId);
            //加载数据
            pageIndex = 1;
            presenter.loadFieldList(searchRadius, longitude, latitude, foodTypeId, fieldTypeId,
                    cityId, countyId, sortType,
                    selectedFoodTypes, fishingModeFilter, pageIndex);
            try {
                if (DbCityHelper.getInstance() == null) {
                    return;
                }
                // Preloads the districts of the chosen city, so the area popup reuses them instead
                // of reloading.
                districtList = DbCityHelper.getInstance().getDistrictData(cityid);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initLocation() {
        amapClient = LocationClientFactory.createLocationClient(activity, this);
        //启动位置获取
        boolean noLocation = SPUtils.getInstance().getBoolean("NO_LOCATION", false);
        // The location client is created in every case but started only when the NO_LOCATION
        // preference is not set. Its results arrive in onLocationChanged.
        if (!noLocation) {
            amapClient.startLocation();
        }
        // Starts from the stored location. A stored county code is cut to city level, for example
        // "430104" becomes "430100"; a missing value stays empty until a location or city choice
        // arrives.
        cityId = SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID");
        cityName = SPUtils.getInstance("SP_LOC_INFO").getString("city");
        latitude = SPUtils.getInstance("SP_LOC_INFO").getString("LATITUDE", "28.21");
        longitude = SPUtils.getInstance("SP_LOC_INFO").getString("LONGITUDE", "112.8");
        if (!TextUtils.isEmpty(cityId) && cityId.length() >= 4) {
            cityId = cityId.substring(0, 4) + "00";
        }
        //选择城市textview
        mTvCity.setText(cityName);
    }

    private void initRefresh() {
        //刷新
        mRefreshLayout.setOnRefreshListener(refreshListener);
        //刷新指示器颜色
        mRefreshLayout.setColorSchemeResources(R.color.theme_color);
        int screenHeight = ScreenUtils.getScreenHeight();
        // The refresh spinner stops at a fifth of the screen height, for example 384 px on a 1920
        // px tall screen.
        mRefreshLayout.setProgressViewEndTarget(false, screenHeight / 5);
    }

    private void initReservoirList() {
        layoutManager = new CustomLinearLayoutManager(activity);
        mReservoirRV.setLayoutManager(layoutManager);
        mReservoirRV.addItemDecoration(new MyDividerItemDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.touying));
        reservoirAdapter = new ReservoirAdapter(R.layout.item_reservoir_list);
        mReservoirRV.setAdapter(reservoirAdapter);
        AppUtils2.getInstance().setGlideScrollListener(activity, mReservoirRV);
        AppUtils2.getInstance().setEmptyView(context, reservoirAdapter, "还没有钓场数据哦~");
        reservoirAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a click position outside the current data.
                if (reservoirAdapter.getData().size() <= position) {
                    return;
                }
                FieldListBean item = reservoirAdapter.getData().get(position);
                // Entries flagged as ads open their address as a link; all other entries open the
                // field detail screen with their fishing id.
                if (item.getIs_ads() == 1) {
                    AppUtils2.openLink((BaseActivity) context, item.getAddress());
                } else {
                    FieldDetailActivity.showActivity((BaseActivity) activity, (item.getFishing_id()));
                }
            }
        });
        // Requests pageIndex, the next page after the last non-empty response. onReservoirsLoaded
        // then increments it.
        reservoirAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (located) {
                    countyId = "0";
                }
                // Keeps loadTags at two entries at most: the page now requested goes to index 0
                // and the previous request moves to index 1.
                if (loadTags.size() > 1) {
                    //移除旧的page
                    loadTags.remove(1);
                }
                loadTags.add(0, pageIndex);
                //8秒后仍在加载同一页时，结束加载状态
                Observable.timer(8L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (reservoirAdapter != null) {
                            // Eight seconds after a request, if the adapter still shows loading,
                            // pageIndex has not advanced, and the request differs from the
                            // previous one, loadMoreComplete is forced so the footer does not stay
                            // in the loading state. For example, tags [3, 2] with pageIndex still
                            // 3 trigger it.
                            boolean loading = reservoirAdapter.isLoading();
                            if (loadTags != null && loadTags.size() > 1) {
                                LogUtils.e(logTag, "正在加载? " + loading + ",pageindex:" + pageIndex + ",tag:" + loadTags.get(0)
                                        + ".." + loadTags.get(1));
                            }

                            boolean bugLoad = loadTags != null && loadTags.size() > 1 && loadTags.get(0)
                                    == pageIndex && loadTags.get(0) != loadTags.get(1);
                            if (loading && bugLoad) {
                                LogUtils.e(logTag, "执行正在加载bug:" + pageIndex + ",tag:" + loadTags.get(0) + ".." +
                                        loadTags.get(1));
                                reservoirAdapter.loadMoreComplete();
                            }
                        }
                    }
                });
                presenter.loadFieldList(searchRadius, longitude, latitude, foodTypeId, fieldTypeId,
                        cityId, countyId, sortType,
                        selectedFoodTypes, fishingModeFilter, pageIndex);
            }
        });
    }

    private void collapseAppBar() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mAppBarLayout
                .getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        // Feeds the app bar behaviour a nested pre-scroll equal to the whole scroll range, which
        // collapses the bar at once without touching the list. This depends on the app bar's
        // layout params carrying a behaviour.
        behavior.onNestedPreScroll(mCoorDinatorLayout, mAppBarLayout, mReservoirRV, 0, mAppBarLayout
                .getTotalScrollRange(), new int[]{0, 0}, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onDestroy() {
        // The location client is stopped, unhooked from this listener and released before the
        // reference is dropped.
        if (amapClient != null) {
            amapClient.stopLocation();
            amapClient.unRegisterLocationListener(this);
            amapClient.onDestroy();
            amapClient = null;
        }
        // Clears every sticky event on the default bus, including the ones this fragment posted,
        // then unregisters this subscriber.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The previous city name is kept so that an unchanged city can skip the reload at the end.
        String city_old = cityName;
        located = true;
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            longitude = String.valueOf(aMapLocation.getLongitude());
            latitude = String.valueOf(aMapLocation.getLatitude());
            String old_lng = SPUtils.getInstance("SP_LOC_INFO").getString("LONGITUDE");
            String old_lat = SPUtils.getInstance("SP_LOC_INFO").getString("LATITUDE");
            // Coordinates that differ from the stored ones start a request to cityRequest on a
            // background thread, bound to the activity's lifetime. Its observer ignores the
            // result.
            boolean location_changed = !AppUtils2.isAuthKeyEmpty() && (!longitude.equals(old_lng) || !latitude.equals
                    (old_lat));
            if (location_changed) {
                if (cityRequest == null) {
                    cityRequest = new RawDataRequest((BaseActivity) getActivity());
                }
                ResultObserver observer = new ResultObserver() {
                    @Override
                    public void loadSucessful(BaseBean bean) {

                    }

                    @Override
                    public void loadError(BaseBean bean) {
                    }
                };
                cityRequest.fetchData(latitude, longitude).compose(((BaseActivity) getActivity()).bindUntilEvent(
                        ActivityEvent.DESTROY)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
            }
            cityName = aMapLocation.getCity();
            if (!TextUtils.isEmpty(cityName)) {
                // Drops a trailing "市" only when the name is longer than two characters, for
                // example "长沙市" becomes "长沙".
                if (cityName.contains("市") && cityName.length() > 2) {
                    cityName = cityName.substring(0, cityName.length() - 1);
                }
                countyId = aMapLocation.getAdCode();
                // The county code comes from the location's adcode. When it is empty, a fixed
                // default code is used, and cityId is its first four characters plus "00".
                if (TextUtils.isEmpty(countyId)){
                    countyId="430104";
                }
                cityId = countyId.substring(0, 4) + "00";
            } else {
                //定位没有城市名时用经纬度逆地理编码
                reverseGeocode(new LatLonPoint(Double.parseDouble(latitude), Double.parseDouble(longitude)));
                // Without a city name, the rest of the work moves to the reverse-geocode callback,
                // which calls applyLocationChange itself.
                return;
            }
        } else {
            //定位失败，使用默认城市
            cityName = "长沙";
            // On failure, the default city is shown and a county code that is already long enough
            // is kept; only a shorter one is replaced by the default.
            if (countyId.length() < 4) {
                countyId = "430104";
            }
            cityId = countyId.substring(0, 4) + "00";
        }
        LogUtils.e(logTag, "onLocationChanged: " + latitude + "," + longitude + "," + cityName + "," + countyId + "," + city_old + ","
                + (aMapLocation != null ? aMapLocation.getLocationType() + "\n" + aMapLocation.toString() : "null"));
        // An unchanged city neither stores anything nor reloads. countyId returns to "0" only
        // while the whole-city area is selected.
        if (cityName.equals(city_old)) {
            if (distanceIndex == 0) {
                countyId = "0";
            }
            return;
        }
        applyLocationChange();
    }

    @Override
    public void showProgress() {
        if (swipeRefreshLayout != null) {
            mRefreshLayout.setRefreshing(true);
        }
    }

    public void loadReservoirs(boolean isLoadMore) {
        // Coordinates are re-read from the preferences on every reload, so values saved by
        // applyLocationChange are used here.
        latitude = SPUtils.getInstance("SP_LOC_INFO").getString("LATITUDE", "28.2");
        longitude = SPUtils.getInstance("SP_LOC_INFO").getString("LONGITUDE", "112.8");

        // A county code longer than two characters that ends in "00" is city-level and is replaced
        // by "0" (whole city). So "430100" becomes "0" while "430104" is kept.
        if (!TextUtils.isEmpty(countyId)&&countyId.length()>2 && countyId.endsWith("00")) {
            countyId = "0";
        }
        // Only load-more keeps the current pageIndex; every other reload starts again from page 1.
        if (!isLoadMore) {
            //重新开始搜索
            pageIndex = 1;
        }
        presenter.loadFieldList(searchRadius, longitude, latitude, foodTypeId, fieldTypeId, cityId,
                countyId, sortType,
                selectedFoodTypes, fishingModeFilter, pageIndex);
    }

    @Override
    public void onReservoirsLoaded(BaseBean data) {
        // A null response or a null list marks the load-more as failed and leaves the current data
        // in place.
        if (data != null && data.list != null) {
            List list = data.list;
            // An empty first page replaces the data with the empty list so the empty view shows.
            // An empty later page ends load-more.
            if (list.size() == 0) {//没有新数据
                if (pageIndex == 1) {
                    reservoirAdapter.setNewData(list);
                } else {
                    reservoirAdapter.loadMoreEnd();
                }
            } else {
                // The post-increment compares the page just received: page 1 replaces the data and
                // sets pageIndex to 2, and a later page is appended and advances the counter by
                // one more.
                if (pageIndex++ == 1) {
                    reservoirAdapter.setNewData(list);
                    mReservoirRV.scrollToPosition(0);
                    // Turns load-more off when the first page does not fill the list.
                    reservoirAdapter.disableLoadMoreIfNotFullPage(mReservoirRV);
                } else {
                    reservoirAdapter.addData(list);
                }
                reservoirAdapter.loadMoreComplete();
            }

        } else {
            reservoirAdapter.loadMoreFail();
        }
    }

    public void reverseGeocode(LatLonPoint point) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(activity);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // A null result leaves everything as it was; located is already true from
                // onLocationChanged.
                if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
                    return;
                }
                // Uses the same naming rules as onLocationChanged: the default city when empty,
                // then a trailing "市" dropped from names longer than two characters.
                cityName = regeocodeResult.getRegeocodeAddress().getCity();
                if (TextUtils.isEmpty(cityName)) {
                    cityName = "长沙";
                }
                if (cityName.contains("市") && cityName.length() > 2) {
                    cityName = cityName.substring(0, cityName.length() - 1);
                }
                // Falls back to the same fixed default code as onLocationChanged and cuts it to
                // city level for cityId.
                countyId = regeocodeResult.getRegeocodeAddress().getAdCode();
                if (TextUtils.isEmpty(countyId)) {
                    countyId = "430104";
                }
                cityId = countyId.substring(0, 4) + "00";
                // Unlike the direct location path, this runs without comparing with the old city
                // name, so a reverse-geocoded location always triggers a store and a reload.
                applyLocationChange();
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
            }
        });
        // Asks for the address around the point with a radius of 2000 and receives the answer in
        // onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(point, 2000, "autonavi");
        geocodeSearch.getFromLocationAsyn(query);
    }

    public void geocodeAddress(String addressName, String cityName) throws Exception {
        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        GeocodeQuery query = new GeocodeQuery(addressName, cityName);
        //异步请求
        geocodeSearch.getFromLocationNameAsyn(query);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null && geocodeResult
                        .getGeocodeAddressList().size() > 0) {
                    GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                    address.getLatLonPoint();
                }
            }
        });
    }

    private void applyLocationChange() {
        // Stores the new location in both the SP_LOC_INFO file and the default preferences. The
        // coordinates saved here are the ones loadReservoirs reads back.
        SPUtils.getInstance("SP_LOC_INFO").put("city", cityName);
        SPUtils.getInstance().put("CITY_ID_LOCATION", countyId);
        SPUtils.getInstance().put("CITY_COUNTY_ID", countyId); // the publish pages read the located county here
        SPUtils.getInstance("SP_LOC_INFO").put("CITY_COUNTY_ID", countyId);
        SPUtils.getInstance("SP_LOC_INFO").put("LATITUDE", latitude);
        SPUtils.getInstance("SP_LOC_INFO").put("LONGITUDE", longitude);
        mTvCity.setText(cityName);
        // Reloads the banner for the new city and page 1 of the list. countyId returns to "0" only
        // while the whole-city area is selected.
        presenter.loadHomeBanner(cityId);
        //加载数据
        if (distanceIndex == 0) {
            countyId = "0";
        }
        pageIndex = 1;
        presenter.loadFieldList(searchRadius, longitude, latitude, foodTypeId, fieldTypeId,
                cityId, cityId, sortType,
                selectedFoodTypes, fishingModeFilter, pageIndex);
    }

    private void showDistanceOptions(TextView tvNearby, TextView tvArea, BaseQuickAdapter<String, BaseViewHolder>
            adapter) {
        // "0" means no city is chosen, so districts cannot be listed. The toast appears and the
        // list keeps whatever data it had.
        if ("0".equals(cityId)) {
            ToastUtils.showShort("请选择具体城市");
            return;
        }
        // Switching to area mode moves the check mark to distanceIndex and swaps the highlight
        // between the two mode tabs.
        nearbyMode = false;
        tvNearby.setBackgroundColor(Color.TRANSPARENT);
        tvArea.setBackgroundColor(getResources().getColor(R.color.background_color));
        List<String> distances = new ArrayList<>();
        // The district list is cached until the city changes. Before loading, cityId is cut to city
        // level, or set to a fixed default when it is shorter than four characters.
        if (districtList == null || districtList.size() == 0
                || !String.valueOf(districtList.get(0).getCityid()).equals(cityId)) {
            if (!TextUtils.isEmpty(cityId) && cityId.length() >= 4) {
                cityId = cityId.substring(0, 4) + "00";
            } else {
                cityId = "4301" + "00";
            }
            // Without a district database, the previous list and cityId stay in place and the user
            // is asked to retry.
            if (DbCityHelper.getDbCityHelper() == null) {
                ToastUtils.showShort("数据正在加载,请稍后重试");
                return;
            }
            // The lookup uses the city-level code. A null result keeps the old districtList.
            districtList = DbCityHelper.getInstance().getDistrictData(Long.parseLong(cityId));
            if (districtList == null) {
                ToastUtils.showShort("未获取到区该城市的区县信息");
                return;
            }
        }
        for (DistrictDB district : districtList) {
            distances.add(district.getName());
        }
        // "全城" is inserted at row 0, so district i appears at row i + 1; the click handler relies
        // on this offset.
        distances.add(0, "全城");
        adapter.setNewData(distances);
    }


    /**
     * 显示banner栏
     */
    public void showBanners(List<BannerBean.ListBean> list) {
        // A null list keeps the previous banner. An empty list replaces it with no images.
        if (list == null) {
            return;
        }
        // Saved for the click handler, which indexes into it by banner position.
        bannerList = list;
        List<String> imgurls = new ArrayList<>();
        int count;
        if ((count = bannerList.size()) > 0) {
            for (int j = 0; j < count; j++) {
                String imgurl = bannerList.get(j).getImgurl();
                imgurls.add(imgurl);
            }
        }
        mBanner.setImages(imgurls);
        mBanner.start();
    }


    /**
     * 显示首页banner、分类、广告和天气
     */
    @Override
    public void onHomeBannerLoaded(HomeBannerBean bannerBean) {
        // Banner, categories, top ads and weather all come from a single response, in that order.
        showBanners(bannerBean.banner);
        showCategories(bannerBean.category);
        showTopAds(bannerBean.topads);
        showWeather(bannerBean.weather);
    }

    public void showCategories(List<BannerBean.ListBean> list) {
    }

    public void showTopAds(List<BannerBean.ListBean> list) {
    }

    private void showWeather(WeatherBean weatherBean) {
        // The weather is cached as JSON under WEATHER in the default preferences before it is
        // shown.
        String json = gson.toJson(weatherBean);
        SPUtils.getInstance().put("WEATHER", json);
        Glide.with(this).load(weatherBean.getImg()).asBitmap().fitCenter().into(mIvWeather);
        // The temperature is shown with "℃" appended. Tapping the weather block opens
        // WeatherInfoActivity.
        mTvWeather.setText(weatherBean.getTemperature() + "℃");
        //天气的点击事件
        mLlWeather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, WeatherInfoActivity.class);
                startActivity(intent);
                smoothEntry();
            }
        });
    }

}
