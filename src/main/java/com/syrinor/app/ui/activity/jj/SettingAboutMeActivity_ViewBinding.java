/*
 * Links SettingAboutMeActivity's mBack field to the left_layout view and clears it again on
 * unbind. The one-argument constructor searches the activity's decor view. The lookup fails at
 * once if the view is missing or is not a RelativeLayout.
 */
package com.syrinor.app.ui.activity.jj;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class SettingAboutMeActivity_ViewBinding implements Unbinder {
  private SettingAboutMeActivity target;

  @UiThread
  public SettingAboutMeActivity_ViewBinding(SettingAboutMeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingAboutMeActivity_ViewBinding(SettingAboutMeActivity target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'mBack'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAboutMeActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
  }
}
