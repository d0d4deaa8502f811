/*
 * Abstract binding for the item_fishing_award_join_list layout. It exposes no view fields, only a
 * bindable View variable that the subclass's setView stores and getView returns. The inflate
 * overloads create the tree from the layout id, and the bind overloads wrap an existing tree; the
 * forms without a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class ItemFishingAwardJoinListBinding extends ViewDataBinding {
  /**
   * Holds the value given to setView. getView returns it as it is, possibly null.
   */
  @Bindable
  protected View mView;

  /**
   * Only forwards the component, root and local field count, because this binding keeps no view
   * references.
   */
  protected ItemFishingAwardJoinListBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass decides whether storing the view also schedules a rebind.
   */
  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  @NonNull
  public static ItemFishingAwardJoinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFishingAwardJoinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_fishing_award_join_list. attachToRoot decides whether the tree is
    // added to root.
    return ViewDataBinding.<ItemFishingAwardJoinListBinding>inflateInternal(inflater, R.layout.item_fishing_award_join_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFishingAwardJoinListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFishingAwardJoinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the tree is returned detached.
    return ViewDataBinding.<ItemFishingAwardJoinListBinding>inflateInternal(inflater, R.layout.item_fishing_award_join_list, null, false, component);
  }

  public static ItemFishingAwardJoinListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFishingAwardJoinListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_fishing_award_join_list tree, because bind resolves it
    // by that layout id.
    return (ItemFishingAwardJoinListBinding)bind(component, view, R.layout.item_fishing_award_join_list);
  }
}
