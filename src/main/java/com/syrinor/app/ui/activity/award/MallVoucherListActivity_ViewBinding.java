/*
 * Binds MallVoucherListActivity's annotated view fields and its tab-icon click handler to views
 * under a root view, and releases them again. The one-argument constructor uses the activity
 * window's decor view as the root. Each lookup must find a view of the stated type, or it fails
 * with the field name in the message. unbind clears the fields and the listener and may be called
 * only once.
 */
package com.syrinor.app.ui.activity.award;

import android.view.View;
import android.widget.TextView;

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

public class MallVoucherListActivity_ViewBinding implements Unbinder {
  private MallVoucherListActivity activity;

  private View tabView;

  @UiThread
  public MallVoucherListActivity_ViewBinding(MallVoucherListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallVoucherListActivity_ViewBinding(final MallVoucherListActivity target, View source) {
    activity = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    tabView = Utils.findRequiredView(source, R.id.iv_tab, "method 'onClick'");
    // A debouncing listener forwards the tap to onClick, which opens the category popup.
    tabView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallVoucherListActivity target = activity;
    // A second unbind throws, because the first one set activity to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mTitle = null;
    target.mBanner = null;
    target.mTabLayout = null;
    target.mAppbar = null;
    target.mViewPager = null;

    tabView.setOnClickListener(null);
    tabView = null;
  }
}
