/*
 * Looks up each required view of the after-sales form under a root view, stores it in the matching
 * field of MallApplyAfterSalesActivity, and sends clicks on seven of those views to the activity's
 * single onClick method through debouncing listeners. The constructor has to run after the
 * activity's content view is set, because every lookup is required and fails when an id is
 * missing. The seven private View fields exist only so that unbind can detach those listeners
 * later. unbind clears the activity's fields and those held views, and it may be called only once.
 */
package com.syrinor.app.ui.activity.mall;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.hyphenate.easeui.widget.EaseImageView;

public class MallApplyAfterSalesActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null first in unbind, so a null value marks a binding that
   * has already been released.
   */
  private MallApplyAfterSalesActivity target;

  /**
   * Holds the tv_reduce view only so that unbind can remove its click listener; the other six View
   * fields below play the same role for their own views.
   */
  private View registration;

  private View addView;

  private View priority;

  private View basket;

  private View basket1;

  private View voucherRebateIntroduce;

  private View commitView;

  @UiThread
  public MallApplyAfterSalesActivity_ViewBinding(MallApplyAfterSalesActivity target) {
    // Searches the whole window decor view, so the activity must have set its content view before
    // this runs, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallApplyAfterSalesActivity_ViewBinding(final MallApplyAfterSalesActivity target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener, because the same found
    // instance is cast into the field and also registered for clicks.
    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEivGoods = Utils.findRequiredViewAsType(source, R.id.eiv_goods, "field 'mEivGoods'", EaseImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'mTvClassify'", TextView.class);
    target.mTvSinglePrice = Utils.findRequiredViewAsType(source, R.id.tv_single_price, "field 'mTvSinglePrice'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    // The description string names both the field and the method; ButterKnife puts it in the
    // exception message when R.id.tv_reduce is not found under the source.
    view = Utils.findRequiredView(source, R.id.tv_reduce, "field 'mTvReduce' and method 'onClick'");
    target.mTvReduce = Utils.castView(view, R.id.tv_reduce, "field 'mTvReduce'", TextView.class);
    registration = view;
    // DebouncingOnClickListener drops a click that arrives before the reset posted by the previous
    // click has run, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound click goes to the same target.onClick, which gets the clicked view as its
        // only way to tell the seven sources apart.
        target.onClick(v);
      }
    });
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onClick'");
    target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The type EditText is also wired for clicks, so tapping it reaches onClick like the buttons
    // do.
    view = Utils.findRequiredView(source, R.id.et_type, "field 'mEtType' and method 'onClick'");
    target.mEtType = Utils.castView(view, R.id.et_type, "field 'mEtType'", EditText.class);
    priority = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'mEtReason'", EditText.class);
    target.mTvReasonHint = Utils.findRequiredViewAsType(source, R.id.tv_reason_hint, "field 'mTvReasonHint'", TextView.class);
    // Bound as a plain View with no cast, so any view type under divide_reason is accepted.
    target.mViewLineReason = Utils.findRequiredView(source, R.id.divide_reason, "field 'mViewLineReason'");
    target.mTvUploadPic = Utils.findRequiredViewAsType(source, R.id.tv_upload_pic, "field 'mTvUploadPic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rebate_introduce, "field 'mTvRebateIntroduce' and method 'onClick'");
    target.mTvRebateIntroduce = Utils.castView(view, R.id.tv_rebate_introduce, "field 'mTvRebateIntroduce'", TextView.class);
    basket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.const_type, "field 'mConstlType' and method 'onClick'");
    target.mConstlType = Utils.castView(view, R.id.const_type, "field 'mConstlType'", ConstraintLayout.class);
    basket1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mConstlRefundCash = Utils.findRequiredViewAsType(source, R.id.constl_refund_cash, "field 'mConstlRefundCash'", ConstraintLayout.class);
    target.mTvRefundCash = Utils.findRequiredViewAsType(source, R.id.tv_refund_cash, "field 'mTvRefundCash'", TextView.class);
    target.mTvRefundCashHint = Utils.findRequiredViewAsType(source, R.id.tv_refund_cash_hint, "field 'mTvRefundCashHint'", TextView.class);
    target.mTvRefundFeeHint = Utils.findRequiredViewAsType(source, R.id.tv_refund_fee_hint, "field 'mTvRefundFeeHint'", TextView.class);
    target.mRVPic = Utils.findRequiredViewAsType(source, R.id.recyclerView_pic, "field 'mRVPic'", RecyclerView.class);
    // The root of the voucher block is also kept as a plain View; its child views are looked up
    // separately below through the same source.
    target.mLlRootAftersalesVoucher = Utils.findRequiredView(source, R.id.include_aftersales_voucher, "field 'mLlRootAftersalesVoucher'");
    target.mTvAlreadyReturnVoucher = Utils.findRequiredViewAsType(source, R.id.tv_already_return_voucher, "field 'mTvAlreadyReturnVoucher'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rebate_introduce_voucher, "field 'mTvRebateIntroduceVoucher' and method 'onClick'");
    target.mTvRebateIntroduceVoucher = Utils.castView(view, R.id.tv_rebate_introduce_voucher, "field 'mTvRebateIntroduceVoucher'", TextView.class);
    voucherRebateIntroduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvAftersalesReturnVoucher = Utils.findRequiredViewAsType(source, R.id.tv_aftersales_return_voucher, "field 'mTvAftersalesReturnVoucher'", TextView.class);
    target.mCBReturnVoucher = Utils.findRequiredViewAsType(source, R.id.check_return_voucher, "field 'mCBReturnVoucher'", CheckBox.class);
    target.mTvRealPay = Utils.findRequiredViewAsType(source, R.id.tv_real_pay, "field 'mTvRealPay'", TextView.class);
    target.mTvReturnVoucher = Utils.findRequiredViewAsType(source, R.id.tv_return_voucher, "field 'mTvReturnVoucher'", TextView.class);
    target.mTvRemainReturnVoucher = Utils.findRequiredViewAsType(source, R.id.tv_remain_return_voucher, "field 'mTvRemainReturnVoucher'", TextView.class);
    target.mTvVoucherResult = Utils.findRequiredViewAsType(source, R.id.tv_voucher_result, "field 'mTvVoucherResult'", TextView.class);
    // tv_commit has no field on the activity; it is found only so it can get a listener, and
    // commitView keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    commitView = view;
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
    MallApplyAfterSalesActivity target = this.target;
    // A second unbind call throws here rather than failing later on the listener views, which are
    // already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEivGoods = null;
    target.mTvTitle = null;
    target.mTvClassify = null;
    target.mTvSinglePrice = null;
    target.mTvNum = null;
    target.mTvReduce = null;
    target.mEtNum = null;
    target.mTvAdd = null;
    target.mEtType = null;
    target.mEtReason = null;
    target.mTvReasonHint = null;
    target.mViewLineReason = null;
    target.mTvUploadPic = null;
    target.mTvRebateIntroduce = null;
    target.mConstlType = null;
    target.mConstlRefundCash = null;
    target.mTvRefundCash = null;
    target.mTvRefundCashHint = null;
    target.mTvRefundFeeHint = null;
    target.mRVPic = null;
    target.mLlRootAftersalesVoucher = null;
    target.mTvAlreadyReturnVoucher = null;
    target.mTvRebateIntroduceVoucher = null;
    target.mTvAftersalesReturnVoucher = null;
    target.mCBReturnVoucher = null;
    target.mTvRealPay = null;
    target.mTvReturnVoucher = null;
    target.mTvRemainReturnVoucher = null;
    target.mTvVoucherResult = null;

    // Each anonymous listener holds the final target, so removing it stops these views from
    // keeping the activity reachable after unbind.
    registration.setOnClickListener(null);
    registration = null;
    addView.setOnClickListener(null);
    addView = null;
    priority.setOnClickListener(null);
    priority = null;
    basket.setOnClickListener(null);
    basket = null;
    basket1.setOnClickListener(null);
    basket1 = null;
    voucherRebateIntroduce.setOnClickListener(null);
    voucherRebateIntroduce = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
