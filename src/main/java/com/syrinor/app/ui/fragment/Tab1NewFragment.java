/*
 * Hosts a home screen with a six-page tab pager, a city label, a weather card and a visitor login
 * hint. On start it registers with EventBus and starts a location client unless the stored
 * NO_LOCATION flag is set. It then reads the last saved city, county id and coordinates from the
 * SP_LOC_INFO store and builds the tabs. Location fixes and city picks are written back to that
 * store and announced over EventBus, while onResume and onHiddenChanged reread it to refresh the
 * city label, login hint and weather. Scanned codes of type field_pay lead to a field payment
 * request and then to the payment screen.
 */
package com.syrinor.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.entity.DiaoyuPayload;
import com.syrinor.app.entity.SyrinorWrapper;
import com.syrinor.app.entity.FieldPayBean;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.ShowApiResBody;
import com.syrinor.app.entity.ShowApiResponse;
import com.syrinor.app.factory.amap.LocationClientFactory;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.presenter.PayApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.WeatherRequest;
import com.syrinor.app.ui.activity.CityListActivity;
import com.syrinor.app.ui.activity.FieldPayAcitivty;
import com.syrinor.app.ui.activity.FindAngelActivity;
import com.syrinor.app.ui.activity.LoginForPhoneOneKeyActivity;
import com.syrinor.app.ui.activity.MapSearchPoiActivity;
import com.syrinor.app.ui.activity.MyNearListActivity;
import com.syrinor.app.ui.activity.WeatherInfoActivity;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.SuperTextView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

/**
 * Implements AMapLocationListener so the client built in initLocation delivers its fixes to
 * onLocationChanged.
 */
public class Tab1NewFragment extends MVPBaseFragment implements AMapLocationListener {

    /**
     * Tag of the event posted by saveLocateCity; the event carries a map whose cityname entry
     * onEvent reads back into the label.
     */
    public static final String LOCATE_CITY_EVENT = "Tab1NewFragment_LOCATE_CITY";
    //切换城市
    public static final String RECHOOSE_CITY_EVENT = "Tab1NewFragment_RECHOOSE_CITY";

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_weather)
    TextView mTvWeather;
    @BindView(R.id.tv_temperature)
    TextView mTvTemperature;
    @BindView(R.id.tv_air_pressure)
    TextView mTvAirPressure;
    /**
     * Shown only when no auth key is stored and the SP_INFO_LOGIN_HINT flag is true; the close
     * icon clears that flag so it stays hidden afterwards.
     */
    @BindView(R.id.ll_login_root)
    LinearLayout mLlVisiterRoot; //游客模式
    @BindView(R.id.tv_fish_value)
    TextView mTvFishValue;
    @BindView(R.id.tv_fish_hint)
    TextView mTvFishHint;
    @BindView(R.id.stv_look_weather)
    SuperTextView mStvLookWeather;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.constl_root_weather)
    ConstraintLayout mConstlRootWeather;
    /**
     * 城市ID
     */
    private String cityCountyId;

    /**
     * Created lazily on the first scanned field code and reused for later scans.
     */
    private PayApi fieldPayHelper;

    /**
     * Assigned only in createPresenter, which must have run before any weather load.
     */
    private WeatherRequest weatherPresenter;
    /**
     * Request code for the scanner result handled in onActivityResult; the city picker uses
     * request code 0 instead.
     */
    public static final int RESULT_CODE_SCAN = 1;
    /**
     * The order fixes which page each index builds in the pager adapter, so reordering titles
     * needs the same change in getItem.
     */
    private String[] tabTitles = {"钓场鱼讯", "钓点", "最新", "热门",
            "钓友", "渔具店"
    };
    /**
     * Last known city name; starts empty so comparisons with it work before any city has been
     * read.
     */
    private String cityName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2_new;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Builds the weather requester as a side effect; returning null leaves the base class
        // without a presenter.
        weatherPresenter = new WeatherRequest((BaseActivity) getActivity());
        return null;
    }

    /**
     * Reached by tapping the weather card, whose listener showWeather sets once weather has
     * loaded.
     */
    private void openWeatherInfo() {
        Intent weatherInfoIntent = new Intent(activity, WeatherInfoActivity.class);
        startActivity(weatherInfoIntent);
        smoothEntry();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without result data neither the city picker nor the scanner has anything to apply.
        if (data == null) return;
        if (requestCode == 0) {
            // -1 is the default when the picker sent no cityid, so that case is ignored.
            Long cityId = data.getLongExtra("cityid", -1L);
            if (cityId == -1L) return;
            String cityname = data.getStringExtra("cityname");
            mTvCity.setText(cityname);
            cityName = cityname;
            // The picked city is announced to the bottom bar and saved to SP_LOC_INFO before the
            // sticky RECHOOSE_CITY_EVENT is posted. Because that event is sticky, subscribers
            // registered later still receive it.
            KeyValueHolder cityHolder = new KeyValueHolder("EVENT_BUS_BOTTOM_BAR_CITY", cityname);
            EventBus.getDefault().post(cityHolder);
            cityCountyId = String.valueOf(cityId);
            SPUtils.getInstance("SP_LOC_INFO").put("city", cityName);
            SPUtils.getInstance("SP_LOC_INFO").put("CITY_COUNTY_ID", cityCountyId);
            KeyValueHolder event = new KeyValueHolder();
            event.mStr = RECHOOSE_CITY_EVENT;
            EventBus.getDefault().postSticky(event);
            loadWeather(cityCountyId);
        } else if (requestCode == RESULT_CODE_SCAN) {
            Bundle bundle = data.getExtras();
            if (bundle == null) return;
            // Only result_type 1 is parsed; result_type 2 just shows the parse-failure toast, and
            // other values do nothing.
            if (bundle.getInt("result_type") == 1) {
                String parsedCode = bundle.getString("result_string");
                if (!TextUtils.isEmpty(parsedCode)) {
                    try {
                        // The text must be JSON whose wrapper holds a payload; malformed JSON or a
                        // missing payload throws and lands in the catch, which shows the same
                        // toast as a wrong type.
                        DiaoyuPayload payloadBean = new Gson().fromJson(parsedCode, SyrinorWrapper.class).getSyrinor();
                        String type = payloadBean.getType();
                        String value1 = payloadBean.getValue();
                        // Only a field_pay payload with a non-empty value starts payment, and that
                        // value is passed on as the field code.
                        if ("field_pay".equals(type) && !TextUtils.isEmpty(value1)) {
                            //确认信息
                            startFieldPay(value1);
                        } else {
                            ToastUtils.showShort("解析二维码失败");
                        }
                    } catch (Exception e) {
                        ToastUtils.showShort("解析二维码失败");
                    }
                } else {
                    ToastUtils.showShort("解析二维码失败");
                }
            } else if (bundle.getInt("result_type") == 2) {
                ToastUtils.showShort("解析二维码失败");
            }
        }
    }

    /**
     * Sends the scanned code to the pay API as an integer and opens the payment screen with the
     * returned bean on success.
     */
    private void startFieldPay(String code) {
        if (TextUtils.isEmpty(code)) return;
        if (fieldPayHelper == null) {
            fieldPayHelper = new PayApi((BaseActivity) getActivity());
        }
        fieldPayHelper.requestFieldPay(Integer.parseInt(code), new RequestContract.ResultCallback<FieldPayBean>() {

            @Override
            public void onFailed(FieldPayBean t) {
                if (t == null) {
                    ToastUtils.showShort("扫描失败");
                } else {
                    // Error code 301 shows errmsg in a dialog; any other error shows it as a
                    // toast.
                    if (t.errcode == 301) {
                        AppUtils2.getInstance().showHintDialog(activity, "", t.errmsg, "", null);
                    } else
                        ToastUtils.showShort(t.errmsg);
                }
            }

            @Override
            public void onSuccessful(FieldPayBean angelClass) {
                // The same code goes along as fishid, next to the returned bean under angel_class.
                Intent intent = new Intent(activity, FieldPayAcitivty.class);
                intent.putExtra("fishid", Integer.parseInt(code));
                intent.putExtra("angel_class", angelClass);
                startActivity(intent);
                // Zero animation ids turn off the activity transition.
                activity.overridePendingTransition(0, 0);
            }
        });
    }

    @Override
    protected void initView() {
        // The guard avoids EventBus's error on registering the same subscriber twice if initView
        // runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initLocation();
        initTabs();
        // Must follow initTabs, because setupWithViewPager creates the tabs that setupTabsAt
        // fetches by index; page 1 is the one shown first.
        setupTabsAt(1);
    }

    private AMapLocationClient locationClient;

    private void initLocation() {
        // The factory receives this fragment as listener, so fixes arrive in onLocationChanged.
        locationClient = LocationClientFactory.createLocationClient(activity, this);
        // With NO_LOCATION set, the client is created but never started, and the stored values
        // read below are all the fragment gets.
        boolean noLocation = SPUtils.getInstance().getBoolean("NO_LOCATION", false);
        if (!noLocation)
            locationClient.startLocation();
        // The defaults apply when nothing has been saved yet: county id 0 and the fixed
        // coordinates below.
        cityCountyId = SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID", "0");
        cityName = SPUtils.getInstance("SP_LOC_INFO").getString("city");
        latitude = SPUtils.getInstance("SP_LOC_INFO").getString("LATITUDE", "28.21");
        longitude = SPUtils.getInstance("SP_LOC_INFO").getString("LONGITUDE", "112.8");
        //长沙
        if (!TextUtils.isEmpty(cityCountyId) && cityCountyId.length() >= 4) {
            // Keeps the first four digits and zeroes the rest, e.g. 430104 becomes 430100; the
            // default 0 is shorter than four characters and stays as it is.
            cityCountyId = cityCountyId.substring(0, 4) + "00";
        }
    }

    private void initTabs() {
        // Pages come from getChildFragmentManager, so they belong to this fragment rather than to
        // the activity.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                Fragment fragment = null;
                // Every page gets a bundle, which stays empty for pages 0, 1 and 5.
                Bundle bundle = new Bundle();
                switch (position) {
                    case 0:
                        fragment = new Tab1NewFishInfoFragment();
                        break;
                    case 1:
                        fragment = new Tab1NewFieldFragment();
                        break;
                    case 2:
                        fragment = new Tab2NewFishCircleFragment();
                        // Pages 2 and 3 share one class and differ only by key, 0 versus 5, both
                        // with FLAG true.
                        bundle.putInt("key", 0);
                        bundle.putBoolean("FLAG", true);
                        break;
                    case 3:
                        fragment = new Tab2NewFishCircleFragment();
                        bundle.putInt("key", 5);
                        bundle.putBoolean("FLAG", true);
                        break;
                    case 4:
                        fragment = new FisherHomeFragment();
                        bundle.putInt("type", 1);
                        break;
                    case 5:
                        fragment = new Tab1NewYujuShopFragment();
                        break;

                    default:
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
        // setupWithViewPager creates one tab per page title, and setupTabsAt later gives each tab
        // a custom view.
        mTabLayout.setupWithViewPager(mViewPager);
        // This listener restyles tabs as the selection changes and moves the pager without smooth
        // scrolling.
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

    private String adCode;
    private String latitude;
    private String longitude;

    /**
     * A single handler serves six ids; any other id does nothing.
     */
    @OnClick({R.id.et_search, R.id.iv_close, R.id.ll_location, R.id.ll_map, R.id.ll_login_root, R.id.tv_city})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_location:               //钓场   定位
                startActivity(new Intent(context, MyNearListActivity.class));
                getActivity().overridePendingTransition(0, 0);
                break;
            case R.id.ll_map:
                // The map search opens only after the fine-location permission is granted; a
                // denial leaves the screen as it is.
                rxPermissions.request("android.permission.ACCESS_FINE_LOCATION").subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            Intent scanOpen = new Intent(activity, MapSearchPoiActivity.class);
                            startActivity(scanOpen);
                            smoothEntry();
                        }
                    }
                });

                break;
            case R.id.iv_close:  //点击关闭登录提示框
                // Clearing the flag keeps the hint hidden on later onResume checks. The event lets
                // other subscribers, this fragment included, hide it too.
                SPUtils.getInstance("sp_info").put("SP_INFO_LOGIN_HINT", false);
                KeyValueHolder event2 = new KeyValueHolder("SP_INFO_LOGIN_HINT");
                EventBus.getDefault().post(event2);
                mLlVisiterRoot.setVisibility(View.GONE);
                break;
            case R.id.tv_city:
                // Request code 0 routes the picker's result to the city branch of
                // onActivityResult.
                startActivityForResult(new Intent(activity, CityListActivity.class), 0);
                smoothEntry2(false);
                break;
            case R.id.et_search:
                Intent intent = new Intent(getActivity(), FindAngelActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("LABEL", "全部");
                intent.putExtras(bundle);
                startActivity(intent);//搜索钓鱼天使
                getActivity().overridePendingTransition(0, 0);
                break;
            case R.id.ll_login_root:  //点击去登录
                Intent intentToLogin = new Intent(activity, LoginForPhoneOneKeyActivity.class);
                intentToLogin.putExtra("isExitApp", true);
                startActivity(intentToLogin);
                smoothEntry();
                break;
        }
    }


    @Override
    public void onDestroy() {
        // Removes every sticky event on the default bus, not only the RECHOOSE_CITY_EVENT posted
        // here.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        if (locationClient != null) {
            locationClient.stopLocation();//停止定位后，本地定位服务并不会被销毯
            // The listener is detached before the client is destroyed, so no late fix reaches this
            // fragment.
            locationClient.unRegisterLocationListener(this);
            locationClient.onDestroy();//销毯定位客户端
            locationClient = null;
        }
        super.onDestroy();
    }

    /**
     * Nothing is loaded here; weather is fetched from onResume, onHiddenChanged and the city
     * picker result.
     */
    @Override
    protected void loadData() {

    }


    @Subscribe
    public void onEvent(KeyValueHolder msg) {
        // Login-hint events hide the hint. Any other holder with a map updates the label from its
        // cityname entry, which is how LOCATE_CITY_EVENT from saveLocateCity reaches the screen.
        if (msg == null) return;
        if ("SP_INFO_LOGIN_HINT".equals(msg.mStr)) {
            mLlVisiterRoot.setVisibility(View.GONE);
        } else {
            if (msg.getMap() != null) {
                String cityname = (String) ((HashMap) msg.getMap()).get("cityname");
                if (!TextUtils.isEmpty(cityname)) {
                    mTvCity.setText(cityname);
                }
            }
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            cityName = SPUtils.getInstance("SP_LOC_INFO").getString("city", cityName);
            String countyId = SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID", "0");
            String currentCity = mTvCity.getText().toString();
            if (!cityName.equals(currentCity)) {//重新选择城市了
                // Only ids longer than four characters are shortened and announced; the default 0
                // skips this step, but the label is still updated.
                if (countyId.length() > 4) {
                    cityCountyId = countyId.substring(0, 4) + "00";
                    KeyValueHolder event = new KeyValueHolder();
                    event.mStr = RECHOOSE_CITY_EVENT;
                    EventBus.getDefault().postSticky(event);
                }
                mTvCity.setText(cityName);
            }
            // The hint shows only when no auth key is stored and the flag is set.
            boolean canShowLogin = SPUtils.getInstance("sp_info").getBoolean("SP_INFO_LOGIN_HINT");
            if (AppUtils2.isAuthKeyEmpty() && canShowLogin) {
                mLlVisiterRoot.setVisibility(View.VISIBLE);
            } else {
                mLlVisiterRoot.setVisibility(View.GONE);
            }
            // Weather uses the stored county id as saved, not the shortened cityCountyId.
            loadWeather(countyId);
        }
    }


    private boolean locationReceived;

    @Override
    public void onLocationChanged(AMapLocation location) {
        // cityChange starts true and is cleared when the new code matches the stored one or when
        // no location arrived.
        boolean cityChange = true;
        String lastCity = cityName;
        locationReceived = true;
        if (location != null) {
            longitude = String.valueOf(location.getLongitude());
            latitude = String.valueOf(location.getLatitude());
            // The raw city is announced to the bottom bar before the empty check, so a failed fix
            // still sends that event.
            KeyValueHolder eventCity = new KeyValueHolder("EVENT_BUS_BOTTOM_BAR_CITY", location.getCity());
            EventBus.getDefault().post(eventCity);
            cityName = location.getCity();
            if (TextUtils.isEmpty(cityName)) return; //定位失败
            // Drops the last character of names longer than two characters that contain the city
            // suffix, e.g. a three-character name loses its third.
            if (cityName.contains("市") && cityName.length() > 2) {
                cityName = cityName.substring(0, cityName.length() - 1);
            }
            adCode = location.getAdCode();
            // A missing adCode falls back to the fixed default code.
            if (TextUtils.isEmpty(adCode)) {
                adCode = "430104";
            }
            cityCountyId = adCode;
            // Shortened to four digits plus 00 for the county id field, while adCode keeps the
            // full code for saving.
            cityCountyId = cityCountyId.substring(0, 4) + "00";
            // With nothing stored yet, the default is adCode itself, so a first fix counts as
            // unchanged.
            String lastAdCode = SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID", adCode);
            if (adCode.equals(lastAdCode)) {
                cityChange = false;
            }
        } else {
            // A null location falls back to a fixed city, and to the last adCode if that code has
            // at least four characters.
            cityName = "长沙";
            if (TextUtils.isEmpty(adCode) || adCode.length() < 4) {
                adCode = "430104";
            }
            cityCountyId = adCode;
            cityCountyId = cityCountyId.substring(0, 4) + "00";
            cityChange = false;
        }
        LogUtils.e(logTag, "onLocationChanged: " + latitude + "," + longitude + "," + cityName + "," + adCode + "," + lastCity
                + (location != null ? "," + location.getLocationType() + "\n" + location.toString() : ""));
        // Nothing is saved or posted when the city name is unchanged, even if the coordinates
        // moved.
        if (cityName.equals(lastCity)) { //新的位置跟已经存储的一致了
            return;
        }
        saveLocateCity(cityChange);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the saved city because the picker or a location fix may have changed it while
        // another screen was in front.
        cityName = SPUtils.getInstance("SP_LOC_INFO").getString("city", cityName);
        String countyId = SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID", "0");
        String currentCity = mTvCity.getText().toString();
        if (!cityName.equals(currentCity)) {//重新选择城市了
            if (countyId.length() > 4) {
                cityCountyId = countyId.substring(0, 4) + "00";
                KeyValueHolder event = new KeyValueHolder();
                event.mStr = RECHOOSE_CITY_EVENT;
                EventBus.getDefault().postSticky(event);
            }
            mTvCity.setText(cityName);
        }
        boolean canShowLogin = SPUtils.getInstance("sp_info").getBoolean("SP_INFO_LOGIN_HINT");
        if (AppUtils2.isAuthKeyEmpty() && canShowLogin) {
            mLlVisiterRoot.setVisibility(View.VISIBLE);
        } else {
            mLlVisiterRoot.setVisibility(View.GONE);
        }
        loadWeather(countyId);
    }

    private void saveLocateCity(boolean cityChanged) {
        // Stores the full adCode both as the location city id in the default store and as the
        // county id, together with the coordinates. It then posts LOCATE_CITY_EVENT, whose
        // cityname entry onEvent puts on the label.
        SPUtils.getInstance("SP_LOC_INFO").put("city", cityName);//城市信息
        SPUtils.getInstance().put("CITY_ID_LOCATION", adCode);//城市码
        SPUtils.getInstance("SP_LOC_INFO").put("CITY_COUNTY_ID", adCode);//区县码
        SPUtils.getInstance("SP_LOC_INFO").put("LATITUDE", latitude);//维度
        SPUtils.getInstance("SP_LOC_INFO").put("LONGITUDE", longitude);//经度
        Map map1 = new HashMap();
        map1.put("cityname", cityName);
        KeyValueHolder event = new KeyValueHolder();
        event.setMap(map1);
        event.mStr = LOCATE_CITY_EVENT;
        EventBus.getDefault().post(event);
    }

    /**
     * @param position 初始化设定选中的tab
     */
    private void setupTabsAt(final int position) {
        // Each tab gets a custom view holding its title, which updateTabStyle then restyles.
        for (int i = 0; i < tabTitles.length; i++) {
            mTabLayout.getTabAt(i).setCustomView(createTabView(i));
        }
        //界面加载完成后再回调下
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                // Posted so it runs after layout, when the title has a measured width to size the
                // underline from.
                updateTabStyle(mTabLayout.getTabAt(position), true);
            }
        });
        mViewPager.setCurrentItem(position);
    }

    private void loadWeather(String cityCountyId) {
        // Failures are ignored, so the weather card keeps whatever it showed before.
        weatherPresenter.loadWeather(cityCountyId, new RequestContract.ResultCallback<ShowApiResponse>() {
            @Override
            public void onSuccessful(ShowApiResponse wrapper) {
                showWeather(wrapper);
            }

            @Override
            public void onFailed(ShowApiResponse wrapper) {
            }
        });
    }

    private void showWeather(ShowApiResponse wrapper) {
        ShowApiResBody showapi_res_body = wrapper.getShowapi_res_body();
        ShowApiResBody.CurrentWeather now = showapi_res_body.getNow();
        ShowApiResBody.DailyForecast f1 = showapi_res_body.getF1();
        //天气

        SpannableStringBuilder weatherString = new SpanUtils()
                .append(now.getWeather())
                .append(f1.getDay_air_temperature() + "/").append(f1.getNight_air_temperature() + "°C")
                .append("    ").append(now.getWind_direction()).append(now.getWind_power())
                .create();
        //气压
        SpannableStringBuilder pressureString = new SpanUtils()
                .append("气压").append(f1.getAir_press())
                .append("    ").append("湿度").append(now.getSd())
                .create();


        // The background picture loads asynchronously and replaces the card background once it is
        // ready.
        Glide.with(activity).load(now.getBackground_pic()).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> animation) {
                mConstlRootWeather.setBackground(drawable);
            }
        });
        mTvTemperature.setText(now.getTemperature());
        mTvWeather.setText(weatherString);
        mTvAirPressure.setText(pressureString);
        mTvFishValue.setText(String.valueOf(now.getDiaoyu_index()));
        mTvFishHint.setText(now.getDiaoyu_title());
        // The card opens the details screen only after weather has loaded once, since the listener
        // is set here.
        mConstlRootWeather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWeatherInfo();
            }
        });


    }

    public View createTabView(int position) {
        // Inflated with no parent; TabLayout attaches the view when it is set as the custom view.
        View view = View.inflate(context, R.layout.item_tab3_simple_textview, null);
        TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
        tv_text.setText(tabTitles[position]);
        return view;
    }


    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        TextView textView_sex = (TextView) tab.getCustomView().findViewById(R.id.tv_text);
        textView_sex.setText(tab.getText());
        View view_line = tab.getCustomView().findViewById(R.id.view_line);
        ViewGroup.LayoutParams params = view_line.getLayoutParams();
        // The underline is 1.2 times the title width when selected and 0.8 times otherwise, e.g. a
        // 100 px title gives 120 or 80. The width is taken before the text size changes below, so
        // it reflects the previous size.
        if (isSelected) {
            params.width = (int) (textView_sex.getWidth() * 1.2f);
        } else {
            params.width = (int) (textView_sex.getWidth() * .8f);
        }
        view_line.setLayoutParams(params);
        if (isSelected) {
            view_line.setVisibility(View.VISIBLE);
            // Selected titles use 16 dp and the deep theme colour; unselected titles use 14 dp and
            // the title colour.
            textView_sex.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
            textView_sex.setText(tab.getText());
            textView_sex.setTextColor(getResources().getColor(R.color.theme_color_deep));
        } else {
            view_line.setVisibility(View.INVISIBLE);
            textView_sex.setTextColor(getResources().getColor(R.color.color_title));
            textView_sex.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        }
    }
}
