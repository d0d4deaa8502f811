/*
 * Binds the views of a FisherDetailActivity layout to that activity's fields and sends clicks on
 * twelve of those views to the activity's single onClick method, then undoes both on unbind. The
 * constructor finds each view by resource id under a source view, checks or casts its type and
 * assigns it to the activity field. Views that also take clicks are kept in this class's own
 * fields so their listeners can be removed later. unbind clears the stored target first, then
 * nulls every field it assigned on the activity and detaches every listener. Because every lookup
 * is required, binding must run after the layout holding all these ids has been inflated.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.JJFlowLayout;
import com.syrinor.app.view.SuperTextView;
import com.hyphenate.easeui.widget.EaseImageView;

/**
 * Implements Unbinder, so the holder of this object calls unbind() exactly once when the
 * activity's views should be released; the object is single use.
 */
public class FisherDetailActivity_ViewBinding implements Unbinder {

  /**
   * Non-null from construction until unbind(); its null value is what marks this binding as
   * already cleared.
   */
  private FisherDetailActivity target;

  // Views with a click listener, kept so unbind() can detach them.
  private View viewLlMyHelpNum;

  private View viewFisherDetailExpContain;

  private View viewRlDynamicRoot;

  private View viewRlIdleEquipmentRoot;

  private View viewStvAttend;

  private View viewTvSendBaohufu;

  private View viewLlShowAttendHint;

  private View viewStvAttendFisher;

  /**
   * This view and the three fields after it are bound only for their click handler, so the
   * activity has no field for them and this class holds the only reference.
   */
  private View viewIvSendBaohufu;

  private View viewIvMore;

  private View viewIvSendMsg;

  private View viewRlDynamicContainer;

  /**
   * Uses the window's decor view as the lookup root, so it only works once the activity's content
   * view is set; before that every required lookup fails.
   */
  @UiThread
  public FisherDetailActivity_ViewBinding(FisherDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source may be any view whose subtree contains all the ids below; target receives both the
   * view fields and the click callbacks.
   */
  @UiThread
  public FisherDetailActivity_ViewBinding(final FisherDetailActivity target, View source) {
    // Assigned before any lookup runs; if a lookup throws partway, the activity fields bound
    // before that point stay assigned.
    this.target = target;

    // Reused for each view that needs both a field and a listener, or a listener alone, so the
    // uncast View can be stored in this class's own fields.
    View view;
    // Finds the id under source and returns it as ImageView; Butter Knife throws
    // IllegalStateException if the id is missing or the view has another type, and the quoted text
    // names the field in that message.
    target.mReturn = Utils.findRequiredViewAsType(source, R.id.activity_common_return, "field 'mReturn'", ImageView.class);
    target.mEivHead = Utils.findRequiredViewAsType(source, R.id.eiv_head, "field 'mEivHead'", EaseImageView.class);
    target.mIvLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'mIvLabel'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvHelpNum = Utils.findRequiredViewAsType(source, R.id.tv_help_num, "field 'mTvHelpNum'", TextView.class);
    // Clickable views take two steps: find the raw View, then cast it for the field, so the raw
    // View stays available for listener removal in unbind().
    view = Utils.findRequiredView(source, R.id.ll_my_help_num, "field 'mLlMyHelpNum' and method 'onClick'");
    target.mLlMyHelpNum = Utils.castView(view, R.id.ll_my_help_num, "field 'mLlMyHelpNum'", LinearLayout.class);
    // Kept so unbind() can clear this listener; without it the listener, which holds the activity,
    // would stay on the view.
    viewLlMyHelpNum = view;
    // Butter Knife's DebouncingOnClickListener uses one static flag for all its instances: after a
    // click it ignores further clicks until a posted task re-enables them. A fast double tap on
    // any two of these views therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same target.onClick(v), so the activity
        // must tell the sources apart by v's id.
        target.onClick(v);
      }
    });
    target.mTvAttendMeNum = Utils.findRequiredViewAsType(source, R.id.tv_attend_me_num, "field 'mTvAttendMeNum'", TextView.class);
    // Bound as a field only, with no listener, so clicks on this row never reach onClick through
    // this binding.
    target.mLlAttendMeNum = Utils.findRequiredViewAsType(source, R.id.ll_attend_me_num, "field 'mLlAttendMeNum'", LinearLayout.class);
    target.mTvMyFriendNum = Utils.findRequiredViewAsType(source, R.id.tv_my_friend_num, "field 'mTvMyFriendNum'", TextView.class);
    target.mLlMyFriendNum = Utils.findRequiredViewAsType(source, R.id.ll_my_friend_num, "field 'mLlMyFriendNum'", LinearLayout.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", FrameLayout.class);
    target.mRecycleFisherCover = Utils.findRequiredViewAsType(source, R.id.recycle_fisher_cover, "field 'mRecycleFisherCover'", RecyclerView.class);
    target.mCoverAlert = Utils.findRequiredViewAsType(source, R.id.cover_alert, "field 'mCoverAlert'", TextView.class);
    target.mFisherDetailExpKey = Utils.findRequiredViewAsType(source, R.id.fisher_detail_exp_key, "field 'mFisherDetailExpKey'", TextView.class);
    target.mFisherDetailExpValue = Utils.findRequiredViewAsType(source, R.id.fisher_detail_exp_value, "field 'mFisherDetailExpValue'", TextView.class);
    target.mFisherDetailExpRank = Utils.findRequiredViewAsType(source, R.id.fisher_detail_exp_rank, "field 'mFisherDetailExpRank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fisher_detail_exp_contain, "field 'mFisherDetailExpContain' and method 'onClick'");
    target.mFisherDetailExpContain = Utils.castView(view, R.id.fisher_detail_exp_contain, "field 'mFisherDetailExpContain'", LinearLayout.class);
    viewFisherDetailExpContain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecycleService = Utils.findRequiredViewAsType(source, R.id.recycle_service, "field 'mRecycleService'", ListView.class);
    target.mTvFisherService = Utils.findRequiredViewAsType(source, R.id.tv_fisher_service, "field 'mTvFisherService'", TextView.class);
    target.mAngelServiceRoot = Utils.findRequiredViewAsType(source, R.id.angel_service_root, "field 'mAngelServiceRoot'", LinearLayout.class);
    target.mTvFisherEuipment = Utils.findRequiredViewAsType(source, R.id.tv_fisher_euipment, "field 'mTvFisherEuipment'", TextView.class);
    target.mRecycleEquipment = Utils.findRequiredViewAsType(source, R.id.recycle_equipment, "field 'mRecycleEquipment'", RecyclerView.class);
    target.mFisherEquipmentAlert = Utils.findRequiredViewAsType(source, R.id.fisher_equipment_alert, "field 'mFisherEquipmentAlert'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_dynamic_root, "field 'mRlDynamicRoot' and method 'onClick'");
    // castView requires the view with this id to be a LinearLayout or a subclass; a layout change
    // to another type makes construction throw.
    target.mRlDynamicRoot = Utils.castView(view, R.id.rl_dynamic_root, "field 'mRlDynamicRoot'", LinearLayout.class);
    viewRlDynamicRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlIntroduceShow = Utils.findRequiredViewAsType(source, R.id.ll_introduce_show, "field 'mLlIntroduceShow'", LinearLayout.class);
    // Looked up without a type check, so any View under this id satisfies it and the field is
    // typed as plain View.
    target.mIntroduceSplit = Utils.findRequiredView(source, R.id.introduce_split, "field 'mIntroduceSplit'");
    target.mTvFisherDynamic = Utils.findRequiredViewAsType(source, R.id.tv_fisher_dynamic, "field 'mTvFisherDynamic'", TextView.class);
    target.mRecycleDynamic = Utils.findRequiredViewAsType(source, R.id.recycle_dynamic, "field 'mRecycleDynamic'", RecyclerView.class);
    target.mFisherDynamicAlert = Utils.findRequiredViewAsType(source, R.id.fisher_dynamic_alert, "field 'mFisherDynamicAlert'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_idle_equipment_root, "field 'mRlIdleEquipmentRoot' and method 'onClick'");
    target.mRlIdleEquipmentRoot = Utils.castView(view, R.id.rl_idle_equipment_root, "field 'mRlIdleEquipmentRoot'", LinearLayout.class);
    viewRlIdleEquipmentRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTaFishAge = Utils.findRequiredViewAsType(source, R.id.tv_ta_fish_age, "field 'mTvTaFishAge'", TextView.class);
    target.mTvBestFish = Utils.findRequiredViewAsType(source, R.id.tv_best_fish, "field 'mTvBestFish'", TextView.class);
    target.mTvSingelFish = Utils.findRequiredViewAsType(source, R.id.tv_singel_fish, "field 'mTvSingelFish'", TextView.class);
    target.mTvFishTimes = Utils.findRequiredViewAsType(source, R.id.tv_fish_times, "field 'mTvFishTimes'", TextView.class);
    target.mFlowLaber = Utils.findRequiredViewAsType(source, R.id.flow_laber, "field 'mFlowLaber'", JJFlowLayout.class);
    target.mTvIntroduceMyself = Utils.findRequiredViewAsType(source, R.id.tv_introduce_myself, "field 'mTvIntroduceMyself'", TextView.class);
    target.mTvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'mTvGift'", TextView.class);
    target.mRecyclerviewGift = Utils.findRequiredViewAsType(source, R.id.recyclerview_gift, "field 'mRecyclerviewGift'", RecyclerView.class);
    target.mRlFisherGift = Utils.findRequiredViewAsType(source, R.id.rl_fisher_gift, "field 'mRlFisherGift'", LinearLayout.class);
    target.mTvHonor = Utils.findRequiredViewAsType(source, R.id.tv_honor, "field 'mTvHonor'", TextView.class);
    target.mRecycleHonor = Utils.findRequiredViewAsType(source, R.id.recycle_honor, "field 'mRecycleHonor'", RecyclerView.class);
    target.mLlHonorRoot = Utils.findRequiredViewAsType(source, R.id.honor_root, "field 'mLlHonorRoot'", LinearLayout.class);
    target.mTvVisitorNum = Utils.findRequiredViewAsType(source, R.id.tv_visitor_num, "field 'mTvVisitorNum'", TextView.class);
    target.mRecycleVisitor = Utils.findRequiredViewAsType(source, R.id.recycle_visitor, "field 'mRecycleVisitor'", RecyclerView.class);
    target.mLlVisitorRoot = Utils.findRequiredViewAsType(source, R.id.ll_visitor_root, "field 'mLlVisitorRoot'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    // This id fills mStvAttend; a different id bound further down fills mStvAttendFisher, and both
    // send their clicks to the same onClick.
    view = Utils.findRequiredView(source, R.id.stv_love_attend1, "field 'mStvAttend' and method 'onClick'");
    target.mStvAttend = Utils.castView(view, R.id.stv_love_attend1, "field 'mStvAttend'", SuperTextView.class);
    viewStvAttend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlContcatRoot = Utils.findRequiredViewAsType(source, R.id.ll_contact_root, "field 'mLlContcatRoot'", LinearLayout.class);
    target.mIvParallax = Utils.findRequiredViewAsType(source, R.id.iv_parallax, "field 'mIvParallax'", ImageView.class);
    target.mIvEditInfo = Utils.findRequiredViewAsType(source, R.id.iv_edit_info, "field 'mIvEditInfo'", ImageView.class);
    target.mTvFishAge = Utils.findRequiredViewAsType(source, R.id.stv_fish_age, "field 'mTvFishAge'", SuperTextView.class);
    target.mStvFishGrade = Utils.findRequiredViewAsType(source, R.id.stv_fish_grade, "field 'mStvFishGrade'", SuperTextView.class);
    target.mStvLvGrade = Utils.findRequiredViewAsType(source, R.id.stv_lv_grade, "field 'mStvLvGrade'", SuperTextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mGiftSplit = Utils.findRequiredView(source, R.id.gift_split, "field 'mGiftSplit'");
    target.mLlName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'mLlName'", LinearLayout.class);
    target.mStvLabel1 = Utils.findRequiredViewAsType(source, R.id.stv_label_1, "field 'mStvLabel1'", SuperTextView.class);
    target.mStvLabel2 = Utils.findRequiredViewAsType(source, R.id.stv_label_2, "field 'mStvLabel2'", SuperTextView.class);
    target.mStvLabel3 = Utils.findRequiredViewAsType(source, R.id.stv_label_3, "field 'mStvLabel3'", SuperTextView.class);
    target.mTvVisitor = Utils.findRequiredViewAsType(source, R.id.tv_visitor, "field 'mTvVisitor'", TextView.class);
    target.mTvMyFriendTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_friend_title, "field 'mTvMyFriendTitle'", TextView.class);
    target.mTvMyAttendTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_attend_title, "field 'mTvMyAttendTitle'", TextView.class);
    target.mTvArrowService = Utils.findRequiredViewAsType(source, R.id.tv_service_arrow, "field 'mTvArrowService'", TextView.class);
    // Another untyped lookup; any View with this id is accepted.
    target.mStatuesView = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mStatuesView'");
    target.mUniversRootLayout = Utils.findRequiredViewAsType(source, R.id.univers_root_layout, "field 'mUniversRootLayout'", RelativeLayout.class);
    target.mUniversRootLayout1 = Utils.findRequiredViewAsType(source, R.id.univers_root_layout1, "field 'mUniversRootLayout1'", RelativeLayout.class);
    target.mTvFisherId = Utils.findRequiredViewAsType(source, R.id.tv_fisher_id, "field 'mTvFisherId'", TextView.class);
    target.mTvBaohufuNum = Utils.findRequiredViewAsType(source, R.id.tv_receive_baohufu_num, "field 'mTvBaohufuNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stv_send_baohufu, "field 'mTvSendBaohufu' and method 'onClick'");
    target.mTvSendBaohufu = Utils.castView(view, R.id.stv_send_baohufu, "field 'mTvSendBaohufu'", TextView.class);
    viewTvSendBaohufu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_attend_hint, "field 'mLlShowAttendHint' and method 'onClick'");
    // Cast only to ViewGroup, so any container type under this id is accepted.
    target.mLlShowAttendHint = Utils.castView(view, R.id.show_attend_hint, "field 'mLlShowAttendHint'", ViewGroup.class);
    viewLlShowAttendHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvAttendTxtHint = Utils.findRequiredViewAsType(source, R.id.tv_hint_attend_text, "field 'mTvAttendTxtHint'", TextView.class);
    target.mIvVipTag = Utils.findRequiredViewAsType(source, R.id.iv_vip_tag, "field 'mIvVipTag'", ImageView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mRVTeam = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'mRVTeam'", RecyclerView.class);
    // Second follow control: same onClick target, with its own field and listener reference.
    view = Utils.findRequiredView(source, R.id.stv_attend, "field 'mStvAttendFisher' and method 'onClick'");
    target.mStvAttendFisher = Utils.castView(view, R.id.stv_attend, "field 'mStvAttendFisher'", SuperTextView.class);
    viewStvAttendFisher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description names only the method because no activity field receives this view; the cast
    // step is skipped and the raw View is kept solely for unbind().
    view = Utils.findRequiredView(source, R.id.iv_send_baohufu, "method 'onClick'");
    viewIvSendBaohufu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same method-only pattern as the two views above; the id must still exist or construction
    // throws.
    view = Utils.findRequiredView(source, R.id.iv_send_msg, "method 'onClick'");
    viewIvSendMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last clickable view; after this returns, all twelve listener fields in this class are
    // non-null.
    view = Utils.findRequiredView(source, R.id.rl_dynamic_container, "method 'onClick'");
    viewRlDynamicContainer = view;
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
    // Copied into a local before the field is cleared so the rest of the method can still reach
    // the activity.
    FisherDetailActivity target = this.target;
    // A second call finds target already null and throws instead of dereferencing views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so the binding counts as released even if a later step throws.
    this.target = null;

    // Nulls each field the constructor assigned, in the same order; activity code that reads these
    // fields after unbind() sees null and must check for it.
    target.mReturn = null;
    target.mEivHead = null;
    target.mIvLabel = null;
    target.mTvName = null;
    target.mTvLocation = null;
    target.mTvHelpNum = null;
    target.mLlMyHelpNum = null;
    target.mTvAttendMeNum = null;
    target.mLlAttendMeNum = null;
    target.mTvMyFriendNum = null;
    target.mLlMyFriendNum = null;
    target.mLlContainer = null;
    target.mRecycleFisherCover = null;
    target.mCoverAlert = null;
    target.mFisherDetailExpKey = null;
    target.mFisherDetailExpValue = null;
    target.mFisherDetailExpRank = null;
    target.mFisherDetailExpContain = null;
    target.mRecycleService = null;
    target.mTvFisherService = null;
    target.mAngelServiceRoot = null;
    target.mTvFisherEuipment = null;
    target.mRecycleEquipment = null;
    target.mFisherEquipmentAlert = null;
    target.mRlDynamicRoot = null;
    target.mLlIntroduceShow = null;
    target.mIntroduceSplit = null;
    target.mTvFisherDynamic = null;
    target.mRecycleDynamic = null;
    target.mFisherDynamicAlert = null;
    target.mRlIdleEquipmentRoot = null;
    target.mTvTaFishAge = null;
    target.mTvBestFish = null;
    target.mTvSingelFish = null;
    target.mTvFishTimes = null;
    target.mFlowLaber = null;
    target.mTvIntroduceMyself = null;
    target.mTvGift = null;
    target.mRecyclerviewGift = null;
    target.mRlFisherGift = null;
    target.mTvHonor = null;
    target.mRecycleHonor = null;
    target.mLlHonorRoot = null;
    target.mTvVisitorNum = null;
    target.mRecycleVisitor = null;
    target.mLlVisitorRoot = null;
    target.mScrollView = null;
    target.mStvAttend = null;
    target.mLlContcatRoot = null;
    target.mIvParallax = null;
    target.mIvEditInfo = null;
    target.mTvFishAge = null;
    target.mStvFishGrade = null;
    target.mStvLvGrade = null;
    target.mTvAge = null;
    target.mGiftSplit = null;
    target.mLlName = null;
    target.mStvLabel1 = null;
    target.mStvLabel2 = null;
    target.mStvLabel3 = null;
    target.mTvVisitor = null;
    target.mTvMyFriendTitle = null;
    target.mTvMyAttendTitle = null;
    target.mTvArrowService = null;
    target.mStatuesView = null;
    target.mUniversRootLayout = null;
    target.mUniversRootLayout1 = null;
    target.mTvFisherId = null;
    target.mTvBaohufuNum = null;
    target.mTvSendBaohufu = null;
    target.mLlShowAttendHint = null;
    target.mTvAttendTxtHint = null;
    target.mIvVipTag = null;
    target.mViewLine = null;
    target.mRVTeam = null;
    target.mStvAttendFisher = null;

    // Safe to dereference: the constructor either assigned all twelve listener fields or threw,
    // and a thrown constructor leaves no binding to unbind. Removing the listener drops its hidden
    // reference to the activity.
    viewLlMyHelpNum.setOnClickListener(null);
    viewLlMyHelpNum = null;
    viewFisherDetailExpContain.setOnClickListener(null);
    viewFisherDetailExpContain = null;
    viewRlDynamicRoot.setOnClickListener(null);
    viewRlDynamicRoot = null;
    viewRlIdleEquipmentRoot.setOnClickListener(null);
    viewRlIdleEquipmentRoot = null;
    viewStvAttend.setOnClickListener(null);
    viewStvAttend = null;
    viewTvSendBaohufu.setOnClickListener(null);
    viewTvSendBaohufu = null;
    viewLlShowAttendHint.setOnClickListener(null);
    viewLlShowAttendHint = null;
    viewStvAttendFisher.setOnClickListener(null);
    viewStvAttendFisher = null;
    // The four method-only views are released the same way, even though the activity never held
    // them.
    viewIvSendBaohufu.setOnClickListener(null);
    viewIvSendBaohufu = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewIvSendMsg.setOnClickListener(null);
    viewIvSendMsg = null;
    // Last listener detached; once the view field below is nulled, this object no longer refers to
    // any view or to the activity.
    viewRlDynamicContainer.setOnClickListener(null);
    viewRlDynamicContainer = null;
  }
}
