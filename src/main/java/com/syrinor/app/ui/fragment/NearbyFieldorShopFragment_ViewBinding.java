/*
 * Finds the required list view of the field-or-shop page, assigns it to the fragment's field, and
 * nulls it again on unbind. unbind works only once after construction, because it clears the
 * stored fragment reference and a second call throws IllegalStateException.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class NearbyFieldorShopFragment_ViewBinding implements Unbinder {
   private NearbyFieldorShopFragment target;

   @UiThread
   public NearbyFieldorShopFragment_ViewBinding(NearbyFieldorShopFragment target, View source) {
      this.target = target;
      // Throws if simple_recycle is missing from the layout or is not a RecyclerView.
      target.mRecycleList = Utils.findRequiredViewAsType(source, R.id.simple_recycle, "field 'mRecycleList'", RecyclerView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      NearbyFieldorShopFragment target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mRecycleList = null;
      }
   }
}
