/*
 * Exposes the RecyclerView of the fragment_home_msg layout and a bindable View variable, with
 * static inflate and bind overloads that create the binding. The overloads without a component
 * argument use DataBindingUtil's default component, and all of them pass
 * R.layout.fragment_home_msg to the base class. setView is left to a concrete subclass.
 */
package com.syrinor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syrinor.app.R;

public abstract class FragmentHomeMsgBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvList;

    /**
     * Only a subclass's setView writes this field, and getView returns it.
     */
    @Bindable
    protected View mView;

    /**
     * The subclass passes the already mapped RecyclerView, which is stored here unchanged.
     */
    protected FragmentHomeMsgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
    }

    public abstract void setView(@Nullable android.view.View view);

    @Nullable
    public android.view.View getView() {
        // Null until setView is called.
        return mView;
    }

    @NonNull
    public static FragmentHomeMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout params.
        return ViewDataBinding.<FragmentHomeMsgBinding>inflateInternal(inflater, R.layout.fragment_home_msg, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentHomeMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the XML root's layout params are not applied against a
        // container.
        return ViewDataBinding.<FragmentHomeMsgBinding>inflateInternal(inflater, R.layout.fragment_home_msg, null, false, component);
    }
    public static FragmentHomeMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeMsgBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires that the view was inflated from fragment_home_msg.
        return (FragmentHomeMsgBinding)bind(component, view, R.layout.fragment_home_msg);
    }
}
