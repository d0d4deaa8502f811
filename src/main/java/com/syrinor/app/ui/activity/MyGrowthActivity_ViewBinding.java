/*
 * Connects MyGrowthActivity's annotated fields and click handler to its view hierarchy. The
 * constructor looks up each required view by id and casts it into the matching field. It also
 * attaches debouncing listeners to the four clickable texts, all routed to the activity's single
 * onClick, which switches on the view id. Each clicked view is kept so that unbind can detach its
 * listener. unbind then nulls every field and may run only once.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.ExprogressBar;
import com.syrinor.app.view.SuperTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hyphenate.easeui.widget.EaseImageView;

public class MyGrowthActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; after that, null signals that the bindings are gone.
   */
  private MyGrowthActivity target;

  private View viewRuleScore;

  private View viewRuleLevel;

  private View viewGrowDetail;

  private View viewMyRet;

  @UiThread
  public MyGrowthActivity_ViewBinding(MyGrowthActivity target) {
    // With this constructor, lookups start from the window's decor view, so every id in the
    // activity's layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGrowthActivity_ViewBinding(final MyGrowthActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type. Layout changes must therefore keep these ids and types.
    target.mLeftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'mLeftLayout'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mRightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'mRightImage'", ImageView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
    target.mRightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mRightLayout'", RelativeLayout.class);
    target.mEivHead = Utils.findRequiredViewAsType(source, R.id.eiv_head, "field 'mEivHead'", EaseImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mExpBar = Utils.findRequiredViewAsType(source, R.id.exp_bar, "field 'mExpBar'", ExprogressBar.class);
    target.mTvExpPercent = Utils.findRequiredViewAsType(source, R.id.tv_exp_percent, "field 'mTvExpPercent'", TextView.class);
    target.mStvLvGrade = Utils.findRequiredViewAsType(source, R.id.stv_lv_grade, "field 'mStvLvGrade'", SuperTextView.class);
    target.mLlExpBar = Utils.findRequiredViewAsType(source, R.id.ll_exp_bar, "field 'mLlExpBar'", LinearLayout.class);
    target.mTvExpHint = Utils.findRequiredViewAsType(source, R.id.tv_exp_hint, "field 'mTvExpHint'", TextView.class);
    target.mTvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mTvRank'", TextView.class);
    target.mStvLabel = Utils.findRequiredViewAsType(source, R.id.stv_label, "field 'mStvLabel'", TextView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mIvHonor = Utils.findRequiredViewAsType(source, R.id.iv_honor_icon, "field 'mIvHonor'", ImageView.class);
    // The view is kept in a field only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_rule_score, "method 'onClick'");
    viewRuleScore = view;
    // Debouncing drops a click that follows another too quickly, so fast repeated taps do not open
    // a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule_level, "method 'onClick'");
    viewRuleLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_grow_detail, "method 'onClick'");
    viewGrowDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_ret, "method 'onClick'");
    viewMyRet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGrowthActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftLayout = null;
    target.mTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mRightImage = null;
    target.mRightTv = null;
    target.mRightLayout = null;
    target.mEivHead = null;
    target.mTvName = null;
    target.mExpBar = null;
    target.mTvExpPercent = null;
    target.mStvLvGrade = null;
    target.mLlExpBar = null;
    target.mTvExpHint = null;
    target.mTvRank = null;
    target.mStvLabel = null;
    target.mAppBarLayout = null;
    target.mIvHonor = null;

    // Detaching the listeners drops their references to the activity.
    viewRuleScore.setOnClickListener(null);
    viewRuleScore = null;
    viewRuleLevel.setOnClickListener(null);
    viewRuleLevel = null;
    viewGrowDetail.setOnClickListener(null);
    viewGrowDetail = null;
    viewMyRet.setOnClickListener(null);
    viewMyRet = null;
  }
}
