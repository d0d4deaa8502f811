/*
 * Gives typed access to the close button, content text and title text of the
 * pop_passfree_time_over layout, and creates a binding for it by inflating the layout or binding
 * an existing root. Each inflate and bind overload passes R.layout.pop_passfree_time_over to the
 * ViewDataBinding helpers. The three final view fields are filled once by the subclass through the
 * protected constructor. mBoundView is held here, but only the subclass writes it.
 */
package com.syrinor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrinor.app.R;
import com.syrinor.app.view.SuperTextView;

public abstract class PopPassfreeTimeOverBinding extends ViewDataBinding {

    @NonNull
    public final SuperTextView closeButton;

    @NonNull
    public final TextView contentView;

    @NonNull
    public final TextView titleView;

    @Bindable
    protected View mBoundView;

    protected PopPassfreeTimeOverBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SuperTextView closeButton, TextView contentView, TextView titleView) {
        // The view arguments are stored as passed, so the subclass must supply them in the order
        // closeButton, contentView, titleView.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.contentView = contentView;
        this.titleView = titleView;
    }

    public abstract void setBoundView(@Nullable View boundView);

    @Nullable
    public View getBoundView() {
        return mBoundView;
    }

    @NonNull
    public static PopPassfreeTimeOverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the DataBindingUtil default component, which is null unless one was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopPassfreeTimeOverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopPassfreeTimeOverBinding>inflateInternal(inflater, R.layout.pop_passfree_time_over, root, attachToRoot, component);
    }
    @NonNull
    public static PopPassfreeTimeOverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopPassfreeTimeOverBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the root is returned detached and
        // without parent layout params.
        return ViewDataBinding.<PopPassfreeTimeOverBinding>inflateInternal(inflater, R.layout.pop_passfree_time_over, null, false, component);
    }
    public static PopPassfreeTimeOverBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PopPassfreeTimeOverBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires that the view be the root of this layout.
        return (PopPassfreeTimeOverBinding)bind(component, view, R.layout.pop_passfree_time_over);
    }
}
