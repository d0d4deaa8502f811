/*
 * Assigns ShortVideoScrollActivity's RecyclerView and back view from a source view, which is the
 * window's decor view by default, and nulls both in unbind. unbind throws if it is called again.
 */
package com.syrinor.app.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class ShortVideoScrollActivity_ViewBinding implements Unbinder {
  private ShortVideoScrollActivity target;

  @UiThread
  public ShortVideoScrollActivity_ViewBinding(ShortVideoScrollActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoScrollActivity_ViewBinding(ShortVideoScrollActivity target, View source) {
    this.target = target;

    target.mRVVideo = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRVVideo'", RecyclerView.class);
    // Looked up with the untyped findRequiredView, so no class check is made for this view.
    target.mIvBack = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoScrollActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRVVideo = null;
    target.mIvBack = null;
  }
}
