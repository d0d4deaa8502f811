/*
 * Binds the fishing-report publish screen's layout views to the activity's fields and sends their
 * clicks to its single onClick method. The two-argument constructor looks up every view under a
 * root view and stores each one in the matching target field. For clickable views it also keeps a
 * private reference here and attaches a debounced listener. unbind reverses this: it clears the
 * target's fields, then detaches each listener through the kept references. Binding must happen
 * after the activity's content view is set, because every lookup is required and a missing or
 * wrongly typed view throws at bind time.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.view.VerticalScrollView;
import com.syrinor.app.view.richview.RichTextEditor;

public class PublishFishReportActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is non-null from construction until unbind, which sets it to null so
   * that a second unbind can be detected.
   */
  private PublishFishReportActivity target;

  /**
   * Each of these View fields keeps one clickable view, so unbind can still remove its listener
   * after the matching target field has been nulled.
   */
  private View chooseTimeView;

  private View localPicBaseinfoView;

  private View takePhotoBaseinfoView;

  private View emojBaseinfoView;

  private View localPicGainView;

  private View takePhotoGainView;

  private View emojGainView;

  private View localPicSummaryView;

  private View takePhotoSummaryView;

  private View emojSummaryView;

  /**
   * This view and the four below are bound only for their clicks and have no field on the
   * activity, so these references are unbind's only handle on them.
   */
  private View rightLayoutView;

  private View chooseTimeBoxView;

  private View locationIconView;

  private View saveTempBoxView;

  private View entryTempBoxView;

  /**
   * Binds against the window's decor view, so lookups search the whole window.
   */
  @UiThread
  public PublishFishReportActivity_ViewBinding(PublishFishReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The ButterKnife required-view helpers throw IllegalStateException naming the quoted field or
   * method when the id is absent under source. findRequiredViewAsType and castView also throw when
   * the view is not of the stated class.
   */
  @UiThread
  public PublishFishReportActivity_ViewBinding(final PublishFishReportActivity target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    // Scratch variable shared by every clickable view. Each one is fetched untyped first, cast
    // into its target field when the activity has one, kept in its own binding field, then given a
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_choose_time, "field 'mTvChooseTime' and method 'onClick'");
    target.mTvChooseTime = Utils.castView(view, R.id.tv_choose_time, "field 'mTvChooseTime'", TextView.class);
    chooseTimeView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still pending on the main thread, and this state is shared by all such listeners.
    // Every handler passes the clicked view to the same target.onClick, so that method must tell
    // the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtLocation = Utils.findRequiredViewAsType(source, R.id.et_location, "field 'mEtLocation'", EditText.class);
    target.mEtWeather = Utils.findRequiredViewAsType(source, R.id.et_weather, "field 'mEtWeather'", EditText.class);
    target.mEtAir = Utils.findRequiredViewAsType(source, R.id.et_air, "field 'mEtAir'", EditText.class);
    target.mEtTemperat = Utils.findRequiredViewAsType(source, R.id.et_temperat, "field 'mEtTemperat'", EditText.class);
    target.mEtHumidity = Utils.findRequiredViewAsType(source, R.id.et_humidity, "field 'mEtHumidity'", EditText.class);
    target.mEtTools = Utils.findRequiredViewAsType(source, R.id.et_tools, "field 'mEtTools'", EditText.class);
    target.mEtLinegroup = Utils.findRequiredViewAsType(source, R.id.et_linegroup, "field 'mEtLinegroup'", EditText.class);
    target.mEtBait = Utils.findRequiredViewAsType(source, R.id.et_bait, "field 'mEtBait'", EditText.class);
    target.mRetBaseinfo = Utils.findRequiredViewAsType(source, R.id.ret_baseinfo, "field 'mRetBaseinfo'", RichTextEditor.class);
    view = Utils.findRequiredView(source, R.id.stv_local_pic_baseinfo, "field 'mStvLocalPicBaseinfo' and method 'onClick'");
    target.mStvLocalPicBaseinfo = Utils.castView(view, R.id.stv_local_pic_baseinfo, "field 'mStvLocalPicBaseinfo'", SuperTextView.class);
    localPicBaseinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_take_photo_baseinfo, "field 'mStvTakePhotoBaseinfo' and method 'onClick'");
    target.mStvTakePhotoBaseinfo = Utils.castView(view, R.id.stv_take_photo_baseinfo, "field 'mStvTakePhotoBaseinfo'", SuperTextView.class);
    takePhotoBaseinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_emoj_baseinfo, "field 'mIvEmojBaseinfo' and method 'onClick'");
    target.mIvEmojBaseinfo = Utils.castView(view, R.id.iv_emoj_baseinfo, "field 'mIvEmojBaseinfo'", ImageView.class);
    emojBaseinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each section repeats the same pattern: a rich-text editor field, then local-picture,
    // take-photo and emoji views, each of which is clickable.
    target.mRetGain = Utils.findRequiredViewAsType(source, R.id.ret_gain, "field 'mRetGain'", RichTextEditor.class);
    view = Utils.findRequiredView(source, R.id.stv_local_pic_gain, "field 'mStvLocalPicGain' and method 'onClick'");
    target.mStvLocalPicGain = Utils.castView(view, R.id.stv_local_pic_gain, "field 'mStvLocalPicGain'", SuperTextView.class);
    localPicGainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_take_photo_gain, "field 'mStvTakePhotoGain' and method 'onClick'");
    target.mStvTakePhotoGain = Utils.castView(view, R.id.stv_take_photo_gain, "field 'mStvTakePhotoGain'", SuperTextView.class);
    takePhotoGainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_emoj_gain, "field 'mIvEmojGain' and method 'onClick'");
    target.mIvEmojGain = Utils.castView(view, R.id.iv_emoj_gain, "field 'mIvEmojGain'", ImageView.class);
    emojGainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRetSummary = Utils.findRequiredViewAsType(source, R.id.ret_summary, "field 'mRetSummary'", RichTextEditor.class);
    view = Utils.findRequiredView(source, R.id.stv_local_pic_summary, "field 'mStvLocalPicSummary' and method 'onClick'");
    target.mStvLocalPicSummary = Utils.castView(view, R.id.stv_local_pic_summary, "field 'mStvLocalPicSummary'", SuperTextView.class);
    localPicSummaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_take_photo_summary, "field 'mStvTakePhotoSummary' and method 'onClick'");
    target.mStvTakePhotoSummary = Utils.castView(view, R.id.stv_take_photo_summary, "field 'mStvTakePhotoSummary'", SuperTextView.class);
    takePhotoSummaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_emoj_summary, "field 'mIvEmojSummary' and method 'onClick'");
    target.mIvEmojSummary = Utils.castView(view, R.id.iv_emoj_summary, "field 'mIvEmojSummary'", ImageView.class);
    emojSummaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain fields with no click handler. Only the activity references them, so unbind just nulls
    // them.
    target.mTvSyncTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'mTvSyncTeam'", TextView.class);
    target.mScTeam = Utils.findRequiredViewAsType(source, R.id.sc_team, "field 'mScTeam'", SwitchCompat.class);
    target.mTvWxHint = Utils.findRequiredViewAsType(source, R.id.tv_wx_hint, "field 'mTvWxHint'", TextView.class);
    target.mRlTitleRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRlTitleRoot'", RelativeLayout.class);
    target.mFlFaceContainer = Utils.findRequiredViewAsType(source, R.id.new_publish_emji, "field 'mFlFaceContainer'", FrameLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", VerticalScrollView.class);
    target.mLlTeamContainer = Utils.findRequiredViewAsType(source, R.id.ll_team_container, "field 'mLlTeamContainer'", LinearLayout.class);
    target.mRVVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'mRVVideo'", RecyclerView.class);
    // These five views call the same onClick as the fields above. For example, a press on
    // stv_choose_time and a press on tv_choose_time both reach one handler and can only be
    // separated there by id.
    view = Utils.findRequiredView(source, R.id.right_layout, "method 'onClick'");
    rightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_choose_time, "method 'onClick'");
    chooseTimeBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
    locationIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_save_temp_box, "method 'onClick'");
    saveTempBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_entry_temp_box, "method 'onClick'");
    entryTempBoxView = view;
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
    PublishFishReportActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so a repeated call trips the guard above even if a
    // later step throws.
    this.target = null;

    // Nulling the activity's view fields drops its references to the views. Any use of these
    // fields after unbind then fails with a NullPointerException.
    target.mTitle = null;
    target.mRightTv = null;
    target.mEtTitle = null;
    target.mTvChooseTime = null;
    target.mEtLocation = null;
    target.mEtWeather = null;
    target.mEtAir = null;
    target.mEtTemperat = null;
    target.mEtHumidity = null;
    target.mEtTools = null;
    target.mEtLinegroup = null;
    target.mEtBait = null;
    target.mRetBaseinfo = null;
    target.mStvLocalPicBaseinfo = null;
    target.mStvTakePhotoBaseinfo = null;
    target.mIvEmojBaseinfo = null;
    target.mRetGain = null;
    target.mStvLocalPicGain = null;
    target.mStvTakePhotoGain = null;
    target.mIvEmojGain = null;
    target.mRetSummary = null;
    target.mStvLocalPicSummary = null;
    target.mStvTakePhotoSummary = null;
    target.mIvEmojSummary = null;
    target.mTvSyncTeam = null;
    target.mScTeam = null;
    target.mTvWxHint = null;
    target.mRlTitleRoot = null;
    target.mFlFaceContainer = null;
    target.mScrollView = null;
    target.mLlTeamContainer = null;
    target.mRVVideo = null;

    // Listeners are removed before the references are dropped. Each anonymous listener captures
    // the target activity, and the views can outlive this binding.
    chooseTimeView.setOnClickListener(null);
    chooseTimeView = null;
    localPicBaseinfoView.setOnClickListener(null);
    localPicBaseinfoView = null;
    takePhotoBaseinfoView.setOnClickListener(null);
    takePhotoBaseinfoView = null;
    emojBaseinfoView.setOnClickListener(null);
    emojBaseinfoView = null;
    localPicGainView.setOnClickListener(null);
    localPicGainView = null;
    takePhotoGainView.setOnClickListener(null);
    takePhotoGainView = null;
    emojGainView.setOnClickListener(null);
    emojGainView = null;
    localPicSummaryView.setOnClickListener(null);
    localPicSummaryView = null;
    takePhotoSummaryView.setOnClickListener(null);
    takePhotoSummaryView = null;
    emojSummaryView.setOnClickListener(null);
    emojSummaryView = null;
    rightLayoutView.setOnClickListener(null);
    rightLayoutView = null;
    chooseTimeBoxView.setOnClickListener(null);
    chooseTimeBoxView = null;
    locationIconView.setOnClickListener(null);
    locationIconView = null;
    saveTempBoxView.setOnClickListener(null);
    saveTempBoxView = null;
    entryTempBoxView.setOnClickListener(null);
    entryTempBoxView = null;
  }
}
