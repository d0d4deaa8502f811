/*
 * Declares the typed view handles and the bindable auction item for the payment popup, plus static
 * factories that inflate or bind that layout. A subclass supplies setGoods and finds the views.
 * Every view field is final, set once in the constructor.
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

import com.syrinor.app.R;
import com.syrinor.app.entity.auction.AuctionItem;
import com.syrinor.app.view.SuperTextView;
import com.hyphenate.easeui.widget.EaseImageView;

public abstract class PopAuctionPayBinding extends ViewDataBinding {
  @NonNull
  public final EaseImageView ivGoods;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final SuperTextView stvPay;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvSuccessHint;

  @NonNull
  public final TextView tvShowHint;

  /**
   * Holds the item last given to the subclass's setGoods; it may be null.
   */
  @Bindable
  protected AuctionItem mGoods;

  /**
   * Receives the views the subclass has already found; _localFieldCount is the number of
   * observable fields the base class tracks.
   */
  protected PopAuctionPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EaseImageView ivGoods, LinearLayout llContent, SuperTextView stvPay, TextView tvGoodsName,
      TextView tvSuccessHint, TextView tvShowHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGoods = ivGoods;
    this.llContent = llContent;
    this.stvPay = stvPay;
    this.tvGoodsName = tvGoodsName;
    this.tvSuccessHint = tvSuccessHint;
    this.tvShowHint = tvShowHint;
  }

  public abstract void setGoods(@Nullable AuctionItem goods);

  @Nullable
  public AuctionItem getGoods() {
    return mGoods;
  }

  @NonNull
  public static PopAuctionPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and delegates to the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopAuctionPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates the pop_auction_pay layout; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<PopAuctionPayBinding>inflateInternal(inflater, R.layout.pop_auction_pay, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PopAuctionPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopAuctionPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<PopAuctionPayBinding>inflateInternal(inflater, R.layout.pop_auction_pay, null, false, bindingComponent);
  }

  public static PopAuctionPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopAuctionPayBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from pop_auction_pay.
    return (PopAuctionPayBinding)bind(bindingComponent, view, R.layout.pop_auction_pay);
  }
}
