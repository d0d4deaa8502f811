/*
 * Binds Tab3NewTodaySaleFragment's list and its to-top image to their views by id, failing if
 * either one is missing or has the wrong type. On unbind it clears both fields, and a second call
 * to unbind throws.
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

public class Tab3NewTodaySaleFragment_ViewBinding implements Unbinder {
  private Tab3NewTodaySaleFragment target;

  @UiThread
  public Tab3NewTodaySaleFragment_ViewBinding(Tab3NewTodaySaleFragment target, View source) {
    this.target = target;

    target.mRVShop = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mRVShop'", RecyclerView.class);
    target.mIvToTop = Utils.findRequiredViewAsType(source, R.id.iv_totop, "field 'mIvToTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab3NewTodaySaleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRVShop = null;
    target.mIvToTop = null;
  }
}
