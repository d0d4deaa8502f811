/*
 * Binds OrderManagerActivity's view fields to views in its layout and clears them again. The
 * constructors look up eleven views under the given root, or under the window's decor view by
 * default, and assign them to the activity's package-visible fields. unbind nulls those same
 * fields.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class OrderManagerActivity_ViewBinding implements Unbinder {
    private OrderManagerActivity target;

    @UiThread
    public OrderManagerActivity_ViewBinding(OrderManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderManagerActivity_ViewBinding(OrderManagerActivity target, View source) {
        this.target = target;

        // Each lookup fails, rather than returning null, when the id is missing or has the wrong
        // class. The text argument names the field in that error.
        target.mLeftImage = Utils.findRequiredViewAsType(source, R.id.left_image, "field 'mLeftImage'", ImageView.class);
        target.mLeftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'mLeftTv'", TextView.class);
        target.mLeftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'mLeftLayout'", RelativeLayout.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mRightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'mRightImage'", ImageView.class);
        target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
        target.mRightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mRightLayout'", RelativeLayout.class);
        target.mTvMyPurchase = Utils.findRequiredViewAsType(source, R.id.tv_my_purchase, "field 'mTvMyPurchase'", TextView.class);
        target.mTvMySale = Utils.findRequiredViewAsType(source, R.id.tv_my_sale, "field 'mTvMySale'", TextView.class);
        // The two indicator-line fields are plain View fields, so findRequiredView is used without
        // a type cast.
        target.mViewLineBuy = Utils.findRequiredView(source, R.id.view_line_buy, "field 'mViewLineBuy'");
        target.mViewLineSale = Utils.findRequiredView(source, R.id.view_line_sale, "field 'mViewLineSale'");
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderManagerActivity target = this.target;
        // Guards against clearing the bindings twice; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLeftImage = null;
        target.mLeftTv = null;
        target.mLeftLayout = null;
        target.mTitle = null;
        target.mRightImage = null;
        target.mRightTv = null;
        target.mRightLayout = null;
        target.mTvMyPurchase = null;
        target.mTvMySale = null;
        target.mViewLineBuy = null;
        target.mViewLineSale = null;
    }
}
