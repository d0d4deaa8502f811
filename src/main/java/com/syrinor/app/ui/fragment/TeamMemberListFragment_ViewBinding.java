/*
 * Connects TeamMemberListFragment's mSimpleRecycle field to the recycle_list view found in the
 * given root, failing if that view is missing or of the wrong type; unbind clears the field again.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class TeamMemberListFragment_ViewBinding implements Unbinder {
  private TeamMemberListFragment target;

  @UiThread
  public TeamMemberListFragment_ViewBinding(TeamMemberListFragment target, View source) {
    this.target = target;

    target.mSimpleRecycle = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mSimpleRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamMemberListFragment target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSimpleRecycle = null;
  }
}
