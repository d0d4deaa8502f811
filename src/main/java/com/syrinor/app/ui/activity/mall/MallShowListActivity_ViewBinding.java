/*
 * Binds ten views of MallShowListActivity's layout to its fields by id. They are the title, the
 * to-top image, the result and category lists, four filter header labels, a Banner and an
 * AppBarLayout. No click handlers are attached here. unbind sets each field to null and clears the
 * target reference, so it can run only once.
 */
package com.syrinor.app.ui.activity.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;

public class MallShowListActivity_ViewBinding implements Unbinder {
  private MallShowListActivity activity;

  @UiThread
  public MallShowListActivity_ViewBinding(MallShowListActivity activity) {
    // Views are found under the window's decor view, so the layout must be set before this runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MallShowListActivity_ViewBinding(MallShowListActivity target, View source) {
    this.activity = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIvTotop = Utils.findRequiredViewAsType(source, R.id.iv_totop, "field 'mIvTotop'", ImageView.class);
    target.mRecycleList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecycleList'", RecyclerView.class);
    target.mHeadFilterComposite = Utils.findRequiredViewAsType(source, R.id.tv_composite, "field 'mHeadFilterComposite'", TextView.class);
    target.mHeadFilterSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'mHeadFilterSale'", TextView.class);
    target.mHeadFilterPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mHeadFilterPrice'", TextView.class);
    target.mHeadFilterMulty = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'mHeadFilterMulty'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mRVCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'mRVCategory'", RecyclerView.class);
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'mAppbarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallShowListActivity target = this.activity;
    // A second call throws here, since the first one cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mTitle = null;
    target.mIvTotop = null;
    target.mRecycleList = null;
    target.mHeadFilterComposite = null;
    target.mHeadFilterSale = null;
    target.mHeadFilterPrice = null;
    target.mHeadFilterMulty = null;
    target.mBanner = null;
    target.mRVCategory = null;
    target.mAppbarLayout = null;
  }
}
