/*
 * Binds the shop list fragment's recycler and swipe-refresh views by id in the constructor,
 * throwing if either is missing or of another type, and nulls both in unbind, which throws if
 * called a second time.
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

public class ShoppingShowListFragment_ViewBinding implements Unbinder {
  private ShoppingShowListFragment target;

  @UiThread
  public ShoppingShowListFragment_ViewBinding(ShoppingShowListFragment target, View source) {
    this.target = target;

    target.mRecycleList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mRecycleList'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingShowListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding cleared, so a repeated unbind fails instead of
    // running twice.
    this.target = null;

    target.mRecycleList = null;
    target.mSwipeRefresh = null;
  }
}
