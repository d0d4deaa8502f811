/*
 * Binds the three views SplashActivity needs by id, looking them up in a given root view or, by
 * default, in the window's decor view, and failing if a view is missing or of the wrong type.
 * unbind nulls those fields and the stored target, so it can run only once; a second call throws
 * IllegalStateException.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.mIvAdImg = Utils.findRequiredViewAsType(source, R.id.iv_ad_img, "field 'mIvAdImg'", ImageView.class);
    target.mTvShowADTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvShowADTime'", TextView.class);
    target.mRlShowAd = Utils.findRequiredViewAsType(source, R.id.rl_show_ad, "field 'mRlShowAd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAdImg = null;
    target.mTvShowADTime = null;
    target.mRlShowAd = null;
  }
}
