/*
 * Links the fragment's annotated view fields to its inflated layout and clears them again later.
 * The constructor finds recycle_list and swipe_refresh in the source view and assigns them by
 * type. unbind drops both references and the target, and a second call throws
 * IllegalStateException because target is already null.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class MergeOrderHomeListisPinFragment_ViewBinding implements Unbinder {
  private MergeOrderHomeListisPinFragment target;

  @UiThread
  public MergeOrderHomeListisPinFragment_ViewBinding(MergeOrderHomeListisPinFragment target,
      View source) {
    this.target = target;

    // The lookup fails when the layout has no view with this id or the view is not a RecyclerView.
    target.mRecycleList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mRecycleList'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MergeOrderHomeListisPinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleList = null;
    target.mSwipeRefresh = null;
  }
}
