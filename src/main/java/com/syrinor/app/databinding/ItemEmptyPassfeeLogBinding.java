/*
 * Abstract binding for the item_empty_passfee_log layout. It exposes a title text view and a
 * SuperTextView, plus a bindable View variable set through the abstract setView. The inflate
 * overloads create the tree from the layout id, and the bind overloads wrap an existing tree; the
 * forms without a component use DataBindingUtil.getDefaultComponent().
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
import com.syrinor.app.view.SuperTextView;

public abstract class ItemEmptyPassfeeLogBinding extends ViewDataBinding {
  /**
   * Found by its id when the layout is mapped; no binding expression writes to it.
   */
  @NonNull
  public final SuperTextView stvJump;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stored by setView and returned by getView. No view in this layout reads it during binding.
   */
  @Bindable
  protected View mView;

  /**
   * The subclass passes 0 local fields, because nothing in this layout is observed.
   */
  protected ItemEmptyPassfeeLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView stvJump, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stvJump = stvJump;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations only store the value. They do not schedule a rebind.
   */
  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  @NonNull
  public static ItemEmptyPassfeeLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmptyPassfeeLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_empty_passfee_log. Whether the tree is added to root depends on
    // attachToRoot.
    return ViewDataBinding.<ItemEmptyPassfeeLogBinding>inflateInternal(inflater, R.layout.item_empty_passfee_log, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmptyPassfeeLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmptyPassfeeLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree is returned detached.
    return ViewDataBinding.<ItemEmptyPassfeeLogBinding>inflateInternal(inflater, R.layout.item_empty_passfee_log, null, false, component);
  }

  /**
   * The view must be the root of an item_empty_passfee_log tree, because bind resolves it by that
   * layout id.
   */
  public static ItemEmptyPassfeeLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmptyPassfeeLogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEmptyPassfeeLogBinding)bind(component, view, R.layout.item_empty_passfee_log);
  }
}
