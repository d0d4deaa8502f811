/*
 * Binds the detail screen's views to fields of a FishPutDetailActviity and routes clicks on four
 * of them to the activity's single onClick(View). The constructor looks up each view by resource
 * id and stores it on the activity. Views that also take clicks are kept in this binder's own
 * fields, so that unbind() can later clear both the activity's fields and those listeners.
 * unbind() works only once after construction, because it clears target and throws on a second
 * call.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.richview.RichTextView;
import com.syrinor.app.widget.FullScreenVideoPlayer;

public class FishPutDetailActviity_ViewBinding implements Unbinder {
   /**
    * Non-null from construction until unbind(); unbind() treats null here as a sign that it was
    * already called.
    */
   private FishPutDetailActviity target;

   /**
    * Held only so unbind() can remove the listener attached below; the activity's mTvFishAddress
    * field points at the same view.
    */
   private View tvFishAddressView;

   private View tvPhoneView;

   private View tvFieldView;

   private View rightLayoutView;

   @UiThread
  public FishPutDetailActviity_ViewBinding(FishPutDetailActviity target) {
    // Searches from the window's decor view, so every id below must exist in the activity's
    // inflated hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FishPutDetailActviity_ViewBinding(final FishPutDetailActviity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
    target.mTvPublishDate = Utils.findRequiredViewAsType(source, R.id.tv_publish_date, "field 'mTvPublishDate'", TextView.class);
    target.mTvCreater = Utils.findRequiredViewAsType(source, R.id.tv_creater, "field 'mTvCreater'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvFishDate = Utils.findRequiredViewAsType(source, R.id.tv_fish_date, "field 'mTvFishDate'", TextView.class);
    // Found as a plain View first because the same reference is both cast into the activity's
    // field and given a listener; a missing id makes the required lookup fail instead of leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.tv_fish_address, "field 'mTvFishAddress' and method 'onClick'");
    target.mTvFishAddress = Utils.castView(view, R.id.tv_fish_address, "field 'mTvFishAddress'", TextView.class);
    tvFishAddressView = view;
    // A ButterKnife debounced listener, so a rapid second tap is dropped; all four listeners
    // forward to the same onClick, which tells them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvFishFee = Utils.findRequiredViewAsType(source, R.id.tv_fish_fee, "field 'mTvFishFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'onClick'");
    target.mTvPhone = Utils.castView(view, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_field, "field 'mTvField' and method 'onClick'");
    target.mTvField = Utils.castView(view, R.id.tv_field, "field 'mTvField'", TextView.class);
    tvFieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvDetailHintTxt = Utils.findRequiredViewAsType(source, R.id.tv_detail_hint_txt, "field 'mTvDetailHintTxt'", TextView.class);
    target.mVideoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'mVideoplayer'", FullScreenVideoPlayer.class);
    target.mRtvContent = Utils.findRequiredViewAsType(source, R.id.rtv_content, "field 'mRtvContent'", RichTextView.class);
    // right_layout has no field on the activity and only gets a click listener, so this binder
    // holds the only reference to it.
    view =Utils.findRequiredView(source, R.id.right_layout, "method 'onClick'");
    rightLayoutView = view;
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
    FishPutDetailActviity target = this.target;
    // Guards against a second unbind(): target is cleared on the next line, so any later call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRightTv = null;
    target.mTvPublishDate = null;
    target.mTvCreater = null;
    target.mTvContent = null;
    target.mTvFishDate = null;
    target.mTvFishAddress = null;
    target.mTvFishFee = null;
    target.mTvPhone = null;
    target.mTvField = null;
    target.mTvDetailHintTxt = null;
    target.mVideoplayer = null;
    target.mRtvContent = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the released activity.
    tvFishAddressView.setOnClickListener(null);
    tvFishAddressView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvFieldView.setOnClickListener(null);
    tvFieldView = null;
    rightLayoutView.setOnClickListener(null);
    rightLayoutView = null;
  }
}
