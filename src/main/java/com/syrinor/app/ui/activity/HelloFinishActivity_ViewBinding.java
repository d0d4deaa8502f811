/*
 * Binds the HelloFinishActivity title bar field to its view, and clears that field on unbind.
 */
package com.syrinor.app.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.widget.EaseTitleBar;

public class HelloFinishActivity_ViewBinding implements Unbinder {
  private HelloFinishActivity target;

  @UiThread
  public HelloFinishActivity_ViewBinding(HelloFinishActivity target) {
    // Without an explicit root, the activity window's decor view is searched for the title bar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelloFinishActivity_ViewBinding(HelloFinishActivity target, View source) {
    this.target = target;

    // Throws if no EaseTitleBar has the id title_bar.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", EaseTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelloFinishActivity target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
  }
}
