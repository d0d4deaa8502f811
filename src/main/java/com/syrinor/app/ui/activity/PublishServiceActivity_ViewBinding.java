/*
 * Connects PublishServiceActivity's annotated view fields to views found under a root view,
 * casting each to its declared type. It also gives the online, offline and time-type views
 * debounced click listeners that forward to the activity's onClick. unbind nulls those fields and
 * removes the listeners, and it may run only once.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrinor.app.R;
import com.syrinor.app.view.SuperTextView;

public class PublishServiceActivity_ViewBinding implements Unbinder {
  private PublishServiceActivity target;

  private View viewStvTimeType;

  private View viewStvOffline;

  private View viewStvOnline;

  @UiThread
  public PublishServiceActivity_ViewBinding(PublishServiceActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishServiceActivity_ViewBinding(final PublishServiceActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
    target.mRightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mRightLayout'", RelativeLayout.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
    // The time-type view serves as both a field and a click source, so it is found once, cast for
    // the field and kept in viewStvTimeType so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.stv_time_type, "field 'mStvTimeType' and method 'onClick'");
    target.mStvTimeType = Utils.castView(view, R.id.stv_time_type, "field 'mStvTimeType'", SuperTextView.class);
    viewStvTimeType = view;
    // A debounced listener drops rapid repeat taps before they reach onClick, which picks the
    // action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'mEtTime'", EditText.class);
    view = Utils.findRequiredView(source, R.id.stv_offline, "field 'mStvOffline' and method 'onClick'");
    target.mStvOffline = Utils.castView(view, R.id.stv_offline, "field 'mStvOffline'", SuperTextView.class);
    viewStvOffline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_online, "field 'mStvOnline' and method 'onClick'");
    target.mStvOnline = Utils.castView(view, R.id.stv_online, "field 'mStvOnline'", SuperTextView.class);
    viewStvOnline = view;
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
    PublishServiceActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRightTv = null;
    target.mRightLayout = null;
    target.mEtTitle = null;
    target.mEtContent = null;
    target.mEtPrice = null;
    target.mStvTimeType = null;
    target.mEtTime = null;
    target.mStvOffline = null;
    target.mStvOnline = null;

    // The listeners are removed so the views stop holding the activity through the anonymous
    // listeners.
    viewStvTimeType.setOnClickListener(null);
    viewStvTimeType = null;
    viewStvOffline.setOnClickListener(null);
    viewStvOffline = null;
    viewStvOnline.setOnClickListener(null);
    viewStvOnline = null;
  }
}
