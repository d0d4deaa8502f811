/*
 * Looks up the rank fragment's list and back-to-top views by id, stores them in its fields, and
 * nulls them again on unbind.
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

public class FisherRankSubFragment_ViewBinding implements Unbinder {
  private FisherRankSubFragment target;

  @UiThread
  public FisherRankSubFragment_ViewBinding(FisherRankSubFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has another type.
    target.mRVList = Utils.findRequiredViewAsType(source, R.id.simple_recycle, "field 'mRVList'", RecyclerView.class);
    target.mIvTotop = Utils.findRequiredViewAsType(source, R.id.iv_totop, "field 'mIvTotop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FisherRankSubFragment target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRVList = null;
    target.mIvTotop = null;
  }
}
