/*
 * Binds each field of the row holder to a view in an inflated list row, looked up by resource id,
 * and clears them again on unbind. The constructor fills every field at once and fails fast if a
 * required view is missing. unbind is the only way back and may run only once.
 */
package com.syrinor.app.ui.adapter.circle;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class SearchSmallCircleAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder between binding and unbind. A null value marks the bindings as already
   * cleared.
   */
  private SearchSmallCircleAdapter.ViewHolder target;

  @UiThread
  public SearchSmallCircleAdapter$ViewHolder_ViewBinding(SearchSmallCircleAdapter.ViewHolder target, View view) {
    // The target is kept first so unbind can reach the same holder later.
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException that names the field if the id is
    // absent from the row or the view has a different class. A layout change that drops one of
    // these ids therefore fails when the row is inflated.
    target.mItemHeadRimg = Utils.findRequiredViewAsType(view, R.id.item_head_rimg, "field 'mItemHeadRimg'", ImageView.class);
    target.mTvCircleTitle = Utils.findRequiredViewAsType(view, R.id.tv_circle_title, "field 'mTvCircleTitle'", TextView.class);
    // This id is bound as a TextView, so the layout must declare a TextView-compatible view under
    // it.
    target.mIvCircleHome = Utils.findRequiredViewAsType(view, R.id.iv_circle_home, "field 'mIvCircleHome'", TextView.class);
    target.mTvCircleDesc = Utils.findRequiredViewAsType(view, R.id.tv_circle_desc, "field 'mTvCircleDesc'", TextView.class);
    target.mTvAskNum = Utils.findRequiredViewAsType(view, R.id.tv_ask_num, "field 'mTvAskNum'", TextView.class);
    target.mTvReadNum = Utils.findRequiredViewAsType(view, R.id.tv_read_num, "field 'mTvReadNum'", TextView.class);
    target.mTvUpdateTime = Utils.findRequiredViewAsType(view, R.id.tv_update_time, "field 'mTvUpdateTime'", TextView.class);
    target.mIvCircleOffice = Utils.findRequiredViewAsType(view, R.id.iv_circle_office, "field 'mIvCircleOffice'", ImageView.class);
    target.mIvCircleMore = Utils.findRequiredViewAsType(view, R.id.iv_circle_more, "field 'mIvCircleMore'", ImageView.class);
    target.mBtCircleAttention = Utils.findRequiredViewAsType(view, R.id.bt_circle_attention, "field 'mBtCircleAttention'", Button.class);
    target.mBtCircleCancelAttention = Utils.findRequiredViewAsType(view, R.id.bt_circle_cancel_attention, "field 'mBtCircleCancelAttention'", Button.class);
    target.mRlTitleContent = Utils.findRequiredViewAsType(view, R.id.rl_title_content, "field 'mRlTitleContent'", RelativeLayout.class);
    target.mLlAllContent = Utils.findRequiredViewAsType(view, R.id.ll_all_content, "field 'mLlAllContent'", LinearLayout.class);
    // The plain findRequiredView needs no class check, so any View type satisfies this field.
    target.mFengexian = Utils.findRequiredView(view, R.id.fengexian, "field 'mFengexian'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSmallCircleAdapter.ViewHolder target = this.target;
    // A second unbind call reaches this line with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so even a partly run unbind blocks another
    // attempt.
    this.target = null;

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
    target.mLlAllContent = null;
    target.mFengexian = null;
  }
}
