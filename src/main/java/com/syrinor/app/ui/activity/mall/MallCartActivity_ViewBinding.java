/*
 * Finds the cart screen's views under a root view, assigns them to MallCartActivity's fields, and
 * sends clicks on three of them to the activity's onClick method through debouncing listeners. The
 * three private View fields keep those clickable views so that unbind can detach their listeners
 * before it clears the activity's fields. The one-argument constructor searches the window decor
 * view, so it must run after the content view is set. unbind may be called once; the second call
 * throws.
 */
package com.syrinor.app.ui.activity.mall;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.SuperTextView;

public class MallCartActivity_ViewBinding implements Unbinder {
  private MallCartActivity target;

  /**
   * Holds the stv_to_settlement view so unbind can remove its click listener.
   */
  private View add;

  /**
   * Holds the ll_open_vip_hint view for the same listener removal.
   */
  private View almost;

  /**
   * Holds the tv_postage_hint view for the same listener removal.
   */
  private View burst;

  @UiThread
  public MallCartActivity_ViewBinding(MallCartActivity target) {
    // Every lookup below is required, so calling this before the content view exists fails on the
    // first id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallCartActivity_ViewBinding(final MallCartActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
    target.mLeftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'mLeftLayout'", RelativeLayout.class);
    target.mRightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mRightLayout'", RelativeLayout.class);
    target.mRVList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRVList'", RecyclerView.class);
    target.mCbChooseAll = Utils.findRequiredViewAsType(source, R.id.rb_choose_all, "field 'mCbChooseAll'", CheckBox.class);
    // The settlement view is cast to SuperTextView, so the layout must use that class or castView
    // fails.
    view = Utils.findRequiredView(source, R.id.stv_to_settlement, "field 'mStvToSettlement' and method 'onClick'");
    target.mStvToSettlement = Utils.castView(view, R.id.stv_to_settlement, "field 'mStvToSettlement'", SuperTextView.class);
    add = view;
    // Clicks arriving before the previous click's posted reset has run are dropped, so a double
    // tap on settlement reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'mTvSum'", TextView.class);
    target.mTvTranspFee = Utils.findRequiredViewAsType(source, R.id.tv_transp_fee, "field 'mTvTranspFee'", TextView.class);
    target.mTvDiscountDesc = Utils.findRequiredViewAsType(source, R.id.tv_diecount_desc, "field 'mTvDiscountDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_open_vip_hint, "field 'mLlOpenVipDiscountMoneyHint' and method 'onClick'");
    target.mLlOpenVipDiscountMoneyHint = Utils.castView(view, R.id.ll_open_vip_hint, "field 'mLlOpenVipDiscountMoneyHint'", LinearLayout.class);
    almost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvOpenVipDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_open_vip_discount_coin, "field 'mTvOpenVipDiscountMoney'", TextView.class);
    // The postage hint row is kept as a field only; clicks are wired to tv_postage_hint on the
    // next lines, not to this layout.
    target.mLlTopPostageHint = Utils.findRequiredViewAsType(source, R.id.ll_top_postage_hint, "field 'mLlTopPostageHint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_postage_hint, "field 'mTvPostageHint' and method 'onClick'");
    target.mTvPostageHint = Utils.castView(view, R.id.tv_postage_hint, "field 'mTvPostageHint'", TextView.class);
    burst = view;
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
    MallCartActivity target = this.target;
    // target doubles as the bound flag: null here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRightTv = null;
    target.mLeftLayout = null;
    target.mRightLayout = null;
    target.mRVList = null;
    target.mCbChooseAll = null;
    target.mStvToSettlement = null;
    target.mTvSum = null;
    target.mTvTranspFee = null;
    target.mTvDiscountDesc = null;
    target.mLlOpenVipDiscountMoneyHint = null;
    target.mTvOpenVipDiscountMoney = null;
    target.mLlTopPostageHint = null;
    target.mTvPostageHint = null;

    // Removing the listeners drops their captured reference to the activity before the held views
    // are released.
    add.setOnClickListener(null);
    add = null;
    almost.setOnClickListener(null);
    almost = null;
    burst.setOnClickListener(null);
    burst = null;
  }
}
