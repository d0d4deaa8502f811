/*
 * Connects a MyCollectionFieldFragment to its layout by storing the required RecyclerView found by
 * id in mSimpleRecycle, and clears it on unbind.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class MyCollectionFieldFragment_ViewBinding implements Unbinder {
  private MyCollectionFieldFragment target;

  @UiThread
  public MyCollectionFieldFragment_ViewBinding(MyCollectionFieldFragment target, View source) {
    this.target = target;

    target.mSimpleRecycle = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mSimpleRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionFieldFragment target = this.target;
    // Throws if unbind has already run, because that first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSimpleRecycle = null;
  }
}
