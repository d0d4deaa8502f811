/*
 * Connects MergeOrderDetailActivity to its layout. The constructor looks up each required view by
 * id inside a root view and stores typed references in the activity's fields. It also attaches
 * debounced click listeners to seven views, and every listener forwards to the activity's single
 * onClick method. Those seven clickable views are kept here as well, so that unbind can detach
 * their listeners later. unbind reverses all of this and may run only once; after it, the
 * activity's bound fields are null and must not be used.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.HYJCVideoPlayer;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.view.VerticalScrollView;

/**
 * Holds the target only between construction and unbind; a null target is how unbind recognises
 * that the bindings were already cleared.
 */
public class MergeOrderDetailActivity_ViewBinding implements Unbinder {
  private MergeOrderDetailActivity target;

  /**
   * Each View field below keeps a view that received a click listener, so unbind can remove
   * exactly those listeners; views that are only stored in activity fields need no entry here.
   */
  private View viewCommonReturn;

  private View viewJoinPindan;

  private View viewFieldName;

  private View viewRightImage;

  private View viewCommonReturn1;

  private View viewRightLayout;

  private View viewLaunchPindan;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs, otherwise the required lookups below fail.
   */
  @UiThread
  public MergeOrderDetailActivity_ViewBinding(MergeOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id makes the required lookups throw, and the message names the quoted field or
   * method description. castView and the AsType lookups also fail when the found view is of a
   * different class, so the layout must match every id and type listed here.
   */
  @UiThread
  public MergeOrderDetailActivity_ViewBinding(MergeOrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each id that is a click source, whether or not it is also stored in an activity
    // field.
    View view;
    target.mStatuesView = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mStatuesView'");
    target.mUniversRootLayout = Utils.findRequiredViewAsType(source, R.id.univers_root_layout, "field 'mUniversRootLayout'", RelativeLayout.class);
    target.mUniversRootLayout1 = Utils.findRequiredViewAsType(source, R.id.univers_root_layout1, "field 'mUniversRootLayout1'", RelativeLayout.class);
    // tv_field_name is looked up once and then cast, so one instance serves both as the activity
    // field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_field_name, "field 'mTvFieldName' and method 'onClick'");
    target.mTvFieldName = Utils.castView(view, R.id.tv_field_name, "field 'mTvFieldName'", TextView.class);
    viewFieldName = view;
    // The debouncing listener drops repeated clicks that arrive before the first one is handled.
    // Like the others, it passes the clicked view to target.onClick, which has to tell the sources
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvFieldTese = Utils.findRequiredViewAsType(source, R.id.tv_field_tese, "field 'mTvFieldTese'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mStvTuanNum = Utils.findRequiredViewAsType(source, R.id.stv_tuan_num, "field 'mStvTuanNum'", SuperTextView.class);
    target.mTvRemainTime = Utils.findRequiredViewAsType(source, R.id.tv_remain_time, "field 'mTvRemainTime'", TextView.class);
    target.mTvFishLocation = Utils.findRequiredViewAsType(source, R.id.tv_fish_location, "field 'mTvFishLocation'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mTvRemainPindanNum = Utils.findRequiredViewAsType(source, R.id.tv_remain_pindan_num, "field 'mTvRemainPindanNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stv_join_pindan, "field 'mStvJoinPindan' and method 'onClick'");
    target.mStvJoinPindan = Utils.castView(view, R.id.stv_join_pindan, "field 'mStvJoinPindan'", SuperTextView.class);
    viewJoinPindan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mViewpagerPicture = Utils.findRequiredViewAsType(source, R.id.viewpager_picture, "field 'mViewpagerPicture'", ViewPager.class);
    target.mIvVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'mIvVideo'", ImageView.class);
    target.mJCVideoPlayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'mJCVideoPlayer'", HYJCVideoPlayer.class);
    target.mTvShowNum = Utils.findRequiredViewAsType(source, R.id.tv_show_num, "field 'mTvShowNum'", TextView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    target.mTvFishNote = Utils.findRequiredViewAsType(source, R.id.tv_fish_note, "field 'mTvFishNote'", TextView.class);
    target.mTvFishDate = Utils.findRequiredViewAsType(source, R.id.tv_fish_date, "field 'mTvFishDate'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", VerticalScrollView.class);
    // The remaining five ids are click sources only, with no activity field, so they are looked up
    // without a cast.
    view = Utils.findRequiredView(source, R.id.right_image, "method 'onClick'");
    viewRightImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_common_return, "method 'onClick'");
    viewCommonReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_common_return1, "method 'onClick'");
    viewCommonReturn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_layout, "method 'onClick'");
    viewRightLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_launch_pindan, "method 'onClick'");
    viewLaunchPindan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Throws on a second call. The target is cleared before anything else, so from this point the
   * binding counts as unbound.
   */
  @Override
  @CallSuper
  public void unbind() {
    MergeOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view reference the constructor stored in the activity, so the activity no longer
    // points at the old view tree.
    target.mStatuesView = null;
    target.mUniversRootLayout = null;
    target.mUniversRootLayout1 = null;
    target.mTvFieldName = null;
    target.mTvFieldTese = null;
    target.mTvContent = null;
    target.mStvTuanNum = null;
    target.mTvRemainTime = null;
    target.mTvFishLocation = null;
    target.mRecyclerview = null;
    target.mTvRemainPindanNum = null;
    target.mStvJoinPindan = null;
    target.mViewpagerPicture = null;
    target.mIvVideo = null;
    target.mJCVideoPlayer = null;
    target.mTvShowNum = null;
    target.mLlContainer = null;
    target.mTvFishNote = null;
    target.mTvFishDate = null;
    target.mScrollView = null;

    // Removing each listener also drops the anonymous listener, which captured the activity in the
    // constructor.
    viewFieldName.setOnClickListener(null);
    viewFieldName = null;
    viewJoinPindan.setOnClickListener(null);
    viewJoinPindan = null;
    viewRightImage.setOnClickListener(null);
    viewRightImage = null;
    viewCommonReturn.setOnClickListener(null);
    viewCommonReturn = null;
    viewCommonReturn1.setOnClickListener(null);
    viewCommonReturn1 = null;
    viewRightLayout.setOnClickListener(null);
    viewRightLayout = null;
    viewLaunchPindan.setOnClickListener(null);
    viewLaunchPindan = null;
  }
}
