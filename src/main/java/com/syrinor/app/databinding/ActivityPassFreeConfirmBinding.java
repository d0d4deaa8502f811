/*
 * Typed references to the five id-bearing views of the activity_pass_free_confirm layout. It also
 * provides static inflate and bind entry points, each of which hands off to ViewDataBinding with
 * that layout resource. No bindable variables are declared, so the binding only offers typed view
 * access, and the concrete subclass locates the views.
 */
package com.syrinor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrinor.app.R;
import com.hyphenate.easeui.widget.EaseImageView;

public abstract class ActivityPassFreeConfirmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EaseImageView ivExample;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final TextView tvHint;

  /**
   * Receives the views already looked up and cast. _localFieldCount sizes the observer slots, and
   * the subclass passes zero for this layout.
   */
  protected ActivityPassFreeConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, EaseImageView ivExample, ImageView ivHead,
      ImageView ivStart, TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivExample = ivExample;
    this.ivHead = ivHead;
    this.ivStart = ivStart;
    this.tvHint = tvHint;
  }

  @NonNull
  public static ActivityPassFreeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingUtil component, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPassFreeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout parameters for the inflated tree.
    return ViewDataBinding.<ActivityPassFreeConfirmBinding>inflateInternal(inflater, R.layout.activity_pass_free_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPassFreeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPassFreeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root view comes back detached and without container layout
    // parameters.
    return ViewDataBinding.<ActivityPassFreeConfirmBinding>inflateInternal(inflater, R.layout.activity_pass_free_confirm, null, false, component);
  }

  public static ActivityPassFreeConfirmBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPassFreeConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_pass_free_confirm.
    return (ActivityPassFreeConfirmBinding)bind(component, view, R.layout.activity_pass_free_confirm);
  }
}
