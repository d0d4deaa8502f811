/*
 * Finds the title TextView and the RecyclerView by id and stores them in the activity's fields; a
 * missing or wrongly typed view makes the lookup fail. unbind nulls both fields and throws
 * IllegalStateException if called a second time.
 */
package com.syrinor.app.ui.activity.team;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class TeamExpDetailActivity_ViewBinding implements Unbinder {
  private TeamExpDetailActivity target;

  @UiThread
  public TeamExpDetailActivity_ViewBinding(TeamExpDetailActivity target) {
    // The one-argument form searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamExpDetailActivity_ViewBinding(TeamExpDetailActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSimpleRecycle = Utils.findRequiredViewAsType(source, R.id.simple_recycle, "field 'mSimpleRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamExpDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSimpleRecycle = null;
  }
}
