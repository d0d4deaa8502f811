/*
 * Binds twelve views of the equipment-publishing activity to its fields. Two of them, the classify
 * chooser and the right title-bar layout, are also click targets, and their debounced listeners
 * forward to the activity's onClick. Those two views are also kept here so unbind can detach the
 * listeners after clearing the fields. unbind throws on a second call.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class PublishEquipmentActivity_ViewBinding implements Unbinder {
  private PublishEquipmentActivity target;

  /**
   * This and the next field are held only so unbind can remove the click listeners.
   */
  private View viewTvChooseClassify;

  private View viewRightLayout;

  @UiThread
  public PublishEquipmentActivity_ViewBinding(PublishEquipmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishEquipmentActivity_ViewBinding(final PublishEquipmentActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // This view is both a field and a click target. It is found once as a plain View and then
    // cast, so one instance backs both. The cast throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_choose_classify, "field 'mTvChooseClassify' and method 'onClick'");
    target.mTvChooseClassify = Utils.castView(view, R.id.tv_choose_classify, "field 'mTvChooseClassify'", TextView.class);
    viewTvChooseClassify = view;
    // Debounced listener that forwards to onClick, shared with the right layout; the activity
    // distinguishes the two by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtGoodsTitle = Utils.findRequiredViewAsType(source, R.id.et_goods_title, "field 'mEtGoodsTitle'", EditText.class);
    // Field and id names differ: the original price uses et_price_src and the current price uses
    // et_price_present.
    target.mEtGoodsSrcPrice = Utils.findRequiredViewAsType(source, R.id.et_price_src, "field 'mEtGoodsSrcPrice'", EditText.class);
    target.mEtGoodsPrice = Utils.findRequiredViewAsType(source, R.id.et_price_present, "field 'mEtGoodsPrice'", EditText.class);
    target.mEtGoodsDesc = Utils.findRequiredViewAsType(source, R.id.et_goods_desc, "field 'mEtGoodsDesc'", EditText.class);
    target.mRecyclePicture = Utils.findRequiredViewAsType(source, R.id.recycle_picture, "field 'mRecyclePicture'", RecyclerView.class);
    target.mRecycleTag = Utils.findRequiredViewAsType(source, R.id.recycle_tag, "field 'mRecycleTag'", RecyclerView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    // right_layout must be a RelativeLayout for the cast below to succeed.
    view = Utils.findRequiredView(source, R.id.right_layout, "field 'mRightLayout' and method 'onClick'");
    target.mRightLayout = Utils.castView(view, R.id.right_layout, "field 'mRightLayout'", RelativeLayout.class);
    viewRightLayout = view;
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
    PublishEquipmentActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvChooseClassify = null;
    target.mEtGoodsTitle = null;
    target.mEtGoodsSrcPrice = null;
    target.mEtGoodsPrice = null;
    target.mEtGoodsDesc = null;
    target.mRecyclePicture = null;
    target.mRecycleTag = null;
    target.mRightTv = null;
    target.mEtPhone = null;
    target.mScrollView = null;
    target.mRightLayout = null;

    // Listeners are removed through this object's own references, because the activity fields
    // above are already null.
    viewTvChooseClassify.setOnClickListener(null);
    viewTvChooseClassify = null;
    viewRightLayout.setOnClickListener(null);
    viewRightLayout = null;
  }
}
