/*
 * Gives typed access to the views of the pop_passfree_guess_successed layout and creates a binding
 * for it, either by inflating the layout or by wrapping an already inflated root. Every static
 * inflate and bind path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.pop_passfree_guess_successed. The concrete subclass supplies the views through the
 * protected constructor. The six view fields are final and set once. mBoundView is the only
 * mutable state, and it is written through the abstract setBoundView.
 */
package com.syrinor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrinor.app.R;
import com.syrinor.app.view.SuperTextView;

public abstract class PopPassfreeGuessSuccessedBinding extends ViewDataBinding {

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final SuperTextView nextPassButton;

    @NonNull
    public final SuperTextView overButton;

    @NonNull
    public final TextView contentView;

    @NonNull
    public final TextView hintView;

    @NonNull
    public final TextView titleView;

    @Bindable
    protected View mBoundView;

    protected PopPassfreeGuessSuccessedBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Guideline guideline, SuperTextView nextPassButton, SuperTextView overButton, TextView contentView,
        TextView hintView, TextView titleView) {
        // The superclass is built first, then each view argument is stored unchanged, so the
        // caller's argument order decides which view lands in which field.
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.nextPassButton = nextPassButton;
        this.overButton = overButton;
        this.contentView = contentView;
        this.hintView = hintView;
        this.titleView = titleView;
    }

    public abstract void setBoundView(@Nullable View boundView);

    @Nullable
    public View getBoundView() {
        return mBoundView;
    }

    @NonNull
    public static PopPassfreeGuessSuccessedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Falls back to the default component registered with DataBindingUtil, which is null when
        // none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopPassfreeGuessSuccessedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Marked deprecated, but all four-argument inflation ends here, with the layout id fixed
        // to this layout.
        return ViewDataBinding.<PopPassfreeGuessSuccessedBinding>inflateInternal(inflater, R.layout.pop_passfree_guess_successed, root, attachToRoot, component);
    }
    @NonNull
    public static PopPassfreeGuessSuccessedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no parent layout params are applied to
        // the inflated root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopPassfreeGuessSuccessedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<PopPassfreeGuessSuccessedBinding>inflateInternal(inflater, R.layout.pop_passfree_guess_successed, null, false, component);
    }
    public static PopPassfreeGuessSuccessedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PopPassfreeGuessSuccessedBinding bind(@NonNull View view, @Nullable Object component) {
        // The superclass result is cast to this type, so the view passed in must be the root of
        // this layout.
        return (PopPassfreeGuessSuccessedBinding)bind(component, view, R.layout.pop_passfree_guess_successed);
    }
}
