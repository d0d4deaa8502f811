/*
 * Connects FieldItemListActivity to its layout. The constructor finds the title, the sort, choose
 * and distance text views, the filter container and the list in the given root view, and stores
 * each in the activity's fields. It routes clicks on the sort, choose and distance views to the
 * activity's single onClick(View). unbind undoes this once by clearing the fields and detaching
 * the listeners, so it must follow the constructor, and a second call throws.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.DrawableCenterTextView;

public class FieldItemListActivity_ViewBinding implements Unbinder {
  private FieldItemListActivity target;

  /**
   * Kept only so that unbind can remove the click listeners from the three clickable views after
   * the activity's fields are cleared.
   */
  private View sortView;
  private View chooseView;
  private View distanceView;

  @UiThread
  public FieldItemListActivity_ViewBinding(FieldItemListActivity target) {
    // With only the activity given, the search root is the window's decor view, so every id below
    // must be in the activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FieldItemListActivity_ViewBinding(final FieldItemListActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    View view;
    // findRequiredView throws an IllegalStateException naming the field when the id is absent, so
    // a layout without tv_sort fails here at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'mTvSort' and method 'onClick'");
    target.mTvSort = Utils.castView(view, R.id.tv_sort, "field 'mTvSort'", DrawableCenterTextView.class);
    sortView = view;
    // The debouncing listener lets only one click through per main-thread frame across all such
    // listeners, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'mTvChoose' and method 'onClick'");
    target.mTvChoose = Utils.castView(view, R.id.tv_choose, "field 'mTvChoose'", DrawableCenterTextView.class);
    chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mContainerFilter = Utils.findRequiredViewAsType(source, R.id.ll_container_filt, "field 'mContainerFilter'", LinearLayout.class);
    target.mRecycleList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mRecycleList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_distance, "field 'mDtvDistance' and method 'onClick'");
    target.mDtvDistance = Utils.castView(view, R.id.tv_distance, "field 'mDtvDistance'", TextView.class);
    distanceView = view;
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
    FieldItemListActivity target = this.target;
    // A null target means unbind already ran; a repeat call is rejected instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvSort = null;
    target.mTvChoose = null;
    target.mContainerFilter = null;
    target.mRecycleList = null;
    target.mDtvDistance = null;

    sortView.setOnClickListener(null);
    sortView = null;
    chooseView.setOnClickListener(null);
    chooseView = null;
    distanceView.setOnClickListener(null);
    distanceView = null;
  }
}
