/*
 * Wires the views of the tab's layout into the fields of a Tab2NewFragment, routes taps on six of
 * them to its onClick, and undoes both in unbind. The constructor looks up each view by id under
 * the given root and assigns it to the matching field. It also keeps every clickable view in a
 * private field so unbind can detach its listener later. Construction must happen after the layout
 * is inflated, and unbind may run only once per binding.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.MarqueeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hyphenate.easeui.widget.EaseImageView;
import com.youth.banner.Banner;

public class Tab2NewFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private Tab2NewFragment target;

  /**
   * Held only so unbind can remove the click listener; tv_city, ll_login_root, ll_map, iv_close,
   * ll_location and et_search each get such a field.
   */
  private View viewTvCity;

  private View viewLlLoginRoot;

  private View viewLlMap;

  private View viewIvClose;

  private View viewLlLocation;

  private View viewEtSearch;

  @UiThread
  public Tab2NewFragment_ViewBinding(final Tab2NewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field and method in that error; castView then fails the same way if the view is not the
    // field's type.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onClick'");
    target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
    viewTvCity = view;
    // Each clickable view gets its own debouncing listener, but all of them forward to the single
    // target.onClick, so onClick must tell the six views apart by id. The listener keeps a
    // reference to target until it is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here until ll_map, views are bound to fields only, with no click handling.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_login_root, "field 'mLlVisiterRoot' and method 'onClick'");
    target.mLlVisiterRoot = Utils.castView(view, R.id.ll_login_root, "field 'mLlVisiterRoot'", LinearLayout.class);
    viewLlLoginRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mCategoryRV = Utils.findRequiredViewAsType(source, R.id.recycle_category, "field 'mCategoryRV'", RecyclerView.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.scroll_textview, "field 'mMarqueeView'", MarqueeView.class);
    target.mCoordinatorlayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'mCoordinatorlayout'", CoordinatorLayout.class);
    target.mIvReportTag = Utils.findRequiredViewAsType(source, R.id.iv_report_tag, "field 'mIvReportTag'", ImageView.class);
    target.mTvTejiaLookMore = Utils.findRequiredViewAsType(source, R.id.tv_look_more, "field 'mTvTejiaLookMore'", TextView.class);
    target.mRVTejiaList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRVTejiaList'", RecyclerView.class);
    target.mEivHot = Utils.findRequiredViewAsType(source, R.id.eiv_hot, "field 'mEivHot'", EaseImageView.class);
    target.mTvHotPrice = Utils.findRequiredViewAsType(source, R.id.tv_hot_price, "field 'mTvHotPrice'", TextView.class);
    target.mTvTejia = Utils.findRequiredViewAsType(source, R.id.tv_tejia, "field 'mTvTejia'", TextView.class);
    target.mStvHotTag = Utils.findRequiredViewAsType(source, R.id.stv_hot_price_tag, "field 'mStvHotTag'", TextView.class);
    target.mStvLucyTag = Utils.findRequiredViewAsType(source, R.id.stv_lucy_tag, "field 'mStvLucyTag'", TextView.class);
    target.mTvLuckyPrice = Utils.findRequiredViewAsType(source, R.id.tv_lucky_price, "field 'mTvLuckyPrice'", TextView.class);
    target.mEivLucky = Utils.findRequiredViewAsType(source, R.id.eiv_lucky, "field 'mEivLucky'", EaseImageView.class);
    // ll_map, iv_close, ll_location and et_search are wired for clicks but never stored in a
    // fragment field, so the private field here is their only reference.
    view = Utils.findRequiredView(source, R.id.ll_map, "method 'onClick'");
    viewLlMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onClick'");
    viewLlLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "method 'onClick'");
    viewEtSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears target first, so a second call finds null and throws IllegalStateException instead of
   * touching views that were already released.
   */
  @Override
  @CallSuper
  public void unbind() {
    Tab2NewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its view hierarchy without holding on to it.
    target.mTvCity = null;
    target.mTabLayout = null;
    target.mTvSearch = null;
    target.mViewPager = null;
    target.mLlVisiterRoot = null;
    target.mBanner = null;
    target.mCategoryRV = null;
    target.mAppbar = null;
    target.mMarqueeView = null;
    target.mCoordinatorlayout = null;
    target.mIvReportTag = null;
    target.mTvTejiaLookMore = null;
    target.mRVTejiaList = null;
    target.mEivHot = null;
    target.mTvHotPrice = null;
    target.mTvTejia = null;
    target.mStvHotTag = null;
    target.mStvLucyTag = null;
    target.mTvLuckyPrice = null;
    target.mEivLucky = null;

    // Removing each listener drops the fragment reference it captured; otherwise a view that is
    // still alive would keep the fragment alive too.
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
