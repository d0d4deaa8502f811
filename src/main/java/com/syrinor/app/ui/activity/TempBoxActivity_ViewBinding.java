/*
 * Looks up TempBoxActivity's title, right-hand action and list views by id under the given source,
 * throwing IllegalStateException if any is missing, and stores them in the activity. No click
 * listeners are installed here. unbind nulls the three fields and throws if called a second time.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class TempBoxActivity_ViewBinding implements Unbinder {
    private TempBoxActivity target;

    @UiThread
    public TempBoxActivity_ViewBinding(TempBoxActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TempBoxActivity_ViewBinding(TempBoxActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mRightTitle = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTitle'", TextView.class);
        target.mSimpleRecycle = Utils.findRequiredViewAsType(source, R.id.simple_recycle, "field 'mSimpleRecycle'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TempBoxActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;
        target.mRightTitle = null;
        target.mSimpleRecycle = null;
    }
}
