/*
 * Binds the booking-list activity's title text view and list RecyclerView to its fields, searching
 * under the window decor view by default. No click listeners are attached, so unbind only clears
 * the target and the two fields. It throws if called a second time.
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

public class PreOrderFieldListActivity_ViewBinding implements Unbinder {
  private PreOrderFieldListActivity target;

  @UiThread
  public PreOrderFieldListActivity_ViewBinding(PreOrderFieldListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreOrderFieldListActivity_ViewBinding(PreOrderFieldListActivity target, View source) {
    this.target = target;

    // Either lookup throws if its id is missing or the view has the wrong type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRecycleList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mRecycleList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreOrderFieldListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecycleList = null;
  }
}
