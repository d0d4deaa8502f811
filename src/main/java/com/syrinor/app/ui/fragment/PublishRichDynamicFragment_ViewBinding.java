/*
 * Connects the rich-dynamic publishing fragment's views to its fields and sends clicks from eight
 * views to its single onClick method, reversing both in unbind. The constructor finds each id in
 * the inflated tree, casts it to the field's type and, for each clickable view, attaches a
 * debouncing listener and keeps the view in a private field. unbind nulls the fragment's fields,
 * then detaches and drops every stored listener view. It can run only once per binding; a second
 * call throws.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.syrinor.app.view.richview.RichTextEditor;

public class PublishRichDynamicFragment_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind; null means the bindings are already cleared.
   */
  private PublishRichDynamicFragment target;

  /**
   * These view fields keep each clickable view so unbind can remove its listener; six of them
   * (stv_my_temp_box, stv_save_data, rl_sync_topic, stv_send_local_pic, stv_send_takephoto,
   * topic_emoji) have no fragment field.
   */
  private View viewTvSyncField;

  private View viewTvSyncTeam;

  private View viewStvMyTempBox;

  private View viewStvSaveData;

  private View viewRlSyncTopic;

  private View viewStvSendLocalPic;

  private View viewStvSendTakephoto;

  private View viewTopicEmoji;

  /**
   * Precondition: source must contain every id below with the matching view type; the first
   * missing or mistyped view throws, and the views after it stay unbound.
   */
  @UiThread
  public PublishRichDynamicFragment_ViewBinding(final PublishRichDynamicFragment target,
      View source) {
    this.target = target;

    View view;
    target.mEtRichEdit = Utils.findRequiredViewAsType(source, R.id.et_rich_content, "field 'mEtRichEdit'", RichTextEditor.class);
    target.mTvSyncCircleTitle = Utils.findRequiredViewAsType(source, R.id.tv_sync_topic, "field 'mTvSyncCircleTitle'", TextView.class);
    target.mTvTopicHint = Utils.findRequiredViewAsType(source, R.id.tv_topic_hint, "field 'mTvTopicHint'", TextView.class);
    target.mTvRewardCoin = Utils.findRequiredViewAsType(source, R.id.tv_reward_coin, "field 'mTvRewardCoin'", TextView.class);
    target.mEtRewardCoin = Utils.findRequiredViewAsType(source, R.id.et_reward_coin, "field 'mEtRewardCoin'", EditText.class);
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // the same instance is stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_sync_field, "field 'mTvSyncField' and method 'onClick'");
    target.mTvSyncField = Utils.castView(view, R.id.tv_sync_field, "field 'mTvSyncField'", TextView.class);
    viewTvSyncField = view;
    // Debounced so a rapid repeat click within the same main-thread pass is dropped; onClick gets
    // the view and must tell the buttons apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mScSynFishfield = Utils.findRequiredViewAsType(source, R.id.sc_syn_fishfield, "field 'mScSynFishfield'", SwitchCompat.class);
    target.mLlSynFishfield = Utils.findRequiredViewAsType(source, R.id.ll_syn_fishfield, "field 'mLlSynFishfield'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mFacelist = Utils.findRequiredViewAsType(source, R.id.new_publish_emji, "field 'mFacelist'", FrameLayout.class);
    // The id ll_syn_team is bound to the field mLlTeamContainer.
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
    // This field is a plain View, so it is looked up without a cast.
    target.mViewLineTeam = Utils.findRequiredView(source, R.id.view_line_team, "field 'mViewLineTeam'");
    target.mRVVideo = Utils.findRequiredViewAsType(source, R.id.recycle_video, "field 'mRVVideo'", RecyclerView.class);
    // From here on views get a click listener only; the fragment keeps no field for them.
    view = Utils.findRequiredView(source, R.id.stv_my_temp_box, "method 'onClick'");
    viewStvMyTempBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_save_data, "method 'onClick'");
    viewStvSaveData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sync_topic, "method 'onClick'");
    viewRlSyncTopic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_send_local_pic, "method 'onClick'");
    viewStvSendLocalPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_send_takephoto, "method 'onClick'");
    viewStvSendTakephoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.topic_emoji, "method 'onClick'");
    viewTopicEmoji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must run once on the UI thread; afterwards the fragment's fields are null and none of the
   * eight views forwards clicks.
   */
  @Override
  @CallSuper
  public void unbind() {
    PublishRichDynamicFragment target = this.target;
    // The target is read into a local before the field is cleared, so the fragment's fields can
    // still be nulled after the binding is marked cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This drops the fragment's references to views from the destroyed layout.
    target.mEtRichEdit = null;
    target.mTvSyncCircleTitle = null;
    target.mTvTopicHint = null;
    target.mTvRewardCoin = null;
    target.mEtRewardCoin = null;
    target.mTvSyncField = null;
    target.mScSynFishfield = null;
    target.mLlSynFishfield = null;
    target.mScrollView = null;
    target.mFacelist = null;
    target.mLlTeamContainer = null;
    target.mTvSyncTeam = null;
    target.mScSynTeam = null;
    target.mViewLineTeam = null;
    target.mRVVideo = null;

    // The listeners capture the fragment, so each is removed to stop the view from keeping the
    // fragment alive or sending it clicks.
    viewTvSyncField.setOnClickListener(null);
    viewTvSyncField = null;
    viewTvSyncTeam.setOnClickListener(null);
    viewTvSyncTeam = null;
    viewStvMyTempBox.setOnClickListener(null);
    viewStvMyTempBox = null;
    viewStvSaveData.setOnClickListener(null);
    viewStvSaveData = null;
    viewRlSyncTopic.setOnClickListener(null);
    viewRlSyncTopic = null;
    viewStvSendLocalPic.setOnClickListener(null);
    viewStvSendLocalPic = null;
    viewStvSendTakephoto.setOnClickListener(null);
    viewStvSendTakephoto = null;
    viewTopicEmoji.setOnClickListener(null);
    viewTopicEmoji = null;
  }
}
