/*
 * Binds SecondHandShoppingActivity's tab layout and view pager, and sends clicks on the publish,
 * to-top, classify and search container views to its single onClick. Each view is found with a
 * ButterKnife required lookup, which throws if the id is absent under the source view. Each
 * listener is a DebouncingOnClickListener, which drops rapid repeat clicks. unbind reverses this
 * once, clearing the target's fields and the listeners, and throws if called again.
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

public class SecondHandShoppingActivity_ViewBinding implements Unbinder {
    private SecondHandShoppingActivity target;

    /**
     * The four clickable views are kept so unbind can remove the listeners set on them.
     */
    private View publishView;
    private View toTopView;
    private View classifyView;
    private View containerView;

    @UiThread
    public SecondHandShoppingActivity_ViewBinding(SecondHandShoppingActivity target) {
        // Uses the activity's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SecondHandShoppingActivity_ViewBinding(final SecondHandShoppingActivity target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);

        publishView = Utils.findRequiredView(source, R.id.iv_publish, "method 'onClick'");
        publishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });

        toTopView = Utils.findRequiredView(source, R.id.iv_to_top, "method 'onClick'");
        toTopView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });

        classifyView = Utils.findRequiredView(source, R.id.stv_classify, "method 'onClick'");
        classifyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });

        containerView = Utils.findRequiredView(source, R.id.ll_container, "method 'onClick'");
        containerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SecondHandShoppingActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewpager = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        publishView.setOnClickListener(null);
        publishView = null;
        toTopView.setOnClickListener(null);
        toTopView = null;
        classifyView.setOnClickListener(null);
        classifyView = null;
        containerView.setOnClickListener(null);
        containerView = null;
    }
}
