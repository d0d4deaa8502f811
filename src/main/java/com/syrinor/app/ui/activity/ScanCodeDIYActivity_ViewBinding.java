/*
 * Binds the payment scanner's title root layout and title text into the activity's mRlTitleRoot
 * and mTitle, which initTitleBar then colors and labels. The one-argument constructor searches
 * from the window's decor view. unbind clears both fields and the target reference, and a second
 * call throws IllegalStateException.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class ScanCodeDIYActivity_ViewBinding implements Unbinder {
    private ScanCodeDIYActivity target;

    @UiThread
    public ScanCodeDIYActivity_ViewBinding(ScanCodeDIYActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanCodeDIYActivity_ViewBinding(ScanCodeDIYActivity target, View source) {
        this.target = target;

        target.mRlTitleRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRlTitleRoot'", RelativeLayout.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanCodeDIYActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlTitleRoot = null;
        target.mTitle = null;
    }
}
