/*
 * Binds AddMergeorderTypeActivity's views: it looks up six views by id from a root view and stores
 * them in the activity's fields. It also attaches debounced click listeners to tv_choose_date and
 * stv_commit, both forwarding to onClick. unbind clears the fields and listeners, and it may run
 * only once.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class AddMergeorderTypeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private AddMergeorderTypeActivity target;

  private View viewCommit;

  private View viewChooseDate;

  @UiThread
  public AddMergeorderTypeActivity_ViewBinding(AddMergeorderTypeActivity target) {
    // With no root view given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMergeorderTypeActivity_ViewBinding(final AddMergeorderTypeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field when the id is missing from the layout.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRgChooseType = Utils.findRequiredViewAsType(source, R.id.rg_choose_type, "field 'mRgChooseType'", RadioGroup.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRVDiscount = Utils.findRequiredViewAsType(source, R.id.recycler_discount, "field 'mRVDiscount'", RecyclerView.class);
    target.mTvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'mTvStartDate'", TextView.class);
    target.mTvHintClick = Utils.findRequiredViewAsType(source, R.id.tv_hint_click, "field 'mTvHintClick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_date, "method 'onClick'");
    viewChooseDate = view;
    // DebouncingOnClickListener ignores repeated taps in quick succession before passing the view
    // on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_commit, "method 'onClick'");
    viewCommit = view;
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
    AddMergeorderTypeActivity target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRgChooseType = null;
    target.mRecyclerview = null;
    target.mRVDiscount = null;
    target.mTvStartDate = null;
    target.mTvHintClick = null;

    // Listeners are removed so the views stop holding references back to the activity.
    viewChooseDate.setOnClickListener(null);
    viewChooseDate = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
