/*
 * Looks up the three required views of the nearby-shop fragment (the back-to-top image, the list
 * and the refresh layout) and assigns them to its fields, then nulls them on unbind. The
 * constructor must run first. unbind can succeed only once, because it clears the stored fragment
 * reference and a repeated call throws IllegalStateException.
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

public class NearYujuShopFragment_ViewBinding implements Unbinder {
   private NearYujuShopFragment target;

   @UiThread
   public NearYujuShopFragment_ViewBinding(NearYujuShopFragment target, View source) {
      this.target = target;
      // Throws if the id is missing from the inflated layout or the view has another class; the
      // quoted field name appears in that error.
      target.mIvTotop = Utils.findRequiredViewAsType(source, R.id.iv_totop, "field 'mIvTotop'", ImageView.class);
      target.mRecycleList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mRecycleList'", RecyclerView.class);
      target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      NearYujuShopFragment target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // After this, the fragment's request callbacks find mSwipeRefresh null and return early.
         this.target = null;
         target.mIvTotop = null;
         target.mRecycleList = null;
         target.mSwipeRefresh = null;
      }
   }
}
