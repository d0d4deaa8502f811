/*
 * Declares the image and text views of the pop_passfree_all layout, a bindable View field and the
 * static factories that inflate or bind that layout. The subclass finds the three views and
 * supplies setView. Every view field is final, set once in the constructor.
 */
package com.syrinor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrinor.app.R;

public abstract class PopPassfreeAllBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEntryCoin;

  /**
   * Holds the View last given to setView; it may be null, and the getter returns it as stored.
   */
  @Bindable
  protected View mView;

  /**
   * Takes the views the subclass has already found and passes _localFieldCount on to the base
   * class.
   */
  protected PopPassfreeAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead, TextView tvContent, TextView tvEntryCoin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvContent = tvContent;
    this.tvEntryCoin = tvEntryCoin;
  }

  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  @NonNull
  public static PopPassfreeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and delegates to the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopPassfreeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates the pop_passfree_all layout; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<PopPassfreeAllBinding>inflateInternal(inflater, R.layout.pop_passfree_all, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PopPassfreeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopPassfreeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<PopPassfreeAllBinding>inflateInternal(inflater, R.layout.pop_passfree_all, null, false, bindingComponent);
  }

  public static PopPassfreeAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopPassfreeAllBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from pop_passfree_all.
    return (PopPassfreeAllBinding)bind(bindingComponent, view, R.layout.pop_passfree_all);
  }
}
