/*
 * Binds the title text, the right-hand button text, its clickable container and the recycler of a
 * DeleteFieldFisherActivity by resource id, and sets those fields to null on unbind. The
 * one-argument constructor looks them up in the activity's window decor view.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class DeleteFieldFisherActivity_ViewBinding implements Unbinder {
    private DeleteFieldFisherActivity target;

    @UiThread
    public DeleteFieldFisherActivity_ViewBinding(DeleteFieldFisherActivity deleteFieldFisherActivity) {
        this(deleteFieldFisherActivity, deleteFieldFisherActivity.getWindow().getDecorView());
    }

    @UiThread
    public DeleteFieldFisherActivity_ViewBinding(DeleteFieldFisherActivity deleteFieldFisherActivity, View view) {
        this.target = deleteFieldFisherActivity;
        // Each lookup throws if the id is missing or the view is not of the given type, naming the
        // field in the error.
        deleteFieldFisherActivity.mTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'mTitle'", TextView.class);
        deleteFieldFisherActivity.mRightTv = Utils.findRequiredViewAsType(view, R.id.right_tv, "field 'mRightTv'", TextView.class);
        deleteFieldFisherActivity.mRightLayout = Utils.findRequiredViewAsType(view, R.id.right_layout, "field 'mRightLayout'", RelativeLayout.class);
        deleteFieldFisherActivity.mSimpleRecycle = Utils.findRequiredViewAsType(view, R.id.simple_recycle, "field 'mSimpleRecycle'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        DeleteFieldFisherActivity deleteFieldFisherActivity = this.target;
        // A second unbind finds target already cleared and throws.
        if (deleteFieldFisherActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        deleteFieldFisherActivity.mTitle = null;
        deleteFieldFisherActivity.mRightTv = null;
        deleteFieldFisherActivity.mRightLayout = null;
        deleteFieldFisherActivity.mSimpleRecycle = null;
    }
}
