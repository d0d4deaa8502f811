/*
 * Binds the title TextView and the RecyclerView of AuctionFightLogActivity by id, and clears both
 * fields in unbind. The one-argument constructor uses the activity's window decor view as the
 * lookup root.
 */
package com.syrinor.app.ui.activity.auction;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class AuctionFightLogActivity_ViewBinding implements Unbinder {
  private AuctionFightLogActivity target;

  @UiThread
  public AuctionFightLogActivity_ViewBinding(AuctionFightLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuctionFightLogActivity_ViewBinding(AuctionFightLogActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRVList = Utils.findRequiredViewAsType(source, R.id.simple_recycle, "field 'mRVList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuctionFightLogActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRVList = null;
  }
}
