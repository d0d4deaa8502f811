/*
 * Binds the title, tabs, pager, date list and chosen-date text of MergeOrderBossManageOldActivity
 * to its fields, and routes taps on the chosen-date text to its onClick. unbind releases all of
 * them.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.google.android.material.tabs.TabLayout;

public class MergeOrderBossManageOldActivity_ViewBinding implements Unbinder {
  private MergeOrderBossManageOldActivity target;

  /**
   * This view is kept so that unbind can remove the click listener set on it.
   */
  private View dateClickView;

  @UiThread
  public MergeOrderBossManageOldActivity_ViewBinding(MergeOrderBossManageOldActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MergeOrderBossManageOldActivity_ViewBinding(final MergeOrderBossManageOldActivity target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mRVSpecifiedDate = Utils.findRequiredViewAsType(source, R.id.recycle_specified_date, "field 'mRVSpecifiedDate'", RecyclerView.class);
    View view;
    // The same view fills mTvChooseDate and carries the click. A missing id or a wrong view type
    // throws at bind time.
    view = Utils.findRequiredView(source, R.id.tv_choose_date, "field 'mTvChooseDate' and method 'onClick'");
    target.mTvChooseDate = Utils.castView(view, R.id.tv_choose_date, "field 'mTvChooseDate'", TextView.class);
    dateClickView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so one burst of
    // taps opens the popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MergeOrderBossManageOldActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTabLayout = null;
    target.mViewpager = null;
    target.mRVSpecifiedDate = null;
    target.mTvChooseDate = null;

    // Removing the listener drops its reference to the activity, so the view no longer calls
    // onClick.
    dateClickView.setOnClickListener(null);
    dateClickView = null;
  }
}
