/*
 * ButterKnife binder for Tab3Fragment: the constructor looks up each view by id in the given root
 * and writes it into the fragment's fields, and unbind clears those fields again. The fields it
 * writes match the @BindView declarations in Tab3Fragment.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.MarqueeView;
import com.syrinor.app.view.SuperTextView;
import com.syrinor.app.view.VeticalSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class Tab3Fragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the binding as cleared.
     */
    private Tab3Fragment target;

    @UiThread
    public Tab3Fragment_ViewBinding(Tab3Fragment target, View source) {
        this.target = target;

        // The plain lookup needs no cast because the field is a plain View.
        target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
        target.mLlLeftInput = Utils.findRequiredViewAsType(source, R.id.ll_left_input, "field 'mLlLeftInput'", LinearLayout.class);
        target.mLlWeather = Utils.findRequiredViewAsType(source, R.id.ll_weather, "field 'mLlWeather'", LinearLayout.class);
        target.mIvWeather = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'mIvWeather'", ImageView.class);
        target.mTvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'mTvWeather'", TextView.class);
        target.mRecycleCategory = Utils.findRequiredViewAsType(source, R.id.recycle_category, "field 'mRecycleCategory'", RecyclerView.class);
        target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.scroll_textview, "field 'mMarqueeView'", MarqueeView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mAppbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'mAppbarlayout'", AppBarLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", VeticalSwipeRefreshLayout.class);
        target.mCoorDinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'mCoorDinatorLayout'", CoordinatorLayout.class);
        target.mStvMsgHint = Utils.findRequiredViewAsType(source, R.id.stv_msg_hint, "field 'mStvMsgHint'", SuperTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Tab3Fragment target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFakeStatusBar = null;
        target.mTvCity = null;
        target.mLlLeftInput = null;
        target.mLlWeather = null;
        target.mIvWeather = null;
        target.mTvWeather = null;
        target.mRecycleCategory = null;
        target.mMarqueeView = null;
        target.mTabLayout = null;
        target.mAppbarlayout = null;
        target.mViewpager = null;
        target.mRefreshlayout = null;
        target.mCoorDinatorLayout = null;
        target.mStvMsgHint = null;
    }
}
