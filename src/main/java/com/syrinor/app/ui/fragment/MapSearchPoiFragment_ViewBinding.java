/*
 * Binds MapSearchPoiFragment's three view fields and its onClick handler to views found in the
 * given source view, and later undoes this. The constructor looks up each required view by id.
 * Each of the six buttons gets a debouncing listener that forwards to target.onClick, which
 * switches on the view id.
 */
package com.syrinor.app.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.syrinor.app.R;
import com.syrinor.app.view.dragmap.DragMapLayout;

public class MapSearchPoiFragment_ViewBinding implements Unbinder {
  private MapSearchPoiFragment target;

  /**
   * References to the clickable views are kept so unbind can detach their listeners.
   */
  private View addFieldView;

  private View locationView;

  private View standardView;

  private View satelliteView;

  private View containerView;

  private View searchView;

  /**
   * Utils.findRequiredView and findRequiredViewAsType fail at once if an id is missing from the
   * layout or has the wrong type, with the field or method name included in the error.
   */
  @UiThread
  public MapSearchPoiFragment_ViewBinding(final MapSearchPoiFragment target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mDragScrollLayout = Utils.findRequiredViewAsType(source, R.id.drag_scroll_layout, "field 'mDragScrollLayout'", DragMapLayout.class);
    addFieldView = Utils.findRequiredView(source, R.id.stv_add_field, "method 'onClick'");
    addFieldView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    locationView = Utils.findRequiredView(source, R.id.iv_bt_location, "method 'onClick'");
    locationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    standardView = Utils.findRequiredView(source, R.id.stv_standard, "method 'onClick'");
    standardView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    satelliteView = Utils.findRequiredView(source, R.id.stv_satellite, "method 'onClick'");
    satelliteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    containerView = Utils.findRequiredView(source, R.id.ll_container, "method 'onClick'");
    containerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    searchView = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    searchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Can run only once: a second call throws because target is already null. Nulling the fields and
   * listeners releases the fragment's views.
   */
  @Override
  @CallSuper
  public void unbind() {
    MapSearchPoiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mRvList = null;
    target.mDragScrollLayout = null;

    addFieldView.setOnClickListener(null);
    addFieldView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    standardView.setOnClickListener(null);
    standardView = null;
    satelliteView.setOnClickListener(null);
    satelliteView = null;
    containerView.setOnClickListener(null);
    containerView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
