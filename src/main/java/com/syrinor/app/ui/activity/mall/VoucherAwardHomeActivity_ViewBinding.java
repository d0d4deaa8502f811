/*
 * Binds VoucherAwardHomeActivity's tab layout, view pager and award-log text onto its fields.
 * Clicks on the log text and on the back view are routed to the activity's onClick. The log text
 * is both a field and a click target, so it is found once and then cast, while the back view is
 * held only so it can be unbound. unbind clears the three fields and both listeners, and throws if
 * called a second time.
 */
package com.syrinor.app.ui.activity.mall;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.google.android.material.tabs.TabLayout;

public class VoucherAwardHomeActivity_ViewBinding implements Unbinder {
    private VoucherAwardHomeActivity target;

    private View myLogView;
    private View backView;

    @UiThread
    public VoucherAwardHomeActivity_ViewBinding(VoucherAwardHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VoucherAwardHomeActivity_ViewBinding(final VoucherAwardHomeActivity target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        View view;
        // A single lookup serves both the field and the click binding, so the description names
        // both.
        view = Utils.findRequiredView(source, R.id.tv_myaward_log, "field 'mTvMyawardLog' and method 'onClick'");
        // castView throws if the view found under this id is not a TextView.
        target.mTvMyawardLog = Utils.castView(view, R.id.tv_myaward_log, "field 'mTvMyawardLog'", TextView.class);
        myLogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Back has no field on the activity; the reference kept in backView is used only by
        // unbind.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        VoucherAwardHomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.mTvMyawardLog = null;

        // Listeners are detached before the view references are nulled, so neither view keeps
        // pointing at the activity.
        myLogView.setOnClickListener(null);
        myLogView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
