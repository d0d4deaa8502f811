/*
 * Finds the RecyclerView with id simple_recycle in the given view and stores it in
 * TaskGuideFragment.mSimpleRecycle, which setupRecycler then uses.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class TaskGuideFragment_ViewBinding implements Unbinder {
    private TaskGuideFragment target;

    @UiThread
    public TaskGuideFragment_ViewBinding(TaskGuideFragment target, View source) {
        this.target = target;

        target.mSimpleRecycle = Utils.findRequiredViewAsType(source, R.id.simple_recycle, "field 'mSimpleRecycle'", RecyclerView.class);
    }

    /**
     * Can run only once: target is cleared first, so a second call throws IllegalStateException.
     * The fragment's view field is also reset to null.
     */
    @Override
    @CallSuper
    public void unbind() {
        TaskGuideFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSimpleRecycle = null;
    }
}
