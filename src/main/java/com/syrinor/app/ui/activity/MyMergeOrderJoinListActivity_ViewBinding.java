/*
 * Connects MyMergeOrderJoinListActivity to its layout with Butter Knife. The constructor looks up
 * the title, tab strip and pager by id, writes them into the activity's fields and wires the
 * stv_to_pindan view to the activity's onClick. unbind reverses this and may run only once.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.google.android.material.tabs.TabLayout;

public class MyMergeOrderJoinListActivity_ViewBinding implements Unbinder {
  private MyMergeOrderJoinListActivity target;

  private View viewToPindan;

  @UiThread
  public MyMergeOrderJoinListActivity_ViewBinding(MyMergeOrderJoinListActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMergeOrderJoinListActivity_ViewBinding(final MyMergeOrderJoinListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    // Kept in a field so unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.stv_to_pindan, "method 'onClick'");
    viewToPindan = view;
    // The debouncing listener filters rapid repeat taps before it calls onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMergeOrderJoinListActivity target = this.target;
    // A second unbind finds target null and throws, so target doubles as the bound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTabLayout = null;
    target.mViewpager = null;

    viewToPindan.setOnClickListener(null);
    viewToPindan = null;
  }
}
