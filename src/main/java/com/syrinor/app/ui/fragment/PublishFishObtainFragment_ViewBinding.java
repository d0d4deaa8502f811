/*
 * Connects PublishFishObtainFragment to its layout. The constructor looks up twenty required
 * views, including a rich text editor, a video player and several plain Views, and stores them in
 * the fragment's fields. Eight ids get debouncing click listeners that forward to the fragment's
 * single onClick. Only tv_choose_time is both a field and a click target; the other seven are held
 * only here. unbind clears every field, then detaches and drops each listener, and throws if the
 * binding was already cleared.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.VerticalScrollView;
import com.syrinor.app.view.richview.RichTextEditor;
import com.syrinor.app.widget.FullScreenVideoPlayer;

public class PublishFishObtainFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and checked at the start of unbind.
   */
  private PublishFishObtainFragment target;

  /**
   * The tv_choose_time view, kept so its listener can be removed later.
   */
  private View viewTvChooseTime;

  private View viewStvLocalPicBaseinfo;

  private View viewStvTakePhotoBaseinfo;

  private View viewIvEmojBaseinfo;

  /**
   * stv_choose_time is a separate view from tv_choose_time, but both route to the same onClick.
   */
  private View viewStvChooseTime;

  private View viewIvLocation;

  private View viewStvSaveTempBox;

  private View viewStvEntryTempBox;

  @UiThread
  public PublishFishObtainFragment_ViewBinding(final PublishFishObtainFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the mTvChooseTime field and its click listener, and the description
    // names both for the missing-view error.
    view = Utils.findRequiredView(source, R.id.tv_choose_time, "field 'mTvChooseTime' and method 'onClick'");
    target.mTvChooseTime = Utils.castView(view, R.id.tv_choose_time, "field 'mTvChooseTime'", TextView.class);
    viewTvChooseTime = view;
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
    target.mEtLinegroup = Utils.findRequiredViewAsType(source, R.id.et_linegroup, "field 'mEtLinegroup'", EditText.class);
    target.mEtBait = Utils.findRequiredViewAsType(source, R.id.et_bait, "field 'mEtBait'", EditText.class);
    // mLlRichTxt, like mRootEmptyVideo below, is bound as a plain View without a type cast.
    target.mLlRichTxt = Utils.findRequiredView(source, R.id.ll_rich_txt, "field 'mLlRichTxt'");
    target.mRetBaseinfo = Utils.findRequiredViewAsType(source, R.id.ret_baseinfo, "field 'mRetBaseinfo'", RichTextEditor.class);
    // The mTvSyncTeam field is bound to the tv_team id.
    target.mTvSyncTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'mTvSyncTeam'", TextView.class);
    target.mScTeam = Utils.findRequiredViewAsType(source, R.id.sc_team, "field 'mScTeam'", SwitchCompat.class);
    // The cast fails at bind time unless the layout's tv_wx_hint view is a TextView or one of its
    // subclasses.
    target.mTvWxHint = Utils.findRequiredViewAsType(source, R.id.tv_wx_hint, "field 'mTvWxHint'", TextView.class);
    target.mFlFaceContainer = Utils.findRequiredViewAsType(source, R.id.new_publish_emji, "field 'mFlFaceContainer'", FrameLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", VerticalScrollView.class);
    target.mLlTeamContainer = Utils.findRequiredViewAsType(source, R.id.ll_team_container, "field 'mLlTeamContainer'", LinearLayout.class);
    target.mTvWxHintRule = Utils.findRequiredViewAsType(source, R.id.tv_wx_hint_rule, "field 'mTvWxHintRule'", TextView.class);
    // The layout must declare FullScreenVideoPlayer or a subclass under this id for the cast to
    // succeed.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'mVideoPlayer'", FullScreenVideoPlayer.class);
    target.mRootEmptyVideo = Utils.findRequiredView(source, R.id.ll_add_video, "field 'mRootEmptyVideo'");
    // mIvVideoDelete gets no listener here, unlike the eight click ids.
    target.mIvVideoDelete = Utils.findRequiredViewAsType(source, R.id.iv_video_delete, "field 'mIvVideoDelete'", ImageView.class);
    // From here on the bound ids are click-only, and their views are kept only in this class.
    view = Utils.findRequiredView(source, R.id.stv_local_pic_baseinfo, "method 'onClick'");
    viewStvLocalPicBaseinfo = view;
    // All eight listeners forward to one onClick that dispatches by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_take_photo_baseinfo, "method 'onClick'");
    viewStvTakePhotoBaseinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_emoj_baseinfo, "method 'onClick'");
    viewIvEmojBaseinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_choose_time, "method 'onClick'");
    viewStvChooseTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
    viewIvLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two temp-box ids, save and entry, are bound separately but share the same handler.
    view = Utils.findRequiredView(source, R.id.stv_save_temp_box, "method 'onClick'");
    viewStvSaveTempBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_entry_temp_box, "method 'onClick'");
    viewStvEntryTempBox = view;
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
    PublishFishObtainFragment target = this.target;
    // Refuses a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first, so the fragment no longer holds these views after unbind returns.
    target.mTvChooseTime = null;
    target.mEtLocation = null;
    target.mEtWeather = null;
    target.mEtAir = null;
    target.mEtTemperat = null;
    target.mEtHumidity = null;
    target.mEtLinegroup = null;
    target.mEtBait = null;
    target.mLlRichTxt = null;
    target.mRetBaseinfo = null;
    target.mTvSyncTeam = null;
    target.mScTeam = null;
    target.mTvWxHint = null;
    target.mFlFaceContainer = null;
    target.mScrollView = null;
    target.mLlTeamContainer = null;
    target.mTvWxHintRule = null;
    target.mVideoPlayer = null;
    target.mRootEmptyVideo = null;
    target.mIvVideoDelete = null;

    // Each listener is removed before its reference is dropped, so no view keeps a path back to
    // the fragment.
    viewTvChooseTime.setOnClickListener(null);
    viewTvChooseTime = null;
    viewStvLocalPicBaseinfo.setOnClickListener(null);
    viewStvLocalPicBaseinfo = null;
    viewStvTakePhotoBaseinfo.setOnClickListener(null);
    viewStvTakePhotoBaseinfo = null;
    viewIvEmojBaseinfo.setOnClickListener(null);
    viewIvEmojBaseinfo = null;
    viewStvChooseTime.setOnClickListener(null);
    viewStvChooseTime = null;
    viewIvLocation.setOnClickListener(null);
    viewIvLocation = null;
    viewStvSaveTempBox.setOnClickListener(null);
    viewStvSaveTempBox = null;
    viewStvEntryTempBox.setOnClickListener(null);
    viewStvEntryTempBox = null;
  }
}
