/*
 * Connects a PassFreeHomeActivity's view fields to views looked up by id in a source view, and
 * sends clicks on two of those views to the activity's onClick. The one-argument constructor
 * searches the window's decor view, so it needs the activity's content to be set first. Each
 * lookup uses findRequiredView, which throws if the id is absent. unbind undoes every assignment
 * and listener and may be called only once.
 */
package com.syrinor.app.ui.activity.passfree;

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

public class PassFreeHomeActivity_ViewBinding implements Unbinder {
  private PassFreeHomeActivity target;

  /**
   * Held only so unbind can remove the click listener that the constructor attaches to this view.
   */
  private View ivTabView;

  private View addShopCartView;

  @UiThread
  public PassFreeHomeActivity_ViewBinding(PassFreeHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassFreeHomeActivity_ViewBinding(final PassFreeHomeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRightLayout = Utils.findRequiredView(source, R.id.right_layout, "field 'mRightLayout'");
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mTvRight'", TextView.class);
    target.mTitleLayout = Utils.findRequiredView(source, R.id.include, "field 'mTitleLayout'");
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    // This view both fills mIvTab and gets a click listener, so the lookup message names both uses
    // for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_tab, "field 'mIvTab' and method 'onClick'");
    target.mIvTab = view;
    ivTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // Only a listener is attached here, and no activity field receives this view, so
    // addShopCartView is the sole reference kept to it.
    view = Utils.findRequiredView(source, R.id.stv_add_shop_cart, "method 'onClick'");
    addShopCartView = view;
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
    PassFreeHomeActivity target = this.target;
    // A null target marks bindings as already cleared, and target is nulled before the fields are,
    // so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRightLayout = null;
    target.mTvRight = null;
    target.mTitleLayout = null;
    target.mBanner = null;
    target.mAppbar = null;
    target.mIvTab = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    ivTabView.setOnClickListener(null);
    ivTabView = null;
    addShopCartView.setOnClickListener(null);
    addShopCartView = null;
  }
}
