/*
 * Binds the four views of a DynamicDetailAdapter.CirclePinglunHolder row by id and clears them in
 * unbind. The stored holder lets unbind run once and makes any second call throw.
 */
package com.syrinor.app.ui.activity.circle;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.NameTextView;

public class DynamicDetailAdapter$CirclePinglunHolder_ViewBinding implements Unbinder {
  private DynamicDetailAdapter.CirclePinglunHolder target;

  @UiThread
  public DynamicDetailAdapter$CirclePinglunHolder_ViewBinding(DynamicDetailAdapter.CirclePinglunHolder target,
      View source) {
    this.target = target;

    target.pingLun = Utils.findRequiredViewAsType(source, R.id.circle_detail_pinglun_item_nametv, "field 'pingLun'", NameTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.circle_detail_pinglun_item_time, "field 'time'", TextView.class);
    // findRequiredView does no cast check, so block and block2 accept any view class at these ids.
    // It still throws if the id is missing.
    target.block = Utils.findRequiredView(source, R.id.circle_detail_pl_item_block1, "field 'block'");
    target.block2 = Utils.findRequiredView(source, R.id.circle_detail_pl_item_block2, "field 'block2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicDetailAdapter.CirclePinglunHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the four fields the constructor set.
    target.pingLun = null;
    target.time = null;
    target.block = null;
    target.block2 = null;
  }
}
