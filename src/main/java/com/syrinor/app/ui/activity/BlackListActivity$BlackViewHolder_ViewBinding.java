/*
 * Binds the eight row views of a BlackListActivity.BlackViewHolder by id, and unbind nulls the
 * same eight fields. No click listeners are set here: the adapter attaches the remove button's
 * listener each time it shows a row.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.SuperTextView;
import com.hyphenate.easeui.widget.EaseImageView;

public class BlackListActivity$BlackViewHolder_ViewBinding implements Unbinder {
  private BlackListActivity.BlackViewHolder target;

  /**
   * There is no single-argument constructor here. A holder has no window, so the caller passes the
   * inflated row as source.
   */
  @UiThread
  public BlackListActivity$BlackViewHolder_ViewBinding(BlackListActivity.BlackViewHolder target,
      View source) {
    this.target = target;

    target.mBlackListName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mBlackListName'", TextView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.stvAge = Utils.findRequiredViewAsType(source, R.id.stv_fish_age, "field 'stvAge'", SuperTextView.class);
    target.stvHonor = Utils.findRequiredViewAsType(source, R.id.stv_fish_honor, "field 'stvHonor'", SuperTextView.class);
    target.mBlackListProCom = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mBlackListProCom'", TextView.class);
    target.mBlackListHead = Utils.findRequiredViewAsType(source, R.id.eiv_head, "field 'mBlackListHead'", EaseImageView.class);
    // stv_remove is bound as a plain TextView; its click handling is set by the adapter, not by
    // this binding.
    target.mStvRemoveBlack = Utils.findRequiredViewAsType(source, R.id.stv_remove, "field 'mStvRemoveBlack'", TextView.class);
    target.mStvLv = Utils.findRequiredViewAsType(source, R.id.tv_lv_label, "field 'mStvLv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackListActivity.BlackViewHolder target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBlackListName = null;
    target.flContainer = null;
    target.stvAge = null;
    target.stvHonor = null;
    target.mBlackListProCom = null;
    target.mBlackListHead = null;
    target.mStvRemoveBlack = null;
    target.mStvLv = null;
  }
}
