/*
 * Looks up WheelInfoActivity's three view fields by id under a root view and assigns them. Each
 * field is required to exist and have the given type. unbind nulls the fields again, and only one
 * unbind is allowed.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.WheelView;

public class WheelInfoActivity_ViewBinding implements Unbinder {
  private WheelInfoActivity target;

  @UiThread
  public WheelInfoActivity_ViewBinding(WheelInfoActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WheelInfoActivity_ViewBinding(WheelInfoActivity target, View source) {
    this.target = target;

    target.mWheelView = Utils.findRequiredViewAsType(source, R.id.wv_wheel, "field 'mWheelView'", WheelView.class);
    target.mCommit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'mCommit'", Button.class);
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_wheel_root, "field 'mRlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WheelInfoActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWheelView = null;
    target.mCommit = null;
    target.mRlRoot = null;
  }
}
