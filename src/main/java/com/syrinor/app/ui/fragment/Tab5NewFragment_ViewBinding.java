/*
 * Attaches the fragment's annotated fields and click handler to views from its layout, and
 * detaches them again. The constructor looks up each required view by id and routes both clickable
 * views to the fragment's single onClick. unbind clears the same references and may run only once.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.google.android.material.tabs.TabLayout;

public class Tab5NewFragment_ViewBinding implements Unbinder {
  private Tab5NewFragment target;

  private View settingView;

  private View payView;

  @UiThread
  public Tab5NewFragment_ViewBinding(final Tab5NewFragment target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, throws with the field name in the message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onClick'");
    settingView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so one tap cannot open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay, "method 'onClick'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab5NewFragment target = this.target;
    // A second unbind fails fast, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mLlRoot = null;
    target.mViewPager = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the fragment.
    settingView.setOnClickListener(null);
    settingView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
