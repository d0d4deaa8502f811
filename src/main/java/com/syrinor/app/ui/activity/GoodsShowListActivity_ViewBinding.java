/*
 * Binds GoodsShowListActivity's four views by id into its fields and clears them again on unbind.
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

public class GoodsShowListActivity_ViewBinding implements Unbinder {
  private GoodsShowListActivity target;

  @UiThread
  public GoodsShowListActivity_ViewBinding(GoodsShowListActivity target) {
    // Without an explicit root, the activity window's decor view is searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsShowListActivity_ViewBinding(GoodsShowListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has another type, naming the field in
    // the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
    target.mRightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mRightLayout'", RelativeLayout.class);
    target.mSimpleRecycle = Utils.findRequiredViewAsType(source, R.id.simple_recycle, "field 'mSimpleRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsShowListActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRightTv = null;
    target.mRightLayout = null;
    target.mSimpleRecycle = null;
  }
}
