/*
 * Connects SelectFieldTypeActivity's four view fields to views in its layout and clears them on
 * unbind. Lookups run under the window's decor view unless another root view is passed in.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class SelectFieldTypeActivity_ViewBinding implements Unbinder {
  private SelectFieldTypeActivity target;

  @UiThread
  public SelectFieldTypeActivity_ViewBinding(SelectFieldTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectFieldTypeActivity_ViewBinding(SelectFieldTypeActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type raises an error that names the field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
    target.mRightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mRightLayout'", RelativeLayout.class);
    target.mSimpleRecycle = Utils.findRequiredViewAsType(source, R.id.simple_recycle, "field 'mSimpleRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectFieldTypeActivity target = this.target;
    // unbind may run only once. A second call fails because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRightTv = null;
    target.mRightLayout = null;
    target.mSimpleRecycle = null;
  }
}
