/*
 * Fills FieldDetailActActivity's title, right text and recycler view fields by id. It also wires
 * the right_layout container to the activity's onClick through a debouncing listener. The
 * container is kept in a field so unbind can remove that click listener as well as null the
 * activity's view fields.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class FieldDetailActActivity_ViewBinding implements Unbinder {
  private FieldDetailActActivity target;

  private View rightLayout;

  @UiThread
  public FieldDetailActActivity_ViewBinding(FieldDetailActActivity target) {
    // The decor view is the search root, so these ids must be in the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FieldDetailActActivity_ViewBinding(final FieldDetailActActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
    target.mSimpleRecycle = Utils.findRequiredViewAsType(source, R.id.simple_recycle, "field 'mSimpleRecycle'", RecyclerView.class);
    // The description string names the bound method in the error thrown if the view is missing.
    view = Utils.findRequiredView(source, R.id.right_layout, "method 'onClick'");
    rightLayout = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not open the
    // add dialog twice.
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
    FieldDetailActActivity target = this.target;
    // target was set to null by the first unbind, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitle = null;
    target.mRightTv = null;
    target.mSimpleRecycle = null;

    // Removing the listener drops the view's reference to the activity through the click handler.
    rightLayout.setOnClickListener(null);
    rightLayout = null;
  }
}
