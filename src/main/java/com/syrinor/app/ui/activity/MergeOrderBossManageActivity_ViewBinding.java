/*
 * Binds the title, tab strip and pager of MergeOrderBossManageActivity to its fields, and clears
 * them again on unbind.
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

public class MergeOrderBossManageActivity_ViewBinding implements Unbinder {
  private MergeOrderBossManageActivity target;

  @UiThread
  public MergeOrderBossManageActivity_ViewBinding(MergeOrderBossManageActivity target) {
    // When only the activity is given, views are looked up in its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MergeOrderBossManageActivity_ViewBinding(MergeOrderBossManageActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an exception if the layout lacks the id or if the view has a different
    // type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MergeOrderBossManageActivity target = this.target;
    // unbind may run only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTabLayout = null;
    target.mViewpager = null;
  }
}
