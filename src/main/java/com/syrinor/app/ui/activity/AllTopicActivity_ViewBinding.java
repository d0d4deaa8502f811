/*
 * Binds AllTopicActivity's view fields by id and sends clicks on the search row and the right
 * title layout to the activity's onClick through ButterKnife's debouncing listener. unbind undoes
 * both, and it may run only once.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.LoadRecyclerView;

public class AllTopicActivity_ViewBinding implements Unbinder {
  private AllTopicActivity target;

  private View circleSearchView;

  private View rightLayoutView;

  /**
   * Uses the window's decor view as the lookup root, so ids anywhere in the activity's layout are
   * found.
   */
  @UiThread
  public AllTopicActivity_ViewBinding(AllTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllTopicActivity_ViewBinding(final AllTopicActivity target, View source) {
    this.target = target;

    View view;
    target.mRightTitle = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTitle'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRecycleCircle = Utils.findRequiredViewAsType(source, R.id.recycle_circle, "field 'mRecycleCircle'", LoadRecyclerView.class);
    // findRequiredView throws if the id is absent, with a message naming both the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.ll_circle_search, "field 'mLLCircleSearch' and method 'onClick'");
    target.mLLCircleSearch = Utils.castView(view, R.id.ll_circle_search, "field 'mLLCircleSearch'", LinearLayout.class);
    circleSearchView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_layout, "field 'mRlRightLayout' and method 'onClick'");
    target.mRlRightLayout = Utils.castView(view, R.id.right_layout, "field 'mRlRightLayout'", RelativeLayout.class);
    rightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * A second call throws because target was already cleared. Listeners are removed and every view
   * reference is dropped, so the bindings no longer hold the views or the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    AllTopicActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRightTitle = null;
    target.mTitle = null;
    target.mRecycleCircle = null;
    target.mLLCircleSearch = null;
    target.mRlRightLayout = null;

    circleSearchView.setOnClickListener(null);
    circleSearchView = null;
    rightLayoutView.setOnClickListener(null);
    rightLayoutView = null;
  }
}
