/*
 * Butter Knife binding that finds the four views by id in the activity's decor view, or in a given
 * root, and assigns them to the activity's fields; the lookup fails if a view is missing or has
 * the wrong type. unbind sets those fields to null and refuses to run twice.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.hyphenate.easeui.widget.EaseChatInputMenu;

public class DetailAllCommentActivity_ViewBinding implements Unbinder {
  private DetailAllCommentActivity target;

  @UiThread
  public DetailAllCommentActivity_ViewBinding(DetailAllCommentActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailAllCommentActivity_ViewBinding(DetailAllCommentActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRightTitle = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTitle'", TextView.class);
    target.mSimpleRecycle = Utils.findRequiredViewAsType(source, R.id.simple_recycle, "field 'mSimpleRecycle'", RecyclerView.class);
    target.mEcimInputMenu = Utils.findRequiredViewAsType(source, R.id.ec_input_emnu, "field 'mEcimInputMenu'", EaseChatInputMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailAllCommentActivity target = this.target;
    // A second unbind call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRightTitle = null;
    target.mSimpleRecycle = null;
    target.mEcimInputMenu = null;
  }
}
