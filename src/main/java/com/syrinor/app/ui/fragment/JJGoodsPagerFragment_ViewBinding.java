/*
 * Finds the fragment's refresh layout and recycler view by id in the inflated layout, assigns them
 * to its fields, and sets both fields back to null on unbind.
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

public class JJGoodsPagerFragment_ViewBinding implements Unbinder {
  private JJGoodsPagerFragment target;

  @UiThread
  public JJGoodsPagerFragment_ViewBinding(JJGoodsPagerFragment target, View source) {
    this.target = target;

    // A view that is missing or of the wrong type makes this throw, so the layout must contain
    // both ids.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mUIRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mUIRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JJGoodsPagerFragment target = this.target;
    // unbind works only once; a second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mUIRecyclerView = null;
  }
}
