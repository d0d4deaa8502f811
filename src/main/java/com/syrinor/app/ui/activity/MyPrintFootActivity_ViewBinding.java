/*
 * Connects the views of MyPrintFootActivity to its fields and later releases them. The constructor
 * finds four views by id inside a source view and assigns them to the activity's fields: the
 * title, the footprint list, an ad image and a divider view. unbind detaches the activity and sets
 * those same four fields to null, and it may be called only once for each binding.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class MyPrintFootActivity_ViewBinding implements Unbinder {
  private MyPrintFootActivity target;

  @UiThread
  public MyPrintFootActivity_ViewBinding(MyPrintFootActivity target) {
    // When no source view is given, the search covers the whole window, so the activity's layout
    // must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPrintFootActivity_ViewBinding(MyPrintFootActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRecycleFootprint = Utils.findRequiredViewAsType(source, R.id.simple_recycle, "field 'mRecycleFootprint'", RecyclerView.class);
    target.mIvAD = Utils.findRequiredViewAsType(source, R.id.iv_adwave, "field 'mIvAD'", ImageView.class);
    target.mSplitAD = Utils.findRequiredView(source, R.id.view_split, "field 'mSplitAD'");
  }

  @CallSuper
  @Override
  public void unbind() {
    MyPrintFootActivity target = this.target;
    // The first unbind nulls target, so a second call throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecycleFootprint = null;
    target.mIvAD = null;
    target.mSplitAD = null;
  }
}
