/*
 * Connects AllFishShopActivity's three view fields to views in its layout. It also routes clicks
 * on tv_city, tv_serach, iv_add_store and iv_to_top to the activity's onClick through debounced
 * listeners. The constructor does every lookup and sets every listener, and unbind reverses them
 * and may run only once.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class AllFishShopActivity_ViewBinding implements Unbinder {
    private AllFishShopActivity target;

    /**
     * The clickable views are kept so that unbind can detach their listeners.
     */
    private View viewTvCity;

    private View viewTvSerach;

    private View viewIvAddStore;

    private View viewIvToTop;

    @UiThread
    public AllFishShopActivity_ViewBinding(AllFishShopActivity target) {
        // The one-argument form searches the activity's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllFishShopActivity_ViewBinding(final AllFishShopActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field or method, when the id is missing or the
        // view has the wrong type. The layout and the fields must therefore stay in step.
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        target.mRecycleList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'mRecycleList'", RecyclerView.class);
        // tv_city is both the mTvCity field and a click target, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onClick'");
        target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
        viewTvCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_serach, "method 'onClick'");
        viewTvSerach = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_store, "method 'onClick'");
        viewIvAddStore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_to_top, "method 'onClick'");
        viewIvToTop = view;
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
        AllFishShopActivity target = this.target;
        // Nulling target first makes a second unbind throw instead of repeating the clean-up.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEtContent = null;
        target.mRecycleList = null;
        target.mTvCity = null;

        // Removing the listeners drops their references to the activity.
        viewTvCity.setOnClickListener(null);
        viewTvCity = null;
        viewTvSerach.setOnClickListener(null);
        viewTvSerach = null;
        viewIvAddStore.setOnClickListener(null);
        viewIvAddStore = null;
        viewIvToTop.setOnClickListener(null);
        viewIvToTop = null;
    }
}
