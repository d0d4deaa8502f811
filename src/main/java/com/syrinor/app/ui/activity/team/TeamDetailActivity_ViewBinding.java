/*
 * Connects a TeamDetailActivity to its layout. The two-argument constructor looks up each view by
 * id and stores most of them in the activity's fields. It also sends clicks on twenty-one views to
 * the activity's single onClick(View), passing the clicked view. Lookups use the required-view
 * helpers, so a missing id or a view of the wrong class throws an exception naming the field while
 * the binding is built, not later. unbind() undoes all of this: it nulls the activity's fields,
 * removes every click listener it set and drops the activity reference, so it works only once per
 * binding.
 */
package com.syrinor.app.ui.activity.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.VerticalScrollView;
import com.hyphenate.easeui.widget.EaseImageView;

public class TeamDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind(); a null value here is how unbind() detects that
   * bindings were already cleared.
   */
  private TeamDetailActivity target;

  /**
   * Each click target is also kept here, apart from any activity field, because unbind() needs
   * these references to detach the listeners after it has nulled the activity's fields.
   */
  private View avatarView;

  private View dynamicRootView;

  private View backgroundView;

  private View declarateModifyView;

  private View introduceModifyView;

  private View noticeModifyView;

  private View teamNameModifyView;

  private View joinConditionModifyView;

  private View bottomReportView;

  private View bottomAttendView;

  /**
   * From this field on, the views have no activity field at all; the activity sees them only as
   * the argument of onClick.
   */
  private View returnView;

  private View moreView;

  private View teamGrowupView;

  private View bottomContributeView;

  private View bottomHelpView;

  private View bottomApplyJoinView;

  private View bottomChatGroupView;

  private View teamMemberView;

  private View teamPicView;

  private View teamMemberContainerView;

  private View expContainView;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity has set its
   * content view; before that, the required lookups find nothing and throw.
   */
  @UiThread
  public TeamDetailActivity_ViewBinding(TeamDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can capture it and forward clicks to
   * it.
   */
  @UiThread
  public TeamDetailActivity_ViewBinding(final TeamDetailActivity target, View source) {
    this.target = target;

    // Plain field bindings: each call finds the view by id under source and casts it to the given
    // class. The quoted text is used only in the exception message if the view is absent or of
    // another class.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    // Reused for every view that needs a click listener, because such a view is needed raw twice:
    // once to cast into a field and once to keep for unbind().
    View view;
    // Two-step form for views that are both a field and a click target: findRequiredView fetches
    // the raw view, then castView checks its class before it is assigned.
    view = Utils.findRequiredView(source, R.id.eiv_head, "field 'mEivHead' and method 'onClick'");
    target.mEivHead = Utils.castView(view, R.id.eiv_head, "field 'mEivHead'", EaseImageView.class);
    avatarView = view;
    // DebouncingOnClickListener ignores clicks that come before it re-enables itself on the next
    // main-thread turn, so a fast double tap usually reaches onClick once. doClick passes the view
    // on so onClick can tell which one was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Name, grade and rank are display-only text fields with no listener.
    target.mTvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'mTvTeamName'", TextView.class);
    target.mTvTeamGrade = Utils.findRequiredViewAsType(source, R.id.tv_team_grade, "field 'mTvTeamGrade'", TextView.class);
    target.mTvTeamRank = Utils.findRequiredViewAsType(source, R.id.tv_team_rank, "field 'mTvTeamRank'", TextView.class);
    target.mRVPicture = Utils.findRequiredViewAsType(source, R.id.recycle_picture, "field 'mRVPicture'", RecyclerView.class);
    target.mRVTeamCoreMember = Utils.findRequiredViewAsType(source, R.id.recycle_team_core_member, "field 'mRVTeamCoreMember'", RecyclerView.class);
    target.mRVTeamMember = Utils.findRequiredViewAsType(source, R.id.recycle_team_member, "field 'mRVTeamMember'", RecyclerView.class);
    // The experience block: value, rank and container layout. The separate view rl_exp_contain,
    // bound near the end, is the clickable one and has no field.
    target.mFisherDetailExpValue = Utils.findRequiredViewAsType(source, R.id.fisher_detail_exp_value, "field 'mFisherDetailExpValue'", TextView.class);
    target.mFisherDetailExpRank = Utils.findRequiredViewAsType(source, R.id.fisher_detail_exp_rank, "field 'mFisherDetailExpRank'", TextView.class);
    target.mFisherDetailExpContain = Utils.findRequiredViewAsType(source, R.id.fisher_detail_exp_contain, "field 'mFisherDetailExpContain'", LinearLayout.class);
    target.mTvDeclarate = Utils.findRequiredViewAsType(source, R.id.tv_declarate, "field 'mTvDeclarate'", TextView.class);
    target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);
    target.mTvInnerNotice = Utils.findRequiredViewAsType(source, R.id.tv_inner_notice, "field 'mTvInnerNotice'", TextView.class);
    target.mTvFisherDynamic = Utils.findRequiredViewAsType(source, R.id.tv_fisher_dynamic, "field 'mTvFisherDynamic'", TextView.class);
    target.mRVDynamic = Utils.findRequiredViewAsType(source, R.id.recycle_dynamic, "field 'mRVDynamic'", RecyclerView.class);
    // The whole dynamic section row is both a field and a click target, and it shares the same
    // onClick as the avatar.
    view = Utils.findRequiredView(source, R.id.rl_dynamic_root, "field 'mRlDynamicRoot' and method 'onClick'");
    target.mRlDynamicRoot = Utils.castView(view, R.id.rl_dynamic_root, "field 'mRlDynamicRoot'", LinearLayout.class);
    dynamicRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Join condition, visitor and member container views are bound for display only; clicks on
    // them are not wired here.
    target.mTvJoinCondition = Utils.findRequiredViewAsType(source, R.id.tv_join_condition, "field 'mTvJoinCondition'", TextView.class);
    target.mTvVisitor = Utils.findRequiredViewAsType(source, R.id.tv_visitor, "field 'mTvVisitor'", TextView.class);
    target.mTvVisitorNum = Utils.findRequiredViewAsType(source, R.id.tv_visitor_num, "field 'mTvVisitorNum'", TextView.class);
    target.mRVVisitor = Utils.findRequiredViewAsType(source, R.id.recycle_visitor, "field 'mRVVisitor'", RecyclerView.class);
    target.mLlContainerMember = Utils.findRequiredViewAsType(source, R.id.ll_container_member, "field 'mLlContainerMember'", LinearLayout.class);
    target.mLlContainerVisiter = Utils.findRequiredViewAsType(source, R.id.ll_container_visitor, "field 'mLlContainerVisiter'", LinearLayout.class);
    // No class is requested, so the view is assigned as a plain View with no cast check.
    target.mStatuesView = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mStatuesView'");
    // Cast to the app's VerticalScrollView; if the layout's scroll_view is not an instance of it,
    // binding fails here.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", VerticalScrollView.class);
    target.mRlTitleWhite = Utils.findRequiredViewAsType(source, R.id.rl_title_white, "field 'mRlTitleWhite'", RelativeLayout.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mTvMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_member_num, "field 'mTvMemberNum'", TextView.class);
    target.mRlBackGround = Utils.findRequiredViewAsType(source, R.id.rl_background, "field 'mRlBackGround'", RelativeLayout.class);
    // The background image is clickable, but its RelativeLayout wrapper bound just above is not.
    view = Utils.findRequiredView(source, R.id.iv_background, "field 'mIvBackGround' and method 'onClick'");
    target.mIvBackGround = Utils.castView(view, R.id.iv_background, "field 'mIvBackGround'", ImageView.class);
    backgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The five modify icons that follow (declaration, introduction, notice, team name, join
    // condition) all use the same pattern: a field plus a listener routed to the shared onClick.
    view = Utils.findRequiredView(source, R.id.iv_declarate_modify, "field 'mIvModifyDeclarate' and method 'onClick'");
    target.mIvModifyDeclarate = Utils.castView(view, R.id.iv_declarate_modify, "field 'mIvModifyDeclarate'", ImageView.class);
    declarateModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_introduce_modify, "field 'mIvModifyIntroduce' and method 'onClick'");
    target.mIvModifyIntroduce = Utils.castView(view, R.id.iv_introduce_modify, "field 'mIvModifyIntroduce'", ImageView.class);
    introduceModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notice_modify, "field 'mIvModifyNotice' and method 'onClick'");
    target.mIvModifyNotice = Utils.castView(view, R.id.iv_notice_modify, "field 'mIvModifyNotice'", ImageView.class);
    noticeModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_team_name_modify, "field 'mIvModifyTeamName' and method 'onClick'");
    target.mIvModifyTeamName = Utils.castView(view, R.id.iv_team_name_modify, "field 'mIvModifyTeamName'", ImageView.class);
    teamNameModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_join_condition_modify, "field 'mIvModifyJoinCondition' and method 'onClick'");
    target.mIvModifyJoinCondition = Utils.castView(view, R.id.iv_join_condition_modify, "field 'mIvModifyJoinCondition'", ImageView.class);
    joinConditionModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The notice divider and notice layout are plain fields, so their visibility can be set while
    // the notice modify icon handles clicks.
    target.mViewLineNotice = Utils.findRequiredView(source, R.id.view_line_notice, "field 'mViewLineNotice'");
    target.mLlInnerNotice = Utils.findRequiredViewAsType(source, R.id.ll_inner_notice, "field 'mLlInnerNotice'", LinearLayout.class);
    // Report and attend are the only bottom-bar buttons with activity fields. Contribute, help,
    // apply-join and chat-group further down reach the activity only through onClick.
    view = Utils.findRequiredView(source, R.id.tv_bottom_report, "field 'mTvBottomReport' and method 'onClick'");
    target.mTvBottomReport = Utils.castView(view, R.id.tv_bottom_report, "field 'mTvBottomReport'", TextView.class);
    bottomReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_attend, "field 'mTvBottomAttend' and method 'onClick'");
    target.mTvBottomAttend = Utils.castView(view, R.id.tv_bottom_attend, "field 'mTvBottomAttend'", TextView.class);
    bottomAttendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, views are bound for clicks only. The description names just the method, and
    // the view is kept only in this binding so unbind() can detach it.
    view = Utils.findRequiredView(source, R.id.activity_common_return, "method 'onClick'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_team_growup, "method 'onClick'");
    teamGrowupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_contribute, "method 'onClick'");
    bottomContributeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_help, "method 'onClick'");
    bottomHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_apply_join, "method 'onClick'");
    bottomApplyJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_chat_group, "method 'onClick'");
    bottomChatGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_team_member, "method 'onClick'");
    teamMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both the team picture row and the team member row below are whole-row click targets with no
    // field.
    view = Utils.findRequiredView(source, R.id.ll_team_pic, "method 'onClick'");
    teamPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_team_member, "method 'onClick'");
    teamMemberContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_exp_contain, "method 'onClick'");
    expContainView = view;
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
    // The local copy keeps the activity reachable for the field resets below after the binding's
    // own reference is cleared.
    TeamDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets, so any later call fails the check above.
    this.target = null;

    // After this point the activity's bound fields read null. Code in the activity that runs after
    // unbind must not use them.
    target.mTvTitle = null;
    target.mTvLocation = null;
    target.mEivHead = null;
    target.mTvTeamName = null;
    target.mTvTeamGrade = null;
    target.mTvTeamRank = null;
    target.mRVPicture = null;
    target.mRVTeamCoreMember = null;
    target.mRVTeamMember = null;
    target.mFisherDetailExpValue = null;
    target.mFisherDetailExpRank = null;
    target.mFisherDetailExpContain = null;
    target.mTvDeclarate = null;
    target.mTvIntroduce = null;
    target.mTvInnerNotice = null;
    target.mTvFisherDynamic = null;
    target.mRVDynamic = null;
    target.mRlDynamicRoot = null;
    target.mTvJoinCondition = null;
    target.mTvVisitor = null;
    target.mTvVisitorNum = null;
    target.mRVVisitor = null;
    target.mLlContainerMember = null;
    target.mLlContainerVisiter = null;
    target.mStatuesView = null;
    target.mScrollView = null;
    target.mRlTitleWhite = null;
    target.mRlTitle = null;
    target.mViewLine = null;
    target.mTvMemberNum = null;
    target.mRlBackGround = null;
    target.mIvBackGround = null;
    target.mIvModifyDeclarate = null;
    target.mIvModifyIntroduce = null;
    target.mIvModifyNotice = null;
    target.mIvModifyTeamName = null;
    target.mIvModifyJoinCondition = null;
    target.mViewLineNotice = null;
    target.mLlInnerNotice = null;
    target.mTvBottomReport = null;
    target.mTvBottomAttend = null;

    // Listeners are removed before the references are dropped, so the views stop holding listener
    // objects that capture the activity. Every reference here is non-null, because a constructor
    // that ran to completion assigned all twenty-one.
    avatarView.setOnClickListener(null);
    avatarView = null;
    dynamicRootView.setOnClickListener(null);
    dynamicRootView = null;
    backgroundView.setOnClickListener(null);
    backgroundView = null;
    declarateModifyView.setOnClickListener(null);
    declarateModifyView = null;
    introduceModifyView.setOnClickListener(null);
    introduceModifyView = null;
    noticeModifyView.setOnClickListener(null);
    noticeModifyView = null;
    teamNameModifyView.setOnClickListener(null);
    teamNameModifyView = null;
    joinConditionModifyView.setOnClickListener(null);
    joinConditionModifyView = null;
    bottomReportView.setOnClickListener(null);
    bottomReportView = null;
    bottomAttendView.setOnClickListener(null);
    bottomAttendView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    teamGrowupView.setOnClickListener(null);
    teamGrowupView = null;
    bottomContributeView.setOnClickListener(null);
    bottomContributeView = null;
    bottomHelpView.setOnClickListener(null);
    bottomHelpView = null;
    bottomApplyJoinView.setOnClickListener(null);
    bottomApplyJoinView = null;
    bottomChatGroupView.setOnClickListener(null);
    bottomChatGroupView = null;
    teamMemberView.setOnClickListener(null);
    teamMemberView = null;
    teamPicView.setOnClickListener(null);
    teamPicView = null;
    teamMemberContainerView.setOnClickListener(null);
    teamMemberContainerView = null;
    expContainView.setOnClickListener(null);
    expContainView = null;
  }
}
