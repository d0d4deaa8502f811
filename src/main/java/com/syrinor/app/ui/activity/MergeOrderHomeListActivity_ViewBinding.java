/*
 * Wires MergeOrderHomeListActivity to its layout. Five required views are looked up in source and
 * stored in the activity's fields. Both return buttons get debounced listeners that call the
 * activity's onClick, which finishes the activity. The one-argument constructor takes the source
 * from the activity's decor view. unbind clears the fields, detaches both listeners and throws if
 * called a second time.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class MergeOrderHomeListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check there relies on this.
   */
  private MergeOrderHomeListActivity target;

  /**
   * Held only so unbind can remove the listener.
   */
  private View viewCommonReturn;

  private View viewCommonReturn1;

  @UiThread
  public MergeOrderHomeListActivity_ViewBinding(MergeOrderHomeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MergeOrderHomeListActivity_ViewBinding(final MergeOrderHomeListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mStatuesView = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mStatuesView'");
    target.mUniversRootLayout = Utils.findRequiredViewAsType(source, R.id.univers_root_layout, "field 'mUniversRootLayout'", RelativeLayout.class);
    target.mUniversRootLayout1 = Utils.findRequiredViewAsType(source, R.id.univers_root_layout1, "field 'mUniversRootLayout1'", RelativeLayout.class);
    // The list is looked up by the simple_recycle id here, while the field-info binding looks up
    // recyclerview.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.simple_recycle, "field 'mRecyclerview'", RecyclerView.class);
    // Each lookup fails if the id is not in source, and the failure message names the description
    // string.
    view = Utils.findRequiredView(source, R.id.activity_common_return, "method 'onClick'");
    viewCommonReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_common_return1, "method 'onClick'");
    viewCommonReturn1 = view;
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
    MergeOrderHomeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Released first, so any later unbind hits the check above.
    this.target = null;

    target.mTitle = null;
    target.mStatuesView = null;
    target.mUniversRootLayout = null;
    target.mUniversRootLayout1 = null;
    target.mRecyclerview = null;

    viewCommonReturn.setOnClickListener(null);
    viewCommonReturn = null;
    viewCommonReturn1.setOnClickListener(null);
    viewCommonReturn1 = null;
  }
}
