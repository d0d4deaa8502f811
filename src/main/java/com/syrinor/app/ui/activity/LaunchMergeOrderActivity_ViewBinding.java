/*
 * Connects the activity's annotated fields to views found by id under a root view, and sends
 * clicks on the field name, the date icon and the launch button to the activity's onClick. Each
 * clickable view is kept in a field so unbind can detach its listener and then clear every
 * reference.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;

public class LaunchMergeOrderActivity_ViewBinding implements Unbinder {
  private LaunchMergeOrderActivity target;

  private View viewChooseDate;

  private View viewFieldName;

  private View viewLaunchMerge;

  @UiThread
  public LaunchMergeOrderActivity_ViewBinding(LaunchMergeOrderActivity target) {
    // Uses the window's decor view as the search root, so every id must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaunchMergeOrderActivity_ViewBinding(final LaunchMergeOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // A single lookup supplies both the mTvFieldName field and the click target.
    view = Utils.findRequiredView(source, R.id.tv_field_name, "field 'mTvFieldName' and method 'onClick'");
    target.mTvFieldName = Utils.castView(view, R.id.tv_field_name, "field 'mTvFieldName'", TextView.class);
    viewFieldName = view;
    // The debouncing listener drops a click that comes while an earlier one is still being
    // handled, so a double tap does not start two screens or two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvFishPrice = Utils.findRequiredViewAsType(source, R.id.tv_fish_price, "field 'mTvFishPrice'", TextView.class);
    target.mTvFieldTese = Utils.findRequiredViewAsType(source, R.id.tv_field_tese, "field 'mTvFieldTese'", TextView.class);
    target.mTvFishLocation = Utils.findRequiredViewAsType(source, R.id.tv_fish_location, "field 'mTvFishLocation'", TextView.class);
    target.mRVPinType = Utils.findRequiredViewAsType(source, R.id.recycle_pintype, "field 'mRVPinType'", RecyclerView.class);
    target.mTvFishDate = Utils.findRequiredViewAsType(source, R.id.tv_fish_date, "field 'mTvFishDate'", TextView.class);
    target.mTvNeedFee = Utils.findRequiredViewAsType(source, R.id.tv_need_fee, "field 'mTvNeedFee'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint_text, "field 'mTvHint'", TextView.class);
    // The date icon has no field of its own; it is held only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_choose_date, "method 'onClick'");
    viewChooseDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_launch_merge, "method 'onClick'");
    viewLaunchMerge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LaunchMergeOrderActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvFieldName = null;
    target.mTvFishPrice = null;
    target.mTvFieldTese = null;
    target.mTvFishLocation = null;
    target.mRVPinType = null;
    target.mTvFishDate = null;
    target.mTvNeedFee = null;
    target.mEtContent = null;
    target.mTvHint = null;

    // Removing the listeners stops the views from keeping the activity reachable through the click
    // callbacks.
    viewFieldName.setOnClickListener(null);
    viewFieldName = null;
    viewChooseDate.setOnClickListener(null);
    viewChooseDate = null;
    viewLaunchMerge.setOnClickListener(null);
    viewLaunchMerge = null;
  }
}
