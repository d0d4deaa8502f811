/*
 * Binds Tab1NewFieldFragment's list, root layout and back-to-top button: each id is found in the
 * inflated view and cast to the field's type, and a missing view raises an error. unbind nulls the
 * three fields and throws IllegalStateException when called again.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class Tab1NewFieldFragment_ViewBinding implements Unbinder {
  private Tab1NewFieldFragment target;

  @UiThread
  public Tab1NewFieldFragment_ViewBinding(Tab1NewFieldFragment target, View source) {
    this.target = target;

    target.mReservoirRV = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mReservoirRV'", RecyclerView.class);
    target.mLlRootView = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRootView'", LinearLayout.class);
    target.mIvToTop = Utils.findRequiredViewAsType(source, R.id.iv_totop, "field 'mIvToTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab1NewFieldFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind hit the guard above.
    this.target = null;

    target.mReservoirRV = null;
    target.mLlRootView = null;
    target.mIvToTop = null;
  }
}
