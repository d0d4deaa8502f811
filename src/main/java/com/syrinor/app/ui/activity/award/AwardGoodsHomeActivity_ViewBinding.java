/*
 * Binds the award goods home screen's title, two lists, cart and total views and bottom bar into
 * the activity's fields, and sends clicks on four of them to the activity's onClick. It needs the
 * UI thread and an inflated layout, and a missing id or a wrongly typed view throws during
 * construction. unbind clears the fields and detaches the listeners, and only one call is allowed.
 */
package com.syrinor.app.ui.activity.award;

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
import com.syrinor.app.view.SuperTextView;

public class AwardGoodsHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null makes a second unbind throw.
   */
  private AwardGoodsHomeActivity activity;

  /**
   * Kept so unbind can remove the four click listeners after the activity's fields are cleared.
   */
  private View cartIconView;
  private View confirmView;
  private View cartNumView;
  private View tabChangeView;

  @UiThread
  public AwardGoodsHomeActivity_ViewBinding(AwardGoodsHomeActivity target) {
    // The decor view is the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AwardGoodsHomeActivity_ViewBinding(final AwardGoodsHomeActivity target, View source) {
    this.activity = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'mRvCategory'", RecyclerView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_cart, "field 'mIvCart' and method 'onClick'");
    target.mIvCart = Utils.castView(view, R.id.iv_cart, "field 'mIvCart'", ImageView.class);
    cartIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_srue, "field 'mStvSrue' and method 'onClick'");
    target.mStvSrue = Utils.castView(view, R.id.stv_srue, "field 'mStvSrue'", SuperTextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'mTvSum'", TextView.class);
    // The cart count text is clickable as well as the cart icon, and both reach the same onClick,
    // which has to tell them apart by the View it receives.
    view = Utils.findRequiredView(source, R.id.tv_cart_num, "field 'mTvCartNum' and method 'onClick'");
    target.mTvCartNum = Utils.castView(view, R.id.tv_cart_num, "field 'mTvCartNum'", TextView.class);
    cartNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain View without a type check and with no listener.
    target.mInclude = Utils.findRequiredView(source, R.id.include, "field 'mInclude'");
    view = Utils.findRequiredView(source, R.id.iv_tab_change, "field 'mIvTabChange' and method 'onClick'");
    // No cast: the untyped view is stored directly, so any view class at iv_tab_change is
    // accepted.
    target.mIvTabChange = view;
    tabChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mConstlBottom = Utils.findRequiredViewAsType(source, R.id.constl_bottom, "field 'mConstlBottom'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AwardGoodsHomeActivity target = this.activity;
    // Works once only: the second call finds activity null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mTitle = null;
    target.mRvCategory = null;
    target.mRvList = null;
    target.mIvCart = null;
    target.mStvSrue = null;
    target.mTvSum = null;
    target.mTvCartNum = null;
    target.mInclude = null;
    target.mIvTabChange = null;
    target.mConstlBottom = null;

    // Each listener captures the final target, so it is removed before the reference is dropped,
    // which ends the link from the views back to the activity.
    cartIconView.setOnClickListener(null);
    cartIconView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    cartNumView.setOnClickListener(null);
    cartNumView = null;
    tabChangeView.setOnClickListener(null);
    tabChangeView = null;
  }
}
