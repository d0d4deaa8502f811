/*
 * Declares the typed view handles and the bindable shipping address for the address choice popup,
 * plus static factories that inflate or bind that layout. A subclass supplies setAddress and finds
 * the views. Every view field is final, set once in the constructor and never reassigned.
 */
package com.syrinor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrinor.app.R;
import com.syrinor.app.entity.mall.ShippingAddress;

public abstract class PopAuctionChooseAddressBinding extends ViewDataBinding {
  @NonNull
  public final View divider47;

  @NonNull
  public final View divider50;

  @NonNull
  public final View divider51;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llChooseAddress;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrice;

  /**
   * Holds the address last given to the subclass's setAddress; it may be null.
   */
  @Bindable
  protected ShippingAddress mAddress;

  /**
   * Each view arrives already found by the subclass, and _localFieldCount tells the base class how
   * many observable fields it tracks.
   */
  protected PopAuctionChooseAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider47, View divider50, View divider51, ImageView imageView15, ImageView ivAddress,
      ImageView ivDelete, LinearLayout llChooseAddress, TextView tvLabel, TextView tvAddress,
      TextView tvName, TextView tvPay, TextView tvPhone, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider47 = divider47;
    this.divider50 = divider50;
    this.divider51 = divider51;
    this.imageView15 = imageView15;
    this.ivAddress = ivAddress;
    this.ivDelete = ivDelete;
    this.llChooseAddress = llChooseAddress;
    this.tvLabel = tvLabel;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvPay = tvPay;
    this.tvPhone = tvPhone;
    this.tvPrice = tvPrice;
  }

  /**
   * The implementation stores the address and schedules the views that show it to be refreshed.
   */
  public abstract void setAddress(@Nullable ShippingAddress address);

  @Nullable
  public ShippingAddress getAddress() {
    return mAddress;
  }

  @NonNull
  public static PopAuctionChooseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the deprecated overload below does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopAuctionChooseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates the pop_auction_choose_address layout; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<PopAuctionChooseAddressBinding>inflateInternal(inflater, R.layout.pop_auction_choose_address, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PopAuctionChooseAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopAuctionChooseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<PopAuctionChooseAddressBinding>inflateInternal(inflater, R.layout.pop_auction_choose_address, null, false, bindingComponent);
  }

  public static PopAuctionChooseAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopAuctionChooseAddressBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for a view whose layout is pop_auction_choose_address.
    return (PopAuctionChooseAddressBinding)bind(bindingComponent, view, R.layout.pop_auction_choose_address);
  }
}
