/*
 * Binds AwardLogAllFragment's list and back-to-top views by id into its fields and sends debounced
 * button clicks to onClick. unbind clears those fields and the listener.
 */
package com.syrinor.app.ui.fragment.award;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class AwardLogAllFragment_ViewBinding implements Unbinder {
  private AwardLogAllFragment target;

  /**
   * Held only so that unbind can detach the listener.
   */
  private View topView;

  @UiThread
  public AwardLogAllFragment_ViewBinding(final AwardLogAllFragment target, View source) {
    this.target = target;

    target.mRVList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mRVList'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.iv_totop, "field 'mIvTotop' and method 'onClick'");
    target.mIvTotop = Utils.castView(view, R.id.iv_totop, "field 'mIvTotop'", ImageView.class);
    topView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AwardLogAllFragment target = this.target;
    // Throws on a repeated unbind, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRVList = null;
    target.mIvTotop = null;

    topView.setOnClickListener(null);
    topView = null;
  }
}
