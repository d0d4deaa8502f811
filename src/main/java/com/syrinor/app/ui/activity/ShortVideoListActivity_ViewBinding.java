/*
 * Assigns ShortVideoListActivity's back image, TabLayout and ViewPager from a source view, which
 * is the window's decor view by default, and nulls them in unbind. No click listeners are attached
 * here; the back button gets its listener in the activity's initTitleBar. Calling unbind a second
 * time throws.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.google.android.material.tabs.TabLayout;

public class ShortVideoListActivity_ViewBinding implements Unbinder {
  private ShortVideoListActivity target;

  @UiThread
  public ShortVideoListActivity_ViewBinding(ShortVideoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoListActivity_ViewBinding(ShortVideoListActivity target, View source) {
    this.target = target;

    // Each typed lookup fails if the id is absent or the view is not of the given class.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTabLayout = null;
    target.mViewpager = null;
  }
}
