/*
 * Binds SmallCircleAllActivity's annotated fields to views found by id in a source view and sends
 * clicks on the search row and the back layout to its onClick. Each lookup uses ButterKnife's
 * required-view helpers, which fail with the given field description when an id is missing or has
 * the wrong type. unbind undoes this once: it nulls every bound field and detaches both click
 * listeners.
 */
package com.syrinor.app.ui.activity.circle;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.LoadRecyclerView;

public class SmallCircleAllActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null afterwards marks the binding as cleared.
   */
  private SmallCircleAllActivity target;

  /**
   * The search row and back layout are kept so unbind can remove their click listeners.
   */
  private View searchView;

  private View backView;

  @UiThread
  public SmallCircleAllActivity_ViewBinding(SmallCircleAllActivity target) {
    // The window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmallCircleAllActivity_ViewBinding(final SmallCircleAllActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field \'mTitle\'", TextView.class);
    target.mRightTitle = Utils.findRequiredViewAsType(source, R.id.right_tv, "field \'mRightTitle\'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_circle_search, "field \'mLlCircleSearch\' and method \'onClick\'");
    target.mLlCircleSearch = Utils.castView(view, R.id.ll_circle_search, "field \'mLlCircleSearch\'", LinearLayout.class);
    searchView = view;
    // ButterKnife's debouncing listener drops quick repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecycleCircle = Utils.findRequiredViewAsType(source, R.id.recycle_circle, "field \'mRecycleCircle\'", LoadRecyclerView.class);
    target.mHoorizontalView = Utils.findRequiredView(source, R.id.horizontal_view, "field \'mHoorizontalView\'");
    target.mBtCreateCircle = Utils.findRequiredViewAsType(source, R.id.bt_create_circle, "field \'mBtCreateCircle\'", Button.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.nodata_new, "field \'mNoDataLayout\'", LinearLayout.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field \'mTvNoData\'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_layout, "method \'onClick\'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallCircleAllActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRightTitle = null;
    target.mLlCircleSearch = null;
    target.mRecycleCircle = null;
    target.mHoorizontalView = null;
    target.mBtCreateCircle = null;
    target.mNoDataLayout = null;
    target.mTvNoData = null;

    // Listeners are removed so the views no longer hold the activity through them.
    searchView.setOnClickListener(null);
    searchView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
