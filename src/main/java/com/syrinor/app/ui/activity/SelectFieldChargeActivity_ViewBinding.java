/*
 * Connects SelectFieldChargeActivity's view fields to the views in its layout, and disconnects
 * them later. The one-argument constructor looks them up under the activity window's decor view.
 * The two-argument constructor does the lookups in field order. unbind clears every field and
 * works only once.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class SelectFieldChargeActivity_ViewBinding implements Unbinder {
  private SelectFieldChargeActivity target;

  @UiThread
  public SelectFieldChargeActivity_ViewBinding(SelectFieldChargeActivity target) {
    // The window's decor view is the root under which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectFieldChargeActivity_ViewBinding(SelectFieldChargeActivity target, View source) {
    // The target is kept so unbind can later clear its fields.
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view is of
    // another type.
    target.mLeftImage = Utils.findRequiredViewAsType(source, R.id.left_image, "field 'mLeftImage'", ImageView.class);
    target.mLeftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'mLeftTv'", TextView.class);
    target.mLeftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'mLeftLayout'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'mRightImage'", ImageView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
    target.mRightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mRightLayout'", RelativeLayout.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
    target.mTvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type_1, "field 'mTvType1'", TextView.class);
    target.mRecyclePondWild = Utils.findRequiredViewAsType(source, R.id.recycle_pond_wild, "field 'mRecyclePondWild'", RecyclerView.class);
    target.mTvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type_2, "field 'mTvType2'", TextView.class);
    target.mRecyclePondHeavy = Utils.findRequiredViewAsType(source, R.id.recycle_pond_heavy, "field 'mRecyclePondHeavy'", RecyclerView.class);
    target.mTvType3 = Utils.findRequiredViewAsType(source, R.id.tv_type_3, "field 'mTvType3'", TextView.class);
    target.mRecyclePondDay = Utils.findRequiredViewAsType(source, R.id.recycle_pond_day, "field 'mRecyclePondDay'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectFieldChargeActivity target = this.target;
    // A second unbind call fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views so the activity no longer holds them after unbinding.
    target.mLeftImage = null;
    target.mLeftTv = null;
    target.mLeftLayout = null;
    target.mTitle = null;
    target.mRightImage = null;
    target.mRightTv = null;
    target.mRightLayout = null;
    target.mRoot = null;
    target.mTvType1 = null;
    target.mRecyclePondWild = null;
    target.mTvType2 = null;
    target.mRecyclePondHeavy = null;
    target.mTvType3 = null;
    target.mRecyclePondDay = null;
  }
}
