/*
 * Binds ApplyRebateActivity's title, order input, order-entry link, submit button and order list
 * by id, and sends submit-button clicks to onClick through a debouncing listener. unbind clears
 * all of them again and may run only once.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.SuperTextView;

public class ApplyRebateActivity_ViewBinding implements Unbinder {
  private ApplyRebateActivity target;

  private View commitApplyView;

  /**
   * Uses the window's decor view as the lookup root, covering the whole activity layout.
   */
  @UiThread
  public ApplyRebateActivity_ViewBinding(ApplyRebateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRebateActivity_ViewBinding(final ApplyRebateActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEtOrderNum = Utils.findRequiredViewAsType(source, R.id.et_order_num, "field 'mEtOrderNum'", EditText.class);
    target.mTvEntryOrder = Utils.findRequiredViewAsType(source, R.id.tv_entry_taobao_order, "field 'mTvEntryOrder'", TextView.class);
    // The submit button is both a field and a click source. Its view is kept so unbind can detach
    // the listener.
    view = Utils.findRequiredView(source, R.id.stv_commit_apply, "field 'mStvCommitApply' and method 'onClick'");
    target.mStvCommitApply = Utils.castView(view, R.id.stv_commit_apply, "field 'mStvCommitApply'", SuperTextView.class);
    commitApplyView = view;
    // Rapid repeat taps are dropped, which keeps one tap from submitting the same order twice at
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecycleList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mRecycleList'", RecyclerView.class);
  }

  /**
   * A second call throws because target was already cleared. After it, the activity's bound fields
   * are null and the button no longer has a click listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    ApplyRebateActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitle = null;
    target.mEtOrderNum = null;
    target.mTvEntryOrder = null;
    target.mStvCommitApply = null;
    target.mRecycleList = null;

    commitApplyView.setOnClickListener(null);
    commitApplyView = null;
  }
}
