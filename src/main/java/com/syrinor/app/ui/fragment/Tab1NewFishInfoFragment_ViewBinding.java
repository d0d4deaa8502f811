/*
 * Connects the fragment's annotated fields to views in the inflated layout and routes taps on four
 * views to the fragment's onClick. The constructor looks up each required view, assigns the field,
 * keeps each clickable view in its own field and installs a debouncing listener; unbind later
 * reverses this. A binding can be unbound only once, and afterwards the fragment's view fields are
 * null.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.DrawableCenterTextView;

public class Tab1NewFishInfoFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which also marks this binding as spent.
     */
    private Tab1NewFishInfoFragment target;

    private View viewRegionFilter;
    private View viewDistance;
    private View viewNewPublish;
    private View viewSearchFishInfo;

    @UiThread
    public Tab1NewFishInfoFragment_ViewBinding(Tab1NewFishInfoFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, with this description in the message, if the layout lacks the
        // id, so layout ids and bindings must stay in step.
        view = Utils.findRequiredView(source, R.id.tv_region_filter, "field 'mTvRegionFilter' and method 'onClick'");
        target.mTvRegionFilter = Utils.castView(view, R.id.tv_region_filter, "field 'mTvRegionFilter'", DrawableCenterTextView.class);
        viewRegionFilter = view;
        // DebouncingOnClickListener drops a tap that follows too closely on another handled tap,
        // so a quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance' and method 'onClick'");
        target.mTvDistance = Utils.castView(view, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
        viewDistance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_new_publish, "field 'mTvNewPublish' and method 'onClick'");
        target.mTvNewPublish = Utils.castView(view, R.id.tv_new_publish, "field 'mTvNewPublish'", TextView.class);
        viewNewPublish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mLlHeadContainer = Utils.findRequiredViewAsType(source, R.id.ll_head_container, "field 'mLlHeadContainer'", LinearLayout.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mIvToTop = Utils.findRequiredViewAsType(source, R.id.iv_totop, "field 'mIvToTop'", ImageView.class);

        // The search view has no field; it only forwards clicks.
        view = Utils.findRequiredView(source, R.id.tv_search_fish_info, "method 'onClick'");
        viewSearchFishInfo = view;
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
        Tab1NewFishInfoFragment target = this.target;
        // A second call throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvRegionFilter = null;
        target.mTvDistance = null;
        target.mTvNewPublish = null;
        target.mLlHeadContainer = null;
        target.mRvList = null;
        target.mIvToTop = null;

        // Detaching the listeners stops the views from keeping the fragment reachable through the
        // anonymous listeners.
        viewRegionFilter.setOnClickListener(null);
        viewRegionFilter = null;
        viewDistance.setOnClickListener(null);
        viewDistance = null;
        viewNewPublish.setOnClickListener(null);
        viewNewPublish = null;
        viewSearchFishInfo.setOnClickListener(null);
        viewSearchFishInfo = null;
    }
}
