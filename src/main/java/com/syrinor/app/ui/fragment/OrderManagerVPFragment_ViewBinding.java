/*
 * Finds the required tab layout and view pager of the order container, assigns them to the
 * fragment's fields, and nulls them on unbind. unbind can succeed only once after construction,
 * because it clears the stored fragment reference, and a repeated call throws
 * IllegalStateException.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.google.android.material.tabs.TabLayout;

public class OrderManagerVPFragment_ViewBinding implements Unbinder {
   private OrderManagerVPFragment target;

   @UiThread
   public OrderManagerVPFragment_ViewBinding(OrderManagerVPFragment target, View source) {
      this.target = target;
      // Throws if either id is missing from the inflated layout or refers to a view of another
      // class.
      target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
      target.mViewpagerManager = Utils.findRequiredViewAsType(source, R.id.viewpager_manager, "field 'mViewpagerManager'", ViewPager.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      OrderManagerVPFragment target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mTabLayout = null;
         target.mViewpagerManager = null;
      }
   }
}
