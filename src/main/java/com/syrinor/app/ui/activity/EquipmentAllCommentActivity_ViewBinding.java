/*
 * Finds the activity's four bound views by id in its decor view, or in a given root, and assigns
 * them to its fields, throwing if any required view is missing. unbind clears those fields and
 * throws if called a second time.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.hyphenate.easeui.widget.EaseChatInputMenu;

public class EquipmentAllCommentActivity_ViewBinding implements Unbinder {
  private EquipmentAllCommentActivity target;

  @UiThread
  public EquipmentAllCommentActivity_ViewBinding(EquipmentAllCommentActivity target) {
    // Uses the window's decor view as the root searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipmentAllCommentActivity_ViewBinding(EquipmentAllCommentActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mEcimInputMenu = Utils.findRequiredViewAsType(source, R.id.ecim_input_menu, "field 'mEcimInputMenu'", EaseChatInputMenu.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_comment, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentAllCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.mTitle = null;
    target.mRefreshLayout = null;
    target.mEcimInputMenu = null;
    target.mRecyclerView = null;
  }
}
