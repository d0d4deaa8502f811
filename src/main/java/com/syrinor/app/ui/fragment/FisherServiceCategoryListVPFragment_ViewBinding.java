/*
 * Looks up the category list fragment's RecyclerView and SwipeRefreshLayout by id, stores them in
 * its fields, and nulls them on unbind.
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

public class FisherServiceCategoryListVPFragment_ViewBinding implements Unbinder {
  private FisherServiceCategoryListVPFragment target;

  @UiThread
  public FisherServiceCategoryListVPFragment_ViewBinding(FisherServiceCategoryListVPFragment target,
      View source) {
    this.target = target;

    // Throws if either id is absent or holds a different view type, so the layout must contain
    // both.
    target.mRecycleList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mRecycleList'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FisherServiceCategoryListVPFragment target = this.target;
    // Unbinding twice throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleList = null;
    target.mSwipeRefresh = null;
  }
}
