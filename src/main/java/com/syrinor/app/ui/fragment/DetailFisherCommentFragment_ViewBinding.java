/*
 * Butter Knife binding for DetailFisherCommentFragment: the constructor finds the required view
 * with id simple_recycle in source and stores it, typed as RecyclerView, in the fragment's
 * mSimpleRecycle. unbind clears that field and the target reference.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class DetailFisherCommentFragment_ViewBinding implements Unbinder {
    private DetailFisherCommentFragment target;

    @UiThread
    public DetailFisherCommentFragment_ViewBinding(DetailFisherCommentFragment target, View source) {
        this.target = target;

        target.mSimpleRecycle = Utils.findRequiredViewAsType(source, R.id.simple_recycle, "field 'mSimpleRecycle'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailFisherCommentFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSimpleRecycle = null;
    }
}
