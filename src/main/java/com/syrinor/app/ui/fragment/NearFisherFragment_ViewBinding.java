/*
 * Looks up three required views in the fragment's root view and stores them in that fragment's
 * fields, then clears those fields again on unbind. The constructor fills the fields and keeps a
 * reference to the fragment. unbind may run only once afterwards, because a second call finds the
 * reference already null and throws IllegalStateException.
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

public class NearFisherFragment_ViewBinding implements Unbinder {
   private NearFisherFragment target;

   @UiThread
   public NearFisherFragment_ViewBinding(NearFisherFragment target, View source) {
      this.target = target;
      // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
      // and it uses the quoted field name in that message.
      target.mIvTotop = Utils.findRequiredViewAsType(source, R.id.iv_totop, "field 'mIvTotop'", ImageView.class);
      target.mRecycleList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mRecycleList'", RecyclerView.class);
      target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      NearFisherFragment target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // The reference is cleared before the fields, so any later unbind call fails at the null
         // check above.
         this.target = null;
         target.mIvTotop = null;
         target.mRecycleList = null;
         target.mSwipeRefresh = null;
      }
   }
}
