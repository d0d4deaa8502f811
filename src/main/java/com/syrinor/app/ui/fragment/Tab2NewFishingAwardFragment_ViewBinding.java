/*
 * Binds the award fragment's two required views. The constructor looks up the feed list and the
 * back-to-top image by id in the source view and stores them on the target fragment, which must
 * happen before the fragment uses either field.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class Tab2NewFishingAwardFragment_ViewBinding implements Unbinder {
  private Tab2NewFishingAwardFragment target;

  @UiThread
  public Tab2NewFishingAwardFragment_ViewBinding(Tab2NewFishingAwardFragment target, View source) {
    this.target = target;

    target.mRVList = Utils.findRequiredViewAsType(source, R.id.simple_recycle, "field 'mRVList'", RecyclerView.class);
    target.mIvTotop = Utils.findRequiredViewAsType(source, R.id.iv_totop, "field 'mIvTotop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab2NewFishingAwardFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views once unbound.
    target.mRVList = null;
    target.mIvTotop = null;
  }
}
