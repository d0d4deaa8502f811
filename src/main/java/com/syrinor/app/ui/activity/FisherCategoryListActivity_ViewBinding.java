/*
 * Binds the activity's annotated view fields by id and routes taps on the tv_distance, tv_sort and
 * tv_choose views to its onClick through debouncing listeners. The one-argument constructor binds
 * against the window's decor view. unbind clears the fields and listeners and can run only once.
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

public class FisherCategoryListActivity_ViewBinding implements Unbinder {
  private FisherCategoryListActivity target;

  /**
   * The three views are kept so that unbind can detach the listeners set on them.
   */
  private View distanceView;

  private View sortView;

  private View chooseView;

  @UiThread
  public FisherCategoryListActivity_ViewBinding(FisherCategoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FisherCategoryListActivity_ViewBinding(final FisherCategoryListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the id is missing or the view
    // has another type, so a layout change shows up at bind time.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mContainerFilter = Utils.findRequiredViewAsType(source, R.id.ll_container_filt, "field 'mContainerFilter'", LinearLayout.class);
    target.mRecycleList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mRecycleList'", RecyclerView.class);
    // One lookup serves two bindings: the same View is cast into the field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance' and method 'onClick'");
    target.mTvDistance = Utils.castView(view, R.id.tv_distance, "field 'mTvDistance'", DrawableCenterTextView.class);
    distanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'mTvSort' and method 'onClick'");
    target.mTvSort = Utils.castView(view, R.id.tv_sort, "field 'mTvSort'", DrawableCenterTextView.class);
    sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_choose has no field; the view is kept here only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_choose, "method 'onClick'");
    chooseView = view;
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
    FisherCategoryListActivity target = this.target;
    // A second call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mContainerFilter = null;
    target.mRecycleList = null;
    target.mTvDistance = null;
    target.mTvSort = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    distanceView.setOnClickListener(null);
    distanceView = null;
    sortView.setOnClickListener(null);
    sortView = null;
    chooseView.setOnClickListener(null);
    chooseView = null;
  }
}
