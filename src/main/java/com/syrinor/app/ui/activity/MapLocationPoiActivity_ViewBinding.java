/*
 * Connects MapLocationPoiActivity to its layout. The constructor finds each required view by id,
 * stores it in the activity's field, and routes the clicks of four views to target.onClick. unbind
 * reverses these steps.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.syrinor.app.R;

/**
 * Keeps the clickable views so that unbind can detach their listeners.
 */
public class MapLocationPoiActivity_ViewBinding implements Unbinder {
    private MapLocationPoiActivity target;

    private View llContainerView;
    private View ivBtLocationView;
    private View stvStandardView;
    private View stvSatelliteView;

    @UiThread
    public MapLocationPoiActivity_ViewBinding(MapLocationPoiActivity target) {
        // Uses the window's decor view as the root, so any view in the activity layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MapLocationPoiActivity_ViewBinding(final MapLocationPoiActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails at once when an id is absent or has the wrong type, and
        // names the field in the error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
        target.mRightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mRightLayout'", RelativeLayout.class);
        target.mMapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapview'", MapView.class);
        target.mStvResult = Utils.findRequiredViewAsType(source, R.id.stv_address_result, "field 'mStvResult'", TextView.class);
        target.mIvLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'mIvLocation'", ImageView.class);
        // ll_container is both a field and a click target, so it is found once, cast for the field
        // and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.ll_container, "field 'mLlShowSearch' and method 'onClick'");
        target.mLlShowSearch = Utils.castView(view, R.id.ll_container, "field 'mLlShowSearch'", LinearLayout.class);
        llContainerView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bt_location, "method 'onClick'");
        ivBtLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_standard, "method 'onClick'");
        stvStandardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_satellite, "method 'onClick'");
        stvSatelliteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MapLocationPoiActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mRightTv = null;
        target.mRightLayout = null;
        target.mMapview = null;
        target.mStvResult = null;
        target.mIvLocation = null;
        target.mLlShowSearch = null;

        // Detaching the listeners stops the views from keeping the activity alive after unbinding.
        llContainerView.setOnClickListener(null);
        llContainerView = null;
        ivBtLocationView.setOnClickListener(null);
        ivBtLocationView = null;
        stvStandardView.setOnClickListener(null);
        stvStandardView = null;
        stvSatelliteView.setOnClickListener(null);
        stvSatelliteView = null;
    }
}
