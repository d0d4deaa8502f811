/*
 * Binds the fragment's views after its layout is inflated. The constructor looks up each required
 * view by id and assigns the target's fields. It also wires both the arrow and the double-line
 * icon to target.onClick through debouncing listeners. unbind nulls those fields, detaches the
 * listeners and may run only once per binding.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.google.android.material.tabs.TabLayout;

public class Tab2NewVideoListFragment_ViewBinding implements Unbinder {
    private Tab2NewVideoListFragment target;

    /**
     * The clickable views are kept so unbind can detach their listeners. The double-line icon has
     * no field on the target, so this reference is the only way back to it.
     */
    private View viewIvArrow;
    private View viewIvDoubleLine;

    @UiThread
    public Tab2NewVideoListFragment_ViewBinding(final Tab2NewVideoListFragment target, View source) {
        this.target = target;

        View view;
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        // Throws if the id is missing from the layout. The description names both the field and
        // the handler that depend on it.
        view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow' and method 'onClick'");
        target.mIvArrow = Utils.castView(view, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
        viewIvArrow = view;
        // Filters out rapid repeat taps before calling the fragment's shared onClick, which
        // switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_double_line, "method 'onClick'");
        viewIvDoubleLine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Tab2NewVideoListFragment target = this.target;
        // A second call finds target cleared and throws, so each binding can be released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mIvArrow = null;
        target.mViewpager = null;

        viewIvArrow.setOnClickListener(null);
        viewIvArrow = null;
        viewIvDoubleLine.setOnClickListener(null);
        viewIvDoubleLine = null;
    }
}
