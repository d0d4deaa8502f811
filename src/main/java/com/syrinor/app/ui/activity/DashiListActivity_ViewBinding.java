/*
 * Fills the five annotated view fields of a DashiListActivity (tab layout, search field, back
 * icon, location row and pager) from the given view by resource id, and sets them to null on
 * unbind. The one-argument constructor searches the window decor view, so the content view must
 * already be set.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.google.android.material.tabs.TabLayout;

public class DashiListActivity_ViewBinding implements Unbinder {
    private DashiListActivity target;

    @UiThread
    public DashiListActivity_ViewBinding(DashiListActivity dashiListActivity) {
        this(dashiListActivity, dashiListActivity.getWindow().getDecorView());
    }

    @UiThread
    public DashiListActivity_ViewBinding(DashiListActivity dashiListActivity, View view) {
        this.target = dashiListActivity;
        // A missing id or a mismatched view type throws with the field's name, so the layout must
        // contain all five views.
        dashiListActivity.mTabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        dashiListActivity.mEtSearch = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'mEtSearch'", EditText.class);
        dashiListActivity.mIvBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        dashiListActivity.mLlLocation = Utils.findRequiredViewAsType(view, R.id.ll_location, "field 'mLlLocation'", LinearLayout.class);
        dashiListActivity.mVPContainer = Utils.findRequiredViewAsType(view, R.id.vp_container, "field 'mVPContainer'", ViewPager.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        DashiListActivity dashiListActivity = this.target;
        // target is cleared on the first unbind, so a second call throws here.
        if (dashiListActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        dashiListActivity.mTabLayout = null;
        dashiListActivity.mEtSearch = null;
        dashiListActivity.mIvBack = null;
        dashiListActivity.mLlLocation = null;
        dashiListActivity.mVPContainer = null;
    }
}
