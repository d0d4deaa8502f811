/*
 * Binds the report draft screen's four views by id into the activity's fields and nulls them on
 * unbind.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class TempReportBoxActivity_ViewBinding implements Unbinder {
  private TempReportBoxActivity target;

  @UiThread
  public TempReportBoxActivity_ViewBinding(TempReportBoxActivity target) {
    // Defaults the search root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TempReportBoxActivity_ViewBinding(TempReportBoxActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted field name goes into that error.
    target.mRlTitleRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRlTitleRoot'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRightTitle = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTitle'", TextView.class);
    target.mSimpleRecycle = Utils.findRequiredViewAsType(source, R.id.simple_recycle, "field 'mSimpleRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TempReportBoxActivity target = this.target;
    // Guards against unbinding twice. target is cleared before the fields, so a repeat call fails
    // at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitleRoot = null;
    target.mTitle = null;
    target.mRightTitle = null;
    target.mSimpleRecycle = null;
  }
}
