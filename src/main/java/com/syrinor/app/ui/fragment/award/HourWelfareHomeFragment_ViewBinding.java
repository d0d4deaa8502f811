/*
 * Fills the fragment's eight bound view fields by looking up each id in the root view, and sets
 * them back to null on unbind. Each lookup fails fast if the id is missing or the view has another
 * type, and the quoted field name goes into that error message.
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

public class HourWelfareHomeFragment_ViewBinding implements Unbinder {
  private HourWelfareHomeFragment target;

  @UiThread
  public HourWelfareHomeFragment_ViewBinding(HourWelfareHomeFragment target, View source) {
    this.target = target;

    target.mTopBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mTopBanner'", Banner.class);
    target.mRvLuckyMan = Utils.findRequiredViewAsType(source, R.id.rv_lucky_man, "field 'mRvLuckyMan'", RecyclerView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mIvTagWait = Utils.findRequiredViewAsType(source, R.id.iv_tag_wait, "field 'mIvTagWait'", ImageView.class);
    target.mIvTagWholeHour = Utils.findRequiredViewAsType(source, R.id.iv_tag_whole_hour, "field 'mIvTagWholeHour'", ImageView.class);
    target.mIvLuckyTag = Utils.findRequiredViewAsType(source, R.id.iv_lucky_tag, "field 'mIvLuckyTag'", ImageView.class);
    target.mLlHeadContainer = Utils.findRequiredViewAsType(source, R.id.ll_head_container, "field 'mLlHeadContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HourWelfareHomeFragment target = this.target;
    // Unbinding is single-use: the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBanner = null;
    target.mRvLuckyMan = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mIvTagWait = null;
    target.mIvTagWholeHour = null;
    target.mIvLuckyTag = null;
    target.mLlHeadContainer = null;
  }
}
