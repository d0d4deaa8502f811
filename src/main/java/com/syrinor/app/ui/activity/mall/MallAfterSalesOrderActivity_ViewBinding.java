/*
 * Connects MallAfterSalesOrderActivity's view fields to the views of a layout and routes its six
 * clickable views to the activity's onClick. The constructor looks up each view by id in source
 * and fails with the field description if the view is missing or of the wrong type. It keeps the
 * clickable views in its own fields, and unbind later nulls the activity's fields and removes
 * those listeners. A binding is used once: after unbind the target is null and a second unbind
 * throws.
 */
package com.syrinor.app.ui.activity.mall;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.SuperTextView;
import com.hyphenate.easeui.widget.EaseImageView;

public class MallAfterSalesOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind clears it and uses that null as its
   * already-unbound marker.
   */
  private MallAfterSalesOrderActivity target;

  /**
   * The clickable views are held here so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View viewRefundIntroduce;

  private View viewChooseExpress;

  private View viewCommit;

  private View viewGoods;

  private View viewCopy;

  private View viewScan;

  @UiThread
  public MallAfterSalesOrderActivity_ViewBinding(MallAfterSalesOrderActivity target) {
    // Binding against an activity searches its whole window decor view, so every id must be
    // present somewhere in that view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallAfterSalesOrderActivity_ViewBinding(MallAfterSalesOrderActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup, because the listener needs the plain View while a
    // field needs a separate cast.
    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRlRightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mRlRightLayout'", RelativeLayout.class);
    target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mTvRightTitle'", TextView.class);
    target.mTvStatues = Utils.findRequiredViewAsType(source, R.id.tv_statues, "field 'mTvStatues'", TextView.class);
    target.mEivGoods = Utils.findRequiredViewAsType(source, R.id.eiv_goods, "field 'mEivGoods'", EaseImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'mTvClassify'", TextView.class);
    target.mTvSinglePrice = Utils.findRequiredViewAsType(source, R.id.tv_single_price, "field 'mTvSinglePrice'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvApplyId = Utils.findRequiredViewAsType(source, R.id.tv_apply_id, "field 'mTvApplyId'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    // For a view that is both a field and a click target, the view is found first and then cast.
    // The same object is therefore stored in the field, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_refund_introduce, "field 'mTvRefundIntroduce' and method 'onClick'");
    target.mTvRefundIntroduce = Utils.castView(view, R.id.tv_refund_introduce, "field 'mTvRefundIntroduce'", TextView.class);
    viewRefundIntroduce = view;
    // DebouncingOnClickListener guards against rapid repeated clicks before calling doClick.
    // doClick hands the view to the activity's onClick, where the view's id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_express, "field 'mEtChooseExpress' and method 'onClick'");
    target.mEtChooseExpress = Utils.castView(view, R.id.tv_choose_express, "field 'mEtChooseExpress'", EditText.class);
    viewChooseExpress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtExpressId = Utils.findRequiredViewAsType(source, R.id.et_express_id, "field 'mEtExpressId'", EditText.class);
    target.mConstlTypeAll = Utils.findRequiredViewAsType(source, R.id.constl_type_all, "field 'mConstlTypeAll'", ConstraintLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.stv_commit, "field 'mStvCommit' and method 'onClick'");
    target.mStvCommit = Utils.castView(view, R.id.stv_commit, "field 'mStvCommit'", SuperTextView.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'mTvRefundMoney'", TextView.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
    target.mTvReturnGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_return_goods_num, "field 'mTvReturnGoodsNum'", TextView.class);
    target.mTvReturnBaohufuNum = Utils.findRequiredViewAsType(source, R.id.tv_return_baohufu_num, "field 'mTvReturnBaohufuNum'", TextView.class);
    target.mGroupFee = Utils.findRequiredViewAsType(source, R.id.group_fee, "field 'mGroupFee'", Group.class);
    target.mTvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'mTvFee'", TextView.class);
    target.mTvReturnVoucher = Utils.findRequiredViewAsType(source, R.id.tv_return_voucher, "field 'mTvReturnVoucher'", TextView.class);
    // constl_goods, stv_copy and iv_scan have no field in the activity, so they are only found and
    // kept here for their listeners.
    view = Utils.findRequiredView(source, R.id.constl_goods, "method 'onClick'");
    viewGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_copy, "method 'onClick'");
    viewCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallAfterSalesOrderActivity target = this.target;
    // The first unbind sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later unbind fails at the check
    // above.
    this.target = null;

    // Each bound field is nulled so the activity holds no views after unbinding.
    target.mTitle = null;
    target.mRlRightLayout = null;
    target.mTvRightTitle = null;
    target.mTvStatues = null;
    target.mEivGoods = null;
    target.mTvTitle = null;
    target.mTvClassify = null;
    target.mTvSinglePrice = null;
    target.mTvNum = null;
    target.mTvApplyId = null;
    target.mTvDate = null;
    target.mTvType = null;
    target.mTvRefundIntroduce = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mEtChooseExpress = null;
    target.mEtExpressId = null;
    target.mConstlTypeAll = null;
    target.mScrollView = null;
    target.mStvCommit = null;
    target.mTvRefundMoney = null;
    target.mTvReason = null;
    target.mTvReturnGoodsNum = null;
    target.mTvReturnBaohufuNum = null;
    target.mGroupFee = null;
    target.mTvFee = null;
    target.mTvReturnVoucher = null;

    // Listeners are removed from the kept views rather than through target. target's fields were
    // just nulled, and constl_goods, stv_copy and iv_scan never had fields.
    viewRefundIntroduce.setOnClickListener(null);
    viewRefundIntroduce = null;
    viewChooseExpress.setOnClickListener(null);
    viewChooseExpress = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewGoods.setOnClickListener(null);
    viewGoods = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
  }
}
