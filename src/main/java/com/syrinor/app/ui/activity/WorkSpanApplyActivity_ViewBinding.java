/*
 * Fills the application screen's eight view fields from a root view and sends clicks on
 * R.id.stv_apply to the activity's no-argument onClick. Only the apply button gets a listener and
 * a kept reference. unbind nulls the fields, then removes that listener, and throws if it is
 * called a second time.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class WorkSpanApplyActivity_ViewBinding implements Unbinder {
  private WorkSpanApplyActivity target;

  /**
   * Kept because no activity field holds the apply button, and unbind needs it to remove the
   * listener.
   */
  private View applyView;

  @UiThread
  public WorkSpanApplyActivity_ViewBinding(WorkSpanApplyActivity target) {
    // Uses the window's decor view, so the content view must already be set or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkSpanApplyActivity_ViewBinding(final WorkSpanApplyActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvRemainInfo = Utils.findRequiredViewAsType(source, R.id.tv_hint_text, "field 'mTvRemainInfo'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mTvRemainMoney = Utils.findRequiredViewAsType(source, R.id.tv_remain_hint, "field 'mTvRemainMoney'", TextView.class);
    target.mEtUserid = Utils.findRequiredViewAsType(source, R.id.et_userid, "field 'mEtUserid'", EditText.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    target.mCbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'mCbProtocol'", CheckBox.class);
    target.mTvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'mTvProtocol'", TextView.class);
    // This binding is for a method only, so the view is found but not cast or stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.stv_apply, "method 'onClick'");
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the activity's onClick takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkSpanApplyActivity target = this.target;
    // A cleared target marks a second unbind, which throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvRemainInfo = null;
    target.mRecyclerview = null;
    target.mTvRemainMoney = null;
    target.mEtUserid = null;
    target.mLlContainer = null;
    target.mCbProtocol = null;
    target.mTvProtocol = null;

    // Removing the listener stops the button from keeping a reference to the activity after
    // unbind.
    applyView.setOnClickListener(null);
    applyView = null;
  }
}
