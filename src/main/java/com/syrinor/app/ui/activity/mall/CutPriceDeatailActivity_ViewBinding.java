/*
 * Binds the views of CutPriceDeatailActivity's layout to the activity's fields and sends clicks
 * from seven of them to the activity's single onClick(View). The constructor looks up each view by
 * id in the source tree and casts it to the field's type. For clickable views it also keeps the
 * View in a private field, so unbind can later detach that view's listener. unbind reverses the
 * work: it nulls each injected field and each held view, and it may run only once per binding.
 */
package com.syrinor.app.ui.activity.mall;

import android.view.View;
import android.widget.FrameLayout;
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
import com.syrinor.app.view.CutPricePointerView;
import com.syrinor.app.view.SuperTextView;
import com.hyphenate.easeui.widget.EaseImageView;

public class CutPriceDeatailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the binding as released and makes a second unbind throw.
   */
  private CutPriceDeatailActivity target;

  /**
   * Each of the seven View fields holds a view that got a click listener, kept only so unbind can
   * remove that listener. Views bound without listeners need no such reference.
   */
  private View headView;

  private View cutRuleView;

  private View imgView;

  private View buyView;

  private View inviteCutView;

  private View tabCutHelpView;

  private View tabCutStepView;

  @UiThread
  public CutPriceDeatailActivity_ViewBinding(CutPriceDeatailActivity target) {
    // Uses the window's decor view as the search root. The activity must already have set its
    // content view, or the required lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CutPriceDeatailActivity_ViewBinding(final CutPriceDeatailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mFlHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'mFlHead'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.eiv_head, "field 'mEivHead' and method 'onClick'");
    target.mEivHead = Utils.castView(view, R.id.eiv_head, "field 'mEivHead'", EaseImageView.class);
    headView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has handled the
    // previous one. It then passes the view to the activity's shared onClick, which must tell the
    // seven views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mStvHour = Utils.findRequiredViewAsType(source, R.id.stv_hour, "field 'mStvHour'", SuperTextView.class);
    target.mStvMinute = Utils.findRequiredViewAsType(source, R.id.stv_minute, "field 'mStvMinute'", SuperTextView.class);
    target.mStvSecond = Utils.findRequiredViewAsType(source, R.id.stv_second, "field 'mStvSecond'", SuperTextView.class);
    target.mTvTimeDesc = Utils.findRequiredViewAsType(source, R.id.tv_time_desc, "field 'mTvTimeDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cut_rule, "field 'mTvCutRule' and method 'onClick'");
    target.mTvCutRule = Utils.castView(view, R.id.tv_cut_rule, "field 'mTvCutRule'", TextView.class);
    cutRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.eiv_img, "field 'mEivImg' and method 'onClick'");
    target.mEivImg = Utils.castView(view, R.id.eiv_img, "field 'mEivImg'", EaseImageView.class);
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'mTvGoodsTitle'", TextView.class);
    target.mConstlGoods = Utils.findRequiredViewAsType(source, R.id.constl_goods, "field 'mConstlGoods'", ConstraintLayout.class);
    target.mCutvPoint = Utils.findRequiredViewAsType(source, R.id.cutv_point, "field 'mCutvPoint'", CutPricePointerView.class);
    target.mTvCutPriceHint = Utils.findRequiredViewAsType(source, R.id.tv_cut_price_hint, "field 'mTvCutPriceHint'", TextView.class);
    target.mTvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'mTvClassify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'mTvBuy' and method 'onClick'");
    target.mTvBuy = Utils.castView(view, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_invite_cut, "field 'mStvInviteCut' and method 'onClick'");
    target.mStvInviteCut = Utils.castView(view, R.id.stv_invite_cut, "field 'mStvInviteCut'", SuperTextView.class);
    inviteCutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_tab_cut_help, "field 'mStvTabCutHelp' and method 'onClick'");
    target.mStvTabCutHelp = Utils.castView(view, R.id.stv_tab_cut_help, "field 'mStvTabCutHelp'", SuperTextView.class);
    tabCutHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_tab_cut_step, "field 'mStvTabCutStep' and method 'onClick'");
    target.mStvTabCutStep = Utils.castView(view, R.id.stv_tab_cut_step, "field 'mStvTabCutStep'", SuperTextView.class);
    tabCutStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two RecyclerViews and this image get no listeners, so nothing is stored for them.
    target.mRVTabCutHelp = Utils.findRequiredViewAsType(source, R.id.rv_tab_cut_help, "field 'mRVTabCutHelp'", RecyclerView.class);
    target.mIvTabCutStep = Utils.findRequiredViewAsType(source, R.id.iv_tab_cut_step, "field 'mIvTabCutStep'", ImageView.class);
    target.mRVLike = Utils.findRequiredViewAsType(source, R.id.rv_like_list, "field 'mRVLike'", RecyclerView.class);
  }

  /**
   * Must run on the UI thread and only once, and subclasses that override it must call super.
   * Nulling the fields drops the activity's references to the view tree. Clearing each listener
   * removes the link from the view back to the activity through the anonymous listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    CutPriceDeatailActivity target = this.target;
    // The check runs before anything is nulled, so a double unbind fails at once instead of
    // reaching the already-null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mFlHead = null;
    target.mEivHead = null;
    target.mStvHour = null;
    target.mStvMinute = null;
    target.mStvSecond = null;
    target.mTvTimeDesc = null;
    target.mTvCutRule = null;
    target.mEivImg = null;
    target.mTvGoodsTitle = null;
    target.mConstlGoods = null;
    target.mCutvPoint = null;
    target.mTvCutPriceHint = null;
    target.mTvClassify = null;
    target.mTvBuy = null;
    target.mStvInviteCut = null;
    target.mStvTabCutHelp = null;
    target.mStvTabCutStep = null;
    target.mRVTabCutHelp = null;
    target.mIvTabCutStep = null;
    target.mRVLike = null;

    headView.setOnClickListener(null);
    headView = null;
    cutRuleView.setOnClickListener(null);
    cutRuleView = null;
    imgView.setOnClickListener(null);
    imgView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    inviteCutView.setOnClickListener(null);
    inviteCutView = null;
    tabCutHelpView.setOnClickListener(null);
    tabCutHelpView = null;
    tabCutStepView.setOnClickListener(null);
    tabCutStepView = null;
  }
}
