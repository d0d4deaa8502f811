/*
 * Declares the typed handle for the include_equipment_wx_hint layout. It exposes two TextViews as
 * fixed fields and a bindable View variable whose storing is left to the subclass. Every inflate
 * and bind overload ends in a ViewDataBinding call with that layout id and casts the result to
 * this type. The overloads that take no component fill in DataBindingUtil's default component.
 */
package com.syrinor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrinor.app.R;

public abstract class IncludeEquipmentWxHintBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected View mView;

  /**
   * Called by the subclass once it has found both text views in the inflated tree; the parent
   * keeps the root and the local field count.
   */
  protected IncludeEquipmentWxHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.titleView = titleView;
  }

  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  @NonNull
  public static IncludeEquipmentWxHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeEquipmentWxHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (IncludeEquipmentWxHintBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_equipment_wx_hint, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeEquipmentWxHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeEquipmentWxHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container until the caller adds it somewhere.
    return (IncludeEquipmentWxHintBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_equipment_wx_hint, null, false, component);
  }

  public static IncludeEquipmentWxHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeEquipmentWxHintBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from this layout instead of inflating a new
    // one.
    return (IncludeEquipmentWxHintBinding)bind(component, view, R.layout.include_equipment_wx_hint);
  }
}
