/*
 * Shows a team's growth page: a header with logo, name, national rank, level badge and experience
 * bar, plus three tabs each backed by a TeamGrowupFragment. initView reads the team record from
 * the launching intent first, because the header, the tab arguments and the later progress
 * calculation all depend on it. loadData fetches every level definition in one request, and the
 * entries for the team's current level and the next level fill the bar and hint. Clicks open rule
 * pages, the team certificate page, or TeamExpDetailActivity for the same team id.
 */
package com.syrinor.app.ui.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.bean.BaseBean;
import com.syrinor.app.entity.TeamDetailBean;
import com.syrinor.app.entity.UserLevel;
import com.syrinor.app.presenter.FishingApi;
import com.syrinor.app.presenter.RequestContract;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.fragment.TeamGrowupFragment;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.ExprogressBar;
import com.syrinor.app.view.SuperTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.List;

/**
 * @Describe 战队成长
 */
public class TeamGrowUpActivity extends MVPbaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.eiv_head)
    EaseImageView mEivHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_label)
    ImageView mIvLabel;
    @BindView(R.id.stv_lv_grade)
    SuperTextView mStvLvGrade;
    @BindView(R.id.exp_bar)
    ExprogressBar mExpBar;
    @BindView(R.id.tv_exp_percent)
    TextView mTvExpPercent;
    @BindView(R.id.ll_exp_bar)
    LinearLayout mLlExpBar;
    @BindView(R.id.tv_exp_hint)
    TextView mTvExpHint;
    @BindView(R.id.iv_honor_icon)
    ImageView mIvHonorIcon;
    @BindView(R.id.tv_rank)
    TextView mTvRank;
    @BindView(R.id.stv_label)
    TextView mStvLabel;
    @BindView(R.id.tv_my_ret)
    TextView mTvMyRet;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.appbarlayout)
    AppBarLayout mAppbarlayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    /**
     * These three arrays are indexed by tab position and must stay the same length; the tab code
     * reads indices 0 to 2 directly.
     */
    private String[] tabTitles = {"报到", "为队助力", "贡献"};
    private int[] tabIconsSelected = new int[]{R.drawable.icon_baodao_pre, R.drawable.icon_weiduizhuli_pre,
            R.drawable.icon_gongxian_pre};
    private int[] tabIconsNormal = new int[]{R.drawable.icon_baodao_unpre, R.drawable.icon_weiduizhuli_unpre,
            R.drawable.icon_gongxian_unpre};
    private int teamId;
    private String teamName;

    /**
     * Hides the rank and grade views and relabels the button whose click opens the certificate
     * page.
     */
    private void setupTeamHeader() {
        mTvRank.setVisibility(View.GONE);
        mStvLvGrade.setVisibility(View.GONE);
        mTvMyRet.setText("战队证书");
        mEivHead.setShapeType(2);
    }


    private void initTabs() {
        AppUtils2.getInstance().setTabDividers(this, mTabLayout);
        // Each page is a new fragment that gets its position, team id and team name as arguments.
        // teamId and teamName are read when the pager asks for a page, so initIntent must run
        // before this.
        mViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                Fragment f = new TeamGrowupFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putInt("team_id", teamId);
                bundle.putString("team_name", teamName);
                f.setArguments(bundle);
                return f;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        mTabLayout.setupWithViewPager(mViewpager);
        // A tab tap switches the page without animation instead of through the default listener
        // behaviour. The custom views are then restyled by hand: the chosen tab gets the theme
        // colour and selected icon, the other two the normal colour and icon. Any position other
        // than 0 or 1 is styled as the third tab.
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewpager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                mViewpager.setCurrentItem(position, false);
                // Assumes all three tabs already hold the custom views set further down in this
                // method.
                TextView tv_title0 = mTabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_title);
                TextView tv_title1 = mTabLayout.getTabAt(1).getCustomView().findViewById(R.id.tv_title);
                TextView tv_title2 = mTabLayout.getTabAt(2).getCustomView().findViewById(R.id.tv_title);
                ImageView iv_icon0 = mTabLayout.getTabAt(0).getCustomView().findViewById(R.id.iv_icon);
                ImageView iv_icon1 = mTabLayout.getTabAt(1).getCustomView().findViewById(R.id.iv_icon);
                ImageView iv_icon2 = mTabLayout.getTabAt(2).getCustomView().findViewById(R.id.iv_icon);
                if (position == 0) {
                    tv_title0.setTextColor(getResources().getColor(R.color.theme_color));
                    tv_title1.setTextColor(getResources().getColor(R.color.color_title));
                    tv_title2.setTextColor(getResources().getColor(R.color.color_title));
                    iv_icon0.setImageResource(tabIconsSelected[0]);
                    iv_icon1.setImageResource(tabIconsNormal[1]);
                    iv_icon2.setImageResource(tabIconsNormal[2]);
                } else if (position == 1) {
                    tv_title0.setTextColor(getResources().getColor(R.color.color_title));
                    tv_title1.setTextColor(getResources().getColor(R.color.theme_color));
                    tv_title2.setTextColor(getResources().getColor(R.color.color_title));
                    iv_icon0.setImageResource(tabIconsNormal[0]);
                    iv_icon1.setImageResource(tabIconsSelected[1]);
                    iv_icon2.setImageResource(tabIconsNormal[2]);
                } else {
                    tv_title0.setTextColor(getResources().getColor(R.color.color_title));
                    tv_title1.setTextColor(getResources().getColor(R.color.color_title));
                    tv_title2.setTextColor(getResources().getColor(R.color.theme_color));
                    iv_icon0.setImageResource(tabIconsNormal[0]);
                    iv_icon1.setImageResource(tabIconsNormal[1]);
                    iv_icon2.setImageResource(tabIconsSelected[2]);
                }
            }
        });
        // Custom views replace the default tab content; only tab 0 starts with the highlighted
        // text colour, matching the pager's first page.
        mTabLayout.getTabAt(0).setCustomView(getTabView(0, true));
        mTabLayout.getTabAt(1).setCustomView(getTabView(1, false));
        mTabLayout.getTabAt(2).setCustomView(getTabView(2, false));
        // getTabView always applies the selected icon, so tabs 1 and 2 are reset to their normal
        // icons here; without this all three would start highlighted.
        ImageView iv_icon0 = mTabLayout.getTabAt(0).getCustomView().findViewById(R.id.iv_icon);
        ImageView iv_icon1 = mTabLayout.getTabAt(1).getCustomView().findViewById(R.id.iv_icon);
        ImageView iv_icon2 = mTabLayout.getTabAt(2).getCustomView().findViewById(R.id.iv_icon);
        iv_icon0.setImageResource(tabIconsSelected[0]);
        iv_icon1.setImageResource(tabIconsNormal[1]);
        iv_icon2.setImageResource(tabIconsNormal[2]);
    }

    private TeamDetailBean.TeamInfo teamInfo;

    private void bindHeader() {
        // The logo is requested at 150 by 150 pixels.
        Glide.with(this)
                .load(teamInfo.getLogo())
                .override(100 * 1 + 50, 100 * 1 + 50)
                .into(mEivHead);
        mTvName.setText(teamInfo.getName());
        // Builds two lines with the rank number enlarged to 18; the true flag makes that size dp
        // rather than px.
        SpannableStringBuilder rankBuilder = new SpanUtils()
                .append("全国排名\n第 ").append(String.valueOf(teamInfo.getRank()))
                .setFontSize(18, true)
                .append(" 位")
                .create();
        mStvLabel.setText(rankBuilder);
        int honerIcon = 0;
        // Levels 1 to 9 each map to a badge; any other level leaves honerIcon at 0.
        switch (teamInfo.getLevel()) {
            case 1:
                honerIcon = R.mipmap.icon_bang;
                break;
            case 2:
                honerIcon = R.mipmap.icon_pai;
                break;
            case 3:
                honerIcon = R.mipmap.icon_lian;
                break;
            case 4:
                honerIcon = R.mipmap.icon_ying;
                break;
            case 5:
                honerIcon = R.mipmap.icon_tuan;
                break;
            case 6:
                honerIcon = R.mipmap.icon_lv;
                break;
            case 7:
                honerIcon = R.mipmap.icon_shi;
                break;
            case 8:
                honerIcon = R.mipmap.icon_jun;
                break;
            case 9:
                honerIcon = R.mipmap.icon_si;
                break;
            default:
                break;
        }
        // The badge is a square sized to the screen width divided by 3.2. On a screen 1080 pixels
        // wide that gives 337.5, cut to 337. The cast requires the badge's parent to be a
        // RelativeLayout.
        int winWidth = (int) (ScreenUtils.getScreenWidth() / 3.2f);
        RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) mIvHonorIcon.getLayoutParams();
        llp.width = winWidth;
        llp.height = winWidth;
        llp.bottomMargin = SizeUtils.dp2px(15);
        mIvHonorIcon.setLayoutParams(llp);
        mIvHonorIcon.setImageResource(honerIcon);
    }

    private void initIntent() {
        Intent intent = getIntent();
        // The caller must pass the team record under this key; if the extra is absent, teamInfo is
        // null and the next line throws.
        teamInfo = (TeamDetailBean.TeamInfo) intent.getSerializableExtra("angel_class");
        teamId = teamInfo.getTeam_id();
        teamName = teamInfo.getName();
    }

    /**
     * Counts level entries matched by showData; the scan stops once it reaches 2.
     */
    private int matchCount;

    /**
     * @Describe 更新经验进度
     */
    private void showData(List<UserLevel> data) {
        // A missing or empty list leaves the experience bar and hint untouched.
        if (data == null || data.size() == 0) return;
        UserLevel max = null;
        UserLevel min = null;
        // Picks the entry whose level equals the team's level (passed as max) and the entry one
        // level above it (passed as min). The scan stops early once both are found. A team at the
        // top level has no next entry, so min stays null.
        for (UserLevel bean : data) {
            if (bean.getLevel() == teamInfo.getLevel()) {
                matchCount++;
                max = bean;
            }
            if (bean.getLevel() == (teamInfo.getLevel() + 1)) {
                matchCount++;
                min = bean;
            }
            if (matchCount >= 2) break;
        }
        updateExpProgress(max, min);
    }

    /**
     * @Describe 指定某个tab展示自定义view
     * @return android.view.View
     */
    public View getTabView(int currentPosition, boolean isSelected) {
        // Inflated without a parent because the TabLayout attaches it as the tab's custom view.
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        if (isSelected) {
            tv_title.setTextColor(getResources().getColor(R.color.theme_color));
        }
        tv_title.setText(tabTitles[currentPosition]);
        ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
        iv_icon.setImageResource(tabIconsSelected[currentPosition]);
        return view;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        mTitle.setText("战队成长");
    }

    @Override
    protected void initView() {
        // initIntent must run first: setupTeamHeader follows, and the tab fragments' arguments and
        // bindHeader read teamInfo, teamId or teamName.
        initIntent();
        setupTeamHeader();
        initTabs();
        bindHeader();
    }

    @Override
    protected void loadData() {
        // 一次拿完所有的等级
        presenter.fetchFisherCenter(new RequestContract.ResultCallback<BaseBean<UserLevel>>() {
            @Override
            public void onSuccessful(BaseBean<UserLevel> data) {
                // data.list holds every level definition, and showData picks out the two it needs.
                showData(data.list);
            }

            // Failure is silent: the header keeps what bindHeader set and the bar is never filled.
            @Override
            public void onFailed(BaseBean<UserLevel> data) {
            }
        });
    }

    @OnClick({R.id.tv_rule_score, R.id.tv_rule_level, R.id.tv_grow_detail, R.id.tv_my_ret})
    public void onClick(View view) {
        // Each case opens a fixed page, except the certificate, whose page gets teamId appended as
        // the team_id query value.
        switch (view.getId()) {
            case R.id.tv_rule_score:
                //积分规则
                AppUtils2.getInstance();
                AppUtils2.openLink(activity, "https://h5.app.example/ads/2782.html");
                break;
            case R.id.tv_rule_level:
                //升级规则
                AppUtils2.getInstance();
                AppUtils2.openLink(activity, "https://h5.app.example/ads/2783.html");
                break;
            case R.id.tv_grow_detail:
                //成长明细
                openExpDetail();
                break;
            case R.id.tv_my_ret:
                //战队证书
                AppUtils2.openLink(activity, "https://h5.app.example/teamcer/?team_id=" + teamId);
                break;

        }
    }

    /**
     * Passes the team id under the key TeamExpDetailActivity reads.
     */
    private void openExpDetail() {
        Intent intent = new Intent(activity, TeamExpDetailActivity.class); //成长明细
        intent.putExtra("team_id", teamId);
        startActivity(intent);
        smoothEntry();
    }

    private FishingApi presenter;

    @Override
    protected BasePresenter createPresenter() {
        presenter = new FishingApi(this);
        return null;
    }

    private int points;


    /**
     * The bar and label show the team's points against the current level's maxpoints. Example: 350
     * points with maxpoints 500 gives "350/500", and a next-level minpoints of 600 makes the hint
     * report 250 to go. With no next level the hint shows a fixed message instead. Without a
     * current-level entry nothing changes.
     */
    private void updateExpProgress(final UserLevel max, final UserLevel min) {
        if (max == null) return;
        points = teamInfo.getPoints();
        mExpBar.setProgressByRatio(points, max.getMaxpoints());
        mTvExpPercent.setText(points + "/" + max.getMaxpoints());
        if (min == null) {
            mTvExpHint.setText("当前已是战队最高头衔");
        } else {
            int surplusPoint = min.getMinpoints() - points;
            mTvExpHint.setText("距" + min.getName() + "级还差" + surplusPoint + "经验值");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_growup;
    }
}
