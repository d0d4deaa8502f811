/*
 * Holds the views of the item_auction_success_list layout, together with the AuctionListBean they
 * display. The views include head and goods images, a buy group and buy button, and price, time
 * and timer texts. Static factories inflate that layout or bind a view that already exists, each
 * ending in ViewDataBinding.inflateInternal or bind with the same layout id. The bean is set
 * through the abstract setAuctionListBean, which the subclass implements to store it and schedule
 * a rebind. getAuctionListBean only reads the field.
 */
package com.syrinor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrinor.app.R;
import com.syrinor.app.entity.auction.AuctionListBean;
import com.syrinor.app.view.SuperTextView;
import com.hyphenate.easeui.widget.EaseImageView;

public abstract class ItemAuctionSuccessListBinding extends ViewDataBinding {
  @NonNull
  public final EaseImageView headImage;

  @NonNull
  public final EaseImageView goodsImage;

  /**
   * This is a ConstraintLayout Group, so changing its visibility applies to every view it
   * references.
   */
  @NonNull
  public final Group buyGroup;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final SuperTextView saveRateText;

  @NonNull
  public final SuperTextView buyButton;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView marketPrice;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView discountDiff;

  @NonNull
  public final TextView payEndTimer;

  @NonNull
  public final TextView goodsName;

  /**
   * Null until setAuctionListBean runs. The subclass writes it, and getAuctionListBean returns it
   * unchanged.
   */
  @Bindable
  protected AuctionListBean mAuctionListBean;

  /**
   * Views are stored in argument order, and the subclass passes them from its mapBindings slots.
   * Reordering parameters here would put views into the wrong fields.
   */
  protected ItemAuctionSuccessListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EaseImageView headImage, EaseImageView goodsImage, Group buyGroup,
      LinearLayout headLayout, SuperTextView saveRateText, SuperTextView buyButton, TextView price,
      TextView timeText, TextView marketPrice, TextView nickname, TextView discountDiff,
      TextView payEndTimer, TextView goodsName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImage = headImage;
    this.goodsImage = goodsImage;
    this.buyGroup = buyGroup;
    this.headLayout = headLayout;
    this.saveRateText = saveRateText;
    this.buyButton = buyButton;
    this.price = price;
    this.timeText = timeText;
    this.marketPrice = marketPrice;
    this.nickname = nickname;
    this.discountDiff = discountDiff;
    this.payEndTimer = payEndTimer;
    this.goodsName = goodsName;
  }

  public abstract void setAuctionListBean(@Nullable AuctionListBean auctionListBean);

  @Nullable
  public AuctionListBean getAuctionListBean() {
    return mAuctionListBean;
  }

  @NonNull
  public static ItemAuctionSuccessListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAuctionSuccessListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root immediately.
    return ViewDataBinding.<ItemAuctionSuccessListBinding>inflateInternal(inflater, R.layout.item_auction_success_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuctionSuccessListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAuctionSuccessListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<ItemAuctionSuccessListBinding>inflateInternal(inflater, R.layout.item_auction_success_list, null, false, component);
  }

  public static ItemAuctionSuccessListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAuctionSuccessListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated item_auction_success_list.
    return (ItemAuctionSuccessListBinding)bind(component, view, R.layout.item_auction_success_list);
  }
}
