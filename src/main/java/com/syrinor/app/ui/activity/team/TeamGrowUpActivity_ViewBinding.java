/*
 * Assigns TeamGrowUpActivity's fields to views found by id under the activity's decor view or a
 * given root, failing on any missing or wrongly typed view. Four views also route clicks to the
 * activity's single onClick, which switches on the view id. Their references are kept only so
 * unbind can remove those listeners. unbind clears every field and listener, and a second call
 * throws IllegalStateException.
 */
package com.syrinor.app.ui.activity.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class TeamGrowUpActivity_ViewBinding implements Unbinder {
  private TeamGrowUpActivity target;

  private View myRetView;

  private View ruleScoreView;

  private View ruleLevelView;

  private View growDetailView;

  @UiThread
  public TeamGrowUpActivity_ViewBinding(TeamGrowUpActivity target) {
    // The one-argument form searches the whole window, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamGrowUpActivity_ViewBinding(final TeamGrowUpActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEivHead = Utils.findRequiredViewAsType(source, R.id.eiv_head, "field 'mEivHead'", EaseImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'mIvLabel'", ImageView.class);
    target.mStvLvGrade = Utils.findRequiredViewAsType(source, R.id.stv_lv_grade, "field 'mStvLvGrade'", SuperTextView.class);
    target.mExpBar = Utils.findRequiredViewAsType(source, R.id.exp_bar, "field 'mExpBar'", ExprogressBar.class);
    target.mTvExpPercent = Utils.findRequiredViewAsType(source, R.id.tv_exp_percent, "field 'mTvExpPercent'", TextView.class);
    target.mLlExpBar = Utils.findRequiredViewAsType(source, R.id.ll_exp_bar, "field 'mLlExpBar'", LinearLayout.class);
    target.mTvExpHint = Utils.findRequiredViewAsType(source, R.id.tv_exp_hint, "field 'mTvExpHint'", TextView.class);
    target.mIvHonorIcon = Utils.findRequiredViewAsType(source, R.id.iv_honor_icon, "field 'mIvHonorIcon'", ImageView.class);
    target.mTvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mTvRank'", TextView.class);
    target.mStvLabel = Utils.findRequiredViewAsType(source, R.id.stv_label, "field 'mStvLabel'", TextView.class);
    View view;
    // tv_my_ret is both a field and a click source, so it is found once untyped, then cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_my_ret, "field 'mTvMyRet' and method 'onClick'");
    target.mTvMyRet = Utils.castView(view, R.id.tv_my_ret, "field 'mTvMyRet'", TextView.class);
    myRetView = view;
    // The debouncing listener ignores further clicks until its posted reset runs, so a quick
    // double tap opens one page, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mAppbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'mAppbarlayout'", AppBarLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    // The remaining click-only views have no field; each reference is stored just so unbind can
    // reach it.
    view = Utils.findRequiredView(source, R.id.tv_rule_score, "method 'onClick'");
    ruleScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule_level, "method 'onClick'");
    ruleLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_grow_detail, "method 'onClick'");
    growDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamGrowUpActivity target = this.target;
    // Clearing target makes unbind single-use; the null check turns a repeat call into an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no view references after unbind.
    target.mTitle = null;
    target.mEivHead = null;
    target.mTvName = null;
    target.mIvLabel = null;
    target.mStvLvGrade = null;
    target.mExpBar = null;
    target.mTvExpPercent = null;
    target.mLlExpBar = null;
    target.mTvExpHint = null;
    target.mIvHonorIcon = null;
    target.mTvRank = null;
    target.mStvLabel = null;
    target.mTvMyRet = null;
    target.mTabLayout = null;
    target.mAppbarlayout = null;
    target.mViewpager = null;

    // Listeners are removed too, since each one holds the activity as its click target.
    myRetView.setOnClickListener(null);
    myRetView = null;
    ruleScoreView.setOnClickListener(null);
    ruleScoreView = null;
    ruleLevelView.setOnClickListener(null);
    ruleLevelView = null;
    growDetailView.setOnClickListener(null);
    growDetailView = null;
  }
}
