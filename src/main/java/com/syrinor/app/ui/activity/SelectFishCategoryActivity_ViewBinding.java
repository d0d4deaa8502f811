/*
 * ButterKnife binder that looks up the five views of SelectFishCategoryActivity by id and assigns
 * them to its fields, failing if any view is missing or has the wrong type. unbind clears those
 * fields once, and a second call throws.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class SelectFishCategoryActivity_ViewBinding implements Unbinder {
  private SelectFishCategoryActivity target;

  @UiThread
  public SelectFishCategoryActivity_ViewBinding(SelectFishCategoryActivity target) {
    // Delegates with the activity's whole decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectFishCategoryActivity_ViewBinding(SelectFishCategoryActivity target, View source) {
    this.target = target;

    // Each lookup passes a field description that is used in the error raised when the view is
    // absent or of another class.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
    target.mRightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mRightLayout'", RelativeLayout.class);
    target.mRecycleList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mRecycleList'", RecyclerView.class);
    target.mRecycleSelect = Utils.findRequiredViewAsType(source, R.id.recycle_select, "field 'mRecycleSelect'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectFishCategoryActivity target = this.target;
    // Guards against unbinding twice: target is cleared before the fields, so any repeat call hits
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRightTv = null;
    target.mRightLayout = null;
    target.mRecycleList = null;
    target.mRecycleSelect = null;
  }
}
