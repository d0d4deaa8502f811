/*
 * Connects Tab1Fragment's fields to views in its layout and routes clicks from five views to the
 * fragment's single onClick. For each required view, the constructor finds it by id and casts it
 * to the field's type. For a clickable view, it also keeps the view in a private field and
 * installs a debouncing listener that forwards to target.onClick(v). unbind clears every bound
 * field, detaches the listeners through the kept views, and throws IllegalStateException if the
 * bindings are already cleared.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.VeticalSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;

public class Tab1Fragment_ViewBinding implements Unbinder {
  private Tab1Fragment target;

  /**
   * Each of these view fields exists only so unbind can remove that view's click listener.
   */
  private View viewTvCity;

  private View viewLlLeftInput;

  private View viewTvSort;

  private View viewTvDistance;

  private View viewTvChoose;

  @UiThread
  public Tab1Fragment_ViewBinding(final Tab1Fragment target, View source) {
    this.target = target;

    // Reused holder: each clickable view is both cast into the fragment's field and saved for
    // listener cleanup.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onClick'");
    target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
    viewTvCity = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap reaches onClick once. All five views share that handler, which gets the clicked view to
    // tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_left_input, "field 'mLlLeftInput' and method 'onClick'");
    target.mLlLeftInput = Utils.castView(view, R.id.ll_left_input, "field 'mLlLeftInput'", LinearLayout.class);
    viewLlLeftInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handlers are found and cast in a single step.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mReservoirRV = Utils.findRequiredViewAsType(source, R.id.recycle_reservoir, "field 'mReservoirRV'", RecyclerView.class);
    target.mCategoryRV = Utils.findRequiredViewAsType(source, R.id.recycle_category, "field 'mCategoryRV'", RecyclerView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mContainerFilter = Utils.findRequiredViewAsType(source, R.id.ll_container_filt, "field 'mContainerFilter'", LinearLayout.class);
    target.mCoorDinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'mCoorDinatorLayout'", CoordinatorLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", VeticalSwipeRefreshLayout.class);
    target.mIvWeather = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'mIvWeather'", ImageView.class);
    target.mTvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'mTvWeather'", TextView.class);
    target.mLlWeather = Utils.findRequiredViewAsType(source, R.id.ll_weather, "field 'mLlWeather'", LinearLayout.class);
    target.mLlBarRoot = Utils.findRequiredViewAsType(source, R.id.ll_bar_root, "field 'mLlBarRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'mTvSort' and method 'onClick'");
    target.mTvSort = Utils.castView(view, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    viewTvSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance' and method 'onClick'");
    target.mTvDistance = Utils.castView(view, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    viewTvDistance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_choose has a click handler but no fragment field, so only the listener reference is kept.
    view = Utils.findRequiredView(source, R.id.tv_choose, "method 'onClick'");
    viewTvChoose = view;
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
    Tab1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first, then the listeners are detached through the saved views, dropping
    // the anonymous listeners' references to the fragment.
    target.mTvCity = null;
    target.mLlLeftInput = null;
    target.mBanner = null;
    target.mReservoirRV = null;
    target.mCategoryRV = null;
    target.mAppBarLayout = null;
    target.mToolbar = null;
    target.mContainerFilter = null;
    target.mCoorDinatorLayout = null;
    target.mRefreshLayout = null;
    target.mIvWeather = null;
    target.mTvWeather = null;
    target.mLlWeather = null;
    target.mLlBarRoot = null;
    target.mTvSort = null;
    target.mTvDistance = null;

    viewTvCity.setOnClickListener(null);
    viewTvCity = null;
    viewLlLeftInput.setOnClickListener(null);
    viewLlLeftInput = null;
    viewTvSort.setOnClickListener(null);
    viewTvSort = null;
    viewTvDistance.setOnClickListener(null);
    viewTvDistance = null;
    viewTvChoose.setOnClickListener(null);
    viewTvChoose = null;
  }
}
