/*
 * Declares typed handles to the views of the activity_pass_free_start layout, plus a bindable
 * PassFreeOrder variable and static factories that create the binding. The inflate overloads
 * without a component argument fetch DataBindingUtil's default component and forward to the
 * overloads that pass R.layout.activity_pass_free_start to inflateInternal. The bind overloads do
 * the same for a view that is already inflated. The constructor only stores the views handed in by
 * the concrete subclass, and setPassFree is left to that subclass, which decides how a new order
 * reaches the views.
 */
package com.syrinor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrinor.app.R;
import com.syrinor.app.entity.passfree.PassFreeOrder;
import com.syrinor.app.view.PassFreeTimerView;
import com.syrinor.app.view.SuperTextView;
import com.hyphenate.easeui.widget.EaseImageView;

public abstract class ActivityPassFreeStartBinding extends ViewDataBinding {

    @NonNull
    public final Button btnDouble;

    @NonNull
    public final Button btnSingle;

    @NonNull
    public final ConstraintLayout constraintContent;

    @NonNull
    public final EaseImageView eivPassfree;

    @NonNull
    public final Guideline guideline33;

    @NonNull
    public final ImageView ivBack;

    /**
     * In ActivityPassFreeStartBindingImpl this view receives the order's image through
     * ImageUriLoader.
     */
    @NonNull
    public final EaseImageView iv2;

    @NonNull
    public final LinearLayout llHeadContainer;

    @NonNull
    public final PassFreeTimerView pfvTimer;

    @NonNull
    public final RelativeLayout rlTitleBar;

    @NonNull
    public final SuperTextView stvPfPhase;

    /**
     * In ActivityPassFreeStartBindingImpl this view receives the order's goods name.
     */
    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTitleHint;

    /**
     * Only the subclass's setPassFree writes this field, and getPassFree reads it back.
     */
    @Bindable
    protected PassFreeOrder mPassFree;

    /**
     * The subclass must pass the views in exactly this order. Several of them share a type (two
     * Buttons, two EaseImageViews, four TextViews), so a swapped pair would still compile and end
     * up in the wrong field.
     */
    protected ActivityPassFreeStartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnDouble, Button btnSingle, ConstraintLayout constraintContent
        , EaseImageView eivPassfree, Guideline guideline33, ImageView ivBack, EaseImageView iv2
        , LinearLayout llHeadContainer, PassFreeTimerView pfvTimer, RelativeLayout rlTitleBar
        , SuperTextView stvPfPhase, TextView tv1, TextView tvHint, TextView tvPrice
        , TextView tvTitleHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDouble = btnDouble;
        this.btnSingle = btnSingle;
        this.constraintContent = constraintContent;
        this.eivPassfree = eivPassfree;
        this.guideline33 = guideline33;
        this.ivBack = ivBack;
        this.iv2 = iv2;
        this.llHeadContainer = llHeadContainer;
        this.pfvTimer = pfvTimer;
        this.rlTitleBar = rlTitleBar;
        this.stvPfPhase = stvPfPhase;
        this.tv1 = tv1;
        this.tvHint = tvHint;
        this.tvPrice = tvPrice;
        this.tvTitleHint = tvTitleHint;
    }

    /**
     * ActivityPassFreeStartBindingImpl implements this by storing the order, setting dirty bit
     * 0x1, notifying property 7 and requesting a rebind.
     */
    public abstract void setPassFree(@Nullable com.syrinor.app.entity.passfree.PassFreeOrder passFree);

    @Nullable
    public com.syrinor.app.entity.passfree.PassFreeOrder getPassFree() {
        // Null until setPassFree is called with an order.
        return mPassFree;
    }

    @NonNull
    public static ActivityPassFreeStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil holds, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPassFreeStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout params and the new root is not
        // added to it.
        return ViewDataBinding.<ActivityPassFreeStartBinding>inflateInternal(inflater, R.layout.activity_pass_free_start, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPassFreeStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPassFreeStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the XML root's layout params are not resolved against any
        // container.
        return ViewDataBinding.<ActivityPassFreeStartBinding>inflateInternal(inflater, R.layout.activity_pass_free_start, null, false, component);
    }
    public static ActivityPassFreeStartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPassFreeStartBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view tree by this layout id, and the cast fixes the return type, so
        // the view must have come from activity_pass_free_start.
        return (ActivityPassFreeStartBinding)bind(component, view, R.layout.activity_pass_free_start);
    }
}
