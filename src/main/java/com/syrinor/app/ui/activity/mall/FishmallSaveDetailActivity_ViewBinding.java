/*
 * Links FishmallSaveDetailActivity's three annotated fields to views found under a root view. The
 * constructor fills the fields, and unbind() sets them back to null and detaches from the
 * activity.
 */
package com.syrinor.app.ui.activity.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class FishmallSaveDetailActivity_ViewBinding implements Unbinder {
  private FishmallSaveDetailActivity target;

  @UiThread
  public FishmallSaveDetailActivity_ViewBinding(FishmallSaveDetailActivity target) {
    // The window's decor view is used as the root, so the search covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FishmallSaveDetailActivity_ViewBinding(FishmallSaveDetailActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and have the given type; otherwise it throws, and the
    // quoted field name appears in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRVList = Utils.findRequiredViewAsType(source, R.id.simple_recycle, "field 'mRVList'", RecyclerView.class);
    target.mIvTotop = Utils.findRequiredViewAsType(source, R.id.iv_totop, "field 'mIvTotop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FishmallSaveDetailActivity target = this.target;
    // A second unbind() throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRVList = null;
    target.mIvTotop = null;
  }
}
