/*
 * Wires a Tab1NewFisherFragment to its inflated layout. The constructor looks up the tab bar, sort
 * label, pager, app bar and coordinator by id and stores them in the fragment's fields. It also
 * routes clicks on the sort label and rank icon to the fragment's onClick. unbind reverses this by
 * nulling those fields and detaching both listeners, so it must follow the constructor and may run
 * only once.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class Tab1NewFisherFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private Tab1NewFisherFragment target;

  /**
   * Kept only so unbind can detach its listener, since the rank icon has no field on the fragment.
   */
  private View ivRankView;

  private View tvSortView;

  @UiThread
  public Tab1NewFisherFragment_ViewBinding(final Tab1NewFisherFragment target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    // One lookup serves as both the typed field and the click source, so the description names
    // both uses for the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'mTvSort' and method 'onClick'");
    target.mTvSort = Utils.castView(view, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    tvSortView = view;
    // The debouncing listener filters repeated clicks in quick succession, so a burst of taps
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mVPContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mVPContainer'", ViewPager.class);
    target.mAppbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'mAppbarlayout'", AppBarLayout.class);
    target.mCoorDinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'mCoorDinatorLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_rank, "method 'onClick'");
    ivRankView = view;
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
    Tab1NewFisherFragment target = this.target;
    // A second unbind fails here instead of touching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mTvSort = null;
    target.mVPContainer = null;
    target.mAppbarlayout = null;
    target.mCoorDinatorLayout = null;

    tvSortView.setOnClickListener(null);
    tvSortView = null;
    ivRankView.setOnClickListener(null);
    ivRankView = null;
  }
}
