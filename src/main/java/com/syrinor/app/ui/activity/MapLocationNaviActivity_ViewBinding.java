/*
 * Binds MapLocationNaviActivity's annotated view fields by id and routes clicks on the standard,
 * satellite and locate views to its onClick through ButterKnife's debouncing listener. The
 * constructor does every lookup in one pass; unbind reverses them and may run only once.
 */
package com.syrinor.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.syrinor.app.R;
import com.syrinor.app.view.SuperTextView;

public class MapLocationNaviActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; setting it to null marks the binding as
   * cleared.
   */
  private MapLocationNaviActivity target;

  /**
   * Clicked views are held so unbind can detach their listeners.
   */
  private View view2131297305;

  private View view2131298616;

  private View view2131298597;

  @UiThread
  public MapLocationNaviActivity_ViewBinding(MapLocationNaviActivity target) {
    // Searches the activity's decor view, so each id must exist somewhere in its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapLocationNaviActivity_ViewBinding(final MapLocationNaviActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is missing, and the quoted text names the field or method
    // in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mMapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapview'", MapView.class);
    view = Utils.findRequiredView(source, R.id.stv_standard, "field 'mStvStandard' and method 'onClick'");
    target.mStvStandard = Utils.castView(view, R.id.stv_standard, "field 'mStvStandard'", SuperTextView.class);
    view2131298616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_satellite, "field 'mStvSatellite' and method 'onClick'");
    target.mStvSatellite = Utils.castView(view, R.id.stv_satellite, "field 'mStvSatellite'", SuperTextView.class);
    view2131298597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The locate view has no field; it is held only so its listener can be cleared.
    view = Utils.findRequiredView(source, R.id.iv_bt_location, "method 'onClick'");
    view2131297305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapLocationNaviActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMapview = null;
    target.mStvStandard = null;
    target.mStvSatellite = null;

    // Detaching the listeners drops their references to target.
    view2131298616.setOnClickListener(null);
    view2131298616 = null;
    view2131298597.setOnClickListener(null);
    view2131298597 = null;
    view2131297305.setOnClickListener(null);
    view2131297305 = null;
  }
}
