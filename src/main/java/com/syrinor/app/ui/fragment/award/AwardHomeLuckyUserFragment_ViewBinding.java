/*
 * Binds the list and the back-to-top button onto the fragment, and routes button clicks through a
 * DebouncingOnClickListener to onClick. unbind sets the fields to null, removes the click
 * listener, and throws if it is called twice.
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

public class AwardHomeLuckyUserFragment_ViewBinding implements Unbinder {
  private AwardHomeLuckyUserFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View ivTotopView;

  @UiThread
  public AwardHomeLuckyUserFragment_ViewBinding(final AwardHomeLuckyUserFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRVList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mRVList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_totop, "field 'mIvTotop' and method 'onClick'");
    target.mIvTotop = Utils.castView(view, R.id.iv_totop, "field 'mIvTotop'", ImageView.class);
    ivTotopView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a burst of taps
    // calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AwardHomeLuckyUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRVList = null;
    target.mIvTotop = null;

    // The listener holds a reference to target, so it is removed here before the view reference is
    // dropped.
    ivTotopView.setOnClickListener(null);
    ivTotopView = null;
  }
}
