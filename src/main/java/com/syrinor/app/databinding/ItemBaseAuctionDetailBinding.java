/*
 * Abstract data binding for the item_base_auction_detail layout. It holds final references to the
 * layout's views, a nested binding for an included timer header, and one bindable AuctionItem
 * variable. The static inflate overloads build a new view tree through inflateInternal, and the
 * bind overloads wrap a view tree that already exists. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts. The subclass must
 * implement setPaimai, which stores the item and schedules the view update; getPaimai only returns
 * the stored field.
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
import com.syrinor.app.entity.auction.AuctionItem;
import com.syrinor.app.view.DrawableCenterTextView;

public abstract class ItemBaseAuctionDetailBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final DrawableCenterTextView drawableCenterTextView;

  @NonNull
  public final DrawableCenterTextView drawableCenterTextView3;

  @NonNull
  public final DrawableCenterTextView drawableCenterTextView4;

  @NonNull
  public final DrawableCenterTextView drawableTextView2;

  @NonNull
  public final ImageView imageView3;

  /**
   * Binding of the included header layout, exposed so callers can reach its views. The constructor
   * registers it as a contained binding of this one.
   */
  @NonNull
  public final ItemAuctionDetailTimerHeadBinding timerHeadBinding;

  @NonNull
  public final LinearLayout advantageLayout;

  @NonNull
  public final TextView expressText;

  @NonNull
  public final TextView marketPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView stepPriceText;

  @NonNull
  public final TextView goodsNameText;

  /**
   * Auction item shown by the layout. It may be null, and the subclass's binding pass reads it
   * when it fills the price and name texts.
   */
  @Bindable
  protected AuctionItem mPaimai;

  /**
   * _localFieldCount is the number of observable slots the base class tracks. The concrete
   * subclass passes 1, for the timer header binding.
   */
  protected ItemBaseAuctionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, DrawableCenterTextView drawableCenterTextView,
      DrawableCenterTextView drawableCenterTextView3, DrawableCenterTextView drawableCenterTextView4,
      DrawableCenterTextView drawableTextView2, ImageView imageView3,
      ItemAuctionDetailTimerHeadBinding timerHeadBinding, LinearLayout advantageLayout,
      TextView expressText, TextView marketPriceText, TextView priceText, TextView stepPriceText,
      TextView goodsNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.drawableCenterTextView = drawableCenterTextView;
    this.drawableCenterTextView3 = drawableCenterTextView3;
    this.drawableCenterTextView4 = drawableCenterTextView4;
    this.drawableTextView2 = drawableTextView2;
    this.imageView3 = imageView3;
    this.timerHeadBinding = timerHeadBinding;
    // This runs right after the header field is assigned, so this binding is the header's
    // container before any rebind is requested.
    setContainedBinding(this.timerHeadBinding);
    this.advantageLayout = advantageLayout;
    this.expressText = expressText;
    this.marketPriceText = marketPriceText;
    this.priceText = priceText;
    this.stepPriceText = stepPriceText;
    this.goodsNameText = goodsNameText;
  }

  /**
   * Implementations store the item and mark it dirty, so the views update on the next binding pass
   * rather than at once.
   */
  public abstract void setPaimai(@Nullable AuctionItem paimai);

  @Nullable
  public AuctionItem getPaimai() {
    return mPaimai;
  }

  @NonNull
  public static ItemBaseAuctionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned tree is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBaseAuctionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_base_auction_detail and returns its binding, cast to this type
    // through the generic parameter.
    return ViewDataBinding.<ItemBaseAuctionDetailBinding>inflateInternal(inflater, R.layout.item_base_auction_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBaseAuctionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBaseAuctionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new tree has no layout parameters from a parent and
    // stays detached.
    return ViewDataBinding.<ItemBaseAuctionDetailBinding>inflateInternal(inflater, R.layout.item_base_auction_detail, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_base_auction_detail layout, because bind looks
   * it up by that layout id.
   */
  public static ItemBaseAuctionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBaseAuctionDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBaseAuctionDetailBinding)bind(component, view, R.layout.item_base_auction_detail);
  }
}
