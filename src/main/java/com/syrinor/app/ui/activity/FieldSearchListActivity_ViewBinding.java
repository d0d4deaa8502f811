/*
 * Binds the search screen's title, search box, search button and result list from the layout into
 * FieldSearchListActivity's fields, and nulls them on unbind. The activity sets its own listeners,
 * so none are attached here.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class FieldSearchListActivity_ViewBinding implements Unbinder {
  private FieldSearchListActivity target;

  @UiThread
  public FieldSearchListActivity_ViewBinding(FieldSearchListActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FieldSearchListActivity_ViewBinding(FieldSearchListActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing or the view is of another
    // type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mStvSearch = Utils.findRequiredViewAsType(source, R.id.stv_search, "field 'mStvSearch'", TextView.class);
    target.mRecycleList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mRecycleList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FieldSearchListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first makes a repeated unbind throw.
    this.target = null;

    target.mTitle = null;
    target.mEtSearch = null;
    target.mStvSearch = null;
    target.mRecycleList = null;
  }
}
