/*
 * Binds the fragment's RecyclerView, ImageView and SwipeRefreshLayout fields from recycle_list,
 * iv_totop and swipe_refresh on construction, and clears all three on unbind.
 * findRequiredViewAsType throws if any view is missing or of the wrong type, so the inflated
 * layout must contain all three.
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

public class FishReportFragment_ViewBinding implements Unbinder {
  private FishReportFragment target;

  @UiThread
  public FishReportFragment_ViewBinding(FishReportFragment target, View source) {
    this.target = target;

    target.mRVList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mRVList'", RecyclerView.class);
    target.mIvTotop = Utils.findRequiredViewAsType(source, R.id.iv_totop, "field 'mIvTotop'", ImageView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FishReportFragment target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRVList = null;
    target.mIvTotop = null;
    target.mSwipeRefresh = null;
  }
}
