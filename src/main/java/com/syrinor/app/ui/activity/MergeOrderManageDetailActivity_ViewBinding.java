/*
 * Connects MergeOrderManageDetailActivity to its layout. The constructor looks up each required
 * view under a root view, casts it and stores it in the matching activity field. It also routes
 * clicks on the venue name to the activity's onClick. unbind reverses this by clearing every field
 * and that click listener, and it may only run once per binding.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class MergeOrderManageDetailActivity_ViewBinding implements Unbinder {
  private MergeOrderManageDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View fieldNameView;

  @UiThread
  public MergeOrderManageDetailActivity_ViewBinding(MergeOrderManageDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MergeOrderManageDetailActivity_ViewBinding(final MergeOrderManageDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the description string
    // names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_field_name, "field 'mTvFieldName' and method 'onClick'");
    target.mTvFieldName = Utils.castView(view, R.id.tv_field_name, "field 'mTvFieldName'", TextView.class);
    fieldNameView = view;
    // The debouncing listener ignores a click that arrives right after another, so one tap opens
    // one venue screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.mTvFieldTese = Utils.findRequiredViewAsType(source, R.id.tv_field_tese, "field 'mTvFieldTese'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvFishDate = Utils.findRequiredViewAsType(source, R.id.tv_fish_date, "field 'mTvFishDate'", TextView.class);
    target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_merge_type, "field 'mTvDiscount'", TextView.class);
    target.mStvTuanNum = Utils.findRequiredViewAsType(source, R.id.tv_tuan, "field 'mStvTuanNum'", TextView.class);
    target.mTvFishPrice = Utils.findRequiredViewAsType(source, R.id.tv_fish_price, "field 'mTvFishPrice'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mTvShouldReceive = Utils.findRequiredViewAsType(source, R.id.tv_should_receive, "field 'mTvShouldReceive'", TextView.class);
    target.mTvAlreadyReceive = Utils.findRequiredViewAsType(source, R.id.tv_already_receive, "field 'mTvAlreadyReceive'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MergeOrderManageDetailActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvFieldName = null;
    target.mTvFieldTese = null;
    target.mTvLocation = null;
    target.mTvFishDate = null;
    target.mTvDiscount = null;
    target.mStvTuanNum = null;
    target.mTvFishPrice = null;
    target.mRecyclerview = null;
    target.mScrollView = null;
    target.mTvShouldReceive = null;
    target.mTvAlreadyReceive = null;

    // Removing the listener also drops the listener's reference to the activity.
    fieldNameView.setOnClickListener(null);
    fieldNameView = null;
  }
}
