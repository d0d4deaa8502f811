/*
 * Binds FisherCircleRefreshFragment's list field to the recycle_list view and clears it again on
 * unbind.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class FisherCircleRefreshFragment_ViewBinding implements Unbinder {
  private FisherCircleRefreshFragment target;

  @UiThread
  public FisherCircleRefreshFragment_ViewBinding(FisherCircleRefreshFragment target, View source) {
    this.target = target;

    // Throws if the layout has no recycle_list view or it is not a RecyclerView.
    target.mFishDynamicRV = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mFishDynamicRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FisherCircleRefreshFragment target = this.target;
    // A second unbind throws, because the first one drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFishDynamicRV = null;
  }
}
