/*
 * Binds FisherCommentFragment's list field to the simple_recycle view and clears it again on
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

public class FisherCommentFragment_ViewBinding implements Unbinder {
  private FisherCommentFragment target;

  @UiThread
  public FisherCommentFragment_ViewBinding(FisherCommentFragment target, View source) {
    this.target = target;

    // Throws if the layout has no simple_recycle view or it is not a RecyclerView.
    target.mSimpleRecycle = Utils.findRequiredViewAsType(source, R.id.simple_recycle, "field 'mSimpleRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FisherCommentFragment target = this.target;
    // A second unbind throws, because the first one drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSimpleRecycle = null;
  }
}
