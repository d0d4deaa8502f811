/*
 * Binds the five views of TeamDynamicConnectListActivity by id into its fields and throws during
 * construction if any is missing or of the wrong class. unbind() nulls them again. No click
 * listeners are set here.
 */
package com.syrinor.app.ui.activity.team;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class TeamDynamicConnectListActivity_ViewBinding implements Unbinder {
  private TeamDynamicConnectListActivity target;

  /**
   * Uses the window's decor view, so it belongs after the content view is set.
   */
  @UiThread
  public TeamDynamicConnectListActivity_ViewBinding(TeamDynamicConnectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamDynamicConnectListActivity_ViewBinding(TeamDynamicConnectListActivity target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRVList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mRVList'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mStvSearch = Utils.findRequiredViewAsType(source, R.id.stv_search, "field 'mStvSearch'", TextView.class);
    target.mLlSearchContainer = Utils.findRequiredViewAsType(source, R.id.ll_circle_search, "field 'mLlSearchContainer'", LinearLayout.class);
  }

  /**
   * A second call throws because the first call cleared target; after it, the activity's bound
   * fields read null.
   */
  @Override
  @CallSuper
  public void unbind() {
    TeamDynamicConnectListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRVList = null;
    target.mEtSearch = null;
    target.mStvSearch = null;
    target.mLlSearchContainer = null;
  }
}
