/*
 * Binds BaohuWindowActivity's views with ButterKnife. The constructor looks up four fields by id
 * and puts debounced click listeners on four views, all of which call target.onClick. unbind
 * undoes both, and may run only once per instance.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class BaohuWindowActivity_ViewBinding implements Unbinder {
  private BaohuWindowActivity target;

  /**
   * These views are kept here because unbind needs them to detach listeners. stv_reduce_num,
   * stv_add_num and iv_delete have no field on the activity.
   */
  private View viewBtGive;

  private View viewStvReduceNum;

  private View viewStvAddNum;

  private View viewIvDelete;

  @UiThread
  public BaohuWindowActivity_ViewBinding(BaohuWindowActivity target) {
    // The decor view is the lookup root, so the ids are searched across the whole window layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaohuWindowActivity_ViewBinding(final BaohuWindowActivity target, View source) {
    this.target = target;

    View view;
    target.mEtBaohuNum = Utils.findRequiredViewAsType(source, R.id.et_baohu_num, "field 'mEtBaohuNum'", EditText.class);
    target.mTvHintNum = Utils.findRequiredViewAsType(source, R.id.tv_hint_num, "field 'mTvHintNum'", TextView.class);
    // bt_give is both a field and a click source, so it is found once as a plain View and then
    // cast.
    view = Utils.findRequiredView(source, R.id.bt_give, "field 'mBtSend' and method 'onClick'");
    target.mBtSend = Utils.castView(view, R.id.bt_give, "field 'mBtSend'", Button.class);
    viewBtGive = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread runs,
    // so a fast double tap reaches onClick once. onClick has to tell the four sources apart by
    // v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stv_reduce_num, "method 'onClick'");
    viewStvReduceNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_add_num, "method 'onClick'");
    viewStvAddNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
    viewIvDelete = view;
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
    BaohuWindowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtBaohuNum = null;
    target.mTvHintNum = null;
    target.mBtSend = null;
    target.mTvTitle = null;

    // Each anonymous listener captured target. Removing the listeners stops the views from keeping
    // the activity reachable.
    viewBtGive.setOnClickListener(null);
    viewBtGive = null;
    viewStvReduceNum.setOnClickListener(null);
    viewStvReduceNum = null;
    viewStvAddNum.setOnClickListener(null);
    viewStvAddNum = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
  }
}
