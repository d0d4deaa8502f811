/*
 * Binds the fragment's RecyclerView from simple_recycle and its ImageView from iv_totop on
 * construction, and sets both back to null on unbind. findRequiredViewAsType throws if either view
 * is missing or has the wrong type.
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

public class FieldDetailReportFragment_ViewBinding implements Unbinder {
  private FieldDetailReportFragment target;

  @UiThread
  public FieldDetailReportFragment_ViewBinding(FieldDetailReportFragment target, View source) {
    this.target = target;

    target.mRVList = Utils.findRequiredViewAsType(source, R.id.simple_recycle, "field 'mRVList'", RecyclerView.class);
    target.mIvTotop = Utils.findRequiredViewAsType(source, R.id.iv_totop, "field 'mIvTotop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FieldDetailReportFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields are cleared so the fragment keeps no view references after unbind.
    target.mRVList = null;
    target.mIvTotop = null;
  }
}
