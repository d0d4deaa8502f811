/*
 * Butter Knife binding that assigns the layout's R.id.recycle_list view to the fragment's
 * mRecycleList, failing with a message naming that field if the view is absent, and clears the
 * field on unbind.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class MergeOrderJoinItemFragment_ViewBinding implements Unbinder {
  private MergeOrderJoinItemFragment target;

  @UiThread
  public MergeOrderJoinItemFragment_ViewBinding(MergeOrderJoinItemFragment target, View source) {
    this.target = target;

    target.mRecycleList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mRecycleList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MergeOrderJoinItemFragment target = this.target;
    // The first unbind nulls target, so a second call throws instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleList = null;
  }
}
