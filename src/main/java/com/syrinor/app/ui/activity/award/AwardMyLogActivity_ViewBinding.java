/*
 * ButterKnife binding for AwardMyLogActivity: the constructors find the five bound views by id and
 * write them into the activity's fields, and unbind clears those fields.
 */
package com.syrinor.app.ui.activity.award;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.google.android.material.tabs.TabLayout;

public class AwardMyLogActivity_ViewBinding implements Unbinder {
  private AwardMyLogActivity target;

  @UiThread
  public AwardMyLogActivity_ViewBinding(AwardMyLogActivity target) {
    // Uses the window's decor view as the search root when none is given, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AwardMyLogActivity_ViewBinding(AwardMyLogActivity target, View source) {
    this.target = target;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRightTitle = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTitle'", TextView.class);
    // mViewBottomLine is bound as a plain View, so it is found without a type check.
    target.mViewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'mViewBottomLine'");
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AwardMyLogActivity target = this.target;
    // Throws on a second call, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mTitle = null;
    target.mRightTitle = null;
    target.mViewBottomLine = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
