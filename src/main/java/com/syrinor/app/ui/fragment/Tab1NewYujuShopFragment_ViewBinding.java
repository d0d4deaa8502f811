/*
 * Assigns the list and to-top button of Tab1NewYujuShopFragment's layout to its fields by id,
 * throwing if either id is missing; unbind clears both fields once.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class Tab1NewYujuShopFragment_ViewBinding implements Unbinder {
  private Tab1NewYujuShopFragment target;

  @UiThread
  public Tab1NewYujuShopFragment_ViewBinding(Tab1NewYujuShopFragment target, View source) {
    this.target = target;

    target.mRecycleList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mRecycleList'", RecyclerView.class);
    target.mIvToTop = Utils.findRequiredViewAsType(source, R.id.iv_to_top, "field 'mIvToTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab1NewYujuShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent, so a second unbind throws.
    this.target = null;

    target.mRecycleList = null;
    target.mIvToTop = null;
  }
}
