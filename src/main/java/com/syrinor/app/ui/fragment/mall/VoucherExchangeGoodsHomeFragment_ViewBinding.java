/*
 * Binds the fragment's annotated view fields to views found in the inflated layout and sends
 * clicks on the iv_tab view to the fragment's onClick; unbind reverses this. Binding needs the
 * layout to exist first, and unbind can succeed only once.
 */
package com.syrinor.app.ui.fragment.mall;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public class VoucherExchangeGoodsHomeFragment_ViewBinding implements Unbinder {
  private VoucherExchangeGoodsHomeFragment target;

  /**
   * Kept apart from the target's field so unbind can still detach the click listener after the
   * target fields are nulled.
   */
  private View viewIvTab;

  @UiThread
  public VoucherExchangeGoodsHomeFragment_ViewBinding(final VoucherExchangeGoodsHomeFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing and names the field in the message; the typed
    // variant also checks the view's class.
    target.mTitleLayout = Utils.findRequiredView(source, R.id.include, "field 'mTitleLayout'");
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_tab, "field 'mIvTab' and method 'onClick'");
    target.mIvTab = view;
    viewIvTab = view;
    // Clicks go through a debouncing listener, which drops repeat clicks that arrive before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherExchangeGoodsHomeFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLayout = null;
    target.mBanner = null;
    target.mAppbar = null;
    target.mIvTab = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    viewIvTab.setOnClickListener(null);
    viewIvTab = null;
  }
}
