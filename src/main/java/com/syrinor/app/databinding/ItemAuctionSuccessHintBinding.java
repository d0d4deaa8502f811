/*
 * Holds the four views of the item_auction_success_hint layout: two images and two text views. Its
 * static factories inflate that layout or bind a view that already exists. No bound variable is
 * declared here, so callers work with the fields directly and nothing in this class reads data.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with the same layout id.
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

public abstract class ItemAuctionSuccessHintBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView successText;

  @NonNull
  public final TextView timerHintText;

  /**
   * _localFieldCount is passed straight to the base class; the subclass sends zero because it
   * observes nothing.
   */
  protected ItemAuctionSuccessHintBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeImage, ImageView image, TextView successText,
      TextView timerHintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.image = image;
    this.successText = successText;
    this.timerHintText = timerHintText;
  }

  @NonNull
  public static ItemAuctionSuccessHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAuctionSuccessHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root immediately.
    return ViewDataBinding.<ItemAuctionSuccessHintBinding>inflateInternal(inflater, R.layout.item_auction_success_hint, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuctionSuccessHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAuctionSuccessHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the caller must add the returned root to a container.
    return ViewDataBinding.<ItemAuctionSuccessHintBinding>inflateInternal(inflater, R.layout.item_auction_success_hint, null, false, component);
  }

  public static ItemAuctionSuccessHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAuctionSuccessHintBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated item_auction_success_hint.
    return (ItemAuctionSuccessHintBinding)bind(component, view, R.layout.item_auction_success_hint);
  }
}
