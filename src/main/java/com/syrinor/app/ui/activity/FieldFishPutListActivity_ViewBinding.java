/*
 * Connects FieldFishPutListActivity's title, recycler and top-button fields to views under a root
 * view, and sends debounced taps on the top button to the activity's onClick. unbind nulls those
 * fields and removes the listener, and calling it twice throws.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class FieldFishPutListActivity_ViewBinding implements Unbinder {
  private FieldFishPutListActivity target;

  private View viewIvTotop;

  @UiThread
  public FieldFishPutListActivity_ViewBinding(FieldFishPutListActivity target) {
    // With no root given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FieldFishPutListActivity_ViewBinding(final FieldFishPutListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRVList = Utils.findRequiredViewAsType(source, R.id.simple_recycle, "field 'mRVList'", RecyclerView.class);
    // findRequiredView throws when this id is missing from the root, so the error shows up at bind
    // time rather than on a later tap.
    view = Utils.findRequiredView(source, R.id.iv_totop, "field 'mIvTotop' and method 'onClick'");
    target.mIvTotop = Utils.castView(view, R.id.iv_totop, "field 'mIvTotop'", ImageView.class);
    // Kept so unbind can detach the click listener.
    viewIvTotop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(android.view.View v) {
        target.onClick();
       }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FieldFishPutListActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRVList = null;
    target.mIvTotop = null;

    viewIvTotop.setOnClickListener(null);
    viewIvTotop = null;
  }
}
