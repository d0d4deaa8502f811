/*
 * Holds typed handles to four views of the dialog_passfree_needknow layout, plus a bindable View
 * variable and static factories that inflate or bind that layout. The overloads without a
 * component argument supply DataBindingUtil's default component and forward to the versions that
 * pass R.layout.dialog_passfree_needknow to the base class. The concrete subclass provides the
 * views through the constructor and implements setView.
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

public abstract class DialogPassfreeNeedknowBinding extends ViewDataBinding {

    @NonNull
    public final SuperTextView stvQuit;

    @NonNull
    public final SuperTextView stvStart;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only the subclass's setView writes this field, and getView returns it.
     */
    @Bindable
    protected View mView;

    /**
     * The views must arrive in this order; stvQuit and stvStart share a type, as do tvContent and
     * tvTitle, so a swap would compile unnoticed.
     */
    protected DialogPassfreeNeedknowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SuperTextView stvQuit, SuperTextView stvStart, TextView tvContent, TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stvQuit = stvQuit;
        this.stvStart = stvStart;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    public abstract void setView(@Nullable android.view.View view);

    @Nullable
    public android.view.View getView() {
        // Null until setView is called.
        return mView;
    }

    @NonNull
    public static DialogPassfreeNeedknowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogPassfreeNeedknowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout params for the new root.
        return ViewDataBinding.<DialogPassfreeNeedknowBinding>inflateInternal(inflater, R.layout.dialog_passfree_needknow, root, attachToRoot, component);
    }
    @NonNull
    public static DialogPassfreeNeedknowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogPassfreeNeedknowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the XML root's layout params are not applied against a
        // container.
        return ViewDataBinding.<DialogPassfreeNeedknowBinding>inflateInternal(inflater, R.layout.dialog_passfree_needknow, null, false, component);
    }
    public static DialogPassfreeNeedknowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogPassfreeNeedknowBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast requires that the view came from
        // dialog_passfree_needknow.
        return (DialogPassfreeNeedknowBinding)bind(component, view, R.layout.dialog_passfree_needknow);
    }
}
