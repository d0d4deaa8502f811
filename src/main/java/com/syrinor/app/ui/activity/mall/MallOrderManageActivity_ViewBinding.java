/*
 * Wires the activity's view fields to views found by id under a root view, and clears those fields
 * again on unbind.
 */
package com.syrinor.app.ui.activity.mall;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.google.android.material.tabs.TabLayout;

public class MallOrderManageActivity_ViewBinding implements Unbinder {
  private MallOrderManageActivity target;

  @UiThread
  public MallOrderManageActivity_ViewBinding(MallOrderManageActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallOrderManageActivity_ViewBinding(MallOrderManageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRlRightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mRlRightLayout'", RelativeLayout.class);
    target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mTvRightTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallOrderManageActivity target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the view references the activity holds.
    target.mTitle = null;
    target.mRlRightLayout = null;
    target.mTvRightTitle = null;
    target.mTabLayout = null;
    target.mViewpager = null;
  }
}
