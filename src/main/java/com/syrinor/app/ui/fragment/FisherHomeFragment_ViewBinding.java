/*
 * Binds the fragment's view fields. The constructor finds the recycler and the back-to-top image
 * in the source view by id and assigns them to the fragment, failing if either is missing or of
 * the wrong type. unbind clears both fields and the target reference, and a second call throws
 * IllegalStateException.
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

public class FisherHomeFragment_ViewBinding implements Unbinder {
  private FisherHomeFragment target;

  @UiThread
  public FisherHomeFragment_ViewBinding(FisherHomeFragment target, View source) {
    this.target = target;

    target.mSimpleRecycle = Utils.findRequiredViewAsType(source, R.id.simple_recycle, "field 'mSimpleRecycle'", RecyclerView.class);
    target.mIvToTop = Utils.findRequiredViewAsType(source, R.id.iv_totop, "field 'mIvToTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FisherHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSimpleRecycle = null;
    target.mIvToTop = null;
  }
}
