/*
 * Attaches an ExpDetailActivity to its layout by finding the title text view and the recycler view
 * by id and storing them in the activity's fields. unbind later drops those references again.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class ExpDetailActivity_ViewBinding implements Unbinder {
  private ExpDetailActivity target;

  @UiThread
  public ExpDetailActivity_ViewBinding(ExpDetailActivity target) {
    // The window's decor view is the search root, so both ids must already be in the content
    // layout set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpDetailActivity_ViewBinding(ExpDetailActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSimpleRecycle = Utils.findRequiredViewAsType(source, R.id.simple_recycle, "field 'mSimpleRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpDetailActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of passing
    // silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitle = null;
    target.mSimpleRecycle = null;
  }
}
