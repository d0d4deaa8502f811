package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.view.VerticalScrollView;
import com.syrinor.app.view.richview.RichTextEditor;

/**
 * Binds the views and click handler of PublishFishPutActivity.
 */
public class PublishFishPutActivity_ViewBinding implements Unbinder {
  private PublishFishPutActivity target;
  private View viewRightLayout;
  private View viewStvTakePhotoBaseinfo;
  private View viewStvLocalPicBaseinfo;
  private View viewStvSaveTempBox;
  private View viewStvEntryTempBox;
  private View viewLlFishingLocation;
  private View viewIvEmojBaseinfo;
  private View viewTvChooseTime;
  private View viewStvChooseTime;

  @UiThread
  public PublishFishPutActivity_ViewBinding(PublishFishPutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishFishPutActivity_ViewBinding(final PublishFishPutActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBarRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mTitleBarRoot'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRetDetail = Utils.findRequiredViewAsType(source, R.id.ret_detail, "field 'mRetDetail'", RichTextEditor.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
    target.mTvField = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvField'", TextView.class);
    target.mFlFaceContainer = Utils.findRequiredViewAsType(source, R.id.new_publish_emji, "field 'mFlFaceContainer'", FrameLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", VerticalScrollView.class);
    target.mRVVideo = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'mRVVideo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.stv_save_temp_box, "field 'mStvSaveTempBox' and method 'onClick'");
    target.mStvSaveTempBox = Utils.castView(view, R.id.stv_save_temp_box, "field 'mStvSaveTempBox'", SuperTextView.class);
    viewStvSaveTempBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_entry_temp_box, "field 'mStvEntryTempBox' and method 'onClick'");
    target.mStvEntryTempBox = Utils.castView(view, R.id.stv_entry_temp_box, "field 'mStvEntryTempBox'", SuperTextView.class);
    viewStvEntryTempBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_layout, "method 'onClick'");
    viewRightLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_take_photo_baseinfo, "method 'onClick'");
    viewStvTakePhotoBaseinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_local_pic_baseinfo, "method 'onClick'");
    viewStvLocalPicBaseinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fishing_location, "method 'onClick'");
    viewLlFishingLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_emoj_baseinfo, "method 'onClick'");
    viewIvEmojBaseinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_time, "method 'onClick'");
    viewTvChooseTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_choose_time, "method 'onClick'");
    viewStvChooseTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishFishPutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarRoot = null;
    target.mTitle = null;
    target.mRetDetail = null;
    target.mRightTv = null;
    target.mTvField = null;
    target.mFlFaceContainer = null;
    target.mScrollView = null;
    target.mRVVideo = null;
    target.mStvSaveTempBox = null;
    target.mStvEntryTempBox = null;

    viewRightLayout.setOnClickListener(null);
    viewRightLayout = null;
    viewStvTakePhotoBaseinfo.setOnClickListener(null);
    viewStvTakePhotoBaseinfo = null;
    viewStvLocalPicBaseinfo.setOnClickListener(null);
    viewStvLocalPicBaseinfo = null;
    viewStvSaveTempBox.setOnClickListener(null);
    viewStvSaveTempBox = null;
    viewStvEntryTempBox.setOnClickListener(null);
    viewStvEntryTempBox = null;
    viewLlFishingLocation.setOnClickListener(null);
    viewLlFishingLocation = null;
    viewIvEmojBaseinfo.setOnClickListener(null);
    viewIvEmojBaseinfo = null;
    viewTvChooseTime.setOnClickListener(null);
    viewTvChooseTime = null;
    viewStvChooseTime.setOnClickListener(null);
    viewStvChooseTime = null;
  }
}
