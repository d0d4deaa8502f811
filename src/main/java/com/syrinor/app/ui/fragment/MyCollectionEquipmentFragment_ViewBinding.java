/*
 * Connects a MyCollectionEquipmentFragment to its layout by storing the required RecyclerView
 * found by id in mSimpleRecycle; unbind releases that field.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class MyCollectionEquipmentFragment_ViewBinding implements Unbinder {
  private MyCollectionEquipmentFragment target;

  @UiThread
  public MyCollectionEquipmentFragment_ViewBinding(MyCollectionEquipmentFragment target,
      View source) {
    this.target = target;

    target.mSimpleRecycle = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mSimpleRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionEquipmentFragment target = this.target;
    // Guards against a second unbind: the first call sets target to null, so a repeat throws
    // instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSimpleRecycle = null;
  }
}
