/*
 * Connects a ServiceCategoryActivity to its layout by assigning its title, right-hand text view
 * and category list, and by sending clicks on the right title area to the activity's onClick. It
 * releases those links in unbind. Each lookup throws when an id is missing or the view has the
 * wrong type, and unbind may run only once.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class ServiceCategoryActivity_ViewBinding implements Unbinder {
    private ServiceCategoryActivity target;

    /**
     * Kept so that unbind can remove the click listener from the same view it was set on.
     */
    private View rightLayoutView;

    @UiThread
    public ServiceCategoryActivity_ViewBinding(ServiceCategoryActivity target) {
        // Binding against the decor view searches the activity's whole window for each id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceCategoryActivity_ViewBinding(final ServiceCategoryActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
        target.mRecycleList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mRecycleList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.right_layout, "method 'onClick'");
        rightLayoutView = view;
        // The debouncing listener drops rapid repeat taps, so one confirm tap cannot publish or
        // finish twice.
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
        ServiceCategoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of clearing the fields again.
        this.target = null;

        target.mTitle = null;
        target.mRightTv = null;
        target.mRecycleList = null;

        rightLayoutView.setOnClickListener(null);
        rightLayoutView = null;
    }
}
