/*
 * Looks up the fragment's list and its back-to-top arrow by id in the given root view and fails if
 * either is missing; unbind clears both fields so the fragment holds no view references.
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

public class TaobaoHomeTodaySaleFragment_ViewBinding implements Unbinder {
  private TaobaoHomeTodaySaleFragment target;

  @UiThread
  public TaobaoHomeTodaySaleFragment_ViewBinding(TaobaoHomeTodaySaleFragment target, View source) {
    this.target = target;

    target.mRVShop = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mRVShop'", RecyclerView.class);
    target.mIvToTop = Utils.findRequiredViewAsType(source, R.id.iv_totop, "field 'mIvToTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaobaoHomeTodaySaleFragment target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRVShop = null;
    target.mIvToTop = null;
  }
}
