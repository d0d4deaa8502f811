/*
 * Connects the fish-report publishing fragment's views to its fields and sends clicks from
 * fourteen views to its single onClick method, then undoes both in unbind. The constructor looks
 * up each id in the inflated source tree and casts the result to the field's type. For each
 * clickable view it attaches a listener and keeps the view in a private field, so unbind can
 * detach that listener later. Lookups run in a fixed order on the UI thread. If an id is missing
 * or a view has the wrong type, binding stops at that view with an exception, and the descriptive
 * string passed with the lookup becomes part of its message.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.view.VerticalScrollView;
import com.syrinor.app.view.richview.RichTextEditor;

public class PublishFishReportFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind; a null here is the only marker that
   * the bindings were already cleared.
   */
  private PublishFishReportFragment target;

  /**
   * Each of these view fields exists only so unbind can remove the listener set on that view; four
   * of them (stv_choose_time, iv_location, stv_save_temp_box, stv_entry_temp_box) have no matching
   * field on the fragment and are reachable only here.
   */
  private View viewTvChooseTime;

  private View viewStvLocalPicBaseinfo;

  private View viewStvTakePhotoBaseinfo;

  private View viewIvEmojBaseinfo;

  private View viewStvLocalPicGain;

  private View viewStvTakePhotoGain;

  private View viewIvEmojGain;

  private View viewStvLocalPicSummary;

  private View viewStvTakePhotoSummary;

  private View viewIvEmojSummary;

  private View viewStvChooseTime;

  private View viewIvLocation;

  private View viewStvSaveTempBox;

  private View viewStvEntryTempBox;

  /**
   * Precondition: source must be the inflated layout containing every id used below, otherwise the
   * first missing one throws and the rest stay unbound.
   */
  @UiThread
  public PublishFishReportFragment_ViewBinding(final PublishFishReportFragment target, View source) {
    this.target = target;

    View view;
    // Lookup and cast happen in one call; the quoted string is used only to name the field in the
    // exception message.
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    // Views that are both fields and click targets are looked up once and then cast, so the same
    // View instance backs the fragment field, the stored listener view and the listener.
    view = Utils.findRequiredView(source, R.id.tv_choose_time, "field 'mTvChooseTime' and method 'onClick'");
    target.mTvChooseTime = Utils.castView(view, R.id.tv_choose_time, "field 'mTvChooseTime'", TextView.class);
    viewTvChooseTime = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still being handled in the same main-thread pass, so a double tap does not run
    // onClick twice; every listener passes the clicked view, leaving onClick to tell the buttons
    // apart by it.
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
    // The base-info, gain and summary sections each follow the same pattern: a rich text editor,
    // then local-picture, take-photo and emoji buttons routed to onClick.
    target.mRetBaseinfo = Utils.findRequiredViewAsType(source, R.id.ret_baseinfo, "field 'mRetBaseinfo'", RichTextEditor.class);
    view = Utils.findRequiredView(source, R.id.stv_local_pic_baseinfo, "field 'mStvLocalPicBaseinfo' and method 'onClick'");
    target.mStvLocalPicBaseinfo = Utils.castView(view, R.id.stv_local_pic_baseinfo, "field 'mStvLocalPicBaseinfo'", SuperTextView.class);
    viewStvLocalPicBaseinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_take_photo_baseinfo, "field 'mStvTakePhotoBaseinfo' and method 'onClick'");
    target.mStvTakePhotoBaseinfo = Utils.castView(view, R.id.stv_take_photo_baseinfo, "field 'mStvTakePhotoBaseinfo'", SuperTextView.class);
    viewStvTakePhotoBaseinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_emoj_baseinfo, "field 'mIvEmojBaseinfo' and method 'onClick'");
    target.mIvEmojBaseinfo = Utils.castView(view, R.id.iv_emoj_baseinfo, "field 'mIvEmojBaseinfo'", ImageView.class);
    viewIvEmojBaseinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRetGain = Utils.findRequiredViewAsType(source, R.id.ret_gain, "field 'mRetGain'", RichTextEditor.class);
    view = Utils.findRequiredView(source, R.id.stv_local_pic_gain, "field 'mStvLocalPicGain' and method 'onClick'");
    target.mStvLocalPicGain = Utils.castView(view, R.id.stv_local_pic_gain, "field 'mStvLocalPicGain'", SuperTextView.class);
    viewStvLocalPicGain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_take_photo_gain, "field 'mStvTakePhotoGain' and method 'onClick'");
    target.mStvTakePhotoGain = Utils.castView(view, R.id.stv_take_photo_gain, "field 'mStvTakePhotoGain'", SuperTextView.class);
    viewStvTakePhotoGain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_emoj_gain, "field 'mIvEmojGain' and method 'onClick'");
    target.mIvEmojGain = Utils.castView(view, R.id.iv_emoj_gain, "field 'mIvEmojGain'", ImageView.class);
    viewIvEmojGain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRetSummary = Utils.findRequiredViewAsType(source, R.id.ret_summary, "field 'mRetSummary'", RichTextEditor.class);
    view = Utils.findRequiredView(source, R.id.stv_local_pic_summary, "field 'mStvLocalPicSummary' and method 'onClick'");
    target.mStvLocalPicSummary = Utils.castView(view, R.id.stv_local_pic_summary, "field 'mStvLocalPicSummary'", SuperTextView.class);
    viewStvLocalPicSummary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_take_photo_summary, "field 'mStvTakePhotoSummary' and method 'onClick'");
    target.mStvTakePhotoSummary = Utils.castView(view, R.id.stv_take_photo_summary, "field 'mStvTakePhotoSummary'", SuperTextView.class);
    viewStvTakePhotoSummary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_emoj_summary, "field 'mIvEmojSummary' and method 'onClick'");
    target.mIvEmojSummary = Utils.castView(view, R.id.iv_emoj_summary, "field 'mIvEmojSummary'", ImageView.class);
    viewIvEmojSummary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The layout id here is tv_team while the field is mTvSyncTeam, so a search by one name will
    // not find the other.
    target.mTvSyncTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'mTvSyncTeam'", TextView.class);
    target.mScTeam = Utils.findRequiredViewAsType(source, R.id.sc_team, "field 'mScTeam'", SwitchCompat.class);
    target.mTvWxHint = Utils.findRequiredViewAsType(source, R.id.tv_wx_hint, "field 'mTvWxHint'", TextView.class);
    // The id new_publish_emji is bound to the field mFlFaceContainer.
    target.mFlFaceContainer = Utils.findRequiredViewAsType(source, R.id.new_publish_emji, "field 'mFlFaceContainer'", FrameLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", VerticalScrollView.class);
    target.mLlTeamContainer = Utils.findRequiredViewAsType(source, R.id.ll_team_container, "field 'mLlTeamContainer'", LinearLayout.class);
    target.mRVVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'mRVVideo'", RecyclerView.class);
    // From here on views are bound for clicks only, with no castView and no fragment field; the
    // description string names just the method.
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

  /**
   * Must run once, on the UI thread, after which the fragment's bound fields are null and none of
   * the fourteen views forwards clicks.
   */
  @Override
  @CallSuper
  public void unbind() {
    PublishFishReportFragment target = this.target;
    // A second call throws instead of doing nothing. The target is copied to a local before the
    // field is nulled, so its fields can still be cleared after the binding is marked cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields means the fragment no longer holds views from the destroyed
    // layout.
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
    target.mFlFaceContainer = null;
    target.mScrollView = null;
    target.mLlTeamContainer = null;
    target.mRVVideo = null;

    // The anonymous listeners capture the fragment, so removing them stops each view from keeping
    // the fragment reachable or sending it clicks after unbind.
    viewTvChooseTime.setOnClickListener(null);
    viewTvChooseTime = null;
    viewStvLocalPicBaseinfo.setOnClickListener(null);
    viewStvLocalPicBaseinfo = null;
    viewStvTakePhotoBaseinfo.setOnClickListener(null);
    viewStvTakePhotoBaseinfo = null;
    viewIvEmojBaseinfo.setOnClickListener(null);
    viewIvEmojBaseinfo = null;
    viewStvLocalPicGain.setOnClickListener(null);
    viewStvLocalPicGain = null;
    viewStvTakePhotoGain.setOnClickListener(null);
    viewStvTakePhotoGain = null;
    viewIvEmojGain.setOnClickListener(null);
    viewIvEmojGain = null;
    viewStvLocalPicSummary.setOnClickListener(null);
    viewStvLocalPicSummary = null;
    viewStvTakePhotoSummary.setOnClickListener(null);
    viewStvTakePhotoSummary = null;
    viewIvEmojSummary.setOnClickListener(null);
    viewIvEmojSummary = null;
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
