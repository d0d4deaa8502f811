/*
 * Fills the fragment's RecyclerView field from the view with id simple_recycle when constructed,
 * and sets it to null on unbind. findRequiredViewAsType throws if the view is missing or is of
 * another type.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class FishFieldActFragment_ViewBinding implements Unbinder {
  private FishFieldActFragment target;

  @UiThread
  public FishFieldActFragment_ViewBinding(FishFieldActFragment target, View source) {
    this.target = target;

    target.mSimpleRecycle = Utils.findRequiredViewAsType(source, R.id.simple_recycle, "field 'mSimpleRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FishFieldActFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSimpleRecycle = null;
  }
}
