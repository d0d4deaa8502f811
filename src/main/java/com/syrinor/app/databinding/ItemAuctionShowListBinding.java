/*
 * Holds the views of the item_auction_show_list layout as final fields, together with the
 * AuctionListBean those views display. Its static factories either inflate that layout or bind a
 * view that is already inflated. Every factory ends in ViewDataBinding.inflateInternal or bind
 * with the same layout id, so the data binding library picks the concrete subclass that fills the
 * fields. Callers set the bean through the abstract setAuctionListBean, which the subclass
 * implements to store the bean and schedule a rebind. getAuctionListBean only reads the protected
 * field.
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
import com.syrinor.app.entity.auction.AuctionListBean;
import com.syrinor.app.view.ExprogressBar;
import com.hyphenate.easeui.widget.EaseImageView;

public abstract class ItemAuctionShowListBinding extends ViewDataBinding {
  @NonNull
  public final EaseImageView goodsImage;

  @NonNull
  public final ExprogressBar progressBar;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView paiTime;

  @NonNull
  public final TextView currentState;

  @NonNull
  public final TextView joinNum;

  @NonNull
  public final TextView marketPrice;

  @NonNull
  public final TextView joinRemainTimer;

  @NonNull
  public final TextView goodsName;

  /**
   * Only the subclass's setAuctionListBean writes this field. It is null until that runs, so
   * getAuctionListBean can return null.
   */
  @Bindable
  protected AuctionListBean mAuctionListBean;

  /**
   * Each view argument is stored as given. _localFieldCount tells the base class how many observed
   * objects the subclass will register.
   */
  protected ItemAuctionShowListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EaseImageView goodsImage, ExprogressBar progressBar, TextView price, TextView paiTime,
      TextView currentState, TextView joinNum, TextView marketPrice, TextView joinRemainTimer,
      TextView goodsName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsImage = goodsImage;
    this.progressBar = progressBar;
    this.price = price;
    this.paiTime = paiTime;
    this.currentState = currentState;
    this.joinNum = joinNum;
    this.marketPrice = marketPrice;
    this.joinRemainTimer = joinRemainTimer;
    this.goodsName = goodsName;
  }

  public abstract void setAuctionListBean(@Nullable AuctionListBean auctionListBean);

  @Nullable
  public AuctionListBean getAuctionListBean() {
    return mAuctionListBean;
  }

  @NonNull
  public static ItemAuctionShowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component from DataBindingUtil, which is null unless one
    // has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAuctionShowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only to resolve layout params, and the caller must
    // add the returned root view itself.
    return ViewDataBinding.<ItemAuctionShowListBinding>inflateInternal(inflater, R.layout.item_auction_show_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuctionShowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAuctionShowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent without attaching, so the inflated root is not placed in any container.
    return ViewDataBinding.<ItemAuctionShowListBinding>inflateInternal(inflater, R.layout.item_auction_show_list, null, false, component);
  }

  public static ItemAuctionShowListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAuctionShowListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated item_auction_show_list.
    return (ItemAuctionShowListBinding)bind(component, view, R.layout.item_auction_show_list);
  }
}
