/*
 * Binds MyMergePublishManageActivity's title and RecyclerView fields by id. Taps on
 * stv_create_mergeorder go through a debouncing listener to the activity's onClick. Each lookup
 * throws if a required view is missing or has the wrong type. unbind clears the fields and the
 * listener and throws if it is called a second time.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class MyMergePublishManageActivity_ViewBinding implements Unbinder {
  private MyMergePublishManageActivity target;

  private View viewCreateMergeorder;

  @UiThread
  public MyMergePublishManageActivity_ViewBinding(MyMergePublishManageActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMergePublishManageActivity_ViewBinding(final MyMergePublishManageActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.stv_create_mergeorder, "method 'onClick'");
    // Held so unbind can remove its click listener.
    viewCreateMergeorder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMergePublishManageActivity target = this.target;
    // target doubles as the bound flag: null means the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerview = null;

    viewCreateMergeorder.setOnClickListener(null);
    viewCreateMergeorder = null;
  }
}
