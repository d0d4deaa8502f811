/*
 * Binds the list and top-button views of MyAuctionSuccessFragment to its fields by id, and clears
 * them again on unbind.
 */
package com.syrinor.app.ui.fragment.auction;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class MyAuctionSuccessFragment_ViewBinding implements Unbinder {
  private MyAuctionSuccessFragment target;

  @UiThread
  public MyAuctionSuccessFragment_ViewBinding(MyAuctionSuccessFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type, so the layout must hold both
    // ids.
    target.mRVList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mRVList'", RecyclerView.class);
    target.mIvTotop = Utils.findRequiredViewAsType(source, R.id.iv_totop, "field 'mIvTotop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAuctionSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.mRVList = null;
    target.mIvTotop = null;
  }
}
