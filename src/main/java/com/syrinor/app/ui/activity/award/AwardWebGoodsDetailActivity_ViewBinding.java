/*
 * Puts the title view and the web container of AwardWebGoodsDetailActivity into its fields, and
 * clears both on unbind. No click handling is bound here.
 */
package com.syrinor.app.ui.activity.award;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class AwardWebGoodsDetailActivity_ViewBinding implements Unbinder {
    private AwardWebGoodsDetailActivity target;

    @UiThread
    public AwardWebGoodsDetailActivity_ViewBinding(AwardWebGoodsDetailActivity target) {
        // Searches from the window's decor view, which holds the activity's whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AwardWebGoodsDetailActivity_ViewBinding(AwardWebGoodsDetailActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // fl_container must exist in the layout, because initWebView adds the WebView to it.
        target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AwardWebGoodsDetailActivity target = this.target;
        // Unbinding twice throws, because the first call nulls the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the activity keeps no references to the bound views.
        target.mTitle = null;
        target.mFlContainer = null;
    }
}
