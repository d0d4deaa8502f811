/*
 * Binds the title, the age text and the three wheels of ModifyAgeActivity by resource id, and
 * routes debounced clicks on the OK button to the activity's no-argument onClick. The button is
 * held only in viewBtOk, not in an activity field, so unbind can remove its listener. unbind nulls
 * the fields and may run only once.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.WheelView;

public class ModifyAgeActivity_ViewBinding implements Unbinder {
  private ModifyAgeActivity target;

  private View viewBtOk;

  @UiThread
  public ModifyAgeActivity_ViewBinding(ModifyAgeActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyAgeActivity_ViewBinding(final ModifyAgeActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mWheelYear = Utils.findRequiredViewAsType(source, R.id.wv_year, "field 'mWheelYear'", WheelView.class);
    target.mWheelMonth = Utils.findRequiredViewAsType(source, R.id.wv_month, "field 'mWheelMonth'", WheelView.class);
    target.mWheelDay = Utils.findRequiredViewAsType(source, R.id.wv_day, "field 'mWheelDay'", WheelView.class);
    View view;
    // A missing bt_ok throws here; the message names the handler method, not a field.
    view = Utils.findRequiredView(source, R.id.bt_ok, "method 'onClick'");
    viewBtOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyAgeActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvAge = null;
    target.mWheelYear = null;
    target.mWheelMonth = null;
    target.mWheelDay = null;

    viewBtOk.setOnClickListener(null);
    viewBtOk = null;
  }
}
