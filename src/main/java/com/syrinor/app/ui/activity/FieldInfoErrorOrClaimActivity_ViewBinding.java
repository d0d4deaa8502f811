/*
 * Binds the activity's views and click handlers. The constructor looks up each required view under
 * the given root and assigns it to the activity's fields, then attaches debounced click listeners
 * to the five picker rows, which forward to the activity's onClick. unbind clears those fields and
 * listeners, and a second call throws IllegalStateException.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class FieldInfoErrorOrClaimActivity_ViewBinding implements Unbinder {
  private FieldInfoErrorOrClaimActivity target;

  /**
   * Picker row views are kept so unbind can detach their listeners.
   */
  private View viewLocation;

  private View viewFieldType;

  private View viewChargeType;

  private View viewFishCategory;

  private View viewDiaofa;

  @UiThread
  public FieldInfoErrorOrClaimActivity_ViewBinding(FieldInfoErrorOrClaimActivity target) {
    // The default root is the window's decor view, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FieldInfoErrorOrClaimActivity_ViewBinding(final FieldInfoErrorOrClaimActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the given description when the id is missing or the view
    // has another type, so a layout change that drops one of these ids fails here.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
    target.mRightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mRightLayout'", RelativeLayout.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtFeature = Utils.findRequiredViewAsType(source, R.id.et_feature, "field 'mEtFeature'", EditText.class);
    target.mEtPhonenum = Utils.findRequiredViewAsType(source, R.id.et_phonenum, "field 'mEtPhonenum'", EditText.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mEtFishType = Utils.findRequiredViewAsType(source, R.id.et_field_type, "field 'mEtFishType'", TextView.class);
    target.mEtChargeType = Utils.findRequiredViewAsType(source, R.id.et_charge_type, "field 'mEtChargeType'", TextView.class);
    target.mEtRule = Utils.findRequiredViewAsType(source, R.id.et_rule, "field 'mEtRule'", EditText.class);
    target.mEtFishCategory = Utils.findRequiredViewAsType(source, R.id.et_fish_category, "field 'mEtFishCategory'", TextView.class);
    target.mEtArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'mEtArea'", EditText.class);
    target.mEtFishingNum = Utils.findRequiredViewAsType(source, R.id.et_fishing_num, "field 'mEtFishingNum'", EditText.class);
    target.mEtWaterDeep = Utils.findRequiredViewAsType(source, R.id.et_water_deep, "field 'mEtWaterDeep'", EditText.class);
    target.mEtWaterQuality = Utils.findRequiredViewAsType(source, R.id.et_water_quality, "field 'mEtWaterQuality'", EditText.class);
    target.mEtFood = Utils.findRequiredViewAsType(source, R.id.et_food, "field 'mEtFood'", TextView.class);
    target.mCbBackFishYes = Utils.findRequiredViewAsType(source, R.id.cb_back_fish_yes, "field 'mCbBackFishYes'", CheckBox.class);
    target.mCbBackFishNo = Utils.findRequiredViewAsType(source, R.id.cb_back_fish_no, "field 'mCbBackFishNo'", CheckBox.class);
    target.mCbNightFishYes = Utils.findRequiredViewAsType(source, R.id.cb_night_fish_yes, "field 'mCbNightFishYes'", CheckBox.class);
    target.mCbNightFishNo = Utils.findRequiredViewAsType(source, R.id.cb_night_fish_no, "field 'mCbNightFishNo'", CheckBox.class);
    target.mTvDiaofa = Utils.findRequiredViewAsType(source, R.id.tv_diaofa, "field 'mTvDiaofa'", TextView.class);
    target.mEtIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'mEtIntroduce'", EditText.class);
    // ButterKnife's DebouncingOnClickListener ignores a second click that arrives before its reset
    // has run, so a quick double tap does not start a picker twice.
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onClick'");
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_field_type, "method 'onClick'");
    viewFieldType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_charge_type, "method 'onClick'");
    viewChargeType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fish_category, "method 'onClick'");
    viewFishCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_diaofa, "method 'onClick'");
    viewDiaofa = view;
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
    // The reference is copied and then nulled first, so a repeated unbind reaches the guard
    // instead of clearing an already cleared target.
    FieldInfoErrorOrClaimActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.mTitle = null;
    target.mRightTv = null;
    target.mRightLayout = null;
    target.mEtName = null;
    target.mEtFeature = null;
    target.mEtPhonenum = null;
    target.mTvLocation = null;
    target.mEtFishType = null;
    target.mEtChargeType = null;
    target.mEtRule = null;
    target.mEtFishCategory = null;
    target.mEtArea = null;
    target.mEtFishingNum = null;
    target.mEtWaterDeep = null;
    target.mEtWaterQuality = null;
    target.mEtFood = null;
    target.mCbBackFishYes = null;
    target.mCbBackFishNo = null;
    target.mCbNightFishYes = null;
    target.mCbNightFishNo = null;
    target.mTvDiaofa = null;
    target.mEtIntroduce = null;

    // Listeners are removed before the references are dropped, so the rows can no longer call into
    // the activity.
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewFieldType.setOnClickListener(null);
    viewFieldType = null;
    viewChargeType.setOnClickListener(null);
    viewChargeType = null;
    viewFishCategory.setOnClickListener(null);
    viewFishCategory = null;
    viewDiaofa.setOnClickListener(null);
    viewDiaofa = null;
  }
}
