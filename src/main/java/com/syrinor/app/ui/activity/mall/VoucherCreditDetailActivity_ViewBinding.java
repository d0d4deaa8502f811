/*
 * Binds three views of a VoucherCreditDetailActivity (title text, tab layout and view pager) to
 * its fields by looking each one up by resource id under a root view, and clears those fields
 * again in unbind. The one-argument constructor uses the activity's window decor view as that
 * root. unbind works once per binding; a second call throws.
 */
package com.syrinor.app.ui.activity.mall;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.google.android.material.tabs.TabLayout;

public class VoucherCreditDetailActivity_ViewBinding implements Unbinder {
    private VoucherCreditDetailActivity target;

    @UiThread
    public VoucherCreditDetailActivity_ViewBinding(VoucherCreditDetailActivity voucherCreditDetailActivity) {
        // Delegates to the two-argument constructor with the decor view, so the lookups search the
        // whole window's view hierarchy.
        this(voucherCreditDetailActivity, voucherCreditDetailActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        VoucherCreditDetailActivity voucherCreditDetailActivity = this.target;
        // A null target means unbind already ran. In that case the method falls through to the
        // exception instead of silently doing nothing.
        if (voucherCreditDetailActivity != null) {
            this.target = null;
            voucherCreditDetailActivity.mTitle = null;
            voucherCreditDetailActivity.mTabLayout = null;
            voucherCreditDetailActivity.mViewpager = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    @UiThread
    public VoucherCreditDetailActivity_ViewBinding(VoucherCreditDetailActivity voucherCreditDetailActivity, View view) {
        this.target = voucherCreditDetailActivity;
        // Each lookup throws if the id is absent or the view is not of the given class; the quoted
        // field name is only used in that error message.
        voucherCreditDetailActivity.mTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'mTitle'", TextView.class);
        voucherCreditDetailActivity.mTabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        voucherCreditDetailActivity.mViewpager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    }
}
