/*
 * Binds the four views that MsgCommentActivity's @BindView fields name. Each one is looked up by
 * id under the given root, which is the window's decor view by default, and findRequiredViewAsType
 * fails if a view is missing or has the wrong type. unbind nulls the same four fields.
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

public class MsgCommentActivity_ViewBinding implements Unbinder {
  private MsgCommentActivity target;

  @UiThread
  public MsgCommentActivity_ViewBinding(MsgCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgCommentActivity_ViewBinding(MsgCommentActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
    target.mRightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mRightLayout'", RelativeLayout.class);
    target.mSimpleRecycle = Utils.findRequiredViewAsType(source, R.id.simple_recycle, "field 'mSimpleRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgCommentActivity target = this.target;
    // The first unbind clears target, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRightTv = null;
    target.mRightLayout = null;
    target.mSimpleRecycle = null;
  }
}
