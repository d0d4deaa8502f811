/*
 * Binds the six @BindView fields of AuctionCenterActivity by looking up each id under a root view
 * and assigning the result to the matching field, and unbind undoes this. The one-argument
 * constructor uses the activity's window decor view as that root, so it needs the content layout
 * already in place.
 */
package com.syrinor.app.ui.activity.auction;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.ui.AutoScrollRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public class AuctionCenterActivity_ViewBinding implements Unbinder {
  private AuctionCenterActivity target;

  @UiThread
  public AuctionCenterActivity_ViewBinding(AuctionCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuctionCenterActivity_ViewBinding(AuctionCenterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is absent or the
    // view has another type, so a layout mismatch surfaces at bind time.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mTvRightTitle'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mRVScroll = Utils.findRequiredViewAsType(source, R.id.rv_scroll, "field 'mRVScroll'", AutoScrollRecyclerView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuctionCenterActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mTvTitle = null;
    target.mTvRightTitle = null;
    target.mBanner = null;
    target.mRVScroll = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
