/*
 * Wires MergeOrderFieldInfoActivity to its layout. The two-argument constructor looks up each
 * required view inside source and stores four of them in the activity's fields. It also gives
 * three clickable views a debounced listener that forwards to the activity's onClick. The
 * one-argument constructor uses the activity window's decor view as source. unbind reverses both
 * steps and may run only once; a second call throws IllegalStateException.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class MergeOrderFieldInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks the binding as already released.
   */
  private MergeOrderFieldInfoActivity target;

  /**
   * Kept only so unbind can detach the listener set on this view.
   */
  private View viewCommonReturn;

  private View viewCommonReturn1;

  private View viewToPindan;

  @UiThread
  public MergeOrderFieldInfoActivity_ViewBinding(MergeOrderFieldInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MergeOrderFieldInfoActivity_ViewBinding(final MergeOrderFieldInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is what the failure message names if the id is absent from source.
    target.mStatuesView = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mStatuesView'");
    target.mUniversRootLayout = Utils.findRequiredViewAsType(source, R.id.univers_root_layout, "field 'mUniversRootLayout'", RelativeLayout.class);
    target.mUniversRootLayout1 = Utils.findRequiredViewAsType(source, R.id.univers_root_layout1, "field 'mUniversRootLayout1'", RelativeLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    // All three clickable views share the activity's onClick, which must tell them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.activity_common_return, "method 'onClick'");
    viewCommonReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_common_return1, "method 'onClick'");
    viewCommonReturn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_to_pindan, "method 'onClick'");
    viewToPindan = view;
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
    MergeOrderFieldInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeat call fails fast at the check above.
    this.target = null;

    target.mStatuesView = null;
    target.mUniversRootLayout = null;
    target.mUniversRootLayout1 = null;
    target.mRecyclerview = null;

    viewCommonReturn.setOnClickListener(null);
    viewCommonReturn = null;
    viewCommonReturn1.setOnClickListener(null);
    viewCommonReturn1 = null;
    viewToPindan.setOnClickListener(null);
    viewToPindan = null;
  }
}
