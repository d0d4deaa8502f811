/*
 * Butter Knife binder that fills the activity's @BindView fields from a view tree and clears them
 * again. Each constructor looks up every bound id at once. unbind drops the views and the link to
 * the activity, and may run only once per instance.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.SignInView;

public class MeetOffLineActivity_ViewBinding implements Unbinder {
  private MeetOffLineActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  @UiThread
  public MeetOffLineActivity_ViewBinding(MeetOffLineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id, or a view of another type, makes
   * findRequiredViewAsType throw, with the quoted field name in its message.
   */
  @UiThread
  public MeetOffLineActivity_ViewBinding(MeetOffLineActivity target, View source) {
    this.target = target;

    target.mActivityMeetOfflineSignView = Utils.findRequiredViewAsType(source, R.id.activity_meet_offline_sign_view, "field 'mActivityMeetOfflineSignView'", SignInView.class);
    target.mActivityMeetOfflineServiceTitle = Utils.findRequiredViewAsType(source, R.id.activity_meet_offline_service_title, "field 'mActivityMeetOfflineServiceTitle'", TextView.class);
    target.mActivityMeetOfflineServicePrice = Utils.findRequiredViewAsType(source, R.id.activity_meet_offline_service_price, "field 'mActivityMeetOfflineServicePrice'", TextView.class);
    target.mActivityMeetOfflineDateKey = Utils.findRequiredViewAsType(source, R.id.activity_meet_offline_date_key, "field 'mActivityMeetOfflineDateKey'", TextView.class);
    target.mActivityMeetOfflineDateValue = Utils.findRequiredViewAsType(source, R.id.activity_meet_offline_date_value, "field 'mActivityMeetOfflineDateValue'", EditText.class);
    target.mActivityMeetOfflineAddreKey = Utils.findRequiredViewAsType(source, R.id.activity_meet_offline_addre_key, "field 'mActivityMeetOfflineAddreKey'", TextView.class);
    target.mActivityMeetOfflineAddreValue = Utils.findRequiredViewAsType(source, R.id.activity_meet_offline_addre_value, "field 'mActivityMeetOfflineAddreValue'", EditText.class);
    target.mActivityMeetOfflineElseKey = Utils.findRequiredViewAsType(source, R.id.activity_meet_offline_else_key, "field 'mActivityMeetOfflineElseKey'", TextView.class);
    target.mActivityMeetOfflineElseValue = Utils.findRequiredViewAsType(source, R.id.activity_meet_offline_else_value, "field 'mActivityMeetOfflineElseValue'", EditText.class);
    target.mActivityMeetOfflineCommite = Utils.findRequiredViewAsType(source, R.id.activity_meet_offline_commite, "field 'mActivityMeetOfflineCommite'", TextView.class);
    target.mActivityMeetOffline = Utils.findRequiredViewAsType(source, R.id.activity_meet_offline, "field 'mActivityMeetOffline'", LinearLayout.class);
  }

  /**
   * Clearing target first makes a second unbind throw instead of quietly running again. The fields
   * are then nulled so the activity holds no views after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeetOffLineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActivityMeetOfflineSignView = null;
    target.mActivityMeetOfflineServiceTitle = null;
    target.mActivityMeetOfflineServicePrice = null;
    target.mActivityMeetOfflineDateKey = null;
    target.mActivityMeetOfflineDateValue = null;
    target.mActivityMeetOfflineAddreKey = null;
    target.mActivityMeetOfflineAddreValue = null;
    target.mActivityMeetOfflineElseKey = null;
    target.mActivityMeetOfflineElseValue = null;
    target.mActivityMeetOfflineCommite = null;
    target.mActivityMeetOffline = null;
  }
}
