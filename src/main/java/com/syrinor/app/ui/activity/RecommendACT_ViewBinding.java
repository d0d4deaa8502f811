/*
 * Butter Knife binder for RecommendACT: it looks up the title, the four option views and the
 * banner image by id, assigns them to the activity's fields, and sets them back to null in unbind.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class RecommendACT_ViewBinding implements Unbinder {
  private RecommendACT target;

  @UiThread
  public RecommendACT_ViewBinding(RecommendACT target) {
    // The decor view is the search root, so every id must exist in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendACT_ViewBinding(RecommendACT target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an error naming the field when the id is missing or the view
    // has the wrong type.
    target.mActivityCommonTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mActivityCommonTitle'", TextView.class);
    target.mRecommend1 = Utils.findRequiredViewAsType(source, R.id.recommend_1, "field 'mRecommend1'", TextView.class);
    target.mRecommend2 = Utils.findRequiredViewAsType(source, R.id.recommend_2, "field 'mRecommend2'", TextView.class);
    target.mRecommend3 = Utils.findRequiredViewAsType(source, R.id.recommend_3, "field 'mRecommend3'", TextView.class);
    target.mRecommend4 = Utils.findRequiredViewAsType(source, R.id.recommend_4, "field 'mRecommend4'", TextView.class);
    target.mBannerRecommed = Utils.findRequiredViewAsType(source, R.id.banner_recommed, "field 'mBannerRecommed'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendACT target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActivityCommonTitle = null;
    target.mRecommend1 = null;
    target.mRecommend2 = null;
    target.mRecommend3 = null;
    target.mRecommend4 = null;
    target.mBannerRecommed = null;
  }
}
