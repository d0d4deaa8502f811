/*
 * Binds the fragment's three views from its layout, routes the to-top button's click to the
 * fragment's onClick, and undoes all of it in unbind. The constructor looks up recycle_list,
 * iv_totop and fl_container in source, failing if any is missing or of the wrong type. It keeps
 * the to-top view so unbind can detach its listener.
 */
package com.syrinor.app.ui.fragment.award;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class AwardHomeActionFragment_ViewBinding implements Unbinder {
    private AwardHomeActionFragment target;
    private View totopView;

    @UiThread
    public AwardHomeActionFragment_ViewBinding(AwardHomeActionFragment target, View source) {
        this.target = target;
        View view;
        target.mRVList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mRVList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_totop, "field 'mIvTotop' and method 'onClick'");
        target.mIvTotop = Utils.castView(view, R.id.iv_totop, "field 'mIvTotop'", ImageView.class);
        totopView = view;
        // The debouncing listener filters rapid repeat taps before calling the fragment's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.mFlContainer = Utils.findRequiredViewAsType(source,R.id.fl_container,"field 'mFlContainer'",FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AwardHomeActionFragment target = this.target;
        // A second unbind throws because target is cleared on the first call; the fragment's view
        // fields and the click listener are then cleared so neither side keeps the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRVList = null;
        target.mIvTotop = null;
        target.mFlContainer = null;
        totopView.setOnClickListener(null);
        totopView = null;
    }
}
