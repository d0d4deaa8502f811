/*
 * Looks up the feed RecyclerView and the back-to-top ImageView by id in the inflated layout,
 * assigns them to the fragment, and sets both fields back to null when unbound.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class Tab2NewFishCircleFragment_ViewBinding implements Unbinder {
  private Tab2NewFishCircleFragment target;

  @UiThread
  public Tab2NewFishCircleFragment_ViewBinding(Tab2NewFishCircleFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type.
    target.mFishDynamicRV = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mFishDynamicRV'", RecyclerView.class);
    target.mIvToTop = Utils.findRequiredViewAsType(source, R.id.iv_totop, "field 'mIvToTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab2NewFishCircleFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFishDynamicRV = null;
    target.mIvToTop = null;
  }
}
