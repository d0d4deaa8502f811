/*
 * Connects AddFishFieldActivity to its form layout: it assigns 32 view fields and wires seven
 * views to the activity's onClick. Four of those clickable views are also fields (the type,
 * charge, fish type and allowed-method rows), while the search, location and call-phone views get
 * a listener only. Every click is routed through one debouncing listener class, so the activity
 * tells sources apart by view id. Nothing here reads or checks the form's values; it only provides
 * references that the activity uses between construction and unbind.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class AddFishFieldActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value marks the bindings as cleared.
   */
  private AddFishFieldActivity target;

  /**
   * These fields keep the seven clickable views so that unbind can detach their listeners. Views
   * that are only assigned to activity fields are not kept here.
   */
  private View fieldTypeView;

  private View fieldChargeView;

  private View fishTypeView;

  private View allowFishMethodView;

  private View searchFieldView;

  private View locationView;

  private View callPhoneView;

  @UiThread
  public AddFishFieldActivity_ViewBinding(AddFishFieldActivity target) {
    // Searches from the decor view, which includes the title bar views bound below as well as the
    // form, so the content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFishFieldActivity_ViewBinding(final AddFishFieldActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step, and throws naming the field if the id is
    // missing or the view has another class.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRootTitleBar = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRootTitleBar'", RelativeLayout.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
    target.mRightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mRightLayout'", RelativeLayout.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mCbCustomer = Utils.findRequiredViewAsType(source, R.id.cb_customer, "field 'mCbCustomer'", CheckBox.class);
    target.mCbBoss = Utils.findRequiredViewAsType(source, R.id.cb_boss, "field 'mCbBoss'", CheckBox.class);
    target.mEtFeature = Utils.findRequiredViewAsType(source, R.id.et_feature, "field 'mEtFeature'", EditText.class);
    target.mEtPhonenum = Utils.findRequiredViewAsType(source, R.id.et_phonenum, "field 'mEtPhonenum'", EditText.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mIvLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'mIvLocation'", ImageView.class);
    // This field is typed as TextView. The row below it, not this view, receives the clicks.
    target.mEtFieldType = Utils.findRequiredViewAsType(source, R.id.et_field_type, "field 'mEtFieldType'", TextView.class);
    // The row is needed both as a field and as a click source, so it is found once and then cast.
    // The stored raw view lets unbind remove the listener.
    view = Utils.findRequiredView(source, R.id.ll_field_type, "field 'mLlFieldType' and method 'onClick'");
    target.mLlFieldType = Utils.castView(view, R.id.ll_field_type, "field 'mLlFieldType'", LinearLayout.class);
    fieldTypeView = view;
    // The debouncing listener lets through only one tap at a time across all bound views, so
    // repeated taps on a row do not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtFieldCharge = Utils.findRequiredViewAsType(source, R.id.et_field_charge, "field 'mEtFieldCharge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_field_charge, "field 'mLlFieldCharge' and method 'onClick'");
    target.mLlFieldCharge = Utils.castView(view, R.id.ll_field_charge, "field 'mLlFieldCharge'", LinearLayout.class);
    fieldChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtRule = Utils.findRequiredViewAsType(source, R.id.et_rule, "field 'mEtRule'", EditText.class);
    target.mEtFishType = Utils.findRequiredViewAsType(source, R.id.tv_fish_type, "field 'mEtFishType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fish_type, "field 'mLlFishType' and method 'onClick'");
    target.mLlFishType = Utils.castView(view, R.id.ll_fish_type, "field 'mLlFishType'", LinearLayout.class);
    fishTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'mEtArea'", EditText.class);
    target.mEtFishingNum = Utils.findRequiredViewAsType(source, R.id.et_fishing_num, "field 'mEtFishingNum'", EditText.class);
    target.mEtWaterDeep = Utils.findRequiredViewAsType(source, R.id.et_water_deep, "field 'mEtWaterDeep'", EditText.class);
    target.mEtWaterQuality = Utils.findRequiredViewAsType(source, R.id.et_water_quality, "field 'mEtWaterQuality'", EditText.class);
    target.mEtFood = Utils.findRequiredViewAsType(source, R.id.et_food, "field 'mEtFood'", EditText.class);
    // The yes/no boxes are bound as separate CheckBoxes. Nothing here links them, so any pairing
    // rule lives in the activity.
    target.mCbBackFishYes = Utils.findRequiredViewAsType(source, R.id.cb_back_fish_yes, "field 'mCbBackFishYes'", CheckBox.class);
    target.mCbBackFishNo = Utils.findRequiredViewAsType(source, R.id.cb_back_fish_no, "field 'mCbBackFishNo'", CheckBox.class);
    target.mCbNightFishYes = Utils.findRequiredViewAsType(source, R.id.cb_night_fish_yes, "field 'mCbNightFishYes'", CheckBox.class);
    target.mCbNightFishNo = Utils.findRequiredViewAsType(source, R.id.cb_night_fish_no, "field 'mCbNightFishNo'", CheckBox.class);
    target.mEtAllowFishMethod = Utils.findRequiredViewAsType(source, R.id.et_allow_fish_method, "field 'mEtAllowFishMethod'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_allow_fish_method, "field 'mLlAllowFishMethod' and method 'onClick'");
    target.mLlAllowFishMethod = Utils.castView(view, R.id.ll_allow_fish_method, "field 'mLlAllowFishMethod'", LinearLayout.class);
    allowFishMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The picture and video lists are bound only as RecyclerViews. Their adapters and layout
    // managers are not set here.
    target.mRecyclePicture = Utils.findRequiredViewAsType(source, R.id.recycle_picture, "field 'mRecyclePicture'", RecyclerView.class);
    target.mEtIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'mEtIntroduce'", EditText.class);
    target.mRecycleVideo = Utils.findRequiredViewAsType(source, R.id.recycle_video, "field 'mRecycleVideo'", RecyclerView.class);
    // The search, location and call-phone views are bound for clicks only and are never stored on
    // the activity.
    view = Utils.findRequiredView(source, R.id.stv_search_field, "method 'onClick'");
    searchFieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onClick'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call_phone, "method 'onClick'");
    callPhoneView = view;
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
    AddFishFieldActivity target = this.target;
    // A second unbind throws here, before any field is touched, because the target was nulled on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 32 activity fields, including the four that also take clicks, so the activity
    // keeps no views after unbind.
    target.mTitle = null;
    target.mRootTitleBar = null;
    target.mRightTv = null;
    target.mRightLayout = null;
    target.mEtName = null;
    target.mCbCustomer = null;
    target.mCbBoss = null;
    target.mEtFeature = null;
    target.mEtPhonenum = null;
    target.mTvLocation = null;
    target.mIvLocation = null;
    target.mEtFieldType = null;
    target.mLlFieldType = null;
    target.mEtFieldCharge = null;
    target.mLlFieldCharge = null;
    target.mEtRule = null;
    target.mEtFishType = null;
    target.mLlFishType = null;
    target.mEtArea = null;
    target.mEtFishingNum = null;
    target.mEtWaterDeep = null;
    target.mEtWaterQuality = null;
    target.mEtFood = null;
    target.mCbBackFishYes = null;
    target.mCbBackFishNo = null;
    target.mCbNightFishYes = null;
    target.mCbNightFishNo = null;
    target.mEtAllowFishMethod = null;
    target.mLlAllowFishMethod = null;
    target.mRecyclePicture = null;
    target.mEtIntroduce = null;
    target.mRecycleVideo = null;

    // Each stored clickable view loses its listener before the reference is dropped, which ends
    // the link from the view back to the activity.
    fieldTypeView.setOnClickListener(null);
    fieldTypeView = null;
    fieldChargeView.setOnClickListener(null);
    fieldChargeView = null;
    fishTypeView.setOnClickListener(null);
    fishTypeView = null;
    allowFishMethodView.setOnClickListener(null);
    allowFishMethodView = null;
    searchFieldView.setOnClickListener(null);
    searchFieldView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
  }
}
