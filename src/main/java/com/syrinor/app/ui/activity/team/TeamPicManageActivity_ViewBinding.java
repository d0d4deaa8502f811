/*
 * Binds TeamPicManageActivity's title TextView and picture RecyclerView by id from a source view,
 * failing if either view is missing or has another type.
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

public class TeamPicManageActivity_ViewBinding implements Unbinder {
  private TeamPicManageActivity target;

  @UiThread
  public TeamPicManageActivity_ViewBinding(TeamPicManageActivity target) {
    // Without a source view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamPicManageActivity_ViewBinding(TeamPicManageActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRVPicture = Utils.findRequiredViewAsType(source, R.id.simple_recycle, "field 'mRVPicture'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamPicManageActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRVPicture = null;
  }
}
