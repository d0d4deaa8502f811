/*
 * Connects PublishDynamicFragment to its layout by looking up twenty required views, casting each
 * to its declared widget type and storing it in the fragment's fields. Three ids, topic_emoji,
 * tv_sync_team and rl_sync_topic, get debouncing click listeners that all forward to the
 * fragment's single onClick, so that method must handle each id. The clicked views are also held
 * here so unbind can detach them. unbind nulls every field and listener, and throws if called a
 * second time.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class PublishDynamicFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and the guard at the start of unbind relies on this.
   */
  private PublishDynamicFragment target;

  /**
   * View behind the emoji toggle, kept so unbind can clear its listener.
   */
  private View viewTopicEmoji;

  private View viewTvSyncTeam;

  /**
   * rl_sync_topic has no fragment field, so this is the only reference kept to it.
   */
  private View viewRlSyncTopic;

  @UiThread
  public PublishDynamicFragment_ViewBinding(final PublishDynamicFragment target, View source) {
    this.target = target;

    View view;
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_publish_topic_content, "field 'mEtContent'", EditText.class);
    // Looked up once and used both as the mTopicEmoji field and as a click target.
    view = Utils.findRequiredView(source, R.id.topic_emoji, "field 'mTopicEmoji' and method 'onClick'");
    target.mTopicEmoji = Utils.castView(view, R.id.topic_emoji, "field 'mTopicEmoji'", ImageView.class);
    viewTopicEmoji = view;
    // Every listener here forwards to the same onClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIbAnonymous = Utils.findRequiredViewAsType(source, R.id.ib_anonymous, "field 'mIbAnonymous'", ImageButton.class);
    target.mIbPk = Utils.findRequiredViewAsType(source, R.id.ib_pk, "field 'mIbPk'", ImageButton.class);
    target.mRecyclePicture = Utils.findRequiredViewAsType(source, R.id.recycle_picture, "field 'mRecyclePicture'", RecyclerView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mLlLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'mLlLocation'", LinearLayout.class);
    target.mScSynFishfield = Utils.findRequiredViewAsType(source, R.id.sc_syn_fishfield, "field 'mScSynFishfield'", SwitchCompat.class);
    target.mLlSynFishfield = Utils.findRequiredViewAsType(source, R.id.ll_syn_fishfield, "field 'mLlSynFishfield'", LinearLayout.class);
    target.mFacelist = Utils.findRequiredViewAsType(source, R.id.new_publish_emji, "field 'mFacelist'", FrameLayout.class);
    target.mTvHintPic = Utils.findRequiredViewAsType(source, R.id.tv_hint_pic, "field 'mTvHintPic'", TextView.class);
    target.mEtCoin = Utils.findRequiredViewAsType(source, R.id.et_reward_coin, "field 'mEtCoin'", EditText.class);
    // The field mTvSyncCircleTitle is bound to the tv_sync_topic id; any rename must keep this id
    // and field paired as written.
    target.mTvSyncCircleTitle = Utils.findRequiredViewAsType(source, R.id.tv_sync_topic, "field 'mTvSyncCircleTitle'", TextView.class);
    target.mTvSyncField = Utils.findRequiredViewAsType(source, R.id.tv_sync_field, "field 'mTvSyncField'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mTvTopicHint = Utils.findRequiredViewAsType(source, R.id.tv_topic_hint, "field 'mTvTopicHint'", TextView.class);
    target.mLlTeamContainer = Utils.findRequiredViewAsType(source, R.id.ll_syn_team, "field 'mLlTeamContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sync_team, "field 'mTvSyncTeam' and method 'onClick'");
    target.mTvSyncTeam = Utils.castView(view, R.id.tv_sync_team, "field 'mTvSyncTeam'", TextView.class);
    viewTvSyncTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mScSynTeam = Utils.findRequiredViewAsType(source, R.id.sc_syn_team, "field 'mScSynTeam'", SwitchCompat.class);
    // Bound as a plain View, without a type cast.
    target.mViewLineTeam = Utils.findRequiredView(source, R.id.view_line_team, "field 'mViewLineTeam'");
    // Click-only binding: rl_sync_topic is not stored in any fragment field.
    view = Utils.findRequiredView(source, R.id.rl_sync_topic, "method 'onClick'");
    viewRlSyncTopic = view;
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
    PublishDynamicFragment target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.mLlTeamContainer = null;
    target.mTvSyncTeam = null;
    target.mScSynTeam = null;
    target.mViewLineTeam = null;

    // Detaching the listeners stops the views from holding the fragment after unbinding.
    viewTopicEmoji.setOnClickListener(null);
    viewTopicEmoji = null;
    viewTvSyncTeam.setOnClickListener(null);
    viewTvSyncTeam = null;
    viewRlSyncTopic.setOnClickListener(null);
    viewRlSyncTopic = null;
  }
}
