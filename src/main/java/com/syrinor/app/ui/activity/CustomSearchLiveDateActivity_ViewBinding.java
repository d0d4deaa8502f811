/*
 * Binds four header views of a CustomSearchLiveDateActivity into its fields by resource id, and
 * clears them on unbind. The one-argument constructor searches from the window's decor view;
 * unbind works once.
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

/**
 * CustomSearchLiveDateActivity 视图绑定
 */
public class CustomSearchLiveDateActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null to mark the bindings cleared.
     */
    private CustomSearchLiveDateActivity target;

    @UiThread
    public CustomSearchLiveDateActivity_ViewBinding(CustomSearchLiveDateActivity target) {
        // Lookups start at the decor view, so the activity's layout must already be set or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomSearchLiveDateActivity_ViewBinding(CustomSearchLiveDateActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another class; the quoted field
        // name goes into that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mRightTitle = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTitle'", TextView.class);
        target.mLeftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'mLeftLayout'", RelativeLayout.class);
        target.mRightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mRightLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomSearchLiveDateActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mRightTitle = null;
        target.mLeftLayout = null;
        target.mRightLayout = null;
    }
}
