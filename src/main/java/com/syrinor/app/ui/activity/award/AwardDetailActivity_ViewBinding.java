/*
 * Looks up the award detail screen's views by resource id, stores them in the activity's fields,
 * and sends clicks on eleven views to the activity's single onClick method. The constructor has to
 * run on the UI thread once the layout exists. A missing id, or a view of the wrong class for a
 * typed field, stops it with an exception whose message names the field or method. The binder
 * keeps its own reference to each clickable view. That lets unbind detach every listener after it
 * has cleared the activity's fields, so it ends each link from the views back to the activity.
 */
package com.syrinor.app.ui.activity.award;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.ExprogressBar;
import com.syrinor.app.view.SuperTextView;
import com.hyphenate.easeui.widget.EaseImageView;

public class AwardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Target whose fields get filled in; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private AwardDetailActivity activity;

  /**
   * Clickable views are held here, apart from the activity's fields, so unbind can still reach
   * them after it has nulled those fields; the last five (ll_lucky_goods onward) have no activity
   * field at all.
   */
  private View normalTitleView;
  private View normalRootView;
  private View chooseClassifyView;
  private View voucherExchangeView;
  private View buyView;
  private View joinLogView;
  private View luckyGoodsView;
  private View normalGoodsView;
  private View rightLayoutView;
  private View calculateDetailView;
  private View awardHelpView;

  @UiThread
  public AwardDetailActivity_ViewBinding(AwardDetailActivity target) {
    // With the window's decor view as the search root, the activity's content view must already be
    // set; otherwise no id is found and the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AwardDetailActivity_ViewBinding(final AwardDetailActivity target, View source) {
    this.activity = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted description in its
    // message, when the id is absent or the view is not of the given class, so a renamed or
    // retyped layout view fails here at bind time rather than later as a null field.
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", ViewGroup.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRightTitle = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTitle'", TextView.class);
    target.mRightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'mRightImage'", ImageView.class);
    target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRvGoods'", RecyclerView.class);
    target.mTvNormalPrice = Utils.findRequiredViewAsType(source, R.id.tv_normal_price, "field 'mTvNormalPrice'", TextView.class);
    target.mTvLuckyPrice = Utils.findRequiredViewAsType(source, R.id.tv_lucky_price, "field 'mTvLuckyPrice'", TextView.class);
    target.mStvLuckyHint = Utils.findRequiredViewAsType(source, R.id.stv_lucky_hint, "field 'mStvLuckyHint'", SuperTextView.class);
    target.mStvNormalHint = Utils.findRequiredViewAsType(source, R.id.stv_normal_hint, "field 'mStvNormalHint'", SuperTextView.class);
    target.mTvLuckyTitle = Utils.findRequiredViewAsType(source, R.id.tv_lucky_title, "field 'mTvLuckyTitle'", TextView.class);
    // A view that is both a field and a click target is fetched once untyped and then cast, so the
    // same instance is stored, remembered for unbinding and given the listener; the description
    // mentions both uses so a failure names the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_normal_title, "field 'mTvNormalTitle' and method 'onClick'");
    target.mTvNormalTitle = Utils.castView(view, R.id.tv_normal_title, "field 'mTvNormalTitle'", TextView.class);
    normalTitleView = view;
    // ButterKnife's DebouncingOnClickListener drops a repeat click until the main thread has run again,
    // and that guard is shared by all such listeners, so a fast tap on a second bound view is
    // ignored too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same target.onClick, so onClick has to tell the eleven
        // views apart by the View it receives.
        target.onClick(v);
      }
    });
    target.mGroupLuckyTitle = Utils.findRequiredViewAsType(source, R.id.group_lucky_title, "field 'mGroupLuckyTitle'", Group.class);
    target.mTvAwardStageNormal = Utils.findRequiredViewAsType(source, R.id.tv_award_stage_normal, "field 'mTvAwardStageNormal'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ExprogressBar.class);
    target.mTvAlreadyBuyHint = Utils.findRequiredViewAsType(source, R.id.tv_already_buy_hint, "field 'mTvAlreadyBuyHint'", TextView.class);
    target.mTvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'mTvBuyNum'", TextView.class);
    // The whole normal-item container is clickable as well as its title at tv_normal_title, and
    // both taps arrive at the same onClick.
    view = Utils.findRequiredView(source, R.id.constl_root_normal, "field 'mConstlRootNormal' and method 'onClick'");
    target.mConstlRootNormal = Utils.castView(view, R.id.constl_root_normal, "field 'mConstlRootNormal'", ConstraintLayout.class);
    normalRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvAwardStage = Utils.findRequiredViewAsType(source, R.id.tv_award_stage, "field 'mTvAwardStage'", TextView.class);
    target.mEivHead = Utils.findRequiredViewAsType(source, R.id.eiv_head, "field 'mEivHead'", EaseImageView.class);
    target.mTvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'mTvNick'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvNormalGoods = Utils.findRequiredViewAsType(source, R.id.tv_normal_goods, "field 'mTvNormalGoods'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_classify, "field 'mLlChooseClassify' and method 'onClick'");
    target.mLlChooseClassify = Utils.castView(view, R.id.ll_choose_classify, "field 'mLlChooseClassify'", ViewGroup.class);
    chooseClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Fetched without a type check, so any view class at view_line_2 is accepted for
    // mViewLineClassify.
    target.mViewLineClassify = Utils.findRequiredView(source, R.id.view_line_2, "field 'mViewLineClassify'");
    target.mTvNumHint = Utils.findRequiredViewAsType(source, R.id.tv_num_hint, "field 'mTvNumHint'", TextView.class);
    target.mRvNum = Utils.findRequiredViewAsType(source, R.id.rv_num, "field 'mRvNum'", RecyclerView.class);
    // constl_root_lucky gets no listener, unlike constl_root_normal, so taps on it are not routed
    // to onClick by this binder.
    target.mConstlRootLucky = Utils.findRequiredViewAsType(source, R.id.constl_root_lucky, "field 'mConstlRootLucky'", ConstraintLayout.class);
    target.mTvChooseClassify = Utils.findRequiredViewAsType(source, R.id.tv_choose_classify, "field 'mTvChooseClassify'", TextView.class);
    target.mRvJoin = Utils.findRequiredViewAsType(source, R.id.rv_join, "field 'mRvJoin'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.stv_voucher_exchange, "field 'mStvVoucherExchange' and method 'onClick'");
    target.mStvVoucherExchange = Utils.castView(view, R.id.stv_voucher_exchange, "field 'mStvVoucherExchange'", SuperTextView.class);
    voucherExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like the other clickable views, stv_buy goes through the debouncing listener, so a rapid
    // second tap is dropped before it can reach onClick.
    view = Utils.findRequiredView(source, R.id.stv_buy, "field 'mStvBuy' and method 'onClick'");
    target.mStvBuy = Utils.castView(view, R.id.stv_buy, "field 'mStvBuy'", SuperTextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTimeOverHint = Utils.findRequiredViewAsType(source, R.id.tv_time_over_hint, "field 'mTvTimeOverHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_join_log, "field 'mTvJoinLog' and method 'onClick'");
    target.mTvJoinLog = Utils.castView(view, R.id.tv_join_log, "field 'mTvJoinLog'", TextView.class);
    joinLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvWaitTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_wait_time_hint, "field 'mTvWaitTimeHint'", TextView.class);
    target.mGroupAction = Utils.findRequiredViewAsType(source, R.id.group_action, "field 'mGroupAction'", Group.class);
    target.mLlBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'mLlBottomContainer'", ViewGroup.class);
    target.mTvJoinLogHint = Utils.findRequiredViewAsType(source, R.id.tv_join_log_hint, "field 'mTvJoinLogHint'", TextView.class);
    target.mTvCaltuRule = Utils.findRequiredViewAsType(source, R.id.tv_caltu_rule, "field 'mTvCaltuRule'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mRvLuckyTitle = Utils.findRequiredViewAsType(source, R.id.rv_lucky_title, "field 'mRvLuckyTitle'", RecyclerView.class);
    target.mGroupLucky = Utils.findRequiredViewAsType(source, R.id.group_lucky, "field 'mGroupLucky'", Group.class);
    target.mGroupLuckyOther = Utils.findRequiredViewAsType(source, R.id.group_other, "field 'mGroupLuckyOther'", Group.class);
    target.mRVLuckyOther = Utils.findRequiredViewAsType(source, R.id.rv_other_lucky, "field 'mRVLuckyOther'", RecyclerView.class);
    target.mIvNumberOneTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'mIvNumberOneTag'", ImageView.class);
    target.mTvWxHintTxt = Utils.findRequiredViewAsType(source, R.id.tv_wx_hint_txt, "field 'mTvWxHintTxt'", TextView.class);
    // Bound for its click only: the activity gets no field for ll_lucky_goods, and luckyGoodsView
    // is the one reference the binder keeps to detach the listener later; the four bindings that
    // follow work the same way.
    view = Utils.findRequiredView(source, R.id.ll_lucky_goods, "method 'onClick'");
    luckyGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_normal_goods, "method 'onClick'");
    normalGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // right_layout is the clickable wrapper, while right_tv and right_image are bound above as
    // plain fields with no listener of their own.
    view = Utils.findRequiredView(source, R.id.right_layout, "method 'onClick'");
    rightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_calculate_deatil, "method 'onClick'");
    calculateDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_award_help, "method 'onClick'");
    awardHelpView = view;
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
    // Reading and clearing activity first makes unbind work once only: a second call finds null
    // and throws IllegalStateException before touching any view.
    AwardDetailActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulling each field lets the views be released while the activity object lives on; code that
    // reads these fields after unbind sees null.
    target.mLlRoot = null;
    target.mTitle = null;
    target.mRightTitle = null;
    target.mRightImage = null;
    target.mRvGoods = null;
    target.mTvNormalPrice = null;
    target.mTvLuckyPrice = null;
    target.mStvLuckyHint = null;
    target.mStvNormalHint = null;
    target.mTvLuckyTitle = null;
    target.mTvNormalTitle = null;
    target.mGroupLuckyTitle = null;
    target.mTvAwardStageNormal = null;
    target.mProgressBar = null;
    target.mTvAlreadyBuyHint = null;
    target.mTvBuyNum = null;
    target.mConstlRootNormal = null;
    target.mTvAwardStage = null;
    target.mEivHead = null;
    target.mTvNick = null;
    target.mTvAddress = null;
    target.mTvTime = null;
    target.mTvNormalGoods = null;
    target.mLlChooseClassify = null;
    target.mViewLineClassify = null;
    target.mTvNumHint = null;
    target.mRvNum = null;
    target.mConstlRootLucky = null;
    target.mTvChooseClassify = null;
    target.mRvJoin = null;
    target.mStvVoucherExchange = null;
    target.mStvBuy = null;
    target.mTvTimeOverHint = null;
    target.mTvJoinLog = null;
    target.mTvWaitTimeHint = null;
    target.mGroupAction = null;
    target.mLlBottomContainer = null;
    target.mTvJoinLogHint = null;
    target.mTvCaltuRule = null;
    target.mScrollView = null;
    target.mRvLuckyTitle = null;
    target.mGroupLucky = null;
    target.mGroupLuckyOther = null;
    target.mRVLuckyOther = null;
    target.mIvNumberOneTag = null;
    target.mTvWxHintTxt = null;

    // Each anonymous listener captures the final target, so a view that outlives the binding would
    // keep the activity reachable until its listener is removed; the binder's own reference is
    // dropped only after that.
    normalTitleView.setOnClickListener(null);
    normalTitleView = null;
    normalRootView.setOnClickListener(null);
    normalRootView = null;
    chooseClassifyView.setOnClickListener(null);
    chooseClassifyView = null;
    voucherExchangeView.setOnClickListener(null);
    voucherExchangeView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    joinLogView.setOnClickListener(null);
    joinLogView = null;
    // ll_lucky_goods and the four views after it can only be reached through the binder's fields,
    // since the activity has no field for them.
    luckyGoodsView.setOnClickListener(null);
    luckyGoodsView = null;
    normalGoodsView.setOnClickListener(null);
    normalGoodsView = null;
    rightLayoutView.setOnClickListener(null);
    rightLayoutView = null;
    calculateDetailView.setOnClickListener(null);
    calculateDetailView = null;
    awardHelpView.setOnClickListener(null);
    awardHelpView = null;
  }
}
