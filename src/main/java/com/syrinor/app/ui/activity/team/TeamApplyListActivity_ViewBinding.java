/*
 * ButterKnife binding that fills TeamApplyListActivity's title and recycler fields from a root
 * view, the decor view by default, and clears them on unbind.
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

/**
 * TeamApplyList的ButterKnife绑定
 */

public class TeamApplyListActivity_ViewBinding implements Unbinder {
  private TeamApplyListActivity target;

  @UiThread
  public TeamApplyListActivity_ViewBinding(TeamApplyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamApplyListActivity_ViewBinding(TeamApplyListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the string
    // names the field in that message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSimpleRecycle = Utils.findRequiredViewAsType(source, R.id.simple_recycle, "field 'mSimpleRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamApplyListActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSimpleRecycle = null;
  }
}
