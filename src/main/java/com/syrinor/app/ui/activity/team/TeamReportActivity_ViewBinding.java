/*
 * Binds TeamReportActivity's eight annotated views by resource id and clears them again on unbind.
 * The one-argument constructor searches from the window's decor view, and the two-argument form
 * from any given root. Each lookup is required, so a missing id or a wrong view type fails at bind
 * time instead of at first use.
 */
package com.syrinor.app.ui.activity.team;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class TeamReportActivity_ViewBinding implements Unbinder {
  private TeamReportActivity target;

  @UiThread
  public TeamReportActivity_ViewBinding(TeamReportActivity target) {
    // The whole window is used as the search root, so the ids may sit anywhere in the activity's
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamReportActivity_ViewBinding(TeamReportActivity target, View source) {
    this.target = target;

    // Butter Knife's required lookup throws an exception that names the field when the id is
    // absent or the view's class does not match.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlRoot'", LinearLayout.class);
    target.mTvAlreadyReportNum = Utils.findRequiredViewAsType(source, R.id.tv_already_report_num, "field 'mTvAlreadyReportNum'", TextView.class);
    target.mRVAlreadyReport = Utils.findRequiredViewAsType(source, R.id.recycler_already_report, "field 'mRVAlreadyReport'", RecyclerView.class);
    target.mTvUnreportedNum = Utils.findRequiredViewAsType(source, R.id.tv_unreported_num, "field 'mTvUnreportedNum'", TextView.class);
    target.mRVUnreported = Utils.findRequiredViewAsType(source, R.id.recycler_unreported, "field 'mRVUnreported'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamReportActivity target = this.target;
    // Only one unbind per binding is allowed; a second call throws because target was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the view fields are, so a repeated unbind is detected even if
    // clearing the fields fails partway.
    this.target = null;

    target.mTitle = null;
    target.mRightTv = null;
    target.mTvDate = null;
    target.mLlRoot = null;
    target.mTvAlreadyReportNum = null;
    target.mRVAlreadyReport = null;
    target.mTvUnreportedNum = null;
    target.mRVUnreported = null;
  }
}
