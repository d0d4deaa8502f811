/*
 * Finds every view the detail screen's layout needs by resource id, stores each one in a field of
 * the FieldDetailActivity it serves, and sends clicks on some of those views to that activity's
 * single onClick(View) method. The constructor does all of this in one pass. unbind() undoes it:
 * it nulls the activity's view fields and removes each click listener, so neither side keeps the
 * other's views or the activity alive. The binding holds the activity in one field, and that field
 * also makes sure unbind() runs at most once. Callers must construct the binding first and then
 * unbind it exactly once.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.CustomViewpager;
import com.syrinor.app.view.HYJCVideoPlayer;
import com.syrinor.app.view.SimpleRatingBar;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.view.VerticalScrollView;
import com.syrinor.app.view.VeticalSwipeRefreshLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements Unbinder so the activity can keep the returned object and call unbind() when it no
 * longer needs its views. An instance is used once: after unbind() it cannot bind again, and a
 * second unbind() throws.
 */
public class FieldDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled. It is non-null from construction until unbind() sets it
   * to null, and that null check is what stops a second unbind() from running.
   */
  private FieldDetailActivity activity;

  /**
   * Each of these View fields keeps one clickable view so unbind() can remove its listener. The
   * anonymous listeners capture the activity, so without these references they would stay attached
   * to views that can outlive the binding.
   */
  private View returnView;

  private View loveAttendView;

  private View managerPicView;

  private View modifyShopNameView;

  private View modifyChargeView;

  private View modifyFeatureView;

  private View reserListView;

  private View wantView;

  private View alreadyGoView;

  private View contactBossView;

  private View writeCommentView;

  private View reportErrorView;

  private View baseinfoView;

  private View actView;

  private View reportView;

  private View commentView;

  private View fishPayView;

  private View baseinfoTopView;

  private View commentTopView;

  private View actTopView;

  private View reportTopView;

  private View todaySignView;

  private View modifyPhoneNumView;

  private View phoneNumView;

  private View modifyLocationView;

  private View locationView;

  /**
   * The activity gets no field for deleteView, payHintView or moreView. In this class their
   * references serve only to remove the click listener in unbind().
   */
  private View deleteView;

  private View payHintView;

  private View moreView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set.
   * Otherwise the first required lookup finds nothing for R.id.activity_common_return and throws
   * IllegalStateException before any view field of the activity is assigned.
   */
  @UiThread
  public FieldDetailActivity_ViewBinding(FieldDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view that contains all these ids. Every lookup is required: a missing
   * id throws IllegalStateException, and a view of the wrong class makes castView throw. If a
   * lookup fails partway, the fields and listeners already set stay in place, because nothing is
   * rolled back. It must run on the UI thread because it attaches listeners to live views.
   */
  @UiThread
  public FieldDetailActivity_ViewBinding(final FieldDetailActivity target, View source) {
    // Stored first so unbind() can find the activity later. It is never reassigned except to null
    // in unbind().
    this.activity = target;

    // Scratch variable reused by every clickable view. Each such view is looked up once as a plain
    // View, used for both the typed field and the listener, then overwritten by the next lookup.
    View view;
    // The description names both the field and the method because this one view serves both.
    // ButterKnife puts this text into the exception message when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.activity_common_return, "field 'mReturn' and method 'onClick'");
    // castView checks the found view against ImageView.class. If the layout declares an unrelated
    // widget under this id, it fails with an IllegalStateException that names the field;
    // subclasses are accepted.
    target.mReturn = Utils.castView(view, R.id.activity_common_return, "field 'mReturn'", ImageView.class);
    // Saved so unbind() can later detach exactly this view's listener.
    returnView = view;
    // DebouncingOnClickListener ignores a click while its shared enabled flag is off; the flag is
    // switched back on by a posted task after the first click. A fast double tap therefore calls
    // onClick only once. Because the flag is shared by every instance, taps on two different bound
    // views in the same frame also collapse to one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to the same target.onClick and passes only the clicked
        // view. The activity has to tell the sources apart itself, for example by the view's id.
        target.onClick(v);
      }
    });
    // Follows the same steps as the return button: the view fills mStvLoveAttend, is remembered in
    // loveAttendView, and forwards its clicks to onClick.
    view = Utils.findRequiredView(source, R.id.stv_love_attend, "field 'mStvLoveAttend' and method 'onClick'");
    target.mStvLoveAttend = Utils.castView(view, R.id.stv_love_attend, "field 'mStvLoveAttend'", SuperTextView.class);
    loveAttendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mReturn1 and mStvLoveAttend1 are only looked up and given no listener, unlike mReturn and
    // mStvLoveAttend above. findRequiredViewAsType does the lookup and the class check in one
    // call, without keeping a local reference for unbind().
    target.mReturn1 = Utils.findRequiredViewAsType(source, R.id.activity_common_return1, "field 'mReturn1'", ImageView.class);
    target.mStvLoveAttend1 = Utils.findRequiredViewAsType(source, R.id.stv_love_attend1, "field 'mStvLoveAttend1'", SuperTextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mUniversRootLayout = Utils.findRequiredViewAsType(source, R.id.univers_root_layout, "field 'mUniversRootLayout'", RelativeLayout.class);
    target.mUniversRootLayout1 = Utils.findRequiredViewAsType(source, R.id.univers_root_layout1, "field 'mUniversRootLayout1'", RelativeLayout.class);
    // Checked against the androidx ViewPager class, so the layout at this id must use that class
    // or a subclass of it.
    target.mViewpagerPicture = Utils.findRequiredViewAsType(source, R.id.viewpager_picture, "field 'mViewpagerPicture'", ViewPager.class);
    target.mTvShowNum = Utils.findRequiredViewAsType(source, R.id.tv_show_num, "field 'mTvShowNum'", TextView.class);
    target.mRlJoinRoot = Utils.findRequiredViewAsType(source, R.id.rl_join_root, "field 'mRlJoinRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.stv_manager_pic, "field 'mStvManagerPic' and method 'onClick'");
    target.mStvManagerPic = Utils.castView(view, R.id.stv_manager_pic, "field 'mStvManagerPic'", SuperTextView.class);
    managerPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mStvFieldType = Utils.findRequiredViewAsType(source, R.id.stv_field_type, "field 'mStvFieldType'", SuperTextView.class);
    target.mStvIsClaim = Utils.findRequiredViewAsType(source, R.id.stv_is_claim, "field 'mStvIsClaim'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_modify_shop_name, "field 'mIvModifyShopName' and method 'onClick'");
    target.mIvModifyShopName = Utils.castView(view, R.id.iv_modify_shop_name, "field 'mIvModifyShopName'", ImageView.class);
    modifyShopNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlShopName = Utils.findRequiredViewAsType(source, R.id.ll_shop_name, "field 'mLlShopName'", LinearLayout.class);
    // Project widgets such as SimpleRatingBar are class-checked the same way as platform views.
    // Replacing one in the XML with an unrelated class makes this constructor throw.
    target.mRatingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'mRatingbar'", SimpleRatingBar.class);
    target.mTvStarScore = Utils.findRequiredViewAsType(source, R.id.tv_star_score, "field 'mTvStarScore'", TextView.class);
    target.mTvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'mTvCharge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_modify_charge, "field 'mIvModifyCharge' and method 'onClick'");
    target.mIvModifyCharge = Utils.castView(view, R.id.iv_modify_charge, "field 'mIvModifyCharge'", ImageView.class);
    modifyChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlCharge = Utils.findRequiredViewAsType(source, R.id.ll_charge, "field 'mLlCharge'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_modify_feature, "field 'mIvModifyFeature' and method 'onClick'");
    target.mIvModifyFeature = Utils.castView(view, R.id.iv_modify_feature, "field 'mIvModifyFeature'", ImageView.class);
    modifyFeatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'mTvUpdateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stv_reser_list, "field 'mStvReserList' and method 'onClick'");
    target.mStvReserList = Utils.castView(view, R.id.stv_reser_list, "field 'mStvReserList'", SuperTextView.class);
    reserListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_want, "field 'mStvWant' and method 'onClick'");
    target.mStvWant = Utils.castView(view, R.id.stv_want, "field 'mStvWant'", SuperTextView.class);
    wantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mStvWantNum and mStvAlreadyGoNum get no listener, so of this group only mStvWant and
    // mStvAlreadyGo pass taps to onClick.
    target.mStvWantNum = Utils.findRequiredViewAsType(source, R.id.stv_want_num, "field 'mStvWantNum'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.stv_already_go, "field 'mStvAlreadyGo' and method 'onClick'");
    target.mStvAlreadyGo = Utils.castView(view, R.id.stv_already_go, "field 'mStvAlreadyGo'", SuperTextView.class);
    alreadyGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mStvAlreadyGoNum = Utils.findRequiredViewAsType(source, R.id.stv_already_go_num, "field 'mStvAlreadyGoNum'", SuperTextView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", VeticalSwipeRefreshLayout.class);
    // Contact, write-comment and report-error each bind the TextView as the clickable view and a
    // RelativeLayout as a separate field with no listener.
    view = Utils.findRequiredView(source, R.id.tv_contact_boss, "field 'mTvContactBoss' and method 'onClick'");
    target.mTvContactBoss = Utils.castView(view, R.id.tv_contact_boss, "field 'mTvContactBoss'", TextView.class);
    contactBossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlContactBoss = Utils.findRequiredViewAsType(source, R.id.rl_contact_boss, "field 'mRlContactBoss'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_write_comment, "field 'mTvWriteComment' and method 'onClick'");
    target.mTvWriteComment = Utils.castView(view, R.id.tv_write_comment, "field 'mTvWriteComment'", TextView.class);
    writeCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlWriteComment = Utils.findRequiredViewAsType(source, R.id.rl_write_comment, "field 'mRlWriteComment'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_report_error, "field 'mTvReportError' and method 'onClick'");
    target.mTvReportError = Utils.castView(view, R.id.tv_report_error, "field 'mTvReportError'", TextView.class);
    reportErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlShopError = Utils.findRequiredViewAsType(source, R.id.rl_shop_error, "field 'mRlShopError'", RelativeLayout.class);
    target.mLlBottomRoot = Utils.findRequiredViewAsType(source, R.id.ll_bottom_root, "field 'mLlBottomRoot'", LinearLayout.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mRoot'", LinearLayout.class);
    target.mTvFeature = Utils.findRequiredViewAsType(source, R.id.tv_feature, "field 'mTvFeature'", TextView.class);
    // For base info the TextView itself takes the click. The act, report and comment entries below
    // attach their listener to a RelativeLayout instead.
    view = Utils.findRequiredView(source, R.id.tv_baseinfo, "field 'mTvBaseinfo' and method 'onClick'");
    target.mTvBaseinfo = Utils.castView(view, R.id.tv_baseinfo, "field 'mTvBaseinfo'", TextView.class);
    baseinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    // Here the clickable view is the RelativeLayout mRlAct. A tap on a child that is not itself
    // clickable falls through to this layout and reaches onClick.
    view = Utils.findRequiredView(source, R.id.rl_act, "field 'mRlAct' and method 'onClick'");
    target.mRlAct = Utils.castView(view, R.id.rl_act, "field 'mRlAct'", RelativeLayout.class);
    actView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_report, "field 'mRlReport' and method 'onClick'");
    target.mRlReport = Utils.castView(view, R.id.rl_report, "field 'mRlReport'", RelativeLayout.class);
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'mTvReport'", TextView.class);
    // Split views are bound with findRequiredView and no type argument, so the field gets a plain
    // View and any widget at this id is accepted.
    target.mSplitReport = Utils.findRequiredView(source, R.id.split_report, "field 'mSplitReport'");
    view = Utils.findRequiredView(source, R.id.rl_comment, "field 'mRlComment' and method 'onClick'");
    target.mRlComment = Utils.castView(view, R.id.rl_comment, "field 'mRlComment'", RelativeLayout.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvDynamic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'mTvDynamic'", TextView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    target.mFlVPContainer = Utils.findRequiredViewAsType(source, R.id.fl_vp_container, "field 'mFlVPContainer'", FrameLayout.class);
    target.mSplitComment = Utils.findRequiredView(source, R.id.split_comment, "field 'mSplitComment'");
    target.mSplitBaseinfo = Utils.findRequiredView(source, R.id.split_baseinfo, "field 'mSplitBaseinfo'");
    target.mSplitDynamic = Utils.findRequiredView(source, R.id.split_dynamic, "field 'mSplitDynamic'");
    target.mIvVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'mIvVideo'", ImageView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mJCVideoPlayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'mJCVideoPlayer'", HYJCVideoPlayer.class);
    target.mStatuesView = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mStatuesView'");
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", VerticalScrollView.class);
    target.mNearbyTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_nearby, "field 'mNearbyTabLayout'", TabLayout.class);
    // The TabLayout (Material Components) and CustomViewpager are bound separately; this class
    // does not link them to each other.
    target.mNearbyViewpager = Utils.findRequiredViewAsType(source, R.id.nearby_viewpager, "field 'mNearbyViewpager'", CustomViewpager.class);
    target.mLlShowAttendHint = Utils.findRequiredViewAsType(source, R.id.show_attend_hint, "field 'mLlShowAttendHint'", LinearLayout.class);
    target.mIvVipPri = Utils.findRequiredViewAsType(source, R.id.iv_vip_pri, "field 'mIvVipPri'", ImageView.class);
    // The id tv_today_sign fills the field mTvIsSign, so the names differ. When this lookup fails,
    // the exception text names the field, not the id.
    target.mTvIsSign = Utils.findRequiredViewAsType(source, R.id.tv_today_sign, "field 'mTvIsSign'", TextView.class);
    target.mIvNewComment = Utils.findRequiredViewAsType(source, R.id.iv_new_comment, "field 'mIvNewComment'", ImageView.class);
    target.mIvNewAct = Utils.findRequiredViewAsType(source, R.id.iv_new_act, "field 'mIvNewAct'", ImageView.class);
    // The id iv_fish_pay fills the field mIvPayFish with the words in the other order. The error
    // text uses the field name.
    view = Utils.findRequiredView(source, R.id.iv_fish_pay, "field 'mIvPayFish' and method 'onClick'");
    target.mIvPayFish = Utils.castView(view, R.id.iv_fish_pay, "field 'mIvPayFish'", ImageView.class);
    fishPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The *_top views repeat the base-info, comment, act and report entries under separate ids.
    // Each copy has its own listener and saved view and calls the same onClick as the lower set,
    // so the activity receives different views for what may be the same action.
    view = Utils.findRequiredView(source, R.id.tv_baseinfo_top, "field 'mTvBaseinfoTop' and method 'onClick'");
    target.mTvBaseinfoTop = Utils.castView(view, R.id.tv_baseinfo_top, "field 'mTvBaseinfoTop'", TextView.class);
    baseinfoTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSplitBaseinfoTop = Utils.findRequiredView(source, R.id.split_baseinfo_top, "field 'mSplitBaseinfoTop'");
    target.mTvCommentTop = Utils.findRequiredViewAsType(source, R.id.tv_comment_top, "field 'mTvCommentTop'", TextView.class);
    target.mIvNewCommentTop = Utils.findRequiredViewAsType(source, R.id.iv_new_comment_top, "field 'mIvNewCommentTop'", ImageView.class);
    target.mIvNewReportTop = Utils.findRequiredViewAsType(source, R.id.iv_new_report_top, "field 'mIvNewReportTop'", ImageView.class);
    target.mSplitReportTop = Utils.findRequiredView(source, R.id.split_report_top, "field 'mSplitReportTop'");
    target.mSplitCommentTop = Utils.findRequiredView(source, R.id.split_comment_top, "field 'mSplitCommentTop'");
    view = Utils.findRequiredView(source, R.id.rl_comment_top, "field 'mRlCommentTop' and method 'onClick'");
    target.mRlCommentTop = Utils.castView(view, R.id.rl_comment_top, "field 'mRlCommentTop'", RelativeLayout.class);
    commentTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvDynamicTop = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_top, "field 'mTvDynamicTop'", TextView.class);
    target.mTvReportTop = Utils.findRequiredViewAsType(source, R.id.tv_report_top, "field 'mTvReportTop'", TextView.class);
    target.mIvNewActTop = Utils.findRequiredViewAsType(source, R.id.iv_new_act_top, "field 'mIvNewActTop'", ImageView.class);
    target.mSplitDynamicTop = Utils.findRequiredView(source, R.id.split_dynamic_top, "field 'mSplitDynamicTop'");
    view = Utils.findRequiredView(source, R.id.rl_act_top, "field 'mRlActTop' and method 'onClick'");
    target.mRlActTop = Utils.castView(view, R.id.rl_act_top, "field 'mRlActTop'", RelativeLayout.class);
    actTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_report_top, "field 'mRlReportTop' and method 'onClick'");
    target.mRlReportTop = Utils.castView(view, R.id.rl_report_top, "field 'mRlReportTop'", RelativeLayout.class);
    reportTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlContainerTop = Utils.findRequiredViewAsType(source, R.id.ll_container_top, "field 'mLlContainerTop'", LinearLayout.class);
    // The whole rl_today_sign row is clickable, while mTvIsSign, found earlier, receives no
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_today_sign, "field 'mRlTodaySign' and method 'onClick'");
    target.mRlTodaySign = Utils.castView(view, R.id.rl_today_sign, "field 'mRlTodaySign'", RelativeLayout.class);
    todaySignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mTvPhoneNum'", TextView.class);
    // The edit icon and the ll_phone_num row around it each have their own listener. A tap on the
    // icon is consumed by the icon's listener and does not also trigger the row's.
    view = Utils.findRequiredView(source, R.id.iv_modify_phone_num, "field 'mIvModifyPhoneNum' and method 'onClick'");
    target.mIvModifyPhoneNum = Utils.castView(view, R.id.iv_modify_phone_num, "field 'mIvModifyPhoneNum'", ImageView.class);
    modifyPhoneNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvEntryPhoneNum = Utils.findRequiredViewAsType(source, R.id.iv_entry_phone_num, "field 'mIvEntryPhoneNum'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone_num, "field 'mLlPhoneNum' and method 'onClick'");
    target.mLlPhoneNum = Utils.castView(view, R.id.ll_phone_num, "field 'mLlPhoneNum'", LinearLayout.class);
    phoneNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    // Location repeats the phone layout: the edit icon and the ll_location row are clickable
    // separately, and mIvEntryLocation gets no listener.
    view = Utils.findRequiredView(source, R.id.iv_modify_location, "field 'mIvModifyLocation' and method 'onClick'");
    target.mIvModifyLocation = Utils.castView(view, R.id.iv_modify_location, "field 'mIvModifyLocation'", ImageView.class);
    modifyLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvEntryLocation = Utils.findRequiredViewAsType(source, R.id.iv_entry_location, "field 'mIvEntryLocation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'mLlLocation' and method 'onClick'");
    target.mLlLocation = Utils.castView(view, R.id.ll_location, "field 'mLlLocation'", LinearLayout.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three views are looked up only for their click. The description lists just the method,
    // and castView is skipped because no typed field has to be filled.
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same as iv_delete: only the listener and the saved reference are kept.
    view = Utils.findRequiredView(source, R.id.tv_pay_hint, "method 'onClick'");
    payHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last lookup. If construction gets this far without an exception, every required id was
    // found.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    moreView = view;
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
    FieldDetailActivity target = this.activity;
    // Reading and then nulling activity makes unbind single-use. A second call sees null and
    // throws IllegalStateException instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the sweep, so the binding is already marked as used even if a later step
    // throws.
    this.activity = null;

    // Nulls every field the constructor assigned, in the same order, without changing the views
    // themselves. Activity code that dereferences one of these fields after unbind() gets a
    // NullPointerException.
    target.mReturn = null;
    target.mStvLoveAttend = null;
    target.mReturn1 = null;
    target.mStvLoveAttend1 = null;
    target.mTvTitle = null;
    target.mUniversRootLayout = null;
    target.mUniversRootLayout1 = null;
    target.mViewpagerPicture = null;
    target.mTvShowNum = null;
    target.mRlJoinRoot = null;
    target.mStvManagerPic = null;
    target.mTvShopName = null;
    target.mStvFieldType = null;
    target.mStvIsClaim = null;
    target.mIvModifyShopName = null;
    target.mLlShopName = null;
    target.mRatingbar = null;
    target.mTvStarScore = null;
    target.mTvCharge = null;
    target.mIvModifyCharge = null;
    target.mLlCharge = null;
    target.mIvModifyFeature = null;
    target.mTvUpdateTime = null;
    target.mStvReserList = null;
    target.mStvWant = null;
    target.mStvWantNum = null;
    target.mStvAlreadyGo = null;
    target.mStvAlreadyGoNum = null;
    target.mSwipeRefresh = null;
    target.mTvContactBoss = null;
    target.mRlContactBoss = null;
    target.mTvWriteComment = null;
    target.mRlWriteComment = null;
    target.mTvReportError = null;
    target.mRlShopError = null;
    target.mLlBottomRoot = null;
    target.mRoot = null;
    target.mTvFeature = null;
    target.mTvBaseinfo = null;
    target.mTvComment = null;
    target.mRlAct = null;
    target.mRlReport = null;
    target.mTvReport = null;
    target.mSplitReport = null;
    target.mRlComment = null;
    target.mTvDynamic = null;
    target.mLlContainer = null;
    target.mFlVPContainer = null;
    target.mSplitComment = null;
    target.mSplitBaseinfo = null;
    target.mSplitDynamic = null;
    target.mIvVideo = null;
    target.mViewLine = null;
    target.mJCVideoPlayer = null;
    target.mStatuesView = null;
    target.mScrollView = null;
    target.mNearbyTabLayout = null;
    target.mNearbyViewpager = null;
    target.mLlShowAttendHint = null;
    target.mIvVipPri = null;
    target.mTvIsSign = null;
    target.mIvNewComment = null;
    target.mIvNewAct = null;
    target.mIvPayFish = null;
    target.mTvBaseinfoTop = null;
    target.mSplitBaseinfoTop = null;
    target.mTvCommentTop = null;
    target.mIvNewCommentTop = null;
    target.mIvNewReportTop = null;
    target.mSplitReportTop = null;
    target.mSplitCommentTop = null;
    target.mRlCommentTop = null;
    target.mTvDynamicTop = null;
    target.mTvReportTop = null;
    target.mIvNewActTop = null;
    target.mSplitDynamicTop = null;
    target.mRlActTop = null;
    target.mRlReportTop = null;
    target.mLlContainerTop = null;
    target.mRlTodaySign = null;
    target.mTvPhoneNum = null;
    target.mIvModifyPhoneNum = null;
    target.mIvEntryPhoneNum = null;
    target.mLlPhoneNum = null;
    target.mTvLocation = null;
    target.mIvModifyLocation = null;
    target.mIvEntryLocation = null;
    target.mLlLocation = null;

    // Removing each listener drops the anonymous object that captured the activity, and the saved
    // reference is nulled right after. A clickable view added to the constructor needs the same
    // pair of lines here, or its listener keeps the activity reachable through that view.
    returnView.setOnClickListener(null);
    returnView = null;
    loveAttendView.setOnClickListener(null);
    loveAttendView = null;
    managerPicView.setOnClickListener(null);
    managerPicView = null;
    modifyShopNameView.setOnClickListener(null);
    modifyShopNameView = null;
    modifyChargeView.setOnClickListener(null);
    modifyChargeView = null;
    modifyFeatureView.setOnClickListener(null);
    modifyFeatureView = null;
    reserListView.setOnClickListener(null);
    reserListView = null;
    wantView.setOnClickListener(null);
    wantView = null;
    alreadyGoView.setOnClickListener(null);
    alreadyGoView = null;
    contactBossView.setOnClickListener(null);
    contactBossView = null;
    writeCommentView.setOnClickListener(null);
    writeCommentView = null;
    reportErrorView.setOnClickListener(null);
    reportErrorView = null;
    baseinfoView.setOnClickListener(null);
    baseinfoView = null;
    actView.setOnClickListener(null);
    actView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    fishPayView.setOnClickListener(null);
    fishPayView = null;
    baseinfoTopView.setOnClickListener(null);
    baseinfoTopView = null;
    commentTopView.setOnClickListener(null);
    commentTopView = null;
    actTopView.setOnClickListener(null);
    actTopView = null;
    reportTopView.setOnClickListener(null);
    reportTopView = null;
    todaySignView.setOnClickListener(null);
    todaySignView = null;
    modifyPhoneNumView.setOnClickListener(null);
    modifyPhoneNumView = null;
    phoneNumView.setOnClickListener(null);
    phoneNumView = null;
    modifyLocationView.setOnClickListener(null);
    modifyLocationView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    // The three views that have no activity field are released last, in the same order as in the
    // constructor.
    deleteView.setOnClickListener(null);
    deleteView = null;
    payHintView.setOnClickListener(null);
    payHintView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
