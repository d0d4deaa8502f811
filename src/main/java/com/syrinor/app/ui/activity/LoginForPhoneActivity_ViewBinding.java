/*
 * Binds the four annotated views of LoginForPhoneActivity by resource id and clears them on
 * unbind. A failed lookup throws with the field name in its message.
 */
package com.syrinor.app.ui.activity;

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

public class LoginForPhoneActivity_ViewBinding implements Unbinder {
  private LoginForPhoneActivity target;

  @UiThread
  public LoginForPhoneActivity_ViewBinding(LoginForPhoneActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginForPhoneActivity_ViewBinding(LoginForPhoneActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    target.mRLBack = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'mRLBack'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.login_tl, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.login_vp, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginForPhoneActivity target = this.target;
    // target is nulled after the first unbind, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRLBack = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
