/*
 * Looks up the seven views by id and assigns them to the fragment's fields. unbind sets those
 * fields and its own target to null, and a second call to unbind throws IllegalStateException.
 */
package com.syrinor.app.ui.fragment.award;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public class AwardHomeFragment_ViewBinding implements Unbinder {
  private AwardHomeFragment target;

  @UiThread
  public AwardHomeFragment_ViewBinding(AwardHomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.mTopBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mTopBanner'", Banner.class);
    target.mRvLuckyMan = Utils.findRequiredViewAsType(source, R.id.rv_lucky_man, "field 'mRvLuckyMan'", RecyclerView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mIvTagWait = Utils.findRequiredViewAsType(source, R.id.iv_tag_wait, "field 'mIvTagWait'", ImageView.class);
    target.mIvTagWholeHour = Utils.findRequiredViewAsType(source, R.id.iv_tag_whole_hour, "field 'mIvTagWholeHour'", ImageView.class);
    target.mLlHeadContainer = Utils.findRequiredViewAsType(source, R.id.ll_head_container, "field 'mLlHeadContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AwardHomeFragment target = this.target;
    // target is set to null at the end of the first unbind, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBanner = null;
    target.mRvLuckyMan = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mIvTagWait = null;
    target.mIvTagWholeHour = null;
    target.mLlHeadContainer = null;
  }
}
