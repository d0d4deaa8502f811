/*
 * Binds MyBaohufuActivity's RecyclerView and title fields by id under a root view, which is the
 * decor view by default. The lookup fails if a view is missing or has the wrong type. unbind
 * clears both fields.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class MyBaohufuActivity_ViewBinding implements Unbinder {
  private MyBaohufuActivity target;

  @UiThread
  public MyBaohufuActivity_ViewBinding(MyBaohufuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBaohufuActivity_ViewBinding(MyBaohufuActivity target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.simple_recycle, "field 'mRecyclerview'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBaohufuActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mTitle = null;
  }
}
