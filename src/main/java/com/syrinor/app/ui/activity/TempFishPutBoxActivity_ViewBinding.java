/*
 * Looks up the activity's three views by id and writes them into its fields, then clears them
 * again on unbind.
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

public class TempFishPutBoxActivity_ViewBinding implements Unbinder {
  private TempFishPutBoxActivity target;

  @UiThread
  public TempFishPutBoxActivity_ViewBinding(TempFishPutBoxActivity target) {
    // When no source view is given, the views are searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TempFishPutBoxActivity_ViewBinding(TempFishPutBoxActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view has another type, and names the
    // field in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRightTitle = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTitle'", TextView.class);
    target.mSimpleRecycle = Utils.findRequiredViewAsType(source, R.id.simple_recycle, "field 'mSimpleRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TempFishPutBoxActivity target = this.target;
    // A second unbind call fails here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRightTitle = null;
    target.mSimpleRecycle = null;
  }
}
