/*
 * Finds the three views AttendMeActivity needs by id and stores them in its fields, then sets
 * those fields back to null on unbind.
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

public class AttendMeActivity_ViewBinding implements Unbinder {
  private AttendMeActivity target;

  @UiThread
  public AttendMeActivity_ViewBinding(AttendMeActivity target) {
    // Uses the window decor view as the search root, so the activity's content must already be set
    // when this is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendMeActivity_ViewBinding(AttendMeActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type; the string
    // names the field in that error.
    target.mLeftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'mLeftLayout'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.simple_recycle, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendMeActivity target = this.target;
    // A second unbind call throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftLayout = null;
    target.mTitle = null;
    target.mRecycleView = null;
  }
}
