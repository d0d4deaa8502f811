/*
 * Binds the single ProgressBar of a DynamicDetailAdapter.LoadingHolder row by id and clears it on
 * unbind. A second unbind throws because the stored holder is already null.
 */
package com.syrinor.app.ui.activity.circle;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class DynamicDetailAdapter$LoadingHolder_ViewBinding implements Unbinder {
  private DynamicDetailAdapter.LoadingHolder target;

  @UiThread
  public DynamicDetailAdapter$LoadingHolder_ViewBinding(DynamicDetailAdapter.LoadingHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if the row has no view with id pb or that view is not a
    // ProgressBar.
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicDetailAdapter.LoadingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb = null;
  }
}
