/*
 * Butter Knife binding for TeamGrowupFragment: it sets mRVList from the layout, and unbind clears
 * it.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class TeamGrowupFragment_ViewBinding implements Unbinder {
  private TeamGrowupFragment target;

  @UiThread
  public TeamGrowupFragment_ViewBinding(TeamGrowupFragment target, View source) {
    this.target = target;

    // Throws if the layout has no R.id.simple_recycle view or if that view is not a RecyclerView.
    target.mRVList = Utils.findRequiredViewAsType(source, R.id.simple_recycle, "field 'mRVList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamGrowupFragment target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRVList = null;
  }
}
