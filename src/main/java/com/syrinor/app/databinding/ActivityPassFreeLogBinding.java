/*
 * Typed access to the views of the activity_pass_free_log layout: an empty-state view, a list
 * container, a RecyclerView and two text views. It also has one bindable property holding a View.
 * Instances come only from the static inflate and bind methods, each of which hands off to
 * ViewDataBinding with that layout resource. Storing the property is left to the abstract setView.
 */
package com.syrinor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syrinor.app.R;

public abstract class ActivityPassFreeLogBinding extends ViewDataBinding {
  @NonNull
  public final View emptyView;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final RecyclerView logList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  /**
   * Backing field returned by getView; how it is written is decided by the subclass's setView, and
   * it may be null.
   */
  @Bindable
  protected View mView;

  /**
   * Receives the views already looked up and cast. _localFieldCount sizes the observer slots
   * reserved by ViewDataBinding.
   */
  protected ActivityPassFreeLogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View emptyView, LinearLayout listContainer, RecyclerView logList,
      TextView titleText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.listContainer = listContainer;
    this.logList = logList;
    this.titleText = titleText;
    this.countText = countText;
  }

  /**
   * Wraps an already inflated log layout view using the default component, instead of inflating a
   * new tree.
   */
  public static ActivityPassFreeLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Abstract; null is accepted as a value.
   */
  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  @NonNull
  public static ActivityPassFreeLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingUtil component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPassFreeLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityPassFreeLogBinding>inflateInternal(inflater, R.layout.activity_pass_free_log, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPassFreeLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPassFreeLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the returned root is detached.
    return ViewDataBinding.<ActivityPassFreeLogBinding>inflateInternal(inflater, R.layout.activity_pass_free_log, null, false, component);
  }

  @Deprecated
  public static ActivityPassFreeLogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_pass_free_log.
    return (ActivityPassFreeLogBinding)bind(component, view, R.layout.activity_pass_free_log);
  }
}
