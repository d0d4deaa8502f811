/*
 * Wires MergeOrderHomeTypeListActivity to its layout. Both tab views are stored in the activity's
 * fields after a type check. All four clickable views get debounced listeners that forward to the
 * activity's onClick. The one-argument constructor uses the decor view as source. unbind clears
 * the two fields and the four listeners once; a second call throws IllegalStateException.
 */
package com.syrinor.app.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.SuperTextView;

public class MergeOrderHomeTypeListActivity_ViewBinding implements Unbinder {
  private MergeOrderHomeTypeListActivity target;

  /**
   * The four View fields are held only so unbind can remove their listeners.
   */
  private View viewPinIs;

  private View viewPinNo;

  private View viewBack;

  private View viewLine;

  @UiThread
  public MergeOrderHomeTypeListActivity_ViewBinding(MergeOrderHomeTypeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MergeOrderHomeTypeListActivity_ViewBinding(final MergeOrderHomeTypeListActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener, so the message mentions both.
    view = Utils.findRequiredView(source, R.id.stv_pin_is, "field 'mStvPinIs' and method 'onClick'");
    // castView fails if the view found is not a SuperTextView.
    target.mStvPinIs = Utils.castView(view, R.id.stv_pin_is, "field 'mStvPinIs'", SuperTextView.class);
    viewPinIs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_pin_no, "field 'mStvPinNo' and method 'onClick'");
    target.mStvPinNo = Utils.castView(view, R.id.stv_pin_no, "field 'mStvPinNo'", SuperTextView.class);
    viewPinNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // view_line gets a listener even though onClick has no branch for it.
    view = Utils.findRequiredView(source, R.id.view_line, "method 'onClick'");
    viewLine = view;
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
    MergeOrderHomeTypeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Released before clearing, so a second unbind fails at the check above.
    this.target = null;

    target.mStvPinIs = null;
    target.mStvPinNo = null;

    viewPinIs.setOnClickListener(null);
    viewPinIs = null;
    viewPinNo.setOnClickListener(null);
    viewPinNo = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLine.setOnClickListener(null);
    viewLine = null;
  }
}
