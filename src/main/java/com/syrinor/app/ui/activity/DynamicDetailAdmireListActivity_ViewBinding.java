/*
 * Binds DynamicDetailAdmireListActivity's title and list fields to the views with ids title and
 * simple_recycle, and clears both in unbind.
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

public class DynamicDetailAdmireListActivity_ViewBinding implements Unbinder {
  private DynamicDetailAdmireListActivity target;

  @UiThread
  public DynamicDetailAdmireListActivity_ViewBinding(DynamicDetailAdmireListActivity target) {
    // Without a root argument, the lookup uses the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicDetailAdmireListActivity_ViewBinding(DynamicDetailAdmireListActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSimpleRecycle = Utils.findRequiredViewAsType(source, R.id.simple_recycle, "field 'mSimpleRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicDetailAdmireListActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSimpleRecycle = null;
  }
}
