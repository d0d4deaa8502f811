/*
 * Binds a Tab5Fragment to the views of its inflated layout. The constructor looks up each view by
 * resource id under a root view, stores typed references in the fragment's fields, and attaches a
 * click listener to some of them. Every listener forwards to the single target.onClick(View), so
 * that method is where the clicked views are told apart. The clickable views are also kept in this
 * object's own fields, because unbind() detaches the listeners through them after the fragment's
 * fields have been cleared. Construct the binding once the layout exists and call unbind() once
 * when the views go away; a second unbind() throws.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.SuperTextView;
import com.hyphenate.easeui.widget.EaseImageView;

/**
 * Holds the bound fragment plus one reference to each view that received a listener. Views bound
 * without a listener are referenced only through the fragment's fields.
 */
public class Tab5Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which nulls it before anything else. That null is
   * what makes a repeated unbind() fail instead of clearing the fields a second time.
   */
  private Tab5Fragment target;

  /**
   * Kept only so unbind() can remove the listener. The same view also sits in target.mIvEditInfo,
   * but unbind() nulls that field before it clears listeners, so the listener can't be removed
   * through it.
   */
  private View viewIvEditInfo;

  private View viewStvFishGrade;

  private View viewEivHead;

  private View viewLlMyHelpNum;

  private View viewLlAttendMeNum;

  private View viewLlMyFriendNum;

  private View viewRlVipCenter;

  private View viewRlMyWallet;

  private View viewRlFieldOrShop;

  /**
   * The title_fieldcenter view, which also backs target.mTvTitleField.
   */
  private View viewTitleFieldcenter;

  private View viewTitle;

  private View viewTvFieldName;

  /**
   * This field and the ones after it hold click-only views that have no matching field in the
   * fragment. For those views, these fields are this binding's only references.
   */
  private View viewLlDynamicNum;

  private View viewLlFieldCommentsNum;

  private View viewLlTodaySignNum;

  private View viewLlSumVisitorNum;

  private View viewStvFieldEditInfo;

  private View viewTvLookMoreFish;

  private View viewLlFieldProtocol;

  private View viewTvFieldPolicy;

  private View viewStvApplyJoin;

  private View viewTvPublishAct;

  private View viewTvPublishFishmsg;

  private View viewRightLayout;

  private View viewStvOneKeySend;

  private View viewRlMyBaohufu;

  private View viewTvLookFieldDetail;

  private View viewLeftLayout;

  /**
   * Runs on the main thread because it touches views. Each findRequiredView or
   * findRequiredViewAsType call throws IllegalStateException, with the description text in the
   * message, when the id is not found under source. The cast helpers throw when a view is of a
   * different class. If a lookup fails, the whole bind fails partway: fields assigned before it
   * stay set and later ones stay unset.
   */
  @UiThread
  public Tab5Fragment_ViewBinding(final Tab5Fragment target, View source) {
    // The listeners reach the fragment through the final parameter, not this field. Nulling this
    // field in unbind() therefore does not silence them; only removing the listeners does.
    this.target = target;

    // A scratch variable reused for every clickable view. Each view is looked up untyped, then
    // cast for the fragment field, and also stored in the matching listener field of this class.
    View view;
    // mFakeStatusBar is taken as a plain View, so no class check applies to it.
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mIvParallax = Utils.findRequiredViewAsType(source, R.id.iv_parallax, "field 'mIvParallax'", ImageView.class);
    // The description names both the field and the method, so a missing-id error lists everything
    // that depends on this view.
    view = Utils.findRequiredView(source, R.id.iv_edit_info, "field 'mIvEditInfo' and method 'onClick'");
    target.mIvEditInfo = Utils.castView(view, R.id.iv_edit_info, "field 'mIvEditInfo'", ImageView.class);
    viewIvEditInfo = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // by posting to the view. A second click on any of these views before that post runs is
    // therefore dropped, and only the first click reaches doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target.onClick receives the clicked view unchanged. It is the only place where the
        // clickable views bound here are told apart.
        target.onClick(v);
      }
    });
    // Display-only: there is no listener, so unbind() only nulls the fragment field for it.
    target.mStvFishAge = Utils.findRequiredViewAsType(source, R.id.stv_fish_age, "field 'mStvFishAge'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.stv_fish_grade, "field 'mStvFishGrade' and method 'onClick'");
    target.mStvFishGrade = Utils.castView(view, R.id.stv_fish_grade, "field 'mStvFishGrade'", SuperTextView.class);
    viewStvFishGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Cast to EaseImageView, so a layout that uses another ImageView class for eiv_head fails
    // here.
    view = Utils.findRequiredView(source, R.id.eiv_head, "field 'mEivHead' and method 'onClick'");
    target.mEivHead = Utils.castView(view, R.id.eiv_head, "field 'mEivHead'", EaseImageView.class);
    viewEivHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mStvLvGrade = Utils.findRequiredViewAsType(source, R.id.stv_lv_grade, "field 'mStvLvGrade'", SuperTextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mLlName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'mLlName'", LinearLayout.class);
    target.mTvHelpNum = Utils.findRequiredViewAsType(source, R.id.tv_help_num, "field 'mTvHelpNum'", TextView.class);
    // The row container gets the listener, while its count text tv_help_num above is bound without
    // one. Clicks on this row reach onClick with the row as the view.
    view = Utils.findRequiredView(source, R.id.ll_my_help_num, "field 'mLlMyHelpNum' and method 'onClick'");
    target.mLlMyHelpNum = Utils.castView(view, R.id.ll_my_help_num, "field 'mLlMyHelpNum'", LinearLayout.class);
    viewLlMyHelpNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvAttendMeNum = Utils.findRequiredViewAsType(source, R.id.tv_attend_me_num, "field 'mTvAttendMeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_attend_me_num, "field 'mLlAttendMeNum' and method 'onClick'");
    target.mLlAttendMeNum = Utils.castView(view, R.id.ll_attend_me_num, "field 'mLlAttendMeNum'", LinearLayout.class);
    viewLlAttendMeNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvMyFriendNum = Utils.findRequiredViewAsType(source, R.id.tv_my_friend_num, "field 'mTvMyFriendNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_friend_num, "field 'mLlMyFriendNum' and method 'onClick'");
    target.mLlMyFriendNum = Utils.castView(view, R.id.ll_my_friend_num, "field 'mLlMyFriendNum'", LinearLayout.class);
    viewLlMyFriendNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Cast to FrameLayout. The binding checks the actual class of the view in the layout, whatever
    // the id or field name says.
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", FrameLayout.class);
    target.mIvCenterRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_center_right_arrow, "field 'mIvCenterRightArrow'", ImageView.class);
    target.mTvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'mTvVipTime'", TextView.class);
    // Clickable rows like this one are typed as RelativeLayout. If the layout used another
    // ViewGroup class at this id, castView would throw.
    view = Utils.findRequiredView(source, R.id.rl_vip_center, "field 'mRlVipCenter' and method 'onClick'");
    target.mRlVipCenter = Utils.castView(view, R.id.rl_vip_center, "field 'mRlVipCenter'", RelativeLayout.class);
    viewRlVipCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvWalletRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_wallet_right_arrow, "field 'mIvWalletRightArrow'", ImageView.class);
    target.mTvWalletValue = Utils.findRequiredViewAsType(source, R.id.tv_wallet_value, "field 'mTvWalletValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_wallet, "field 'mRlMyWallet' and method 'onClick'");
    target.mRlMyWallet = Utils.castView(view, R.id.rl_my_wallet, "field 'mRlMyWallet'", RelativeLayout.class);
    viewRlMyWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The RecyclerViews are only looked up here. Adapters and layout managers are not set by this
    // binding.
    target.mRecycleCategory = Utils.findRequiredViewAsType(source, R.id.recycle_category, "field 'mRecycleCategory'", RecyclerView.class);
    target.mStvLabel1 = Utils.findRequiredViewAsType(source, R.id.stv_label_1, "field 'mStvLabel1'", TextView.class);
    target.mStvLabel2 = Utils.findRequiredViewAsType(source, R.id.stv_label_2, "field 'mStvLabel2'", TextView.class);
    target.mStvLabel3 = Utils.findRequiredViewAsType(source, R.id.stv_label_3, "field 'mStvLabel3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_field_or_shop, "field 'mRlFieldOrShop' and method 'onClick'");
    target.mRlFieldOrShop = Utils.castView(view, R.id.rl_field_or_shop, "field 'mRlFieldOrShop'", RelativeLayout.class);
    viewRlFieldOrShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvFieldOrShop = Utils.findRequiredViewAsType(source, R.id.tv_field_or_shop, "field 'mTvFieldOrShop'", TextView.class);
    target.mIvLabel = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'mIvLabel'", ImageView.class);
    target.mIvVipTag = Utils.findRequiredViewAsType(source, R.id.iv_vip_tag, "field 'mIvVipTag'", ImageView.class);
    target.mLlContainerShow = Utils.findRequiredViewAsType(source, R.id.ll_container_show, "field 'mLlContainerShow'", LinearLayout.class);
    target.mTvFisherId = Utils.findRequiredViewAsType(source, R.id.tv_fisher_id, "field 'mTvFisherId'", TextView.class);
    target.mTvBaohufuValue = Utils.findRequiredViewAsType(source, R.id.tv_baohufu_value, "field 'mTvBaohufuValue'", TextView.class);
    // mTvDaka is looked up by right_tv and gets no listener. The clickable id right_layout is
    // bound separately, further down.
    target.mTvDaka = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mTvDaka'", TextView.class);
    // title_fieldcenter feeds mTvTitleField and title feeds mTvTitle. Both are cast to
    // SuperTextView and both get listeners.
    view = Utils.findRequiredView(source, R.id.title_fieldcenter, "field 'mTvTitleField' and method 'onClick'");
    target.mTvTitleField = Utils.castView(view, R.id.title_fieldcenter, "field 'mTvTitleField'", SuperTextView.class);
    viewTitleFieldcenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title, "field 'mTvTitle' and method 'onClick'");
    target.mTvTitle = Utils.castView(view, R.id.title, "field 'mTvTitle'", SuperTextView.class);
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // sl_root_field is bound to mSlRootFieldBoss and must be a NestedScrollView in the layout.
    target.mSlRootFieldBoss = Utils.findRequiredViewAsType(source, R.id.sl_root_field, "field 'mSlRootFieldBoss'", NestedScrollView.class);
    target.mTvSumVisitorNum = Utils.findRequiredViewAsType(source, R.id.tv_sum_visitor_num, "field 'mTvSumVisitorNum'", TextView.class);
    target.mTvTodaySignNum = Utils.findRequiredViewAsType(source, R.id.tv_today_sign_num, "field 'mTvTodaySignNum'", TextView.class);
    target.mTvFieldCommentsNum = Utils.findRequiredViewAsType(source, R.id.tv_field_comments_num, "field 'mTvFieldCommentsNum'", TextView.class);
    target.mTvFieldDynamicNum = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_num, "field 'mTvFieldDynamicNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_field_name, "field 'mTvFieldName' and method 'onClick'");
    target.mTvFieldName = Utils.castView(view, R.id.tv_field_name, "field 'mTvFieldName'", TextView.class);
    viewTvFieldName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRVFisher = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mRVFisher'", RecyclerView.class);
    target.mRVFieldList = Utils.findRequiredViewAsType(source, R.id.recycle_field_list, "field 'mRVFieldList'", RecyclerView.class);
    // From here to the end, views are bound only for clicks. The description names only the
    // method, and the view is kept solely in this class's listener field.
    view = Utils.findRequiredView(source, R.id.ll_dynamic_num, "method 'onClick'");
    viewLlDynamicNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_field_comments_num, "method 'onClick'");
    viewLlFieldCommentsNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_today_sign_num, "method 'onClick'");
    viewLlTodaySignNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sum_visitor_num, "method 'onClick'");
    viewLlSumVisitorNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_field_edit_info, "method 'onClick'");
    viewStvFieldEditInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_more_fish, "method 'onClick'");
    viewTvLookMoreFish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_field_protocol, "method 'onClick'");
    viewLlFieldProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_field_policy, "method 'onClick'");
    viewTvFieldPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_apply_join, "method 'onClick'");
    viewStvApplyJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish_act, "method 'onClick'");
    viewTvPublishAct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish_fishmsg, "method 'onClick'");
    viewTvPublishFishmsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // right_layout gets the listener, not the right_tv text bound to mTvDaka above.
    view = Utils.findRequiredView(source, R.id.right_layout, "method 'onClick'");
    viewRightLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_one_key_send, "method 'onClick'");
    viewStvOneKeySend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_baohufu, "method 'onClick'");
    viewRlMyBaohufu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_field_detail, "method 'onClick'");
    viewTvLookFieldDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last listener attached. unbind() detaches listeners in the same order as they are
    // attached here.
    view = Utils.findRequiredView(source, R.id.left_layout, "method 'onClick'");
    viewLeftLayout = view;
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
    Tab5Fragment target = this.target;
    // A second call finds target null here and throws, so a double unbind is reported at once
    // rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field work, so the guard above also holds if a later step throws.
    this.target = null;

    // Only the fragment's fields are nulled here; the views themselves are untouched. Click-only
    // views have no fragment field, so they appear only in the listener block below.
    target.mFakeStatusBar = null;
    target.mIvParallax = null;
    target.mIvEditInfo = null;
    target.mStvFishAge = null;
    target.mStvFishGrade = null;
    target.mEivHead = null;
    target.mStvLvGrade = null;
    target.mTvName = null;
    target.mTvAge = null;
    target.mLlName = null;
    target.mTvHelpNum = null;
    target.mLlMyHelpNum = null;
    target.mTvAttendMeNum = null;
    target.mLlAttendMeNum = null;
    target.mTvMyFriendNum = null;
    target.mLlMyFriendNum = null;
    target.mLlContainer = null;
    target.mIvCenterRightArrow = null;
    target.mTvVipTime = null;
    target.mRlVipCenter = null;
    target.mIvWalletRightArrow = null;
    target.mTvWalletValue = null;
    target.mRlMyWallet = null;
    target.mRecycleCategory = null;
    target.mStvLabel1 = null;
    target.mStvLabel2 = null;
    target.mStvLabel3 = null;
    target.mRlFieldOrShop = null;
    target.mTvFieldOrShop = null;
    target.mIvLabel = null;
    target.mIvVipTag = null;
    target.mLlContainerShow = null;
    target.mTvFisherId = null;
    target.mTvBaohufuValue = null;
    target.mTvDaka = null;
    target.mTvTitleField = null;
    target.mTvTitle = null;
    target.mSlRootFieldBoss = null;
    target.mTvSumVisitorNum = null;
    target.mTvTodaySignNum = null;
    target.mTvFieldCommentsNum = null;
    target.mTvFieldDynamicNum = null;
    target.mTvFieldName = null;
    target.mRVFisher = null;
    target.mRVFieldList = null;

    // Listener removal comes after the field clearing and goes through this class's own
    // references. Each reference is nulled right after its listener is removed, so the binding
    // stops holding that view.
    viewIvEditInfo.setOnClickListener(null);
    viewIvEditInfo = null;
    viewStvFishGrade.setOnClickListener(null);
    viewStvFishGrade = null;
    viewEivHead.setOnClickListener(null);
    viewEivHead = null;
    viewLlMyHelpNum.setOnClickListener(null);
    viewLlMyHelpNum = null;
    viewLlAttendMeNum.setOnClickListener(null);
    viewLlAttendMeNum = null;
    viewLlMyFriendNum.setOnClickListener(null);
    viewLlMyFriendNum = null;
    viewRlVipCenter.setOnClickListener(null);
    viewRlVipCenter = null;
    viewRlMyWallet.setOnClickListener(null);
    viewRlMyWallet = null;
    viewRlFieldOrShop.setOnClickListener(null);
    viewRlFieldOrShop = null;
    viewTitleFieldcenter.setOnClickListener(null);
    viewTitleFieldcenter = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewTvFieldName.setOnClickListener(null);
    viewTvFieldName = null;
    viewLlDynamicNum.setOnClickListener(null);
    viewLlDynamicNum = null;
    viewLlFieldCommentsNum.setOnClickListener(null);
    viewLlFieldCommentsNum = null;
    viewLlTodaySignNum.setOnClickListener(null);
    viewLlTodaySignNum = null;
    viewLlSumVisitorNum.setOnClickListener(null);
    viewLlSumVisitorNum = null;
    viewStvFieldEditInfo.setOnClickListener(null);
    viewStvFieldEditInfo = null;
    viewTvLookMoreFish.setOnClickListener(null);
    viewTvLookMoreFish = null;
    viewLlFieldProtocol.setOnClickListener(null);
    viewLlFieldProtocol = null;
    viewTvFieldPolicy.setOnClickListener(null);
    viewTvFieldPolicy = null;
    viewStvApplyJoin.setOnClickListener(null);
    viewStvApplyJoin = null;
    viewTvPublishAct.setOnClickListener(null);
    viewTvPublishAct = null;
    viewTvPublishFishmsg.setOnClickListener(null);
    viewTvPublishFishmsg = null;
    viewRightLayout.setOnClickListener(null);
    viewRightLayout = null;
    viewStvOneKeySend.setOnClickListener(null);
    viewStvOneKeySend = null;
    viewRlMyBaohufu.setOnClickListener(null);
    viewRlMyBaohufu = null;
    viewTvLookFieldDetail.setOnClickListener(null);
    viewTvLookFieldDetail = null;
    // The last listener field. After this, the binding holds no references and cannot be bound
    // again.
    viewLeftLayout.setOnClickListener(null);
    viewLeftLayout = null;
  }
}
