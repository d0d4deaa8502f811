/*
 * Holds typed handles to eight views of the dialog_passfree_start layout, including its
 * guidelines, plus a bindable View variable and static factories for the binding. The overloads
 * without a component argument use DataBindingUtil's default component and forward to the versions
 * that pass R.layout.dialog_passfree_start to the base class. The bind overloads wrap a view that
 * is already inflated. The concrete subclass supplies the views through the constructor and
 * implements setView.
 */
package com.syrinor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrinor.app.R;
import com.syrinor.app.view.SuperTextView;

public abstract class DialogPassfreeStartBinding extends ViewDataBinding {

    @NonNull
    public final Guideline guideline32;

    @NonNull
    public final Guideline guideline35;

    @NonNull
    public final ImageView imageView23;

    @NonNull
    public final ImageView ivPassFreeHint;

    @NonNull
    public final SuperTextView stvPassfreeNo;

    @NonNull
    public final SuperTextView stvPassfreeYes;

    @NonNull
    public final TextView tvPay;

    @NonNull
    public final TextView tvSuccessed;

    /**
     * Written only by the subclass's setView and returned by getView.
     */
    @Bindable
    protected View mView;

    /**
     * The order of the views matters: they come in same-type pairs (two Guidelines, two
     * ImageViews, two SuperTextViews, two TextViews), so a swap inside a pair would compile and
     * fill the wrong fields.
     */
    protected DialogPassfreeStartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guideline32, Guideline guideline35, ImageView imageView23, ImageView ivPassFreeHint
        , SuperTextView stvPassfreeNo, SuperTextView stvPassfreeYes, TextView tvPay, TextView tvSuccessed
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline32 = guideline32;
        this.guideline35 = guideline35;
        this.imageView23 = imageView23;
        this.ivPassFreeHint = ivPassFreeHint;
        this.stvPassfreeNo = stvPassfreeNo;
        this.stvPassfreeYes = stvPassfreeYes;
        this.tvPay = tvPay;
        this.tvSuccessed = tvSuccessed;
    }

    public abstract void setView(@Nullable android.view.View view);

    @Nullable
    public android.view.View getView() {
        // Null until setView is called.
        return mView;
    }

    @NonNull
    public static DialogPassfreeStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogPassfreeStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout params.
        return ViewDataBinding.<DialogPassfreeStartBinding>inflateInternal(inflater, R.layout.dialog_passfree_start, root, attachToRoot, component);
    }
    @NonNull
    public static DialogPassfreeStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogPassfreeStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the XML root's layout params are not resolved against a
        // container.
        return ViewDataBinding.<DialogPassfreeStartBinding>inflateInternal(inflater, R.layout.dialog_passfree_start, null, false, component);
    }
    public static DialogPassfreeStartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogPassfreeStartBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires that the view was inflated from dialog_passfree_start.
        return (DialogPassfreeStartBinding)bind(component, view, R.layout.dialog_passfree_start);
    }
}
