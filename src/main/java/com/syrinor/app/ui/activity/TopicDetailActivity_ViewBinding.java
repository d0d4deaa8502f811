/*
 * Fills the TopicDetailActivity's view fields from its layout and routes clicks on the back-to-top
 * image and the join button to the activity's single onClick method. The constructor searches for
 * each id under the given root view. A required view that is missing, or has the wrong type, fails
 * the lookup. unbind reverses every assignment and detaches both listeners, and it may run only
 * once, because a second call throws.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.hyphenate.easeui.widget.EaseImageView;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  private TopicDetailActivity target;

  /**
   * Holds the back-to-top view so unbind can detach its listener; it is the same instance as
   * target.mIvToTop.
   */
  private View viewIvToTop;

  /**
   * No activity field holds the join button, so this reference is the only way unbind can reach
   * it.
   */
  private View viewBtTopicJoin;

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the activity's content
    // is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mIvTopicImg = Utils.findRequiredViewAsType(source, R.id.jj_circle_detail_head_rimg, "field 'mIvTopicImg'", EaseImageView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.activity_common_return, "field 'mBack'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'mTvTitle'", TextView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvNickName'", TextView.class);
    target.mTvContain = Utils.findRequiredViewAsType(source, R.id.tv_contain, "field 'mTvContain'", TextView.class);
    target.mTvPeopleJoin = Utils.findRequiredViewAsType(source, R.id.tv_people_join, "field 'mTvPeopleJoin'", TextView.class);
    target.mTvPeopleRead = Utils.findRequiredViewAsType(source, R.id.tv_people_read, "field 'mTvPeopleRead'", TextView.class);
    target.mCoordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'mCoordinator'", CoordinatorLayout.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBar'", AppBarLayout.class);
    target.mtitleMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mtitleMore'", ImageView.class);
    target.mtitleAttendt = Utils.findRequiredViewAsType(source, R.id.iv_love_attend, "field 'mtitleAttendt'", ImageView.class);
    target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.ll_topic_contain, "field 'mRlContainer'", RelativeLayout.class);
    // Looks the view up as a plain View first because the same instance both fills the field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_to_top, "field 'mIvToTop' and method 'onClick'");
    target.mIvToTop = Utils.castView(view, R.id.iv_to_top, "field 'mIvToTop'", ImageView.class);
    viewIvToTop = view;
    // DebouncingOnClickListener drops clicks that come right after an accepted one, so rapid taps
    // reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    // Both clickable views share target.onClick, which has to tell them apart by v.getId().
    view = Utils.findRequiredView(source, R.id.bt_topic_join, "method 'onClick'");
    viewBtTopicJoin = view;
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
    TopicDetailActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind finds null here and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mIvTopicImg = null;
    target.mBack = null;
    target.mTitle = null;
    target.mTvTitle = null;
    target.mTvNickName = null;
    target.mTvContain = null;
    target.mTvPeopleJoin = null;
    target.mTvPeopleRead = null;
    target.mCoordinator = null;
    target.mAppBar = null;
    target.mtitleMore = null;
    target.mtitleAttendt = null;
    target.mRlContainer = null;
    target.mIvToTop = null;
    target.mFlContainer = null;

    // Removes the anonymous listeners, which hold target, so the views no longer keep the activity
    // reachable.
    viewIvToTop.setOnClickListener(null);
    viewIvToTop = null;
    viewBtTopicJoin.setOnClickListener(null);
    viewBtTopicJoin = null;
  }
}
