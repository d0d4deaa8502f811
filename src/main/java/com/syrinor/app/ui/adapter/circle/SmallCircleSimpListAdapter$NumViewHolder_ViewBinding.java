/*
 * Fills the four count-header fields of the circle adapter's number holder from its layout and
 * clears them again on unbind, which may run only once per binding.
 */
package com.syrinor.app.ui.adapter.circle;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class SmallCircleSimpListAdapter$NumViewHolder_ViewBinding implements Unbinder {
  private SmallCircleSimpListAdapter.NumViewHolder target;

  @UiThread
  public SmallCircleSimpListAdapter$NumViewHolder_ViewBinding(
      SmallCircleSimpListAdapter.NumViewHolder target, View source) {
    this.target = target;

    // Every view is required and type-checked; a missing id or a different view class fails here
    // rather than at first use.
    target.mTvAttendNum = Utils.findRequiredViewAsType(source, R.id.tv_attend_num, "field 'mTvAttendNum'", TextView.class);
    target.mTvCreateNum = Utils.findRequiredViewAsType(source, R.id.tv_create_num, "field 'mTvCreateNum'", TextView.class);
    target.mRlCreateContainer = Utils.findRequiredViewAsType(source, R.id.rl_create_container, "field 'mRlCreateContainer'", RelativeLayout.class);
    target.mRlAttendContainer = Utils.findRequiredViewAsType(source, R.id.rl_attend_container, "field 'mRlAttendContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallCircleSimpListAdapter.NumViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAttendNum = null;
    target.mTvCreateNum = null;
    target.mRlCreateContainer = null;
    target.mRlAttendContainer = null;
  }
}
