/*
 * Binds the activity's annotated view fields to views found in a layout, wires the fold toggle's
 * click to the activity's onClick, and undoes all of it on unbind. The one-argument constructor
 * uses the window's decor view as the search root. Each lookup is required, so a missing or
 * mistyped view fails at bind time rather than later.
 */
package com.syrinor.app.ui.activity.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.google.android.material.tabs.TabLayout;
import com.hyphenate.easeui.widget.EaseImageView;

public class BrandIntroduceActivity_ViewBinding implements Unbinder {
  private BrandIntroduceActivity target;

  private View foldView;

  @UiThread
  public BrandIntroduceActivity_ViewBinding(BrandIntroduceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandIntroduceActivity_ViewBinding(final BrandIntroduceActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRLRight = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mRLRight'", RelativeLayout.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'mIvRight'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mEivImg = Utils.findRequiredViewAsType(source, R.id.eiv_img, "field 'mEivImg'", EaseImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // The fold toggle is looked up once and serves both as the mTvFoldContent field and as the
    // click source; it is kept in foldView so unbind can remove its listener.
    View view = Utils.findRequiredView(source, R.id.tv_fold_content, "field 'mTvFoldContent' and method 'onClick'");
    target.mTvFoldContent = Utils.castView(view, R.id.tv_fold_content, "field 'mTvFoldContent'", TextView.class);
    foldView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into one, so a fast double tap
    // does not toggle the description twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target null and throws, so unbind must run exactly once per binding.
    BrandIntroduceActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitle = null;
    target.mRLRight = null;
    target.mIvRight = null;
    target.mTabLayout = null;
    target.mViewpager = null;
    target.mEivImg = null;
    target.mTvContent = null;
    target.mTvName = null;
    target.mTvFoldContent = null;

    // Clearing the listener drops the anonymous listener's hold on the activity along with the
    // field references above.
    foldView.setOnClickListener(null);
    foldView = null;
  }
}
