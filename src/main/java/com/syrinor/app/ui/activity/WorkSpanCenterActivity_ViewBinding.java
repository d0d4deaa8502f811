/*
 * Binds the single title view of the center screen; with no click listeners, unbind only clears
 * that field and marks the binding as cleared.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class WorkSpanCenterActivity_ViewBinding implements Unbinder {
  private WorkSpanCenterActivity target;

  @UiThread
  public WorkSpanCenterActivity_ViewBinding(WorkSpanCenterActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkSpanCenterActivity_ViewBinding(WorkSpanCenterActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkSpanCenterActivity target = this.target;
    // Throws on a second unbind because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
