/*
 * Binds MyAllPublishActivity's title, tab layout and view pager fields by id under a root view,
 * which is the decor view by default. A view that is missing or has the wrong type makes the
 * lookup fail. unbind nulls those three fields.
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
import com.google.android.material.tabs.TabLayout;

public class MyAllPublishActivity_ViewBinding implements Unbinder {
  private MyAllPublishActivity target;

  @UiThread
  public MyAllPublishActivity_ViewBinding(MyAllPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAllPublishActivity_ViewBinding(MyAllPublishActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAllPublishActivity target = this.target;
    // target is nulled on the first unbind, so a repeated call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTabLayout = null;
    target.mViewpager = null;
  }
}
