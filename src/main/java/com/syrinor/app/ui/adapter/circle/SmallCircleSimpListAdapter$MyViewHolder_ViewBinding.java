/*
 * Connects the circle row holder to its layout. The constructor finds each view by id in the row
 * and stores it in the matching holder field, and unbind later clears those fields. Each binding
 * instance can be unbound once; a second unbind throws.
 */
package com.syrinor.app.ui.adapter.circle;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class SmallCircleSimpListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SmallCircleSimpListAdapter.MyViewHolder target;

  @UiThread
  public SmallCircleSimpListAdapter$MyViewHolder_ViewBinding(
      SmallCircleSimpListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent or the view has a
    // different type, so layout and holder must stay in step.
    target.mItemHeadRimg = Utils.findRequiredViewAsType(source, R.id.item_head_rimg, "field 'mItemHeadRimg'", ImageView.class);
    target.mTvCircleTitle = Utils.findRequiredViewAsType(source, R.id.tv_circle_title, "field 'mTvCircleTitle'", TextView.class);
    target.mIvCircleHome = Utils.findRequiredViewAsType(source, R.id.iv_circle_home, "field 'mIvCircleHome'", TextView.class);
    target.mTvCircleDesc = Utils.findRequiredViewAsType(source, R.id.tv_circle_desc, "field 'mTvCircleDesc'", TextView.class);
    target.mTvAskNum = Utils.findRequiredViewAsType(source, R.id.tv_ask_num, "field 'mTvAskNum'", TextView.class);
    target.mTvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'mTvReadNum'", TextView.class);
    target.mTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'mTvUpdateTime'", TextView.class);
    target.mIvCircleOffice = Utils.findRequiredViewAsType(source, R.id.iv_circle_office, "field 'mIvCircleOffice'", ImageView.class);
    target.mIvCircleMore = Utils.findRequiredViewAsType(source, R.id.iv_circle_more, "field 'mIvCircleMore'", ImageView.class);
    target.mBtCircleAttention = Utils.findRequiredViewAsType(source, R.id.bt_circle_attention, "field 'mBtCircleAttention'", Button.class);
    target.mBtCircleCancelAttention = Utils.findRequiredViewAsType(source, R.id.bt_circle_cancel_attention, "field 'mBtCircleCancelAttention'", Button.class);
    target.mRlTitleContent = Utils.findRequiredViewAsType(source, R.id.rl_title_content, "field 'mRlTitleContent'", RelativeLayout.class);
    // The divider is declared as a plain View, so no type check is needed.
    target.mFengexian = Utils.findRequiredView(source, R.id.fengexian, "field 'mFengexian'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallCircleSimpListAdapter.MyViewHolder target = this.target;
    // Clearing target first makes any later call hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder drop its references to the views.
    target.mItemHeadRimg = null;
    target.mTvCircleTitle = null;
    target.mIvCircleHome = null;
    target.mTvCircleDesc = null;
    target.mTvAskNum = null;
    target.mTvReadNum = null;
    target.mTvUpdateTime = null;
    target.mIvCircleOffice = null;
    target.mIvCircleMore = null;
    target.mBtCircleAttention = null;
    target.mBtCircleCancelAttention = null;
    target.mRlTitleContent = null;
    target.mFengexian = null;
  }
}
