/*
 * Connects the fragment's list and back-to-top fields to views found in the inflated layout, and
 * clears them again on unbind.
 */
package com.syrinor.app.ui.fragment.mall;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class MallVoucherTabClassifyFragment_ViewBinding implements Unbinder {
  private MallVoucherTabClassifyFragment target;

  @UiThread
  public MallVoucherTabClassifyFragment_ViewBinding(MallVoucherTabClassifyFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.mRVList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mRVList'", RecyclerView.class);
    target.mIvToTop = Utils.findRequiredViewAsType(source, R.id.iv_totop, "field 'mIvToTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallVoucherTabClassifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call throw instead of running twice.
    this.target = null;

    target.mRVList = null;
    target.mIvToTop = null;
  }
}
