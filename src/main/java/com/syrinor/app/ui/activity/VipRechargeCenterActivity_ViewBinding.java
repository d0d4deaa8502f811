/*
 * Binds VipRechargeCenterActivity's title bar, pay button, package list and two balance text views
 * from a root view, and sends pay-button clicks to the activity's no-argument onClick. The Utils
 * lookups throw when an id is missing or a view has the wrong type. The one-argument constructor
 * takes the window's decor view as the root.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class VipRechargeCenterActivity_ViewBinding implements Unbinder {
  private VipRechargeCenterActivity target;

  private View payView;

  @UiThread
  public VipRechargeCenterActivity_ViewBinding(VipRechargeCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipRechargeCenterActivity_ViewBinding(final VipRechargeCenterActivity target, View source) {
    this.target = target;

    target.mLeftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'mLeftLayout'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'mBtnBuy' and method 'onClick'");
    target.mBtnBuy = Utils.castView(view, R.id.bt_pay, "field 'mBtnBuy'", Button.class);
    payView = view;
    // Only the pay button gets a listener. The debouncing wrapper drops the View argument because
    // the target method takes none, and it ignores repeat taps until the main thread re-enables
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.mRecycleRecharge = Utils.findRequiredViewAsType(source, R.id.recycle_recharge, "field 'mRecycleRecharge'", RecyclerView.class);
    target.mTvRemainMoney = Utils.findRequiredViewAsType(source, R.id.tv_remain_money, "field 'mTvRemainMoney'", TextView.class);
    target.mTvRemainInfo = Utils.findRequiredViewAsType(source, R.id.tv_remindinfo, "field 'mTvRemainInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipRechargeCenterActivity target = this.target;
    // unbind works once. It clears the target reference first so a second call throws, then nulls
    // every bound field and detaches the pay listener, which holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftLayout = null;
    target.mTitle = null;
    target.mBtnBuy = null;
    target.mRecycleRecharge = null;
    target.mTvRemainMoney = null;
    target.mTvRemainInfo = null;

    payView.setOnClickListener(null);
    payView = null;
  }
}
