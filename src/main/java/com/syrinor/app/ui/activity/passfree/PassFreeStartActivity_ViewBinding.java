/*
 * Wires the back, single and double buttons of PassFreeStartActivity to its onClick method. Each
 * view is looked up as required under the given root and given a debouncing listener that forwards
 * the click. unbind drops the target and clears the listeners and view references.
 */
package com.syrinor.app.ui.activity.passfree;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class PassFreeStartActivity_ViewBinding implements Unbinder {
  private PassFreeStartActivity target;

  private View backView;

  private View singleView;

  private View doubleView;

  @UiThread
  public PassFreeStartActivity_ViewBinding(PassFreeStartActivity target) {
    // With no root given, the window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassFreeStartActivity_ViewBinding(final PassFreeStartActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup means a layout without this id fails here at bind time rather than when
    // the button is clicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_single, "method 'onClick'");
    singleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_double, "method 'onClick'");
    doubleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is cleared on the first call and serves as the bound
    // flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
    singleView.setOnClickListener(null);
    singleView = null;
    doubleView.setOnClickListener(null);
    doubleView = null;
  }
}
