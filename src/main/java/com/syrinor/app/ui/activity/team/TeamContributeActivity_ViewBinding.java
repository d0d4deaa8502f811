/*
 * ButterKnife binding that fills TeamContributeActivity's title and list fields from a root view,
 * the decor view by default, and clears them on unbind.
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
 * TeamContribute的ButterKnife绑定
 */

public class TeamContributeActivity_ViewBinding implements Unbinder {
  private TeamContributeActivity target;

  @UiThread
  public TeamContributeActivity_ViewBinding(TeamContributeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamContributeActivity_ViewBinding(TeamContributeActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The list field is bound to the simple_recycle id; a missing id or wrong view type makes
    // findRequiredViewAsType throw with the field named.
    target.mRVContribute =
        Utils.findRequiredViewAsType(source, R.id.simple_recycle, "field 'mRVContribute'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamContributeActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRVContribute = null;
  }
}
