/*
 * Shows the user's growth profile (level, experience progress, honor label and icon, national
 * rank, avatar and nickname) above a three-tab pager of MyGrowthFragment pages. initView registers
 * for bus events and builds the tabs. loadData then either fetches user info over the network,
 * when an auth key exists, or draws the visitor state directly. The network callback stores the
 * response through ApiUrls.saveUserInfo, and showGrowthInfo reads every value back out of shared
 * preferences, so preferences carry the data from the request to the screen. A sticky refresh
 * event, or a result for REQUEST_CODE that carries data, runs loadData again.
 */
package com.syrinor.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.entity.HonorLevel;
import com.syrinor.app.entity.KeyValueHolder;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.net.ApiUrls;
import com.syrinor.app.net.JsonCallback;
import com.syrinor.app.ui.fragment.MyGrowthFragment;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.ExprogressBar;
import com.syrinor.app.view.JJWebView;
import com.syrinor.app.view.SuperTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 我的成长
 */

public class MyGrowthActivity extends MVPbaseActivity {
    /**
     * Request code checked in onActivityResult; a matching result with non-null data reloads the
     * profile.
     */
    private static final int REQUEST_CODE = 11;
    @BindView(R.id.appbarlayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.eiv_head)
    EaseImageView mEivHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_exp_percent)
    TextView mTvExpPercent;
    @BindView(R.id.exp_bar)
    ExprogressBar mExpBar;
    @BindView(R.id.stv_lv_grade)
    SuperTextView mStvLvGrade;
    @BindView(R.id.ll_exp_bar)
    LinearLayout mLlExpBar;
    @BindView(R.id.left_layout)
    RelativeLayout mLeftLayout;
    @BindView(R.id.right_image)
    ImageView mRightImage;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.right_layout)
    RelativeLayout mRightLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_exp_hint)
    TextView mTvExpHint;
    @BindView(R.id.tv_rank)
    TextView mTvRank;
    @BindView(R.id.stv_label)
    TextView mStvLabel;
    @BindView(R.id.iv_honor_icon)
    ImageView mIvHonor;
    //用户等级
    private String level = "0";
    //经验值
    private String points = "0";
    //荣誉
    private String label = "无名钓客";
    //排名
    private String rank = "0";
    //头像
    private String headImage;
    //昵称
    private String nickname;
    /**
     * Preference value compared to "1" in showGrowthInfo: "1" paints the nickname red, and any
     * other value paints it white.
     */
    private String authFlag;
    //是否未登录（游客）
    private boolean isLogin;
    //经验值总列表
    private List<HonorLevel> levelList;
    private List<String> labelList = new ArrayList<>();
    //当前等级经验值阈值范围
    private int minPoints, maxPoints;
    /**
     * Set to false by the first successful user-info response; later responses leave it false.
     */
    private boolean isFirstLoad = true;
    /**
     * Holds one fragment per tab title, filled by initFragments before initTabs hands them to the
     * adapter by index.
     */
    private List<MyGrowthFragment> fragments;
    /**
     * Its length sets both the fragment count and the adapter's page count, and the three arrays
     * are indexed in parallel by tab position.
     */
    private String[] tabTitles = new String[]{"主线", "新手", "今日"};
    private int[] tabIconsSelected = {R.drawable.icon_mainline_theme, R.drawable.icon_newbie_theme, R.drawable.icon_daily_theme};
    private int[] tabIconsNormal = {R.drawable.icon_mainline, R.drawable.icon_newbie, R.drawable.icon_daily};

    //收到刷新事件时重新加载数据
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void eventBus(KeyValueHolder keyValue) {
        // The subscription is sticky, so a refresh posted before register in initView is still
        // delivered at registration. id stays 0 when the value is missing or is not an Integer, so
        // such events never match tab_5 and do nothing.
        int id = 0;
        if (keyValue.getMap() != null) {
            if (keyValue.getMap().get(MainActivity.TYPE_REFRESH) != null) {
                Object object = keyValue.getMap().get(MainActivity.TYPE_REFRESH);
                if (object instanceof Integer) {
                    id = (int) object;
                }
                if (id == R.id.tab_5) {
                    loadData();
                }
            }
        }
    }


    //获取tab布局
    public View getTabView(int currentPosition, boolean flag) {
        // Inflated without a parent; the TabLayout sizes the view once it is set as a tab's custom
        // view.
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab, null);
        TextView tv = view.findViewById(R.id.tv_title);
        // flag only changes the title color; titles without it keep the layout's default color.
        if (flag) {
            tv.setTextColor(getResources().getColor(R.color.theme_color));
        }

        tv.setText(tabTitles[currentPosition]);
        ImageView iv = view.findViewById(R.id.iv_icon);
        // Always sets the selected icon; initTabs replaces the icons of tabs 1 and 2 with normal
        // ones right afterwards.
        iv.setImageResource(tabIconsSelected[currentPosition]);
        return view;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("我的成长");
    }

    @Override
    protected void initView() {
        // The guard prevents a second registration, which EventBus rejects with an exception if
        // initView runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The fragments must exist before initTabs, because the adapter's getItem reads them from
        // the list by position.
        initFragments();
        initTabs();
    }

    @Override
    protected void loadData() {
        // isLogin is true when there is no auth key (visitor). Only in that case is the network
        // skipped and the visitor layout drawn directly.
        isLogin = AppUtils2.isAuthKeyEmpty();
        if (!isLogin) {
            requestUserInfo();
        } else {
            showGrowthInfo();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && data != null) {
            loadData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_growth;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; this screen makes its own request in requestUserInfo.
        return null;
    }

    @OnClick({R.id.tv_rule_level, R.id.tv_rule_score, R.id.tv_grow_detail, R.id.tv_my_ret})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_rule_level:
                JJWebView.show(activity, "https://h5.app.example/ads/17.html");
                break;
            case R.id.tv_rule_score:
                JJWebView.show(activity, "https://h5.app.example/ads/22.html");
                break;
            case R.id.tv_grow_detail:
                // Visitors, meaning those with no auth key, get the login dialog instead of the
                // detail screen.
                if (isLogin) {
                    AppUtils2.showVisitorLoginDialog(activity);
                } else {
                    navigateTo(ExpDetailActivity.class);
                    smoothEntry();
                }

                break;
            case R.id.tv_my_ret:
                if (isLogin) {
                    AppUtils2.showVisitorLoginDialog(activity);
                } else {
                    Intent intent = new Intent(activity, JJWebView.class);
                    // The page receives the id from getMyId and an os marker as query parameters.
                    intent.putExtra("URL", "https://h5.app.example/usercer/?uid=" + getMyId() + "&os=android");
                    startActivity(intent);
                    smoothEntry();
                }
        }

    }

    @Override
    public void onDestroy() {
        // Clears every sticky event on the default bus, not just this screen's, so a stale refresh
        // is not replayed when the screen opens again. It runs before unregister.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //显示用户成长信息
    private void showGrowthInfo() {
        // In this branch every displayed value comes from preferences written by saveUserInfo,
        // plus the level table stored as JSON under "USERLEVER".
        if (!isLogin) {
            String userLeverList = SPUtils.getInstance("sp_init").getString("USERLEVER");
            Gson gson = new Gson();
            levelList = gson.fromJson(userLeverList, new TypeToken<List<HonorLevel>>() {
            }.getType());

            points = SPUtils.getInstance().getString("points");
            level = SPUtils.getInstance().getString("level");
            label = SPUtils.getInstance().getString(AppConstants.PREF_HONOR);
            rank = SPUtils.getInstance().getString("label_array_key");
            headImage = SPUtils.getInstance().getString("headimage");
            nickname = SPUtils.getInstance().getString("nickname");
            authFlag = SPUtils.getInstance().getString(AppConstants.PREF_IS_VIP);


            // level is both the displayed number and the index into levelList, so it must parse as
            // an int within the list's bounds. Example: level "3" and points "250", with entry 3
            // having min 200 and max 299, gives the Lv4 hint and 299 − 250 + 1 = 50 points to go.
            HonorLevel honorLevel = levelList.get(Integer.parseInt(level));
            maxPoints = honorLevel.getMaxpoints();
            minPoints = honorLevel.getMinpoints();
            mTvExpHint.setText("距离Lv" + (Integer.parseInt(level) + 1) + "级还差" + (maxPoints - Integer.parseInt(points) + 1
            ) + "经验值");

        } else {
            // In the visitor branch the name text is larger, the level badge is shifted down, and
            // a tap on the name opens the one-key phone login. points, level, the bounds and label
            // keep their current field values, which on a fresh screen are "0", "0", 0/0 and the
            // default label.
            mTvName.setTextSize(18);
            mStvLvGrade.setTranslationY(SizeUtils.dp2px(5));
            mTvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, LoginForPhoneOneKeyActivity.class);
                    startActivity(intent);
                    smoothEntry();
                }
            });
            mTvExpHint.setText("距Lv0级还差0经验值");


        }
        // Progress is measured within the current level. With the example above that is 250 − 200
        // = 50 out of 299 − 200 = 99.
        mExpBar.setProgressByRatio(Integer.parseInt(points) - minPoints, maxPoints - minPoints);

        SpannableStringBuilder spannableStringBuilder = new SpanUtils().append(label).create();

        mStvLabel.setMovementMethod(new LinkMovementMethod());   //富文本点击回调必须设置此项
        mStvLabel.setHighlightColor(ContextCompat.getColor(AppUtils2.appContext, android.R.color.transparent));//屏蔽掉点击高亮
        mStvLabel.setText(spannableStringBuilder);
        // A failed avatar load shows un_login_head, which is also the placeholder while the image
        // loads.
        Glide.with(AppUtils2.appContext)
                .load(headImage)
                .asBitmap()
                .placeholder(R.drawable.un_login_head)
                .error(R.drawable.un_login_head)
                .into(mEivHead);

        if ("1".equals(authFlag)) {
            mTvName.setTextColor(Color.RED);
        } else {
            mTvName.setTextColor(Color.WHITE);
        }
        // An empty nickname shows the login prompt text instead.
        mTvName.setText(TextUtils.isEmpty(nickname) ? "点击登录" : nickname);
        // Shows absolute points against the level's upper bound, for example "250/299".
        mTvExpPercent.setText(points + "/" + maxPoints);
        mStvLvGrade.setText("Lv" + level);
        // Only the rank number is enlarged, to 20dp; the surrounding text keeps the view's own
        // size.
        SpannableStringBuilder spanRank = new SpanUtils().append("全国排名第 ").append(rank).setFontSize(20, true)
                .append(" 位").create();
        mTvRank.setText(spanRank);

        // The label's first character picks the honor icon. A leading numeral one to nine maps to
        // icons 1–9, the default label's first character maps to icon 0, and anything else falls
        // to icon 10. The label needs at least one character here.
        String labels = label.substring(0, 1);
        int mIvResource;
        switch (labels) {
            case "一":
                mIvResource = R.drawable.fishing_level_1;
                break;
            case "二":
                mIvResource = R.drawable.fishing_level_2;
                break;
            case "三":
                mIvResource = R.drawable.fishing_level_3;
                break;
            case "四":
                mIvResource = R.drawable.fishing_level_4;
                break;
            case "五":
                mIvResource = R.drawable.fishing_level_5;
                break;
            case "六":
                mIvResource = R.drawable.fishing_level_6;
                break;
            case "七":
                mIvResource = R.drawable.fishing_level_7;
                break;
            case "八":
                mIvResource = R.drawable.fishing_level_8;
                break;
            case "九":
                mIvResource = R.drawable.fishing_level_9;
                break;
            case "无":
                mIvResource = R.drawable.fishing_level_0;
                break;
            default:
                mIvResource = R.drawable.fishing_level_10;
                break;

        }
        mIvHonor.setImageResource(mIvResource);


    }
    //初始化fragment
    private void initFragments() {
        // Built fresh on each call, one per title, so the list length matches getCount.
        fragments = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            MyGrowthFragment myGrowthFragment = new MyGrowthFragment();
            fragments.add(myGrowthFragment);
        }
    }
    //初始化tablayout和viewpager
    private void initTabs() {
        AppUtils2.getInstance().setTabDividers(activity, mTabLayout);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                // Reuses the pre-built fragment for this position and passes the tab index to it
                // as the "type" argument.
                MyGrowthFragment myGrowthFragment = fragments.get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("type", position);
                myGrowthFragment.setArguments(bundle);
                return myGrowthFragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });

        // Recreates the tabs from the adapter's titles, so custom views can only be attached after
        // this call.
        mTabLayout.setupWithViewPager(mViewPager);
        // Restyles all three custom tab views on every selection. It assumes exactly three tabs,
        // each already carrying an item_tab view.
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager) {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // false jumps straight to the page without the swipe animation.
                mViewPager.setCurrentItem(position, false);
                TextView tvTitleMain = (TextView) mTabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_title);
                TextView tvTitleBoxfish = (TextView) mTabLayout.getTabAt(1).getCustomView().findViewById(R.id.tv_title);
                TextView tvTitleDynamic = (TextView) mTabLayout.getTabAt(2).getCustomView().findViewById(R.id.tv_title);
                ImageView mIvMain = (ImageView) mTabLayout.getTabAt(0).getCustomView().findViewById(R.id.iv_icon);
                ImageView mIvBoxfish = (ImageView) mTabLayout.getTabAt(1).getCustomView().findViewById(R.id.iv_icon);
                ImageView mIvDynamic = (ImageView) mTabLayout.getTabAt(2).getCustomView().findViewById(R.id.iv_icon);


                // The selected position gets theme_color and its selected icon; the other two get
                // color_title and their normal icons.
                if (position == 0) {
                    tvTitleMain.setTextColor(getResources().getColor(R.color.theme_color));
                    tvTitleBoxfish.setTextColor(getResources().getColor(R.color.color_title));
                    tvTitleDynamic.setTextColor(getResources().getColor(R.color.color_title));
                    mIvMain.setImageResource(tabIconsSelected[0]);
                    mIvBoxfish.setImageResource(tabIconsNormal[1]);
                    mIvDynamic.setImageResource(tabIconsNormal[2]);
                } else if (position == 1) {
                    tvTitleMain.setTextColor(getResources().getColor(R.color.color_title));
                    tvTitleBoxfish.setTextColor(getResources().getColor(R.color.theme_color));
                    tvTitleDynamic.setTextColor(getResources().getColor(R.color.color_title));
                    mIvMain.setImageResource(tabIconsNormal[0]);
                    mIvBoxfish.setImageResource(tabIconsSelected[1]);
                    mIvDynamic.setImageResource(tabIconsNormal[2]);

                } else {
                    tvTitleMain.setTextColor(getResources().getColor(R.color.color_title));
                    tvTitleBoxfish.setTextColor(getResources().getColor(R.color.color_title));
                    tvTitleDynamic.setTextColor(getResources().getColor(R.color.theme_color));
                    mIvMain.setImageResource(tabIconsNormal[0]);
                    mIvBoxfish.setImageResource(tabIconsNormal[1]);
                    mIvDynamic.setImageResource(tabIconsSelected[2]);
                }
            }
        });


        // Only tab 0 starts highlighted, matching the pager's initial page.
        mTabLayout.getTabAt(0).setCustomView(getTabView(0,true));
        mTabLayout.getTabAt(1).setCustomView(getTabView(1,false));
        mTabLayout.getTabAt(2).setCustomView(getTabView(2,false));

        ImageView mIvMain = (ImageView) mTabLayout.getTabAt(0).getCustomView().findViewById(R.id.iv_icon);
        ImageView mIvBoxfish = (ImageView) mTabLayout.getTabAt(1).getCustomView().findViewById(R.id.iv_icon);
        ImageView mIvDynamic = (ImageView) mTabLayout.getTabAt(2).getCustomView().findViewById(R.id.iv_icon);

        // Overrides the icons from getTabView so that only the first tab shows a selected icon at
        // start.
        mIvMain.setImageResource(tabIconsSelected[0]);
        mIvBoxfish.setImageResource(tabIconsNormal[1]);
        mIvDynamic.setImageResource(tabIconsNormal[2]);
    }

    //请求用户信息
    private void requestUserInfo() {
        // The URL is built from the stored auth key; this request is only sent when loadData found
        // a non-empty key.
        String urls = ApiUrls.getInstance().getMyInfoUrl(activity, AppUtils2.getAuthKey());
        LogUtils.e(logTag, "用户信息:" + urls);
        ApiUrls.getInstance().sendRequest(activity, urls,
                new JsonCallback() {
                    @Override
                    public void execute(JSONObject json) {
                        // A null response is ignored, and the screen stays as it was.
                        if (json == null) return;
                        try {
                            String errcode = json.get("errcode").toString();
                            // errcode is compared as a string through toString, so a numeric 200
                            // and a string "200" both match.
                            if ("200".equals(errcode)) {
                                ApiUrls.getInstance().saveUserInfo(activity, json);
                                // showGrowthInfo reads its values from preferences, so it runs
                                // after saveUserInfo.
                                showGrowthInfo();
                                if (isFirstLoad) {
                                    isFirstLoad = false;

                                }
                            } else {
                                // Any other code shows the server's errmsg as a short toast. A
                                // missing errmsg throws into the catch below.
                                ToastUtils.showShort(json.get("errmsg").toString());
                            }
                        } catch (Exception e) {
                            // Exceptions thrown by showGrowthInfo, such as number parsing, also
                            // land here. The screen then keeps its earlier values.
                            e.printStackTrace();

                        }

                    }
                });
    }

}
