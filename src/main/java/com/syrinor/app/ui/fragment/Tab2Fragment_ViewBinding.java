/*
 * Binds Tab2Fragment's four view fields and sends clicks on six views to its single onClick. It
 * uses butterknife's findRequiredView helpers, which throw if an id is missing from the layout.
 * Each clickable view is kept in a field so that unbind can detach its listener; unbind also nulls
 * the fragment's view fields and may run only once.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.google.android.material.tabs.TabLayout;

public class Tab2Fragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind, which uses null to detect that the bindings are already cleared.
   */
  private Tab2Fragment target;

  private View tvCityView;

  private View llLoginRootView;

  private View llScanView;

  private View ivCloseView;

  private View llLocationView;

  private View etSearchView;

  /**
   * source is the inflated fragment root. tv_city and ll_login_root are both fields and click
   * targets, so a single lookup serves both.
   */
  @UiThread
  public Tab2Fragment_ViewBinding(final Tab2Fragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onClick'");
    target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
    tvCityView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable task runs on the main
    // thread, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tab layout and the pager have no click handler, so no view reference is kept for unbind.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mVPContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mVPContainer'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_login_root, "field 'mLlVisiterRoot' and method 'onClick'");
    target.mLlVisiterRoot = Utils.castView(view, R.id.ll_login_root, "field 'mLlVisiterRoot'", LinearLayout.class);
    llLoginRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views are click targets only and are not assigned to fragment fields.
    view = Utils.findRequiredView(source, R.id.ll_scan, "method 'onClick'");
    llScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onClick'");
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "method 'onClick'");
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException. Clearing the listeners stops views that outlive
   * the binding from calling back into the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    Tab2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCity = null;
    target.mTabLayout = null;
    target.mVPContainer = null;
    target.mLlVisiterRoot = null;

    tvCityView.setOnClickListener(null);
    tvCityView = null;
    llLoginRootView.setOnClickListener(null);
    llLoginRootView = null;
    llScanView.setOnClickListener(null);
    llScanView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    etSearchView.setOnClickListener(null);
    etSearchView = null;
  }
}
