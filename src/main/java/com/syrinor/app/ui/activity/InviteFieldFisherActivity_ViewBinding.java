/*
 * Binds InviteFieldFisherActivity's title and list fields to views in its layout, and clears them
 * again on unbind.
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

public class InviteFieldFisherActivity_ViewBinding implements Unbinder {
  private InviteFieldFisherActivity target;

  @UiThread
  public InviteFieldFisherActivity_ViewBinding(InviteFieldFisherActivity target) {
    // Looks the views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFieldFisherActivity_ViewBinding(InviteFieldFisherActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRVFisher = Utils.findRequiredViewAsType(source, R.id.simple_recycle, "field 'mRVFisher'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFieldFisherActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRVFisher = null;
  }
}
