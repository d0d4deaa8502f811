/*
 * Binds the eight view fields of Tab2NewVideoFragment from its inflated layout, gives only the
 * to-top arrow a click handler, and clears all of them again in unbind.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.AutoPlayVideoRecyclerView;

public class Tab2NewVideoFragment_ViewBinding implements Unbinder {
  private Tab2NewVideoFragment target;

  /**
   * Kept so unbind can detach the to-top click listener, which holds a reference to the fragment.
   */
  private View viewIvToTop;

  @UiThread
  public Tab2NewVideoFragment_ViewBinding(final Tab2NewVideoFragment target, View source) {
    this.target = target;

    target.mFishDynamicRV = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mFishDynamicRV'", AutoPlayVideoRecyclerView.class);
    // A missing id makes findRequiredView throw, with the quoted text naming the field. iv_totop
    // is both stored in a field and routed through a debouncing listener to target.onClick.
    View view = Utils.findRequiredView(source, R.id.iv_totop, "field 'mIvToTop' and method 'onClick'");
    target.mIvToTop = Utils.castView(view, R.id.iv_totop, "field 'mIvToTop'", ImageView.class);
    viewIvToTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    target.mRVRecommend = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRVRecommend'", RecyclerView.class);
    target.mConstlRootRecommend = Utils.findRequiredViewAsType(source, R.id.constl_root_star, "field 'mConstlRootRecommend'", ConstraintLayout.class);
    target.mTvRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvRecommendTitle'", TextView.class);
    // view_line is bound as a plain View, so no cast or type check is involved.
    target.mViewLineRecommend = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLineRecommend'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab2NewVideoFragment target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFishDynamicRV = null;
    target.mIvToTop = null;
    target.mIvRefresh = null;
    target.mLlRefresh = null;
    target.mRVRecommend = null;
    target.mConstlRootRecommend = null;
    target.mTvRecommendTitle = null;
    target.mViewLineRecommend = null;

    // Removing the listener releases the fragment reference that it captured.
    viewIvToTop.setOnClickListener(null);
    viewIvToTop = null;
  }
}
