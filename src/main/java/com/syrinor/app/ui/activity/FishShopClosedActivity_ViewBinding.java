/*
 * Binds five views of FishShopClosedActivity to its fields by resource id and clears them again in
 * unbind(). It attaches no listeners, because the activity sets its own click handler on
 * mRightLayout.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class FishShopClosedActivity_ViewBinding implements Unbinder {
    private FishShopClosedActivity target;

    @UiThread
    public FishShopClosedActivity_ViewBinding(FishShopClosedActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FishShopClosedActivity_ViewBinding(FishShopClosedActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
        target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_exp_hint, "field 'mTvHint'",
            TextView.class);
        target.mRightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mRightLayout'",
            RelativeLayout.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'",
            EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FishShopClosedActivity target = this.target;
        // A second unbind() fails here because the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only fields are cleared here; this binder set no listeners, so there are none to detach.
        target.mTitle = null;
        target.mRightTv = null;
        target.mTvHint = null;
        target.mRightLayout = null;
        target.mEtContent = null;
    }
}
