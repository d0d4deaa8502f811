/*
 * Fills the fragment's RecyclerView field from the view with id simple_recycle when constructed,
 * and clears it again on unbind. findRequiredViewAsType throws if that view is missing or is not a
 * RecyclerView.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class FieldDetailDynamicFragment_ViewBinding implements Unbinder {
  private FieldDetailDynamicFragment target;

  @UiThread
  public FieldDetailDynamicFragment_ViewBinding(FieldDetailDynamicFragment target, View source) {
    this.target = target;

    target.mSimpleRecycle = Utils.findRequiredViewAsType(source, R.id.simple_recycle, "field 'mSimpleRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FieldDetailDynamicFragment target = this.target;
    // A second unbind throws, since target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSimpleRecycle = null;
  }
}
