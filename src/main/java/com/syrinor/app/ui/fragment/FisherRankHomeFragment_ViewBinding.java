/*
 * Binds the ranking fragment's views. The constructor finds the view pager, app bar, tab layout
 * and banner in the source view by id and assigns them to the fragment's fields, failing if any is
 * missing or of the wrong type. unbind sets all four fields and the target reference to null, so
 * the fragment's views must not be used afterwards, and a second call throws
 * IllegalStateException.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public class FisherRankHomeFragment_ViewBinding implements Unbinder {
  private FisherRankHomeFragment target;

  @UiThread
  public FisherRankHomeFragment_ViewBinding(FisherRankHomeFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FisherRankHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mAppBarLayout = null;
    target.mTabLayout = null;
    target.mBanner = null;
  }
}
