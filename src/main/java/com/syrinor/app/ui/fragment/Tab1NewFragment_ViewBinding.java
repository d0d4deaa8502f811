/*
 * Connects the views of the Tab1NewFragment layout to that fragment's fields and click handling,
 * and later disconnects them. The constructor looks up each view by id inside the inflated source,
 * stores it on the target, and for six views installs a debounced listener that forwards to the
 * target's single onClick, which must tell the clicks apart by the view passed in. The six
 * clickable views are also kept here, because unbind needs them to remove those listeners after
 * the target's fields are nulled; unbind may run only once per binding.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.SuperTextView;
import com.google.android.material.tabs.TabLayout;

public class Tab1NewFragment_ViewBinding implements Unbinder {
  private Tab1NewFragment target;

  /**
   * Kept only so unbind can clear the listeners; ll_map, iv_close, ll_location and et_search have
   * no field on the fragment, so these are the only handles to them.
   */
  private View viewLlLoginRoot;

  private View viewLlMap;

  private View viewTvCity;

  private View viewLlLocation;

  private View viewIvClose;

  private View viewEtSearch;

  @UiThread
  public Tab1NewFragment_ViewBinding(final Tab1NewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent from the layout, so
    // every id bound here must exist in the inflated view.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onClick'");
    target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
    viewTvCity = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // runs its posted reset, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_login_root, "field 'mLlVisiterRoot' and method 'onClick'");
    target.mLlVisiterRoot = Utils.castView(view, R.id.ll_login_root, "field 'mLlVisiterRoot'", LinearLayout.class);
    viewLlLoginRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mConstlRootWeather = Utils.findRequiredViewAsType(source, R.id.constl_root_weather, "field 'mConstlRootWeather'", ConstraintLayout.class);
    target.mTvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'mTvTemperature'", TextView.class);
    target.mStvLookWeather = Utils.findRequiredViewAsType(source, R.id.stv_look_weather, "field 'mStvLookWeather'", SuperTextView.class);
    target.mTvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'mTvWeather'", TextView.class);
    target.mTvAirPressure = Utils.findRequiredViewAsType(source, R.id.tv_air_pressure, "field 'mTvAirPressure'", TextView.class);
    target.mTvFishValue = Utils.findRequiredViewAsType(source, R.id.tv_fish_value, "field 'mTvFishValue'", TextView.class);
    target.mTvFishHint = Utils.findRequiredViewAsType(source, R.id.tv_fish_hint, "field 'mTvFishHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_map, "method 'onClick'");
    viewLlMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onClick'");
    viewLlLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "method 'onClick'");
    viewEtSearch = view;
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
    Tab1NewFragment target = this.target;
    // A second call throws, because the first call clears target and nothing sets it again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCity = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mLlVisiterRoot = null;
    target.mConstlRootWeather = null;
    target.mTvTemperature = null;
    target.mStvLookWeather = null;
    target.mTvWeather = null;
    target.mTvAirPressure = null;
    target.mTvFishValue = null;
    target.mTvFishHint = null;

    // Listeners are removed because each anonymous listener captures the fragment, and the views
    // would otherwise keep holding it.
    viewTvCity.setOnClickListener(null);
    viewTvCity = null;
    viewLlLoginRoot.setOnClickListener(null);
    viewLlLoginRoot = null;
    viewLlMap.setOnClickListener(null);
    viewLlMap = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewLlLocation.setOnClickListener(null);
    viewLlLocation = null;
    viewEtSearch.setOnClickListener(null);
    viewEtSearch = null;
  }
}
