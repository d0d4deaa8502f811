/*
 * Connects MyGrowthFragment's list field to the RecyclerView with id simple_recycle inside the
 * source view, and clears the field on unbind.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class MyGrowthFragment_ViewBinding implements Unbinder {
  private MyGrowthFragment target;

  @UiThread
  public MyGrowthFragment_ViewBinding(MyGrowthFragment target, View source) {
    this.target = target;

    target.mSimpleRecycle = Utils.findRequiredViewAsType(source, R.id.simple_recycle, "field 'mSimpleRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGrowthFragment target = this.target;
    // Throws if unbind runs twice, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSimpleRecycle = null;
  }
}
