/*
 * Binds the activity's pager, tab bar and back layout by view id, and clears them on unbind. The
 * one-argument constructor searches the window's decor view; the other searches a given root.
 * findRequiredViewAsType fails with an error naming the field if a view is missing or of the wrong
 * type.
 */
package com.syrinor.app.ui.activity.team;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.google.android.material.tabs.TabLayout;

public class TeamMemberListActivity_ViewBinding implements Unbinder {
    private TeamMemberListActivity target;

    @UiThread
    public TeamMemberListActivity_ViewBinding(TeamMemberListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeamMemberListActivity_ViewBinding(TeamMemberListActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mRlReturn = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'mRlReturn'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamMemberListActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views after unbind.
        target.mViewPager = null;
        target.mTabLayout = null;
        target.mRlReturn = null;
    }
}
