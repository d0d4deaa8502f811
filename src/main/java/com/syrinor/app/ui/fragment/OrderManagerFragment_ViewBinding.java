/*
 * Finds the required list and refresh layout views of the order tab, assigns them to the
 * fragment's fields, and nulls them on unbind. The constructor must run before unbind, and unbind
 * works only once, because the stored fragment reference is cleared and a second call throws
 * IllegalStateException.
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

public class OrderManagerFragment_ViewBinding implements Unbinder {
   private OrderManagerFragment target;

   @UiThread
   public OrderManagerFragment_ViewBinding(OrderManagerFragment target, View source) {
      this.target = target;
      // Each lookup throws if the id is absent from the inflated layout or the view has the wrong
      // class.
      target.mRecycleList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mRecycleList'", RecyclerView.class);
      target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SwipeRefreshLayout.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      OrderManagerFragment target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mRecycleList = null;
         target.mRefreshlayout = null;
      }
   }
}
