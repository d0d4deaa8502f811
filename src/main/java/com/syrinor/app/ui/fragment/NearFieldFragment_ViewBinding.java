/*
 * Connects NearFieldFragment's three view fields by id: the scroll-to-top image, the list and the
 * swipe-refresh layout.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class NearFieldFragment_ViewBinding implements Unbinder {
  private NearFieldFragment target;

  @UiThread
  public NearFieldFragment_ViewBinding(NearFieldFragment target, View source) {
    this.target = target;

    target.mIvTotop = Utils.findRequiredViewAsType(source, R.id.iv_totop, "field 'mIvTotop'", ImageView.class);
    target.mRecycleList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mRecycleList'", RecyclerView.class);
    // Each lookup throws if the view is missing or has the wrong type, so the layout must contain
    // all three ids.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearFieldFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw.
    this.target = null;

    // The fragment's request callbacks check mSwipeRefresh for null, and clearing these fields
    // here is what makes that check stop late responses.
    target.mIvTotop = null;
    target.mRecycleList = null;
    target.mSwipeRefresh = null;
  }
}
