/*
 * Wires MallPayActivity's view fields and click handling to its layout. The constructor looks up
 * each view by resource ID, assigns thirteen fields on the activity, and attaches debounced
 * listeners to six views that all call the activity's single onClick. References to those
 * clickable views are kept here so that unbind can later detach their listeners and null every
 * field it set. The binding must be built after the activity's content view exists. unbind may run
 * only once, because a second call finds target cleared and throws.
 */
package com.syrinor.app.ui.activity.mall;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.SuperTextView;

public class MallPayActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets this to null, and that null is how a repeated unbind is
   * detected.
   */
  private MallPayActivity target;

  /**
   * These view references are kept only so unbind can remove their listeners. right_layout,
   * ll_coin, ll_zfb, ll_wx and tv_to_recharge have no field on the activity, so these are the only
   * references to them here.
   */
  private View stvPayView;

  private View rightLayoutView;

  private View llCoinView;

  private View llZfbView;

  private View llWxView;

  private View toRechargeView;

  @UiThread
  public MallPayActivity_ViewBinding(MallPayActivity target) {
    // Uses the window's decor view as the search root, so an ID anywhere in the window can be
    // found; the activity must already be attached to a window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallPayActivity_ViewBinding(final MallPayActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the ID is
    // missing from source, and throws if the view is not of the requested class. A layout change
    // therefore fails here at bind time rather than as a later null pointer.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRlLeftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'mRlLeftLayout'", RelativeLayout.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
    target.mTvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'mTvCoin'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mCbCoin = Utils.findRequiredViewAsType(source, R.id.cb_coin, "field 'mCbCoin'", CheckBox.class);
    target.mCbZfb = Utils.findRequiredViewAsType(source, R.id.cb_zfb, "field 'mCbZfb'", CheckBox.class);
    target.mCbWx = Utils.findRequiredViewAsType(source, R.id.cb_wx, "field 'mCbWx'", CheckBox.class);
    // stv_pay needs both a field and a listener, so the view is fetched untyped once, then cast
    // for the field and reused for setOnClickListener.
    view = Utils.findRequiredView(source, R.id.stv_pay, "field 'mStvPay' and method 'onClick'");
    target.mStvPay = Utils.castView(view, R.id.stv_pay, "field 'mStvPay'", SuperTextView.class);
    stvPayView = view;
    // The debouncing listener ignores further clicks until its re-enable, posted to the main
    // thread, has run, so a fast double tap on pay reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_wx_hint, "field 'mTvHint'", TextView.class);
    target.mDividerCoin = Utils.findRequiredView(source, R.id.divider_coin, "field 'mDividerCoin'");
    target.mDividerZfb = Utils.findRequiredView(source, R.id.divider_zfb, "field 'mDividerZfb'");
    target.mDividerWx = Utils.findRequiredView(source, R.id.divider_wx, "field 'mDividerWx'");
    // The remaining five views are bound only for clicks; each gets its own listener, but all
    // forward to the same onClick, which receives the tapped view.
    view = Utils.findRequiredView(source, R.id.right_layout, "method 'onClick'");
    rightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coin, "method 'onClick'");
    llCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zfb, "method 'onClick'");
    llZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onClick'");
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_recharge, "method 'onClick'");
    toRechargeView = view;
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
    MallPayActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRlLeftLayout = null;
    target.mRightTv = null;
    target.mTvCoin = null;
    target.mTvPrice = null;
    target.mCbCoin = null;
    target.mCbZfb = null;
    target.mCbWx = null;
    target.mStvPay = null;
    target.mTvHint = null;
    target.mDividerCoin = null;
    target.mDividerZfb = null;
    target.mDividerWx = null;

    // Detaching listeners keeps the views from holding the anonymous listeners, and through them
    // the activity, after unbind. The views cannot be null here, because the constructor would
    // have thrown otherwise.
    stvPayView.setOnClickListener(null);
    stvPayView = null;
    rightLayoutView.setOnClickListener(null);
    rightLayoutView = null;
    llCoinView.setOnClickListener(null);
    llCoinView = null;
    llZfbView.setOnClickListener(null);
    llZfbView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
    toRechargeView.setOnClickListener(null);
    toRechargeView = null;
  }
}
