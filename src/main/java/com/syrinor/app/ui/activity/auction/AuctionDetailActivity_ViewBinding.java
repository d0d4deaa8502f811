/*
 * Wires nine clickable views of AuctionDetailActivity to its single onClick(View) method and
 * detaches them again in unbind. Each view is found under the root, kept in a field, and given a
 * DebouncingOnClickListener that forwards to target.onClick(v), so onClick must tell the sources
 * apart by the view's id. unbind removes each listener before dropping the view field, so the
 * views no longer call into a released activity. The single-argument constructor binds against the
 * activity's window decor view, which needs the content layout already set.
 */
package com.syrinor.app.ui.activity.auction;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class AuctionDetailActivity_ViewBinding implements Unbinder {
  private AuctionDetailActivity target;

  /**
   * Each view is kept only so that unbind can remove its listener.
   */
  private View viewToHome;

  private View viewToKefu;

  private View viewToBuy;

  private View viewTimerHead;

  private View viewFightLogNum;

  private View viewAdvantage;

  private View viewShare;

  private View viewReturn;

  private View viewToTop;

  @UiThread
  public AuctionDetailActivity_ViewBinding(AuctionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuctionDetailActivity_ViewBinding(final AuctionDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and its message names the
    // onClick method.
    view = Utils.findRequiredView(source, R.id.ll_to_home, "method 'onClick'");
    viewToHome = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before its posted re-enable
    // runs, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_to_kefu, "method 'onClick'");
    viewToKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_to_buy, "method 'onClick'");
    viewToBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.eiv_timer_head, "method 'onClick'");
    viewTimerHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fight_log_num, "method 'onClick'");
    viewFightLogNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_advantage, "method 'onClick'");
    viewAdvantage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_common_return, "method 'onClick'");
    viewReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_to_top, "method 'onClick'");
    viewToTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuctionDetailActivity target = this.target;
    // Guards against a second unbind; target is nulled right after the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is cleared before its field is nulled, because the field is the only handle
    // this class keeps to the view.
    viewToHome.setOnClickListener(null);
    viewToHome = null;
    viewToKefu.setOnClickListener(null);
    viewToKefu = null;
    viewToBuy.setOnClickListener(null);
    viewToBuy = null;
    viewTimerHead.setOnClickListener(null);
    viewTimerHead = null;
    viewFightLogNum.setOnClickListener(null);
    viewFightLogNum = null;
    viewAdvantage.setOnClickListener(null);
    viewAdvantage = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewReturn.setOnClickListener(null);
    viewReturn = null;
    viewToTop.setOnClickListener(null);
    viewToTop = null;
  }
}
