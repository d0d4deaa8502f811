/*
 * Hosts a four-tab pager: the first two pages are list fragments built with goodat, sex and
 * position arguments, and the last two are rank fragments. The custom tab views change text size,
 * colour and underline when selected. The city name and id are read from the SP_LOC_INFO
 * preferences, the id is cut to a four-character prefix plus "00", and the id drives the
 * presenter's weather request, whose result is stored as JSON. Except on its first call, loadData
 * pushes the current filters and city to the child pages as a sticky EventBus event and then posts
 * a team-rank refresh. The city picker result rewrites the stored city and reloads, while a
 * scanner result is parsed as JSON and may start a field payment that opens the payment screen.
 */
package com.syrinor.app.ui.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.GridLayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.MVPBaseFragment;
import com.syrinor.app.bean.BannerBean;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.contract.FisherContract;
import com.syrinor.app.entity.DiaoyuPayload;
import com.syrinor.app.entity.SyrinorWrapper;
import com.syrinor.app.entity.FieldPayBean;
import com.syrinor.app.entity.InitInfoBean;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.StarFisherBean;
import com.syrinor.app.entity.WeatherBean;
import com.syrinor.app.mvp.Tab2Presenter;
import com.syrinor.app.presenter.ProductApi;
import com.syrinor.app.presenter.PayApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.ui.activity.CityListActivity;
import com.syrinor.app.ui.activity.FieldPayAcitivty;
import com.syrinor.app.ui.activity.FindAngelActivity;
import com.syrinor.app.ui.activity.LoginForPhoneOneKeyActivity;
import com.syrinor.app.ui.activity.MyNearListActivity;
import com.syrinor.app.ui.activity.ScanCodeDIYActivity;
import com.syrinor.app.ui.adapter.ReservoirAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.utils.Constants;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 找大师
 */
public class Tab2Fragment extends MVPBaseFragment<Tab2Presenter> implements FisherContract.FisherView {

    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.vp_container)
    ViewPager mVPContainer;
    @BindView(R.id.ll_login_root)
    LinearLayout mLlVisiterRoot;
    private int pageCount;
    private String cityName;
    private String lastCityName;
    private String lastCityId;
    private ProductApi productApi;
    /**
     * Shared instance, used by onWeatherLoaded to serialise the weather bean.
     */
    private Gson gson = new Gson();
    private GridLayoutAnimationController animationController;
    private ObjectAnimator animator;
    /**
     * onActivityResult tells the two pickers apart by request code: 0 is the city list and this
     * value is the scanner.
     */
    public static final int REQUEST_CODE_SCAN = 1;
    private boolean isShown;
    private List<InitInfoBean.InitData.FieldType> fisherList;
    private int pageIndex = 0;
    private BaseQuickAdapter<StarFisherBean, BaseViewHolder> fisherAdapter;
    private int lastType = 0;
    private ArrayList<InitInfoBean.InitData.FishingMethodItem> fishingMethods;
    private int listPage = 0;
    private String sortKey = "0";
    private String searchText = "";
    private int refreshCount = 0;
    private int lastResultIndex = -1;
    private List<InitInfoBean.InitData.ChargeGroup> rankList;
    private int loadedCount = 0;
    private ReservoirAdapter reservoirAdapter;
    private List<InitInfoBean.InitData.FieldType> teamList;
    private List<String> tabTitles = new ArrayList<>();
    int selectedIndex = 0;
    int otherIndex = 0;
    List<String> subTitles = new ArrayList<>();
    boolean firstLoad = true;
    boolean firstShow = true;
    private PayApi fieldPayHelper;
    private int sexFilter = -1;
    /**
     * Holds the trimmed city id; loadData compares it with the stored id to decide whether to
     * re-read the city.
     */
    private String cityId = "";

    /**
     * Reset to 1 by loadData on every reload.
     */
    private int currentPage = 1;
    private int pageSize = 1;
    private int typeFilter = 0;

    private int goodAtFilter = -1;
    private int positionFilter = -1;
    /**
     * Starts true and is cleared by the first hideProgress call; onResume reloads only after that
     * has happened.
     */
    private boolean isVisible = true;
    /**
     * One instance is reused for every filter post: postFilterEvent overwrites its map and city
     * string and re-posts it as the sticky event.
     */
    KeyValueHolder rankEvent = new KeyValueHolder<>();

    /**
     * Builds a layout animation that slides each grid cell in from the right, row by row, left to
     * right, and keeps it in animationController.
     */
    private void initAnimation() {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_from_right);
        animationController = new GridLayoutAnimationController(animation);
        animationController.setDirection(GridLayoutAnimationController.DIRECTION_LEFT_TO_RIGHT);
        animationController.setDirectionPriority(GridLayoutAnimationController.PRIORITY_ROW);
    }


    /**
     * Its length sets the page count, the number of custom tab views and the titles; indexes 0 and
     * 1 are list pages, 2 and 3 are rank pages.
     */
    String[] tabNames = {"全国推荐", "同城钓客", "大师排行", "战队排行"};

    /**
     * FragmentPagerAdapter calls getItem only when the page's fragment is not already in the child
     * fragment manager, so the arguments hold goodAtFilter and sexFilter as they were then; later
     * filter changes reach the pages through postFilterEvent.
     */
    private void initViewPager() {
        //设置viewpager并加载列表
        mVPContainer.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return tabNames.length;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                if (position < 2) {
                    FisherHomeFragment fragment = new FisherHomeFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("goodat", goodAtFilter);
                    bundle.putInt("sex", sexFilter);
                    bundle.putInt("position", position == 0 ? 1 : -1);
                    fragment.setArguments(bundle);
                    return fragment;
                } else if (position == 2) {
                    return new FisherRankHomeFragment();
                } else {
                    return new TeamRankHomeFragment();
                }
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabNames[position];
            }
        });
        // Creates one tab per page from getPageTitle; initTabs relies on these tabs existing when
        // it calls getTabAt.
        mTabLayout.setupWithViewPager(mVPContainer);

        // The override replaces the superclass page switch with a non-animated setCurrentItem,
        // records positionFilter (1 for the second tab, -1 for the others) and restyles the tab;
        // unselecting restyles it back.
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mVPContainer) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if (position == 1) {
                    positionFilter = 1;
                } else {
                    positionFilter = -1;
                }
                mVPContainer.setCurrentItem(position, false);
                updateTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }
        });
    }

    @Override
    public void onWeatherLoaded(WeatherBean bean) {
        // A null result leaves any previously stored weather in place.
        if (bean == null) return;
        SPUtils.getInstance().put("WEATHER", gson.toJson(bean));
    }

    /**
     * Reads the city name and id with defaults, trims the id and requests weather for it. Example:
     * "430104" becomes "430100". Ids of four characters or fewer are kept unchanged, and an empty
     * id becomes "0". Long.parseLong throws NumberFormatException if the id has non-digit
     * characters.
     */
    private void initCityInfo() {
        cityName = SPUtils.getInstance("SP_LOC_INFO").getString("city", "长沙");
        cityId = SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID", "430104");
        mTvCity.setText(cityName);
        if (cityId.length() > 4) {
            cityId = cityId.substring(0, 4) + "00";
        } else if (TextUtils.isEmpty(cityId)) {
            cityId = "0";
        }
        presenter.loadWeather(Long.valueOf(Long.parseLong(cityId)));
    }


    @Override
    public void hideProgress() {
        // Only the first call changes anything; after that isVisible stays false.
        if (isVisible) {
            isVisible = false;
        }
    }

    @Override
    public void showProgress() {
    }

    private void setupListeners() {

    }

    /**
     * identifyCode must be a decimal int string, because Integer.parseInt throws on anything else
     * and is applied again in onSuccessful for the fishid extra. The PayApi is created on first
     * use and then reused.
     */
    private void startFieldPay(String identifyCode) {
        if (TextUtils.isEmpty(identifyCode)) return;
        if (fieldPayHelper == null)
            fieldPayHelper = new PayApi((BaseActivity) getActivity());
        fieldPayHelper.requestFieldPay(Integer.parseInt(identifyCode), new RequestContract.ResultCallback<FieldPayBean>() {
            @Override
            public void onFailed(FieldPayBean bean) {
                // A null bean gives a generic scan-failed toast, errcode 301 shows errmsg in a
                // hint dialog, and any other error toasts errmsg.
                if (bean == null) {
                    ToastUtils.showShort("扫描失败");
                } else if (bean.errcode == 301) {
                    AppUtils2.getInstance().showHintDialog(activity, "", bean.errmsg, "", null);
                } else {
                    ToastUtils.showShort(bean.errmsg);
                }
            }

            @Override
            public void onSuccessful(FieldPayBean bean) {
                Intent intent = new Intent(activity, FieldPayAcitivty.class);
                intent.putExtra("fishid", Integer.parseInt(identifyCode));
                intent.putExtra("angel_class", bean);
                startActivity(intent);
                // Passing zero for both resources removes the transition animation; the other
                // navigation paths in this class do the same.
                activity.overridePendingTransition(0, 0);
            }
        });
    }

    private void sendTeamRankRefresh() {
        // Not sticky, so only subscribers registered at this moment receive the refresh.
        EventBus.getDefault().post(new KeyValueHolder("TEAM_RANK_REFRESH"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected Tab2Presenter createPresenter() {
        // Same rule as in startFieldPay: the host must be a BaseActivity.
        productApi = new ProductApi((BaseActivity) getActivity());
        return new Tab2Presenter(this);
    }

    /**
     * Resets paging and re-reads the city if the stored id differs from cityId. Because cityId is
     * the default, a missing stored id counts as unchanged.
     */
    @Override
    protected void loadData() {
        currentPage = 1;
        pageSize = 1;
        isUserRefreshing = true;
        if (!SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID", cityId).equals(cityId)) {
            //如果城市id发生变化
            initCityInfo();
        }
        showProgress();
        // The first call only clears the flag and posts nothing, so the child pages start from
        // their bundle arguments. Later calls post the filters and the team-rank refresh.
        if (skipFirstLoad) {
            skipFirstLoad = false;
        } else {
            //通知
            postFilterEvent(typeFilter, goodAtFilter, sexFilter, positionFilter, cityId);
            sendTeamRankRefresh();
        }
    }

    private boolean skipFirstLoad = true;

    /**
     * The order matters: initViewPager must run before initTabs, because the tabs exist only after
     * setupWithViewPager. The registration guard avoids EventBus throwing when the same subscriber
     * is registered twice.
     */
    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initCityInfo();
        initViewPager();
        initTabs(0);
        setupListeners();
    }

    @Override
    public void onBannerLoaded(BaseBean bean) {
        BannerBean bannerBean = ((BannerBean) bean);
    }

    @Override
    public void onDataLoaded(BaseBean bean) {

    }


    /**
     * Request 0 is the city picker and REQUEST_CODE_SCAN is the scanner. A result with no data
     * intent is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) return;
        if (requestCode == 0) {
            // -1 is the default for a missing extra and ends the handling.
            Long id = data.getLongExtra("cityid", -1);
            if (id == -1) return;
            String name = data.getStringExtra("cityname");
            cityId = String.valueOf(id);
            // String.valueOf of a long is never empty, so only the length trim is needed here. For
            // example, 430104 is stored as "430100".
            if (cityId.length() > 4) {
                cityId = cityId.substring(0, 4) + "00";
            }
            cityName = name;
            mTvCity.setText(cityName);
            SPUtils.getInstance("SP_LOC_INFO").put("city", name);
            // The trimmed id is saved so that the comparison in loadData finds it equal to cityId
            // and does not re-read the city before posting the filters.
            SPUtils.getInstance("SP_LOC_INFO").put("CITY_COUNTY_ID", cityId);
            loadData();

            //修改列表
            listPage = 0;
            pageCount = 0;
            pageIndex = 0;
            sortKey = "0";
        } else if (requestCode == REQUEST_CODE_SCAN) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // Type 1 carries a scanned string, type 2 only shows the failure toast, and any other
            // type is ignored.
            if (bundle.getInt("result_type") == 1) {
                String scanQRResult = bundle.getString("result_string");
                if (!TextUtils.isEmpty(scanQRResult)) {
                    try {
                        Gson gson = new Gson();
                        // Expects JSON whose syrinor member holds type and value. Malformed
                        // JSON or a missing member throws and ends in the catch below.
                        SyrinorWrapper wrapper = gson.fromJson(scanQRResult, SyrinorWrapper.class);
                        DiaoyuPayload payload = wrapper.getSyrinor();
                        String type = payload.getType();
                        String value = payload.getValue();
                        // Only a field_pay type with a non-empty value starts the payment. A null
                        // wrapper or payload, or a non-numeric value failing in startFieldPay's
                        // parseInt, throws inside the try and shows the same toast.
                        if ("field_pay".equals(type) && !TextUtils.isEmpty(value)) {
                            startFieldPay(value);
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

    @OnClick({R.id.tv_city, R.id.ll_login_root, R.id.iv_close, R.id.ll_location, R.id.et_search, R.id.ll_scan})
    public void onClick(View view) {
        // The city picker is started with request code 0 to match the first branch of
        // onActivityResult. iv_close saves the login-hint flag as false, broadcasts it and hides
        // the banner. ll_login_root opens login with isExitApp set.
        switch (view.getId()) {
            case R.id.tv_city:
                startActivityForResult(new Intent(activity, CityListActivity.class), 0);
                smoothEntry2(false);
                break;
            case R.id.et_search:
                Intent intent = new Intent(getActivity(), FindAngelActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("LABEL", "全部");
                intent.putExtras(bundle2);
                startActivity(intent);
                getActivity().overridePendingTransition(0, 0);
                break;
            case R.id.ll_location:
                startActivity(new Intent(context, MyNearListActivity.class));
                getActivity().overridePendingTransition(0, 0);
                break;
            case R.id.ll_scan:
                startActivityForResult(new Intent(activity, ScanCodeDIYActivity.class), REQUEST_CODE_SCAN);
                smoothEntry();
                break;
            case R.id.iv_close:
                SPUtils.getInstance("sp_info").put("SP_INFO_LOGIN_HINT", false);
                EventBus.getDefault().post(new KeyValueHolder("SP_INFO_LOGIN_HINT"));
                mLlVisiterRoot.setVisibility(View.GONE);
                break;
            case R.id.ll_login_root:
                Intent loginIntent = new Intent(activity, LoginForPhoneOneKeyActivity.class);
                loginIntent.putExtra("isExitApp", true);
                startActivity(loginIntent);
                smoothEntry();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Removes every sticky event on the default bus, of every type, not only rankEvent, and
        // then unregisters before the superclass teardown.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void eventBus(KeyValueHolder event) {
    }

    /**
     * getTabAt returns tabs only after setupWithViewPager has run. The post delays the first
     * styling until after layout, so that tvTab.getWidth() is non-zero when the underline is
     * sized.
     */
    private void initTabs(int index) {

        //设置自定义tab
        for (int i = 0; i < tabNames.length; i++) {
            mTabLayout.getTabAt(i).setCustomView(createTabView(i));
        }

        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                updateTabStyle(mTabLayout.getTabAt(index), true);
            }
        });
    }

    //创建自定义tab 布局
    public View createTabView(int position) {
        // The layout must contain tv_text and view_line, because updateTabStyle looks up both.
        View v = View.inflate(context, R.layout.item_tab3_simple_textview, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_text);
        tv.setText(tabNames[position]);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only once hideProgress has run and the stored city name differs from the
        // displayed one, for example after the city was changed in another screen.
        if (!isVisible && !SPUtils.getInstance("SP_LOC_INFO").getString("city", "长沙")
                .equals(mTvCity.getText().toString())) {
            loadData();
        }
        // The visitor login banner is hidden on every resume.
        mLlVisiterRoot.setVisibility(View.GONE);
    }

    /**
     * The underline width is 1.2 times the current text width, so text 100 px wide gives a 120 px
     * line; before layout the width is 0. A selected tab gets 16 dp text in theme_color_deep with
     * the line shown. An unselected tab gets 14 dp color_title text, and its line is INVISIBLE, so
     * it keeps its space.
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean select) {
        TextView tvTab = tab.getCustomView().findViewById(R.id.tv_text);
        tvTab.setText(tab.getText());
        View lineView = tab.getCustomView().findViewById(R.id.view_line);
        ViewGroup.LayoutParams lineParams = lineView.getLayoutParams();
        lineParams.width = (int) (tvTab.getWidth() * 1.2);
        lineView.setLayoutParams(lineParams);
        if (select) {

            lineView.setVisibility(View.VISIBLE);
            tvTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tvTab.setText(tab.getText());
            tvTab.setTextColor(getResources().getColor(R.color.theme_color_deep));
        } else {
            lineView.setVisibility(View.INVISIBLE);
            tvTab.setTextColor(getResources().getColor(R.color.color_title));
            tvTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }
    }


    /**
     * Packs the four filters into a map under goodat, sex, Constants.POSITION and type, and puts
     * the city into mStr. postSticky replaces the previous sticky KeyValueHolder, so subscribers
     * that register later receive the newest filters.
     */
    public void postFilterEvent(int type, int goodat, int sex, int position, String city) {
        Map<String, Integer> map = new HashMap<>();
        map.put("goodat", goodat);
        map.put("sex", sex);
        map.put(Constants.POSITION, position);
        map.put("type", type);
        rankEvent.mStr = city;
        rankEvent.setMap(map);
        EventBus.getDefault().postSticky(rankEvent);
    }


}
