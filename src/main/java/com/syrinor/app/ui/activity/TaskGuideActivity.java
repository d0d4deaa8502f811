/*
 * Shows the user's level header and a three-tab task guide. initView fills the header from stored
 * preferences and puts the type-0 TaskGuideFragment into fl_container. After the first layout pass
 * it measures the tab offset and paints the tabs. A tab click records its index in selectedTab,
 * restyles the tabs through updateTabs and swaps in a fresh TaskGuideFragment whose "type"
 * argument is that index. tabOffset and selectedTab are shared by the layout listener and the
 * click handler. The close button finishes with no transition animation.
 */
package com.syrinor.app.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.syrinor.app.R;
import com.syrinor.app.base.MVPbaseActivity;
import com.syrinor.app.entity.HonorLevel;
import com.syrinor.app.mvp.BasePresenter;
import com.syrinor.app.ui.fragment.TaskGuideFragment;
import com.syrinor.app.utils.AppConstants;
import com.syrinor.app.utils.AppUtils2;
import com.syrinor.app.view.ExprogressBar;
import com.syrinor.app.view.SuperTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.List;

public class TaskGuideActivity extends MVPbaseActivity {
    @BindView(R.id.eiv_head)
    EaseImageView mEivHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_label)
    ImageView mIvLabel;
    @BindView(R.id.exp_bar)
    ExprogressBar mExpBar;
    @BindView(R.id.tv_exp_percent)
    TextView mTvExpPercent;
    @BindView(R.id.stv_lv_grade)
    SuperTextView mStvLvGrade;
    @BindView(R.id.ll_exp_bar)
    LinearLayout mLlExpBar;
    @BindView(R.id.tv_exp_hint)
    TextView mTvExpHint;
    @BindView(R.id.stv_mainline)
    SuperTextView mStvMainline;
    @BindView(R.id.stv_newbie)
    SuperTextView mStvNewbie;
    @BindView(R.id.stv_daily)
    SuperTextView mStvDaily;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;

    /**
     * Index of the highlighted tab: 0 is mainline, 1 is newbie and 2 is daily. It starts at 0 to
     * match the fragment that showFirstTab adds first.
     */
    private int selectedTab;

    /**
     * Reads the level table as a JSON list of HonorLevel from the "sp_init" preferences, and the
     * points, level, avatar, nickname and VIP flag from the default preferences. The stored level
     * is both the displayed number and the index into the table, and points and level must parse
     * as integers or parseInt throws. If the stored JSON yields null, the header is left
     * untouched. Example: level "3", points "120" and maxpoints 200 at index 3 give "120/200",
     * "Lv3" and a hint that 81 points are still needed for Lv4.
     */
    private void fillUserHeader() {
        String userlever = SPUtils.getInstance("sp_init").getString("USERLEVER");
        List<HonorLevel> levelist = new Gson().fromJson(userlever, new TypeToken<List<HonorLevel>>() {
        }.getType());
        if (levelist == null) {
            return;
        }
        String points = SPUtils.getInstance().getString("points");
        String level = SPUtils.getInstance().getString("level");
        String headimage = SPUtils.getInstance().getString("headimage");
        String nickname = SPUtils.getInstance().getString("nickname");
        String isVip = SPUtils.getInstance().getString(AppConstants.PREF_IS_VIP);
        int maxpoints = levelist.get(Integer.parseInt(level)).getMaxpoints();
        mExpBar.setProgressByRatio(Integer.parseInt(points), maxpoints);
        Glide.with(AppUtils2.appContext).load(headimage).asBitmap()
                .placeholder(R.drawable.un_login_head).error(R.drawable.un_login_head).into(mEivHead);

        mTvName.setText(nickname);
        // Clears any text shadow so that only the colour set below marks VIP status.
        mTvName.setShadowLayer(0, 0, 0, 0);
        // Only a VIP flag of exactly "1" turns the name red; any other value, including an empty
        // one, leaves it white.
        if ("1".equals(isVip)) {
            mTvName.setTextColor(Color.RED);
        } else {
            mTvName.setTextColor(Color.WHITE);
        }
        mTvExpPercent.setText(points + "/" + maxpoints);
        mStvLvGrade.setText("Lv" + level);
        // The hint reads "to reach Lv(level+1), (maxpoints - points + 1) experience is still
        // needed".
        mTvExpHint.setText("距离Lv" + (Integer.parseInt(level) + 1) + "级还差" + (maxpoints - Integer.parseInt(points) + 1) + "经验值");
    }

    /**
     * Shows the mainline content (type 0) on open, matching the initial selectedTab of 0; replace
     * leaves one fragment in the container.
     */
    private void showFirstTab() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        Fragment fragment = new TaskGuideFragment();
        fragment.setArguments(bundle);
        //将fragment 添加到容器中，fl_container 容器的id
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fl_container, fragment);
        fragmentTransaction.commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_fisher_grade_guide;
    }

    @Override
    protected void initView() {
        fillUserHeader();
        showFirstTab();
        // The tab offset needs measured heights, which are zero before layout, so it is computed
        // in a global layout listener that removes itself after its first call.
        mLlContainer.getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // Half the gap between the container and its first child, e.g. a
                                // 60px container and a 48px tab give 6px; a zero or negative
                                // result falls back to 6dp in updateTabs.
                                tabOffset = (mLlContainer.getHeight() - mLlContainer.getChildAt(0).getHeight()) / 2;
                                updateTabs(selectedTab);
                                mLlContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            }
                        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected com.syrinor.app.mvp.BasePresenter createPresenter() {
        return null;
    }

    /**
     * Close returns before any tab work. The three tab ids set selectedTab, and an unmatched id
     * keeps the previous index. Every tab click, even on the already selected tab, builds a new
     * fragment and replaces the current one.
     */
    @OnClick({R.id.stv_close, R.id.stv_mainline, R.id.stv_newbie, R.id.stv_daily})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stv_close:
                finish();
                overridePendingTransition(0, 0);
                return;
            case R.id.stv_mainline:
                selectedTab = 0;
                break;
            case R.id.stv_newbie:
                selectedTab = 1;
                break;
            case R.id.stv_daily:
                selectedTab = 2;
                break;
            default:
                break;
        }
        updateTabs(selectedTab);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = new TaskGuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", selectedTab);
        fragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.fl_container, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Vertical shift in pixels for the selected tab; if it is still zero when updateTabs runs, it
     * is set to 6dp there.
     */
    private int tabOffset;

    /**
     * Resets all three tabs to no shift before moving only the selected one down by tabOffset, so
     * an earlier selection never stays shifted. The selected tab gets the light fill and white
     * text, the other two the dark fill and grey text. Any index other than 0 or 1 is styled as
     * the daily tab.
     */
    private void updateTabs(int selectedTab) {
        if (tabOffset <= 0) {
            tabOffset = SizeUtils.dp2px(6);
        }
        mStvMainline.setTranslationY(0);
        mStvNewbie.setTranslationY(0);
        mStvDaily.setTranslationY(0);
        if (selectedTab == 0) {
            mStvMainline.setTranslationY(tabOffset);
            mStvMainline.setSolid(Color.parseColor("#7ECEF4"));
            mStvNewbie.setSolid(Color.parseColor("#157BC5"));
            mStvDaily.setSolid(Color.parseColor("#157BC5"));
            mStvMainline.setTextColor(Color.parseColor("#ffffff"));
            mStvNewbie.setTextColor(Color.parseColor("#A7B9B7"));
            mStvDaily.setTextColor(Color.parseColor("#A7B9B7"));
        } else if (selectedTab == 1) {
            mStvNewbie.setTranslationY(tabOffset);
            mStvMainline.setSolid(Color.parseColor("#157BC5"));
            mStvNewbie.setSolid(Color.parseColor("#7ECEF4"));
            mStvDaily.setSolid(Color.parseColor("#157BC5"));
            mStvMainline.setTextColor(Color.parseColor("#A7B9B7"));
            mStvNewbie.setTextColor(Color.parseColor("#ffffff"));
            mStvDaily.setTextColor(Color.parseColor("#A7B9B7"));
        } else {
            mStvDaily.setTranslationY(tabOffset);
            mStvMainline.setSolid(Color.parseColor("#157BC5"));
            mStvNewbie.setSolid(Color.parseColor("#157BC5"));
            mStvDaily.setSolid(Color.parseColor("#7ECEF4"));
            mStvMainline.setTextColor(Color.parseColor("#A7B9B7"));
            mStvNewbie.setTextColor(Color.parseColor("#A7B9B7"));
            mStvDaily.setTextColor(Color.parseColor("#ffffff"));
        }
    }
}
