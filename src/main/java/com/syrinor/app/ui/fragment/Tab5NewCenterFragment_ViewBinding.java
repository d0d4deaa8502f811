/*
 * Looks up views in an inflated layout by resource id, stores them in a fragment's fields and
 * routes their clicks to that fragment, then undoes all of it on request. The constructor finds
 * each required view in `source` and casts it to the type of the fragment field it fills. For a
 * clickable view it also keeps the `View` in a private field and attaches a
 * `DebouncingOnClickListener` that forwards to `target.onClick`. `unbind` may run once after
 * construction: it nulls every fragment field set here, detaches every listener attached here and
 * drops the stored views, and a second call throws. The constructor is marked for the UI thread,
 * because it touches views and sets listeners.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.hyphenate.easeui.widget.EaseImageView;

/**
 * Implements `Unbinder`, so whoever creates this object can keep it and later tear the bindings
 * down through `unbind` without knowing the fragment's field list.
 */
public class Tab5NewCenterFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until `unbind`; `null` here means the bindings were
   * already cleared, and `unbind` checks for that before doing anything.
   */
  private Tab5NewCenterFragment target;

  /**
   * Each `viewXxx` field keeps one view that got a click listener, so `unbind` can detach it
   * later. It is stored as a plain `View` because only `setOnClickListener` is called on it. There
   * are 29 such fields, matching the 29 listeners the constructor attaches.
   */
  private View viewIvParallax;

  private View viewStvFishGrade;

  private View viewEivHead;

  private View viewTvName;

  private View viewRlFieldOrShop;

  /**
   * Named after the resource id `tv_location`, not after the fragment field `mTvEditInfo` that the
   * same view is also assigned to.
   */
  private View viewTvLocation;

  private View viewLlMyInviter;

  private View viewLlMyCustomer;

  private View viewTvIncomeMoney;

  private View viewTvSaveMoney;

  private View viewStvReferral;

  /**
   * From here on, the stored views have no matching fragment field. They are bound only for
   * clicks, so these private fields are the sole references this class keeps to them.
   */
  private View viewLlMyVipCard;

  private View viewTvWaitReceiveGoods;

  private View viewTvReturnGoods;

  private View viewTvWaitSendGoods;

  private View viewTvWaitPay;

  private View viewLlOrderManage;

  private View viewLlMyReceiveGoodsAddress;

  private View viewLlMyHelpNum;

  private View viewLlAttendMeNum;

  private View viewLlMyFriendNum;

  private View viewFlVipLayout;

  private View viewRlMyWallet;

  private View viewRlMyBaohufu;

  private View viewTvIncomeDetail;

  private View viewTvSaveDetail;

  private View viewLlMyVoucher;

  private View viewTvSaveMoneyHint;

  private View viewTvIncomeMoneyHint;

  /**
   * Precondition: every id looked up below must exist in `source`, and each view must be an
   * instance of the stated class. Otherwise the `Utils` lookup or cast throws, and any fields and
   * listeners set before the failing line stay set.
   */
  @UiThread
  public Tab5NewCenterFragment_ViewBinding(final Tab5NewCenterFragment target, View source) {
    // Stored so `unbind` can find the fragment again. The anonymous listeners below capture the
    // `target` parameter directly, not this field, so clearing this field alone would not stop
    // them from calling the fragment.
    this.target = target;

    // Reused for each view that needs both a field assignment and a listener; the last value it
    // holds has no further use after the constructor.
    View view;
    // Finding and casting are split into two steps here because the same `View` object is also
    // needed for the listener and the stored field. The description text names both the field and
    // the method, so a missing id produces an error that points at both uses.
    view = Utils.findRequiredView(source, R.id.iv_parallax, "field 'mIvParallax' and method 'onClick'");
    target.mIvParallax = Utils.castView(view, R.id.iv_parallax, "field 'mIvParallax'", ImageView.class);
    viewIvParallax = view;
    // ButterKnife's debouncing listener ignores a click that arrives before a re-enable posted to
    // the main thread has run. Its guard is shared by all such listeners, so a quick second tap on
    // any of these views after the first is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every bound click goes to the same single `onClick`, which has to tell views apart
        // itself, for example by the clicked view's id.
        target.onClick(clicked);
      }
    });
    // For views that only fill a field, `findRequiredViewAsType` does the lookup and the cast in
    // one call and throws on a missing id or a wrong type, the same as the two-step form above.
    target.mStvFishAge = Utils.findRequiredViewAsType(source, R.id.stv_fish_age, "field 'mStvFishAge'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.stv_fish_grade, "field 'mStvFishGrade' and method 'onClick'");
    target.mStvFishGrade = Utils.castView(view, R.id.stv_fish_grade, "field 'mStvFishGrade'", SuperTextView.class);
    viewStvFishGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.eiv_head, "field 'mEivHead' and method 'onClick'");
    target.mEivHead = Utils.castView(view, R.id.eiv_head, "field 'mEivHead'", EaseImageView.class);
    viewEivHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These three lookups assign fields only; no listener is attached, so the views need no stored
    // copy and `unbind` only nulls the fragment fields.
    target.mStvLvGrade = Utils.findRequiredViewAsType(source, R.id.stv_lv_grade, "field 'mStvLvGrade'", SuperTextView.class);
    target.mIvLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'mIvLabel'", ImageView.class);
    target.mIvVipTag = Utils.findRequiredViewAsType(source, R.id.iv_vip_tag, "field 'mIvVipTag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'onClick'");
    target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
    viewTvName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mLlName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'mLlName'", LinearLayout.class);
    target.mTvFisherId = Utils.findRequiredViewAsType(source, R.id.tv_fisher_id, "field 'mTvFisherId'", TextView.class);
    target.mStvLabel1 = Utils.findRequiredViewAsType(source, R.id.stv_label_1, "field 'mStvLabel1'", SuperTextView.class);
    target.mStvLabel2 = Utils.findRequiredViewAsType(source, R.id.stv_label_2, "field 'mStvLabel2'", SuperTextView.class);
    target.mStvLabel3 = Utils.findRequiredViewAsType(source, R.id.stv_label_3, "field 'mStvLabel3'", SuperTextView.class);
    target.mTvHelpNum = Utils.findRequiredViewAsType(source, R.id.tv_help_num, "field 'mTvHelpNum'", TextView.class);
    target.mTvAttendMeNum = Utils.findRequiredViewAsType(source, R.id.tv_attend_me_num, "field 'mTvAttendMeNum'", TextView.class);
    target.mTvMyAttendTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_attend_title, "field 'mTvMyAttendTitle'", TextView.class);
    target.mTvMyFriendNum = Utils.findRequiredViewAsType(source, R.id.tv_my_friend_num, "field 'mTvMyFriendNum'", TextView.class);
    target.mTvMyFriendTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_friend_title, "field 'mTvMyFriendTitle'", TextView.class);
    target.mLlContainerBottom = Utils.findRequiredViewAsType(source, R.id.ll_container_bottom, "field 'mLlContainerBottom'", LinearLayout.class);
    // Cast to `FrameLayout`, so the layout must declare a `FrameLayout` or a subclass for this id,
    // whatever the field name suggests. A different container type fails the cast at bind time.
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", FrameLayout.class);
    target.mTvFieldOrShop = Utils.findRequiredViewAsType(source, R.id.tv_field_or_shop, "field 'mTvFieldOrShop'", TextView.class);
    // `mRlFieldOrShop` is clickable and gets a listener, while `mTvFieldOrShop` on the line above
    // is bound without one; only the former is stored for detaching.
    view = Utils.findRequiredView(source, R.id.rl_field_or_shop, "field 'mRlFieldOrShop' and method 'onClick'");
    target.mRlFieldOrShop = Utils.castView(view, R.id.rl_field_or_shop, "field 'mRlFieldOrShop'", RelativeLayout.class);
    viewRlFieldOrShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Wallet and other value rows are bound as plain fields; their clicks are handled through the
    // separate `rl_my_wallet` and `rl_my_baohufu` bindings further down.
    target.mIvWalletRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_wallet_right_arrow, "field 'mIvWalletRightArrow'", ImageView.class);
    target.mTvWalletValue = Utils.findRequiredViewAsType(source, R.id.tv_wallet_value, "field 'mTvWalletValue'", TextView.class);
    target.mIvBaohufuRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_baohufu_right_arrow, "field 'mIvBaohufuRightArrow'", ImageView.class);
    target.mTvBaohufuValue = Utils.findRequiredViewAsType(source, R.id.tv_baohufu_value, "field 'mTvBaohufuValue'", TextView.class);
    target.mRecycleCategory = Utils.findRequiredViewAsType(source, R.id.recycle_category, "field 'mRecycleCategory'", RecyclerView.class);
    target.mLlContainerShow = Utils.findRequiredViewAsType(source, R.id.ll_container_show, "field 'mLlContainerShow'", LinearLayout.class);
    target.mIvEditInfo = Utils.findRequiredViewAsType(source, R.id.iv_edit_info, "field 'mIvEditInfo'", ImageView.class);
    // The resource id is `tv_location`, but the view lands in `mTvEditInfo` and is stored as
    // `viewTvLocation`. Searching the code for either name alone misses the other.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'mTvEditInfo' and method 'onClick'");
    target.mTvEditInfo = Utils.castView(view, R.id.tv_location, "field 'mTvEditInfo'", TextView.class);
    viewTvLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The inviter-related views bound here are display-only; of this group, only the
    // `ll_my_inviter` container below receives clicks.
    target.mIvAwardTag = Utils.findRequiredViewAsType(source, R.id.iv_award_tag, "field 'mIvAwardTag'", ImageView.class);
    target.mIvInvitorArrow = Utils.findRequiredViewAsType(source, R.id.iv_my_inviter_arrow, "field 'mIvInvitorArrow'", ImageView.class);
    target.mEivInvitorHead = Utils.findRequiredViewAsType(source, R.id.eiv_invitor_head, "field 'mEivInvitorHead'", EaseImageView.class);
    target.mTvInvitorName = Utils.findRequiredViewAsType(source, R.id.tv_invitor_name, "field 'mTvInvitorName'", TextView.class);
    target.mTvInvitorDate = Utils.findRequiredViewAsType(source, R.id.tv_invitor_date, "field 'mTvInvitorDate'", TextView.class);
    target.mTvIntivaterCopyWX = Utils.findRequiredViewAsType(source, R.id.tv_intivater_copy_weixin, "field 'mTvIntivaterCopyWX'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_inviter, "field 'mLlMyInviter' and method 'onClick'");
    target.mLlMyInviter = Utils.castView(view, R.id.ll_my_inviter, "field 'mLlMyInviter'", LinearLayout.class);
    viewLlMyInviter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mConstlInvitorRoot = Utils.findRequiredViewAsType(source, R.id.constl_invitor_root, "field 'mConstlInvitorRoot'", ConstraintLayout.class);
    // The field name `mLlMyCusstomer` is kept as spelled in the fragment. The description string
    // uses it too, so error messages name the field exactly as the fragment declares it.
    view = Utils.findRequiredView(source, R.id.ll_my_customer, "field 'mLlMyCusstomer' and method 'onClick'");
    target.mLlMyCusstomer = Utils.castView(view, R.id.ll_my_customer, "field 'mLlMyCusstomer'", LinearLayout.class);
    viewLlMyCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These VIP and order-count views get no listeners. Taps on the VIP area and on the order
    // entries are bound separately, further down, by their own ids.
    target.mConstlVipYes = Utils.findRequiredViewAsType(source, R.id.constl_vip_yes, "field 'mConstlVipYes'", ConstraintLayout.class);
    target.mTvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'mTvVipTime'", TextView.class);
    target.mIvVipNoShow = Utils.findRequiredViewAsType(source, R.id.iv_vip_no, "field 'mIvVipNoShow'", ImageView.class);
    target.mTvVipCardCount = Utils.findRequiredViewAsType(source, R.id.tv_vip_card_num, "field 'mTvVipCardCount'", TextView.class);
    // Both money amounts are clickable and also kept as fields, so each needs the two-step
    // find-and-cast.
    view = Utils.findRequiredView(source, R.id.tv_income_money, "field 'mTvIncomeMoney' and method 'onClick'");
    target.mTvIncomeMoney = Utils.castView(view, R.id.tv_income_money, "field 'mTvIncomeMoney'", TextView.class);
    viewTvIncomeMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_money, "field 'mTvSaveMoney' and method 'onClick'");
    target.mTvSaveMoney = Utils.castView(view, R.id.tv_save_money, "field 'mTvSaveMoney'", TextView.class);
    viewTvSaveMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvWaitPayNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay_num, "field 'mTvWaitPayNum'", TextView.class);
    target.mTvWaitSendGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_send_goods_num, "field 'mTvWaitSendGoodsNum'", TextView.class);
    target.mTvWaitReceiveGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_receive_goods_num, "field 'mTvWaitReceiveGoodsNum'", TextView.class);
    target.mTvReturnGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_return_goods_num, "field 'mTvReturnGoodsNum'", TextView.class);
    target.mTvVoucherValue = Utils.findRequiredViewAsType(source, R.id.tv_voucher_value, "field 'mTvVoucherValue'", TextView.class);
    // The view is cast to `TextView`, so the field must accept a `TextView`. The layout element
    // may be any `TextView` subclass and still pass the cast.
    view = Utils.findRequiredView(source, R.id.stv_referral, "field 'mStvReferral' and method 'onClick'");
    target.mStvReferral = Utils.castView(view, R.id.stv_referral, "field 'mStvReferral'", TextView.class);
    viewStvReferral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The description names only the method: no fragment field is assigned, and this view is
    // reachable afterwards only through `viewLlMyVipCard`. The 18 bindings from here to the end of
    // the constructor all follow this click-only pattern.
    view = Utils.findRequiredView(source, R.id.ll_my_vip_card, "method 'onClick'");
    viewLlMyVipCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_receive_goods, "method 'onClick'");
    viewTvWaitReceiveGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return_goods, "method 'onClick'");
    viewTvReturnGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_send_goods, "method 'onClick'");
    viewTvWaitSendGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // As with the other order entries, the clicked view reaches `onClick` itself, so the fragment
    // sees `tv_wait_pay` as the id and not the `tv_wait_pay_num` count view bound earlier.
    view = Utils.findRequiredView(source, R.id.tv_wait_pay, "method 'onClick'");
    viewTvWaitPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_manage, "method 'onClick'");
    viewLlOrderManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_receive_goods_address, "method 'onClick'");
    viewLlMyReceiveGoodsAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_help_num, "method 'onClick'");
    viewLlMyHelpNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_attend_me_num, "method 'onClick'");
    viewLlAttendMeNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_friend_num, "method 'onClick'");
    viewLlMyFriendNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The VIP layout is clickable as a whole, separately from the VIP child views bound earlier as
    // fields. A tap inside it reaches `onClick` with this container as the clicked view only if no
    // clickable child consumes the tap first.
    view = Utils.findRequiredView(source, R.id.fl_vip_layout, "method 'onClick'");
    viewFlVipLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_wallet, "method 'onClick'");
    viewRlMyWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_baohufu, "method 'onClick'");
    viewRlMyBaohufu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_income_detail, "method 'onClick'");
    viewTvIncomeDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_detail, "method 'onClick'");
    viewTvSaveDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_voucher, "method 'onClick'");
    viewLlMyVoucher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_money_hint, "method 'onClick'");
    viewTvSaveMoneyHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Last listener attached. Because the constructor runs straight through, a missing id here
    // still leaves all the earlier fields assigned and listeners attached.
    view = Utils.findRequiredView(source, R.id.tv_income_money_hint, "method 'onClick'");
    viewTvIncomeMoneyHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local variable so the field can be cleared first while the fragment's fields
    // are still reachable for nulling below.
    Tab5NewCenterFragment target = this.target;
    // Makes `unbind` single-use: a second call, or a call after a failed clear, throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marking the binding as cleared before anything else means a repeat call hits the check above
    // even if something below throws.
    this.target = null;

    // Nulls every fragment field the constructor assigned, so the fragment no longer holds views
    // from this layout. Views that were bound for clicks only have no fragment field and do not
    // appear in this list.
    target.mIvParallax = null;
    target.mStvFishAge = null;
    target.mStvFishGrade = null;
    target.mEivHead = null;
    target.mStvLvGrade = null;
    target.mIvLabel = null;
    target.mIvVipTag = null;
    target.mTvName = null;
    target.mTvAge = null;
    target.mLlName = null;
    target.mTvFisherId = null;
    target.mStvLabel1 = null;
    target.mStvLabel2 = null;
    target.mStvLabel3 = null;
    target.mTvHelpNum = null;
    target.mTvAttendMeNum = null;
    target.mTvMyAttendTitle = null;
    target.mTvMyFriendNum = null;
    target.mTvMyFriendTitle = null;
    target.mLlContainerBottom = null;
    target.mLlContainer = null;
    target.mTvFieldOrShop = null;
    target.mRlFieldOrShop = null;
    target.mIvWalletRightArrow = null;
    target.mTvWalletValue = null;
    target.mIvBaohufuRightArrow = null;
    target.mTvBaohufuValue = null;
    target.mRecycleCategory = null;
    target.mLlContainerShow = null;
    target.mIvEditInfo = null;
    target.mTvEditInfo = null;
    target.mIvAwardTag = null;
    target.mIvInvitorArrow = null;
    target.mEivInvitorHead = null;
    target.mTvInvitorName = null;
    target.mTvInvitorDate = null;
    target.mTvIntivaterCopyWX = null;
    target.mLlMyInviter = null;
    target.mConstlInvitorRoot = null;
    target.mLlMyCusstomer = null;
    target.mConstlVipYes = null;
    target.mTvVipTime = null;
    target.mIvVipNoShow = null;
    target.mTvVipCardCount = null;
    target.mTvIncomeMoney = null;
    target.mTvSaveMoney = null;
    target.mTvWaitPayNum = null;
    target.mTvWaitSendGoodsNum = null;
    target.mTvWaitReceiveGoodsNum = null;
    target.mTvReturnGoodsNum = null;
    target.mTvVoucherValue = null;
    target.mStvReferral = null;

    // Each listener's anonymous class captures the `target` parameter. A view that outlived the
    // binding would therefore keep the fragment reachable and could still call `onClick`, so each
    // listener is removed before its stored view is dropped.
    viewIvParallax.setOnClickListener(null);
    viewIvParallax = null;
    viewStvFishGrade.setOnClickListener(null);
    viewStvFishGrade = null;
    viewEivHead.setOnClickListener(null);
    viewEivHead = null;
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewRlFieldOrShop.setOnClickListener(null);
    viewRlFieldOrShop = null;
    viewTvLocation.setOnClickListener(null);
    viewTvLocation = null;
    viewLlMyInviter.setOnClickListener(null);
    viewLlMyInviter = null;
    viewLlMyCustomer.setOnClickListener(null);
    viewLlMyCustomer = null;
    viewTvIncomeMoney.setOnClickListener(null);
    viewTvIncomeMoney = null;
    viewTvSaveMoney.setOnClickListener(null);
    viewTvSaveMoney = null;
    viewStvReferral.setOnClickListener(null);
    viewStvReferral = null;
    // Click-only views are detached the same way. Their stored field is the only handle this class
    // has on them, so it must be used for `setOnClickListener(null)` before it is set to `null`.
    viewLlMyVipCard.setOnClickListener(null);
    viewLlMyVipCard = null;
    viewTvWaitReceiveGoods.setOnClickListener(null);
    viewTvWaitReceiveGoods = null;
    viewTvReturnGoods.setOnClickListener(null);
    viewTvReturnGoods = null;
    viewTvWaitSendGoods.setOnClickListener(null);
    viewTvWaitSendGoods = null;
    viewTvWaitPay.setOnClickListener(null);
    viewTvWaitPay = null;
    viewLlOrderManage.setOnClickListener(null);
    viewLlOrderManage = null;
    viewLlMyReceiveGoodsAddress.setOnClickListener(null);
    viewLlMyReceiveGoodsAddress = null;
    viewLlMyHelpNum.setOnClickListener(null);
    viewLlMyHelpNum = null;
    viewLlAttendMeNum.setOnClickListener(null);
    viewLlAttendMeNum = null;
    viewLlMyFriendNum.setOnClickListener(null);
    viewLlMyFriendNum = null;
    viewFlVipLayout.setOnClickListener(null);
    viewFlVipLayout = null;
    viewRlMyWallet.setOnClickListener(null);
    viewRlMyWallet = null;
    viewRlMyBaohufu.setOnClickListener(null);
    viewRlMyBaohufu = null;
    viewTvIncomeDetail.setOnClickListener(null);
    viewTvIncomeDetail = null;
    viewTvSaveDetail.setOnClickListener(null);
    viewTvSaveDetail = null;
    viewLlMyVoucher.setOnClickListener(null);
    viewLlMyVoucher = null;
    viewTvSaveMoneyHint.setOnClickListener(null);
    viewTvSaveMoneyHint = null;
    // After this line, all 29 listeners are detached and every stored view is released. A new
    // binding would need a fresh instance built with a `source` layout.
    viewTvIncomeMoneyHint.setOnClickListener(null);
    viewTvIncomeMoneyHint = null;
  }
}
