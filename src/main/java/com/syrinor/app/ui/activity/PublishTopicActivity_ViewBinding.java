/*
 * Connects PublishTopicActivity's annotated view fields to views found under a root view, casting
 * each to the declared widget type. Three views get debounced click listeners that forward to the
 * activity's single onClick. The emoji view is both a field and a click source, while the
 * sync-topic row and the right layout are click sources only and are kept just so their listeners
 * can be removed. unbind nulls every field and removes the three listeners, and a second call
 * throws.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class PublishTopicActivity_ViewBinding implements Unbinder {
  private PublishTopicActivity target;

  private View viewTopicEmoji;

  private View viewSyncTopic;

  private View viewRightLayout;

  @UiThread
  public PublishTopicActivity_ViewBinding(PublishTopicActivity target) {
    // By default the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishTopicActivity_ViewBinding(final PublishTopicActivity target, View source) {
    this.target = target;

    View view;
    target.mLeftImage = Utils.findRequiredViewAsType(source, R.id.left_image, "field 'mLeftImage'", ImageView.class);
    target.mLeftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'mLeftTv'", TextView.class);
    target.mLeftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'mLeftLayout'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'mRightImage'", ImageView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
    // Several field names differ from their view ids, as here and at new_publish_emji and
    // tv_sync_topic, so a layout id change must be made in the matching line here.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_publish_topic_content, "field 'mEtContent'", EditText.class);
    // Found once, then cast for the field and kept in viewTopicEmoji so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.topic_emoji, "field 'mTopicEmoji' and method 'onClick'");
    target.mTopicEmoji = Utils.castView(view, R.id.topic_emoji, "field 'mTopicEmoji'", ImageView.class);
    viewTopicEmoji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIbAnonymous = Utils.findRequiredViewAsType(source, R.id.ib_anonymous, "field 'mIbAnonymous'", ImageButton.class);
    target.mIbPk = Utils.findRequiredViewAsType(source, R.id.ib_pk, "", ImageButton.class);
    target.mRecyclePicture = Utils.findRequiredViewAsType(source, R.id.recycle_picture, "field 'mRecyclePicture'", RecyclerView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mLlLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'mLlLocation'", LinearLayout.class);
    target.mScSynFishfield = Utils.findRequiredViewAsType(source, R.id.sc_syn_fishfield, "field 'mScSynFishfield'", SwitchCompat.class);
    target.mLlSynFishfield = Utils.findRequiredViewAsType(source, R.id.ll_syn_fishfield, "field 'mLlSynFishfield'", LinearLayout.class);
    target.mFacelist = Utils.findRequiredViewAsType(source, R.id.new_publish_emji, "field 'mFacelist'", FrameLayout.class);
    target.mTvHintPic = Utils.findRequiredViewAsType(source, R.id.tv_hint_pic, "field 'mTvHintPic'", TextView.class);
    target.mEtCoin = Utils.findRequiredViewAsType(source, R.id.et_reward_coin, "field 'mEtCoin'", EditText.class);
    target.mTvSyncCircleTitle = Utils.findRequiredViewAsType(source, R.id.tv_sync_topic, "field 'mTvSyncCircleTitle'", TextView.class);
    target.mTvSyncField = Utils.findRequiredViewAsType(source, R.id.tv_sync_field, "field 'mTvSyncField'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mTvTopicHint = Utils.findRequiredViewAsType(source, R.id.tv_topic_hint, "field 'mTvTopicHint'", TextView.class);
    // The sync-topic row and the right layout have no field; they are held only in viewSyncTopic
    // and viewRightLayout for unbinding.
    view = Utils.findRequiredView(source, R.id.rl_sync_topic, "method 'onClick'");
    viewSyncTopic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same target.onClick, which has to tell the source apart by
        // view id.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishTopicActivity target = this.target;
    // target is nulled on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftImage = null;
    target.mLeftTv = null;
    target.mLeftLayout = null;
    target.mTitle = null;
    target.mRightImage = null;
    target.mRightTv = null;
    target.mEtContent = null;
    target.mTopicEmoji = null;
    target.mIbAnonymous = null;
    target.mIbPk = null;
    target.mRecyclePicture = null;
    target.mTvLocation = null;
    target.mLlLocation = null;
    target.mScSynFishfield = null;
    target.mLlSynFishfield = null;
    target.mFacelist = null;
    target.mTvHintPic = null;
    target.mEtCoin = null;
    target.mTvSyncCircleTitle = null;
    target.mTvSyncField = null;
    target.mScrollView = null;
    target.mTvTopicHint = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    viewTopicEmoji.setOnClickListener(null);
    viewTopicEmoji = null;
    viewSyncTopic.setOnClickListener(null);
    viewSyncTopic = null;
    viewRightLayout.setOnClickListener(null);
    viewRightLayout = null;
  }
}
