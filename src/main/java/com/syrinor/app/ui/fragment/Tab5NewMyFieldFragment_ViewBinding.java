/*
 * Binds the fragment's RecyclerView: the constructor looks up R.id.recycle_list in the source view
 * and assigns it to mRVFieldList, failing if the view is missing or of another type. unbind clears
 * both the field and the target, so a second unbind throws IllegalStateException.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class Tab5NewMyFieldFragment_ViewBinding implements Unbinder {
    private Tab5NewMyFieldFragment target;

    @UiThread
    public Tab5NewMyFieldFragment_ViewBinding(Tab5NewMyFieldFragment target, View source) {
        this.target = target;

        target.mRVFieldList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mRVFieldList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Tab5NewMyFieldFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRVFieldList = null;
    }
}
