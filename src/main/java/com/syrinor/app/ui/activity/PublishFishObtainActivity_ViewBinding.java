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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.VerticalScrollView;
import com.syrinor.app.view.richview.RichTextEditor;
import com.syrinor.app.widget.FullScreenVideoPlayer;

public class PublishFishObtainActivity_ViewBinding implements Unbinder {
  private PublishFishObtainActivity target;
  private View viewIvEmojBaseinfo;
  private View viewTvChooseTime;
  private View viewIvLocation;
  private View viewRightLayout;
  private View viewStvChooseTime;
  private View viewStvSaveTempBox;
  private View viewStvEntryTempBox;
  private View viewStvLocalPicBaseinfo;
  private View viewStvTakePhotoBaseinfo;

  @UiThread
  public PublishFishObtainActivity_ViewBinding(PublishFishObtainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishFishObtainActivity_ViewBinding(final PublishFishObtainActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRetBaseinfo = Utils.findRequiredViewAsType(source, R.id.ret_baseinfo, "field 'mRetBaseinfo'", RichTextEditor.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
    target.mEtLocation = Utils.findRequiredViewAsType(source, R.id.et_location, "field 'mEtLocation'", EditText.class);
    target.mEtWeather = Utils.findRequiredViewAsType(source, R.id.et_weather, "field 'mEtWeather'", EditText.class);
    target.mEtAir = Utils.findRequiredViewAsType(source, R.id.et_air, "field 'mEtAir'", EditText.class);
    target.mEtTemperat = Utils.findRequiredViewAsType(source, R.id.et_temperat, "field 'mEtTemperat'", EditText.class);
    target.mEtHumidity = Utils.findRequiredViewAsType(source, R.id.et_humidity, "field 'mEtHumidity'", EditText.class);
    target.mRootTitleBar = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRootTitleBar'", RelativeLayout.class);
    target.mEtBait = Utils.findRequiredViewAsType(source, R.id.et_bait, "field 'mEtBait'", EditText.class);
    target.mEtLinegroup = Utils.findRequiredViewAsType(source, R.id.et_linegroup, "field 'mEtLinegroup'", EditText.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", VerticalScrollView.class);
    target.mLlRichTxt = Utils.findRequiredView(source, R.id.ll_rich_txt, "field 'mLlRichTxt'");
    target.mFlFaceContainer = Utils.findRequiredViewAsType(source, R.id.new_publish_emji, "field 'mFlFaceContainer'", FrameLayout.class);
    target.mScTeam = Utils.findRequiredViewAsType(source, R.id.sc_team, "field 'mScTeam'", SwitchCompat.class);
    target.mLlTeamContainer = Utils.findRequiredViewAsType(source, R.id.ll_team_container, "field 'mLlTeamContainer'", LinearLayout.class);
    target.mTvSyncTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'mTvSyncTeam'", TextView.class);
    target.mRootEmptyVideo = Utils.findRequiredView(source, R.id.ll_add_video, "field 'mRootEmptyVideo'");
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'mVideoPlayer'", FullScreenVideoPlayer.class);
    target.mIvVideoDelete = Utils.findRequiredViewAsType(source, R.id.iv_video_delete, "field 'mIvVideoDelete'", ImageView.class);
    target.mTvWxHintRule = Utils.findRequiredViewAsType(source, R.id.tv_wx_hint_rule, "field 'mTvWxHintRule'", TextView.class);
    target.mTvWxHint = Utils.findRequiredViewAsType(source, R.id.tv_wx_hint, "field 'mTvWxHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_emoj_baseinfo, "method 'onClick'");
    viewIvEmojBaseinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_time, "field 'mTvChooseTime' and method 'onClick'");
    target.mTvChooseTime = Utils.castView(view, R.id.tv_choose_time, "field 'mTvChooseTime'", TextView.class);
    viewTvChooseTime = view;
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
    view = Utils.findRequiredView(source, R.id.right_layout, "method 'onClick'");
    viewRightLayout = view;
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
    view = Utils.findRequiredView(source, R.id.stv_local_pic_baseinfo, "method 'onClick'");
    viewStvLocalPicBaseinfo = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishFishObtainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRetBaseinfo = null;
    target.mRightTv = null;
    target.mTvChooseTime = null;
    target.mEtLocation = null;
    target.mEtWeather = null;
    target.mEtAir = null;
    target.mEtTemperat = null;
    target.mEtHumidity = null;
    target.mRootTitleBar = null;
    target.mEtBait = null;
    target.mEtLinegroup = null;
    target.mScrollView = null;
    target.mLlRichTxt = null;
    target.mFlFaceContainer = null;
    target.mScTeam = null;
    target.mLlTeamContainer = null;
    target.mTvSyncTeam = null;
    target.mRootEmptyVideo = null;
    target.mVideoPlayer = null;
    target.mIvVideoDelete = null;
    target.mTvWxHintRule = null;
    target.mTvWxHint = null;

    viewIvEmojBaseinfo.setOnClickListener(null);
    viewIvEmojBaseinfo = null;
    viewTvChooseTime.setOnClickListener(null);
    viewTvChooseTime = null;
    viewIvLocation.setOnClickListener(null);
    viewIvLocation = null;
    viewRightLayout.setOnClickListener(null);
    viewRightLayout = null;
    viewStvChooseTime.setOnClickListener(null);
    viewStvChooseTime = null;
    viewStvSaveTempBox.setOnClickListener(null);
    viewStvSaveTempBox = null;
    viewStvEntryTempBox.setOnClickListener(null);
    viewStvEntryTempBox = null;
    viewStvLocalPicBaseinfo.setOnClickListener(null);
    viewStvLocalPicBaseinfo = null;
    viewStvTakePhotoBaseinfo.setOnClickListener(null);
    viewStvTakePhotoBaseinfo = null;
  }
}
