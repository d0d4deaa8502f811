/*
 * Butter Knife binder for MyAuctionActivity: the constructors find the title, tab layout and pager
 * by id in a source view and assign them to the activity's fields, and unbind nulls them. Each
 * lookup is required, so a missing or wrongly typed view throws, and the error message names the
 * field.
 */
package com.syrinor.app.ui.activity.auction;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.google.android.material.tabs.TabLayout;

public class MyAuctionActivity_ViewBinding implements Unbinder {
    private MyAuctionActivity target;

    @UiThread
    public MyAuctionActivity_ViewBinding(MyAuctionActivity target) {
        // With no source given, the lookups search the window's decor view, which covers the whole
        // inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAuctionActivity_ViewBinding(MyAuctionActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyAuctionActivity target = this.target;
        // Only the first unbind clears anything; a second call throws because target has already
        // been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
