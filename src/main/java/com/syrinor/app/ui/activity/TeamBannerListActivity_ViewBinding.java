/*
 * Binds TeamBannerListActivity's tab layout and pager fields by id and routes the back and create
 * buttons to its onClick through debounced listeners. unbind, allowed once, nulls the fields and
 * removes both listeners. The single-argument constructor searches the window's decor view, so the
 * content view must already be set, and a missing id throws IllegalStateException.
 */
package com.syrinor.app.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.google.android.material.tabs.TabLayout;

public class TeamBannerListActivity_ViewBinding implements Unbinder {
    private TeamBannerListActivity target;

    /**
     * Kept only so unbind can clear their click listeners; neither button has a field in the
     * activity.
     */
    private View viewBack;
    private View viewCreate;

    @UiThread
    public TeamBannerListActivity_ViewBinding(TeamBannerListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeamBannerListActivity_ViewBinding(final TeamBannerListActivity target, View source) {
        this.target = target;

        View view;
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.left_layout_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_create, "method 'onClick'");
        viewCreate = view;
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
        TeamBannerListActivity target = this.target;
        // A second unbind throws, because target is nulled on the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTabLayout = null;
        target.mViewpager = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewCreate.setOnClickListener(null);
        viewCreate = null;
    }
}
