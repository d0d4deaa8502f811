/*
 * Connects the views of an AwardConfirmActivity layout to that activity's fields and routes clicks
 * on three of them to its onClick method. The constructors find each view by id under a root view
 * and assign it to the matching target field. The address row, the proxy text and the pay button
 * also get a debouncing click listener, and their View references are kept here. unbind reverses
 * this: it clears every target field, detaches the three listeners and drops the target, after
 * which this object cannot be unbound again.
 */
package com.syrinor.app.ui.activity.award;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.SuperTextView;

public class AwardConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private AwardConfirmActivity target;

  /**
   * Holds the address row apart from the target field so unbind can still detach its listener; the
   * two view fields below serve the same role.
   */
  private View viewLlAddress;

  private View viewTvProxy;

  private View viewStvToPay;

  @UiThread
  public AwardConfirmActivity_ViewBinding(AwardConfirmActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AwardConfirmActivity_ViewBinding(final AwardConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException when the id is absent or the view is not of the
    // given class, with the quoted description in the message, so a layout missing any of these
    // ids fails at bind time.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIvAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'mIvAddress'", ImageView.class);
    target.mTvHintAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_hint_add_address, "field 'mTvHintAddAddress'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'mTvReceiveName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mConstlAddress = Utils.findRequiredViewAsType(source, R.id.constl_address, "field 'mConstlAddress'", ConstraintLayout.class);
    // Clickable views are found once and then cast, so the same View instance is stored in the
    // target field, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'mLlAddress' and method 'onClick'");
    target.mLlAddress = Utils.castView(view, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
    viewLlAddress = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a fast double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mStvAwardStage = Utils.findRequiredViewAsType(source, R.id.stv_award_stage, "field 'mStvAwardStage'", SuperTextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'mTvGoodsNum'", TextView.class);
    target.mTvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_price, "field 'mTvSumPrice'", TextView.class);
    target.mTvTransportFee = Utils.findRequiredViewAsType(source, R.id.tv_transport_fee, "field 'mTvTransportFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_proxy, "field 'mTvProxy' and method 'onClick'");
    target.mTvProxy = Utils.castView(view, R.id.tv_proxy, "field 'mTvProxy'", TextView.class);
    viewTvProxy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_to_pay, "field 'mStvToPay' and method 'onClick'");
    target.mStvToPay = Utils.castView(view, R.id.stv_to_pay, "field 'mStvToPay'", SuperTextView.class);
    viewStvToPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvSumDesc = Utils.findRequiredViewAsType(source, R.id.tv_sum_desc, "field 'mTvSumDesc'", TextView.class);
    target.mRVMultiGoods = Utils.findRequiredViewAsType(source, R.id.rv_multi_goods, "field 'mRVMultiGoods'", RecyclerView.class);
    // Typed as ViewGroup, so the layout may use any ViewGroup subclass for this id.
    target.mLlSingleGoods = Utils.findRequiredViewAsType(source, R.id.ll_single_goods, "field 'mLlSingleGoods'", ViewGroup.class);
    // A ConstraintLayout Group, which applies visibility to all the views it references at once.
    target.mGroupLeaveMsg = Utils.findRequiredViewAsType(source, R.id.group_leave_msg, "field 'mGroupLeaveMsg'", Group.class);
    target.mEtLeaveMsg = Utils.findRequiredViewAsType(source, R.id.et_leave_msg, "field 'mEtLeaveMsg'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AwardConfirmActivity target = this.target;
    // A second call finds target null and throws, because the target is cleared before the fields
    // are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIvAddress = null;
    target.mTvHintAddAddress = null;
    target.mTvAddress = null;
    target.mTvReceiveName = null;
    target.mTvPhone = null;
    target.mConstlAddress = null;
    target.mLlAddress = null;
    target.mStvAwardStage = null;
    target.mRvList = null;
    target.mTvPrice = null;
    target.mTvGoodsNum = null;
    target.mTvSumPrice = null;
    target.mTvTransportFee = null;
    target.mTvProxy = null;
    target.mStvToPay = null;
    target.mTvSumDesc = null;
    target.mRVMultiGoods = null;
    target.mLlSingleGoods = null;
    target.mGroupLeaveMsg = null;
    target.mEtLeaveMsg = null;

    // Listeners are removed through the kept views because the target's fields were nulled above;
    // this also drops the listeners' references to the activity.
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
    viewTvProxy.setOnClickListener(null);
    viewTvProxy = null;
    viewStvToPay.setOnClickListener(null);
    viewStvToPay = null;
  }
}
