/*
 * Binds the referral screen's views into the activity's fields and wires a click on the referral
 * row to the activity's onClick; unbind undoes both. The one-argument constructor looks the views
 * up under the window's decor view, so the content view must already be set. The clicked view is
 * kept in referralView because unbind needs it to remove the listener.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class ReferralCenterActivity_ViewBinding implements Unbinder {
    private ReferralCenterActivity target;

    private View referralView;

    @UiThread
    public ReferralCenterActivity_ViewBinding(ReferralCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReferralCenterActivity_ViewBinding(final ReferralCenterActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        target.mInclude = Utils.findRequiredView(source, R.id.include, "field 'mInclude'");
        target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
        // The description names the method, so if R.id.ll_referral is missing, the error points at
        // onClick rather than at a field.
        view = Utils.findRequiredView(source, R.id.ll_referral, "method 'onClick'");
        referralView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReferralCenterActivity target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mTvEndTime = null;
        target.mInclude = null;
        target.mFlContainer = null;

        referralView.setOnClickListener(null);
        referralView = null;
    }
}
