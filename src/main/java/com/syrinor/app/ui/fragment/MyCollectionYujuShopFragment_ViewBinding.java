/*
 * Connects MyCollectionYujuShopFragment's list field to the RecyclerView with id recycle_list
 * inside the source view, and nulls the field again on unbind.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class MyCollectionYujuShopFragment_ViewBinding implements Unbinder {
  private MyCollectionYujuShopFragment target;

  @UiThread
  public MyCollectionYujuShopFragment_ViewBinding(MyCollectionYujuShopFragment target,
      View source) {
    this.target = target;

    target.mSimpleRecycle = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mSimpleRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionYujuShopFragment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSimpleRecycle = null;
  }
}
