/*
 * Connects the payment screen's layout to FieldPayAcitivty. The constructor looks up each required
 * view by id and stores it in the matching activity field. It then attaches debounced click
 * listeners to the pay button and the three payment-choice containers, and all of them forward to
 * the activity's single onClick. The binder keeps the activity and the four clickable views so
 * unbind can later null every field and detach every listener. Binding must happen after the
 * layout is inflated, and unbind may be called only once.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.SimpleRatingBar;
import com.syrinor.app.view.SuperTextView;
import com.hyphenate.easeui.widget.EaseImageView;

public class FieldPayAcitivty_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets this to null, which also marks the binding as
   * cleared.
   */
  private FieldPayAcitivty target;

  /**
   * Kept only so unbind can detach the click listener; the other three view fields play the same
   * role for their containers.
   */
  private View stvPayView;

  private View llWxView;

  private View llZfbView;

  private View llCoinView;

  /**
   * Uses the window's decor view as the root, so the whole window hierarchy is searched and the
   * content must already be set.
   */
  @UiThread
  public FieldPayAcitivty_ViewBinding(FieldPayAcitivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FieldPayAcitivty_ViewBinding(final FieldPayAcitivty target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent or the view has another type, so a layout change that drops or retypes one of these
    // views fails here at bind time.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEivResrHead = Utils.findRequiredViewAsType(source, R.id.eiv_resr_head, "field 'mEivResrHead'", EaseImageView.class);
    target.mTvResName = Utils.findRequiredViewAsType(source, R.id.tv_res_name, "field 'mTvResName'", TextView.class);
    target.mRatebar = Utils.findRequiredViewAsType(source, R.id.ratebar, "field 'mRatebar'", SimpleRatingBar.class);
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
    target.mTvFeature = Utils.findRequiredViewAsType(source, R.id.tv_feature, "field 'mTvFeature'", TextView.class);
    target.mEtPay = Utils.findRequiredViewAsType(source, R.id.et_pay, "field 'mEtPay'", EditText.class);
    target.mTvVipDiscount = Utils.findRequiredViewAsType(source, R.id.tv_vip_discount, "field 'mTvVipDiscount'", TextView.class);
    target.mTvVipDiscountValue = Utils.findRequiredViewAsType(source, R.id.tv_vip_discount_value, "field 'mTvVipDiscountValue'", TextView.class);
    target.mTvTenDiscount = Utils.findRequiredViewAsType(source, R.id.tv_ten_discount, "field 'mTvTenDiscount'", TextView.class);
    target.mTvTenDiscountValue = Utils.findRequiredViewAsType(source, R.id.tv_ten_discount_value, "field 'mTvTenDiscountValue'", TextView.class);
    target.mTvRemainMoney = Utils.findRequiredViewAsType(source, R.id.tv_remain_money, "field 'mTvRemainMoney'", TextView.class);
    target.mRbChooseCoin = Utils.findRequiredViewAsType(source, R.id.rb_choose_coin, "field 'mRbChooseCoin'", RadioButton.class);
    target.mRbChooseZfb = Utils.findRequiredViewAsType(source, R.id.rb_choose_zfb, "field 'mRbChooseZfb'", RadioButton.class);
    target.mRbChooseWx = Utils.findRequiredViewAsType(source, R.id.rb_choose_wx, "field 'mRbChooseWx'", RadioButton.class);
    target.mTvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'mTvNeedPay'", TextView.class);
    target.mTvUserDisountValue = Utils.findRequiredViewAsType(source, R.id.tv_user_discount_value, "field 'mTvUserDisountValue'", TextView.class);
    target.mTvUserDisount = Utils.findRequiredViewAsType(source, R.id.tv_user_discount, "field 'mTvUserDisount'", TextView.class);
    // The pay button is both a bound field and a click source: it is looked up once untyped, cast
    // for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.stv_pay, "field 'mStvPay' and method 'onClick'");
    target.mStvPay = Utils.castView(view, R.id.stv_pay, "field 'mStvPay'", SuperTextView.class);
    stvPayView = view;
    // The debouncing listener drops a rapid repeat click; every click source here forwards to the
    // same target.onClick, which receives the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtFoodPay = Utils.findRequiredViewAsType(source, R.id.et_food_pay, "field 'mEtFoodPay'", EditText.class);
    target.mIvUnion = Utils.findRequiredViewAsType(source, R.id.iv_union_field, "field 'mIvUnion'", ImageView.class);
    // These three containers are click targets only, with no matching field on the activity.
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onClick'");
    llWxView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_coin, "method 'onClick'");
    llCoinView = view;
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
    // Target is cleared before the fields, so a second unbind call hits the check and throws
    // instead of running twice.
    FieldPayAcitivty target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields drops the activity's references to views of the torn-down layout; later
    // use of them by the activity gives NullPointerException.
    target.mTitle = null;
    target.mEivResrHead = null;
    target.mTvResName = null;
    target.mRatebar = null;
    target.mTvGrade = null;
    target.mTvFeature = null;
    target.mEtPay = null;
    target.mTvVipDiscount = null;
    target.mTvVipDiscountValue = null;
    target.mTvTenDiscount = null;
    target.mTvTenDiscountValue = null;
    target.mTvRemainMoney = null;
    target.mRbChooseCoin = null;
    target.mRbChooseZfb = null;
    target.mRbChooseWx = null;
    target.mTvNeedPay = null;
    target.mTvUserDisountValue = null;
    target.mTvUserDisount = null;
    target.mStvPay = null;
    target.mEtFoodPay = null;
    target.mIvUnion = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the activity.
    stvPayView.setOnClickListener(null);
    stvPayView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
    llZfbView.setOnClickListener(null);
    llZfbView = null;
    llCoinView.setOnClickListener(null);
    llCoinView = null;
  }
}
