/*
 * Connects FishingAwardDetailActivity's view fields to views found by id, and routes clicks on
 * four of those views to the activity's onClick(View). The constructor does every lookup in one
 * pass over the source view tree and keeps each clickable view in its own field. unbind later uses
 * those fields to detach the listeners, and it nulls every activity field the constructor set.
 * unbind may run only once: it clears target first, so a second call throws.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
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
import com.hyphenate.easeui.widget.EaseImageView;

public class FishingAwardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses this as its already-cleared check.
   */
  private FishingAwardDetailActivity target;

  /**
   * These four fields keep the clickable views so that unbind can remove their listeners.
   * calculateDetailView is the only reference to its view, since no activity field is bound to
   * tv_calculate_deatil.
   */
  private View constlRootNormalView;

  private View timeOverHintView;

  private View awardNameHintView;

  private View calculateDetailView;

  @UiThread
  public FishingAwardDetailActivity_ViewBinding(FishingAwardDetailActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window, which must already have its content view set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FishingAwardDetailActivity_ViewBinding(final FishingAwardDetailActivity target,
      View source) {
    // If any required view is missing, a lookup below throws and construction stops partway, with
    // some activity fields already set.
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given class; the quoted text names the field in that message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRightTitle = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTitle'", TextView.class);
    target.mRightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'mRightImage'", ImageView.class);
    target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRvGoods'", RecyclerView.class);
    target.mTvNormalPrice = Utils.findRequiredViewAsType(source, R.id.tv_normal_price, "field 'mTvNormalPrice'", TextView.class);
    target.mTvLuckyPrice = Utils.findRequiredViewAsType(source, R.id.tv_lucky_price, "field 'mTvLuckyPrice'", TextView.class);
    target.mTvAwardStageNormal = Utils.findRequiredViewAsType(source, R.id.tv_award_stage_normal, "field 'mTvAwardStageNormal'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ExprogressBar.class);
    target.mTvAlreadyBuyHint = Utils.findRequiredViewAsType(source, R.id.tv_already_buy_hint, "field 'mTvAlreadyBuyHint'", TextView.class);
    target.mTvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'mTvBuyNum'", TextView.class);
    // A view that needs both a field and a click handler is found once as a plain View, then cast
    // for the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.constl_root_normal, "field 'mConstlRootNormal' and method 'onClick'");
    target.mConstlRootNormal = Utils.castView(view, R.id.constl_root_normal, "field 'mConstlRootNormal'", ConstraintLayout.class);
    constlRootNormalView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // reaches onClick once. Each of the four handlers passes the clicked view, so onClick can tell
    // the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAwardStage = Utils.findRequiredViewAsType(source, R.id.tv_award_stage, "field 'mTvAwardStage'", TextView.class);
    target.mEivHead = Utils.findRequiredViewAsType(source, R.id.eiv_head, "field 'mEivHead'", EaseImageView.class);
    target.mTvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'mTvNick'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mRvNum = Utils.findRequiredViewAsType(source, R.id.rv_num, "field 'mRvNum'", RecyclerView.class);
    target.mConstlRootLucky = Utils.findRequiredViewAsType(source, R.id.constl_root_lucky, "field 'mConstlRootLucky'", ConstraintLayout.class);
    target.mRvJoin = Utils.findRequiredViewAsType(source, R.id.rv_join, "field 'mRvJoin'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_time_over_hint, "field 'mTvTimeOverHint' and method 'onClick'");
    target.mTvTimeOverHint = Utils.castView(view, R.id.tv_time_over_hint, "field 'mTvTimeOverHint'", TextView.class);
    timeOverHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvJoinLog = Utils.findRequiredViewAsType(source, R.id.tv_join_log, "field 'mTvJoinLog'", TextView.class);
    target.mTvWaitTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_wait_time_hint, "field 'mTvWaitTimeHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_award_name_hint, "field 'mTvAwardNameHint' and method 'onClick'");
    target.mTvAwardNameHint = Utils.castView(view, R.id.tv_award_name_hint, "field 'mTvAwardNameHint'", TextView.class);
    awardNameHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGroupAction = Utils.findRequiredViewAsType(source, R.id.group_action, "field 'mGroupAction'", Group.class);
    target.mTvJoinLogHint = Utils.findRequiredViewAsType(source, R.id.tv_join_log_hint, "field 'mTvJoinLogHint'", TextView.class);
    target.mTvCaltuRule = Utils.findRequiredViewAsType(source, R.id.tv_caltu_rule, "field 'mTvCaltuRule'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mGroupLuckyOther = Utils.findRequiredViewAsType(source, R.id.group_other, "field 'mGroupLuckyOther'", Group.class);
    target.mRVLuckyOther = Utils.findRequiredViewAsType(source, R.id.rv_other_lucky, "field 'mRVLuckyOther'", RecyclerView.class);
    target.mIvNumberOneTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'mIvNumberOneTag'", ImageView.class);
    target.mTvWxHintTxt = Utils.findRequiredViewAsType(source, R.id.tv_wx_hint_txt, "field 'mTvWxHintTxt'", TextView.class);
    // This view is wired only for clicks; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.tv_calculate_deatil, "method 'onClick'");
    calculateDetailView = view;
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
    FishingAwardDetailActivity target = this.target;
    // A second call finds target null and throws, which is why the field is cleared before
    // anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves no view reachable through the activity after unbinding.
    target.mTitle = null;
    target.mRightTitle = null;
    target.mRightImage = null;
    target.mRvGoods = null;
    target.mTvNormalPrice = null;
    target.mTvLuckyPrice = null;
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
    target.mRvNum = null;
    target.mConstlRootLucky = null;
    target.mRvJoin = null;
    target.mTvTimeOverHint = null;
    target.mTvJoinLog = null;
    target.mTvWaitTimeHint = null;
    target.mTvAwardNameHint = null;
    target.mGroupAction = null;
    target.mTvJoinLogHint = null;
    target.mTvCaltuRule = null;
    target.mScrollView = null;
    target.mGroupLuckyOther = null;
    target.mRVLuckyOther = null;
    target.mIvNumberOneTag = null;
    target.mTvWxHintTxt = null;

    // Removing each listener breaks the link from the view back to the anonymous listener, which
    // holds the target activity.
    constlRootNormalView.setOnClickListener(null);
    constlRootNormalView = null;
    timeOverHintView.setOnClickListener(null);
    timeOverHintView = null;
    awardNameHintView.setOnClickListener(null);
    awardNameHintView = null;
    calculateDetailView.setOnClickListener(null);
    calculateDetailView = null;
  }
}
