/*
 * Connects a MyCollectionDynamicFragment to its layout by storing the required RecyclerView found
 * by id in mSimpleRecycle, and clears that field on unbind.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class MyCollectionDynamicFragment_ViewBinding implements Unbinder {
  private MyCollectionDynamicFragment target;

  @UiThread
  public MyCollectionDynamicFragment_ViewBinding(MyCollectionDynamicFragment target,
      View source) {
    this.target = target;

    target.mSimpleRecycle = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mSimpleRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionDynamicFragment target = this.target;
    // Throws on a second unbind, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSimpleRecycle = null;
  }
}
