/*
 * Declares the typed handle for the include_passfree_mall layout. It exposes no child views, only
 * a bindable View variable that the subclass stores. The inflate and bind overloads all reduce to
 * a ViewDataBinding call with that layout id followed by a cast. The overloads without a component
 * argument supply DataBindingUtil's default.
 */
package com.syrinor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrinor.app.R;

public abstract class IncludePassfreeMallBinding extends ViewDataBinding {
  @Bindable
  protected View mView;

  /**
   * Takes no view arguments because no child view is mapped, so the parent keeps only the root.
   */
  protected IncludePassfreeMallBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  @NonNull
  public static IncludePassfreeMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludePassfreeMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root as a child; with false, it is
    // only inflated against it.
    return (IncludePassfreeMallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_passfree_mall, root, attachToRoot, component);
  }

  @NonNull
  public static IncludePassfreeMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludePassfreeMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (IncludePassfreeMallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_passfree_mall, null, false, component);
  }

  public static IncludePassfreeMallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludePassfreeMallBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from this layout, so no new views are created.
    return (IncludePassfreeMallBinding)bind(component, view, R.layout.include_passfree_mall);
  }
}
