/*
 * Binds MallListEasyFragment's list and back-to-top button from its layout. The button's clicks go
 * to the fragment's no-argument onClick(). unbind() clears both fields and the listener, and it
 * throws if called a second time.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class MallListEasyFragment_ViewBinding implements Unbinder {
  private MallListEasyFragment target;

  private View viewTotop;

  @UiThread
  public MallListEasyFragment_ViewBinding(final MallListEasyFragment target, View source) {
    this.target = target;

    View view;
    target.mRVList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mRVList'", RecyclerView.class);
    // One lookup serves both the mIvTotop field and the click binding. castView then checks that
    // the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_totop, "field 'mIvTotop' and method 'onClick'");
    target.mIvTotop = Utils.castView(view, R.id.iv_totop, "field 'mIvTotop'", ImageView.class);
    viewTotop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The fragment's onClick() takes no view, so the clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallListEasyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRVList = null;
    target.mIvTotop = null;

    // Removing the listener drops the anonymous listener that captures the fragment.
    viewTotop.setOnClickListener(null);
    viewTotop = null;
  }
}
