/*
 * Builds and fills a home screen: a banner, a five-column category grid, a scrolling notice line,
 * a two-column free-item grid, two promoted products and a swipeable row of five feed pages under
 * custom-styled tabs. initView sets up the views, the pager and the app-bar listener, and starts
 * the first notice request. loadHomeData fetches one response for the current cityCode and fans it
 * out to setBannerData, setCategoryData and bindHomeData, so those views must already exist when
 * it returns. A city picked from the city list, or a stored city that differs from the shown one
 * on resume, yields a new cityCode and a sticky KeyValueHolder event on the default EventBus.
 */
package com.syrinor.app.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrinor.app.R;
import com.syrinor.app.base.BaseActivity;
import com.syrinor.app.base.BaseFragment;
import com.syrinor.app.bean.BannerBean;
import com.syrinor.app.entity.DiaoyuPayload;
import com.syrinor.app.entity.SyrinorWrapper;
import com.syrinor.app.entity.FieldPayBean;
import com.syrinor.app.entity.HomeBannerBean;
import com.syrinor.app.entity.HomeSections;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.entity.award.HomeProduct;
import com.syrinor.app.entity.mall.GoodsItem;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.JsonCallback;
import com.syrinor.app.presenter.PayApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.presenter.SearchRequest2;
import com.syrinor.app.ui.activity.CityListActivity;
import com.syrinor.app.ui.activity.FieldPayAcitivty;
import com.syrinor.app.ui.activity.FindAngelActivity;
import com.syrinor.app.ui.activity.LoginForPhoneOneKeyActivity;
import com.syrinor.app.ui.activity.MainActivity;
import com.syrinor.app.ui.activity.MapSearchPoiActivity;
import com.syrinor.app.ui.activity.MyNearListActivity;
import com.syrinor.app.ui.activity.mall.FishmallDetailActivity;
import com.syrinor.app.ui.activity.mall.MallShowListActivity;
import com.syrinor.app.ui.activity.mall.VoucherAwardHomeActivity;
import com.syrinor.app.ui.activity.passfree.PassFreeHomeActivity;
import com.syrinor.app.ui.adapter.HomeCategoryNewAdapter;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.MarqueeView;
import com.syrinor.app.widget.GlideImageLoader;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.widget.EaseImageView;
import com.youth.banner.Banner;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class Tab2NewFragment extends BaseFragment {


    /**
     * Index into tabTitles that selectTab shows on creation; 1 picks the second title.
     */
    public static final int TAB_INDEX_DEFAULT = 1;

    public static final String UPDATE_BANNER = "update_banner";

    public static final String JUMP_TO_NEW_DYNAMIC = "jump2newdynamic";

    /**
     * Created on the first loadHomeData call and reused for every later request.
     */
    private SearchRequest2 homePresenter;

    private HomeCategoryNewAdapter categoryAdapter;

    private boolean isInitialized;

    /**
     * Cleared at the end of every onResume; loadData reads it to skip the HOME_REFRESH post until
     * onResume has run once.
     */
    private boolean isFirstResume = true;

    /**
     * Set by setBannerData and read by the banner click listener, so the click index p maps to the
     * same order in which the images were handed to the banner.
     */
    private List<BannerBean.ListBean> bannerList;


    /**
     * Built in setupTejiaList and filled in bindHomeData, so setupLayout has to run before any
     * home data arrives.
     */
    private BaseQuickAdapter<GoodsItem, BaseViewHolder> tejiaAdapter;


    @BindView(R.id.recycle_category)
    RecyclerView mCategoryRV;

    @BindView(R.id.banner)
    Banner mBanner;

    //banner下方轮播通知
    @BindView(R.id.scroll_textview)
    MarqueeView mMarqueeView;

    @BindView(R.id.iv_report_tag)
    ImageView mIvReportTag;


    @BindView(R.id.rv_list)
    RecyclerView mRVTejiaList;
    @BindView(R.id.tv_tejia)
    TextView mTvTejia;
    @BindView(R.id.tv_look_more)
    TextView mTvTejiaLookMore;


    @BindView(R.id.eiv_hot)
    EaseImageView mEivHot;
    @BindView(R.id.tv_hot_price)
    TextView mTvHotPrice;
    @BindView(R.id.stv_hot_price_tag)
    TextView mStvHotTag;

    @BindView(R.id.eiv_lucky)
    EaseImageView mEivLucky;
    @BindView(R.id.tv_lucky_price)
    TextView mTvLuckyPrice;
    @BindView(R.id.stv_lucy_tag)
    TextView mStvLucyTag;


    /**
     * Buffer shared by loadMarqueeData, which clears and refills it, and startMarquee, which hands
     * it to the marquee view.
     */
    List<String> marqueeTexts = new ArrayList<>();


    /**
     * Site id sent by loadHomeData; empty until a city is chosen, then the first four digits of
     * the county id followed by "00".
     */
    private String cityCode = "";

    @BindView(R.id.tv_city)
    TextView mTvCity;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_search)
    TextView mTvSearch;


    private String[] rankLabels = {"大师榜", "战队榜", "天气", "二手", "打卡"};
    /**
     * Icon resources handed to HomeCategoryNewAdapter together with the category data list.
     */
    private int[] categoryIcons = {R.drawable.icon_home_fisher_rank, R.drawable.icon_home_team_rank, R.drawable.icon_home_weather, R.drawable.icon_home_handle, R.drawable.icon_home_daka};

    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout mCoordinatorlayout;

    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    /**
     * Sets the pager's page count and the text of every custom tab view; getItem handles positions
     * 0 to 4 of this array.
     */
    private String[] tabTitles = {"作钓有奖", "热门", "最新", "视频", "钓友"};
    /**
     * A single instance whose mStr is overwritten before each sticky post, so every city-change
     * post carries this same object.
     */
    private KeyValueHolder<Object, Object> eventMessage = new KeyValueHolder<>();

    /**
     * Created on the first startFieldPay call and reused afterwards.
     */
    private PayApi fieldPayPresenter;

    @BindView(R.id.ll_login_root)
    LinearLayout mLlVisiterRoot;

    /**
     * True until the first notice response is handled, whether it succeeds, fails or throws; after
     * that loadMarqueeIfNeeded does nothing and startMarquee is not called again.
     */
    private boolean needMarqueeLoad = true;

    /**
     * Builds the free-item grid and sizes both promoted-product images to one sixth of the screen
     * width.
     */
    private void setupViews() {
        setupTejiaList();
        mTvTejiaLookMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPassFreeHome();
            }
        });
        // On a 1080 px wide screen this gives 1080 / 6.0 = 180 px, applied to width and height so
        // each image is square.
        int imageSize = (int) (ScreenUtils.getScreenWidth() / 6.0f);
        ViewGroup.LayoutParams hotParams = mEivHot.getLayoutParams();
        hotParams.width = imageSize;
        hotParams.height = imageSize;
        mEivHot.setLayoutParams(hotParams);
        ViewGroup.LayoutParams luckyParams = mEivLucky.getLayoutParams();
        luckyParams.width = imageSize;
        luckyParams.height = imageSize;
        mEivLucky.setLayoutParams(luckyParams);
    }

    private void loadMarqueeIfNeeded() {
        if (needMarqueeLoad) {
            loadMarqueeData();
        }
    }

    /**
     * Two-column grid where each cell shows a red price of zero followed by the item's
     * struck-through market price.
     */
    private void setupTejiaList() {
        mRVTejiaList.setLayoutManager(new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false));
        tejiaAdapter = new BaseQuickAdapter<GoodsItem, BaseViewHolder>(R.layout.item_category) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsItem item) {
                EaseImageView iv = helper.getView(R.id.eiv_img);
                TextView tv = helper.getView(R.id.tv_title);

                //根据屏幕宽度等比计算图片尺寸
                ViewGroup.LayoutParams params = iv.getLayoutParams();
                // Integer division: a 1080 px screen gives 1080 / 2 / 3 = 180 px, a square one
                // third of a column.
                params.height = params.width = ScreenUtils.getScreenWidth() / 2 / 3;
                iv.setLayoutParams(params);
                iv.setShapeType(2);

                Glide.with(mContext).load(item.getImg()).asBitmap().into(iv);
                SpannableStringBuilder spannableStringBuilder111 = new SpanUtils()
                        .append(getString(R.string.RMB) + "0").setFontSize(13, true)
                        .setForegroundColor(Color.RED)
                        .appendSpace(5)
                        .append(getString(R.string.RMB) + AppUtils2.getInstance().removeTrailingZeros(Float.valueOf(item.getMarket_price()))).setFontSize(11, true)
                        .setStrikethrough()
                        .create();
                tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                tv.setText(spannableStringBuilder111);
            }
        };
        mRVTejiaList.setAdapter(tejiaAdapter);

        // Every cell, like the "look more" text, opens the same pass-free home screen; no item id
        // is passed.
        tejiaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openPassFreeHome();
            }
        });

    }


    /**
     * FragmentPagerAdapter asks getItem for a page only when that page's fragment is not already
     * held by the child fragment manager, so the arguments below are set once per page.
     */
    private void setupViewPager() {
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                Fragment fragment;
                // Position 2 has no case of its own and takes the default branch: a circle feed
                // with only "ignore_cityid" set.
                switch (position) {
                    case 0:
                        fragment = new Tab2NewFishingAwardFragment();
                        break;
                    case 1:

                        fragment = new Tab2NewFishCircleFragment();
                        Bundle bundle221 = new Bundle();
                        bundle221.putInt("key", 5);
                        bundle221.putBoolean("ignore_cityid", true);
                        fragment.setArguments(bundle221);
                        break;
                    case 3:
                        fragment = new Tab2NewVideoListFragment();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("ignore_cityid", true);
                        fragment.setArguments(bundle);
                        break;

                    case 4:
                        fragment = new FisherHomeFragment();
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("type", 2);
                        fragment.setArguments(bundle1);
                        break;
                    default:
                        fragment = new Tab2NewFishCircleFragment();
                        Bundle bundle2 = new Bundle();
                        bundle2.putBoolean("ignore_cityid", true);
                        fragment.setArguments(bundle2);
                        break;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });

        // Creates one tab per getPageTitle entry; selectTab later swaps in custom views, so it has
        // to run after this call.
        mTabLayout.setupWithViewPager(mViewPager);

        // Switches pages without a scroll animation and restyles both the newly selected and the
        // previous tab.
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
     * Handles the header, location, search and visitor-login taps bound by ButterKnife.
     */
    @OnClick({R.id.et_search, R.id.iv_close, R.id.ll_map, R.id.tv_city, R.id.ll_location, R.id.ll_login_root})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_location:
                startActivity(new Intent(context, MyNearListActivity.class));
                smoothEntry2(false);
                break;
            case R.id.tv_city:
                startActivityForResult(new Intent(activity, CityListActivity.class), 0);
                smoothEntry2(false);
                break;
            case R.id.ll_map:
                // The map screen opens only when location permission is granted; a denial does
                // nothing.
                rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            Intent intent = new Intent(activity, MapSearchPoiActivity.class);
                            startActivity(intent);
                            smoothEntry();
                        }
                    }
                });
                break;

            case R.id.et_search:
                // Opens the search screen with label "全部" and turns off the transition animation.
                Intent intent4 = new Intent(getActivity(), FindAngelActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("LABEL", "全部");
                intent4.putExtras(bundle);
                startActivity(intent4);
                getActivity().overridePendingTransition(0, 0);
                break;

            case R.id.iv_close:
                // Stores the hint flag as false so onResume keeps the visitor bar hidden from then
                // on, and posts an event that onEvent here, and any other subscriber, uses to hide
                // the bar.
                SPUtils.getInstance("sp_info").put("SP_INFO_LOGIN_HINT", false);
                EventBus.getDefault().post(new KeyValueHolder("SP_INFO_LOGIN_HINT"));
                mLlVisiterRoot.setVisibility(View.GONE);
                break;

            case R.id.ll_login_root:
                Intent intent = new Intent(activity, LoginForPhoneOneKeyActivity.class);
                intent.putExtra("isExitApp", true);
                startActivity(intent);
                smoothEntry();
                break;


        }
    }

    /**
     * Runs at most once; the first flip is posted after one interval, and each finished cycle
     * calls loadMarqueeData again to refresh marqueeTexts.
     */
    private void startMarquee() {
        mMarqueeView.setTexts(marqueeTexts);
        mMarqueeView.setAnimateFirstView(true);
        mMarqueeView.postDelayed(mMarqueeView.flipRunnable, mMarqueeView.getInterval());
        mMarqueeView.setMarqueeListener(new MarqueeView.MarqueeListener() {
            @Override
            public void onCycleFinished() {
                loadMarqueeData();
            }
        });
    }

    /**
     * Order matters: setupLayout creates the adapters that setupViewPager and data callbacks rely
     * on, and selectTab needs the tabs made by setupViewPager.
     */
    @Override
    protected void initView() {
        // Guards against double registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setupLayout();
        setupViewPager();
        selectTab(TAB_INDEX_DEFAULT);
        setupAppbarListener();
    }

    /**
     * Request code 0 returns from the city list; request code 1 returns a bundle whose
     * "result_type" selects between a JSON payload and a plain failure.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) return;
        if (requestCode == 0) {
            // -1 is the fallback when the result carries no "cityid", and it aborts without
            // changing the city.
            Long cityid = data.getLongExtra("cityid", -1L);
            if (cityid == -1) {
                return;
            }

            String cityname = data.getStringExtra("cityname");

            mTvCity.setText(cityname);
            String cityidString = String.valueOf(cityid);
            SPUtils.getInstance("SP_LOC_INFO").put("city", cityname);
            SPUtils.getInstance("SP_LOC_INFO").put("CITY_COUNTY_ID", cityidString);
            // For cityid 320102 the string is "320102", so cityCode becomes "3201" + "00" =
            // "320100" and the home data reloads; ids of four digits or fewer leave cityCode and
            // the data as they were.
            if (cityidString.length() > 4) {
                cityCode = cityidString.substring(0, 4) + "00";
                loadHomeData(cityCode);
            }
            // Posted sticky so that a subscriber registering later still receives the city change.
            eventMessage.mStr = "Tab1NewFragment_RECHOOSE_CITY";
            EventBus.getDefault().postSticky(eventMessage);
        } else if (requestCode == 1) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                if (!TextUtils.isEmpty(result)) {
                    try {
                        GsonBuilder gb = new GsonBuilder();
                        Gson g = gb.create();
                        // Any exception here, including a null payload or a non-numeric value that
                        // makes startFieldPay's Integer.parseInt throw, is caught below and shown
                        // as the same failure toast.
                        SyrinorWrapper response = g.fromJson(result, SyrinorWrapper.class);
                        DiaoyuPayload payload = response.getSyrinor();
                        String type = payload.getType();
                        String data2 = payload.getValue();
                        // Only the "field_pay" type with a non-empty value goes on to the payment
                        // request; every other type shows the failure toast.
                        if ("field_pay".equals(type)) {
                            if (data2 == null || TextUtils.isEmpty(data2)) {
                                ToastUtils.showShort("解析二维码失败");
                                return;
                            }
                            startFieldPay(data2);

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
                Toast.makeText(activity, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Sends the numeric code from the payload to the field-pay request and, on success, opens the
     * payment screen with the same id and the returned bean.
     */
    private void startFieldPay(String codeString) {
        if (TextUtils.isEmpty(codeString)) {
            return;
        }
        if (fieldPayPresenter == null) {
            fieldPayPresenter = new PayApi((BaseActivity) getActivity());
        }
        fieldPayPresenter.requestFieldPay(Integer.parseInt(codeString), new RequestContract.ResultCallback<FieldPayBean>() {
            @Override
            public void onSuccessful(FieldPayBean result) {
                Intent intent = new Intent(activity, FieldPayAcitivty.class);
                intent.putExtra("fishid", Integer.parseInt(codeString));
                intent.putExtra("angel_class", result);
                startActivity(intent);
                activity.overridePendingTransition(0, 0);
            }

            @Override
            public void onFailed(FieldPayBean result) {
                // A null result shows a generic toast, errcode 301 shows the server message in a
                // dialog, and any other code shows the server message as a toast.
                if (result == null) {
                    ToastUtils.showShort("扫描失败");
                } else if (result.errcode == 301) {
                    AppUtils2.getInstance().showHintDialog(activity, "", result.errmsg, "", null);
                } else {
                    ToastUtils.showShort(result.errmsg);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Removes every sticky event on the default bus, not only the city-change event this
        // fragment posts.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Only the login-hint event hides the visitor bar; other keys are ignored.
     */
    @Subscribe
    public void onEvent(KeyValueHolder keyValueHolder) {
        if (keyValueHolder == null) return;
        if ("SP_INFO_LOGIN_HINT".equals(keyValueHolder.mStr)) {
            mLlVisiterRoot.setVisibility(View.GONE);
        }
    }


    /**
     * Syncs the header with the city stored in SP_LOC_INFO, which another screen may have changed,
     * and decides whether to show the visitor login bar.
     */
    @Override
    public void onResume() {
        super.onResume();
        String cityNow = SPUtils.getInstance("SP_LOC_INFO").getString("city", "");
        String cityCountyid = SPUtils.getInstance("SP_LOC_INFO").getString("CITY_COUNTY_ID", "0");

        String prevCityname = mTvCity.getText().toString();
        // Compares against the text currently shown, so an unchanged city posts nothing.
        if (!prevCityname.equals(cityNow)) {
            // The default "0" is one character long, so with no stored county id cityCode stays as
            // it was; note that this path does not call loadHomeData.
            if (cityCountyid.length() > 4) {
                cityCode = cityCountyid.substring(0, 4) + "00";
                eventMessage.mStr = "Tab1NewFragment_RECHOOSE_CITY";
                EventBus.getDefault().postSticky(eventMessage);
            }
            mTvCity.setText(cityNow);
        }
        isFirstResume = false;
        // SPUtils.getBoolean returns false when the key is absent, so the bar appears only when
        // the flag has been stored as true and the auth key is empty.
        boolean showLoginHint = SPUtils.getInstance("sp_info").getBoolean("SP_INFO_LOGIN_HINT");
        if (AppUtils2.isAuthKeyEmpty() && showLoginHint) {
            mLlVisiterRoot.setVisibility(View.VISIBLE);
        } else {
            mLlVisiterRoot.setVisibility(View.GONE);
        }
    }


    private void openFishmallDetail(int id) {
        Intent intent = new Intent(activity, FishmallDetailActivity.class);
        intent.putExtra("shopid", id);
        startActivity(intent);
        smoothEntry();
    }

    private void openMallShowList(int tid) {
        Intent intent = new Intent(activity, MallShowListActivity.class);
        intent.putExtra("tid", tid);
        startActivity(intent);
        smoothEntry();
    }


    /**
     * Replaces each tab's view with a custom one, styles the chosen tab and moves the pager to it.
     */
    private void selectTab(int position) {
        for (int i = 0; i < tabTitles.length; i++) {
            mTabLayout.getTabAt(i).setCustomView(createTabView(i));
        }

        // Posted because updateTabStyle sizes the underline from the title's measured width, which
        // is 0 before the tab layout has been laid out.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                updateTabStyle(mTabLayout.getTabAt(position), true);
            }
        });

        mViewPager.setCurrentItem(position);
    }

    /**
     * Position 0 opens the voucher-award screen on its first page; openVoucherAwardRecords passes
     * 1 instead.
     */
    private void openVoucherAwardHome() {
        Intent intent = new Intent(activity, VoucherAwardHomeActivity.class);
        intent.putExtra("position", 0);
        startActivity(intent);
        smoothEntry();
    }


    private void openVoucherAwardRecords() {
        Intent intent = new Intent(activity, VoucherAwardHomeActivity.class);
        intent.putExtra("position", 1);
        startActivity(intent);
        smoothEntry();
    }

    private void openPassFreeHome() {
        startActivity(new Intent(activity, PassFreeHomeActivity.class));
        smoothEntry();
    }


    /**
     * Requests the notice list using the current auth key; the response handler both fills
     * marqueeTexts and decides whether to start the marquee.
     */
    private void loadMarqueeData() {
        String authKey = AppUtils2.getAuthKey();
        String url = ApiUrls.getInstance().getRadioUrl(context, authKey);
        JsonCallback jsonCallback = new JsonCallback() {
            @Override
            public void execute(JSONObject response) {
                if (response == null) return;
                try {
                    // errcode is compared as text, so numeric 200 and string "200" both count as
                    // success.
                    boolean success = "200".equals(response.get("errcode").toString());
                    if (success) {
                        String listTextString = response.get("list").toString();
                        Gson gson = new Gson();
                        Type listType = new TypeToken<List<String>>() {
                        }.getType();
                        List<String> textList = gson.fromJson(listTextString, listType);
                        // The buffer is cleared on every successful response, so an empty list
                        // from the server leaves it empty.
                        marqueeTexts.clear();
                        if (textList != null && textList.size() > 0) {
                            marqueeTexts.addAll(textList);
                            if (needMarqueeLoad) {
                                needMarqueeLoad = false;
                                startMarquee();
                            }
                        }
                    }
                    // Any response that did not start the marquee, whether an error code or an
                    // empty list, still clears the flag so no later call retries the first start.
                    if (needMarqueeLoad) {
                        needMarqueeLoad = false;
                    }

                } catch (Exception ex) {
                    if (needMarqueeLoad) {
                        needMarqueeLoad = false;
                    }
                    ex.printStackTrace();
                }
            }
        };

        ApiUrls.getInstance().sendRequest(context, url, jsonCallback);

    }

    /**
     * Full screen width with a height of 0.275 of it: a 1080 px screen gives a 1080 × 297 px
     * banner.
     */
    private void setupBanner() {
        ViewGroup.LayoutParams layoutParams = mBanner.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = (int) (ScreenUtils.getScreenWidth() * 0.275);
        mBanner.setLayoutParams(layoutParams);
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        //设置指示器
        mBanner.setBannerStyle(1);
        mBanner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int p) {
                // Reads bannerList at the clicked index and opens its url with its title.
                BannerBean.ListBean bannerBean = bannerList.get(p);
                AppUtils2.openLinkWithTitle((BaseActivity) activity, bannerBean.getUrl(), bannerBean.getTitle());
            }
        });

    }

    /**
     * Five-column grid; a tap opens the url of the item at that position in the adapter's current
     * data.
     */
    private void setupCategory() {
        mCategoryRV.setLayoutManager(new GridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false));

        categoryAdapter = new HomeCategoryNewAdapter(R.layout.item_category_rect, categoryIcons);
        mCategoryRV.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BannerBean.ListBean bannerBean = categoryAdapter.getData().get(position);
                AppUtils2.openLink((BaseActivity) activity, bannerBean.getUrl());
            }
        });

    }


    /**
     * setupViews also builds the free-item adapter that bindHomeData fills later.
     */
    private void setupLayout() {
        setupBanner();
        setupCategory();
        loadMarqueeIfNeeded();
        setupViews();
    }

    /**
     * Enables pull-to-refresh only while the app bar is fully expanded (offset 0); once it has
     * scrolled up, a downward drag moves the app bar instead of starting a refresh.
     */
    private void setupAppbarListener() {
        mAppbar.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                if (offset >= 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });
    }

    /**
     * Inflates one tab view with its title; the tag image is shown only on the first tab and kept
     * INVISIBLE elsewhere so all tabs keep the same layout.
     */
    public View createTabView(int position) {
        View tabView = View.inflate(context, R.layout.item_tab3_simple_textview, null);
        TextView tabTitle = tabView.findViewById(R.id.tv_text);
        ImageView tabTag = tabView.findViewById(R.id.iv_tag);
        tabTitle.setText(tabTitles[position]);
        if (position == 0) {
            tabTag.setVisibility(View.VISIBLE);
        } else {
            tabTag.setVisibility(View.INVISIBLE);
        }
        return tabView;
    }

    /**
     * Runs on every tab change and stops all video players first, so a video on the page being
     * left does not keep playing.
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean selected) {
        Jzvd.releaseAllVideos();
        TextView tabTitle = tab.getCustomView().findViewById(R.id.tv_text);
        tabTitle.setText(tab.getText());
        View lineView = tab.getCustomView().findViewById(R.id.view_line);
        ViewGroup.LayoutParams layoutParams = lineView.getLayoutParams();
        if (selected) {
            // The underline is sized from the title's current width: a 100 px title gives a 120 px
            // line when selected and 80 px when not.
            layoutParams.width = (int) (tabTitle.getWidth() * 1.2f);
        } else {
            layoutParams.width = (int) (tabTitle.getWidth() * 0.8f);
        }
        lineView.setLayoutParams(layoutParams);

        if (selected) {
            lineView.setVisibility(View.VISIBLE);
            tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
            tabTitle.setText(tab.getText());
            tabTitle.setTextColor(getResources().getColor(R.color.theme_color_deep));
        } else {
            lineView.setVisibility(View.INVISIBLE);
            tabTitle.setTextColor(getResources().getColor(R.color.color_title));
            tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab1_new;
    }

    /**
     * Reloads the home data for the current cityCode and, once onResume has run at least once,
     * posts HOME_REFRESH on the bus.
     */
    @Override
    protected void loadData() {
        loadHomeData(cityCode);
        if (!isFirstResume) {
            EventBus.getDefault().post(new KeyValueHolder(MainActivity.HOME_REFRESH));
        }
    }


    /**
     * Fills the free-item grid from the "miandan" list and the two promoted-product slots from
     * "hongyun_baohufu".
     */
    private void bindHomeData(HomeSections data) {


        List<GoodsItem> miandanGoodsList = data.getMiandan();
        data.getHongyun();
        List<HomeProduct> baohufuList = data.getHongyun_baohufu();


        // Removes only the element at index 2: a three-item list shrinks to two, filling one row
        // of the two-column grid, while a five-item list keeps four.
        if (miandanGoodsList != null && miandanGoodsList.size() > 2) {
            miandanGoodsList.remove(2);
        }

        tejiaAdapter.setNewData(miandanGoodsList);

        float textWidth = mTvTejia.getPaint().measureText(mTvTejia.getText().toString());
        // The gradient runs from red to magenta over the first half of the text width and is
        // clamped after it: for 200 px of text the colour shifts across the first 100 px and the
        // rest stays magenta.
        LinearGradient textShader = new LinearGradient(0, 0, textWidth / 2, 0,
                Color.parseColor("#FF0000"), Color.parseColor("#EA00FF"), Shader.TileMode.CLAMP);
        mTvTejia.getPaint().setShader(textShader);

        mTvTejia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPassFreeHome();
            }
        });


        View.OnClickListener voucherAwardHomeClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openVoucherAwardHome();
            }
        };


        // Both slots are bound only when at least two products arrive; with fewer, the previous
        // images and prices stay.
        if (baohufuList != null && baohufuList.size() > 1) {
            HomeProduct hotProduct = baohufuList.get(0);
            Glide.with(activity).load(hotProduct.getHome_img()).into(mEivHot);
            // Shows the "pt" price in red followed by the struck-through "tou" price, each with
            // trailing zeros removed.
            SpannableStringBuilder ssb3 = new SpanUtils()
                    .append(getString(R.string.RMB) + AppUtils2.getInstance().removeTrailingZeros(Float.valueOf(hotProduct.getPt_price()))).setFontSize(13, true)
                    .setForegroundColor(Color.RED)
                    .appendSpace(5)
                    .append(getString(R.string.RMB) + AppUtils2.getInstance().removeTrailingZeros(Float.valueOf(hotProduct.getTou_price()))).setStrikethrough()
                    .create();
            mTvHotPrice.setText(ssb3);

            mEivHot.setOnClickListener(voucherAwardHomeClick);
            mTvHotPrice.setOnClickListener(voucherAwardHomeClick);
            getView().findViewById(R.id.tv_hour_pro).setOnClickListener(voucherAwardHomeClick);


            // The second product fills the lucky slot, whose image, price and label open the same
            // voucher-award screen.
            HomeProduct luckyProduct = baohufuList.get(1);

            Glide.with(activity).load(luckyProduct.getHome_img()).into(mEivLucky);

            SpannableStringBuilder ssb4 = new SpanUtils()
                    .append(getString(R.string.RMB) + AppUtils2.getInstance().removeTrailingZeros(Float.valueOf(luckyProduct.getPt_price()))).setFontSize(13, true)
                    .setForegroundColor(Color.RED)
                    .appendSpace(5)
                    .append(getString(R.string.RMB) + AppUtils2.getInstance().removeTrailingZeros(Float.valueOf(luckyProduct.getTou_price()))).setStrikethrough()
                    .create();
            mTvLuckyPrice.setText(ssb4);
            mEivLucky.setOnClickListener(voucherAwardHomeClick);
            mTvLuckyPrice.setOnClickListener(voucherAwardHomeClick);
            getView().findViewById(R.id.tv_lucky).setOnClickListener(voucherAwardHomeClick);
        }
    }

    /**
     * A null list is ignored and the current banner stays; otherwise the image urls are collected
     * in list order and the banner restarts with them.
     */
    public void setBannerData(List<BannerBean.ListBean> bannerData) {
        if (bannerData == null) return;
        bannerList = bannerData;
        List imgList = new ArrayList<String>();

        int size = bannerList.size();
        for (int i = 0; i < size; i++) {
            BannerBean.ListBean bannerBean = bannerList.get(i);
            imgList.add(bannerBean.getImgurl());
        }

        mBanner.setImages(imgList);
        mBanner.start();
    }

    /**
     * A null list leaves the previous categories in place.
     */
    public void setCategoryData(List<BannerBean.ListBean> data) {
        if (data == null) return;
        categoryAdapter.setNewData(data);

    }


    /**
     * Fetches banner, category and mall data for one site id and passes each part to its own
     * setter.
     */
    public void loadHomeData(String siteId) {
        if (homePresenter == null) {
            homePresenter = new SearchRequest2((BaseActivity) getActivity());
        }
        homePresenter.loadSearchResult(siteId, new RequestContract.ResultCallback<HomeBannerBean>() {
            @Override
            public void onSuccessful(HomeBannerBean result) {
                // The refresh indicator is stopped before the null check, so it stops even when
                // the result is empty, and the failure branch does the same.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (result == null) return;

                setBannerData(result.banner);

                setCategoryData(result.category);

                bindHomeData(result.mall);

            }

            @Override
            public void onFailed(HomeBannerBean result) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }


}
