/*
 * Binds the sixteen view fields of FishShopInfoErrorOrClaimActivity to views found by id under a
 * root view, and nulls them again in unbind. The one-argument constructor uses the window decor
 * view as that root. Every lookup is required: a missing id or a view of a different type throws
 * during binding. All sixteen ids must therefore exist in the layout, even when the activity later
 * hides some of them.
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
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class FishShopInfoErrorOrClaimActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null so a repeated call is caught.
   */
  private FishShopInfoErrorOrClaimActivity target;

  @UiThread
  public FishShopInfoErrorOrClaimActivity_ViewBinding(FishShopInfoErrorOrClaimActivity target) {
    // Uses the decor view, so the content layout has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FishShopInfoErrorOrClaimActivity_ViewBinding(FishShopInfoErrorOrClaimActivity target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
    target.mRightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mRightLayout'", RelativeLayout.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhonenum = Utils.findRequiredViewAsType(source, R.id.et_phonenum, "field 'mEtPhonenum'", EditText.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mLlLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'mLlLocation'", LinearLayout.class);
    target.mIvLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'mIvLocation'", ImageView.class);
    target.mEtMainSale = Utils.findRequiredViewAsType(source, R.id.et_main_sale, "field 'mEtMainSale'", EditText.class);
    target.mEtArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'mEtArea'", EditText.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mCbYes = Utils.findRequiredViewAsType(source, R.id.cb_yes, "field 'mCbYes'", CheckBox.class);
    target.mCbNo = Utils.findRequiredViewAsType(source, R.id.cb_no, "field 'mCbNo'", CheckBox.class);
    // The picture label and list are bound even though the activity hides them when shop data is
    // passed, so the layout must still contain them.
    target.mTvPic = Utils.findRequiredViewAsType(source, R.id.tv_picture, "field 'mTvPic'", TextView.class);
    target.mRVPic = Utils.findRequiredViewAsType(source, R.id.recycle_picture, "field 'mRVPic'", RecyclerView.class);
    target.mEtIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'mEtIntroduce'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FishShopInfoErrorOrClaimActivity target = this.target;
    // Calling unbind twice throws rather than nulling fields of a target that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views; the activity must not
    // touch these fields after unbind.
    target.mTitle = null;
    target.mRightTv = null;
    target.mRightLayout = null;
    target.mEtName = null;
    target.mEtPhonenum = null;
    target.mTvLocation = null;
    target.mLlLocation = null;
    target.mIvLocation = null;
    target.mEtMainSale = null;
    target.mEtArea = null;
    target.mTvTime = null;
    target.mCbYes = null;
    target.mCbNo = null;
    target.mTvPic = null;
    target.mRVPic = null;
    target.mEtIntroduce = null;
  }
}
