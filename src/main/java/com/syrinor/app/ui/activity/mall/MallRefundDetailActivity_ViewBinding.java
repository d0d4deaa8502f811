/*
 * Binds fourteen view fields of MallRefundDetailActivity by resource ID and clears them again in
 * unbind. No listeners are attached here; the activity sets the right_layout click handler itself
 * in initUtils.
 */
package com.syrinor.app.ui.activity.mall;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class MallRefundDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null value marks the binding as already cleared.
   */
  private MallRefundDetailActivity target;

  @UiThread
  public MallRefundDetailActivity_ViewBinding(MallRefundDetailActivity target) {
    // Searches the whole window from its decor view, so the activity must already have its content
    // view set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallRefundDetailActivity_ViewBinding(MallRefundDetailActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing ID throws IllegalStateException naming the quoted field,
    // and a view of another class throws on the cast. A layout mismatch therefore surfaces during
    // binding rather than later.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRlRightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mRlRightLayout'", RelativeLayout.class);
    target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mTvRightTitle'", TextView.class);
    target.mTvRefundStatues = Utils.findRequiredViewAsType(source, R.id.tv_refund_statues, "field 'mTvRefundStatues'", TextView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
    target.mTvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'mTvRefundMoney'", TextView.class);
    target.mTvRefundType = Utils.findRequiredViewAsType(source, R.id.tv_refund_type, "field 'mTvRefundType'", TextView.class);
    target.mTvGoodsStatues = Utils.findRequiredViewAsType(source, R.id.tv_goods_statues, "field 'mTvGoodsStatues'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'mTvOrderId'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvStatuesHint = Utils.findRequiredViewAsType(source, R.id.tv_statues_hint, "field 'mTvStatuesHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallRefundDetailActivity target = this.target;
    // Calling unbind a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even while the activity object is still
    // referenced. Any code that reads these fields after unbind, such as a late loadData callback
    // reaching showRefundDetail, sees null.
    target.mTitle = null;
    target.mRlRightLayout = null;
    target.mTvRightTitle = null;
    target.mTvRefundStatues = null;
    target.mTvGoodsName = null;
    target.mTvReason = null;
    target.mTvRefundMoney = null;
    target.mTvRefundType = null;
    target.mTvGoodsStatues = null;
    target.mTvMoney = null;
    target.mTvNum = null;
    target.mTvOrderId = null;
    target.mTvDate = null;
    target.mTvStatuesHint = null;
  }
}
