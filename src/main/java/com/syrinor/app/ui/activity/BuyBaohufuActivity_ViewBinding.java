/*
 * Binds fifteen fields of BuyBaohufuActivity by id and puts debounced click listeners on five
 * views, all of which call target.onClick. onClick has to tell them apart by v.getId(). unbind
 * nulls the fifteen fields and detaches the five listeners. A layout that lacks one of these ids,
 * or has a view of another class under it, makes construction throw.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.youth.banner.Banner;

public class BuyBaohufuActivity_ViewBinding implements Unbinder {
  private BuyBaohufuActivity target;

  /**
   * These five references exist so unbind can remove the listeners. rl_remain_coin has no field on
   * the activity, so this is its only reference.
   */
  private View viewTvRemainMoney;

  private View viewRlZfb;

  private View viewRlWeixin;

  private View viewBtPay;

  private View viewRlRemainCoin;

  @UiThread
  public BuyBaohufuActivity_ViewBinding(BuyBaohufuActivity target) {
    // The decor view is the lookup root, covering the whole window's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyBaohufuActivity_ViewBinding(final BuyBaohufuActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvBaohuNum = Utils.findRequiredViewAsType(source, R.id.tv_baohu_num, "field 'mTvBaohuNum'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    // tv_remain_money is both a field and a click source, so it is found once as a View, then cast
    // to TextView and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_remain_money, "field 'mTvRemainMoney' and method 'onClick'");
    target.mTvRemainMoney = Utils.castView(view, R.id.tv_remain_money, "field 'mTvRemainMoney'", TextView.class);
    viewTvRemainMoney = view;
    // The debouncing listener lets one click through and ignores more until a reset posted to the
    // main thread runs. A quick double tap on any of these five views therefore reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three RadioButtons get no listener in this binding; the rows rl_remain_coin, rl_zfb and
    // rl_weixin do.
    target.mRbRemainCoin = Utils.findRequiredViewAsType(source, R.id.rb_remain_coin, "field 'mRbRemainCoin'", RadioButton.class);
    target.mRbZhifubao = Utils.findRequiredViewAsType(source, R.id.rb_zhifubao, "field 'mRbZhifubao'", RadioButton.class);
    target.mRbWeixin = Utils.findRequiredViewAsType(source, R.id.rb_weixin, "field 'mRbWeixin'", RadioButton.class);
    // mRlAliInfo and mRlWx are stored as plain View, so no cast is done and any view class under
    // these ids is accepted.
    view = Utils.findRequiredView(source, R.id.rl_zfb, "field 'mRlAliInfo' and method 'onClick'");
    target.mRlAliInfo = view;
    viewRlZfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weixin, "field 'mRlWx' and method 'onClick'");
    target.mRlWx = view;
    viewRlWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'mBtPay' and method 'onClick'");
    target.mBtPay = Utils.castView(view, R.id.bt_pay, "field 'mBtPay'", Button.class);
    viewBtPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvVoucherReturnHint = Utils.findRequiredViewAsType(source, R.id.tv_voucher_return_hint, "field 'mTvVoucherReturnHint'", TextView.class);
    // mTvHint is read from the tv_wx_hint id. The field name and the id differ, so searching for
    // one will not find the other.
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_wx_hint, "field 'mTvHint'", TextView.class);
    target.mLlWxHint = Utils.findRequiredView(source, R.id.ll_wx_hint, "field 'mLlWxHint'");
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_remain_coin, "method 'onClick'");
    viewRlRemainCoin = view;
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
    BuyBaohufuActivity target = this.target;
    // After the first unbind, target is null, so a second call throws instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvBaohuNum = null;
    target.mRecyclerview = null;
    target.mTvRemainMoney = null;
    target.mRbRemainCoin = null;
    target.mRbZhifubao = null;
    target.mRbWeixin = null;
    target.mRlAliInfo = null;
    target.mRlWx = null;
    target.mBtPay = null;
    target.mTvVoucherReturnHint = null;
    target.mTvHint = null;
    target.mLlWxHint = null;
    target.mBanner = null;
    target.mEtNum = null;

    // Removing the listeners releases the target each one captured, so the views no longer keep
    // the activity reachable.
    viewTvRemainMoney.setOnClickListener(null);
    viewTvRemainMoney = null;
    viewRlZfb.setOnClickListener(null);
    viewRlZfb = null;
    viewRlWeixin.setOnClickListener(null);
    viewRlWeixin = null;
    viewBtPay.setOnClickListener(null);
    viewBtPay = null;
    viewRlRemainCoin.setOnClickListener(null);
    viewRlRemainCoin = null;
  }
}
