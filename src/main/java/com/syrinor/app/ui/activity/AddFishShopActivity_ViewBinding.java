/*
 * Binds the activity's view fields. The constructor finds each id inside the source view and
 * assigns the view to the matching field on the activity, and unbind sets them all back to null. A
 * missing view or a view of the wrong type makes findRequiredViewAsType throw, so the layout must
 * contain every id listed.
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

public class AddFishShopActivity_ViewBinding implements Unbinder {
  private AddFishShopActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  @UiThread
  public AddFishShopActivity_ViewBinding(AddFishShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFishShopActivity_ViewBinding(AddFishShopActivity target, View source) {
    // Keeps the target so unbind can later clear the same fields.
    this.target = target;

    // Each lookup casts the view to the field's declared type, and the quoted text names the field
    // in the error when the view is absent or has another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
    target.mRightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mRightLayout'", RelativeLayout.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mCbCustomer = Utils.findRequiredViewAsType(source, R.id.cb_customer, "field 'mCbCustomer'", CheckBox.class);
    target.mCbBoss = Utils.findRequiredViewAsType(source, R.id.cb_boss, "field 'mCbBoss'", CheckBox.class);
    target.mLlShowIdentity = Utils.findRequiredViewAsType(source, R.id.ll_show_identity, "field 'mLlShowIdentity'", LinearLayout.class);
    target.mEtPhonenum = Utils.findRequiredViewAsType(source, R.id.et_phonenum, "field 'mEtPhonenum'", EditText.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mIvLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'mIvLocation'", ImageView.class);
    target.mEtMainSale = Utils.findRequiredViewAsType(source, R.id.et_main_sale, "field 'mEtMainSale'", EditText.class);
    target.mEtArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'mEtArea'", EditText.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mCbYes = Utils.findRequiredViewAsType(source, R.id.cb_yes, "field 'mCbYes'", CheckBox.class);
    target.mCbNo = Utils.findRequiredViewAsType(source, R.id.cb_no, "", CheckBox.class);
    target.mLlLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'mLlLocation'", LinearLayout.class);
    target.mEtIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'mEtIntroduce'", EditText.class);
    target.mRecyclePicture = Utils.findRequiredViewAsType(source, R.id.recycle_picture, "field 'mRecyclePicture'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFishShopActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to its views once unbinding is
    // done.
    target.mTitle = null;
    target.mRightTv = null;
    target.mRightLayout = null;
    target.mEtName = null;
    target.mCbCustomer = null;
    target.mCbBoss = null;
    target.mLlShowIdentity = null;
    target.mEtPhonenum = null;
    target.mTvLocation = null;
    target.mIvLocation = null;
    target.mEtMainSale = null;
    target.mEtArea = null;
    target.mTvTime = null;
    target.mCbYes = null;
    target.mCbNo = null;
    target.mLlLocation = null;
    target.mEtIntroduce = null;
    target.mRecyclePicture = null;
  }
}
