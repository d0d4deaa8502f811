/*
 * Looks up each view field of VipCenterActivity in a root view, wires the charge and pay views to
 * its onClick(View), and undoes all of it in unbind. The one-argument constructor uses the
 * window's decor view as the root, so the content view must already be set. Utils.findRequiredView
 * and findRequiredViewAsType throw when an id is absent or the view has the wrong type, and the
 * quoted description names the field in the message.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.SuperTextView;
import com.hyphenate.easeui.widget.EaseImageView;

public class VipCenterActivity_ViewBinding implements Unbinder {
  private VipCenterActivity target;

  /**
   * Kept so unbind can detach the pay listener after the activity's field has been cleared.
   */
  private View payView;

  /**
   * Plays the same role for the charge view.
   */
  private View chargeView;

  @UiThread
  public VipCenterActivity_ViewBinding(VipCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipCenterActivity_ViewBinding(final VipCenterActivity target, View source) {
    this.target = target;

    target.mLeftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'mLeftLayout'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEivHead = Utils.findRequiredViewAsType(source, R.id.eiv_head, "field 'mEivHead'", EaseImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvVipInfo = Utils.findRequiredViewAsType(source, R.id.tv_vip_info, "field 'mTvVipInfo'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.stv_vip_pay, "field 'mStvVipPay' and method 'onClick'");
    target.mStvVipPay = Utils.castView(view, R.id.stv_vip_pay, "field 'mStvVipPay'", SuperTextView.class);
    payView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // fast double tap starts the recharge screen only once. The view is passed on so onClick can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_charge, "field 'mStvCharge' and method 'onClick'");
    target.mStvCharge = Utils.castView(view, R.id.stv_charge, "field 'mStvCharge'", TextView.class);
    chargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipCenterActivity target = this.target;
    // A second unbind throws because the first pass nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftLayout = null;
    target.mTitle = null;
    target.mEivHead = null;
    target.mTvName = null;
    target.mTvVipInfo = null;
    target.mStvVipPay = null;
    target.mStvCharge = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable.
    payView.setOnClickListener(null);
    payView = null;
    chargeView.setOnClickListener(null);
    chargeView = null;
  }
}
