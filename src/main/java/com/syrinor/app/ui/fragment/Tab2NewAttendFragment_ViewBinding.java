/*
 * Binds the fragment's view fields by resource id when the view is created, and clears them again
 * in unbind. findRequiredView throws if an id is missing from the layout. The three clickable
 * views get debouncing listeners that forward to the fragment's onClick, which switches on the
 * view id. Those views are also kept in fields so unbind can detach their listeners. A second
 * unbind throws IllegalStateException.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class Tab2NewAttendFragment_ViewBinding implements Unbinder {
  private Tab2NewAttendFragment target;

  /**
   * Kept only so unbind can detach the listener from this view.
   */
  private View viewIvToTop;

  private View viewLlRefresh;

  private View viewStvAttendAll;

  @UiThread
  public Tab2NewAttendFragment_ViewBinding(final Tab2NewAttendFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_totop, "field 'mIvToTop' and method 'onClick'");
    target.mIvToTop = Utils.castView(view, R.id.iv_totop, "field 'mIvToTop'", ImageView.class);
    viewIvToTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
    target.mRVAttend = Utils.findRequiredViewAsType(source, R.id.rv_attend_list, "field 'mRVAttend'", RecyclerView.class);
    target.mConstlAttend = Utils.findRequiredViewAsType(source, R.id.constl_attend, "field 'mConstlAttend'", ConstraintLayout.class);
    target.mRVDynamic = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRVDynamic'", RecyclerView.class);
    // No field is bound for this id; only its click is routed to onClick.
    view = Utils.findRequiredView(source, R.id.ll_refresh, "method 'onClick'");
    viewLlRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_attend_all, "method 'onClick'");
    viewStvAttendAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab2NewAttendFragment target = this.target;
    // A null target means unbind already ran; this is what makes a second call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvToTop = null;
    target.mIvRefresh = null;
    target.mRVAttend = null;
    target.mConstlAttend = null;
    target.mRVDynamic = null;

    // Listeners are detached so the views no longer reference the cleared fragment.
    viewIvToTop.setOnClickListener(null);
    viewIvToTop = null;
    viewLlRefresh.setOnClickListener(null);
    viewLlRefresh = null;
    viewStvAttendAll.setOnClickListener(null);
    viewStvAttendAll = null;
  }
}
