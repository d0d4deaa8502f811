/*
 * Binds mRVAttendTeam of Tab5NewTeamFragment to the recycler_list view found in source, failing if
 * it is absent. unbind clears that field and the stored target, and a second call throws
 * IllegalStateException.
 */
package com.syrinor.app.ui.fragment.team;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class Tab5NewTeamFragment_ViewBinding implements Unbinder {
  private Tab5NewTeamFragment target;

  @UiThread
  public Tab5NewTeamFragment_ViewBinding(Tab5NewTeamFragment target, View source) {
    this.target = target;

    target.mRVAttendTeam = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRVAttendTeam'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab5NewTeamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRVAttendTeam = null;
  }
}
