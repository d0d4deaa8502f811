/*
 * Looks up the six views of UserGoodsShopActivity by id and assigns them to its fields; by default
 * it searches the window's decor view. Each lookup fails with an exception if the view is missing
 * or of the wrong type. unbind nulls the fields again and may be called only once.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hyphenate.easeui.widget.EaseImageView;

public class UserGoodsShopActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null marks the bindings as cleared.
   */
  private UserGoodsShopActivity target;

  @UiThread
  public UserGoodsShopActivity_ViewBinding(UserGoodsShopActivity target) {
    // Searching the decor view covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserGoodsShopActivity_ViewBinding(UserGoodsShopActivity target, View source) {
    this.target = target;

    target.mRivHeadImg = Utils.findRequiredViewAsType(source, R.id.riv_head_img, "field 'mRivHeadImg'", EaseImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mViewpagerContain = Utils.findRequiredViewAsType(source, R.id.viewpager_contain, "field 'mViewpagerContain'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserGoodsShopActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.mRivHeadImg = null;
    target.mTvName = null;
    target.mTabLayout = null;
    target.mAppbar = null;
    target.mTitle = null;
    target.mViewpagerContain = null;
  }
}
