/*
 * Looks up the title text, tab layout and view pager by id in a root view and stores them in
 * FishmallIncomeDetailActivity's bound fields. unbind() nulls them once, and a second call throws.
 */
package com.syrinor.app.ui.activity.mall;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.google.android.material.tabs.TabLayout;

public class FishmallIncomeDetailActivity_ViewBinding implements Unbinder {
  private FishmallIncomeDetailActivity target;

  @UiThread
  public FishmallIncomeDetailActivity_ViewBinding(FishmallIncomeDetailActivity target) {
    // The decor view is the search root, so the layout must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FishmallIncomeDetailActivity_ViewBinding(FishmallIncomeDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or holds a different type, and the fields after it
    // are left unbound.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FishmallIncomeDetailActivity target = this.target;
    // The null target marks bindings already released; there are no click listeners here to
    // detach.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTabLayout = null;
    target.mViewpager = null;
  }
}
