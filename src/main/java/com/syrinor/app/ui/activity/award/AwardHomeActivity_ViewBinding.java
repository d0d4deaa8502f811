/*
 * ButterKnife binding for AwardHomeActivity: the constructors look up six views by id and write
 * them into the activity's package-private fields, and unbind clears those fields again.
 */
package com.syrinor.app.ui.activity.award;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public class AwardHomeActivity_ViewBinding implements Unbinder {
    private AwardHomeActivity target;

    @UiThread
    public AwardHomeActivity_ViewBinding(AwardHomeActivity target) {
        // With no explicit root, views are searched in the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AwardHomeActivity_ViewBinding(AwardHomeActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if an id is missing or the view has another type, naming
        // the field in its message.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mRvLuckyMan = Utils.findRequiredViewAsType(source, R.id.rv_lucky_man, "field 'mRvLuckyMan'", RecyclerView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mIvTagWait = Utils.findRequiredViewAsType(source, R.id.iv_tag_wait, "field 'mIvTagWait'", ImageView.class);
        target.mIvTagWholeHour = Utils.findRequiredViewAsType(source, R.id.iv_tag_whole_hour, "field 'mIvTagWholeHour'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AwardHomeActivity target = this.target;
        // A second unbind call throws, because target is cleared on the first.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mBanner = null;
        target.mRvLuckyMan = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mIvTagWait = null;
        target.mIvTagWholeHour = null;
    }
}
