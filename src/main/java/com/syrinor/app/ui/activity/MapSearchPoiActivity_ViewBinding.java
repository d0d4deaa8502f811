/*
 * Binds MapSearchPoiActivity's two view fields and wires its back button and search bar to the
 * activity's onClick, which tells them apart by view id. Both click listeners are debouncing
 * listeners, which drop a second click arriving before the first has finished, preventing a double
 * tap from opening the search screen twice. The two views are kept so unbind can remove their
 * listeners; unbind also nulls the fields and throws if called again.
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

public class MapSearchPoiActivity_ViewBinding implements Unbinder {
    private MapSearchPoiActivity target;

    private View backView;
    private View searchContainerView;

    @UiThread
    public MapSearchPoiActivity_ViewBinding(MapSearchPoiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MapSearchPoiActivity_ViewBinding(final MapSearchPoiActivity target, View source) {
        this.target = target;

        target.mTvSearchHint = Utils.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'mTvSearchHint'", TextView.class);
        target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
        // Stored in a field so unbind can later remove this listener.
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        searchContainerView = Utils.findRequiredView(source, R.id.ll_search_container, "method 'onClick'");
        searchContainerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MapSearchPoiActivity target = this.target;
        // Clearing the target first makes a repeated unbind fail here instead of touching views
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSearchHint = null;
        target.mFlContainer = null;

        // Removing the listeners drops their references to the activity, letting it be released
        // after unbind.
        backView.setOnClickListener(null);
        backView = null;
        searchContainerView.setOnClickListener(null);
        searchContainerView = null;
    }
}
